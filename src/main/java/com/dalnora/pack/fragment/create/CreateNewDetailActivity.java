/*
 * Shows a form built from a server-supplied question list for the prompt entry passed in the
 * launching intent, then hands the answers to CreateDescActivity. The question list is fetched
 * once: the key and a type go to the creation_tab endpoint as JSON, AES-encrypted when
 * ServerConfig.encryptEnabled is set. The parsed items are appended to dataList, which is the same
 * list the adapter renders. The bottom button checks that no answer exceeds 400 characters and
 * that required answers are filled, then sends one "title：answer" line per item. The example
 * button can auto-fill answers from each item's last_3 and then navigate after a short delay.
 * Keyboard callbacks add padding and scroll the list so the focused input stays visible.
 */
package com.dalnora.pack.fragment.create;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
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
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.dialog.CommonDialogs;
import com.dalnora.pack.fragment.create.vo.CreationStartListResponseVo;
import com.dalnora.pack.config.ServerConfig;
import com.dalnora.pack.analytics.AnalyticsTracker;
import com.dalnora.pack.login.UserAccountManager;
import com.dalnora.pack.databinding.CreateNewDetailBinding;
import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.utils.InputMethodUtils;
import com.g.is.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hshs.wst.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CreateNewDetailActivity extends AppBaseActivity implements View.OnClickListener {
    private CreateDetailAdapter adapter;
    /**
     * The adapter is given this exact list instance in initView, and bindData appends to it and
     * notifies the adapter, so the field must keep the same list for the adapter to stay in sync.
     */
    private List<CreateDetailBean.DataDTO.InfoDTO> dataList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private Context mContext;
    /**
     * Prompt entry read from the "bean" extra; its prompt_id, key and title_2 feed the request,
     * the analytics params, the SpUtils flag key and the next screen.
     */
    private CreationStartListResponseVo.DataDTO.InfoDTO bean;
    public CreateNewDetailBinding binding;

    /**
     * Main-looper handler that carries the delayed navigation and cover-hide posted by
     * autoFillAnswers; onDestroy clears it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * When bean is null, nothing is launched and only a b_report_error event naming this page is
     * sent. Otherwise bean travels as a Serializable extra under "bean", which onCreate reads
     * back.
     */
    public static void start(Context context, CreationStartListResponseVo.DataDTO.InfoDTO bean) {
        //数据为空时上报错误
        if (bean == null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("error_page", "CreateDetailActivity");
            AnalyticsTracker.reportEvent("b_report_error", map);
            return;
        }
        Intent intent = new Intent(context, CreateNewDetailActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate because the base class may call getExtraParams or getPageId,
        // which use bean.
        bean = (CreationStartListResponseVo.DataDTO.InfoDTO) getIntent().getSerializableExtra("bean");

        super.onCreate(savedInstanceState);
        mContext = CreateNewDetailActivity.this;

        //加载文件设置到页面
        binding = CreateNewDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //监听软键盘收起弹起
        InputMethodUtils.attach(this, new InputMethodUtils.KeyboardListener() {
            @Override
            public void onKeyboardShown() {
                // Only rows that are currently laid out have a holder; off-screen positions return
                // null and are skipped. The loop stops at the first row whose EditText has focus.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(i);
                    if (holder != null) {
                        if (holder instanceof CreateDetailAdapter.ViewFirstHolder) {
                            EditText editText = ((CreateDetailAdapter.ViewFirstHolder) holder).binding.createEdit;
                            if (editText.hasFocus()) {
                                // The last row gets no bottom padding, while any other focused row
                                // gets x100 of padding so the list can scroll it above the
                                // keyboard.
                                if (i == adapter.getItemCount() - 1) {
                                    binding.recyclerView.setPadding(0, 0, 0, 0);
                                } else {
                                    binding.recyclerView.setPadding(0, 0, 0, mContext.getResources().getDimensionPixelOffset(R.dimen.x100));
                                }
                                break;
                            }
                        } else if (holder instanceof CreateDetailAdapter.ViewSecondHolder) {
                            EditText editText = ((CreateDetailAdapter.ViewSecondHolder) holder).binding.createEdit;
                            if (editText.hasFocus()) {

                                if (i == adapter.getItemCount() - 1) {
                                    binding.recyclerView.setPadding(0, 0, 0, 0);
                                } else {
                                    binding.recyclerView.setPadding(0, 0, 0, mContext.getResources().getDimensionPixelOffset(R.dimen.x100));
                                }
                                // Copied into a final local because the anonymous Runnable cannot
                                // capture the changing loop index.
                                int position = i;
                                //有输入框焦点 刚好滑到合适位置
                                binding.recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        //按每行4个按钮计算行数
                                        List<String> items = GsonUtils.getGson().fromJson(dataList.get(position).getBtnArray(), new TypeToken<ArrayList<String>>() {
                                        }.getType());
                                        // The number of chip rows is the ceiling of the count
                                        // divided by 4. For example, 6 chips give 6/4 = 1 with
                                        // remainder 2, so mRow is 2; 8 chips give exactly 2 rows.
                                        int remainder = items.size() % 4;
                                        int mRow = items.size() / 4;
                                        if (remainder != 0) {
                                            mRow += 1;
                                        }

                                        // The adjustment happens only when DensityUtils reports a
                                        // width under 2000, and only for one to three chip rows. A
                                        // positive offset leaves x10 of space above the row, while
                                        // negative offsets push the row's top above the list edge
                                        // so its lower chips stay visible.
                                        if (DensityUtils.getScreenWidth(mContext) < 2000) {
                                            //小屏幕适配
                                            if (mRow == 1) {
                                                layoutManager.scrollToPositionWithOffset(position, mContext.getResources().getDimensionPixelOffset(R.dimen.x10));
                                            } else if (mRow == 2) {
                                                layoutManager.scrollToPositionWithOffset(position, -mContext.getResources().getDimensionPixelOffset(R.dimen.x20));
                                            } else if (mRow == 3) {
                                                layoutManager.scrollToPositionWithOffset(position, -mContext.getResources().getDimensionPixelOffset(R.dimen.x70));
                                            } else {
                                                //大于3行不处理
                                            }
                                        } else {
                                            //大屏幕 不处理
                                        }
                                    }
                                });
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onKeyboardHidden() {
                //RecyclerView底部偏移清空
                binding.recyclerView.setPadding(0, 0, 0, 0);
            }
        });

        //初始化列表
        initView();
        // This must run after initView, because bindData notifies the adapter that initView
        // creates.
        loadCreationTab();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清空所有待执行的消息
        handler.removeCallbacksAndMessages(null);

        binding = null;
    }

    @Override
    protected HashMap<String, String> getExtraParams() {
        // These params are used for this page's analytics and are also sent with u_home_create_num
        // when the bottom button submits. is_vip is turned into a string by concatenation.
        HashMap<String, String> map = new HashMap<>();
        map.put("prompt_id", bean.getPrompt_id());
        map.put("is_vip", UserAccountManager.getInstance().isVip + "");
        return map;
    }

    @Override
    protected String getPageId() {
        return "p_create_detail";
    }

    private void loadCreationTab() {
        // When there is no network, the error state is set and no request is made.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            set404Visibility(true);
            return;
        }

        // 请求
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 2);
        map.put("key", bean.getKey());

        String businessData;
        // The whole JSON map is sent as the single form field business_data, either AES-encrypted
        // or as plain JSON depending on ServerConfig.encryptEnabled.
        if (ServerConfig.encryptEnabled) {
            businessData = AesUtils.encrypt(new Gson().toJson(map));
        } else {
            businessData = new Gson().toJson(map);
        }

        RetrofitHttpManager.
                post("https://api.example/behaviors/creation_tab").
                params("business_data", businessData).
                execute(new SimpleCallBack<String>() {
                    @Override

                    public void onError(ApiException e) {
                        set404Visibility(true);
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);

                        LogUtils.d("task", "task list=" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Error state is cleared once the body parses, even when the code is
                            // not 1.
                            set404Visibility(false);

                            // With any code other than 1, the server message is toasted if it is
                            // non-empty and nothing is bound.
                            if (jsonObject.optInt("code") != 1) {
                                String message = jsonObject.optString("message");
                                if (!TextUtils.isEmpty(message)) {
                                    ToastUtil.showToast(AppUtils.getContext(), message, Toast.LENGTH_SHORT);
                                }
                            } else {
                                // The same response text is parsed a second time into the typed
                                // bean. Any exception thrown here or inside bindData lands in the
                                // catch below and sets the error state.
                                bindData(GsonUtils.getGson().fromJson(response, CreateDetailBean.class));
                            }
                        } catch (Exception e) {
                            set404Visibility(true);
                        }
                    }
                });
    }

    /**
     * Appends the received items and presets choiceTxt for chip-type items (type other than 1)
     * from last_2, a 1-based chip index. For example, with btnArray ["A","B","C"] and last_2 "2",
     * only j == 1 matches, so the builder holds "B、" and after trimming the trailing mark
     * choiceTxt becomes "B". If the index is out of range, the builder stays empty and choiceTxt
     * is left unchanged. A non-numeric last_2 throws NumberFormatException.
     */
    private void bindData(CreateDetailBean bean) {
        if (bean == null) {
            return;
        }
        CreateDetailBean.DataDTO data = bean.getData();
        if (data == null) {
            return;
        }

        dataList.addAll(data.getInfo());
        for (int i = 0; i < dataList.size(); i++) {
            CreateDetailBean.DataDTO.InfoDTO infoDTO = dataList.get(i);
            if (infoDTO.getType() != 1) {
                List<String> chips = GsonUtils.getGson().fromJson(infoDTO.getBtnArray(), new TypeToken<ArrayList<String>>() {
                }.getType());
                StringBuilder stringBuilder = new StringBuilder();
                for (int j = 0; j < chips.size(); j++) {
                    if (j == Integer.parseInt(infoDTO.getLast_2()) - 1) {
                        stringBuilder.append(chips.get(j)).append("、");
                    }
                }
                if (!TextUtils.isEmpty(stringBuilder)) {
                    stringBuilder = stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                    infoDTO.setChoiceTxt(stringBuilder.toString());
                }
            }
        }
        // The insert starts at the old list size. For example, with 0 items before and 5 received,
        // positions 0 to 4 are announced.
        adapter.notifyItemRangeInserted(dataList.size() - data.getInfo().size(), data.getInfo().size());
    }

    private void set404Visibility(boolean isExceptionStatusPage) {
    }

    private void initView() {
        binding.backButton.setOnClickListener(this);
        binding.titleView.setText(bean.getTitle_2());
        // Any touch on the content area hides the keyboard; returning false leaves the touch
        // unconsumed.
        binding.contentLayout.setOnTouchListener((v, event) -> onTouchHideKeyboard(v, event));
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new CreateDetailAdapter(mContext, dataList);
        // With the pool size for view types 1 and 2 set to 0, rows of those types that scroll away
        // are not kept for reuse, so new holders are created when they come back.
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 0);

        // The adapter calls scrollToInput when one of its rows asks for the keyboard.
        adapter.setOnItemSoftShowListener(this::scrollToInput);
        binding.recyclerView.setAdapter(adapter);
        // The example hint is shown until the example button is tapped once, which stores false
        // under the page id plus prompt_id key. The default true means a first visit shows it.
        if (SpUtils.getBoolean(getPageId() + "_" + bean.getPrompt_id(), true)) {
            binding.exampleLayout.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.create_animation);
            animation.setFillAfter(true); // 设置动画结束后保持最终状态
            binding.exampleLayout.startAnimation(animation);
        } else {
            binding.exampleLayout.setVisibility(View.GONE);
        }
        binding.bottomButton.setOnClickListener(this);
        binding.hintButton.setOnClickListener(this);
        binding.coverView.setOnClickListener(this);
    }

    /**
     * A last row is driven to the end with a large negative offset so the whole row is visible.
     * Focus and the keyboard follow 100 ms later, giving the scroll time to lay the row out.
     */
    private void scrollToInput(int position, EditText editText) {
        binding.recyclerView.scrollToPosition(position);
        if (position == dataList.size() - 1) {
            layoutManager.scrollToPositionWithOffset(dataList.size() - 1, -10000);
        }
        binding.recyclerView.postDelayed(() -> {
            focusInput(editText);
        }, 100);

    }

    private void focusInput(EditText editText) {
        editText.requestFocus();
        InputMethodUtils.showSoftInput(mContext, editText);
    }

    private boolean onTouchHideKeyboard(View view, MotionEvent motionEvent) {
        InputMethodUtils.hideSoftInput(mContext, binding.getRoot());
        // Returns false so the touch continues to normal dispatch.
        return false;
    }

    private void hideCoverView() {
        binding.coverView.setVisibility(View.GONE);
    }

    /**
     * Builds one "title_3：choiceTxt" line per item. Items with if_num 1 are inserted at the front,
     * so several of them end up reversed: items X(if_num 1), Y, Z(if_num 1) give [Z, X, Y]. Unlike
     * the bottom button path, this passes true and skips validation and the u_home_create_num
     * event.
     */
    private void navigateToDesc() {
        List<String> finalData = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            CreateDetailBean.DataDTO.InfoDTO infoDTO = dataList.get(i);
            String content = infoDTO.getChoiceTxt();
            if (infoDTO.getIf_num() == 1) {
                finalData.add(0, infoDTO.getTitle_3() + "：" + content);
            } else {
                finalData.add(infoDTO.getTitle_3() + "：" + content);
            }
        }
        //跳转到生成页面
        CreateDescActivity.startActivity(mContext, bean.getTitle_2(), new ArrayList<>(finalData), bean.getPrompt_id(), true, bean.getKey());
    }

    @SuppressLint({"NonConstantResourceId", "CheckResult"})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.create_example_ll:
                // This path needs loaded items and passes the per-view debounce. It hides the
                // example hint for good, and only a confirmation in the dialog triggers
                // autoFillAnswers.
                if (dataList == null || dataList.size() == 0) {
                    return;
                }
                if (FastClickChecker.isFastClick(v.getId())) {
                    return;
                }
                InputMethodUtils.hideSoftInput(mContext, binding.getRoot());
                if (binding.exampleLayout.getVisibility() == View.VISIBLE) {
                    binding.exampleLayout.clearAnimation();
                    binding.exampleLayout.setVisibility(View.GONE);
                    SpUtils.putBoolean(getPageId() + "_" + bean.getPrompt_id(), false);
                }
                CommonDialogs.showCreateNoticeDialog(mContext, new CommonDialogs.ConfirmCallback() {
                    @Override
                    public void onSure() {
                        autoFillAnswers();
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                break;
            case R.id.bottom_bt:
                if (bean == null) {
                    return;
                }
                if (FastClickChecker.isFastClick(v.getId())) {
                    return;
                }

                // Validation stops at the first answer over 400 characters with a toast. Empty
                // required items are collected and joined with "、". For example, if required items
                // A and C are empty, the builder becomes "A、C、", which is trimmed to "A、C" for the
                // dialog.
                StringBuilder missingTitles = new StringBuilder();
                for (int i = 0; i < dataList.size(); i++) {
                    CreateDetailBean.DataDTO.InfoDTO data = dataList.get(i);
                    String content = data.getChoiceTxt();
                    int maxLength = 400;
                    if (content.length() > maxLength) {
                        ToastUtil.showToast(mContext, data.getTitle_3() + "输入文本过长 请重新输入", Toast.LENGTH_SHORT);
                        return;
                    }

                    if (TextUtils.isEmpty(content)) {
                        if (data.getRequired() == 1) {
                            missingTitles.append(data.getTitle_3()).append("、");
                        }
                    }
                }
                if (!TextUtils.isEmpty(missingTitles)) {
                    missingTitles.delete(missingTitles.length() - 1, missingTitles.length());
                    CommonDialogs.showCreateNoticeNoDialog(mContext, missingTitles.toString(), new CommonDialogs.ConfirmCallback() {
                        @Override
                        public void onSure() {
                            // After confirmation, the list scrolls to the first empty required
                            // item. It waits 100 ms so that row has a holder, then focuses its
                            // input. Exceptions are swallowed.
                            try {
                                //滑动到指定位置，定位光标
                                for (int i = 0; i < dataList.size(); i++) {
                                    CreateDetailBean.DataDTO.InfoDTO infoDTO = dataList.get(i);
                                    if (TextUtils.isEmpty(infoDTO.getChoiceTxt())) {
                                        if (infoDTO.getRequired() == 1) {
                                            binding.recyclerView.scrollToPosition(i);
                                            int finalI = i;
                                            binding.recyclerView.postDelayed(() -> {
                                                scrollToError(finalI);
                                            }, 100);
                                            return;
                                        }
                                    }
                                }
                            } catch (Exception exception) {

                            }
                        }

                        private void scrollToError(int index) {
                            // The holder can still be null if the row was not laid out in time,
                            // and then no focus is requested.
                            RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(index);
                            if (holder != null) {
                                EditText editText = null;
                                if (holder instanceof CreateDetailAdapter.ViewFirstHolder) {
                                    editText = ((CreateDetailAdapter.ViewFirstHolder) holder).binding.createEdit;
                                } else if (holder instanceof CreateDetailAdapter.ViewSecondHolder) {
                                    editText = ((CreateDetailAdapter.ViewSecondHolder) holder).binding.createEdit;
                                }
                                if (editText != null) {
                                    EditText finalEditText = editText;
                                    // 延迟请求焦点
                                    finalEditText.post(() -> focusEditText(finalEditText));
                                }
                            }
                        }

                        private void focusEditText(EditText editText) {
                            editText.requestFocus();
                            InputMethodUtils.showSoftInput(mContext, editText);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    return;
                }

                // This uses the same line order as navigateToDesc, but it runs only after
                // validation passes and hands false to CreateDescActivity.
                List<String> finalData = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    CreateDetailBean.DataDTO.InfoDTO infoDTO = dataList.get(i);
                    String content = infoDTO.getChoiceTxt();
                    if (infoDTO.getIf_num() == 1) {
                        finalData.add(0, infoDTO.getTitle_3() + "：" + content);
                    } else {
                        finalData.add(infoDTO.getTitle_3() + "：" + content);
                    }
                }
                InputMethodUtils.hideSoftInput(mContext, binding.getRoot());
                AnalyticsTracker.reportEvent("u_home_create_num", getExtraParams());
                //跳转到生成页面
                CreateDescActivity.startActivity(mContext, bean.getTitle_2(), new ArrayList<>(finalData), bean.getPrompt_id(), false, bean.getKey());
                break;
        }
    }

    /**
     * Only rows that currently have a holder are filled. Text rows (type 1) get last_3 with
     * literal backslash-n sequences turned into newlines. Other rows click the chip at 1-based
     * index last_3 in the row's nested create_recycler, so the selection goes through that chip's
     * own click handling. Any exception, such as a cast or parse failure, abandons the remaining
     * rows and the scheduled navigation.
     */
    private void autoFillAnswers() {
        try {
            for (int i = 0; i < dataList.size(); i++) {
                CreateDetailBean.DataDTO.InfoDTO infoDTO = dataList.get(i);
                RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    if (infoDTO.getType() == 1) {
                        ((CreateDetailAdapter.ViewFirstHolder) holder).binding.createEdit.setText(dataList.get(i).getLast_3().replace("\\n", "\n"));
                    } else {
                        int pos = Integer.parseInt(dataList.get(i).getLast_3());
                        CreateDetailBtnAdapter.ViewFirstHolder buttonHolder = (CreateDetailBtnAdapter.ViewFirstHolder) ((RecyclerView) holder.itemView.findViewById(R.id.create_recycler)).findViewHolderForAdapterPosition(pos - 1);
                        if (buttonHolder != null)
                            buttonHolder.binding.contentTv.performClick();
                    }
                }
            }

            // The cover stays visible from now until 1000 ms, and navigation is posted at 500 ms
            // while it is still showing.
            binding.coverView.setVisibility(View.VISIBLE);
            handler.postDelayed(this::navigateToDesc, 500);

            // Hide the cover view after 1 second
            handler.postDelayed(this::hideCoverView, 1000);
        } catch (Exception exception) {

        }
    }

}
