/*
 * Tests the member page against the StubServer held by the StandIn rule. openMember logs in a
 * tourist if needed, opens HomeActivity and reaches the page. Each test then clicks through
 * payments and reads the outcome back from the server's account record through account() and
 * orders(). In these tests an order with status 1 stays unpaid and the account does not turn VIP,
 * while status 5 comes with VIP. WeChatPayUtils.payNext and AlipayUtils.payNext make the next
 * payment end in status 5.
 */
package com.dalnora.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.WxLoginActivity;
import com.dalnora.pack.dialog.CommonDialogs;
import com.dalnora.pack.fragment.member.MemberActivity;
import com.dalnora.pack.fragment.member.TransactionActivity;
import com.dalnora.pack.login.UserAccountManager;
import com.dalnora.pack.utils.AlipayUtils;
import com.dalnora.pack.utils.WeChatPayUtils;
import com.dalnora.pack.web.X5WebViewActivity;
import com.hshs.wst.wxapi.WXPayEntryActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StubServer;

/** The member page, its payments through the stand-ins, and the payment records. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Set by openMember and by withoutAnAccountTheServerAsksForLogin, so that a test can hand a
     * result back to the activity that opened the page.
     */
    private HomeActivity home;

    @Test
    public void theChatTabOpensThePageWithTheServersPlans() throws Exception {
        MemberActivity member = openMember();
        // The first plan in the server catalog is the one the first row must show.
        JSONObject plan = standIn.server.catalog.getJSONObject("recharge").getJSONArray("recharge_info").getJSONObject(0);
        assertEquals(3, member.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(3, member.binding.commentRecyclerView.getAdapter().getItemCount());
        View first = row(member.binding.recyclerView, 0);
        assertEquals(plan.getString("label"), text(first, R.id.pay_choice_tv));
        assertEquals(plan.getString("price_pay"), text(first, R.id.choice_price_pay_tv));
        // The per-day price is shown with a unit suffix appended to the catalog value.
        assertEquals(plan.getString("price_day") + "元/天", text(first, R.id.choice_bo_tv));
        assertEquals("01", member.binding.firstTimeTv.getText().toString());

        member.binding.bottomRecTv.performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("p_value_add", web.getStringExtra("from"));
    }

    @Test
    public void payingAnswersUnpaidAndNobodyBecomesVip() throws Exception {
        MemberActivity member = openMember();
        member.binding.memberOpenLl.performClick();
        // A WeChat payment ends with the app starting WXPayEntryActivity; without payNext the
        // order stays unpaid and that activity finishes at once.
        StandIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(StandIn.startNext(WXPayEntryActivity.class).isFinishing());

        StandIn.idle(600);
        // The second attempt switches the method to Alipay, which creates a second order.
        member.binding.payMethodZfb.setChecked(true);
        member.binding.memberOpenLl.performClick();
        StandIn.waitFor(() -> orders().size() == 2);
        StandIn.idle(2000);

        // Both orders remain at status 1, and neither the server's account nor the client's
        // UserAccountManager turns VIP.
        assertEquals(1, orders().get(0).getInt("status"));
        assertEquals(1, orders().get(1).getInt("status"));
        assertFalse(account().vip);
        assertFalse(UserAccountManager.getInstance().isVip);
    }

    @Test
    public void aPaidWeChatPaymentMakesTheProfileReadVip() throws Exception {
        MemberActivity member = openMember();
        WeChatPayUtils.payNext();
        member.binding.memberOpenLl.performClick();
        StandIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The server already holds the order as paid here, but the app learns of it only after
        // WXPayEntryActivity runs, so isVip is awaited after startNext.
        assertEquals(5, orders().get(0).getInt("status"));
        StandIn.startNext(WXPayEntryActivity.class);
        StandIn.waitFor(() -> UserAccountManager.getInstance().isVip);
        // The default plan paid through WeChat yields lifetime VIP, while the third plan in the
        // Alipay test yields an end date instead.
        assertTrue(UserAccountManager.getInstance().lifetimeVip);
        StandIn.waitFor(() -> standIn.reported("u_recharge_success") != null);
    }

    @Test
    public void aPaidAlipayPaymentMakesTheProfileReadVip() throws Exception {
        MemberActivity member = openMember();
        row(member.binding.recyclerView, 2).performClick();
        member.binding.payMethodZfb.setChecked(true);
        AlipayUtils.payNext();
        member.binding.memberOpenLl.performClick();
        StandIn.waitFor(() -> UserAccountManager.getInstance().isVip);
        JSONObject order = orders().get(0);
        assertEquals("alipay", order.getString("channel"));
        assertEquals(5, order.getInt("status"));
        // The client takes the order's vip_end_data as its expiry date.
        assertEquals(order.getString("vip_end_data"), UserAccountManager.getInstance().vipExpireDate);
        assertFalse(UserAccountManager.getInstance().lifetimeVip);
        assertEquals("会员办理成功", ShadowToast.getTextOfLatestToast());
        StandIn.waitFor(() -> standIn.reported("u_recharge_success") != null);
    }

    @Test
    public void recordsListTheOrdersAndAnUnpaidOnePaysAgain() throws Exception {
        MemberActivity member = openMember();
        row(member.binding.recyclerView, 1).performClick();
        member.binding.payMethodZfb.setChecked(true);
        member.binding.memberOpenLl.performClick();
        // Only the order is needed here; the Alipay payment is left unpaid.
        StandIn.waitFor(() -> orders().size() == 1);

        member.binding.rechargeTv.performClick();
        TransactionActivity records = StandIn.startNext(TransactionActivity.class);
        StandIn.waitFor(() -> records.binding.recyclerView.getAdapter() != null);
        View row = row(records.binding.recyclerView, 0);
        // A record's title ends with a dash followed by the order's subject.
        assertTrue(text(row, R.id.title_tv).endsWith("-" + orders().get(0).getString("subject")));
        assertEquals(View.VISIBLE, row.findViewById(R.id.title_to_be_paid).getVisibility());

        AlipayUtils.payNext();
        // Tapping an unpaid record pays it again; after that payment the records screen finishes
        // itself.
        row.performClick();
        StandIn.waitFor(() -> UserAccountManager.getInstance().isVip);
        StandIn.waitFor(records::isFinishing);
        assertEquals(5, orders().get(0).getInt("status"));

        // A fresh records screen is built to read the list as reloaded from the server: the unpaid
        // marker is gone and the bottom time shows the order's end date.
        TransactionActivity again = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        StandIn.waitFor(() -> again.binding.recyclerView.getAdapter() != null);
        View paid = row(again.binding.recyclerView, 0);
        assertEquals(View.GONE, paid.findViewById(R.id.title_to_be_paid).getVisibility());
        assertTrue(text(paid, R.id.time_bottom_tv).contains(orders().get(0).getString("vip_end_data")));
    }

    @Test
    public void aClosedRecordsScreenHearsNoMoreAccountChanges() {
        StandIn.loginTourist();
        // The screen is created and destroyed at once; the account update that follows must reach
        // its callback without finishing the destroyed screen.
        TransactionActivity records = Robolectric.buildActivity(TransactionActivity.class).setup().pause().stop().destroy().get();
        boolean[] updated = {false};
        UserAccountManager.getInstance().updateUserInfo(success -> updated[0] = true);
        StandIn.waitFor(() -> updated[0]);
        StandIn.idle(100);
        assertFalse(records.isFinishing());
    }

    @Test
    public void withoutAnAccountTheServerAsksForLogin() throws Exception {
        // With touristLogin off, the server gives no tourist account, so only consented() is
        // called and no login is attempted.
        standIn.server.touristLogin = false;
        StandIn.consented();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The page is opened directly through MemberActivity.startActivity instead of through
        // openMember, which would log in.
        MemberActivity.startActivity(home, "p_chat", "", 0);
        MemberActivity member = StandIn.startNext(MemberActivity.class);
        StandIn.waitFor(() -> member.binding.recyclerView.getAdapter() != null);
        member.binding.memberOpenLl.performClick();
        StandIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WxLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("can_cancel", false));
    }

    @Test
    public void theFirstBackOffersTheLimitedTimeDialogOnce() throws Exception {
        MemberActivity member = openMember();
        member.onBackPressed();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertFalse(member.isFinishing());
        StandIn.waitFor(() -> standIn.reported("u_recharge_back_show") != null);

        // Its pay button orders the first plan.
        offer.findViewById(R.id.imme_tv).performClick();
        StandIn.waitFor(() -> orders().size() == 1);
        assertEquals(standIn.server.catalog.getJSONObject("recharge").getJSONArray("recharge_info")
                .getJSONObject(0).getString("label"), orders().get(0).getString("subject"));

        // The second back finishes the page without a new dialog: the latest dialog is still the
        // same offer.
        member.onBackPressed();
        assertSame(offer, ShadowDialog.getLatestDialog());
        assertTrue(member.isFinishing());
    }

    @Test
    public void closingTheOfferWithFreeChatsSpentHasTheCallerOfferFreeChats() throws Exception {
        StandIn.loginTourist();
        // The server's record is changed first, then updateUserInfo fetches it, so the client's
        // surplusFreeCount reads 0 before the page opens.
        account().freeCount = 0;
        UserAccountManager.getInstance().updateUserInfo(null);
        StandIn.waitFor(() -> UserAccountManager.getInstance().surplusFreeCount == 0);
        MemberActivity member = openMember(true);
        member.onBackPressed();
        Dialog offer = ShadowDialog.getLatestDialog();
        // Closing the offer with no free chats left finishes the page with RESULT_OK and
        // is_show_free_dialog set to true.
        offer.findViewById(R.id.close_iv).performClick();
        assertTrue(member.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(member).getResultCode());
        assertTrue(shadowOf(member).getResultIntent().getBooleanExtra("is_show_free_dialog", false));
        // Robolectric does not deliver activity results on its own, so the result is fed to home
        // here; home then shows a dialog of its own, different from the offer.
        shadowOf(home).receiveResult(member.getIntent(), Activity.RESULT_OK, shadowOf(member).getResultIntent());
        assertNotSame(offer, ShadowDialog.getLatestDialog());
    }

    private MemberActivity openMember() {
        return openMember(false);
    }

    /** The member page with its plans, opened from the chat tab or the need-member dialog. */
    private MemberActivity openMember(boolean fromDialog) {
        // A tourist is logged in only when no profile is loaded yet, so a test that logged in
        // first keeps its account changes.
        if (UserAccountManager.getInstance().userInfo == null) {
            StandIn.loginTourist();
        }
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        // Clears the intents queued while home was set up, so that startNext sees only the intent
        // for the member page.
        shadowOf(app).clearNextStartedActivities();
        if (fromDialog) {
            CommonDialogs.showNeedVipDialog(home, "p_chat", "");
            // bottom_go on the need-VIP dialog is the route into the page.
            ShadowDialog.getLatestDialog().findViewById(R.id.bottom_go).performClick();
        } else {
            home.findViewById(R.id.open_member_iv).performClick();
        }
        MemberActivity member = StandIn.startNext(MemberActivity.class);
        // Waiting for the adapter makes sure the page's list is set up before the test reads it.
        StandIn.waitFor(() -> member.binding.recyclerView.getAdapter() != null);
        StandIn.idle(100);
        return member;
    }

    private StubServer.Account account() {
        // The server keys its accounts by the client's yid.
        return standIn.server.accounts.get(UserAccountManager.getInstance().getYid());
    }

    @SuppressWarnings("unchecked")
    private List<JSONObject> orders() {
        // An account with no orders yet reads as an empty list.
        return (List<JSONObject>) account().data.getOrDefault("orders", List.of());
    }

    private static View row(RecyclerView list, int position) {
        // Measures the list 1080 px wide and at most 4000 px tall, then lays it out: without a
        // layout pass the list has no bound rows and findViewHolderForAdapterPosition returns
        // null. Rows beyond the laid-out height also return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
