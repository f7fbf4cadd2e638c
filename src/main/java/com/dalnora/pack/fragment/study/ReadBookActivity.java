/*
 * Shows an AI-written text about one book and can read it aloud. On create it saves a study record
 * and opens a streaming chat request. Each streamed chunk is queued on the main thread and
 * appended to the text view about every 100 ms, while a complete answer replaces the typed text
 * and stops the typing loop. The play button starts speech of the shown text, or pauses and
 * resumes it, with playState following the speaker's callbacks.
 */
package com.dalnora.pack.fragment.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.dalnora.WxLoginActivity;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.databinding.ActivityReadBookBinding;
import com.dalnora.pack.fragment.chat.AIChatBean;
import com.dalnora.pack.fragment.member.MemberActivity;
import com.dalnora.pack.utils.AiCourseHelper;
import com.dalnora.pack.utils.SpeechHelper;
import com.g.is.NetworkUtils;
import com.hshs.wst.R;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

import java.net.URLEncoder;
import java.util.ArrayList;

public class ReadBookActivity extends AppBaseActivity implements View.OnClickListener {
    private String bookName;
    private ActivityReadBookBinding binding;
    private Context context;
    /**
     * Taken from the intent. study_key and study_type may be missing when the screen is opened
     * directly, and requestAiStream supplies defaults for the request.
     */
    private String studyKey, studyType, studyUrl;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Follows the loading view through setLoading. onFailure and resetStreaming clear it without
     * touching any view.
     */
    private boolean loading = false;
    /**
     * Set when the stream closes. While typing is still running, it tells hasNoPendingChunks to
     * reset once the last chunk is shown. Every new chunk clears it again.
     */
    private boolean streamFinished = false;
    private boolean typing = false; // 是否正在打字
    private boolean answerReceived = false; // 是否已收到完整answer，用于停止typing并直接显示
    /**
     * Queue of streamed text. chunkIndex is the next chunk to type, so every chunk before it is
     * already on screen.
     */
    private ArrayList<String> textChunks = new ArrayList<>();
    private int chunkIndex = 0;
    private int playState = 0; // 0-未播放|1-播放|2-暂停|3-播放完毕
    /**
     * Latest stream handle from onChunk, cancelled in onDestroy; it stays null if no chunk ever
     * arrives.
     */
    private okhttp3.sse.EventSource pendingCall;

