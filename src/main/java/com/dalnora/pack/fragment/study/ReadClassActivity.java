/*
 * Streams an AI-written lesson for one chapter, shows it with a typewriter effect, and then lets
 * the user hear it read aloud or move on to the next chapter. onCreate reads the chapter from the
 * intent and starts the request. Each streamed fragment is posted to a main-looper handler, queued
 * in sentences, and appended one per 100 ms step by appendNextSentence and typeNext. The queue,
 * its index and the typing flags are changed only inside runnables run by that handler. When the
 * stream closes and the queue is typed out, or when a complete reply arrives, resetTyping clears
 * the queue and restores the play and next-chapter controls.
 */
package com.dalnora.pack.fragment.study;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.melneza.baseutils.FastClickChecker;
import com.dalnora.WxLoginActivity;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.databinding.ActivityReadClassBinding;
import com.dalnora.pack.fragment.chat.AIChatBean;
import com.dalnora.pack.fragment.member.MemberActivity;
import com.dalnora.pack.utils.AiCourseHelper;
import com.dalnora.pack.utils.SpeechHelper;
import com.g.is.NetworkUtils;
import com.hshs.wst.R;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

import java.util.ArrayList;

public class ReadClassActivity extends AppBaseActivity implements View.OnClickListener {

    private ActivityReadClassBinding binding;
    /**
     * The latest event source handed over by onChunk, kept so that onDestroy can cancel the
     * stream.
     */
    private okhttp3.sse.EventSource call;

    private Context context;
    private String className;
    private String chapterName;
    private String studyKey;
    private String studyType;
    private boolean loading = false;
    /**
     * Position of this chapter in titleList, read from the intent and returned unchanged as the
     * "index" result.
     */
    private int index;
    private ArrayList<String> titleList;

    //打字机效果
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by onClose and cleared again by each new fragment, so a fragment that arrives after a
     * close keeps the page typing instead of resetting.
     */
    private boolean streamFinished = false;
    private boolean typing = false;    //是否正在打字
    /**
     * Set by showReply; the next scheduled typeNext then stops the typing loop.
     */
    private boolean finished = false;  //回复是否完结
    private int ttsState = 0;          //tts播放状态  0：默认状态   1：播放或合成中 2:暂停    3:播放完成

    /**
     * Fragments in arrival order; entries before sentenceIndex are already on screen. Only
     * resetTyping empties the list.
     */
    private ArrayList<String> sentences = new ArrayList<>();

    //当前已打印到第几个句子
    private int sentenceIndex = 0;

