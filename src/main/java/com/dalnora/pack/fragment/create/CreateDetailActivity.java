/*
 * Screen that shows one creation prompt as a list of fields (free-text and button choices), checks
 * them, and passes them as "title：choice" lines to CreateDescActivity. The prompt arrives as a
 * serializable intent extra. onCreate loads the field list from the server into mList, which is
 * shared with the adapter. Keyboard callbacks adjust list padding and scroll so the focused field
 * stays visible. The bottom button validates and submits the fields; the example button fills them
 * with sample answers through their views and then submits after a delay.
 */
package com.dalnora.pack.fragment.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melneza.baseutils.AesUtils;
import com.melneza.baseutils.AppUtils;
import com.melneza.baseutils.FastClickChecker;
import com.melneza.baseutils.LogUtils;
import com.melneza.baseutils.SpUtils;
import com.melneza.baseutils.ToastUtil;
import com.melneza.retrofithttp.GsonUtils;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.dalnora.pack.R;
import com.dalnora.pack.analytics.AnalyticsTracker;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.config.ServerConfig;
import com.dalnora.pack.databinding.ActivityCreateDetailBinding;
import com.dalnora.pack.fragment.create.vo.CreationStartListResponseVo;
import com.dalnora.pack.dialog.CommonDialogs;
import com.dalnora.pack.login.UserAccountManager;
import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.utils.InputMethodUtils;
import com.g.is.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CreateDetailActivity extends AppBaseActivity implements View.OnClickListener {
    private static final String TAG = "CreateDetailActivity";
    public ActivityCreateDetailBinding binding;
    private CreationStartListResponseVo.DataDTO.InfoDTO bean;
    /**
     * Same list instance the adapter is built with, so appending here changes what the adapter
     * shows without passing it a new list.
     */
    private List<CreateDetailBean.DataDTO.InfoDTO> mList = new ArrayList<>();
    private CreateDetailAdapter createDetailAdapter;
    private LinearLayoutManager linearLayoutManager;
    private Context mContext;
    /**
     * Bound to the main looper so the delayed steps of startCreateExample run on the UI thread;
     * onDestroy clears its pending posts.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected HashMap<String, String> getExtraParams() {
        // Carries prompt_id and the VIP flag as strings; onClick sends the same map with the
        // u_home_create_num analytics event.
        HashMap params = new HashMap<>();
        params.put("prompt_id", bean.getPrompt_id());
        params.put("is_vip", UserAccountManager.getInstance().isVip + "");
        return params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bean is read from the intent before super.onCreate, so it is already set if the base
        // class calls overridden methods such as getExtraParams or getPageId during its own onCreate.
        bean = (CreationStartListResponseVo.DataDTO.InfoDTO) getIntent().getSerializableExtra("bean");
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityCreateDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        InputMethodUtils.attach(this, new InputMethodUtils.KeyboardListener() {
            @Override
            public void onKeyboardShown() {
                // Checks every adapter position, but only holders currently attached yield a view;
                // the first focused edit found decides the padding, then the method returns.
                for (int i = 0; i < createDetailAdapter.getItemCount(); i++) {
                    RecyclerView.ViewHolder viewHolder = binding.detailRecyclerView.findViewHolderForAdapterPosition(i);
                    if (viewHolder != null) {
                        if (viewHolder instanceof CreateDetailAdapter.ViewFirstHolder) {
                            EditText editText = ((CreateDetailAdapter.ViewFirstHolder) viewHolder).binding.createEdit;
                            if (editText.hasFocus()) {
                                // Bottom padding of x100 is added unless the focused field is the
                                // last item, where it is set back to 0.
                                if (i == (createDetailAdapter.getItemCount() - 1)) {
                                    binding.detailRecyclerView.setPadding(0, 0, 0, 0);
                                } else {
                                    binding.detailRecyclerView.setPadding(0, 0, 0, mContext.getResources().getDimensionPixelOffset(R.dimen.x100));
                                }
                                return;
                            }
                        } else if (viewHolder instanceof CreateDetailAdapter.ViewSecondHolder) {
                            EditText editText = ((CreateDetailAdapter.ViewSecondHolder) viewHolder).binding.createEdit;
                            if (editText.hasFocus()) {
                                if (i == (createDetailAdapter.getItemCount() - 1)) {
                                    binding.detailRecyclerView.setPadding(0, 0, 0, 0);
                                } else {
                                    binding.detailRecyclerView.setPadding(0, 0, 0, mContext.getResources().getDimensionPixelOffset(R.dimen.x100));
                                }
                                // Copied into an effectively final local so the posted Runnable
                                // can capture the index.
                                int finalI = i;
                                // Posted so the scroll runs after the padding change has been
                                // applied to the list.
                                binding.detailRecyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ArrayList<String> jsonStringList = GsonUtils.getGson().fromJson(mList.get(finalI).getBtnArray(), new TypeToken<ArrayList<String>>() {
                                        }.getType());
                                        int lineSize;
                                        // lineSize is the number of button rows at four per row, a
                                        // ceiling division: 6 buttons give 6/4 = 1 plus a
                                        // remainder, so 2 rows.
                                        if (jsonStringList.size() % 4 == 0) {
                                            lineSize = jsonStringList.size() / 4;
                                        } else {
                                            lineSize = jsonStringList.size() / 4 + 1;
                                        }
                                        // Only on screens under 2000 px tall; 1 row scrolls the
                                        // item to x10 below the top, 2 rows to x20 above, 3 rows
                                        // to x70 above, and 4 or more rows do not scroll.
                                        if ((DensityUtils.getScreenHeight(mContext) < 2000)) {
                                            if (lineSize == 1) {
                                                linearLayoutManager.scrollToPositionWithOffset(finalI, mContext.getResources().getDimensionPixelOffset(R.dimen.x10));
                                            } else if (lineSize == 2) {
                                                linearLayoutManager.scrollToPositionWithOffset(finalI, -mContext.getResources().getDimensionPixelOffset(R.dimen.x20));
                                            } else if (lineSize == 3) {
                                                linearLayoutManager.scrollToPositionWithOffset(finalI, -mContext.getResources().getDimensionPixelOffset(R.dimen.x70));
                                            }
                                        }
                                    }
                                });
                                return;
                            }
                        }
                    }
                }
            }

            @Override
            public void onKeyboardHidden() {
                // Padding is only ever added while the keyboard shows, so hiding it always resets
                // to zero.
                binding.detailRecyclerView.setPadding(0, 0, 0, 0);
            }
        });
        initViews();
        loadDatas();
    }

    private void loadDatas() {
        // Without a network the request is not sent and the list stays empty.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            set404Visibility(true);
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        // Request body is JSON of type 2 and the prompt's key, AES-encrypted when
        // ServerConfig.encryptEnabled is set and sent as plain JSON otherwise, in the
        // business_data field.
        hashMap.put("type", 2);
        hashMap.put("key", bean.getKey());
        String encryptStr = ServerConfig.encryptEnabled ? AesUtils.encrypt(new Gson().toJson(hashMap)) : new Gson().toJson(hashMap);
        RetrofitHttpManager.post("https://creation-api.example/behaviors/creation_page").params("business_data", encryptStr).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                LogUtils.d("task", "task list=" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    set404Visibility(false);
                    // Code 1 means success; any other code shows the server message as a toast if
                    // there is one and leaves the list unchanged.
                    if (jsonObject.optInt("code") == 1) {
                        initDatas(GsonUtils.getGson().fromJson(s, CreateDetailBean.class));
                    } else {
                        String message = jsonObject.optString("message");
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.show(AppUtils.getContext(), message, Toast.LENGTH_SHORT);
                        }
                    }
                } catch (Exception e) {
                    set404Visibility(true);
                }
            }

            @Override
            public void onError(ApiException e) {
                set404Visibility(true);
            }
        });
    }

    private void initDatas(CreateDetailBean dataBean) {
        if (dataBean == null) {
            return;
        }
        CreateDetailBean.DataDTO data = dataBean.getData();
        if (data == null) {
            return;
        }
        // Appended, not replaced, so calling loadDatas again would add the fields a second time.
        mList.addAll(data.getInfo());
        for (int i = 0; i < mList.size(); i++) {
            CreateDetailBean.DataDTO.InfoDTO infoDTO = mList.get(i);
            // Only non-type-1 items (button choices) get a preselected choice text; type 1 items
            // keep whatever the server sent.
            if (infoDTO.getType() != 1) {
                ArrayList<String> jsonStringList = GsonUtils.getGson().fromJson(infoDTO.getBtnArray(), new TypeToken<ArrayList<String>>() {
                }.getType());
                StringBuilder stringBuilder = new StringBuilder();
                for (int j = 0; j < jsonStringList.size(); j++) {
                    // last_2 is a 1-based button index, so only one button can match: last_2 "3"
                    // with buttons [a, b, c, d] appends "c、". A non-numeric value throws
                    // NumberFormatException out of this method.
                    if (j == Integer.parseInt(infoDTO.getLast_2()) - 1) {
                        stringBuilder.append(jsonStringList.get(j)).append("、");
                    }
                }
                // Stays empty when last_2 is out of range, and then choiceTxt is not set.
                if (!TextUtils.isEmpty(stringBuilder)) {
                    // Removes the single trailing "、" separator.
                    stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                    infoDTO.setChoiceTxt(stringBuilder.toString());
                }
            }
        }
        // Items were appended to the list the adapter already holds, so the adapter is told of
        // them as inserted after the choice texts are filled.
        createDetailAdapter.notifyItemRangeInserted(mList.size() - data.getInfo().size(), data.getInfo().size());
    }

    private void initViews() {
        binding.backIv.setOnClickListener(this);
        binding.titleTv.setText(bean.getTitle_2());
        // Touching the top area hides the keyboard; returning false lets the touch continue to
        // other listeners.
        binding.topLl.setOnTouchListener((view, event) -> {
            InputMethodUtils.hideSoftInput(mContext, binding.getRoot());
            return false;
        });
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.detailRecyclerView.setLayoutManager(linearLayoutManager);
        createDetailAdapter = new CreateDetailAdapter(mContext, mList);
        // Item view types 1 and 2 are not recycled
        binding.detailRecyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
        binding.detailRecyclerView.getRecycledViewPool().setMaxRecycledViews(2, 0);
        // Called by the adapter when a field wants the keyboard: the list scrolls to it, then
        // focus and keyboard follow after 100 ms so the scroll can settle first.
        createDetailAdapter.setOnItemSoftShowListener((position, editText) -> {
            binding.detailRecyclerView.scrollToPosition(position);
            if (position == (mList.size() - 1)) {
                // For the last item a large negative offset asks for it far above the top, so the
                // list scrolls down as far as it can.
                linearLayoutManager.scrollToPositionWithOffset(mList.size() - 1, -10000);
            }
            binding.detailRecyclerView.postDelayed(() -> {
                editText.requestFocus();
                InputMethodUtils.showSoftInput(mContext, editText);
            }, 100);
        });
        binding.detailRecyclerView.setAdapter(createDetailAdapter);
        // The hint hand shows until the user taps the example button for this prompt; the key is
        // the page id plus prompt_id, e.g. "p_create_detail_42", and defaults to true.
        if (SpUtils.getBoolean(getPageId() + "_" + bean.getPrompt_id(), true)) {
            binding.exampleHandIv.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.create_animation);
            // Keeps the animation's end state after it finishes.
            animation.setFillAfter(true);
            binding.exampleHandIv.startAnimation(animation);
        } else {
            binding.exampleHandIv.setVisibility(View.GONE);
        }
        binding.bottomBt.setOnClickListener(this);
        binding.createExampleLl.setOnClickListener(this);
        binding.coverView.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending 500 ms submit and 1000 ms cover-hide posts from startCreateExample;
        // posts made on the RecyclerView are not on this handler.
        handler.removeCallbacksAndMessages(null);
        binding = null;
    }

    public static void startActivity(Context context, CreationStartListResponseVo.DataDTO.InfoDTO bean) {
        // A null prompt sends a b_report_error event naming this page and does not open the
        // screen.
        if (bean == null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("error_page", "CreateDetailActivity");
            AnalyticsTracker.reportEvent("b_report_error", params);
            return;
        }
        Intent intent = new Intent(context, CreateDetailActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_iv) {
            finish();
        } else if (id == R.id.bottom_bt) {
            if (bean == null) {
                return;
            }
            // Repeated taps within FastClickChecker's window for this view id are ignored.
            if (FastClickChecker.isFastClick(v.getId())) {
                return;
            }
            StringBuilder requiredBuilder = new StringBuilder();
            for (int i = 0; i < mList.size(); i++) {
                CreateDetailBean.DataDTO.InfoDTO infoDTO = mList.get(i);
                String choiceTxt = infoDTO.getChoiceTxt();
                // Any field over 400 characters stops submission with a toast naming that field's
                // title, before the required-field check runs.
                if (choiceTxt.length() > 400) {
                    ToastUtil.show(mContext, infoDTO.getTitle_3() + "输入文本过长 请重新输入", Toast.LENGTH_SHORT);
                    return;
                }
                // Only fields with required == 1 and empty text are collected, their titles joined
                // by "、", e.g. "A、C".
                if (TextUtils.isEmpty(choiceTxt) && infoDTO.getRequired() == 1) {
                    requiredBuilder.append(infoDTO.getTitle_3()).append("、");
                }
            }
            if (!TextUtils.isEmpty(requiredBuilder)) {
                requiredBuilder.delete(requiredBuilder.length() - 1, requiredBuilder.length());
                CommonDialogs.showCreateNoticeNoDialog(mContext, requiredBuilder.toString(), new CommonDialogs.ConfirmCallback() {
                    @Override
                    public void onSure() {
                        // On confirm, only the first empty required field is scrolled to and
                        // focused.
                        try {
                            for (int i = 0; i < mList.size(); i++) {
                                CreateDetailBean.DataDTO.InfoDTO infoDTO = mList.get(i);
                                String choiceTxt = infoDTO.getChoiceTxt();
                                if (TextUtils.isEmpty(choiceTxt) && infoDTO.getRequired() == 1) {
                                    binding.detailRecyclerView.scrollToPosition(i);
                                    int finalI = i;
                                    // Delayed so the scrolled-to holder is laid out before
                                    // findViewHolderForAdapterPosition is asked for it.
                                    binding.detailRecyclerView.postDelayed(() -> focusEditAt(finalI), 100);
                                    return;
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    private void focusEditAt(int index) {
                        // Returns null if the item still is not attached, and then nothing is
                        // focused.
                        RecyclerView.ViewHolder viewHolder = binding.detailRecyclerView.findViewHolderForAdapterPosition(index);
                        if (viewHolder != null) {
                            android.widget.EditText editText = null;
                            if (viewHolder instanceof CreateDetailAdapter.ViewFirstHolder) {
                                editText = ((CreateDetailAdapter.ViewFirstHolder) viewHolder).binding.createEdit;
                            } else if (viewHolder instanceof CreateDetailAdapter.ViewSecondHolder) {
                                editText = ((CreateDetailAdapter.ViewSecondHolder) viewHolder).binding.createEdit;
                            }
                            if (editText != null) {
                                android.widget.EditText finalEditText = editText;
                                // Posted once more so focus is requested after the edit's current
                                // layout pass.
                                editText.post(() -> focusEdit(finalEditText));
                            }
                        }
                    }

                    private void focusEdit(android.widget.EditText editText) {
                        editText.requestFocus();
                        InputMethodUtils.showSoftInput(mContext, editText);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            } else {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    CreateDetailBean.DataDTO.InfoDTO infoDTO = mList.get(i);
                    String choiceTxt = infoDTO.getChoiceTxt();
                    // Fields with if_num == 1 are inserted at the front, so several of them end up
                    // in reverse order: A(0), B(1), C(1) gives [C, B, A].
                    if (infoDTO.getIf_num() == 1) {
                        list.add(0, infoDTO.getTitle_3() + "：" + choiceTxt);
                    } else {
                        list.add(infoDTO.getTitle_3() + "：" + choiceTxt);
                    }
                }
                InputMethodUtils.hideSoftInput(mContext, binding.getRoot());
                AnalyticsTracker.reportEvent("u_home_create_num", getExtraParams());
                // The false flag marks a user-filled submission; the example path passes true.
                CreateDescActivity.startActivity(mContext, bean.getTitle_2(), list, bean.getPrompt_id(), false, bean.getKey());
            }
        } else if (id == R.id.create_example_ll) {
            if (mList == null || mList.size() == 0) {
                return;
            }
            if (FastClickChecker.isFastClick(v.getId())) {
                return;
            }
            InputMethodUtils.hideSoftInput(mContext, binding.getRoot());
            // First use of the example button hides the hint hand and stores false so it stays
            // hidden for this prompt.
            if (binding.exampleHandIv.getVisibility() == View.VISIBLE) {
                binding.exampleHandIv.clearAnimation();
                binding.exampleHandIv.setVisibility(View.GONE);
                SpUtils.putBoolean(getPageId() + "_" + bean.getPrompt_id(), false);
            }
            CommonDialogs.showCreateNoticeDialog(mContext, new CommonDialogs.ConfirmCallback() {
                @Override
                public void onSure() {
                    startCreateExample();
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    private void startCreateExample() {
        try {
            // Sample values are applied through the views, so only items whose holders are
            // currently attached are filled.
            for (int i = 0; i < mList.size(); i++) {
                CreateDetailBean.DataDTO.InfoDTO infoDTO = mList.get(i);
                RecyclerView.ViewHolder holder = binding.detailRecyclerView.findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    if (infoDTO.getType() == 1) {
                        CreateDetailAdapter.ViewFirstHolder viewHolder = (CreateDetailAdapter.ViewFirstHolder) holder;
                        // last_3 holds sample text with literal backslash-n sequences turned into
                        // real line breaks here.
                        viewHolder.binding.createEdit.setText(mList.get(i).getLast_3().replace("\\n", "\n"));
                    } else {
                        RecyclerView createRecycler = holder.itemView.findViewById(R.id.create_recycler);
                        // For button items last_3 is a 1-based index into the nested button list;
                        // clicking that button lets the button adapter record the choice as it
                        // would for a user tap.
                        CreateDetailBtnAdapter.ViewFirstHolder buttonHolder = (CreateDetailBtnAdapter.ViewFirstHolder) createRecycler.findViewHolderForAdapterPosition(Integer.parseInt(mList.get(i).getLast_3()) - 1);
                        if (buttonHolder != null) {
                            buttonHolder.binding.contentTv.performClick();
                        }
                    }
                }
            }
            // The cover view sits over the screen for 1000 ms; its clicks reach onClick, which has
            // no branch for it, so they are consumed without effect.
            binding.coverView.setVisibility(View.VISIBLE);
            // Waits 500 ms so the clicks and text changes above have updated each field's
            // choiceTxt before the lines are built in the same order as a normal submit.
            handler.postDelayed(() -> {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    CreateDetailBean.DataDTO.InfoDTO infoDTO = mList.get(i);
                    String choiceTxt = infoDTO.getChoiceTxt();
                    if (infoDTO.getIf_num() == 1) {
                        list.add(0, infoDTO.getTitle_3() + "：" + choiceTxt);
                    } else {
                        list.add(infoDTO.getTitle_3() + "：" + choiceTxt);
                    }
                }
                CreateDescActivity.startActivity(mContext, bean.getTitle_2(), list, bean.getPrompt_id(), true, bean.getKey());
            }, 500);
            handler.postDelayed(() -> binding.coverView.setVisibility(View.GONE), 1000);
        } catch (Exception ignored) {
        }
    }

    private void set404Visibility(boolean isShow) {
    }

    @Override
    protected String getPageId() {
        // Used both as the base class page id and as the prefix of the hint-hand preference key.
        return "p_create_detail";
    }
}
