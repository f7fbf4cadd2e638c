/*
 * Runs a chat screen with an AI helper. It shows the stored history for the "chat" page, sends
 * typed, voice or cached prompts, streams replies and types them out, and stores every finished
 * message. When the user is idle it sends timer-driven "active" messages. mList backs the adapter,
 * isAnswering blocks new sends until a reply ends, and chunkList, subPosition, isClose and
 * isStartReceiveMessage coordinate the stream callbacks with the 100 ms drain loop.
 * insertAIReturnWaiting must add the placeholder before getFromServer, which takes the last
 * position as the index to fill.
 */
package com.dalnora.pack.fragment.chat;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melneza.baseutils.LogUtils;
import com.melneza.baseutils.SpUtils;
import com.melneza.baseutils.FastClickChecker;
import com.melneza.baseutils.permission.MPermission;
import com.melneza.baseutils.permission.annotation.OnMPermissionDenied;
import com.melneza.baseutils.permission.annotation.OnMPermissionGranted;
import com.melneza.baseutils.permission.annotation.OnMPermissionNeverAskAgain;
import com.melneza.baseutils.ToastUtil;
import com.dalnora.WxLoginActivity;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.R;
import com.dalnora.pack.analytics.AnalyticsTracker;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.databinding.FragmentChatBinding;
import com.dalnora.pack.chathistory.ChatDao;
import com.dalnora.pack.chathistory.SessionDao;
import com.dalnora.pack.dialog.CommonDialogs;
import com.dalnora.pack.fragment.member.MemberActivity;
import com.dalnora.pack.fragment.mine.MineActivity;
import com.dalnora.pack.login.UserAccountManager;
import com.dalnora.pack.utils.SpeechHelper;
import com.dalnora.pack.utils.InputMethodUtils;
import com.dalnora.pack.utils.SseUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ChatFragment extends BaseFragment implements View.OnClickListener, UserAccountManager.AccountListener {
    private static final String TAG = "ChatFragment";
    private static final String PAGE_TYPE = "chat";
    private FragmentChatBinding binding;
    private LinearLayoutManager chatManager;
    private ChatAdapter chatAdapter;
    /**
     * Backs the adapter. Position 0 holds the type-2 entry added in initView, so the rest of the
     * code skips it: clearing keeps it, and neighbour refreshes start at 1. Type 1 entries hold
     * user text and type 0 entries hold replies.
     */
    private ArrayList<ChatEntry> mList = new ArrayList<>();
    private Dialog clearChatDialog;
    /**
     * Runs on the main looper. It carries the idle timer, the 100 ms typewriter steps, the
     * cached-reply delay and all UI work that the stream callbacks post.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private boolean isAnswering = false;
    /**
     * Static, so it outlives this instance. isSkipMemberActivity uses it to open the member page
     * at most once until onDestroyView resets it.
     */
    private static boolean isSkipM;
    /**
     * Set by the stream's onClose and cleared by each chunk. appendMessage checks it to decide
     * whether the reply is final once the queued pieces run out; if they ran out first, onClose
     * finishes the reply.
     */
    private boolean isClose = false;
    /**
     * Public and read by onResume. While it is true, resuming does not restart the idle timer.
     */
    public boolean softIsShowing = false;

    /**
     * Mirrors the last setUserVisibleHint value, so onResume restarts the timer only for a visible
     * page.
     */
    private boolean isVisibleHint = false;

    @Override
    protected HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("is_vip", "" + UserAccountManager.getInstance().isVip);
        return params;
    }

    /**
     * All three permission outcomes for the audio request restart the idle timer, because pressing
     * inputBtn cancelled it before asking.
     */
    @OnMPermissionNeverAskAgain(value = SpeechHelper.AUDIO_REQUEST_CODE)
    public void OnMPermissionNeverAskAgain() {
        startTimerIfNeeded();
        ToastUtil.showToast(mContext, "该权限已被永久拒绝，可在设置页面重新开启", 0);
    }

    @OnMPermissionDenied(value = SpeechHelper.AUDIO_REQUEST_CODE)
    public void OnMPermissionDenied() {
        startTimerIfNeeded();
    }

    @OnMPermissionGranted(value = SpeechHelper.AUDIO_REQUEST_CODE)
    public void OnMPermissionGranted() {
        startTimerIfNeeded();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the audio request goes to the annotation dispatcher. Other codes reach only the
        // superclass.
        if (requestCode == SpeechHelper.AUDIO_REQUEST_CODE) {
            MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initView, which wires every view. The history loads later
        // in onViewCreated, after the adapter is set.
        binding = FragmentChatBinding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDatas();
    }

    private void initDatas() {
        ChatDao chatDao = new ChatDao(mContext);
        // Stored entries are appended after the type-2 entry at position 0.
        ArrayList<ChatEntry> chatEntries = chatDao.getChatEntries(PAGE_TYPE);
        mList.addAll(chatEntries);
        chatAdapter.notifyItemRangeChanged(0, mList.size());
        // The first scroll jumps at once. The posted one runs after layout, and its offset of
        // -10000 pushes the last item's top far above the screen, so a tall reply shows its end
        // rather than its start.
        binding.chatRecyclerView.scrollToPosition(mList.size() - 1);
        binding.chatRecyclerView.post(() -> chatManager.scrollToPositionWithOffset(mList.size() - 1, -10000));
    }

    private void initView() {
        UserAccountManager.getInstance().addListener(this);
        SpeechHelper.initEngines(mContext);
        binding.inputSound.setOnClickListener(this);
        // Any touch on the cover restarts the idle timer. Returning false lets the touch continue
        // to the views beneath.
        binding.coverFrame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                startTimerIfNeeded();
                return false;
            }
        });
        // Every touch event cancels the timer. Without the audio permission the touch only starts
        // the request, and the permission callbacks restart the timer. Otherwise each MotionEvent
        // goes to the host, which must be a HomeActivity for the cast to succeed.
        binding.inputBtn.setOnTouchListener((view, event) -> {
            cancelTimer();
            if (SpeechHelper.hasMissingPermissions(mContext)) {
                SpeechHelper.requestAudioPermission(ChatFragment.this);
                return true;
            }
            ((HomeActivity) mContext).soundToTxt(event, 1);
            return true;
        });
        binding.inputSend.setOnClickListener(this);
        binding.topSetIv.setOnClickListener(this);
        // The type-2 entry is added before the adapter is created, so it sits at position 0. A
        // view made again starts from an empty list, since initDatas reloads the history.
        mList.clear();
        ChatEntry chatEntry = new ChatEntry();
        chatEntry.setType(2);
        mList.add(chatEntry);
        // The typewriter loop refreshes one item every 100 ms. With no animator each change
        // redraws in place instead of running the default change animation.
        binding.chatRecyclerView.setItemAnimator(null);
        chatManager = new LinearLayoutManager(mContext);
        chatManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.chatRecyclerView.setLayoutManager(chatManager);
        chatAdapter = new ChatAdapter(mContext, mList, "", pageId, "", "", "");
        chatAdapter.setOnItemClickListener(chatEntry1 -> {
            InputMethodUtils.hideSoftInput(mContext, binding.getRoot());
            startTimerIfNeeded();
        });
        chatAdapter.setSystemClickListener(this::insertSystemContent);
        // The adapter's flag decides the timer: true restarts it, false cancels it.
        chatAdapter.setOnClickCallBack(aBoolean -> {
            if (aBoolean) {
                startTimerIfNeeded();
            } else {
                cancelTimer();
            }
        });
        chatAdapter.setOnShowGuideListener(view -> {
            ((HomeActivity) mContext).showFirstGuide(view, binding.chatRecyclerView, binding.inputEdit);
        });
        binding.chatRecyclerView.setAdapter(chatAdapter);
        binding.openMemberIv.setOnClickListener(this);
        binding.topCleanIv.setOnClickListener(this);
        // The send button shows only while the field has text. The field's end margin switches
        // between the x30 and x68 dimensions to make room for it.
        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(binding.inputEdit.getText().toString())) {
                    binding.inputSend.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.inputEdit.getLayoutParams();
                    layoutParams1.setMarginEnd(mContext.getResources().getDimensionPixelOffset(R.dimen.x30));
                    binding.inputEdit.setLayoutParams(layoutParams1);
                } else {
                    binding.inputSend.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.inputEdit.getLayoutParams();
                    layoutParams1.setMarginEnd(mContext.getResources().getDimensionPixelOffset(R.dimen.x68));
                    binding.inputEdit.setLayoutParams(layoutParams1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.getRoot().setOnClickListener(view -> InputMethodUtils.hideSoftInput(mContext, binding.getRoot()));
        // Only the first entry starts the animation here. Later entries start it from
        // setUserVisibleHint.
        if (isFirstEnter) {
            showMemberAni();
        }
        isSkipMemberActivity();
    }

    public void addMoneyListener(double value) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding is what memberAniRunnable, idleTimerRunnable, the drain loops and the
        // stream callbacks check, so they stop touching views after this.
        UserAccountManager.getInstance().removeListener(this);
        binding = null;
        isSkipM = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e(TAG, "setUserVisibleHint: " + isVisibleToUser);
        isVisibleHint = isVisibleToUser;
        if (!isVisibleToUser && mList != null && chatAdapter != null) {
            for (int i = 0; i < mList.size(); i++) {
                ChatEntry entry = mList.get(i);
                if (entry.isPlaying()) {
                    entry.setPlaying(false);
                    chatAdapter.notifyItemChanged(i);
                }
            }
        }
        if (!isFirstEnter && binding != null) {
            if (isVisibleToUser) {
                showMemberAni();
                startTimerIfNeeded();
            } else {
                binding.openMemberIv.removeCallbacks(memberAniRunnable);
                cancelTimer();
            }
        }
    }

    /**
     * This replays the member animation every 10 s for non-VIP users. showMemberAni posts it
     * again each time it starts playing.
     */
    private Runnable memberAniRunnable = new Runnable() {
        @Override
        public void run() {
            if (binding == null) {
                return;
            }
            showMemberAni();
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        if (mList == null || chatAdapter == null) return;
        cancelTimer();
        for (int i = 0; i < mList.size(); i++) {
            ChatEntry entry = mList.get(i);
            if (entry.isPlaying()) {
                entry.setPlaying(false);
                chatAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The timer restarts only if the page is visible, the host's speak panel is gone, the
            // clear dialog is not showing and softIsShowing is false. Any exception, such as a
            // failed cast to HomeActivity, only skips the restart.
            if (isVisibleHint && ((HomeActivity) mContext).binding.speakInclude.getRoot().getVisibility() == View.GONE && (clearChatDialog == null || !clearChatDialog.isShowing()) && !softIsShowing) {
                startTimerIfNeeded();
            }
        } catch (Exception e) {
        }
    }

    public void updatePublicMsg() {
    }

    /**
     * Queue of streamed pieces for the current reply, with subPosition as the read cursor.
     * onChatClose empties both, so each reply starts reading at 0.
     */
    private ArrayList<String> chunkList = new ArrayList<>();
    private int subPosition = 0;

    /**
     * The user entry is stored first so it gets its id, then shown. Over-long text gets a local
     * refusal without a network call. Otherwise a placeholder is added and the request is sent.
     */
    public void insertContent(String content) {
        if (isAnswering) {
            ToastUtil.showToast(mContext, "我正在思考如何回答您的问题，请稍等～", 0);
            return;
        }
        ArrayList<String> msgList = new ArrayList<>();
        ChatDao chatDao = new ChatDao(mContext);
        ChatEntry entry = new ChatEntry();
        entry.setContent(content);
        entry.setType(1);
        long id = chatDao.insertChat(entry, PAGE_TYPE);
        entry.setId((int) id);
        mList.add(entry);
        chatAdapter.notifyItemInserted(mList.size() - 1);
        // The check skips position 0. With the list [type-2, user] the size is 2, so 2 - 2 = 0 and
        // no neighbour is refreshed.
        if (mList.size() - 2 > 0) {
            chatAdapter.notifyItemChanged(mList.size() - 2);
        }
        binding.chatRecyclerView.smoothScrollToPosition(mList.size() - 1);

        // A 401-character prompt is refused here, while 400 characters still go to the server.
        if (content.length() > 400) {
            mList.get(mList.size() - 1).setShowNotice(1);
            chatAdapter.notifyItemChanged(mList.size() - 1);
            chatDao.updateChat(mList.get(mList.size() - 1), PAGE_TYPE);
            insertAIReturnWaiting(false);
            // The index is the placeholder just added. Passing true stores the reply and clears
            // isAnswering at once.
            insertAIReturn("输入文本过长，请重新输入", mList.size() - 1, true);
            return;
        }
        //聊天
        insertAIReturnWaiting(false);
        msgList.add(content);
        AnalyticsTracker.reportEvent("u_home_chat_num", getParams());
        getFromServer(msgList, "");
    }

    /**
     * Saves the session id, when present, so the next getFromServer continues that session. It
     * then stores the finished reply, unlocks editing for all entries and clears isAnswering.
     */
    private void aIReturnCompleted(AIChatBean resultBean, int index) {
        if (!TextUtils.isEmpty(resultBean.getSession_id())) {
            SessionDao sessionDao = new SessionDao(mContext);
            sessionDao.saveSession(resultBean.getSession_id(), PAGE_TYPE);
        }
        ChatDao chatDao = new ChatDao(mContext);
        ChatEntry chatEntry = mList.get(index);
        long chatId = chatDao.insertChat(chatEntry, PAGE_TYPE);
        chatEntry.setId((int) chatId);
        chatEntry.setCanEdit(true);
        chatEntry.setShowSound(false);
        chatAdapter.notifyItemChanged(index);
        isAnswering = false;
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setCanEdit(true);
        }
    }

    /**
     * Shows content as a user message and answers it with systemCache after one second, with no
     * server request. The placeholder index is captured before the delay, and isAnswering blocks
     * other sends meanwhile.
     */
    public void insertSystemContent(String content, String systemCache) {
        if (isAnswering) {
            ToastUtil.showToast(mContext, "我正在思考如何回答您的问题，请稍等～", 0);
            return;
        }
        ChatDao chatDao = new ChatDao(mContext);
        ChatEntry entry = new ChatEntry();
        entry.setContent(content);
        entry.setType(1);
        long id = chatDao.insertChat(entry, PAGE_TYPE);
        entry.setId((int) id);
        mList.add(entry);
        chatAdapter.notifyItemInserted(mList.size() - 1);
        if (mList.size() - 2 > 0) {
            chatAdapter.notifyItemChanged(mList.size() - 2);
        }
        binding.chatRecyclerView.smoothScrollToPosition(mList.size() - 1);
        insertAIReturnWaiting(false);
        int index = mList.size() - 1;
        handler.postDelayed(() -> {
            insertAIReturn(systemCache, index, true);
        }, 1000);
        AnalyticsTracker.reportEvent("u_show_ai_chat_cache", getParams());
    }

    /**
     * isAnswering is set here. It must be cleared later by insertAIReturn(…, true), onChatClose or
     * onFailure, or every later send is refused. Any entry in edit mode leaves it, and editing is
     * locked for all entries.
     */
    private void insertAIReturnWaiting(boolean isActive) {
        isAnswering = true;
        ChatEntry entry1 = new ChatEntry();
        entry1.setContent("正在思考中……");
        entry1.setType(0);
        entry1.setCanEdit(false);
        entry1.setShowSound(true);
        // The active flag is 1 only for timer-driven messages. startTimerIfNeeded uses it to stop
        // after two unanswered active messages in a row.
        entry1.setIsGptActive(isActive ? 1 : 0);
        mList.add(entry1);
        chatAdapter.notifyItemInserted(mList.size() - 1);
        if (mList.size() - 2 > 0) {
            chatAdapter.notifyItemChanged(mList.size() - 2);
        }
        binding.chatRecyclerView.smoothScrollToPosition(mList.size() - 1);
        for (int i = 0; i < mList.size(); i++) {
            ChatEntry entry = mList.get(i);
            if (entry.isEdit()) {
                entry.setEdit(false);
                chatAdapter.notifyItemChanged(i);
            }
            entry.setCanEdit(false);
        }
    }

    /**
     * The first piece replaces the placeholder text, found by exact match, and later pieces are
     * appended. For example, the placeholder plus "你" gives "你", then "好" gives "你好". With isClose
     * true the entry is stored, editing is unlocked and isAnswering is cleared.
     */
    private void insertAIReturn(String content, int index, boolean isClose) {
        ChatEntry chatEntry = mList.get(index);
        if (chatEntry.getContent().equals("正在思考中……")) {
            chatEntry.setContent(content);
        } else {
            chatEntry.setContent(chatEntry.getContent() + content);
        }
        chatAdapter.notifyItemChanged(index);
        // The large negative offset keeps the growing end of the reply in view.
        chatManager.scrollToPositionWithOffset(index, -10000);
        if (isClose) {
            ChatDao chatDao = new ChatDao(mContext);
            long chatId = chatDao.insertChat(chatEntry, PAGE_TYPE);
            chatEntry.setId((int) chatId);
            chatEntry.setCanEdit(true);
            chatEntry.setShowSound(false);
            chatAdapter.notifyItemChanged(index);
            isAnswering = false;
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setCanEdit(true);
            }
        }
    }

    /**
     * Replaces the last entry with the server's message and stores it under its new id.
     */
    private void replaceAIReturn(AIChatBean resultBean) {
        int index = mList.size() - 1;
        mList.get(index).setContent(resultBean.getMsg());
        mList.get(index).setShowSound(false);
        chatAdapter.notifyItemChanged(index);
        ChatDao chatDao = new ChatDao(mContext);
        mList.get(index).setId((int) chatDao.insertChat(mList.get(index), PAGE_TYPE));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.input_send -> {
                // Even a refused send counts as activity and restarts the timer.
                startTimerIfNeeded();
                String inputContent = binding.inputEdit.getText().toString();
                if (TextUtils.isEmpty(inputContent)) {
                    ToastUtil.showToast(mContext, "请输入内容", 0);
                    break;
                }
                InputMethodUtils.hideSoftInput(mContext, binding.inputEdit);
                // The keyboard is already hidden, but when busy the text stays in the field,
                // because it is cleared only after this check.
                if (isAnswering) {
                    ToastUtil.showToast(mContext, "我正在思考如何回答您的问题，请稍等～", 0);
                    return;
                }
                binding.inputEdit.setText("");
                insertContent(inputContent);
            }
            case R.id.input_sound -> {
                startTimerIfNeeded();
                // The tag records the current mode. Any value other than "text", including none,
                // switches back to text input.
                String tag = (String) binding.inputSound.getTag();
                if ("text".equals(tag)) {
                    binding.inputSound.setImageResource(R.drawable.chat_bo_text);
                    binding.inputEdit.setVisibility(View.GONE);
                    binding.inputBtn.setVisibility(View.VISIBLE);
                    InputMethodUtils.hideSoftInput(mContext, binding.inputEdit);
                    binding.inputSound.setTag("sound");
                } else {
                    binding.inputSound.setImageResource(R.drawable.chat_bo_sound);
                    binding.inputEdit.setVisibility(View.VISIBLE);
                    binding.inputBtn.setVisibility(View.GONE);
                    binding.inputSound.setTag("text");
                }
            }
            case R.id.top_set_iv -> {
                // FastClickChecker is keyed by view id, so a quick second tap on this button is
                // dropped.
                if (FastClickChecker.isFastClick(v.getId())) {
                    break;
                }
                MineActivity.startActivity(mContext);
            }
            case R.id.open_member_iv -> {
                if (FastClickChecker.isFastClick(v.getId())) {
                    break;
                }
                MemberActivity.startActivity(mContext, pageId, "", 0);
            }
            case R.id.top_clean_iv -> {
                // The timer stays off while the dialog is open. Both dialog outcomes restart it.
                cancelTimer();
                if (FastClickChecker.isFastClick(v.getId())) {
                    break;
                }
                if (isAnswering) {
                    ToastUtil.showToast(mContext, "我正在思考如何回答您的问题，请稍等～", 0);
                    return;
                }
                clearChatDialog = CommonDialogs.showClearChatDialog(mContext, new CommonDialogs.ConfirmCallback() {
                    @Override
                    public void onSure() {
                        // The range count is mList.size() - 1, starting at 1. With five entries,
                        // positions 1 to 4 are reported removed, then the loop removes indices 4
                        // down to 1 and keeps the type-2 entry. The stored session is deleted too,
                        // so the next request passes no saved session id.
                        chatAdapter.notifyItemRangeRemoved(1, mList.size() - 1);
                        for (int i = mList.size() - 1; i >= 0; i--) {
                            if (i > 0) {
                                mList.remove(i);
                            }
                        }
                        ChatDao chatDao = new ChatDao(mContext);
                        chatDao.deleteChatsByPage(PAGE_TYPE);
                        SessionDao sessionDao = new SessionDao(mContext);
                        sessionDao.deleteSession(PAGE_TYPE);
                        startTimerIfNeeded();
                    }

                    @Override
                    public void onCancel() {
                        startTimerIfNeeded();
                    }
                });
            }
            default -> {
            }
        }
    }

    @Override
    public void accountStateChange() {
    }

    @Override
    protected String getPageId() {
        return "p_chat";
    }

    @Override
    public void updateAccountInfo(boolean loginOrLogout) {
        if (!UserAccountManager.getInstance().isTourist()) {
            chatAdapter.notifyItemRangeChanged(0, mList.size());
        }
    }

    /**
     * VIP users see the animation's last frame, held still. Otherwise it plays once and schedules
     * memberAniRunnable for 10 s later. The isAnimating check keeps a call made during playback
     * from posting a second runnable.
     */
    private void showMemberAni() {
        if (UserAccountManager.getInstance().isVip) {
            binding.openMemberIv.setProgress(1.0f);
            binding.openMemberIv.cancelAnimation();
        } else if (!binding.openMemberIv.isAnimating()) {
            binding.openMemberIv.setRepeatCount(0);
            binding.openMemberIv.playAnimation();
            binding.openMemberIv.postDelayed(memberAniRunnable, 10000);
        }
    }

    /**
     * Posting lets the scroll run after any pending layout of newly added items.
     */
    public void scrollToBottom() {
        if (binding != null && mList != null && mList.size() > 0) {
            handler.post(() -> binding.chatRecyclerView.smoothScrollToPosition(mList.size() - 1));
        }
    }

    /**
     * True from the first chunk until the drain loop catches up. onChunk starts a loop only when
     * it is false, so only one loop runs.
     */
    private boolean isStartReceiveMessage = false;

    /**
     * Drains the queued pieces one every 100 ms, typewriter style. New chunks can be added while
     * it runs. It stops when it catches up, and finishes the reply only if the stream has closed;
     * else the next onChunk starts it again, or onClose finishes the reply.
     */
    private void appendMessage(AIChatBean resultBean, int index) {
        if (binding == null) {
            return;
        }
        // This needs subPosition < chunkList.size(). It holds because onChunk adds a piece before
        // it starts the loop, and the loop stops when it catches up. With the pieces "你" and "好",
        // the first is shown at 0 ms and the second at 100 ms; at 200 ms 2 >= 2, so the loop
        // stops.
        String msg = chunkList.get(subPosition);
        subPosition++;
        insertAIReturn(msg, index, false);
        handler.postDelayed(() -> {
            if (subPosition >= chunkList.size()) {
                isStartReceiveMessage = false;
                if (isClose) {
                    aIReturnCompleted(resultBean, index);
                    onChatClose();
                    startTimerIfNeeded();
                }
                return;
            }
            appendMessage(resultBean, index);
        }, 100);
    }

    /**
     * Clears the busy flag, unlocks editing and resets the queue and cursor for the next reply.
     */
    private void onChatClose() {
        isAnswering = false;
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setCanEdit(true);
        }
        chunkList.clear();
        subPosition = 0;
    }

    /**
     * Drains the queue like appendMessage but finishes by itself when the queue runs out, without
     * waiting for a close. A lone backslash piece followed by an "n" piece reaches insertAIReturn
     * as one two-character piece.
     */
    private void appendFirstMessage(int index) {
        if (binding == null) {
            return;
        }
        String msg = chunkList.get(subPosition);
        subPosition++;
        if (msg.equals("\\") && subPosition < chunkList.size() && chunkList.get(subPosition).equals("n")) {
            msg += chunkList.get(subPosition);
            subPosition++;
        }
        insertAIReturn(msg, index, false);
        if (subPosition >= chunkList.size()) {
            onChatClose();
            mList.get(index).setCanEdit(true);
            mList.get(index).setShowSound(false);
            chatAdapter.notifyItemChanged(index);
            startTimerIfNeeded();
            return;
        }
        handler.postDelayed(() -> {
            appendFirstMessage(index);
        }, 100);
    }

    public void startTimerIfNeeded() {
        // Needs at least three entries so the type-2 entry is never compared. With [type-2, active
        // reply, active reply] it returns without arming. Once the user sends, the last entry is a
        // placeholder with the active flag 0, so the timer can restart.
        if (mList != null && mList.size() >= 3) {
            ChatEntry chatEntry = mList.get(mList.size() - 1);
            ChatEntry chatEntry1 = mList.get(mList.size() - 2);
            if (chatEntry.getType() == 0 && chatEntry1.getType() == 0
                    && chatEntry.getIsGptActive() == 1 && chatEntry1.getIsGptActive() == 1) {
                return;
            }
        }
        // Cancelling first leaves at most one pending idle run.
        cancelTimer();
        LogUtils.log(TAG, "startTimerIfNeeded: 重新开始计时");
        // activeChatTime is in seconds. Multiplying by 1000L gives a long, so 30 becomes 30000 ms
        // with no int overflow.
        handler.postDelayed(idleTimerRunnable, UserAccountManager.getInstance().activeChatTime * 1000L);
    }

    public void cancelTimer() {
        LogUtils.log(TAG, "startTimerIfNeeded: 取消计时");
        handler.removeCallbacks(idleTimerRunnable);
    }

    private Runnable idleTimerRunnable = new Runnable() {
        @Override
        public void run() {
            // The timer may fire after the context or view is gone, and then it does nothing.
            if (mContext == null || binding == null) {
                return;
            }
            timingSendMessage();
        }
    };

    /**
     * Skipped while a reply is pending. Otherwise it adds an active placeholder and requests with
     * no user message and the active flag "1".
     */
    private void timingSendMessage() {
        if (isAnswering) {
            return;
        }
        insertAIReturnWaiting(true);
        AnalyticsTracker.reportEvent("u_home_assistant_return_num", getParams());
        getFromServer(null, "1");
    }

    private void getFromServer(ArrayList<String> msgList, String isActive) {
        // The index must be the placeholder just added by insertAIReturnWaiting, because every
        // callback writes into that position.
        int index = mList.size() - 1;
        SseUtils.startDialogue(msgList, new SessionDao(mContext).getSessionId(PAGE_TYPE), PAGE_TYPE, "", PAGE_TYPE, isActive, "", new SseUtils.SseCallback() {
            // Holds the latest chunk so onClose can finish the reply with its bean, which includes
            // its session id.
            private AIChatBean lastChunk;

            @Override
            public void onStreamEnd(AIChatBean resultBean) {
            }

            @Override
            public void onChunk(AIChatBean resultBean, okhttp3.sse.EventSource call) {
                if (binding == null) {
                    return;
                }
                // Each chunk marks the stream as still open, so a running drain loop keeps waiting
                // for more.
                isClose = false;
                lastChunk = resultBean;
                chunkList.add(resultBean.getMsg());
                if (!isStartReceiveMessage) {
                    isStartReceiveMessage = true;
                    handler.post(() -> appendChunk(resultBean, index));
                }
            }

            private void appendChunk(AIChatBean resultBean, int index) {
                appendMessage(resultBean, index);
            }

            @Override
            public void onComplete(AIChatBean resultBean) {
                handler.post(() -> finishReply(resultBean));
            }

            private void finishReply(AIChatBean resultBean) {
                // The guard keeps index size - 2 valid.
                if (mList.size() >= 2) {
                    mList.get(mList.size() - 2).setShowNotice(1);
                    chatAdapter.notifyItemChanged(mList.size() - 2);
                    ChatDao chatDao = new ChatDao(mContext);
                    chatDao.updateChat(mList.get(mList.size() - 2), PAGE_TYPE);
                }
                replaceAIReturn(resultBean);
                onChatClose();
            }

            @Override
            public void onLoginRequired() {
                // Opens login and unlocks sending. The placeholder stays as it is.
                handler.post(() -> openWxLogin());
            }

            private void openWxLogin() {
                WxLoginActivity.startWxLogin(mContext, false);
                onChatClose();
            }

            @Override
            public void onBalanceEmpty() {
                handler.post(() -> showBalanceEmpty());
            }

            // Shows the membership dialog, marks and stores the user entry, and replaces the
            // placeholder with a fixed stored notice.
            private void showBalanceEmpty() {
                CommonDialogs.showNeedVipDialog(mContext, pageId, "");
                if (mList.size() >= 2) {
                    mList.get(mList.size() - 2).setShowNotice(1);
                    chatAdapter.notifyItemChanged(mList.size() - 2);
                    ChatDao chatDao = new ChatDao(mContext);
                    chatDao.updateChat(mList.get(mList.size() - 2), PAGE_TYPE);
                }
                insertAIReturn("免费次数已用完，请开通会员", mList.size() - 1, true);
                onChatClose();
            }

            // A drain loop that ran out of pieces before the close has stopped, so the reply is
            // finished here.
            @Override
            public void onClose() {
                isClose = true;
                handler.post(() -> {
                    // A false isStartReceiveMessage means the loop has stopped, and a non-empty
                    // queue means pieces arrived. If the loop is still running, it sees isClose at
                    // its next tick and finishes the reply itself.
                    if (binding != null && !isStartReceiveMessage && !chunkList.isEmpty()) {
                        aIReturnCompleted(lastChunk, index);
                        onChatClose();
                        startTimerIfNeeded();
                    }
                });
            }

            // A failed stream ends as a closed one does, keeping what arrived. With no piece
            // arrived, the placeholder is taken away.
            @Override
            public void onFailure() {
                onClose();
                handler.post(() -> {
                    // This block runs after the one posted by onClose. An empty queue means
                    // nothing arrived, so the placeholder at index is removed and sending is
                    // unlocked.
                    if (binding != null && isAnswering && chunkList.isEmpty()) {
                        mList.remove(index);
                        chatAdapter.notifyItemRemoved(index);
                        onChatClose();
                    }
                });
            }
        });
    }

    /**
     * Opens the member page at most once per view when the stored flags show a non-VIP user with
     * novice_show_pay_page set to 1. The VIP state comes from SpUtils here, not from
     * UserAccountManager.
     */
    private void isSkipMemberActivity() {
        boolean isVip = SpUtils.getBoolean("is_vip", false);
        int novicePayType = SpUtils.getInt("novice_show_pay_page", 0);
        if (!isVip && novicePayType == 1 && !isSkipM) {
            isSkipM = true;
            MemberActivity.startActivity(mContext, "home", "", 0);
        }
    }
}