    public static void start(Context context, String bookName, String key, String url, String type) {
        Intent intent = new Intent(context, ReadBookActivity.class);
        intent.putExtra("bookName", bookName);
        intent.putExtra("study_key", key);
        intent.putExtra("study_url", url);
        intent.putExtra("study_type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivityReadBookBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readIntentExtras();
        requestAiStream();
    }

    private void readIntentExtras() {
        bookName = getIntent().getStringExtra("bookName");
        studyKey = getIntent().getStringExtra("study_key");
        studyType = getIntent().getStringExtra("study_type");
        studyUrl = getIntent().getStringExtra("study_url");
        binding.backIv.setOnClickListener(this);
        binding.titleTv.setText(bookName);
        binding.playIv.setOnClickListener(this);
    }

    private void requestAiStream() {
        // Without network nothing is requested and the loading view is not shown.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }
        setLoading(true);
        ArrayList<String> prompt = new ArrayList<>();
        prompt.add("书名：" + bookName);
        String curKey = "";
        // With no key given, the URL-encoded book name is used; for example, a space in the name
        // becomes a plus sign. If encoding throws, the key stays empty.
        if (TextUtils.isEmpty(studyKey)) {
            /*直接进来没有传，这里将bookName转为key传给AI聊天接口*/
            try {
                curKey = URLEncoder.encode(bookName, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            curKey = studyKey;
        }
        // The chat request falls back to book as its type, while the saved record receives
        // studyType exactly as it came from the intent.
        String curType = TextUtils.isEmpty(studyType) ? "book" : studyType;
        StudyRecordUtils.saveRecord(bookName, studyUrl, 1, curKey, "", 0, studyType);
        AiCourseHelper.startChat(prompt, "", StudyConfig.BOOK_PROMPT, "", "study", "", "", bookName, curType, curKey, studyUrl, new AiCourseHelper.AiCourseCallback() {
            @Override
            public void onChunk(AIChatBean bean, okhttp3.sse.EventSource call) {
                if (binding == null) {
                    return;
                }
                pendingCall = call;
                // The chunks and their flags are kept on the main thread, where they are typed out.
                handler.post(() -> {
                    // Each chunk means the stream is still running, so both end flags are cleared.
                    // Only the first chunk after an idle period starts the typing loop; later
                    // chunks just join the queue.
                    streamFinished = false;
                    answerReceived = false;
                    textChunks.add(bean.getMsg());
                    if (!typing) {
                        typing = true; // 立即将typing置为true
                        startTyping();
                    }
                });
            }

            @Override
            public void onStreamEnd(AIChatBean bean) {

            }

            @Override
            public void onComplete(AIChatBean bean) {
                if (binding == null) {
                    return;
                }
                // The full answer is shown on the main thread, and answerReceived makes the typing
                // loop stop at its next tick.
                handler.post(() -> showAnswer(bean));
            }

            @Override
            public void onClose() {
                /*后端流式接口的结束*/
                // Set on the main thread, after the chunks queued before it. If typing is idle
                // when the stream ends, this clears the state now; otherwise hasNoPendingChunks
                // does it after the last chunk.
                handler.post(() -> {
                    streamFinished = true;
                    resetIfIdle();
                });
            }

            @Override
            public void onFailure() {
                /*请求结束*/
                loading = false;
            }

            @Override
            public void onLoginRequired() {
                handler.post(() -> launchLogin());
                // Posted too, so the chunks are cleared on the main thread that types them.
                handler.post(() -> resetStreaming());
            }

            @Override
            public void onBalanceEmpty() {
                // When the balance is empty, the membership screen opens and this screen finishes.
                if (binding == null) {
                    return;
                }
                handler.post(() -> openMembership());
            }

            private void launchLogin() {
                WxLoginActivity.startWxLogin(context, false);
            }

            private void showAnswer(AIChatBean bean) {
                answerReceived = true;
                // Replaces whatever has been typed so far with the whole message.
                binding.contentTv.setText(bean.getMsg());
                binding.loadingView.setVisibility(View.GONE);
                resetStreaming();
            }

            private void startTyping() {
                binding.loadingView.setVisibility(View.GONE);
                typeNextChunk();
            }

            // If typing is still running, the loop itself resets when it runs out of chunks.
            private void resetIfIdle() {
                if (!typing) {
                    hasNoPendingChunks();
                }
            }

            private void openMembership() {
                binding.loadingView.setVisibility(View.GONE);
                resetStreaming();
                MemberActivity.startActivity(context, "p_study_book", "", 0);
                finish();
            }
        });
    }

    private void hideLoading() {
        setLoading(false);
    }

    private void resetStreaming() {
        /*结束流式输出，隐藏加载中效果*/
        if (binding == null) {
            return;
        }
        loading = false;
        // Hiding is posted again, so it runs after the current main-thread task. The chunk queue
        // is emptied and restarted at 0, so chunks arriving later are typed as new text appended
        // to the view.
        handler.post(() -> hideLoading());
        textChunks.clear();
        chunkIndex = 0;
    }

    private void continueTyping() {
        // A full answer has already replaced the text, so typing stops without appending any
        // further chunks.
        if (answerReceived) {
            typing = false;
            return;
        }
        if (hasNoPendingChunks()) {
            return;
        }
        typeNextChunk();
    }

    private boolean hasNoPendingChunks() {
        // True when every queued chunk has been typed. It also marks typing as stopped and, if the
        // stream has already closed, clears the stream state; callers rely on these side effects.
        if (chunkIndex >= textChunks.size()) {
            typing = false;
            if (streamFinished) {
                resetStreaming();
            }
            return true;
        }
        return false;
    }

    private void setLoading(boolean b) {
        loading = b;
        if (b) {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.playIv.setVisibility(View.GONE);
        } else {
            binding.loadingView.setVisibility(View.GONE);
            binding.playIv.setVisibility(View.VISIBLE);
        }
    }

    private void typeNextChunk() {
        if (binding == null) {
            return;
        }
        // Expects chunkIndex to be below textChunks.size(): startTyping runs only right after a
        // chunk is added, and continueTyping checks first. Example: three queued chunks are
        // appended about 100 ms apart, and then the next check finds none left.
        String chunk = textChunks.get(chunkIndex);
        chunkIndex++;
        binding.contentTv.append(chunk);
        // Scrolls down so the newest text stays in view.
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
        handler.postDelayed(() -> continueTyping(), 100);
    }

    @Override
    protected String getPageId() {
        return "p_read_book";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.book_play_iv:
                // While speech is active the button only toggles: playState 1 pauses, 2 resumes,
                // and any other state does nothing.
                if (SpeechHelper.isSpeaking()) {
                    if (playState == 1) {
                        SpeechHelper.pause();
                    } else if (playState == 2) {
                        SpeechHelper.resume();
                    }
                    return;
                }
                // When nothing is speaking, speech starts over with the whole text currently shown
                // in the view.
                SpeechHelper.speak(binding.contentTv.getText().toString(), new SynthesizerListener() {
                    @Override
                    public void onSpeakBegin() {
                        binding.playIv.setImageResource(R.drawable.book_pause);/*开始播放*/
                        playState = 1;
                    }

                    @Override
                    public void onSpeakPaused() {
                        binding.playIv.setImageResource(R.drawable.book_play);/*暂停播放*/
                        playState = 2;
                    }

                    @Override
                    public void onSpeakResumed() {
                        binding.playIv.setImageResource(R.drawable.book_pause);/*继续播放*/
                        playState = 1;
                    }

                    @Override
                    public void onCompleted(SpeechError error) {
                        binding.playIv.setImageResource(R.drawable.book_play);/*播放完毕*/
                        playState = 3;
                    }

                    @Override
                    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
                    }

                    @Override
                    public void onSpeakProgress(int i, int i1, int i2) {

                    }


                    @Override
                    public void onEvent(int i, int i1, int i2, Bundle bundle) {

                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        // Removes queued chunk, typing and loading posts so none of them run after the views are
        // gone. Clearing binding makes stream callbacks that still arrive return early.
        handler.removeCallbacksAndMessages(null);
        binding = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the icon is reset here; playState keeps its value.
        binding.playIv.setImageResource(R.drawable.book_play);
    }
}
