/*
 * Shows a streamed list of AI-recommended books or courses, chosen by the "type" extra and
 * requested from the string list in the "strList" extra. onCreate reads the extras, builds the
 * views and starts one AiCourseHelper request, whose callbacks post their UI work to the
 * main-thread handler. Chunk text collects in pendingTexts, and flushPendingText turns each
 * finished line into a tappable row through addRecommendItem. The unfinished tail is emitted once
 * onClose marks the stream completed. onDestroy cancels the stream, drops queued posts and nulls
 * binding, which the posted steps check before touching views.
 */
package com.dalnora.pack.fragment.study;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.melneza.baseutils.FastClickChecker;
import com.melneza.baseutils.ImageLoader;
import com.dalnora.WxLoginActivity;
import com.dalnora.pack.analytics.AnalyticsTracker;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.databinding.BookItemBinding;
import com.dalnora.pack.databinding.CourseItemBinding;
import com.dalnora.pack.databinding.RecommendListBinding;
import com.dalnora.pack.dialog.CommonDialogs;
import com.dalnora.pack.fragment.chat.AIChatBean;
import com.dalnora.pack.fragment.member.MemberActivity;
import com.dalnora.pack.login.UserAccountManager;
import com.dalnora.pack.utils.AiCourseHelper;
import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.utils.RandomUtils;
import com.g.is.NetworkUtils;
import com.hshs.wst.R;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.sse.EventSource;

public class RecommendListActivity extends AppBaseActivity implements View.OnClickListener{
    private RecommendListBinding binding;
    private Context context;
    private String type = "";
    private Dialog dialog;
    private ArrayList<String> recommendList;
    /**
     * The last EventSource handed over by onChunk, null until the first chunk; onDestroy cancels
     * it so the stream stops delivering to a closed page.
     */
    private EventSource activeCall;
    /**
     * Callbacks are funnelled through this handler so views and pendingTexts are changed on the
     * main thread; onDestroy clears its queue.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set true only by onClose and back to false by each chunk; while true, flushPendingText emits
     * a line even without a trailing newline.
     */
    private boolean completed = false;
    /**
     * Follows the progress bar through setLoading; onFailure and resetState also clear it
     * directly.
     */
    private boolean loading = false;

    /**
     * Chunk texts not yet forming a full line; flushPendingText drains and refills it, and
     * resetState empties it.
     */
    private ArrayList<String> pendingTexts = new ArrayList<>();

    private void loadData(){
        //没有网络直接返回
        if(!NetworkUtils.isConnected(context)){
            // With no connection the request is never made and setLoading is not called, so no
            // rows ever appear.
            return;
        }
        // Showing the bar also blocks row taps, since both click handlers return while it is
        // visible.
        setLoading(true);
        String promptId;
        String listType;
        // "book".equals keeps this branch null-safe; any other value, including a null type, falls
        // through to the course list prompt.
        if("book".equals(type)){
            promptId = StudyConfig.BOOK_LIST_PROMPT;
            listType = "book_list";
        }else{
            promptId = StudyConfig.COURSE_LIST_PROMPT;
            listType = "course_list";
        }
        // recommendList is filled by initViews, which onCreate runs before this method; every
        // other argument is empty except the prompt id, "study" and the list type.
        AiCourseHelper.request(
                recommendList,
                "",
                promptId,
                "",
                "study",
                "",
                "",
                "",
                listType,
                "",
                "",
                new AiCourseHelper.AiCourseCallback() {
                    @Override
                    public void onClose() {
                        mainHandler.post(() -> {
                            // Callbacks arriving after onDestroy find binding null and do nothing.
                            if(binding == null)return;
                            completed = true;
                            // Text still buffered here is the last item, which arrived without a
                            // trailing newline. It is flushed as its own entry. The completion
                            // event is reported once any item is listed.
                            if(pendingTexts.size() > 0){
                                // Flushing must come before resetState, which clears pendingTexts;
                                // in the other order the last item would be dropped.
                                flushPendingText();
                            }
                            if(binding.contentLayout.getChildCount() > 0){
                                AnalyticsTracker.reportEvent("u_recommend_create_completed",getExtraParams());
                            }
                            resetState();
                        });
                    }

                    @Override
                    public void onStreamEnd(AIChatBean data) {
                        // chunk阶段暂不处理
                    }

                    @Override
                    public void onFailure() {
                        // Only the flag is cleared, on the callback thread; the progress bar and
                        // the buffer are left as they are.
                        loading = false;
                    }

                    @Override
                    public void onBalanceEmpty() {
                        if(binding == null)return;
                        mainHandler.post(() -> {
                            resetState();
                            // The membership page gets "p_study_book" for books and
                            // "p_study_class" otherwise, then this page closes.
                            MemberActivity.startActivity(context,type.equals("book") ? "p_study_book" : "p_study_class","",0);
                            finish();
                        });
                    }

                    @Override
                    public void onLoginRequired() {
                        mainHandler.post(() -> {
                            // The two posts run in order on the main looper, so the login screen
                            // starts before the state is reset.
                            openLogin();
                        });
                        // Posted too, so the buffer is cleared on the main thread that fills it.
                        mainHandler.post(() -> {
                            resetState();
                        });
                    }

                    @Override
                    public void onComplete(AIChatBean data) {
                        if(binding == null)return;
                        mainHandler.post(() -> {
                            // Only resets the state; rows and the completion event come from
                            // onChunk and onClose.
                            resetState();
                        });
                    }
                    @Override
                    public void onChunk(AIChatBean data, EventSource call) {
                        mainHandler.post(() -> {
                            if(binding == null)return;
                            completed = false;
                            // Kept so onDestroy can cancel the stream in progress.
                            activeCall = call;
                            String text = data.getMsg();
                            pendingTexts.add(text);
                            // A chunk without a newline just waits; "Ja" followed by "va\nPy"
                            // flushes once, on the second chunk.
                            if(text.contains("\n")){
                                flushPendingText();
                            }
                        });
                    }
                    private void openLogin(){
                        WxLoginActivity.startWxLogin(context,false);
                    }
                    private void resetState(){
                        RecommendListActivity.this.resetState();
                    }
                });
    }

