/*
 * Runs one AI chat page: it reads an assistant entry from the launch intent and builds a storage
 * key, pageType, from its prompt id, adding the chosen friend for the friend prompt. It then loads
 * that key's stored rows, or seeds an empty history with the entry's canned question and answer.
 * Typed or dictated text goes through insertContent, which stores the user row, adds a placeholder
 * row and streams the reply through SseUtils. Streamed pieces are queued in chunkList and typed
 * onto the placeholder by a 100 ms handler loop, then stored. isAnswering blocks new sends while a
 * reply runs, and an idle timer on the main handler sends a request with no text and event type
 * "1" after activeChatTime seconds without activity. The keyboard, dialogs, voice panel and
 * lifecycle pause and restart that timer.
 */
package com.dalnora.pack.fragment.chat;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melneza.baseutils.LogUtils;
import com.melneza.baseutils.SpUtils;
import com.melneza.baseutils.FastClickChecker;
import com.melneza.baseutils.ToastUtil;
import com.melneza.baseutils.permission.MPermission;
import com.melneza.baseutils.permission.annotation.OnMPermissionDenied;
import com.melneza.baseutils.permission.annotation.OnMPermissionGranted;
import com.melneza.baseutils.permission.annotation.OnMPermissionNeverAskAgain;
import com.melneza.retrofithttp.GsonUtils;
import com.dalnora.WxLoginActivity;
import com.dalnora.pack.R;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.chathistory.ChatDao;
import com.dalnora.pack.chathistory.SessionDao;
import com.dalnora.pack.analytics.AnalyticsTracker;
import com.dalnora.pack.databinding.ActivityChatBinding;
import com.dalnora.pack.dialog.CommonDialogs;
import com.dalnora.pack.fragment.assistant.AssistantEntry;
import com.dalnora.pack.login.UserAccountManager;
import com.dalnora.pack.message.ChatMessageEvent;
import com.dalnora.pack.utils.SpeechHelper;
import com.dalnora.pack.utils.InputMethodUtils;
import com.dalnora.pack.utils.SseUtils;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.sse.EventSource;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles clicks for every view that registers this in initViews; onClick tells them apart by view
 * id.
 */
public class ChatActivity extends AppBaseActivity implements View.OnClickListener {
    private static final String TAG = "ChatActivity";
    private ActivityChatBinding binding;
    private Context mContext;
    /**
     * Launch data from the "bean" extra: prompt id, category, image and the canned first question
     * and answer.
     */
    private AssistantEntry.DataDTO.AssistantInfoDTO intentBean;
    /**
     * Rows shown by chatAdapter, oldest first. The adapter is given this same list, so each change
     * here is followed by a notify call with matching indexes.
     */
    private ArrayList<ChatEntry> mList = new ArrayList<>();
    private LinearLayoutManager chatManager;
    private ChatAdapter chatAdapter;
    /**
     * Main-looper handler that carries the idle timer, both typing loops and the UI work posted
     * from the stream callbacks, so those run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Base of the storage key; once initViews has extended it, it keys every ChatDao row and
     * SessionDao session of this page.
     */
    private String pageType = "assisitant";
    /**
     * Last EventSource passed to onChunk; onDestroy cancels it so the stream ends with the page.
     */
    private EventSource source;
    private boolean isAnswering = false;
    private Dialog clearChatDialog;
    /**
     * Shown in the voice text box when recognition gives nothing; onMessageEvent treats it like an
     * empty box and clears it before appending real text.
     */
    private final String noContentStr = "未识别到内容";
    /**
     * Set by the stream's onClose and reset by each onChunk; the typing loop stores the reply only
     * once this is true and the queue is drained.
     */
    private boolean isClose = false;
    /**
     * Tracks the keyboard so onResume does not start the idle timer while the keyboard is up.
     */
    private boolean softIsShowing = false;
    /**
     * Chosen friend, set only for the ai_friend prompt; while null, ChatAdapter and getFromServer
     * get empty strings in its place.
     */
    private FriendBean cFriendBean;

    @Override
    protected String getPageId() {
        return "p_ai_chat";
    }

