/*
 * Robolectric tests for the study screens: topic picking, streamed recommendation lists, the full
 * book and course lists, course outlines, the lesson and book readers, and the recently-studied
 * tabs. Each test logs in through login(), which sets membership on both the stub server and the
 * local account flag. Several tests replace a StandIn server route with their own JSON or with
 * streamed pieces to reach edge cases. Screens hand data to each other through intent extras. The
 * helper next() reads and removes the last started intent, so each check sees only the start
 * caused by the step before it. Stored progress is read back through StudyRecordUtils and SpUtils.
 */
package com.dalnora.pack.fragment.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.WxLoginActivity;
import com.dalnora.pack.R;
import com.dalnora.pack.StandIn;
import com.dalnora.pack.fragment.member.MemberActivity;
import com.dalnora.pack.login.UserAccountManager;
import com.dalnora.pack.utils.SpeechHelper;
import com.google.android.material.tabs.TabLayout;
import com.melneza.baseutils.SpUtils;
import com.melneza.retrofithttp.GsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StudyScreensTest {
    @Rule
    public StandIn standIn = new StandIn();

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass points the caller's intent at the requested screen so extras can be built
        // without a target; setup() drives the activity through create, start and resume.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** The intent the app last started, which must be for the given screen. */
    private static Intent next(Class<?> type) {
        // This consumes the intent. Comparing a null-safe class name makes a missing start fail as
        // an assertion mismatch rather than a NullPointerException.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    private static void tap(View view) {
        // The 600 ms idle before the click lets controls that ignore rapid repeat taps accept this
        // one; press() skips it for controls without such a guard.
        StandIn.idle(600);
        view.performClick();
        StandIn.idle(100);
    }

    /** A tap on a control that has no repeat guard. */
    private static void press(View view) {
        view.performClick();
        StandIn.idle(50);
    }

    private static View row(RecyclerView list, int position) {
        // Rows exist only after the RecyclerView lays out, so this polls until the holder for that
        // adapter position is bound.
        StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** A logged-in tourist; member on the server and in the app when asked. */
    private void login(boolean vip) {
        StandIn.loginTourist();
        // Setting the server accounts and the local flag together means screens that check either
        // source agree without a profile refresh.
        standIn.server.accounts.values().forEach(a -> a.vip = vip);
        UserAccountManager.getInstance().isVip = vip;
    }

    private static ArrayList<String> texts(ViewGroup group, int id) {
        ArrayList<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView view = group.getChildAt(i).findViewById(id);
            // A child without the view yields an empty string, so list positions still match child
            // indices.
            texts.add(view == null ? "" : view.getText().toString());
        }
        return texts;
    }

    @Test
    public void pickingATopicOpensTheRecommendationsWithThePicks() {
        login(false);
        CreateStudyActivity activity = open(CreateStudyActivity.class, new Intent());
        ViewGroup sections = activity.findViewById(R.id.section_container);
        // The default page data yields three sections: direction, content and level.
        StandIn.waitFor(() -> sections.getChildCount() == 3);
        RecyclerView direction = sections.getChildAt(0).findViewById(R.id.recycler_view);
        RecyclerView content = sections.getChildAt(1).findViewById(R.id.recycler_view);
        // With the first direction preselected, the content section lists that direction's three
        // items.
        assertEquals(3, content.getAdapter().getItemCount());

        // Picking another direction lists only its contents, the first one picked.
        tap(row(direction, 1));
        // Direction 1 has two content items; the list is rebuilt and its first item is selected by
        // default.
        assertEquals(2, content.getAdapter().getItemCount());
        assertTrue(row(content, 0).isSelected());
        tap(row(content, 1));
        // Content picks are single choice, so selecting row 1 clears row 0.
        assertFalse(row(content, 0).isSelected());

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Tab 1 chooses books, which becomes the "type" extra below.
        tabs.selectTab(tabs.getTabAt(1));
        tap(activity.findViewById(R.id.bottom_bt));
        Intent intent = next(RecommendListActivity.class);
        assertEquals("book", intent.getStringExtra("type"));
        // Each strList entry is the section title, a colon and the picked option's title, in
        // section order.
        assertEquals(Arrays.asList("学习方向：兴趣爱好", "具体内容：家常菜", "当前水平：零基础"), intent.getStringArrayListExtra("strList"));
    }

    @Test
    public void aPickWithNoOptionsAfterItLeavesTheLaterSectionsEmpty() {
        login(false);
        // Options link to their parent through from_id. Direction 1 has no content (only id 11 has
        // from_id 2), so picking direction 1 leaves the content and detail sections empty. The
        // level option has from_id 0 and always shows.
        standIn.server.route("/behaviors/study_page", call -> call.ok(new JSONObject().put("customized_info", new JSONArray(
                "[{title:'方向',sub_title:[{id:1,from_id:0,title:'甲'},{id:2,from_id:0,title:'乙'}]},"
                + "{title:'内容',sub_title:[{id:11,from_id:2,title:'丙'}]},{title:'细目',sub_title:[{id:21,from_id:11,title:'丁'}]},"
                + "{title:'水平',sub_title:[{id:41,from_id:0,title:'零基础'}]}]"))));
        CreateStudyActivity activity = open(CreateStudyActivity.class, new Intent());
        ViewGroup sections = activity.findViewById(R.id.section_container);
        StandIn.waitFor(() -> sections.getChildCount() == 4);
        RecyclerView direction = sections.getChildAt(0).findViewById(R.id.recycler_view);
        RecyclerView content = sections.getChildAt(1).findViewById(R.id.recycler_view);
        // Direction id 1 is preselected and no content has from_id 1, so the list starts empty.
        assertEquals(0, content.getAdapter().getItemCount());
        tap(row(direction, 1));
        // Picking direction id 2 brings in option id 11, whose from_id is 2.
        assertEquals(1, content.getAdapter().getItemCount());
        tap(row(direction, 0));
        // Going back to direction id 1 clears content again, so nothing chained from id 11
        // remains.
        assertEquals(0, content.getAdapter().getItemCount());
        tap(activity.findViewById(R.id.bottom_bt));
        // Empty sections still appear in strList, with nothing after the colon.
        assertEquals(Arrays.asList("方向：甲", "内容：", "细目：", "水平：零基础"), next(RecommendListActivity.class).getStringArrayListExtra("strList"));
    }

    @Test
    public void recommendedBooksStreamInAndOpenForMembersOnly() {
        login(false);
        RecommendListActivity activity = open(RecommendListActivity.class, new Intent().putExtra("type", "book")
                .putStringArrayListExtra("strList", new ArrayList<>(Arrays.asList("学习方向：兴趣爱好", "具体内容：摄影"))));
        ViewGroup list = activity.findViewById(R.id.content_layout);
        // The progress bar hides once the stream has ended, so the titles are complete by then.
        StandIn.waitFor(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(Arrays.asList("《兴趣爱好·摄影》第1册", "《兴趣爱好·摄影》第2册", "《兴趣爱好·摄影》第3册"), texts(list, R.id.title));

        tap(list.getChildAt(0));
        // A non-member tap opens the member page tagged with where it came from, instead of the
        // reader.
        assertEquals("p_study_book", next(MemberActivity.class).getStringExtra("from_type"));
        // Only the local flag changes; the list reads it on each tap, so no reload is needed.
        UserAccountManager.getInstance().isVip = true;
        tap(list.getChildAt(1));
        Intent intent = next(ReadBookActivity.class);
        assertEquals("《兴趣爱好·摄影》第2册", intent.getStringExtra("bookName"));
        assertEquals("ai_book_custom", intent.getStringExtra("study_type"));
        // The cover URL is chosen from StudyConfig.bookImageList, so only membership in that list
        // is checked.
        assertTrue(StudyConfig.bookImageList.contains(intent.getStringExtra("study_url")));
    }

    @Test
    public void recommendationsSplitAcrossPiecesAreListedOneALine() {
        login(false);
        standIn.server.route("/behaviors/chat_stream", call -> {
            OutputStream out = call.stream();
            // The second title is split across the two pieces, so the lines only come out right if
            // text is buffered across pieces and split on newlines. Pieces one and two join into
            // three lines.
            for (String piece : new String[]{"《甲》\n《", "乙》\n《丙》"}) {
                call.event(out, new JSONObject().put("code", 1).put("msg", piece));
            }
        });
        RecommendListActivity activity = open(RecommendListActivity.class, new Intent().putExtra("type", "book")
                .putStringArrayListExtra("strList", new ArrayList<>(Arrays.asList("学习方向：兴趣爱好"))));
        StandIn.waitFor(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(Arrays.asList("《甲》", "《乙》", "《丙》"), texts(activity.findViewById(R.id.content_layout), R.id.title));
    }

    @Test
    public void recommendedCoursesOpenTheirOutline() {
        login(false);
        RecommendListActivity activity = open(RecommendListActivity.class, new Intent().putExtra("type", "course")
                .putStringArrayListExtra("strList", new ArrayList<>(Arrays.asList("学习方向：语言学习"))));
        ViewGroup list = activity.findViewById(R.id.content_layout);
        StandIn.waitFor(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(3, list.getChildCount());
        tap(list.getChildAt(2));
        Intent intent = next(ClassOutLineActivity.class);
        // The course name is the direction value after the colon plus the lesson number, here for
        // the third row.
        assertEquals("语言学习 第3课", intent.getStringExtra("className"));
        assertEquals("ai_course_title", intent.getStringExtra("study_type"));
    }

    @Test
    public void allBooksAndCoursesOpenTheReaderOrTheOutline() {
        login(false);
        // Gson reads this JSON leniently, so unquoted keys and single-quoted strings parse. Books
        // come from speech_info and courses from course_info.
        StudyBean bean = GsonUtils.getGson().fromJson("{data:{speech_info:[{book:'活着',view_num:'12',image:'',key:'b1',study_type:''},"
                + "{book:'围城',view_num:'8',image:'',key:'b2',study_type:''}],course_info:[{book:'时间管理入门',view_num:'3',"
                + "image:'https://img.example/study/c101.png',key:'c101',study_type:''}]}}", StudyBean.class);
        AllBookListActivity books = open(AllBookListActivity.class, new Intent().putExtra("cBean", bean));
        RecyclerView grid = books.findViewById(R.id.recycler_view);
        assertEquals("围城", text(row(grid, 1).findViewById(R.id.title)));
        tap(row(grid, 1));
        // Row 1 is the second book; as a non-member it leads to the member page first.
        next(MemberActivity.class);
        UserAccountManager.getInstance().isVip = true;
        tap(row(grid, 1));
        Intent read = next(ReadBookActivity.class);
        assertEquals("围城", read.getStringExtra("bookName"));
        // The reader gets the book's key from the bean, here the second entry's key b2.
        assertEquals("b2", read.getStringExtra("study_key"));
        tap(books.findViewById(R.id.click_add_book));
        // The add button returns "book" as defaultVa to the caller and closes the list.
        assertEquals("book", shadowOf(books).getResultIntent().getStringExtra("defaultVa"));
        assertTrue(books.isFinishing());

        AllClassListActivity courses = open(AllClassListActivity.class, new Intent().putExtra("cBean", bean));
        tap(row(courses.findViewById(R.id.recycler_view), 0));
        Intent outline = next(ClassOutLineActivity.class);
        assertEquals("c101", outline.getStringExtra("study_key"));
        // The course's empty study_type from the bean is passed through unchanged.
        assertEquals("", outline.getStringExtra("study_type"));
    }

    private static Intent course(String name, String key, String type) {
        return new Intent().putExtra("className", name).putExtra("study_key", key)
                .putExtra("study_url", "https://img.example/study/c101.png").putExtra("study_type", type);
    }

    @Test
    public void theOutlineFromTheServerOpensSectionsAndRemembersTheLastOne() {
        login(false);
        ClassOutLineActivity activity = open(ClassOutLineActivity.class, course("时间管理入门", "c101", ""));
        ViewGroup outline = activity.findViewById(R.id.content_layout);
        // The default outline has eight rows: one heading row, two chapter rows and five section
        // rows.
        StandIn.waitFor(() -> outline.getChildCount() == 8);
        assertEquals(Arrays.asList("目录", "第一章 看清时间去了哪里", "记录一天的时间", "找出时间黑洞", "第二章 安排好每一天",
                "要事优先", "番茄工作法", "每周回顾"), texts(outline, R.id.title_tv));
        TextView last = activity.findViewById(R.id.last_study_tv);
        // Nothing has been studied yet, so the last-studied label is not visible.
        assertFalse(last.getVisibility() == View.VISIBLE);

        tap(outline.getChildAt(5));
        next(MemberActivity.class);
        UserAccountManager.getInstance().isVip = true;
        tap(outline.getChildAt(5));
        Intent read = next(ReadClassActivity.class);
        assertEquals("要事优先", read.getStringExtra("chapterName"));
        // Child 5 is the third section, so section index 2 is appended to the course key.
        assertEquals("c101_2", read.getStringExtra("study_key"));
        // Opening a section updates the last-studied label at once, before any result comes back.
        assertEquals("上次学到 要事优先", last.getText().toString());

        // The reader's "next section" result opens the one after it.
        shadowOf(activity).receiveResult(read, Activity.RESULT_OK, new Intent().putExtra("index", 2));
        // The reader returns its own index (2), and the outline opens the section after it (index
        // 3).
        assertEquals("番茄工作法", next(ReadClassActivity.class).getStringExtra("chapterName"));
        // Progress is stored as the next index as a string plus that section's name, keyed by
        // course name, URL, type 2 and key.
        assertEquals(Arrays.asList("3", "番茄工作法"), StudyRecordUtils.getRecord("时间管理入门", "", 2, "c101"));

        // Reopened, the outline continues where the user left off.
        ClassOutLineActivity again = open(ClassOutLineActivity.class, course("时间管理入门", "c101", ""));
        StandIn.waitFor(() -> ((ViewGroup) again.findViewById(R.id.content_layout)).getChildCount() == 8);
        tap(again.findViewById(R.id.continue_tv));
        Intent resumed = next(ReadClassActivity.class);
        assertEquals("番茄工作法", resumed.getStringExtra("chapterName"));
        // The continue control resumes from the stored index 3 and its section name.
        assertEquals(3, resumed.getIntExtra("index", 0));

        // A result reaching the outline re-created (a rotation) before its list is back opens nothing.
        standIn.server.route("/behaviors/study_page", call -> call.reply(0, "", null));
        ActivityController<ClassOutLineActivity> rotated = Robolectric.buildActivity(ClassOutLineActivity.class,
                course("时间管理入门", "c101", "").setClass(activity, ClassOutLineActivity.class)).setup().recreate();
        shadowOf(rotated.get()).receiveResult(read, Activity.RESULT_OK, new Intent().putExtra("index", 2));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anAiOutlineIsParsedFromItsTaggedLinesAndComesWholeFromTheCacheTheSecondTime() {
        login(false);
        ClassOutLineActivity activity = open(ClassOutLineActivity.class, course("摄影", "", "ai_course_title"));
        ViewGroup outline = activity.findViewById(R.id.content_layout);
        // An AI outline streams in: seven rows from a heading, two chapters and two sections per
        // chapter. Both the hidden loading view and the row count are waited on because the rows
        // may still be arriving.
        StandIn.waitFor(() -> activity.findViewById(R.id.loading_view).getVisibility() == View.GONE && outline.getChildCount() == 7);
        ArrayList<String> expected = new ArrayList<>(Arrays.asList("目录", "第1章 摄影", "摄影 1.1", "摄影 1.2", "第2章 摄影", "摄影 2.1", "摄影 2.2"));
        assertEquals(expected, texts(outline, R.id.title_tv));

        // A second open with the same name and type must give the same rows, built from the cache.
        ClassOutLineActivity cached = open(ClassOutLineActivity.class, course("摄影", "", "ai_course_title"));
        ViewGroup again = cached.findViewById(R.id.content_layout);
        StandIn.waitFor(() -> cached.findViewById(R.id.loading_view).getVisibility() == View.GONE && again.getChildCount() == 7);
        assertEquals(expected, texts(again, R.id.title_tv));
    }

    @Test
    public void outlineTagsInEitherBracketsAreReadAndUntaggedLinesDropped() {
        login(false);
        standIn.server.route("/behaviors/chat_stream", call -> {
            OutputStream out = call.stream();
            // The pieces split into five lines. Each tag may use ASCII or full-width brackets,
            // even mixed within one tag. The third line has no tag and is dropped. The last line
            // is read without a trailing newline, and one tag is split across pieces.
            for (String piece : new String[]{"(章节)一\n", "（小节)甲\n闲", "话\n(小节）乙\n(章", "节)二"}) {
                call.event(out, new JSONObject().put("code", 1).put("msg", piece));
            }
        });
        ClassOutLineActivity activity = open(ClassOutLineActivity.class, course("课", "", "ai_course_title"));
        ViewGroup outline = activity.findViewById(R.id.content_layout);
        StandIn.waitFor(() -> activity.findViewById(R.id.loading_view).getVisibility() == View.GONE);
        assertEquals(Arrays.asList("目录", "一", "甲", "乙", "二"), texts(outline, R.id.title_tv));
    }

    private static Intent lesson(int index) {
        // mList holds the five section names; index selects the current one and index + 1 names
        // the next.
        return course("时间管理入门", "c101_" + index, "").putExtra("chapterName", "要事优先").putExtra("index", index)
                .putStringArrayListExtra("mList", new ArrayList<>(Arrays.asList("记录一天的时间", "找出时间黑洞", "要事优先", "番茄工作法", "每周回顾")));
    }

    private static int icon(ImageView view) {
        // The resource id the drawable was inflated from, so play and pause icons compare by id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aLessonStreamsInAndIsReadAloudWithPauseAndResume() {
        login(true);
        ReadClassActivity activity = open(ReadClassActivity.class, lesson(2));
        TextView content = activity.findViewById(R.id.content_tv);
        ImageView play = activity.findViewById(R.id.chapter_play_iv);
        StandIn.waitFor(() -> play.getVisibility() == View.VISIBLE);
        // The lesson text is built from the course name and the section name.
        assertEquals("本节学习《时间管理入门》的「要事优先」。\n先看「要事优先」讲什么，再想想它在《时间管理入门》里的用处。", text(content));
        // The next-section label is mList[index + 1], here the section at index 3.
        assertEquals("番茄工作法", text(activity.findViewById(R.id.next_chapter_tv)));

        press(play);
        assertTrue(SpeechHelper.isSpeaking());
        assertEquals(R.drawable.book_pause, icon(play));
        press(play);
        assertEquals(R.drawable.book_play, icon(play));
        // A third press resumes speech after the pause.
        press(play);
        assertEquals(R.drawable.book_pause, icon(play));
        // When speech ends by itself the icon must return to play without a press.
        StandIn.waitFor(() -> !SpeechHelper.isSpeaking());
        assertEquals(R.drawable.book_play, icon(play));

        tap(activity.findViewById(R.id.bottom_rl));
        // The reader returns its own index; the outline adds one to choose the next section.
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("index", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theLastLessonHasNoNextAndANonMemberIsSentToTheMemberPage() {
        login(true);
        ReadClassActivity last = open(ReadClassActivity.class, lesson(4));
        StandIn.waitFor(() -> last.findViewById(R.id.chapter_play_iv).getVisibility() == View.VISIBLE);
        // Index 4 is the last of five sections, so the next-section control is hidden.
        assertEquals(View.GONE, last.findViewById(R.id.bottom_rl).getVisibility());

        login(false);
        ReadClassActivity activity = open(ReadClassActivity.class, lesson(1));
        // A non-member reader closes itself and sends the user to the member page.
        StandIn.waitFor(activity::isFinishing);
        assertEquals("p_study_class", next(MemberActivity.class).getStringExtra("from_type"));
    }

    @Test
    public void aBookStreamsInIsRecordedAndAsksForLoginWithoutAnAccount() {
        login(true);
        ReadBookActivity activity = open(ReadBookActivity.class, new Intent().putExtra("bookName", "活着")
                .putExtra("study_key", "b1").putExtra("study_url", "u1").putExtra("study_type", ""));
        ImageView play = activity.findViewById(R.id.book_play_iv);
        StandIn.waitFor(() -> play.getVisibility() == View.VISIBLE);
        assertEquals("今天讲的书是《活着》。\n我们从《活着》的开头讲起，一路讲到它的结尾。", text(activity.findViewById(R.id.content_tv)));
        press(play);
        assertEquals(R.drawable.book_pause, icon(play));
        press(play);
        assertEquals(R.drawable.book_play, icon(play));
        // Reading a book adds it to the recent list stored as JSON under recently_json, with type
        // 1 for books.
        RecentLyBean record = GsonUtils.getGson().fromJson(SpUtils.getString("recently_json", ""), RecentLyBean[].class)[0];
        assertEquals("活着", record.getName());
        assertEquals(1, record.getType());
        assertEquals("b1", record.getKey());
        // Books get a recent entry but no section progress, so the progress lookup is empty.
        assertNull(StudyRecordUtils.getRecord("活着", "u1", 1, "b1"));

        standIn.server.accounts.clear();
        open(ReadBookActivity.class, new Intent().putExtra("bookName", "围城"));
        // peek leaves the intent in place so that next() can both consume and check it.
        StandIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        next(WxLoginActivity.class);
    }

    private static View tab(RecentLyActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Fails with the list of fragments present so a missing tab is easy to diagnose.
        throw new AssertionError(type + " not shown in " + activity.getSupportFragmentManager().getFragments());
    }

    @Test
    public void recentlyStudiedListsBothKindsAndHidesTheEmptyViewOnceThereAreSome() {
        login(false);
        ActivityController<RecentLyActivity> controller = Robolectric.buildActivity(RecentLyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecentLyActivity.class)).setup();
        StandIn.idle(100);
        View books = tab(controller.get(), RecentLyActivity.RecentBookFragment.class);
        View courses = tab(controller.get(), RecentLyActivity.RecentClassFragment.class);
        // With no records yet, both tabs show their empty view.
        assertEquals(View.VISIBLE, books.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.VISIBLE, courses.findViewById(R.id.empty_view).getVisibility());

        StudyRecordUtils.saveRecord("活着", "u1", 1, "b1", "", 0, "");
        StudyRecordUtils.saveRecord("时间管理入门", "u2", 2, "c101", "要事优先", 2, "");
        StudyRecordUtils.saveRecord("围城", "u3", 1, "b2", "", 0, "ai_book_custom");
        // The tabs reload their lists on resume, so pause and resume picks up the saved records.
        controller.pause().resume();
        StandIn.idle(100);
        RecyclerView bookList = books.findViewById(R.id.recycler_view);
        RecyclerView classList = courses.findViewById(R.id.recycler_view);
        assertEquals(View.GONE, books.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, courses.findViewById(R.id.empty_view).getVisibility());
        // The newest record comes first: the book saved last sits at row 0.
        assertEquals("围城", text(row(bookList, 0).findViewById(R.id.title)));
        assertEquals("活着", text(row(bookList, 1).findViewById(R.id.title)));
        // A course record with a section name shows the last-studied subtitle.
        assertEquals("上次学到 要事优先", text(row(classList, 0).findViewById(R.id.subtitle)));

        tap(row(bookList, 1));
        assertEquals("b1", next(ReadBookActivity.class).getStringExtra("study_key"));
        tap(row(classList, 0));
        assertEquals("c101", next(ClassOutLineActivity.class).getStringExtra("study_key"));

        // Coming back after the other book was opened shows it first.
        StudyRecordUtils.saveRecord("活着", "u1", 1, "b1", "", 0, "");
        controller.pause().resume();
        StandIn.idle(100);
        // Saving a book that is already listed moves it to the top instead of adding a second row.
        assertEquals(2, bookList.getAdapter().getItemCount());
        assertEquals("活着", text(row(bookList, 0).findViewById(R.id.title)));
        StudyRecordUtils.saveRecord("平凡的世界", "u4", 1, "b3", "", 0, "");
        controller.pause().resume();
        StandIn.idle(100);
        assertEquals("平凡的世界", text(row(bookList, 0).findViewById(R.id.title)));
        // A new book goes to the top, pushing the older of the two earlier books down to row 2.
        assertEquals("围城", text(row(bookList, 2).findViewById(R.id.title)));
    }
}
