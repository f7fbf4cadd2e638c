/*
 * Exercises the personal settings screen and the pages it leads to under Robolectric, with the
 * `standIn` rule and its `StubServer` behind the app. The tests cover several things: the account
 * shown on screen, navigation to other screens, the policy pages opened in the web view, the
 * customer-service branch chosen by the static `ServerConfig.fdCode`, and the recommendation
 * switch kept in step with the server account. They also check that a gold-withdrawal payload
 * serializes, and that a tourist can bind WeChat and then log out. State is shared through the
 * `UserAccountManager` singleton, `ServerConfig` statics and the started-activity queue, so each
 * test reads these in the order its clicks produce them.
 */
package com.dalnora.pack.fragment.withdraw.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalnora.pack.R;
import com.dalnora.pack.StandIn;
import com.dalnora.pack.WelcomeActivity;
import com.dalnora.pack.config.ServerConfig;
import com.dalnora.pack.fragment.member.MemberActivity;
import com.dalnora.pack.fragment.withdraw.entry.ExtraGoldEntity;
import com.dalnora.pack.login.UserAccountManager;
import com.dalnora.pack.utils.AppConstants;
import com.dalnora.pack.utils.MeiqiaUtils;
import com.dalnora.pack.web.X5WebViewActivity;
import com.hshs.wst.wxapi.WXEntryActivity;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.melneza.baseutils.CommonUtils;
import com.melneza.baseutils.SpUtils;
import com.melneza.retrofithttp.GsonUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PersonalSettingsActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Logs in a tourist before building, so the account fields the screen reads already exist;
     * `setup()` takes the activity through create, start and resume so its views are bound.
     */
    private PersonalSettingsActivity openSettings() {
        StandIn.loginTourist();
        return Robolectric.buildActivity(PersonalSettingsActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Each call removes one intent from the application's started-activity queue, so a second call
     * with nothing new started returns null.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Clicks the view, then checks the web page it opened shows the URL under the title. */
    private static void assertOpensPage(View view, String url, String title) {
        view.performClick();
        // `startNext` is given the page class the click is expected to open, and the returned
        // page's title view and the last URL its `WebView` loaded are then compared.
        X5WebViewActivity page = StandIn.startNext(X5WebViewActivity.class);
        assertEquals(title, text(page, R.id.title_tv));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void settingsShowTheAccountAndOpenTheirScreens() {
        PersonalSettingsActivity settings = openSettings();
        UserAccountManager account = UserAccountManager.getInstance();
        assertEquals(account.getUserName(), text(settings, R.id.txt_user_nick_name));
        // The label has two spaces after the colon, and the assertion compares the text exactly.
        assertEquals("ID:  " + account.getUserId(), text(settings, R.id.txt_user_id));
        // A tourist sees the WeChat-login label on this button; after binding, the same view shows
        // the logout label.
        assertEquals("微信登录", text(settings, R.id.tv_logout));

        settings.findViewById(R.id.personalized).performClick();
        StandIn.startNext(PersonalizedActivity.class);
        settings.findViewById(R.id.item_about_us).performClick();
        StandIn.startNext(AboutUsActivity.class);
        settings.findViewById(R.id.back_iv).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutUsShowsNameVersionAndChannel() {
        // No login here: only `consented()` runs before `AboutUsActivity` is built.
        StandIn.consented();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals(about.getString(R.string.app_name), text(about, R.id.tv_app_name));
        // The version is a fixed literal, so a change to the app's version breaks this check.
        assertEquals("版本号：1.0.2.5", text(about, R.id.tv_app_version));
        assertEquals("渠道：" + CommonUtils.getChannel(about), text(about, R.id.setting_channel));
    }

    @Test
    public void eachPolicyPageOpensWithItsTitle() {
        PersonalSettingsActivity settings = openSettings();
        // Every call clicks one item and consumes the page it started, so the three checks on one
        // settings activity do not see each other's intents.
        assertOpensPage(settings.findViewById(R.id.item_customer_rules), AppConstants.buildPrivacyUrl(), "隐私政策");
        assertOpensPage(settings.findViewById(R.id.item_customer_service), AppConstants.buildUserAgreementUrl(), "用户协议");
        assertOpensPage(settings.findViewById(R.id.item_unregister_account), AppConstants.getLogoutUrl(), "账号注销");

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertOpensPage(about.findViewById(R.id.about_user_agreement), AppConstants.buildUserAgreementUrl(), "用户协议");
        assertOpensPage(about.findViewById(R.id.about_privacy), AppConstants.buildPrivacyUrl(), "隐私政策");

        // `MemberActivity` is built with both extras present, `prompt_id` being empty.
        Intent intent = new Intent().putExtra("from_type", "p_mine").putExtra("prompt_id", "");
        MemberActivity member = Robolectric.buildActivity(MemberActivity.class, intent).setup().get();
        assertOpensPage(member.findViewById(R.id.bottom_rec_tv), ServerConfig.valueAddedUrl, "增值服务协议");
    }

    @Test
    public void customerServiceIsMeiqiaChatWhenFdCodeIs1ElseTheHelpPage() {
        PersonalSettingsActivity settings = openSettings();
        View kefu = settings.findViewById(R.id.btn_personal_kefu);
        // `fdCode` is read at click time, so it is set before the click; with 1 the started intent
        // must be Meiqia's conversation screen carrying `MeiqiaUtils.configToken` as client id.
        ServerConfig.fdCode = 1;
        kefu.performClick();
        Intent chat = nextStarted();
        assertEquals(MQConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(MeiqiaUtils.configToken, chat.getStringExtra(MQConversationActivity.CLIENT_ID));
        // The click event is reported asynchronously, so the test waits for
        // `b_click_customer_service` to appear rather than asserting at once.
        StandIn.waitFor(() -> standIn.reported("b_click_customer_service") != null);

        ServerConfig.fdCode = 0;
        // 600 ms are let pass before the same view is clicked again with `fdCode` 0, which must
        // open the help page instead.
        StandIn.idle(600);
        assertOpensPage(kefu, ServerConfig.helpUrl, "常见问题");
        StandIn.waitFor(() -> standIn.reported("b_click_help_center") != null);
    }

    @Test
    public void theRecommendationSwitchRoundTripsThroughTheProfile() {
        StandIn.loginTourist();
        // The server-side account for the current yid; its `recoSwitch` shows what the server
        // holds.
        StubServer.Account account = standIn.server.accounts.get(UserAccountManager.getInstance().getYid());
        PersonalizedActivity page = Robolectric.buildActivity(PersonalizedActivity.class).setup().get();
        View icon = page.findViewById(R.id.checkbox_icon);
        // The switch state is read from the drawable the background was created from:
        // `open_persion` means on, `close_persion` off.
        assertEquals(R.drawable.open_persion, shadowOf(icon.getBackground()).getCreatedFromResId());

        icon.performClick();
        assertEquals(R.drawable.close_persion, shadowOf(icon.getBackground()).getCreatedFromResId());
        // The icon changes at once on click, but the server value changes only after the request
        // completes, hence the wait for 0.
        StandIn.waitFor(() -> account.recoSwitch == 0);
        // Setting the local value back to 1 and refetching the profile proves the 0 seen next
        // comes from the server, not from the earlier click.
        UserAccountManager.getInstance().recoSwitch = 1;
        UserAccountManager.getInstance().updateUserInfo(null);
        StandIn.waitFor(() -> UserAccountManager.getInstance().recoSwitch == 0);
        // A fresh page built after the refetch must show the switch off from the profile alone.
        PersonalizedActivity again = Robolectric.buildActivity(PersonalizedActivity.class).setup().get();
        View iconAgain = again.findViewById(R.id.checkbox_icon);
        assertEquals(R.drawable.close_persion, shadowOf(iconAgain.getBackground()).getCreatedFromResId());

        iconAgain.performClick();
        StandIn.waitFor(() -> account.recoSwitch == 1);
    }

    @Test
    public void aGoldWithdrawalPayloadWithItsConfigSerializes() throws Exception {
        // The entity holds an empty `extract_conf` object; `writeObject` throws
        // `NotSerializableException` if the entity or anything it holds is not `Serializable`,
        // which fails the test.
        ExtraGoldEntity gold = GsonUtils.getGson().fromJson("{\"code\":1,\"data\":{\"extract_conf\":{}}}", ExtraGoldEntity.class);
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(gold);
    }

    @Test
    public void aTouristBindsWechatThenLogsOutBackToTheSplash() {
        PersonalSettingsActivity settings = openSettings();
        String touristYid = UserAccountManager.getInstance().getYid();
        // For a tourist the button opens a confirmation dialog; `lay_ok` confirms, and the WeChat
        // entry activity must then be started.
        settings.findViewById(R.id.tv_logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.lay_ok).performClick();
        StandIn.idle(100);
        StandIn.startNext(WXEntryActivity.class);
        StandIn.waitFor(() -> text(settings, R.id.tv_logout).equals("退出登录"));
        assertFalse(UserAccountManager.getInstance().isTourist());
        // The server account stored under the tourist's yid stops being a tourist, so binding
        // keeps the same yid.
        assertFalse(standIn.server.accounts.get(touristYid).tourist);

        StandIn.idle(600);
        // Once bound, a click logs out directly, with no dialog to confirm.
        settings.findViewById(R.id.tv_logout).performClick();
        assertFalse(UserAccountManager.getInstance().isUserLogin());
        // Logout clears the stored yid, which the assertion sees as the empty default.
        assertEquals("", SpUtils.getString("key_user_account_yid", ""));
        assertTrue(settings.isFinishing());
        assertEquals(WelcomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // `WelcomeActivity` must be the only activity started by logout.
        assertNull(nextStarted());
    }
}