    @Override
    protected HashMap<String, String> getExtraParams() {
        // Extra fields sent with the analytics events of this page. It dereferences intentBean, so
        // it cannot run before onCreate has read the extra. is_vip is the flag turned into text by
        // string concatenation.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("prompt_id", intentBean.getPrompt_id());
        hashMap.put("is_vip", UserAccountManager.getInstance().isVip + "");
        return hashMap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read the extra before super.onCreate, since the base class may call getPageId or
        // getExtraParams during creation and getExtraParams dereferences intentBean. A null extra is
        // stopped in startActivity, but any other launch path that omits "bean" would fail here or
        // in getExtraParams.
        intentBean = (AssistantEntry.DataDTO.AssistantInfoDTO) getIntent().getSerializableExtra("bean");
        super.onCreate(savedInstanceState);
        // Registered here and cleared in onDestroy.
        AppState.setCurrentActivity(this);
        mContext = this;
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Keyboard up pauses the idle timer, or hides the voice panel's controls while that panel
        // is open; keyboard down reverses whichever was done.
        InputMethodUtils.attach(this, new InputMethodUtils.KeyboardListener() {
            @Override
            public void onKeyboardShown() {
                try {
                    // Events are ignored unless currentActivityName matches this class's full
                    // name. Any exception, such as binding being null after onDestroy, is caught
                    // and printed.
                    if (currentActivityName.equals("com.dalnora.pack.fragment.chat.ChatActivity")) {
                        //键盘弹起的时候不需要再计数，如果之前在计数，则需要暂停计数，键盘收起的时候要重新计数
                        softIsShowing = true;
                        scrollToBottom();
                        // While the voice panel is open, its record area and buttons are hidden so
                        // the keyboard does not cover them; otherwise the timer is cancelled.
                        if (binding.speakInclude.getRoot().getVisibility() == View.VISIBLE) {
                            binding.speakInclude.speakBoRl.setVisibility(View.GONE);
                            binding.speakInclude.soundBtLl.setVisibility(View.GONE);
                        } else {
                            cancelTimer();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onKeyboardHidden() {
                try {
                    if (currentActivityName.equals("com.dalnora.pack.fragment.chat.ChatActivity")) {
                        softIsShowing = false;
                        // With the panel open its controls come back; with it closed the timer is
                        // restarted instead.
                        if (binding.speakInclude.getRoot().getVisibility() == View.VISIBLE) {
                            binding.speakInclude.speakBoRl.setVisibility(View.VISIBLE);
                            binding.speakInclude.soundBtLl.setVisibility(View.VISIBLE);
                        } else {
                            startTimerIfNeeded();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        initViews();
        initDatas();
    }

    private void initDatas() {
        // Loads the stored rows for pageType, which initViews has already built.
        ChatDao dao = new ChatDao(mContext);
        ArrayList<ChatEntry> chatEntries = dao.getChatEntries(pageType);
        // An empty history is seeded with the entry's question and canned answer, and the answer
        // is typed out as if streamed.
        if (chatEntries.size() == 0) {
            insertSystemContent(intentBean.getQuestion(), intentBean.getAnswer());
        } else {
            mList.addAll(chatEntries);
            // Refreshes the rows just added, then jumps to the last one without animation.
            chatAdapter.notifyItemRangeChanged(0, mList.size());
            binding.chatRecyclerView.scrollToPosition(mList.size() - 1);
        }
    }

    /**
     * Must run before initDatas: it builds pageType, which keys every stored chat and session,
     * and it creates chatAdapter, which initDatas notifies.
     */
    private void initViews() {
        // Subscribes to ChatMessageEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        if (intentBean.getPrompt_id().equals("ai_friend")) {
            // The friend is read from the JSON list kept in SpUtils, at the saved position, or at
            // position 0 when none is saved.
            String friendsJson = SpUtils.getString("friends_list_json", "");
            Type type = new TypeToken<ArrayList<FriendBean>>() {
            }.getType();
            ArrayList<FriendBean> list = GsonUtils.getGson().fromJson(friendsJson, type);
            FriendBean friendBean = list.get(SpUtils.getInt("friends_list_position", 0));
            this.cFriendBean = friendBean;
            // Friend pages are titled "name（relationship）" and show the more menu; its third item
            // clears the chat in place of the clear icon.
            binding.titleTv.setText(friendBean.getNick_name() + "（" + friendBean.getRelationship() + "）");
            binding.topCleanIv.setVisibility(View.GONE);
            binding.topMoreIv.setVisibility(View.VISIBLE);
            // pageType starts as "assisitant", so a friend page gets a key like
            // "assisitantai_friend_<timeStamp>", giving each friend a separate history and
            // session. Other prompts get "assisitant" plus the prompt id.
            pageType += intentBean.getPrompt_id() + "_" + friendBean.getTimeStamp();
        } else {
            // Other pages are titled with the category and show the clear icon directly.
            binding.titleTv.setText(intentBean.getCategory());
            binding.topCleanIv.setVisibility(View.VISIBLE);
            binding.topMoreIv.setVisibility(View.GONE);
            pageType += intentBean.getPrompt_id();
        }
        binding.backIv.setOnClickListener(this);
        binding.inputSound.setOnClickListener(this);
        // Any touch on the cover frame restarts the idle timer; returning false leaves the event
        // unconsumed.
        binding.coverFrame.setOnTouchListener((v, event) -> {
            startTimerIfNeeded();
            return false;
        });
        // Hold-to-talk button. Every touch event pauses the timer. Without audio permission each
        // touch asks for it, and the permission handlers below restart the timer. With permission
        // the event goes to soundToTxt as type 1. Returning true keeps the move and release events
        // coming.
        binding.inputBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                cancelTimer();
                if (SpeechHelper.hasMissingPermissions(mContext)) {
                    SpeechHelper.requestAudioPermission(ChatActivity.this);
                } else {
                    soundToTxt(event, 1);
                }
                return true;
            }
        });
        binding.inputSend.setOnClickListener(this);
        // With no item animator, the many notifyItemChanged calls while a reply is typed out
        // redraw the row in place without change animations.
        binding.chatRecyclerView.setItemAnimator(null);
        chatManager = new LinearLayoutManager(mContext);
        chatManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.chatRecyclerView.setLayoutManager(chatManager);
        // The adapter shares mList; friend gender and file path are empty strings on pages without
        // a friend.
        chatAdapter = new ChatAdapter(mContext, mList, intentBean.getImag(), pageId, intentBean.getPrompt_id(), cFriendBean == null ? "" : cFriendBean.getGender(), cFriendBean == null ? "" : cFriendBean.getFilePath());
        // Tapping a row hides the keyboard and restarts the timer.
        chatAdapter.setOnItemClickListener(new ChatAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ChatEntry data) {
                InputMethodUtils.hideSoftInput(mContext, binding.getRoot());
                startTimerIfNeeded();
            }
        });
        // A true flag from the adapter restarts the timer; false cancels it.
        chatAdapter.setOnClickCallBack(new ChatAdapter.ClickCallBack() {
            @Override
            public void onItemClick(boolean isPlay) {
                if (isPlay) {
                    startTimerIfNeeded();
                } else {
                    cancelTimer();
                }
            }
        });
        binding.chatRecyclerView.setAdapter(chatAdapter);
        binding.speakInclude.getRoot().setOnClickListener(this);
        binding.speakInclude.soundBtCancel.setOnClickListener(this);
        binding.speakInclude.soundBtSend.setOnClickListener(this);
        // Record icon inside the open voice panel. Touches go to soundToTxt as type 2; unlike the
        // hold-to-talk button, it does not cancel the timer.
        binding.speakInclude.speakRlSoundIv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (SpeechHelper.hasMissingPermissions(mContext)) {
                    SpeechHelper.requestAudioPermission(ChatActivity.this);
                } else {
                    soundToTxt(event, 2);
                }
                return true;
            }
        });
        binding.topCleanIv.setOnClickListener(this);
        binding.topMoreIv.setOnClickListener(this);
        // Shows the send button only while the field has text, and widens the field's end margin
        // from x30 to x68 to make room for it.
        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(binding.inputEdit.getText().toString())) {
                    binding.inputSend.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.inputEdit.getLayoutParams();
                    params.setMarginEnd(mContext.getResources().getDimensionPixelOffset(R.dimen.x30));
                    binding.inputEdit.setLayoutParams(params);

                } else {
                    binding.inputSend.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.inputEdit.getLayoutParams();
                    params.setMarginEnd(mContext.getResources().getDimensionPixelOffset(R.dimen.x68));
                    binding.inputEdit.setLayoutParams(params);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A tap on the root view hides the keyboard.
        binding.getRoot().setOnClickListener(v -> {
            InputMethodUtils.hideSoftInput(mContext, binding.getRoot());
        });
    }

    /**
     * Type 1 is the bottom hold-to-talk button, type 2 the record icon in the open panel. On
     * press, type 1 opens the panel in recording mode and clears earlier text. Type 2 resumes the
     * recording animation if it has played before (progress above 0) and starts it otherwise. On
     * release only type 2 changes the views. Every event, moves included, is then passed to
     * SpeechHelper.handleVoiceTouch. onMessageEvent with code 1 later fills the panel's text box.
     */
    private void soundToTxt(MotionEvent event, int type) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (type == 1) {
                binding.speakInclude.getRoot().setVisibility(View.VISIBLE);
                binding.speakInclude.speakRecordRl.setVisibility(View.VISIBLE);
                binding.speakInclude.speakRecordTxtRl.setVisibility(View.GONE);
                binding.speakInclude.speakTv.setVisibility(View.GONE);
                binding.speakInclude.speakEt.setText("");
            } else {
                if (binding.speakInclude.speakRecordTxtIv.getProgress() > 0) {
                    binding.speakInclude.speakRecordTxtIv.resumeAnimation();
                } else {
                    binding.speakInclude.speakRecordTxtIv.playAnimation();
                }
                binding.speakInclude.speakRlSoundIv.setImageResource(R.drawable.sound_record_s);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (type == 2) {
                binding.speakInclude.speakRlSoundIv.setImageResource(R.drawable.sound_record_d);
                binding.speakInclude.speakRecordTxtIv.pauseAnimation();
            }
        }
        // 处理触摸事件
        SpeechHelper.handleVoiceTouch(event);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the source stops further stream events. With binding set to null, posted
        // runnables and callbacks that check it return early once the page is gone.
        super.onDestroy();
        if (source != null) {
            source.cancel();
        }
        binding = null;
        AppState.setCurrentActivity(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * A null entry is reported as a b_report_error event naming this page, and no screen is
     * opened.
     */
    public static void startActivity(Context mContext, AssistantEntry.DataDTO.AssistantInfoDTO intentBean) {
        if (intentBean == null) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("error_page", ChatActivity.class.getSimpleName());
            AnalyticsTracker.reportEvent("b_report_error", hashMap);
            return;
        }
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("bean", intentBean);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view.
        int i = v.getId();
        if (i == R.id.back_iv) {
            finish();
        } else if (i == R.id.input_send) {
            // The timer restarts even if the send is refused. Empty text shows a toast. During an
            // answer the text stays in the field and a wait toast is shown. Otherwise the field is
            // cleared and the text goes to insertContent.
            startTimerIfNeeded();
            String content = binding.inputEdit.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast(mContext, "请输入内容", 0);
            } else {
                InputMethodUtils.hideSoftInput(mContext, binding.inputEdit);
                if (isAnswering) {
                    ToastUtil.showToast(mContext, "我正在思考如何回答您的问题，请稍等～", 0);
                    return;
                }
                binding.inputEdit.setText("");
                insertContent(content);
            }
        } else if (i == R.id.input_sound) {
            startTimerIfNeeded();
            // The tag holds the input mode. Tag "text" switches to hold-to-talk and sets tag
            // "sound". Any other tag, none included, switches to typing and sets tag "text".
            if ("text".equals(v.getTag())) {
                binding.inputSound.setImageResource(R.drawable.chat_bo_text);
                binding.inputEdit.setVisibility(View.GONE);
                binding.inputBtn.setVisibility(View.VISIBLE);
                InputMethodUtils.hideSoftInput(mContext, binding.inputEdit);
                v.setTag("sound");
            } else {
                binding.inputSound.setImageResource(R.drawable.chat_bo_sound);
                binding.inputEdit.setVisibility(View.VISIBLE);
                binding.inputBtn.setVisibility(View.GONE);
                v.setTag("text");
            }
        } else if (i == R.id.speak_include) {
            // A tap on the panel background hides the keyboard.
            InputMethodUtils.hideSoftInput(mContext, binding.speakInclude.getRoot());
        } else if (i == R.id.sound_bt_cancel) {
            // Closing the panel keeps its text; the next press of the hold-to-talk button clears
            // it.
            binding.speakInclude.getRoot().setVisibility(View.GONE);
            startTimerIfNeeded();
        } else if (i == R.id.sound_bt_send) {
            startTimerIfNeeded();
            // Sends the recognised text from the panel as a normal user message through
            // insertContent.
            String speakTxt = binding.speakInclude.speakEt.getText().toString();
            if (TextUtils.isEmpty(speakTxt)) {
                ToastUtil.showToast(mContext, "不能发送空白消息", 0);
            } else {
                binding.speakInclude.getRoot().setVisibility(View.GONE);
                insertContent(speakTxt);
            }
        } else if (i == R.id.top_clean_iv) {
            clickClean(v);
        } else if (i == R.id.top_more_iv) {
            // Shown only on friend pages. The first item starts FriendsActivity with the arguments
            // 1 and "female" as they stand, the second opens the friends list and the third clears
            // the chat.
            cancelTimer();
            CommonDialogs.showChatMoreMenu(mContext, v, new CommonDialogs.MoreActionListener() {
                @Override
                public void onFirst() {
                    AnalyticsTracker.reportEvent("u_click_new_create", null);
                    FriendsActivity.startActivity(ChatActivity.this, intentBean, 1, "female");
                }

                @Override
                public void onSecond() {
                    AnalyticsTracker.reportEvent("u_click_replace", null);
                    FriendsListActivity.startActivity(mContext, intentBean);
                }

                @Override
                public void onThird() {
                    clickClean(v);
                }
            });
        }
    }

