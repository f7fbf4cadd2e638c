/*
 * Tests the app's start path under Robolectric, with a fresh StubServer and fresh singletons from
 * StandIn for each test. It covers the consent dialog on a first launch, routing to HomeActivity
 * or WxLoginActivity after auto-login, the ban dialog, hot-launch reports, and HomeActivity's tabs
 * and guide. Each test builds WelcomeActivity or HomeActivity and drives it with clicks, looper
 * time and startNext. It then checks prefs, the events tracked on the server and
 * UserAccountManager.
 */
package com.dalnora.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dalnora.WxLoginActivity;
import com.dalnora.pack.config.ServerConfig;
import com.dalnora.pack.login.UserAccountManager;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.web.X5WebViewActivity;
import com.hshs.wst.wxapi.WXEntryActivity;
import com.liquid.adx.sdk.tracker.report.util.SharedPreferencesHelper;
import com.melneza.baseutils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start: splash, privacy consent, routing to home or login, WeChat login. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Fails the test unless the latest dialog is still showing; on a fresh first launch this is
     * the privacy consent dialog.
     */
    private Dialog consentDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void theApplicationStartsFromTheManifest() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        // Robolectric creates the application from the manifest before the test runs, so its
        // static start time and context are already set.
        assertTrue(BaseApplication.startTimeMillis > 0);
        assertTrue(BaseApplication.getAppContext() instanceof BaseApplication);
        assertTrue(SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).getString("liquid_ad_config").contains("sid_n"));
    }

    @Test
    public void acceptingConsentReplaysTheCachedEventsAndOpensHomeAsATourist() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Before consent, tracked events are only cached in prefs under key_tracker_cache; after
        // consent they are sent to the server and the cache is emptied.
        assertTrue(SpUtils.getString("key_tracker_cache", "").contains("b_welcome_oncreate"));
        consentDialog().findViewById(R.id.dialog_ok).performClick();
        StandIn.waitFor(() -> standIn.reported("b_welcome_oncreate") != null && UserAccountManager.getInstance().userInfo != null);
        // Two seconds of looper time let delayed work on the welcome screen run before
        // HomeActivity is expected to be started.
        StandIn.idle(2000);
        assertFalse(SpUtils.getBoolean("is_first_enter", true));
        assertEquals("", SpUtils.getString("key_tracker_cache", ""));
        assertTrue(UserAccountManager.getInstance().isTourist());
        assertEquals(3, UserAccountManager.getInstance().surplusFreeCount);
        StandIn.startNext(HomeActivity.class);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void withNoAccountFromTheServerTheLoginScreenOpensAndWechatLoginGoesHome() {
        // With touristLogin off, auto-login ends without an account, so the welcome screen routes
        // to the login screen.
        standIn.server.touristLogin = false;
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        consentDialog().findViewById(R.id.dialog_ok).performClick();
        StandIn.waitFor(() -> UserAccountManager.getInstance().autoLoginDone);
        StandIn.idle(2000);
        assertFalse(UserAccountManager.getInstance().isUserLogin());
        WxLoginActivity login = StandIn.startNext(WxLoginActivity.class);

        // The agreement box is not ticked yet: the button asks for it instead.
        login.findViewById(R.id.bottom_bt).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Ticking check_ll accepts the agreement, so the second press of the button starts WeChat
        // login instead of showing the dialog.
        login.findViewById(R.id.check_ll).performClick();
        login.findViewById(R.id.bottom_bt).performClick();
        StandIn.idle(100);
        // Starting WXEntryActivity as Android would completes the WeChat login against the server,
        // which then records the account's wechatUser as wx_user.
        StandIn.startNext(WXEntryActivity.class);
        StandIn.waitFor(() -> UserAccountManager.getInstance().isUserLogin());
        StandIn.idle(300);
        assertFalse(UserAccountManager.getInstance().isTourist());
        assertEquals("wx_user", standIn.server.accounts.get(UserAccountManager.getInstance().getYid()).wechatUser);
        assertTrue(login.isFinishing());
        StandIn.startNext(HomeActivity.class);
    }

    @Test
    public void cancellingConsentFinishesAndBackIsSwallowed() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = consentDialog();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertTrue(welcome.isFinishing());
        // Cancelling leaves is_first_enter true, so the consent dialog shows again on the next
        // launch.
        assertTrue(SpUtils.getBoolean("is_first_enter", true));
    }

    @Test
    public void aPolicyLinkOpensTheWebPageAndIsReportedAfterConsent() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = consentDialog();
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.dialog_description9)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The description text holds two clickable spans; the first opens the privacy page in
        // X5WebViewActivity with the expected title and address.
        assertEquals(2, links.length);
        links[0].onClick(dialog.findViewById(R.id.dialog_description9));
        X5WebViewActivity page = StandIn.startNext(X5WebViewActivity.class);
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("https://h5.example/privacy.html", shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        dialog.findViewById(R.id.dialog_ok).performClick();
        // Opening the link before consent is reported as u_watch_rule_before_agree only once
        // consent starts the tracker, and key_watch_rule stays false.
        StandIn.waitFor(() -> standIn.reported("u_watch_rule_before_agree") != null);
        assertFalse(SpUtils.getBoolean("key_watch_rule", false));
    }

    @Test
    public void aLaterLaunchSkipsTheDialogAndRoutesAtOnce() {
        StandIn.loginTourist();
        // The dialog from the earlier login is kept, so the test can check that no new dialog
        // appears.
        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals(before, ShadowDialog.getLatestDialog());
        // 300 ms of looper time are enough to route a consented, logged-in launch to HomeActivity.
        StandIn.idle(300);
        StandIn.startNext(HomeActivity.class);
    }

    @Test
    public void comingBackFromTheBackgroundIsReportedAsAHotLaunch() {
        StandIn.loginTourist();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Setting up HomeActivity reports one hot launch; pausing, stopping and bringing it back
        // reports a second one.
        StandIn.waitFor(() -> hotLaunches() == 1);
        home.pause().stop().start().resume();
        StandIn.waitFor(() -> hotLaunches() == 2);
    }

    private long hotLaunches() {
        // The list is locked the same way as in StandIn.reported, since events arrive from outside
        // the test thread.
        synchronized (standIn.server.events) {
            return standIn.server.events.stream().filter(e -> e.optString("event_name").equals("app_hot_launch")).count();
        }
    }

    @Test
    public void aBannedRegionOnlyShowsTheBanDialogAlsoOnALaterLaunch() throws Exception {
        // Setting peaking_city to 1 in the server's config marks the region as banned for this
        // test.
        standIn.server.catalog.getJSONObject("config").put("peaking_city", 1);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        consentDialog().findViewById(R.id.dialog_ok).performClick();
        StandIn.waitFor(() -> UserAccountManager.getInstance().isUserLogin());
        StandIn.idle(2000);
        Dialog ban = ShadowDialog.getLatestDialog();
        assertTrue(ban.isShowing());
        // The ban dialog cannot be cancelled, starts no activity and leaves the welcome screen
        // open.
        assertFalse(shadowOf(ban).isCancelable());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(welcome.isFinishing());

        // A later launch is a new process: it routes before the config answers.
        ServerConfig.peakingCity = false;
        // With peakingCity cleared and the application's onCreate run again, the ban must still
        // show within 300 ms of looper time, and no activity may start.
        RuntimeEnvironment.getApplication().onCreate();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        StandIn.idle(300);
        Dialog banAgain = ShadowDialog.getLatestDialog();
        assertTrue(banAgain != ban && banAgain.isShowing());
        assertFalse(shadowOf(banAgain).isCancelable());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void homeHoldsTheTabsStartsTheAdsAndSwitchesTabsOnTheEvent() {
        StandIn.loginTourist();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // StandIn resets isAdInit before each test, so true here means this HomeActivity started
        // the ads.
        assertTrue(HomeActivity.isAdInit);
        assertEquals(3, home.binding.viewPager.getAdapter().getCount());
        // A CHANGE_TAB_CODE event carrying "2" switches the pager to index 2, and a tap on the
        // second bottom tab switches it to index 1.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.CHANGE_TAB_CODE, "2"));
        assertEquals(2, home.binding.viewPager.getCurrentItem());
        home.binding.bottomNavigation.getChildAt(1).performClick();
        assertEquals(1, home.binding.viewPager.getCurrentItem());
    }

    @Test
    public void theFirstGuideShowsOnceOverTheExampleQuestions() {
        StandIn.loginTourist();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StandIn.idle(500);
        // The guide steps through a first and a second panel; once both are confirmed, a new
        // HomeActivity keeps the guide hidden.
        assertEquals(View.VISIBLE, home.binding.botGuideFirstRl.getVisibility());
        home.binding.guideFirstConBt.performClick();
        assertEquals(View.VISIBLE, home.binding.botGuideSecondRl.getVisibility());
        home.binding.guideSecondConBt.performClick();
        assertEquals(View.GONE, home.binding.botGuideRl.getVisibility());
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StandIn.idle(500);
        assertEquals(View.GONE, again.binding.botGuideRl.getVisibility());
    }
}
