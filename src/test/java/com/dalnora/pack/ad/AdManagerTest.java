/*
 * Robolectric tests of the ad flow. The first tests check how the launch picks the ad slot ids,
 * from the SDK's config answer or else from the cached config, and which events it reports. The
 * rest reach the free-chat offer by closing the need-VIP dialog and check what watching an ad
 * changes on the stub server and in the client. Slot ids, AdUnionTool's answers and the speech
 * engine are static, so freshAdState resets them before each test. The StandIn rule supplies the
 * server and the reported events, and spendFreeChats with closeNeedVipDialog sets up each offer
 * test.
 */
package com.dalnora.pack.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.R;
import com.dalnora.pack.StandIn;
import com.dalnora.pack.dialog.CommonDialogs;
import com.dalnora.pack.login.UserAccountManager;
import com.dalnora.pack.utils.SpeechHelper;
import com.liquid.adx.sdk.tracker.report.util.SharedPreferencesHelper;
import com.liquid.union.sdk.AdUnionTool;
import com.melneza.baseutils.AppUtils;
import com.melneza.baseutils.SpUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * The rule holds the stub server, with its routes and per-user accounts, and the reported
     * events that waitForEvent reads through reported(name).
     */
    @Rule
    public StandIn standIn = new StandIn();

    /** A launch after the one that gave consent: the application starts with consent stored. */
    public static class LaterLaunch extends BaseApplication {
        @Override
        public void onCreate() {
            // AppUtils is initialised and is_first_enter is written before super.onCreate(), so
            // the base application starts with that flag already false.
            AppUtils.getInstance().init(this, false);
            SpUtils.putBoolean("is_first_enter", false);
            super.onCreate();
        }
    }

    /**
     * Each test starts from the default slots 3572100 and 3572102, with no config answer and no
     * load error, whatever the last test set.
     */
    @Before
    public void freshAdState() {
        AdManager.normalSlotId = 3572100;
        AdManager.fullSlotId = 3572102;
        AdUnionTool.configAnswer = null;
        AdUnionTool.loadError = null;
        // The speech engine outlives a test.
        SpeechHelper.stopSpeaking();
    }

    @Test
    @Config(application = LaterLaunch.class)
    public void laterLaunchStartsTheAdSdkFromTheOaidLoadWithItsConfigAnswer() throws Exception {
        // The answer's first value is the normal slot and its second the full-screen slot, as the
        // asserts below read back 4100 and 4200.
        AdUnionTool.configAnswer = new long[]{4100, 4200};
        // No HomeActivity is built in this test, so isAdInit being true shows the SDK was started
        // from the consent path alone.
        StandIn.consented();
        StandIn.idle(100);
        assertTrue(HomeActivity.isAdInit);
        assertEquals(4100, AdManager.getNormalSlotId());
        assertEquals(4200, AdManager.fullSlotId);
        // Event params carry slot ids as strings, so the long 4100 comes back as "4100".
        JSONObject slots = waitForEvent("u_get_slot_id_right");
        assertEquals("4100", slots.getString("sid_n"));
        assertNotNull(waitForEvent("core_app_launch"));

        // The profile after login hands the user to the started ad SDK.
        StandIn.loginTourist();
        String userId = UserAccountManager.getInstance().getUserId();
        // Waits until the SDK's cached user info contains the tourist's id; its gender field then
        // reads "0".
        StandIn.waitFor(() -> adUserInfo().contains(userId));
        assertEquals("0", new JSONObject(adUserInfo()).getString("gender"));
    }

    @Test
    public void withoutAConfigAnswerTheSlotsComeFromTheCachedConfig() throws Exception {
        // First launch after consent: HomeActivity starts the SDK; the cache is the asset's.
        StandIn.loginTourist();
        // Before the SDK is started for this user, the cached ad user info is the empty string.
        assertEquals("", adUserInfo());
        // Setting 1 first proves that the launch below overwrote the slot with the cached default
        // 3572100.
        AdManager.normalSlotId = 1;
        Robolectric.buildActivity(HomeActivity.class).setup();
        StandIn.idle(100);
        assertTrue(HomeActivity.isAdInit);
        assertEquals(3572100, AdManager.getNormalSlotId());
        // With no config answer the error event is reported, and it still carries the default
        // full-screen slot.
        assertEquals("3572102", waitForEvent("u_get_slot_id_error").getString("sid_f"));

        // A config the SDK cached from an earlier answer wins over the defaults.
        SharedPreferencesHelper.getInstance(app()).putString("liquid_ad_config", "{\"data\":{\"as\":{\"sid_n\":5100,\"sid_f\":5200}}}");
        AdManager.getInstance().initAds();
        StandIn.idle(100);
        assertEquals(5100, AdManager.getNormalSlotId());
        assertEquals(5200, AdManager.fullSlotId);
    }

    @Test
    public void watchingTheOfferedAdGrantsFreeChatsFromTheServer() throws Exception {
        // Three video chances on the server and no free chats left, so the offer shows "3次".
        StubServer.Account account = spendFreeChats(3);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Dialog offer = closeNeedVipDialog(home);
        assertEquals("3次", ((TextView) offer.findViewById(R.id.surplus_count_tv)).getText().toString());
        assertEquals("今日剩余3次", ((TextView) offer.findViewById(R.id.suplus_tv)).getText().toString());

        offer.findViewById(R.id.get_tv).performClick();
        // Completing the ad posts the view: the client and the server both go from 3 video chances
        // to 2, and free chats rise from 0 to 3.
        StandIn.waitFor(() -> UserAccountManager.getInstance().surplusFreeCount == 3);
        assertEquals(2, UserAccountManager.getInstance().surplusVideoCount);
        assertEquals(2, account.videoCount);
        assertEquals(3, account.freeCount);
        JSONObject shown = waitForEvent("b_ad_completed");
        assertEquals("tt", shown.getString("source"));
        // With no config answer the reward ad is served for the default normal slot 3572100;
        // isReward comes as the string "true".
        assertEquals("3572100", shown.getString("unitId"));
        assertEquals("true", shown.getString("isReward"));
        // The line is spoken with the toast, 500 ms after the answer.
        StandIn.waitFor(() -> toastText().contains("已获得"));
        assertTrue(SpeechHelper.isSpeaking());
        // Showing the offer again reads the lowered video count, 2.
        Dialog again = CommonDialogs.showFreeChatDialog(home);
        assertEquals("今日剩余2次", ((TextView) again.findViewById(R.id.suplus_tv)).getText().toString());
    }

    @Test
    public void aFullScreenVideoServedForTheSlotAlsoGrantsFreeChats() throws Exception {
        // Both slots are 4300, so the reported unit id is 4300 whichever slot served the video.
        AdUnionTool.configAnswer = new long[]{4300, 4300};
        StubServer.Account account = spendFreeChats(1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lets the config answer set the slots before the offer is used.
        StandIn.idle(100);
        closeNeedVipDialog(home).findViewById(R.id.get_tv).performClick();
        StandIn.waitFor(() -> UserAccountManager.getInstance().surplusFreeCount == 3);
        // The server's single chance is used up, 1 to 0.
        assertEquals(0, account.videoCount);
        assertEquals("4300", waitForEvent("b_ad_completed").getString("unitId"));
    }

    @Test
    public void noVideoChancesLeft() throws Exception {
        // The profile says none: closing the need-VIP dialog offers no ad.
        StubServer.Account account = spendFreeChats(0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With zero chances, closing the need-VIP dialog opens nothing, so it stays the latest
        // dialog.
        CommonDialogs.showNeedVipDialog(home, "chat", "");
        Dialog vip = ShadowDialog.getLatestDialog();
        vip.findViewById(R.id.close_iv).performClick();
        assertSame(vip, ShadowDialog.getLatestDialog());

        // The profile said one, but the server has none left by the time the ad closes.
        account.videoCount = 1;
        // updateUserInfo(null) reloads the profile from the server, so the client now sees 1
        // chance.
        UserAccountManager.getInstance().updateUserInfo(null);
        StandIn.waitFor(() -> UserAccountManager.getInstance().surplusVideoCount == 1);
        // The server drops to 0 after the client read 1: the offer still shows, but the report is
        // refused with the used-up toast, and the client keeps 0 free chats and 1 chance.
        account.videoCount = 0;
        closeNeedVipDialog(home).findViewById(R.id.get_tv).performClick();
        StandIn.waitFor(() -> "今日观看视频次数已用完".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, UserAccountManager.getInstance().surplusFreeCount);
        assertEquals(1, UserAccountManager.getInstance().surplusVideoCount);
    }

    @Test
    public void aServerErrorOnTheVideoReportChangesNothing() {
        spendFreeChats(3);
        AtomicInteger posts = new AtomicInteger();
        // Replaces the video report route with one that counts posts and answers 500.
        standIn.server.route("/behaviors/video", call -> {
            posts.incrementAndGet();
            call.send(500, "text/plain", "down");
        });
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        closeNeedVipDialog(home).findViewById(R.id.get_tv).performClick();
        StandIn.waitFor(() -> posts.get() == 1);
        // Runs on for a second after the single post so that any late handling would show before
        // the checks.
        runFor(1000);
        assertEquals(0, UserAccountManager.getInstance().surplusFreeCount);
        assertEquals(3, UserAccountManager.getInstance().surplusVideoCount);
        assertTrue(toastText().contains("看完广告"));
        assertFalse(SpeechHelper.isSpeaking());
    }

    @Test
    public void anAdThatFailsToLoadIsNotReported() {
        StubServer.Account account = spendFreeChats(3);
        // The ad never completes, so nothing is posted: the server's 3 chances and the client's 3
        // stay as they were.
        AdUnionTool.loadError = "no fill";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        closeNeedVipDialog(home).findViewById(R.id.get_tv).performClick();
        runFor(1000);
        assertEquals(3, account.videoCount);
        assertEquals(3, UserAccountManager.getInstance().surplusVideoCount);
    }

    /** A logged-in tourist whose free chats are spent, with the given video chances. */
    private StubServer.Account spendFreeChats(int videoChances) {
        StandIn.loginTourist();
        // Stub accounts are keyed by the user's yid.
        StubServer.Account account = standIn.server.accounts.get(UserAccountManager.getInstance().getYid());
        account.freeCount = 0;
        account.videoCount = videoChances;
        // Reloads the profile and waits until the client has read the server's 0 free chats.
        UserAccountManager.getInstance().updateUserInfo(null);
        StandIn.waitFor(() -> UserAccountManager.getInstance().surplusFreeCount == 0);
        return account;
    }

    /** The chat tab's answer to spent free chats; its close button leads to the free-chat offer. */
    private static Dialog closeNeedVipDialog(HomeActivity home) {
        CommonDialogs.showNeedVipDialog(home, "chat", "");
        Dialog vip = ShadowDialog.getLatestDialog();
        vip.findViewById(R.id.close_iv).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        // The offer must be a new dialog that is showing, not the need-VIP dialog left on top.
        assertTrue(offer != vip && offer.isShowing());
        return offer;
    }

    private JSONObject waitForEvent(String name) throws Exception {
        // Blocks until the event is reported; its params are held as a JSON string and parsed
        // here.
        StandIn.waitFor(() -> standIn.reported(name) != null);
        return new JSONObject(standIn.reported(name).getString("params"));
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // The app's toasts use a custom view, and their text is read from its tv_desc.
        return ((TextView) toast.getView().findViewById(R.id.tv_desc)).getText().toString();
    }

    private static String adUserInfo() {
        return SharedPreferencesHelper.getInstance(app()).getString("adx_user_info");
    }

    private static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the app, the server and OkHttp run for a while. */
    private static void runFor(long millis) {
        // The end comes from the wall clock, so the wait lasts real time; the condition stays
        // false until then and keeps waitFor polling.
        long end = System.currentTimeMillis() + millis;
        StandIn.waitFor(() -> System.currentTimeMillis() > end);
    }
}