    /**
     * Pauses the timer, ignores fast repeat clicks on the same view id and refuses while an answer
     * is running. On confirm, the rows leave the screen, and the stored chats and the saved
     * session id for pageType are deleted, so the next message starts without a session. Either
     * dialog button restarts the timer.
     */
    private void clickClean(View v) {
        cancelTimer();
        if (FastClickChecker.isFastClick(v.getId()))
            return;
        if (isAnswering) {
            ToastUtil.showToast(mContext, "我正在思考如何回答您的问题，请稍等～", 0);
            return;
        }
        clearChatDialog = CommonDialogs.showClearChatDialog(mContext, new CommonDialogs.ConfirmCallback() {
            @Override
            public void onSure() {
                // The range is read while mList.size() is still the number of rows being removed.
                chatAdapter.notifyItemRangeRemoved(0, mList.size());
                mList.removeAll(mList);
                new ChatDao(mContext).deleteChatsByPage(pageType);
                new SessionDao(mContext).deleteSession(pageType);
                startTimerIfNeeded();
            }

            @Override
            public void onCancel() {
                startTimerIfNeeded();
            }
        });
    }

    /**
     * Runs on the main thread. Code 1 carries recognised speech, and the panel switches from
     * recording view to text view. An empty result shows noContentStr only when the box is empty
     * or already holds it. Otherwise the placeholder is dropped and the value appended, so results
     * join up. Example: box "hello" with value "" fails the first test, so "" is appended and
     * "hello" stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatMessageEvent messageEvent) {
        if (messageEvent.messageCode == 1) {
            AnalyticsTracker.reportEvent("u_voice_input_num", getExtraParams());
            binding.speakInclude.speakRecordRl.setVisibility(View.GONE);
            binding.speakInclude.speakRecordTxtRl.setVisibility(View.VISIBLE);
            binding.speakInclude.speakTv.setVisibility(View.VISIBLE);
            String originTxt = binding.speakInclude.speakEt.getText().toString();
            if (TextUtils.isEmpty(messageEvent.value) && (TextUtils.isEmpty(originTxt) || noContentStr.equals(originTxt))) {
                binding.speakInclude.speakEt.setText(noContentStr);
            } else {
                if (noContentStr.equals(binding.speakInclude.speakEt.getText().toString())) {
                    binding.speakInclude.speakEt.setText("");
                }
                binding.speakInclude.speakEt.append(messageEvent.value);
            }
        }
    }

    /**
     * Fires after the idle delay and sends the proactive request only while the page still has a
     * context and a binding.
     */
    private final Runnable idleTimerRunnable = new Runnable() {
        @Override
        public void run() {
            if (mContext != null && binding != null) {
                timingSendMessage();
            }
        }
    };

