/*
 * Shows the friend list saved in SpUtils under "friends_list_json", with the chosen index under
 * "friends_list_position". Tapping a friend selects it; edit mode instead toggles rows for
 * multi-delete behind a confirm dialog. Each exit goes through finish(). If the index or the list
 * changed, finish() saves the index, finishes the activity AppState holds as current and starts
 * ChatActivity again with the assistant passed in the intent. Deletion rewrites both keys and
 * keeps the saved friend selected by its key when that friend survives.
 */
package com.dalnora.pack.fragment.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melneza.baseutils.FastClickChecker;
import com.melneza.baseutils.SpUtils;
import com.melneza.retrofithttp.GsonUtils;
import com.dalnora.pack.R;
import com.dalnora.pack.analytics.AnalyticsTracker;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.databinding.ActivityFriendsManagerBinding;
import com.dalnora.pack.dialog.CommonDialogs;
import com.dalnora.pack.fragment.assistant.AssistantEntry;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class FriendsListActivity extends AppBaseActivity implements View.OnClickListener {
    public ActivityFriendsManagerBinding binding;
    private Context mContext;
    private FriendListAdapter friendAdapter;
    private ArrayList<FriendBean> mList = new ArrayList<>();
    /**
     * -1 means no valid selection, and reopenChatIfChanged then writes no index.
     */
    private int selectPosition = -1;
    /**
     * Only used to hand the same assistant back to ChatActivity when the chat is reopened.
     */
    private AssistantEntry.DataDTO.AssistantInfoDTO intentBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        intentBean = (AssistantEntry.DataDTO.AssistantInfoDTO) getIntent().getSerializableExtra("bean");
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityFriendsManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }


    @Override
    protected String getPageId() {
        return "p_friend_list";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * isEdit decides whether a tap toggles a row or picks a friend; delCount is recounted by
     * updateDelState and gates the delete button.
     */
    private boolean isEdit = false;
    private int delCount = 0;

    private void initViews() {
        binding.backIv.setOnClickListener(this);
        binding.recyclerView.setItemAnimator(null);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);

        //读取上一次选择的位置
        selectPosition = SpUtils.getInt("friends_list_position", 0);
        String json = SpUtils.getString("friends_list_json", "");
        // The empty view follows the raw JSON string, so an empty string means no friends.
        updateNoRl(!TextUtils.isEmpty(json));
        if (!TextUtils.isEmpty(json)) {
            mList = GsonUtils.getGson().fromJson(json, new TypeToken<ArrayList<FriendBean>>() {
            }.getType());
        }
        friendAdapter = new FriendListAdapter(mContext, mList);
        friendAdapter.setOnItemClickListener((view, position) -> {
            // In edit mode a tap only flips that row, redraws it and recounts the delete total.
            if (isEdit) {
                FriendBean bean = mList.get(position);
                bean.setChoice(!bean.isChoice());
                friendAdapter.notifyItemChanged(position);
                updateDelState();
                return;
            }
            if (FastClickChecker.isFastClick(view.getId())) {
                return;
            }
            // The picked index is persisted by the finish override, not here.
            selectPosition = position;
            FriendsListActivity.this.finish();
        });
        binding.recyclerView.setAdapter(friendAdapter);
        binding.createEditTv.setOnClickListener(this);
        binding.bottomAll.setOnClickListener(this);
        binding.bottomDel.setOnClickListener(this);
    }

    private void updateDelState() {
        // Counted from scratch each time: zero gives the grey "删除" label, and two selected rows
        // give "删除(2)".
        delCount = 0;
        for (FriendBean bean : mList) {
            if (bean.isChoice()) {
                delCount++;
            }
        }
        if (delCount == 0) {
            binding.bottomDel.setBackgroundResource(R.drawable.create_bottom_right_d);
            binding.bottomDel.setTextColor(Color.parseColor("#AAB3C6"));
            binding.bottomDel.setText("删除");
        } else {
            binding.bottomDel.setBackgroundResource(R.drawable.create_bottom_right_n);
            binding.bottomDel.setTextColor(Color.parseColor("#FFFFFF"));
            binding.bottomDel.setText("删除(" + delCount + ")");
        }
    }

    private void delete() {
        // Reads the key of the friend at the saved index, so the selection can follow that friend
        // after removals shift indices.
        int saveKey = SpUtils.getInt("friends_list_position", 0);
        int saveSelectKey = mList.get(saveKey).getKey();
        int size = mList.size();
        // Removing from the end keeps unvisited indices valid; choices at 1 and 2 of 4 leave the
        // original rows 0 and 3.
        for (int i = size - 1; i >= 0; i--) {
            if (mList.get(i).isChoice()) {
                mList.remove(i);
            }
        }
        if (mList.size() != 0) {
            // Keys [10,20,30] with saved index 2 (key 30): deleting 20 leaves [10,30], and the
            // index becomes 1. Deleting 30 instead runs to the last row without a match and resets
            // the index to 0.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getKey() == saveSelectKey) {
                    SpUtils.putInt("friends_list_position", i);
                    selectPosition = i;
                    break;
                }
                if (i == mList.size() - 1) {
                    SpUtils.putInt("friends_list_position", 0);
                    selectPosition = 0;
                }
            }
            String json = GsonUtils.toJson(mList);
            SpUtils.putString("friends_list_json", json);
        } else {
            // An empty list clears the stored JSON so the next open shows the empty view, and
            // selectPosition -1 keeps reopenChatIfChanged from writing an index.
            SpUtils.putInt("friends_list_position", 0);
            SpUtils.putString("friends_list_json", "");
            selectPosition = -1;
        }
        // Forces a reopen even when the index stays the same, because the list contents differ.
        isChange = true;
        updateNoRl(mList.size() != 0);
        updateDelState();
        friendAdapter.notifyDataSetChanged();
    }

    /**
     * Callers recount with updateDelState after this, as the bottom_all click does.
     */
    private void choiceAll() {
        for (FriendBean bean : mList) {
            bean.setChoice(true);
        }
        friendAdapter.notifyItemRangeChanged(0, mList.size());
    }

    private void cancelAll() {
        for (FriendBean bean : mList) {
            bean.setChoice(false);
        }
        friendAdapter.notifyItemRangeChanged(0, mList.size());
    }

    /**
     * Leaving edit mode clears every choice and resets the delete button before the adapter
     * switches back to normal taps.
     */
    private void changeState() {
        isEdit = !isEdit;
        if (isEdit) {
            binding.createEditTv.setText("完成");
            binding.bottomRl.setVisibility(View.VISIBLE);
        } else {
            binding.createEditTv.setText("管理");
            binding.bottomRl.setVisibility(View.GONE);
            cancelAll();
            updateDelState();
        }
        friendAdapter.setEdit(isEdit);
    }

    public static void startActivity(Context context, AssistantEntry.DataDTO.AssistantInfoDTO bean) {
        // A null assistant reports an error event and opens nothing.
        if (bean == null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("error_page", "FriendsListActivity");
            AnalyticsTracker.reportEvent("b_report_error",map);
            return;
        }
        Intent intent = new Intent(context, FriendsListActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.bottom_all:
                choiceAll();
                updateDelState();
                break;
            case R.id.bottom_del:
                // With nothing selected the tap is ignored, and rows are only removed when the
                // dialog's onSure runs.
                if (delCount == 0) {
                    return;
                }
                if (FastClickChecker.isFastClick(v.getId())) {
                    return;
                }
                CommonDialogs.showDeleteFriendDialog(mContext, new CommonDialogs.ConfirmCallback() {
                    @Override
                    public void onSure() {
                        delete();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.create_edit_tv:
                changeState();
                break;
            default:
                break;
        }
    }

    private void updateNoRl(boolean hasFriend) {
        // Hiding also hides the edit bar and toggle; showing leaves bottomRl alone because it
        // follows edit mode.
        if (!hasFriend) {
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

    boolean isChange = false;

    // 选择或列表有变化时，保存位置并重新打开聊天页
    private void reopenChatIfChanged() {
        // Loaded index 2 and a back press give 2 == 2 with no change, so nothing happens. Picking
        // index 0 differs, saves 0 and reopens the chat.
        if (selectPosition == SpUtils.getInt("friends_list_position", 0) && !isChange) {
            return;
        }
        if (selectPosition >= 0) {
            SpUtils.putInt("friends_list_position", selectPosition);
        }
        Activity activity = AppState.getCurrentActivity();
        if (activity != null) {
            activity.finish();
        }
        // The chat is restarted only while at least one friend remains; with an empty list the old
        // chat screen is just finished.
        if (mList!=null && mList.size()>0){
            ChatActivity.startActivity(mContext, intentBean);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // super.finish runs first so every exit path, back button or item pick, goes through
        // reopenChatIfChanged.
        reopenChatIfChanged();
    }
}
