/*
 * Robolectric tests for the profile screen. Each test logs in as a tourist through the StandIn
 * rule, builds the home screen and taps its avatar control to reach MineActivity. The first test
 * checks the labels shown and which activity each tap starts. The second test edits the stub
 * server's account for the current user id and asks UserAccountManager to refetch. It then polls
 * until the labels change, which shows the screen follows the refreshed profile rather than the
 * values it opened with.
 */
package com.dalnora.pack.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.R;
import com.dalnora.pack.StandIn;
import com.dalnora.pack.fragment.member.MemberActivity;
import com.dalnora.pack.fragment.member.TransactionActivity;
import com.dalnora.pack.fragment.withdraw.setting.PersonalSettingsActivity;
import com.dalnora.pack.login.UserAccountManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    /** Mine, opened from the chat tab's avatar. */
    private MineActivity openMine() {
        // Login comes before the home screen is built so the screen is created against an existing
        // account.
        StandIn.loginTourist();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.top_set_iv).performClick();
        // The avatar click only queues an intent; StandIn.startNext turns it into a running
        // MineActivity, and the idle lets its queued work settle before any assertion.
        MineActivity mine = StandIn.startNext(MineActivity.class);
        StandIn.idle(100);
        return mine;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String nextStarted() {
        // getNextStartedActivity removes the intent it returns, so after each click this sees only
        // what that click started; if nothing was started the null intent fails here.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void mineShowsTheProfileAndOpensMemberOrdersAndSettings() {
        MineActivity mine = openMine();
        assertEquals(UserAccountManager.getInstance().getNickname(), text(mine, R.id.mine_user_name));
        // A freshly logged-in tourist is not a member, so the label shows the non-member text and
        // the member badge stays hidden.
        assertEquals("未开通会员", text(mine, R.id.mine_vip_time));
        assertEquals(View.GONE, mine.findViewById(R.id.mine_vip_iv).getVisibility());

        mine.findViewById(R.id.open_vip).performClick();
        assertEquals(MemberActivity.class.getName(), nextStarted());
        RecyclerView list = mine.findViewById(R.id.mine_recycler_view);
        // Row 0 is the orders entry and row 1 is settings, so the two clicks below depend on this
        // order.
        assertEquals("我的订单", ((TextView) list.getChildAt(0).findViewById(R.id.mine_item_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.mine_item).performClick();
        assertEquals(TransactionActivity.class.getName(), nextStarted());
        list.getChildAt(1).findViewById(R.id.mine_item).performClick();
        assertEquals(PersonalSettingsActivity.class.getName(), nextStarted());
    }

    @Test
    public void memberStateFollowsTheProfile() {
        MineActivity mine = openMine();
        StubServer.Account account = standIn.server.accounts.get(UserAccountManager.getInstance().getYid());
        account.vip = true;
        account.vipExpireDate = "2030-12-31";
        // The refetch answers asynchronously, so the label is polled rather than read right away.
        UserAccountManager.getInstance().updateUserInfo(null);
        StandIn.waitFor(() -> text(mine, R.id.mine_vip_time).equals("会员到期：2030-12-31"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.mine_vip_iv).getVisibility());

        // Lifetime is set while the expiry date is still present, so the expected label shows
        // lifetime taking precedence over the date.
        account.lifetime = true;
        UserAccountManager.getInstance().updateUserInfo(null);
        StandIn.waitFor(() -> text(mine, R.id.mine_vip_time).equals("终身会员"));
    }
}