    /**
     * Seeds an empty history. The question is stored as a user row (type 1) and the answer as an
     * AI row (type 0) at once, but the answer is shown by typing it out after 1 s while
     * SpeechHelper speaks it. Its characters go into chunkList, the same queue the stream uses, so
     * the queue must be empty and subPosition 0 here, as onChatClose leaves them.
     */
    public void insertSystemContent(String question, String answer) {
        if (isAnswering) {
            ToastUtil.showToast(mContext, "我正在思考如何回答您的问题，请稍等～", 0);
            return;
        }
        ChatDao chatDao = new ChatDao(mContext);
        ChatEntry chatEntry = new ChatEntry();
        chatEntry.setContent(question);
        chatEntry.setType(1);
        // insertChat's returned row id is narrowed to int and kept on the entry.
        chatEntry.setId((int) chatDao.insertChat(chatEntry, pageType));
        mList.add(chatEntry);
        chatAdapter.notifyItemInserted(mList.size() - 1);
        if (mList.size() - 2 >= 0) {
            chatAdapter.notifyItemChanged(mList.size() - 2);
        }
        binding.chatRecyclerView.smoothScrollToPosition(mList.size() - 1);
        insertAIReturnWaiting(false);
        // p is the index of the placeholder row that insertAIReturnWaiting has just added.
        final int p = mList.size() - 1;
        // One chunk per char. A 5-char answer becomes 5 chunks, shown at 1.0, 1.1, 1.2, 1.3 and
        // 1.4 s. A character outside the BMP takes two chunks, and appending both rebuilds it.
        for (int i = 0; i < answer.length(); i++) {
            chunkList.add(String.valueOf(answer.charAt(i)));
        }
        ChatEntry aiEntry = new ChatEntry();
        aiEntry.setContent(answer);
        aiEntry.setType(0);
        // isGptActive 0 marks this answer as not started by the idle timer.
        aiEntry.setIsGptActive(0);
        // The on-screen placeholder takes the stored answer's id, and is filled with its text.
        mList.get(p).setId((int) chatDao.insertChat(aiEntry, pageType));
        AnalyticsTracker.reportEvent("u_show_assistant_cache", getExtraParams());
        SpeechHelper.speak(answer, null);
        handler.postDelayed(() -> appendFirstMessage(p), 1000);
    }

