/*
 * Shows the assistant page: a two-column grid of assistant entries loaded from a server endpoint,
 * a member-entry animation and a one-time spoken greeting. onAttach stores the context.
 * onCreateView builds the grid and the adapter over mList and then starts the request. A response
 * with code 1 is parsed with Gson and copied into mList, and the adapter is attached on the first
 * fill. Clicking an entry publishes the boy and girl lists to AppState before opening a chat or
 * friends screen.
 */
package com.dalnora.pack.fragment.assistant;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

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
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.databinding.FragmentAssistantBinding;
import com.dalnora.pack.fragment.chat.AppState;
import com.dalnora.pack.fragment.chat.ChatActivity;
import com.dalnora.pack.fragment.chat.FriendsActivity;
import com.dalnora.pack.fragment.member.MemberActivity;
import com.dalnora.pack.login.UserAccountManager;
import com.dalnora.pack.utils.SpeechHelper;
import com.g.is.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class AssistantFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Null until onCreateView; the visibility callback and the animation runnable check it before
     * touching views.
     */
    private FragmentAssistantBinding binding;
    /**
     * Shared with the adapter by reference, so it must be refilled in place, never reassigned.
     */
    private ArrayList<AssistantEntry.DataDTO.AssistantInfoDTO> mList = new ArrayList<>();
    private Context mContext;
    private AssistantAdapter assistantAdapter;
    private ArrayList<AssistantEntry.DataDTO.AiGirlsInfoDTO> girlList;
    private ArrayList<AssistantEntry.DataDTO.AiBoysInfoDTO> boyList;

    @Override
    protected HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // isVip is a boolean, so the parameter is sent as the text true or false.
        params.put("is_vip", UserAccountManager.getInstance().isVip + "");
        return params;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    protected String getPageId() {
        return "p_assistant";
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before onCreateView, while binding is still null; in that
        // case nothing is done.
        if (binding != null) {
            if (isVisibleToUser) {
                showMemberAni();
                speakGreetingOnce();
            } else {
                // Removes a pending replay so the ten-second animation loop stops while the page
                // is hidden.
                binding.openMemberIv.removeCallbacks(memberAniRunnable);
            }
        }
    }

    private void speakGreetingOnce() {
        // The flag defaults to true, so the first visible call speaks the greeting and stores
        // false. Every later visit then skips it.
        boolean isAudio = SpUtils.getBoolean("assistant_first_comin", true);
        if (isAudio) {
            SpeechHelper.speak("AI助理，智慧无限", null);
            SpUtils.putBoolean("assistant_first_comin", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentAssistantBinding.inflate(getLayoutInflater());
        initView();
        loadDataFromServer();
        return binding.getRoot();
    }

    private void loadDataFromServer() {
        // mContext was set in onAttach, which runs before onCreateView.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            set404Visibility(true);
            return;
        }
        RetrofitHttpManager.post("https://backend.example/behaviors/assistant_page")
                .execute(new SimpleCallBack() {
                    @Override
                    public void onSuccess(Object pT) {
                        String entry = (String) pT;
                        super.onSuccess(entry);
                        LogUtils.d("task", "task list=" + entry);
                        // A failure while parsing or filling the list, whether in JSONObject, Gson
                        // or initDatas, ends up in this catch.
                        try {
                            JSONObject json = new JSONObject(entry);
                            set404Visibility(false);
                            int code = json.optInt("code");
                            // Only code 1 counts as success. For any other code, a non-empty
                            // message field is shown as a short toast and the list is left
                            // unchanged.
                            if (code == 1) {
                                initDatas(GsonUtils.getGson().fromJson(entry, AssistantEntry.class));
                            } else {
                                String msg = json.optString("message");
                                if (!TextUtils.isEmpty(msg)) {
                                    ToastUtil.show(AppUtils.getContext(), msg, Toast.LENGTH_SHORT);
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

    private void initDatas(AssistantEntry entry) {
        if (entry == null || entry.getData() == null) return;
        AssistantEntry.DataDTO data = entry.getData();
        List<AssistantEntry.DataDTO.AssistantInfoDTO> assistant_info = data.getAssistant_info();
        girlList = (ArrayList<AssistantEntry.DataDTO.AiGirlsInfoDTO>) data.getAi_girls_info();
        boyList = (ArrayList<AssistantEntry.DataDTO.AiBoysInfoDTO>) data.getAi_boys_info();
        // The list is a field and every new view loads again, so it is refilled, not added to.
        mList.clear();
        mList.addAll(assistant_info);
        // The adapter is attached only on the first successful load. Later loads keep it and
        // notify a change over positions 0 to size - 1; for example, four entries notify positions
        // 0 to 3.
        if (binding.recyclerView.getAdapter() == null) {
            binding.recyclerView.setAdapter(assistantAdapter);
        } else {
            assistantAdapter.notifyItemRangeChanged(0, mList.size());
        }
    }

    private void set404Visibility(boolean isShow) {
    }


    private void initView() {
        binding.openMemberIv.setOnClickListener(this);
        // Two spans per row; the lookup below decides whether an item takes one or both.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Friends rows take both spans and fill a row alone, while other rows take one, so
                // they pair up. For example, types [1, 2, 2] put the first item on its own row and
                // the next two side by side.
                if (assistantAdapter.getItemViewType(position) == AssistantAdapter.ITEM_VIEW_TYPE_FRIENDS) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Created here over mList but only attached to the RecyclerView in initDatas, once data
        // has arrived.
        assistantAdapter = new AssistantAdapter(mContext, mList);
        assistantAdapter.setOnItemClickListener((v, data) -> {
            // Drops repeated taps on the same view id that come too quickly.
            if (FastClickChecker.isFastClick(v.getId())) return;
            // Both lists come from the last successful load and are stored before either screen
            // opens.
            AppState.aiBoysList = boyList;
            AppState.aiGirlsList = girlList;
            if (data.getType() == 1) {//聊天
                AnalyticsTracker.reportEvent("u_click_start_chat", null);
                String jsonFriends = SpUtils.getString("friends_list_json", "");
                // With no stored friends list, FriendsActivity opens first with 1 and female;
                // otherwise the chat opens directly. The cast requires the attached context to be
                // an Activity.
                if (TextUtils.isEmpty(jsonFriends)) {
                    FriendsActivity.startActivity((Activity) mContext, data, 1, "female");
                } else {
                    ChatActivity.startActivity(mContext, data);
                }
            } else {//点击
                ChatActivity.startActivity(mContext, data);
            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.open_member_iv) {
            if (FastClickChecker.isFastClick(v.getId())) return;
            MemberActivity.startActivity(mContext, pageId, "", 0);
        }
    }

    /**
     * Calls showMemberAni again, forming a loop with the postDelayed there that repeats while the
     * user is not VIP.
     */
    private Runnable memberAniRunnable = new Runnable() {
        @Override
        public void run() {
            if (binding != null) {
                showMemberAni();
            }
        }
    };

    private void showMemberAni() {
        if (UserAccountManager.getInstance().isVip) {
            // VIP users see the animation's last frame, held still.
            binding.openMemberIv.setProgress(1f);
            binding.openMemberIv.cancelAnimation();
        } else {
            // Starts only when idle, so calls that arrive mid-play add no extra replay. It plays
            // once (repeat count 0) and schedules the next attempt 10000 ms later.
            if (!binding.openMemberIv.isAnimating()) {
                binding.openMemberIv.setRepeatCount(0);
                binding.openMemberIv.playAnimation();
                binding.openMemberIv.postDelayed(memberAniRunnable, 10000);//每10秒播放动画
            }
        }
    }
}
