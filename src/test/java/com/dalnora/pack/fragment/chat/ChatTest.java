/*
 * Robolectric tests for the home chat tab and ChatActivity, run against the stub server that the
 * StandIn rule provides. Each test logs in a tourist, opens a screen, then types or speaks
 * messages. It checks the rendered rows, the ChatDao entries under a page key, the SessionDao
 * session id and the stub account's free count. The screen supplier decides which view the row
 * helpers read. openHome points it at the tab and openChat points it at ChatActivity, so the
 * helpers follow whichever screen opened last. Timing is handled by StandIn.idle and by polling
 * conditions with StandIn.waitFor.
 */
package com.dalnora.pack.fragment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.WxLoginActivity;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.R;
import com.dalnora.pack.StandIn;
import com.dalnora.pack.chathistory.ChatDao;
import com.dalnora.pack.chathistory.SessionDao;
import com.dalnora.pack.dialog.CommonDialogs;
import com.dalnora.pack.fragment.assistant.AssistantEntry;
import com.dalnora.pack.fragment.member.MemberActivity;
import com.dalnora.pack.utils.SpeechHelper;
import com.melneza.baseutils.SpUtils;
import com.melneza.retrofithttp.GsonUtils;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.Supplier;

import server.StubServer;

/** The home chat tab, the chat with one assistant or AI friend, their history and speech. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ChatTest {
    /**
     * Placeholder text in the reply row before the stream's first piece. Tests wait past it, or
     * expect it to remain when the request goes nowhere.
     */
    private static final String THINKING = "正在思考中……";
    /**
     * Reply-row text, and stored entry, that appears when the account's free count is zero.
     */
    private static final String SPENT = "免费次数已用完，请开通会员";

    /**
     * Supplies standIn.server, whose accounts, catalog, holdEnd flag and routes the tests read and
     * change.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Used for the DAOs, the clipboard service and the shadow that records started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<HomeActivity> homeController;
    private HomeActivity home;
    private ChatActivity chatActivity;
    /** The screen whose list the helpers read: the chat tab's view or ChatActivity's. */
    private Supplier<View> screen;

    @After
    public void quiet() {
        // The hold-to-talk tests set this JVM-wide property, so it is cleared after every test to
        // keep recognized text out of the tests that follow.
        System.clearProperty("stub.microphone");
    }

    private void openHome() {
        // setup() drives the activity through create, start and resume, so its fragments get
        // attached.
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        home = homeController.get();
        // The chat fragment and its view are not ready as soon as setup returns. Pointing screen
        // at it earlier would make list() fail.
        StandIn.waitFor(() -> chatFragment() != null && chatFragment().getView() != null);
        // The lambda looks the fragment up on every call, through the current home field. After a
        // recreate or a detach/attach it therefore reads the new view.
        screen = () -> chatFragment().getView();
        StandIn.idle(100);
    }

    private ChatFragment chatFragment() {
        // Returns the first ChatFragment, or null while none is attached; openHome's wait relies
        // on that null.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatFragment) {
                return (ChatFragment) f;
            }
        }
        return null;
    }

    private StubServer.Account account() {
        // Takes the first account in the stub's map. It throws NoSuchElementException if the map
        // is empty, for example after anUnknownAccountIsSentToLogin clears it.
        return standIn.server.accounts.values().iterator().next();
    }

    private RecyclerView list() {
        return screen.get().findViewById(R.id.chat_recycler_view);
    }

    private View rowView(int position) {
        // A holder is null for a position that is not laid out or not yet bound, so callers must
        // handle null.
        RecyclerView.ViewHolder holder = list().findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private String row(int position) {
        View view = rowView(position);
        // Gives "" for an unbound row so that waitFor conditions can poll before the row exists.
        return view == null ? "" : ((TextView) view.findViewById(R.id.content_tv)).getText().toString();
    }

    private boolean antiAliased(int position) {
        return ((TextView) rowView(position).findViewById(R.id.content_tv)).getPaint().isAntiAlias();
    }

    private int rows() {
        // On the home tab, position 0 is the head row with example questions, so one exchange
        // makes 3 items. In ChatActivity there is no head row, and the opening question sits at 0.
        return list().getAdapter().getItemCount();
    }

    /** Opens a reply row's buttons and deletes the row. */
    private void deleteRow(int position) {
        // The first tap shows the row's copy/delete bar. The row is fetched again after idling
        // because the tap may rebind it.
        rowView(position).performClick();
        StandIn.idle(50);
        rowView(position).findViewById(R.id.left_bottom_delete).performClick();
        StandIn.idle(100);
    }

    private void send(String text) {
        ((EditText) screen.get().findViewById(R.id.input_edit)).setText(text);
        // Clicking send after setText submits the typed text. The short idle lets the posted work
        // add the user row and the placeholder.
        screen.get().findViewById(R.id.input_send).performClick();
        StandIn.idle(50);
    }

    /** Waits until the last row is stored with its final text. */
    private void awaitReply(String page, String reply) {
        // The row must show the whole reply before the store is checked. The entry is only
        // expected to be saved once the reply is complete.
        StandIn.waitFor(() -> reply.equals(row(rows() - 1)));
        StandIn.waitFor(() -> stored(page).contains(reply));
    }

    private ArrayList<String> stored(String page) {
        ArrayList<String> texts = new ArrayList<>();
        // Page keys are "chat" for the tab and "assisitant" plus the prompt id for ChatActivity,
        // spelled as the app stores them.
        for (ChatEntry entry : new ChatDao(app).getChatEntries(page)) {
            texts.add(entry.getContent());
        }
        return texts;
    }

    private static void touch(View view, int action) {
        // Arguments are downTime, eventTime, action, x, y and metaState. Recycling returns the
        // event to the pool after dispatch.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private Intent nextStarted() {
        // Each call removes the next started intent from Robolectric's queue and returns null when
        // the queue is empty. Two checks of the same start cannot both see it.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String chatReply(String msg, int turn) {
        // The stub server's reply format. For example, chatReply("你好", 1) gives
        // "你说的是“你好”，这是我们的第1轮对话。", and the turn counts up within one session.
        return "你说的是“" + msg + "”，这是我们的第" + turn + "轮对话。";
    }

    // A message sent: the streamed reply typed out piece by piece, stored with the session.
    @Test
    public void aTypedMessageGetsAStreamedReplyThatIsStored() {
        StandIn.loginTourist();
        openHome();
        send("今天天气怎么样");
        // Row 1 is the user's message, since row 0 is the head.
        assertEquals("今天天气怎么样", row(1));
        String reply = chatReply("今天天气怎么样", 1);
        // Waits for the first streamed piece, meaning text that is neither empty nor the
        // placeholder.
        StandIn.waitFor(() -> !row(2).isEmpty() && !row(2).equals(THINKING));
        String first = row(2);
        // A strict prefix of the full reply shows the text is typed out in pieces rather than set
        // at once.
        assertTrue(first, first.length() < reply.length() && reply.startsWith(first));
        awaitReply("chat", reply);
        assertEquals(3, rows());
        assertTrue(antiAliased(1) && antiAliased(2));
        assertEquals(Arrays.asList("今天天气怎么样", reply), stored("chat"));
        // Session ids handed out by the stub start with "s_".
        assertTrue(new SessionDao(app).getSessionId("chat").startsWith("s_"));
        // The stub starts a tourist with 3 free uses (see the example-question test), and one
        // streamed reply takes it to 2.
        assertEquals(2, account().freeCount);
    }

    @Test
    public void anExampleQuestionReplaysItsAnswerWithoutTheServer() throws Exception {
        StandIn.loginTourist();
        openHome();
        View head = rowView(0);
        LinearLayout questions = head.findViewById(R.id.chat_head_ll);
        // The head shows three example questions until its expand control is tapped, which adds a
        // fourth.
        assertEquals(3, questions.getChildCount());
        head.findViewById(R.id.chat_head_bo_ll).performClick();
        assertEquals(4, questions.getChildCount());
        questions.getChildAt(1).performClick();
        // Gives the canned answer time to be typed into the reply row.
        StandIn.idle(1100);
        JSONArray examples = standIn.server.catalog.getJSONObject("tabs_conf").getJSONArray("chat");
        // Child 1 of the question list maps to entry 1 of the catalog's chat examples.
        assertEquals(examples.getJSONObject(1).getString("question"), row(1));
        assertEquals(examples.getJSONObject(1).getString("answer"), row(2));
        assertEquals(2, stored("chat").size());
        // The free count stays at 3 because the answer is replayed from the catalog.
        assertEquals(3, account().freeCount);
    }

    @Test
    public void aMessageOverTheLimitIsNotSent() {
        StandIn.loginTourist();
        openHome();
        // 401 characters, which the app rejects before calling the server.
        send(String.join("", Collections.nCopies(401, "字")));
        StandIn.idle(200);
        // The notice lands in row 2, and the user row shows its warning icon. The stored user
        // entry carries isShowNotice 1, and the free count is unchanged.
        assertEquals("输入文本过长，请重新输入", row(2));
        assertEquals(View.VISIBLE, rowView(1).findViewById(R.id.right_notice).getVisibility());
        assertEquals(3, account().freeCount);
        assertEquals(1, new ChatDao(app).getChatEntries("chat").get(0).isShowNotice());
    }

    // Tapping a row toggles its copy/delete bar; delete takes it from the list and the store, and
    // the row that is now last is rebound as the last one.
    @Test
    public void aRowCopiesAndDeletes() {
        StandIn.loginTourist();
        openHome();
        send("复制我");
        String reply = chatReply("复制我", 1);
        awaitReply("chat", reply);
        View ai = rowView(2);
        ai.performClick();
        StandIn.idle(50);
        // The first tap on a reply row shows its bar.
        assertEquals(View.VISIBLE, rowView(2).findViewById(R.id.left_bottom_ll).getVisibility());
        rowView(2).findViewById(R.id.left_bottom_copy).performClick();
        StandIn.idle(50);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(reply, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copy also closes the bar.
        assertEquals(View.GONE, rowView(2).findViewById(R.id.left_bottom_ll).getVisibility());
        deleteRow(2);
        assertEquals(2, rows());
        assertEquals(Collections.singletonList("复制我"), stored("chat"));
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rowView(1).getLayoutParams();
        // Once the reply is deleted, the user row is last. Its rebinding gives it the x50 bottom
        // margin.
        assertEquals(home.getResources().getDimensionPixelSize(R.dimen.x50), params.bottomMargin);
    }

    // Two quick taps on a row's delete take that row only.
    @Test
    public void aDoubleTapOnDeleteTakesOneRow() {
        StandIn.loginTourist();
        openHome();
        send("删两次");
        awaitReply("chat", chatReply("删两次", 1));
        rowView(2).performClick();
        StandIn.idle(50);
        View delete = rowView(2).findViewById(R.id.left_bottom_delete);
        // Two clicks with no idle in between. Only one row and one stored entry may go.
        delete.performClick();
        delete.performClick();
        StandIn.idle(100);
        assertEquals(2, rows());
        assertEquals(Collections.singletonList("删两次"), stored("chat"));
    }

    // The tab's view made again (as a pager does with a page it let go) shows each row once.
    @Test
    public void aRecreatedTabShowsEachRowOnce() {
        StandIn.loginTourist();
        openHome();
        send("只有一次");
        awaitReply("chat", chatReply("只有一次", 1));
        ChatFragment tab = chatFragment();
        // Detaching and attaching the fragment destroys and recreates its view, as a pager does.
        // The history must not be added to the adapter a second time.
        home.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        StandIn.idle(100);
        assertEquals(3, rows());
        assertEquals("只有一次", row(1));
    }

    @Test
    public void clearChatEmptiesTheListTheHistoryAndTheSession() {
        StandIn.loginTourist();
        openHome();
        send("清空前的消息");
        awaitReply("chat", chatReply("清空前的消息", 1));
        screen.get().findViewById(R.id.top_clean_iv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the clear dialog leaves only the head row, an empty store and an empty
        // session id.
        dialog.findViewById(R.id.sure_tv).performClick();
        StandIn.idle(100);
        assertEquals(1, rows());
        assertTrue(stored("chat").isEmpty());
        assertEquals("", new SessionDao(app).getSessionId("chat"));
    }

    // The history and the session come back when the tab opens again.
    @Test
    public void historyComesBackWithTheTab() {
        StandIn.loginTourist();
        openHome();
        send("第一句");
        awaitReply("chat", chatReply("第一句", 1));
        // Destroys the home screen. openHome then builds a new one, which must reload rows from
        // ChatDao.
        homeController.pause().stop().destroy();
        openHome();
        assertEquals(3, rows());
        assertEquals("第一句", row(1));
        assertEquals(chatReply("第一句", 1), row(2));
        send("第二句");
        // A reply numbered turn 2 shows the stored session id was reused after the reopen.
        awaitReply("chat", chatReply("第二句", 2));
    }

    // After the profile's idle time the AI speaks first, at most twice in a row.
    @Test
    public void theAiSpeaksFirstAfterTheIdleTime() {
        StandIn.loginTourist();
        openHome();
        send("你好");
        awaitReply("chat", chatReply("你好", 1));
        // 30 seconds of silence triggers the AI's own message, counted from the rounds so far.
        StandIn.idle(30_000);
        awaitReply("chat", "我们已经聊了1轮，还想聊点什么吗？");
        StandIn.idle(30_000);
        awaitReply("chat", "我们已经聊了2轮，还想聊点什么吗？");
        // A further 60 seconds adds nothing, so the AI speaks first at most twice. The 5 rows are
        // head, user, reply and the two AI lines.
        StandIn.idle(60_000);
        assertEquals(5, rows());
        ArrayList<ChatEntry> entries = new ChatDao(app).getChatEntries("chat");
        // Entries exclude the head row, so index 3 is the second AI-initiated line. It is flagged
        // as AI-active and left the free count at 2.
        assertEquals(1, entries.get(3).getIsGptActive());
        assertEquals(2, account().freeCount);
    }

    // The spent free count shows the need-member dialog, which opens the member page.
    @Test
    public void aSpentFreeCountShowsTheNeedMemberDialog() {
        StandIn.loginTourist();
        // Set before the tab opens so that the first send already finds no free uses.
        account().freeCount = 0;
        openHome();
        send("还能聊吗");
        StandIn.waitFor(() -> SPENT.equals(row(2)));
        assertTrue(antiAliased(2));
        assertEquals(View.VISIBLE, rowView(1).findViewById(R.id.right_notice).getVisibility());
        assertTrue(stored("chat").contains(SPENT));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bottom_go).performClick();
        Intent member = nextStarted();
        assertEquals(MemberActivity.class.getName(), member.getComponent().getClassName());
        // The dialog's button opens the member page tagged p_chat_dialog. A tap on the SPENT row
        // opens it tagged p_chat_text.
        assertEquals("p_chat_dialog", member.getStringExtra("from_type"));
        StandIn.idle(1000);
        rowView(2).performClick();
        assertEquals("p_chat_text", nextStarted().getStringExtra("from_type"));
    }

    @Test
    public void anUnknownAccountIsSentToLogin() {
        StandIn.loginTourist();
        openHome();
        // Cleared after the tab is open, so only the chat request meets an unknown account.
        standIn.server.accounts.clear();
        send("没有账号");
        // Polling drains started intents one by one until the login screen appears.
        StandIn.waitFor(() -> {
            Intent next = nextStarted();
            return next != null && next.getComponent().getClassName().equals(WxLoginActivity.class.getName());
        });
        StandIn.idle(200);
        // The reply row keeps the placeholder, because no stream reached it.
        assertEquals(THINKING, row(2));
    }

    // A stream that ends with a message replacing the reply, and no piece: the message stands,
    // the turn before it is flagged, and the next message can be sent.
    @Test
    public void aStreamWithoutPiecesEndsWithTheServersMessage() throws Exception {
        StandIn.loginTourist();
        openHome();
        send("这里有违禁词");
        // The stub's refusal text for messages with a blocked word. It replaces the reply instead
        // of arriving in pieces.
        String refusal = standIn.server.catalog.getJSONObject("chat").getString("blocked_reply");
        awaitReply("chat", refusal);
        // The user row of the refused turn is flagged with its notice icon.
        assertEquals(View.VISIBLE, rowView(1).findViewById(R.id.right_notice).getVisibility());
        deleteRow(2);
        assertFalse(stored("chat").contains(refusal));
        send("换个话题");
        // The next message gets turn 1, so the refused exchange did not count as a turn.
        awaitReply("chat", chatReply("换个话题", 1));
    }

    // A stream that ends after its last piece is typed out: each reply is still finished and
    // stored, on the home tab and in an assistant's chat.
    @Test
    public void aSlowStreamIsStillFinished() throws Exception {
        StandIn.loginTourist();
        // holdEnd keeps the stream open after its last piece until the test clears it.
        standIn.server.holdEnd = true;
        openHome();
        send("慢慢说");
        awaitTypedThenEnd(chatReply("慢慢说", 1));
        awaitReply("chat", chatReply("慢慢说", 1));
        AssistantEntry.DataDTO.AssistantInfoDTO bean = assistant(1);
        openChat(bean);
        awaitOpening(bean);
        // Set again because awaitTypedThenEnd cleared it for the home tab's stream.
        standIn.server.holdEnd = true;
        send("慢慢写");
        String reply = "【写作助手】关于“慢慢写”，这是第1轮的回答。";
        awaitTypedThenEnd(reply);
        awaitReply("assisitant" + bean.getPrompt_id(), reply);
    }

    private void awaitTypedThenEnd(String reply) {
        // Waits until the last piece is typed in full, idles while the stream is still open, then
        // lets it end. The reply must still be finished and stored.
        StandIn.waitFor(() -> reply.equals(row(rows() - 1)));
        StandIn.idle(200);
        standIn.server.holdEnd = false;
    }

    // A stream that fails takes its placeholder away and leaves the rows editable, on the home
    // tab and in an assistant's chat.
    @Test
    public void aFailedStreamLeavesNoPlaceholder() throws Exception {
        StandIn.loginTourist();
        // Every chat stream request fails with HTTP 500.
        standIn.server.route("/behaviors/chat_stream", call -> call.send(500, "text/plain", "down"));
        openHome();
        send("没有回音");
        // Two rows, the head and the user row, show the placeholder row was removed.
        StandIn.waitFor(() -> rows() == 2);
        rowView(1).performClick();
        StandIn.idle(50);
        // The user row still opens its bar, so rows stay editable after the failure.
        assertEquals(View.VISIBLE, rowView(1).findViewById(R.id.left_bottom_ll).getVisibility());
        AssistantEntry.DataDTO.AssistantInfoDTO bean = assistant(1);
        openChat(bean);
        awaitOpening(bean);
        send("没有回音");
        // In ChatActivity the rows are opening question, opening answer and the user row.
        StandIn.waitFor(() -> rows() == 3);
        rowView(2).performClick();
        StandIn.idle(50);
        assertEquals(View.VISIBLE, rowView(2).findViewById(R.id.left_bottom_ll).getVisibility());
    }

    // Hold-to-talk fills the home panel with what the microphone heard; send sends it,
    // also to the tab restored when the home screen is made again.
    @Test
    public void holdToTalkInTheHomePanelSendsTheRecognizedText() {
        StandIn.loginTourist();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        System.setProperty("stub.microphone", "语音说的话");
        openHome();
        // recreate() returns a new HomeActivity. Storing it in home makes chatFragment, and
        // through it screen, read the restored tab.
        home = homeController.recreate().get();
        StandIn.waitFor(() -> chatFragment().getView() != null);
        View chat = screen.get();
        // Switches the input from the keyboard to the hold-to-talk button.
        chat.findViewById(R.id.input_sound).performClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.input_btn).getVisibility());
        touch(chat.findViewById(R.id.input_btn), MotionEvent.ACTION_DOWN);
        // Pressing the button shows the home activity's speak panel.
        assertEquals(View.VISIBLE, home.binding.speakInclude.getRoot().getVisibility());
        touch(chat.findViewById(R.id.input_btn), MotionEvent.ACTION_UP);
        StandIn.idle(100);
        // Releasing fills the panel's field with what the stub microphone returned, taken from the
        // stub.microphone property.
        assertEquals("语音说的话", home.binding.speakInclude.speakEt.getText().toString());
        home.binding.speakInclude.soundBtSend.performClick();
        // Sending hides the panel and sends the text as an ordinary message.
        assertEquals(View.GONE, home.binding.speakInclude.getRoot().getVisibility());
        awaitReply("chat", chatReply("语音说的话", 1));
        assertEquals("语音说的话", row(1));
    }

    // A reply read aloud plays until the engine completes; the voice dialog picks the voice.
    @Test
    public void aReplyIsReadAloudInTheChosenVoice() {
        StandIn.loginTourist();
        openHome();
        send("读给我听");
        awaitReply("chat", chatReply("读给我听", 1));
        CommonDialogs.showChangeVoiceDialog(home, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.change_man_voice).performClick();
        // The man's voice choice is saved under voice_name.
        assertEquals("x4_lingfeizhe_zl", SpUtils.getString("voice_name", ""));
        rowView(2).findViewById(R.id.left_sound).performClick();
        // The engine reports speaking right after the tap and stops once its playback completes.
        assertTrue(SpeechHelper.isSpeaking());
        StandIn.waitFor(() -> !SpeechHelper.isSpeaking());
    }

    private AssistantEntry.DataDTO.AssistantInfoDTO assistant(int index) throws Exception {
        // Reads entry index of the catalog's assistant_info array and parses it with Gson into the
        // bean the assistant tab would pass.
        String json = standIn.server.catalog.getJSONObject("assistant_page").getJSONArray("assistant_info")
                .getJSONObject(index).toString();
        return GsonUtils.getGson().fromJson(json, AssistantEntry.DataDTO.AssistantInfoDTO.class);
    }

    private FriendBean friend(String nickName, long timeStamp) {
        FriendBean friend = new FriendBean();
        friend.setGender("female");
        friend.setNick_name(nickName);
        friend.setName("小明");
        friend.setRelationship("恋人");
        friend.setCharacter("温柔体贴");
        // The timestamp becomes part of the friend chat's page key. A stamp of 42 gives
        // "assisitantai_friend_42".
        friend.setTimeStamp(timeStamp);
        friend.setFilePath("");
        return friend;
    }

    /** From the home screen, as the assistant tab does. */
    private void openChat(AssistantEntry.DataDTO.AssistantInfoDTO bean) {
        // Builds the home screen first if needed, because ChatActivity is started from it.
        if (home == null) {
            openHome();
        }
        ChatActivity.startActivity(home, bean);
        // Builds the activity that the previous call started.
        chatActivity = StandIn.startNext(ChatActivity.class);
        // From here on the row helpers read ChatActivity's window.
        screen = () -> chatActivity.getWindow().getDecorView();
        StandIn.idle(100);
    }

    /** The opening exchange an empty chat plays: the card's question, its answer typed out. */
    private void awaitOpening(AssistantEntry.DataDTO.AssistantInfoDTO bean) {
        // An empty chat plays its card's exchange. Row 1 is typed out until it equals the card's
        // answer, and row 0 holds the question.
        StandIn.waitFor(() -> bean.getAnswer().equals(row(1)));
        assertEquals(bean.getQuestion(), row(0));
    }

    // A friend's chat under its own page key, with the friend sent along.
    @Test
    public void aFriendsChatStreamsInTheFriendsVoice() throws Exception {
        StandIn.loginTourist();
        SpUtils.putString("friends_list_json", GsonUtils.toJson(Collections.singletonList(friend("小美", 42))));
        // Selects the stored friend at position 0 for the friend chat.
        SpUtils.putInt("friends_list_position", 0);
        AssistantEntry.DataDTO.AssistantInfoDTO bean = assistant(0);
        openChat(bean);
        // The title joins the friend's nickname and relationship.
        assertEquals("小美（恋人）", ((TextView) chatActivity.findViewById(R.id.title_tv)).getText().toString());
        awaitOpening(bean);
        String page = "assisitantai_friend_42";
        // The opening exchange is stored under the friend's page key.
        assertEquals(Arrays.asList(bean.getQuestion(), bean.getAnswer()), stored(page));
        send("你好");
        String reply = "我是你的恋人小美（温柔体贴），关于“你好”，这是第1轮的回答。";
        awaitReply(page, reply);
        assertTrue(new SessionDao(app).getSessionId(page).startsWith("s_"));
        // The friend chat writes nothing to the home tab's "chat" store.
        assertTrue(stored("chat").isEmpty());
    }

    // An assistant's chat: delete a row and a refusal, reopen (the rest is still there), clear.
    @Test
    public void anAssistantsChatDeletesAndClears() throws Exception {
        StandIn.loginTourist();
        AssistantEntry.DataDTO.AssistantInfoDTO bean = assistant(1);
        openChat(bean);
        awaitOpening(bean);
        // Deleting the opening answer leaves only the question stored.
        deleteRow(1);
        String page = "assisitant" + bean.getPrompt_id();
        assertEquals(Collections.singletonList(bean.getQuestion()), stored(page));
        send("写一首诗");
        awaitReply(page, "【写作助手】关于“写一首诗”，这是第1轮的回答。");
        send("这里有违禁词");
        String refusal = standIn.server.catalog.getJSONObject("chat").getString("blocked_reply");
        awaitReply(page, refusal);
        // Rows are question 0, user 1, reply 2, user 3 and refusal 4, so 4 is the refusal.
        deleteRow(4);
        assertFalse(stored(page).contains(refusal));
        chatActivity.finish();
        openChat(bean);
        // Reopening shows the 4 remaining rows from the store.
        assertEquals(4, rows());
        chatActivity.findViewById(R.id.top_clean_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv).performClick();
        StandIn.idle(100);
        // ChatActivity has no head row, so clearing leaves 0 rows.
        assertEquals(0, rows());
        assertTrue(stored(page).isEmpty());
        assertEquals("", new SessionDao(app).getSessionId(page));
    }

    // The friend chat's more menu: a new friend, the friends list.
    @Test
    public void theMoreMenuOpensTheFriendScreens() throws Exception {
        StandIn.loginTourist();
        SpUtils.putString("friends_list_json", GsonUtils.toJson(Collections.singletonList(friend("小美", 42))));
        openChat(assistant(0));
        View more = chatActivity.findViewById(R.id.top_more_iv);
        // The more button is visible for this friend chat.
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.chat_new).performClick();
        Intent next = nextStarted();
        assertEquals(FriendsActivity.class.getName(), next.getComponent().getClassName());
        // New friend opens FriendsActivity at guide step 1. Replace opens the friends list.
        assertEquals(1, next.getIntExtra("guideStep", 0));
        more.performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.chat_replace).performClick();
        assertEquals(FriendsListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // Hold-to-talk in ChatActivity: its own panel, filled by the microphone and sent.
    @Test
    public void holdToTalkInAChatSendsTheRecognizedText() throws Exception {
        StandIn.loginTourist();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AssistantEntry.DataDTO.AssistantInfoDTO bean = assistant(2);
        openChat(bean);
        awaitOpening(bean);
        // Set after the opening exchange, so only the hold-to-talk input reads it.
        System.setProperty("stub.microphone", "翻译你好");
        touch(chatActivity.findViewById(R.id.input_btn), MotionEvent.ACTION_DOWN);
        View panel = chatActivity.findViewById(R.id.speak_include);
        assertEquals(View.VISIBLE, panel.getVisibility());
        touch(chatActivity.findViewById(R.id.input_btn), MotionEvent.ACTION_UP);
        StandIn.idle(100);
        assertEquals("翻译你好", ((EditText) panel.findViewById(R.id.speak_et)).getText().toString());
        panel.findViewById(R.id.sound_bt_send).performClick();
        // The page key shows assistant 2's prompt id is "translate".
        awaitReply("assisitanttranslate", "【翻译助手】关于“翻译你好”，这是第1轮的回答。");
    }
}