    /**
     * Adds the "thinking" placeholder and sets isAnswering, which blocks every other send path
     * until a completion, failure or close handler clears it. Editing is turned off on every row
     * while the answer is in progress.
     */
    private void insertAIReturnWaiting(boolean isUserTimeChat) {
        isAnswering = true;
        ChatEntry aiEntry = new ChatEntry();
        aiEntry.setContent("正在思考中……");
        aiEntry.setShowSound(true);
        // isGptActive 1 marks a reply the idle timer asked for; startTimerIfNeeded stops re-arming
        // once the list ends with two of these.
        aiEntry.setIsGptActive(isUserTimeChat ? 1 : 0);
        aiEntry.setType(0);
        mList.add(aiEntry);
        chatAdapter.notifyItemInserted(mList.size() - 1);
        if (mList.size() - 2 > 0) {
            chatAdapter.notifyItemChanged(mList.size() - 2);
        }
        binding.chatRecyclerView.smoothScrollToPosition(mList.size() - 1);
        // Rows in edit mode are closed and redrawn, and canEdit is cleared on all rows. The
        // completion paths and onChatClose set canEdit again.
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
     * Every user send comes here. The user row is stored and shown first.
     */
    public void insertContent(String content) {
        if (isAnswering) {
            ToastUtil.showToast(mContext, "我正在思考如何回答您的问题，请稍等～", 0);
            return;
        }
        ChatDao chatDao = new ChatDao(mContext);
        ChatEntry chatEntry = new ChatEntry();
        chatEntry.setContent(content);
        chatEntry.setType(1);
        chatEntry.setId((int) chatDao.insertChat(chatEntry, pageType));
        mList.add(chatEntry);
        chatAdapter.notifyItemInserted(mList.size() - 1);
        if (mList.size() - 2 >= 0) {
            chatAdapter.notifyItemChanged(mList.size() - 2);
        }
        binding.chatRecyclerView.smoothScrollToPosition(mList.size() - 1);
        // Text of more than 400 characters is not sent. For example, 401 characters: the row gets
        // a notice flag that is saved with it, a placeholder is added, and the placeholder is
        // filled with a fixed message and completed, which clears isAnswering.
        if (content.length() > 400) {
            mList.get(mList.size() - 1).setShowNotice(1);
            chatAdapter.notifyItemChanged(mList.size() - 1);
            chatDao.updateChat(mList.get(mList.size() - 1), pageType);
            insertAIReturnWaiting(false);
            insertAIReturn("输入文本过长，请重新输入", mList.size() - 1, true);
            return;
        }
        insertAIReturnWaiting(false);
        // The server gets the text as a one-item list with an empty event type.
        ArrayList<String> list = new ArrayList<>();
        list.add(content);
        AnalyticsTracker.reportEvent("u_home_assistant_num", getExtraParams());
        getFromServer(list, "");
    }

    /**
     * Makes the streamed reply permanent: it saves the session id for follow-up turns, stores the
     * AI row, turns editing back on, and clears isAnswering.
     */
    private void aIReturnCompleted(AIChatBean chatBean, int p) {
        // Saved only when non-empty, so a reply without a session id keeps the one already stored.
        if (!TextUtils.isEmpty(chatBean.getSession_id())) {
            new SessionDao(mContext).saveSession(chatBean.getSession_id(), pageType);
        }
        ChatDao chatDao = new ChatDao(mContext);
        ChatEntry aiEntry = mList.get(p);
        // The AI row is stored only now, holding the full typed-out text.
        aiEntry.setId((int) chatDao.insertChat(aiEntry, pageType));
        aiEntry.setCanEdit(true);
        aiEntry.setShowSound(false);
        chatAdapter.notifyItemChanged(p);
        isAnswering = false;
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setCanEdit(true);
        }
    }

