/*
 * Lists the user's creations fetched from a creation_info endpoint and lets them be selected and
 * deleted in bulk. onCreate wires the views and adapter in initViews, then loadData posts the
 * request, and parseCreationList appends the parsed items to mList, the same list object the
 * adapter renders. The manage toggle flips isEdit here and in the adapter; row taps then toggle
 * each item's choice flag, and updateDelState recounts those flags into delCount, which gates the
 * delete button. delete sends the chosen ids, parseDeleteResult drops them locally, and
 * onActivityResult removes a row reported back by the detail screen.
 */
package com.dalnora.pack.fragment.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melneza.baseutils.AesUtils;
import com.melneza.baseutils.AppUtils;
import com.melneza.baseutils.FastClickChecker;
import com.melneza.baseutils.LogUtils;
import com.melneza.baseutils.ToastUtil;
import com.melneza.retrofithttp.GsonUtils;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.dalnora.pack.R;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.config.ServerConfig;
import com.dalnora.pack.databinding.ActivityCreateBinding;
import com.g.is.NetworkUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyCreateActivity extends AppBaseActivity implements View.OnClickListener {
    public ActivityCreateBinding binding;
    private Context mContext;
    /**
     * Shared by reference with createAdapter, so every change here must be followed by a matching
     * notify call on the adapter.
     */
    private ArrayList<MyCreateBean.DataDTO.CreationListDTO> mList = new ArrayList<>();
    private MyCreateAdapter createAdapter;
    /**
     * True in management mode; decides whether a row tap toggles selection or opens the detail
     * screen.
     */
    private boolean isEdit = false;
    /**
     * Count of items with the choice flag set, recomputed only by updateDelState; onClick reads it
     * to ignore delete taps when nothing is selected.
     */
    private int delCount = 0;
    /**
     * Request code for the detail screen; onActivityResult acts only on results carrying it.
     */
    private static final int REQUESTCODE = 100;

    @Override
    protected String getPageId() {
        return "p_my_create";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityCreateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
        loadData();
    }

    private void loadData() {
        // With no connection the request is skipped and the list stays as it is.
        if (!NetworkUtils.isConnected(mContext)) {
            set404Visibility(true);
            return;
        }
        RetrofitHttpManager.post("https://api.example/behaviors/creation_info")
                .execute(new SimpleCallBack() {
                    @Override
                    public void onSuccess(Object t) {
                        super.onSuccess(t);
                        // The callback result is cast to String, so the body is expected as raw
                        // JSON text.
                        parseCreationList((String) t);
                    }

                    @Override
                    public void onError(ApiException e) {
                        set404Visibility(true);
                    }
                });
    }

    public void parseCreationList(String t) {
        //加载我的创作列表数据
        LogUtils.log("task", "task list=" + t);
        try {
            // A body that is not valid JSON, or lacks the data object, throws here or in the Gson
            // step and ends in the catch.
            JSONObject jsonObject = new JSONObject(t);
            //code为1表示成功
            set404Visibility(false);
            if (jsonObject.optInt("code") == 1) {
                MyCreateBean createBean = GsonUtils.getGson().fromJson(t, MyCreateBean.class);
                List<MyCreateBean.DataDTO.CreationListDTO> list = createBean.getData()
                        .getCreation_list();
                if (list != null && list.size() != 0) {
                    binding.noRecord.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.createEditTv.setVisibility(View.VISIBLE);

                    // Items are appended, not replaced, so anything already in mList stays ahead
                    // of the new ones.
                    mList.addAll(list);
                    // initViews has already set the adapter, so the insert branch is normally
                    // taken; with 0 old items and 5 new ones it notifies the range (0, 5).
                    if (binding.recyclerView.getAdapter() == null) {
                        binding.recyclerView.setAdapter(createAdapter);
                    } else {
                        createAdapter.notifyItemRangeInserted(mList.size() - list.size(),
                                list.size());
                    }
                } else {//无数据
                    // An empty or missing creation_list shows the empty view and hides the manage
                    // button.
                    binding.noRecord.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.createEditTv.setVisibility(View.GONE);
                }
            } else {
                //Toast消息错误提示
                String errStr = jsonObject.optString("message");
                // A failure code without a message changes nothing on screen.
                if (!TextUtils.isEmpty(errStr)) {
                    ToastUtil.show(AppUtils.getContext(), errStr, Toast.LENGTH_SHORT);
                }
            }
        } catch (Exception e) {
            set404Visibility(true);
        }
    }

    private void initViews() {
        binding.backIv.setOnClickListener(this);

        // Without an item animator, choice toggles and range refreshes redraw rows with no change
        // animation.
        binding.recyclerView.setItemAnimator(null);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);

        createAdapter = new MyCreateAdapter(mContext, mList);
        // The position comes from the holder's current adapter position, so it indexes mList
        // directly.
        createAdapter.setOnItemClickListener((view, position) -> {
            if (isEdit) {
                MyCreateBean.DataDTO.CreationListDTO itemData = mList.get(position);
                itemData.setChoice(!itemData.isChoice());
                createAdapter.notifyItemChanged(position);

                // Recounted after every toggle so the delete button label and style follow the
                // selection.
                updateDelState();
            } else {
                // Repeated taps on the same view id are dropped so the detail screen does not open
                // twice.
                if (FastClickChecker.isFastClick(view.getId())) {
                    return;
                }
                // The position is passed along so the detail screen can return it and
                // onActivityResult can remove that row.
                CreateResultActivity.startActivity(this, REQUESTCODE, position, mList.get(position));
            }
        });
        binding.recyclerView.setAdapter(createAdapter);
        binding.createEditTv.setOnClickListener(this);
        binding.bottomAll.setOnClickListener(this);
        binding.bottomDel.setOnClickListener(this);
        binding.emptyCreateTv.setOnClickListener(this);
    }

    private void updateDelState() {
        // A full recount rather than an increment keeps it correct after select-all, clearing or
        // deletion; with three chosen items the label becomes 删除(3).
        delCount = 0;
        for (MyCreateBean.DataDTO.CreationListDTO item : mList) {
            if (item.isChoice()) {
                delCount++;
            }
        }
        if (delCount == 0) {
            binding.bottomDel.setBackgroundResource(R.drawable.create_bottom_right_d);
            binding.bottomDel.setTextColor(Color.parseColor("#AAB3C6"));
            binding.bottomDel.setText("删除");
        } else {
            binding.bottomDel.setBackgroundResource(R.drawable.create_bottom_right_n);
            binding.bottomDel.setTextColor(Color.WHITE);
            binding.bottomDel.setText("删除(" + delCount + ")");
        }
    }

    private void delete() {
        if (!NetworkUtils.isConnected(mContext)) {
            set404Visibility(true);
            return;
        }
        // Ids are collected in list order from every item whose choice flag is set.
        List<String> deleteIds = new ArrayList<>();
        for (MyCreateBean.DataDTO.CreationListDTO item : mList) {
            if (item.isChoice()) {
                deleteIds.add(item.get_id());
            }
        }

        Map<String, Object> params = new HashMap<>();
        // Stored as an Object array so Gson writes it as a JSON array under creation_ids.
        params.put("creation_ids", deleteIds.toArray());
        // The JSON is passed through AesUtils.encrypt only when ServerConfig.encryptEnabled is
        // set; either way it is sent as the business_data parameter.
        String businessData = ServerConfig.encryptEnabled ? AesUtils.encrypt(new Gson()
                .toJson(params)) : new Gson().toJson(params);

        RetrofitHttpManager.post("https://api.example/behaviors/del_creation")
                .params("business_data", businessData)
                .execute(new SimpleCallBack() {
                    @Override
                    public void onSuccess(Object t) {
                        super.onSuccess(t);
                        parseDeleteResult((String) t);
                    }

                    @Override
                    public void onError(ApiException e) {
                        set404Visibility(true);
                    }
                });
    }

    public void parseDeleteResult(String t) {
        //处理删除创作的结果
        LogUtils.log("task", "task list=" + t);
        try {
            JSONObject jsonObject = new JSONObject(t);
            //code为1表示成功
            set404Visibility(false);
            if (jsonObject.optInt("code") == 1) {
                // Walking backwards keeps the indexes of unvisited items valid during removal; for
                // [a, b, c] with a and c chosen, index 2 drops c, index 1 keeps b, index 0 drops
                // a, leaving [b].
                for (int i = mList.size() - 1; i >= 0; i--) {
                    MyCreateBean.DataDTO.CreationListDTO item = mList.get(i);
                    if (item.isChoice()) {
                        mList.remove(i);
                    }
                }
                // Edit mode stays on; only the empty view, the button label and the rows are
                // refreshed.
                updateNoRl(mList.size() != 0);
                // All chosen items are gone by now, so this resets delCount to 0.
                updateDelState();
                // Removed items can be scattered, so the whole list is rebound instead of sending
                // ranged notifications.
                createAdapter.notifyDataSetChanged();
            } else {
                //Toast消息错误提示
                String errStr = jsonObject.optString("message");
                if (!TextUtils.isEmpty(errStr)) {
                    ToastUtil.show(AppUtils.getContext(), errStr, Toast.LENGTH_SHORT);
                }
            }
        } catch (Exception e) {
            set404Visibility(true);
        }
    }

    private void choiceAll() {
        for (MyCreateBean.DataDTO.CreationListDTO item : mList) {
            item.setChoice(true);
        }
        // Every row is rebound so each shows the filled check icon.
        createAdapter.notifyItemRangeChanged(0, mList.size());
    }

    private void cancelAll() {
        for (MyCreateBean.DataDTO.CreationListDTO item : mList) {
            item.setChoice(false);
        }
        createAdapter.notifyItemRangeChanged(0, mList.size());
    }

    private void changeState() {
        isEdit = !isEdit;
        if (isEdit) {
            binding.createEditTv.setText("完成");
            binding.bottomRl.setVisibility(View.VISIBLE);
        } else {
            binding.createEditTv.setText("管理");
            binding.bottomRl.setVisibility(View.GONE);

            // Leaving edit mode clears every choice and recounts, so no old selection shows when
            // editing resumes.
            cancelAll();
            updateDelState();
        }
        // The adapter keeps its own flag and rebinds all rows to show or hide the check icons.
        createAdapter.setEdit(isEdit);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.create_edit_tv:
                changeState();
                break;
            case R.id.bottom_all:
                choiceAll();
                updateDelState();
                break;
            case R.id.bottom_del:
                // delCount holds the value from the last updateDelState, so a request goes out
                // only with at least one id.
                if (delCount == 0) {
                    return;
                }
                delete();
                break;
            case R.id.empty_create_tv:
                // The empty-view action also just closes this screen.
                finish();
                break;
        }
    }

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, MyCreateActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUESTCODE that carries data removes a row, at the index given by
        // the position extra.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUESTCODE && data != null) {
            int position = data.getIntExtra("position", -1);
            mList.remove(position);
            // The new last item is rebound so it picks up the last row's bottom margin.
            createAdapter.notifyItemRemoved(position);
            createAdapter.notifyItemChanged(mList.size() - 1);
            updateNoRl(mList.size() != 0);
        }
    }

    /**
     * Shows either the list with its manage button or the empty view; with no data it also hides
     * the bottom bar, so the edit controls go away with the last item.
     */
    private void updateNoRl(boolean hasData) {
        if (!hasData) {
            binding.bottomRl.setVisibility(View.GONE);
            binding.noRecord.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.createEditTv.setVisibility(View.GONE);
        } else {
            binding.noRecord.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.createEditTv.setVisibility(View.VISIBLE);
        }
    }

    private void set404Visibility(boolean show) {
    }
}