    /**
     * 打字机效果  逐句打印
     */
    private void typeNext() {

        // A complete reply has already replaced the text, so the pending step stops here instead
        // of appending more.
        if (finished) {
            typing = false;
            return;
        }

        // With nothing left in the queue, typing pauses; onChunk restarts it when the next
        // fragment arrives.
        if (isAllTyped()) {
            return;
        }

        // Appends one fragment and schedules this method again 100 ms later, so it loops until the
        // queue runs out. Example: with two queued fragments it appends the first, then the second
        // 100 ms later, and 100 ms after that isAllTyped ends the loop.
        appendNextSentence();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.chapter_play_iv) {
            // While speech is active, a tap pauses or resumes according to ttsState; in states 0
            // and 3 the tap does nothing.
            if (SpeechHelper.isSpeaking()) {
                if (ttsState == 1) {
                    SpeechHelper.pause();
                } else if (ttsState == 2) {
                    SpeechHelper.resume();
                }
            } else {
                // Otherwise the whole text now on screen, whether partly typed or complete, is
                // spoken from the start; the listener keeps the play icon and ttsState in step
                // with the engine.
                SpeechHelper.speak(binding.contentTv.getText().toString(), new SynthesizerListener() {
                    @Override
                    public void onSpeakBegin() {
                        binding.playIv.setImageResource(R.drawable.book_pause);
                        ttsState = 1;
                    }

                    @Override
                    public void onSpeakPaused() {
                        binding.playIv.setImageResource(R.drawable.book_play);
                        ttsState = 2;
                    }

                    @Override
                    public void onSpeakResumed() {
                        binding.playIv.setImageResource(R.drawable.book_pause);
                        ttsState = 1;
                    }

                    @Override
                    public void onBufferProgress(int i, int i1, int i2, String s) {

                    }

                    @Override
                    public void onSpeakProgress(int i, int i1, int i2) {

                    }

                    @Override
                    public void onCompleted(SpeechError speechError) {
                        binding.playIv.setImageResource(R.drawable.book_play);
                        ttsState = 3;
                    }

                    @Override
                    public void onEvent(int i, int i1, int i2, Bundle bundle) {

                    }
                });
            }
        } else if (v.getId() == R.id.bottom_rl) {
            if (FastClickChecker.isFastClick(v.getId())) return;

            // The result carries this chapter's own index, not index + 1.
            setResult(RESULT_OK, new Intent().putExtra("index", index));

            finish();
        }
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        binding = ActivityReadClassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initViews must run first, because it reads the class and chapter names and titleList
        // that requestAiReply and setLoading use.
        initViews();
        requestAiReply();
    }

    @Override
    protected String getPageId() {
        return "p_read_class";
    }

    @Override
    protected void onDestroy() {
        // Stops the stream, so no further fragments arrive for this page.
        if (call != null) call.cancel();

        // Drops pending typeNext steps and posted callbacks, which would otherwise touch the views
        // after destruction.
        handler.removeCallbacksAndMessages(null);

        // Callbacks that still run check binding for null and return.
        binding = null;

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Shows the play icon whenever the page is paused; ttsState is not changed here.
        binding.playIv.setImageResource(R.drawable.book_play);
    }

    /**
     * 请求回复
     */
    private void requestAiReply() {

        // Without a connection nothing is requested and no loading view is shown, so the content
        // stays empty.
        if (!NetworkUtils.isConnected(context)) return;

        // Hides the play and next-chapter controls until the reply is done.
        setLoading(true);

        // The request carries two lines, the class name and the chapter name, each after a Chinese
        // label.
        ArrayList<String> msgList = new ArrayList<>();
        msgList.add("课程名称：" + className);
        msgList.add("章节名称：" + chapterName);

        // A null or empty study type selects "course"; any other value selects "ai_course_custom".
        String st = TextUtils.isEmpty(studyType) ? "course" : "ai_course_custom";

        // Sends the lesson prompt together with the study type and study key; replies come back
        // through the callback below.
        AiCourseHelper.request(msgList, "", StudyConfig.LESSON_PROMPT, "", "study", "", "", "", st, studyKey, "", new AiCourseHelper.AiCourseCallback() {
            @Override
            public void onClose() {
                // Called when the stream closes. The mark is set on the main thread, after the
                // fragments queued before it; once the queue is typed out the page is reset.
                handler.post(() -> {
                    streamFinished = true;
                    resetIfIdle();
                });
            }

            @Override
            public void onStreamEnd(AIChatBean bean) {

            }

            @Override
            public void onLoginRequired() {
                // Opens the login page; this page stays open and its queue is cleared.
                handler.post(this::navigateLogin);
                // Posted too, so the queue is cleared on the main thread that types it.
                handler.post(() -> resetTyping());
            }

            @Override
            public void onBalanceEmpty() {
                //界面销毁后 binding 为空，避免空指针异常
                if (binding == null) return;

                handler.post(this::openMember);
            }

            @Override
            public void onComplete(AIChatBean bean) {
                //界面销毁后 binding 为空，避免空指针异常
                if (binding == null) return;

                // The complete message replaces whatever was typed from fragments.
                handler.post(() -> showReply(bean));
            }

            @Override
            public void onChunk(AIChatBean bean, okhttp3.sse.EventSource source) {
                //界面销毁后 binding 为空，避免空指针异常
                if (binding == null) return;

                call = source;

                // The queue and its marks are kept on the main thread, where they are typed out.
                handler.post(() -> {
                    // A received fragment clears the finished mark, so an empty queue later just
                    // pauses typing instead of resetting.
                    streamFinished = false;

                    // Also reopens typing if an earlier complete reply had set finished.
                    finished = false;

                    sentences.add(bean.getMsg());

                    // Only a fragment that arrives while the loop is idle starts typing; later
                    // ones are picked up by the running typeNext loop.
                    if (!typing) {
                        typing = true;
                        startTyping();
                    }
                });
            }

            @Override
            public void onFailure() {
                loading = false;
            }

            /**
             * 隐藏加载并开始打字
             */
            private void startTyping() {

                binding.loadingView.setVisibility(View.GONE);
                appendNextSentence();
            }

            /**
             * 显示回复消息
             */
            private void showReply(AIChatBean bean) {
                // Makes any scheduled typeNext stop before the text is replaced.
                finished = true;

                binding.contentTv.setText(bean.getMsg());
                binding.loadingView.setVisibility(View.GONE);

                // Clears the queue and its index and restores the controls, even if fragments were
                // still waiting.
                resetTyping();
            }

            /**
             * 未在打字时检查是否已全部打印
             */
            private void resetIfIdle() {
                // While typing runs, the loop calls isAllTyped itself on its last step, so nothing
                // needs to happen here.
                if (!typing) isAllTyped();
            }

            /**
             * 打开会员页
             */
            private void openMember() {
                // Clears the loading view and the queue, opens the member page and closes this
                // one.
                binding.loadingView.setVisibility(View.GONE);

                resetTyping();

                MemberActivity.startActivity(context, "p_study_class", "", 0);
                finish();
            }

            private void navigateLogin() {
                WxLoginActivity.startWxLogin(context, false);
            }
        });

    }

    /**
     * 启动页面
     */
    public static void start(Context context, String className, String chapterName, String key, String type, int index, ArrayList<String> titleList, int requestCode) {
        // The context is cast to Activity, so callers must pass an Activity; the result returns to
        // it under requestCode.
        Intent intent = new Intent(context, ReadClassActivity.class);
        intent.putExtra("className", className);
        intent.putExtra("chapterName", chapterName);
        intent.putExtra("study_key", key);
        intent.putExtra("index", index);
        intent.putExtra("study_type", type);
        // titleList is the chapter title list; setLoading reads index + 1 from it to label the next
        // chapter.
        intent.putExtra("mList", titleList);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 初始化View组件
     */
    private void initViews() {
        binding.backIv.setOnClickListener(this);

        // A missing index defaults to 0, and a missing list leaves titleList null.
        className = getIntent().getStringExtra("className");
        chapterName = getIntent().getStringExtra("chapterName");
        studyKey = getIntent().getStringExtra("study_key");
        studyType = getIntent().getStringExtra("study_type");
        index = getIntent().getIntExtra("index", 0);
        titleList = getIntent().getStringArrayListExtra("mList");

        binding.classNameTv.setText(className);
        binding.chapterNameTv.setText(chapterName);

        binding.playIv.setOnClickListener(this);
        binding.bottomRl.setOnClickListener(this);
    }

    /**
     * 是否全部打印完成
     */
    private boolean isAllTyped() {

        // Reaching the end with streamFinished set means no fragment is still to come, so the page
        // is reset instead of waiting.
        if (sentenceIndex >= sentences.size()) {
            // Cleared so that the next fragment restarts typing through onChunk.
            typing = false;

            if (streamFinished) resetTyping();

            return true;
        }

        return false;
    }

    /**
     * 恢复页面控件
     */
    private void restoreControls() {
        setLoading(false);
    }

    /**
     * 重置 打字机
     */
    private void resetTyping() {

        if (binding == null) return;

        loading = false;

        // The controls are restored in a later post, after the callback now running.
        handler.post(this::restoreControls);

        // The next fragment starts over at index 0 of an empty queue; text already on screen is
        // kept.
        sentences.clear();
        sentenceIndex = 0;
    }

    /**
     * 设置加载状态
     */
    private void setLoading(boolean l) {
        loading = l;
        if (l) {
            binding.loadingView.setVisibility(View.VISIBLE);

            binding.playIv.setVisibility(View.GONE);
            binding.bottomRl.setVisibility(View.GONE);
        } else {
            binding.loadingView.setVisibility(View.GONE);

            binding.playIv.setVisibility(View.VISIBLE);
            // The next chapter button appears only when a later chapter exists; on the last
            // chapter it stays hidden. titleList must be non-null here.
            if (index < titleList.size() - 1) {
                binding.bottomRl.setVisibility(View.VISIBLE);
                // Example: with five titles and index 3, the button shows the title at position 4;
                // at index 4 the button stays hidden.
                binding.nextChapterTv.setText(titleList.get(index + 1));
            }
        }
    }

    /**
     * 逐句显示文本
     */
    private void appendNextSentence() {
        //界面销毁后 binding 为空，避免空指针异常
        if (binding == null) return;

        // Expects sentenceIndex to point at a queued entry; typeNext checks isAllTyped before it
        // calls this method.
        String newStr = sentences.get(sentenceIndex);
        sentenceIndex++;

        binding.contentTv.append(newStr);

        // Keeps the newest text in view.
        binding.scrollView.fullScroll(View.FOCUS_DOWN);

        // Each fragment takes one 100 ms step, whatever its length.
        handler.postDelayed(this::typeNext, 100);
    }
}