    /**
     * Used when the server ends the stream with a completion event. The last row's text is
     * replaced by the server message and stored under its new id.
     */
    private void replaceAIReturn(AIChatBean chatBean) {
        // Takes the last row to be this request's placeholder.
        int  p = mList.size() - 1;
        ChatEntry aiEntry = mList.get(p);
        aiEntry.setContent(chatBean.getMsg());
        aiEntry.setShowSound(false);
        chatAdapter.notifyItemChanged(p);
        ChatDao chatDao = new ChatDao(mContext);
        aiEntry.setId((int) chatDao.insertChat(aiEntry, pageType));
    }

    /**
     * Appends text to row p; the first piece replaces the placeholder. With isCompleted true it
     * also stores the row, turns editing back on and clears isAnswering. Callers that pass false
     * leave this to aIReturnCompleted or onChatClose.
     */
    private void insertAIReturn(String text, int p, boolean isCompleted) {
        if (binding == null) {
            return;
        }
        ChatEntry aiEntry = mList.get(p);
        String content = aiEntry.getContent();
        // The comparison has to match the exact string set in insertAIReturnWaiting. If that string
        // changes, the placeholder text would be kept in front of the answer.
        if (aiEntry.getContent().equals("正在思考中……")) {
            content = text;
        } else {
            content += text;
        }
        aiEntry.setContent(content);
        chatAdapter.notifyItemChanged(p);
        // A large negative offset puts the row's start far above the top, so the view settles at
        // its bottom and the newest text stays visible as the row grows.
        chatManager.scrollToPositionWithOffset(p, -10000);
        if (isCompleted) {
            ChatDao chatDao = new ChatDao(mContext);
            aiEntry.setId((int) chatDao.insertChat(aiEntry, pageType));
            aiEntry.setCanEdit(true);
            aiEntry.setShowSound(false);
            chatAdapter.notifyItemChanged(p);
            isAnswering = false;
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setCanEdit(true);
            }
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();
    }

    public void scrollToBottom() {
        if (binding != null && mList != null && mList.size() > 0) {
            // The 10 ms delay lets the layout adjust to the keyboard before scrolling.
            handler.postDelayed(() -> binding.chatRecyclerView.smoothScrollToPosition(mList.size() - 1), 10);
        }
    }

    private int subPosition = 0;// 下一个要显示的片段在 chunkList 中的位置
    /**
     * True while a typing loop is scheduled; onChunk starts a loop only while this is false, so
     * one loop runs at a time.
     */
    private boolean isStartReceiveMessage = false;
    /**
     * Set by handleComplete to stop the typing loop at its next tick; the next onChunk resets it.
     */
    private boolean exceptionBreak = false;
    /**
     * Queue of text pieces to type out, either stream chunks or single characters of a canned
     * answer. It is read from subPosition and emptied by onChatClose.
     */
    private ArrayList<String> chunkList = new ArrayList<String>();

