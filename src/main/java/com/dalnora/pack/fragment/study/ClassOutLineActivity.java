/*
 * Shows a course outline as a vertical list of views in contentLayout. The outline comes from a
 * fixed server outline when no study type was passed, and from an AI text stream otherwise. Both
 * paths end in addOutlineItem, where type 1 is the catalog header, 2 a chapter, 3 a clickable
 * section, and 0 adds no view. Each section gets an index from itemIndex and is appended to
 * titleList at that same position, so index and title stay paired for the reader. Tapping a
 * section or the continue button opens ReadClassActivity with request code 2000 and saves a study
 * record, and the reader's result opens the following section. Stream callbacks are posted to
 * mainHandler, and live text is buffered in pendingLines until a full line arrives.
 */
package com.dalnora.pack.fragment.study;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.melneza.baseutils.AesUtils;
import com.melneza.baseutils.AppUtils;
import com.melneza.baseutils.FastClickChecker;
import com.melneza.baseutils.LogUtils;
import com.melneza.baseutils.ToastUtil;
import com.melneza.retrofithttp.GsonUtils;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.dalnora.WxLoginActivity;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.config.ServerConfig;
import com.dalnora.pack.databinding.CatalogItemBinding;
import com.dalnora.pack.databinding.ChapterItemBinding;
import com.dalnora.pack.databinding.OutlineBinding;
import com.dalnora.pack.databinding.TitleItemBinding;
import com.dalnora.pack.fragment.chat.AIChatBean;
import com.dalnora.pack.fragment.member.MemberActivity;
import com.dalnora.pack.analytics.AnalyticsTracker;
import com.dalnora.pack.login.UserAccountManager;
import com.dalnora.pack.utils.AiCourseHelper;
import com.dalnora.pack.utils.DensityUtils;
import com.google.gson.Gson;
import com.g.is.NetworkUtils;
import com.hshs.wst.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ClassOutLineActivity extends AppBaseActivity implements View.OnClickListener {

    /**
     * Set to null in onDestroy; every callback that may run late checks it first and returns.
     */
    private OutlineBinding binding;
    private Context context;
    /**
     * Runs the stream callbacks' UI work on the main looper; onDestroy removes anything still
     * queued.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Read from the intent in initViews; an empty studyType selects the server outline, anything
     * else selects the AI stream.
     */
    private String studyKey;
    private String studyUrl;
    private String studyType;
    private String className;

    /**
     * Event source of the latest streamed chunk, kept so onDestroy can cancel it.
     */
    private okhttp3.sse.EventSource streamCall;
    /**
     * Live pieces not yet ended by a newline; emptied by flushPendingText and finishStudy.
     */
    private ArrayList<String> pendingLines = new ArrayList<>();
    /**
     * Set only by completeStream and cleared by each new chunk; while true, flushPendingText emits
     * unfinished lines instead of keeping them.
     */
    private boolean streamFinished;
    /**
     * Either studyKey or the URL-encoded className; used as the record key and as the prefix of
     * the reader key "chapterKey_index".
     */
    private String chapterKey = "";
    /**
     * Latest chunk received; its is_cache value decides the completion event and whether the label
     * scrolls into view.
     */
    private AIChatBean chatBean;
    /**
     * True while the outline loads; the continue button does nothing while it is set.
     */
    private boolean studying = false;
    /**
     * Record from StudyRecordUtils; entry 0 is the section index as text and entry 1 its title, as
     * onClick and showLastStudied read them.
     */
    private ArrayList<String> lastStudied;
    private ArrayList<ClassOutLineDefaultBean.DataDTO.CourseInfoDTO.TitlesDTO> titles = new ArrayList<>();
    /**
     * True from a chapter item until the next section, which then hides its indicator.
     */
    private boolean chapterHeaderShown;
    /**
     * Number of sections added so far, which is also the tag of the next one.
     */
    private int itemIndex = 0;
    /**
     * Title and index of the first section, opened by the continue button when no record exists;
     * itemIndex is still 0 at that point, so firstIndex is 0.
     */
    private String firstTitle = "";
    private int firstIndex = 0;
    /**
     * Section titles in display order; position i holds the section tagged i.
     */
    private ArrayList<String> titleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = OutlineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initViews must run before the branch, since that is where studyType is read from the
        // intent.
        initViews();

        if (TextUtils.isEmpty(studyType)) {
            requestOutline();
        } else {
            requestAiCourse();
        }
    }

    @Override
    protected void onDestroy() {
        // The stream is cancelled and queued posts dropped before binding is nulled, so any
        // callback still arriving finds it null and stops.
        if (streamCall != null) {
            streamCall.cancel();
        }
        mainHandler.removeCallbacksAndMessages(null);
        binding = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2000 is the request code used by every ReadClassActivity.start call here; other results
        // are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 2000 && data != null) {
            // open the lesson that follows the one just read
            int index = data.getIntExtra("index", 0);
            // The reader returns the index it showed; the next section is index + 1, opened only
            // once titleList holds it (a re-created outline may not have its list back yet).
            index += 1;
            // With five sections, a returned index of 4 becomes 5 and nothing opens; a returned 2
            // opens titleList.get(3) with key chapterKey_3.
            if (index >= titleList.size()) {
                return;
            }
            ReadClassActivity.start(context, className, titleList.get(index), chapterKey + "_" + index, studyType, index, titleList, 2000);
            // The saved record is what the continue button and the last-studied label use from now
            // on.
            StudyRecordUtils.saveRecord(className, studyUrl, 2, chapterKey, titleList.get(index), index, studyType);
            showLastStudied(false);
        }
    }

    /**
     * Back closes the screen. The continue button ignores fast repeats and taps while loading, and
     * sends non-VIP users to the member page. Otherwise it opens the recorded section or, with no
     * record, the first one.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_iv) {
            finish();
        } else if (id == R.id.continue_tv) {
            if (FastClickChecker.isFastClick(v.getId())) {
                return;
            }
            if (studying) {
                return;
            }
            AnalyticsTracker.reportEvent("u_outline_click_start", getExtraParams());
            if (TextUtils.isEmpty(studyType)) {
                AnalyticsTracker.reportEvent("u_click_default_book", getExtraParams());
            }
            if (!UserAccountManager.getInstance().isVip) {
                MemberActivity.startActivity(context, "p_study_class", "", 0);
                return;
            }
            // No record yet, so the first section (index 0) opens and becomes the record.
            if (lastStudied == null || lastStudied.size() == 0) {
                ReadClassActivity.start(context, className, firstTitle, chapterKey + "_" + firstIndex, studyType, firstIndex, titleList, 2000);
                StudyRecordUtils.saveRecord(className, studyUrl, 2, chapterKey, firstTitle, firstIndex, studyType);
            } else {
                // Entry 0 is parsed back to the int index, so a record of "3" plus a title opens
                // that title with key chapterKey_3 and index 3.
                ReadClassActivity.start(context, className, lastStudied.get(1), chapterKey + "_" + lastStudied.get(0), studyType, Integer.parseInt(lastStudied.get(0)), titleList, 2000);
                StudyRecordUtils.saveRecord(className, studyUrl, 2, chapterKey, lastStudied.get(1), Integer.parseInt(lastStudied.get(0)), studyType);
            }
            showLastStudied(false);
        }
    }

    private void initViews() {
        binding.backIv.setOnClickListener(this);
        className = getIntent().getStringExtra("className");
        studyKey = getIntent().getStringExtra("study_key");
        studyUrl = getIntent().getStringExtra("study_url");
        studyType = getIntent().getStringExtra("study_type");
        binding.titleTv.setText(className);
        binding.continueTv.setOnClickListener(this::onClick);
    }

    /**
     * Fetches the fixed outline. When offline it returns at once; otherwise the loading view and
     * catalog header are shown before the request, so sections render under the header.
     */
    private void requestOutline() {
        if (!NetworkUtils.isConnected(context)) {
            setLoading(true);
            return;
        }
        setStudying(true, false);
        addOutlineItem(1, "", false);
        // Without a study key the class name, URL-encoded, becomes the key; for example a space in
        // the name becomes a plus sign.
        if (TextUtils.isEmpty(studyKey)) {
            try {
                chapterKey = URLEncoder.encode(className, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            chapterKey = studyKey;
        }
        HashMap<String, Object> params = new HashMap<>();

        // Params are turned into JSON, then AES-encrypted or left plain per
        // ServerConfig.encryptEnabled, and sent as the single field business_data.
        params.put("type", 2);
        params.put("key", studyKey);
        String businessData;
        if (ServerConfig.encryptEnabled) {
            businessData = AesUtils.encrypt(new Gson().toJson(params));
        } else {
            businessData = new Gson().toJson(params);
        }
        RetrofitHttpManager.post("https://api.example/behaviors/study_page")
                .params("business_data", businessData)
                .execute(new SimpleCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        parseOutline((String) o);
                    }

                    public void parseOutline(String s) {
                        super.onSuccess(s);
                        LogUtils.d("task", "task list=" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            setLoading(false);
                            // Only code 1 is parsed into the bean; any other code shows the server
                            // message as a toast when one is given.
                            if (jsonObject.optInt("code") == 1) {
                                ClassOutLineDefaultBean defaultBean = GsonUtils.getGson().fromJson(s, ClassOutLineDefaultBean.class);
                                renderOutline(defaultBean);
                            } else {
                                String msg = jsonObject.optString("message");
                                if (!TextUtils.isEmpty(msg)) {
                                    ToastUtil.show(AppUtils.getContext(), msg, Toast.LENGTH_SHORT);
                                }
                            }
                        } catch (Exception e) {
                            // A malformed body lands here, as does any exception thrown while
                            // rendering the outline.
                            setLoading(true);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        setLoading(true);
                    }
                });
    }

    /**
     * Maps each server title to an item type, then clears studying, which hides the loading view
     * and refreshes the last-studied label.
     */
    private void renderOutline(ClassOutLineDefaultBean defaultBean) {
        if (defaultBean == null || defaultBean.getData() == null || defaultBean.getData().getCourse_info() == null) {
            return;
        }
        // server type 1 is a chapter, type 2 a section
        for (ClassOutLineDefaultBean.DataDTO.CourseInfoDTO.TitlesDTO title : defaultBean.getData().getCourse_info().getTitles()) {
            // Example: types 1, 2, 2 become a chapter and two sections tagged 0 and 1; any other
            // type maps to 0 and adds no view.
            addOutlineItem(title.getType() == 1 ? 2 : (title.getType() == 2 ? 3 : 0), title.getTitle(), false);
        }
        setStudying(false, false);
    }

    /**
     * Streams an AI-written outline for className. When offline it returns silently; otherwise the
     * loading view and catalog header appear and AiCourseHelper is asked with the outline prompt,
     * the study type and chapterKey.
     */
    private void requestAiCourse() {
        if (!NetworkUtils.isConnected(context)) {
            return;
        }
        setStudying(true, false);
        ArrayList<String> msgList = new ArrayList<>();
        msgList.add("课程名称：" + className);
        if (TextUtils.isEmpty(studyKey)) {
            try {
                chapterKey = URLEncoder.encode(className, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            chapterKey = studyKey;
        }
        String type = TextUtils.isEmpty(studyType) ? "ctitle" : studyType;
        addOutlineItem(1, "", false);

        AiCourseHelper.requestCourse(msgList, "", StudyConfig.OUTLINE_PROMPT, "", "study", "", "", className, type, chapterKey, studyUrl, new AiCourseHelper.AiCourseCallback() {
            @Override
            public void onChunk(AIChatBean aiChatBean, okhttp3.sse.EventSource call) {
                // Each chunk is handed to the main thread, where handleMessage reads and changes
                // the buffers.
                mainHandler.post(() -> handleMessage(aiChatBean, call));
            }

            @Override
            public void onComplete(AIChatBean aiChatBean) {
                if (binding == null) {
                    return;
                }
                mainHandler.post(() -> finishStudy());
            }

            @Override
            public void onClose() {
                // Closing the stream is what flushes the last unfinished line and reports a live
                // outline as complete.
                mainHandler.post(() -> completeStream());
            }

            @Override
            public void onStreamEnd(AIChatBean aiChatBean) {

            }

            @Override
            public void onLoginRequired() {
                mainHandler.post(() -> showLogin());
                // Posted too, so the buffered lines are cleared on the main thread that reads them.
                mainHandler.post(() -> finishStudy());
            }

            @Override
            public void onBalanceEmpty() {
                if (binding == null) {
                    return;
                }
                mainHandler.post(() -> openMember());
            }

            // Runs when the balance is empty: opens the member page, resets study state and closes
            // this screen.
            private void openMember() {
                MemberActivity.startActivity(context, "p_study_class", "", 0);
                finishStudy();
                finish();
            }

            private void completeStream() {
                if (binding == null) {
                    return;
                }
                streamFinished = true;
                // Text still buffered when the stream ends had no trailing newline; it is flushed
                // here so the last line is not lost. A live outline is reported complete whether or
                // not its last line ended with a newline.
                if (pendingLines.size() > 0) {
                    flushPendingText();
                }
                // Only a live (is_cache 0) last chunk counts as a newly created outline for
                // analytics.
                if (chatBean != null && chatBean.getIs_cache() == 0) {
                    AnalyticsTracker.reportEvent("u_recommend_create_completed", getExtraParams());
                }

                finishStudy();
            }

            private void finishStudy() {
                ClassOutLineActivity.this.finishStudy();
            }

            private void showLogin() {
                WxLoginActivity.startWxLogin(context, false);
            }

            @Override
            public void onFailure() {
                studying = false;
            }

            // Stores the chunk and its event source, then shows cached text at once or buffers
            // live text.
            private void handleMessage(AIChatBean aiChatBean, okhttp3.sse.EventSource call) {
                if (binding == null) {
                    return;
                }
                chatBean = aiChatBean;
                streamFinished = false;
                streamCall = call;
                String text = aiChatBean.getMsg();
                if (aiChatBean.getIs_cache() == 1) {
                    // Cached text arrives whole, so it is split on newlines and added without
                    // scrolling.
                    appendText(text);
                } else {
                    // buffer streamed pieces until a full line has arrived
                    pendingLines.add(text);
                    // Example: pieces "Chap" then "ter 1\nSec"; the second holds a newline, so
                    // "Chapter 1\n" becomes an item and "Sec" stays buffered.
                    if (text.contains("\n")) {
                        flushPendingText();
                    }
                }
            }
        });
    }

    /**
     * Joins the buffered pieces and re-splits them into lines, so a line spread over several
     * chunks becomes one item.
     */
    private void flushPendingText() {
        StringBuilder joined = new StringBuilder();
        for (String piece : pendingLines) {
            joined.append(piece);
        }
        pendingLines.clear();
        // One item a line; the start of a line not yet ended stays buffered until the stream ends.
        for (String line : joined.toString().split("(?<=\n)")) {
            if (line.endsWith("\n") || streamFinished) {
                appendLine(line, true);
            } else {
                pendingLines.add(line);
            }
        }
    }

    private void scrollToBottom() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    private void setLoading(boolean loading) {
    }

    /**
     * split drops trailing empty strings, so a chunk ending in newlines adds no blank items; lines
     * without a marker become type 0 and add no view.
     */
    private void appendText(String chunk) {
        String[] lines = chunk.split("\n");
        for (String line : lines) {
            appendLine(line, false);
        }
    }

    // strips the chapter/section marker and picks the matching item type
    private void appendLine(String value, boolean animate) {
        String trimmed = value;
        int type;
        // Four spellings are accepted, mixing full-width and ASCII parentheses; replace removes
        // every copy of the marker in the line, not only the leading one.
        if (trimmed.startsWith("（章节）") || trimmed.startsWith("(章节)") || trimmed.startsWith("（章节)") || trimmed.startsWith("(章节）")) {
            type = 2;
            trimmed = trimmed.replace("（章节）", "")
                    .replace("(章节)", "")
                    .replace("（章节)", "")
                    .replace("(章节）", "");
        } else if (trimmed.startsWith("（小节）") || trimmed.startsWith("(小节)") || trimmed.startsWith("（小节)") || trimmed.startsWith("(小节）")) {
            type = 3;
            trimmed = trimmed.replace("（小节）", "")
                    .replace("(小节)", "")
                    .replace("（小节)", "")
                    .replace("(小节）", "");
        } else {
            // Lines with neither marker become type 0, for which addOutlineItem adds nothing.
            type = 0;
        }
        addOutlineItem(type, trimmed, animate);
    }

    /**
     * Adds one view for the given type: 1 header, 2 chapter, 3 section; any other type adds no
     * view but still scrolls when animate is set.
     */
    private void addOutlineItem(int type, String text, boolean animate) {
        // Only text holding a newline is trimmed, which is how streamed lines arrive; other text
        // keeps its spaces.
        if (text.contains("\n")) {
            text = text.trim();
        }
        if (type == 1) {
            CatalogItemBinding catalogBinding = CatalogItemBinding.inflate(LayoutInflater.from(context));
            catalogBinding.titleTv.setText("目录");
            // The header has a fixed height of 50dp, converted to pixels.
            binding.contentLayout.addView(catalogBinding.getRoot(), LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 50));
        } else if (type == 2) {
            ChapterItemBinding chapterBinding = ChapterItemBinding.inflate(LayoutInflater.from(context));
            chapterBinding.titleTv.setText(text);
            binding.contentLayout.addView(chapterBinding.getRoot(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            chapterHeaderShown = true;
        } else if (type == 3) {
            // The title is added to titleList under the same itemIndex that becomes its tag,
            // keeping list position and tag equal.
            titleList.add(text);
            if (TextUtils.isEmpty(firstTitle)) {
                firstTitle = text;
                firstIndex = itemIndex;
            }
            TitleItemBinding titleBinding = TitleItemBinding.inflate(LayoutInflater.from(context));
            titleBinding.titleTv.setText(text);
            titleBinding.getRoot().setTag(itemIndex);
            binding.contentLayout.addView(titleBinding.getRoot(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            String title = text;
            titleBinding.getRoot().setOnClickListener(v -> onTitleClick(titleBinding, title, v));
            // the first section right under a chapter header hides its indicator
            if (chapterHeaderShown) {
                titleBinding.indicatorTv.setVisibility(View.INVISIBLE);
            } else {
                titleBinding.indicatorTv.setVisibility(View.VISIBLE);
            }
            // Reset after every section, so only the first one under a chapter is hidden; chapter,
            // section, section, chapter, section gives tags 0, 1, 2 with indicators hidden, shown,
            // hidden.
            chapterHeaderShown = false;
            itemIndex++;
        }
        if (animate) {
            // The scroll is posted so it runs after the new view has been laid out.
            binding.contentLayout.post(this::scrollToBottomLater);
        }
    }

    private void scrollToBottomLater() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Ignored while the loading view is up and on fast repeats; non-VIP users go to the member
     * page. Otherwise the view's tag gives the section index for the reader key and the record.
     */
    private void onTitleClick(TitleItemBinding titleBinding, String text, View it) {
        if (binding.loadingView.getVisibility() == View.VISIBLE) {
            return;
        }
        if (FastClickChecker.isFastClick(it.getId())) {
            return;
        }
        AnalyticsTracker.reportEvent("u_outline_click_title", getExtraParams());
        if (!UserAccountManager.getInstance().isVip) {
            MemberActivity.startActivity(context, "p_study_class", "", 0);
            return;
        }
        int tag = (int) titleBinding.getRoot().getTag();
        ReadClassActivity.start(context, className, text, chapterKey + "_" + tag, studyType, tag, titleList, 2000);
        StudyRecordUtils.saveRecord(className, studyUrl, 2, chapterKey, text, tag, studyType);
        showLastStudied(false);
    }

    /**
     * Reads the record for this class and chapterKey. With none, the button and label are left
     * unchanged; otherwise the label shows the saved title and can scroll to the bottom.
     */
    private void showLastStudied(boolean showAtBottom) {
        lastStudied = StudyRecordUtils.getRecord(className, studyUrl, 2, chapterKey);
        if (lastStudied != null) {
            binding.continueTv.setBackgroundResource(R.drawable.continue_study);
            binding.lastStudyTv.setVisibility(View.VISIBLE);
            binding.lastStudyTv.setText("上次学到 " + lastStudied.get(1));
            if (showAtBottom) {
                binding.contentLayout.post(this::scrollToBottom);
            }
        }
    }

    /**
     * Switches the loading view and the button art together, then always refreshes the record
     * label.
     */
    private void setStudying(boolean status, boolean showAtBottom) {
        studying = status;
        if (status) {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.continueTv.setBackgroundResource(R.drawable.start_study_default);
        } else {
            binding.loadingView.setVisibility(View.GONE);
            binding.continueTv.setBackgroundResource(R.drawable.start_study);
        }
        showLastStudied(showAtBottom);
    }

    /**
     * Clears studying at once but leaves the view change to a posted updateStartButton.
     * pendingLines is emptied here after completeStream has already flushed it, when
     * completeStream is the caller.
     */
    private void finishStudy() {
        if (binding == null) {
            return;
        }
        studying = false;
        // Posted to the main handler, like the rest of the stream's UI work.
        mainHandler.post(this::updateStartButton);
        pendingLines.clear();
    }

    private void updateStartButton() {
        // The last-studied label is refreshed with showAtBottom on only when the last chunk was
        // live (is_cache 0); it is off when no chunk arrived or the last was cached.
        setStudying(false, chatBean != null && chatBean.getIs_cache() == 0);
    }

    @Override
    protected String getPageId() {
        return "p_class_outline";
    }

    @Override
    protected HashMap<String, String> getExtraParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("is_vip", "" + UserAccountManager.getInstance().isVip);
        params.put("cType", "outline");
        return params;
    }

    /**
     * Launches the outline; the extra keys match those read in initViews, and a null or empty
     * studyType selects the server outline.
     */
    public static void start(Context context, String className, String studyKey, String studyUrl, String studyType) {
        Intent intent = new Intent(context, ClassOutLineActivity.class);
        intent.putExtra("className", className);
        intent.putExtra("study_key", studyKey);
        intent.putExtra("study_url", studyUrl);
        intent.putExtra("study_type", studyType);
        context.startActivity(intent);
    }
}