    private void flushPendingText(){
        StringBuilder sb = new StringBuilder();
        for(String s : pendingTexts){
            sb.append(s);
        }
        // Cleared before the loop because the loop re-adds the unfinished tail.
        pendingTexts.clear();
        // One item a line; the start of a line not yet ended stays buffered until the stream ends.
        for(String line : sb.toString().split("(?<=\n)")){
            if(line.endsWith("\n") || completed){
                addRecommendItem(line);
            }else{
                pendingTexts.add(line);
            }
        }
    }

    private void hideLoading(){
        setLoading(false);
    }

    private void scrollToBottom(){
        // Reached through a post from addRecommendItem, so the new row is laid out before
        // scrolling.
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    private void initViews(){
        binding.backIv.setOnClickListener(this);
        // An empty or null type leaves the layout's default title and icon.
        if (!TextUtils.isEmpty(type)){
            if(type.equals("book")){
                binding.titleTv.setText("推荐书籍");
                binding.iconIv.setImageResource(R.drawable.re_book);
            }else{
                binding.titleTv.setText("推荐课程");
                binding.iconIv.setImageResource(R.drawable.re_class);
            }
        }
        // Read here, before loadData sends it as the request's source list.
        recommendList = getIntent().getStringArrayListExtra("strList");
    }

    /**
     * Launch helper; the two extras it puts are the ones onCreate and initViews read back.
     */
    public static void start(Context mContext, String type, ArrayList<String> strList){
        Intent intent = new Intent(mContext, RecommendListActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("strList",strList);
        mContext.startActivity(intent);
    }
    /**
     * Taps are ignored while the progress bar is visible, that is while items may still be
     * arriving, and also when FastClickChecker reports a repeat tap.
     */
    private void onCourseClick(CourseItemBinding binding ,String course, View view){
        if(this.binding.progressBar.getVisibility() == View.VISIBLE){
            return;
        }
        if (FastClickChecker.isFastClick(view.getId())){
            return;
        }
        // The tag is the cover index picked in addRecommendItem, so the outline page gets the same
        // image the row shows.
        int position = (int)binding.getRoot().getTag();
        ClassOutLineActivity.start(context,course,"", StudyConfig.courseImageList.get(position),"ai_course_title");
        AnalyticsTracker.reportEvent("u_recommend_list_click",getExtraParams());
    }

    private void onBookClick(BookItemBinding binding, String book, View view){
        if(this.binding.progressBar.getVisibility() == View.VISIBLE){
            return;
        }
        if (FastClickChecker.isFastClick(view.getId())){
            return;
        }
        // Users who are not VIP go to the membership page instead of the reader; course rows have
        // no such check.
        boolean vip = UserAccountManager.getInstance().isVip;
        if(!vip){
            MemberActivity.startActivity(context,"p_study_book","",0);
            return;
        }
        int position = (int)binding.getRoot().getTag();
        ReadBookActivity.start(context,book,"", StudyConfig.bookImageList.get(position),"ai_book_custom");
        AnalyticsTracker.reportEvent("u_recommend_list_click",getExtraParams());
    }

    /**
     * Only a text containing a newline is trimmed. A final fragment without one, flushed by
     * onClose, is shown as received. The same text fills both title and subtitle.
     */
    private void addRecommendItem(String item){
        if(item.contains("\n")){
            item = item.trim();
        }
        View child;
        if(type.equals("book")){
            BookItemBinding itemBinding = BookItemBinding.inflate(LayoutInflater.from(context));
            itemBinding.title.setText(item);
            itemBinding.subtitle.setText(item);
            // RandomUtils.randomInt gets 0 and size - 1 as bounds to pick a cover; the index is
            // saved as the row tag for the click handler.
            int position = RandomUtils.randomInt(0, StudyConfig.bookImageList.size() -1);
            ImageLoader.load(itemBinding.cover, StudyConfig.bookImageList.get(position), DensityUtils.dp2px(context,10.0F),R.drawable.default_book_bg);
            itemBinding.getRoot().setTag(position);
            String finalItem = item;
            // finalItem exists because item is reassigned above and a lambda needs an effectively
            // final variable.
            itemBinding.getRoot().setOnClickListener(view -> onBookClick(itemBinding,finalItem,view));
            child = itemBinding.getRoot();
        }else{
            CourseItemBinding courseItemBinding = CourseItemBinding.inflate(LayoutInflater.from(context));
            courseItemBinding.title.setText(item);
            courseItemBinding.subtitle.setText(item);
            int position = RandomUtils.randomInt(0, StudyConfig.courseImageList.size() -1);
            ImageLoader.load(courseItemBinding.cover, StudyConfig.courseImageList.get(position), DensityUtils.dp2px(context,10.0F),R.drawable.default_book_bg);
            courseItemBinding.getRoot().setTag(position);
            String finalItem = item;
            courseItemBinding.getRoot().setOnClickListener(view -> onCourseClick(courseItemBinding,finalItem,view));
            child = courseItemBinding.getRoot();
        }
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        binding.contentLayout.addView(child,-1, -2);
        binding.contentLayout.post(this::scrollToBottom);
    }

    private void setLoading(boolean isLoading) {
        loading = isLoading;
        binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    private void resetState(){
        if(binding == null){
            return;
        }
        loading = false;
        // Hiding is posted rather than done inline, so it runs on a later turn of the main loop.
        mainHandler.post(this::hideLoading);
        pendingTexts.clear();
    }

    @Override
    public void onBackPressed() {
        // A back press while the dialog is up is ignored rather than opening a second dialog.
        if(dialog != null && dialog.isShowing()){
            return;
        }
        AnalyticsTracker.reportEvent("u_recommend_show_dialog",getExtraParams());
        dialog = CommonDialogs.showLeftRightDialog(context, getString(R.string.study_leave_title), getString(R.string.study_leave_desc),
                getString(R.string.study_leave_stay), getString(R.string.study_leave_go), 0, null, new CommonDialogs.ConfirmCallback() {
            @Override
            public void onSure() {
                // Leaving happens only through this confirm; onCancel does nothing, so the page
                // and its stream stay.
                RecommendListActivity.this.finish();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.back_iv){
            // The back icon goes through the same confirm dialog as the system back key.
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // type is assigned before super.onCreate, so any override reached from the base class
        // during creation, such as getExtraParams, sees the intent value and not the empty default.
        type = getIntent().getStringExtra("type");
        super.onCreate(savedInstanceState);
        context = this;
        binding = RecommendListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further chunks, removing callbacks drops steps already queued, and
        // nulling binding makes any late callback return early.
        if (activeCall != null) {
            activeCall.cancel();
        }
        mainHandler.removeCallbacksAndMessages(null);
        binding = null;
        super.onDestroy();
    }

    @Override
    protected HashMap<String, String> getExtraParams() {
        HashMap<String, String> properties = new HashMap<>();
        // The flag is sent as "true" or "false"; cType is the raw type extra.
        properties.put("is_vip",UserAccountManager.getInstance().isVip+"");
        properties.put("cType",type);
        return properties;
    }

    @Override
    protected String getPageId() {
        return "p_recommend_list";
    }
}