    /**
     * Drains chunkList one chunk every 100 ms, however fast chunks arrive. The reply is only
     * finalised when the queue is empty and the stream has also closed. If the queue empties
     * first, the loop stops; the next onChunk starts it again, or onClose finalises the reply.
     */
    private void appendMessage(AIChatBean chatBean, int p) {
        if (binding == null) {
            return;
        }
        // Runs only with an unread chunk waiting: onChunk queues one before starting the loop, and
        // the tick below checks before calling again.
        String text = chunkList.get(subPosition);
        subPosition++;
        insertAIReturn(text, p, false);
        handler.postDelayed(() -> {
            if (exceptionBreak) {
                isStartReceiveMessage = false;
                return;
            }
            if (subPosition >= chunkList.size()) {
                isStartReceiveMessage = false;
                // Drained and closed, so the reply is stored, the shared state reset and the timer
                // restarted.
                if (isClose) {
                    aIReturnCompleted(chatBean, p);
                    onChatClose();
                    startTimerIfNeeded();
                }
                return;
            }
            appendMessage(chatBean, p);
        }, 100);
    }

    /**
     * Resets the shared reply state. It clears isAnswering, re-enables editing, empties the queue
     * and rewinds subPosition, so the next reply starts at chunk 0.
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
     * Typing loop for the canned answer. The whole answer is queued up front, so it needs no
     * stream close and ends after the last character. The row was already stored, so the end only
     * resets state and re-enables that row.
     */
    private void appendFirstMessage(int p) {
        if (binding == null) return;
        String text = chunkList.get(subPosition);
        subPosition++;
        insertAIReturn(text, p, false);
        if (subPosition >= chunkList.size()) {
            onChatClose();
            mList.get(p).setCanEdit(true);
            mList.get(p).setShowSound(false);
            chatAdapter.notifyItemChanged(p);
            startTimerIfNeeded();
            return;
        }
        handler.postDelayed(() -> appendFirstMessage(p), 100);
    }


    /**
     * Opens the stream that answers the placeholder at the end of mList. lastIndex is fixed now,
     * so every callback writes into that row. list is null with event type "1" for the idle-timer
     * request, and holds the user text with "" for a normal send. The stored session id for
     * pageType carries on the conversation, and the friend, if any, is sent as JSON.
     */
    private void getFromServer(ArrayList<String> list, String event_type) {
        int lastIndex = mList.size() - 1;
        String session_id = new SessionDao(mContext).getSessionId(pageType);
        String friend = cFriendBean != null ? GsonUtils.toJson(cFriendBean) : "";
        SseUtils.startDialogue(list, session_id, intentBean.getPrompt_id(), intentBean.getCategory(), "assistant", event_type, friend, new SseUtils.SseCallback() {
            // Most recent chunk; onClose passes it to aIReturnCompleted for its session id.
            private AIChatBean lastChunk;

            @Override
            public void onChunk(AIChatBean chatBean, EventSource source) {
                if (binding == null) {
                    return;
                }
                // Each chunk resets the close and break flags and is queued. A typing loop is
                // posted to the handler only when none is running.
                isClose = false;
                exceptionBreak = false;
                ChatActivity.this.source = source;
                lastChunk = chatBean;
                chunkList.add(chatBean.getMsg());
                if (!isStartReceiveMessage) {
                    isStartReceiveMessage = true;
                    handler.post(() -> appendChunk(chatBean, lastIndex));
                }
            }

            private void appendChunk(AIChatBean chatBean, int lastIndex) {
                appendMessage(chatBean, lastIndex);
            }

            // A drain loop that ran out of chunks before the close has stopped, so the reply is
            // finalised here.
            @Override
            public void onClose() {
                isClose = true;
                handler.post(() -> {
                    // A non-empty queue is required. A stream that closed with nothing queued, or
                    // whose queue handleComplete has emptied, is not stored here.
                    if (binding != null && !isStartReceiveMessage && !chunkList.isEmpty()) {
                        aIReturnCompleted(lastChunk, lastIndex);
                        onChatClose();
                        startTimerIfNeeded();
                    }
                });
            }

            // A failed stream ends as a closed one does, keeping what arrived. With no chunk
            // arrived, the placeholder row is taken away.
            @Override
            public void onFailure() {
                onClose();
                handler.post(() -> {
                    // Runs after the runnable posted by onClose. If that runnable stored the
                    // reply, isAnswering is already false and this one does nothing.
                    if (binding != null && isAnswering && chunkList.isEmpty()) {
                        mList.remove(lastIndex);
                        chatAdapter.notifyItemRemoved(lastIndex);
                        onChatClose();
                    }
                });
            }

            @Override
            public void onStreamEnd(AIChatBean chatBean) {

            }

            @Override
            public void onComplete(AIChatBean chatBean) {
                // The server ended the reply with a final message, which is handled on the main
                // thread.
                if (binding == null) {
                    return;
                }
                handler.post(() -> handleComplete(chatBean));
            }

            private void handleComplete(AIChatBean chatBean) {
                // Stops the typing loop at its next tick. Then it flags the row before the last
                // with a notice, saves the flag, puts the server message into the last row and
                // resets the reply state.
                exceptionBreak = true;
                if (mList.size() >= 2) {
                    mList.get(mList.size() - 2).setShowNotice(1);
                    chatAdapter.notifyItemChanged(mList.size() - 2);
                    new ChatDao(mContext).updateChat(mList.get(mList.size() - 2), pageType);
                }
                replaceAIReturn(chatBean);
                onChatClose();
            }

            @Override
            public void onLoginRequired() {
                // Opens the login screen through WxLoginActivity on the main thread and resets the
                // reply state.
                handler.post(() -> handleLoginRequired());
            }

            private void handleLoginRequired() {
                WxLoginActivity.startWxLogin(mContext, false);
                onChatClose();
            }

            @Override
            public void onBalanceEmpty() {
                if (binding == null) {
                    return;
                }
                handler.post(() -> handleBalanceEmpty());
            }

            // Shows the VIP dialog, flags and saves the row before the last, then fills and
            // completes the last row with a fixed message.
            private void handleBalanceEmpty() {
                CommonDialogs.showNeedVipDialog(mContext, pageId, intentBean.getPrompt_id());
                if (mList.size() >= 2) {
                    mList.get(mList.size() - 2).setShowNotice(1);
                    chatAdapter.notifyItemChanged(mList.size() - 2);
                    new ChatDao(mContext).updateChat(mList.get(mList.size() - 2), pageType);
                }
                insertAIReturn("免费次数已用完，请开通会员", mList.size() - 1, true);
                onChatClose();
            }


        });
    }

    /**
     * Re-arms the idle timer for activeChatTime seconds; for example 30 gives 30 * 1000L = 30000
     * ms, with long arithmetic. When the last two rows are both idle-timer replies (type 0,
     * isGptActive 1), nothing is scheduled. Otherwise any pending run is removed first, so one at
     * most is queued.
     */
    private void startTimerIfNeeded() {
        boolean needStart = true;
        if (mList != null && mList.size() >= 2) {
            ChatEntry lastEntry = mList.get(mList.size() - 1);
            ChatEntry lastEntry2 = mList.get(mList.size() - 2);
            if (lastEntry.getType() == 0 && lastEntry2.getType() == 0 && lastEntry.getIsGptActive() == 1 && lastEntry2.getIsGptActive() == 1) {
                //最后两条都是AI主动发起的消息，不需要再重新计时
                needStart = false;
            }
        }
        if (!needStart)
            return;
        cancelTimer();
        LogUtils.d(TAG, "startTimerIfNeeded: 重新开始计时");
        handler.postDelayed(idleTimerRunnable, UserAccountManager.getInstance().activeChatTime * 1000L);
    }

    private void cancelTimer() {
        LogUtils.d(TAG, "startTimerIfNeeded: 取消计时");
        // Removes a pending idle run, if any; nothing happens when none is queued.
        handler.removeCallbacks(idleTimerRunnable);
    }

    /**
     * Skipped while a reply runs. No user row is added, the placeholder is marked as an idle-timer
     * reply, and the request carries no text.
     */
    private void timingSendMessage() {
        if (isAnswering) {
            return;
        }
        insertAIReturnWaiting(true);
        AnalyticsTracker.reportEvent("u_home_assistant_return_num", getExtraParams());
        getFromServer(null, "1");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the idle timer from firing while the page is in the background.
        cancelTimer();
        Log.e(TAG, "onPause: ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the timer only when the voice panel is closed, the clear dialog is not showing
        // and the keyboard is down, the states in which the other handlers keep it paused.
        if (binding.speakInclude.getRoot().getVisibility() == View.GONE && (clearChatDialog == null || !clearChatDialog.isShowing()) && !softIsShowing) {
            startTimerIfNeeded();
        }
        Log.e(TAG, "onResume: ");
    }

    @OnMPermissionDenied(SpeechHelper.AUDIO_REQUEST_CODE)
    public void OnMPermissionDenied() {
        // Each permission outcome restarts the timer that the hold-to-talk touch paused.
        startTimerIfNeeded();
    }

    @OnMPermissionGranted(SpeechHelper.AUDIO_REQUEST_CODE)
    public void OnMPermissionGranted() {
        startTimerIfNeeded();
    }

    @OnMPermissionNeverAskAgain(SpeechHelper.AUDIO_REQUEST_CODE)
    public void OnMPermissionNeverAskAgain() {
        startTimerIfNeeded();
        ToastUtil.showToast(mContext, "该权限已被永久拒绝，可在设置页面重新开启", 0);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the audio request is passed on to MPermission. That call
        // dispatches to the annotated handlers above, and each of them restarts the idle timer.
        if (requestCode == SpeechHelper.AUDIO_REQUEST_CODE) {
            //回调到这里表示语音权限的状态发生改变
            MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }
}
