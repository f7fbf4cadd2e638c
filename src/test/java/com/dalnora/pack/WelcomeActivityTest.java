package com.dalnora.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.dalnora.pack.login.UserAccountManager;
import com.melneza.baseutils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void acceptingConsentLogsInATouristAndOpensHome() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_ok).performClick();
        StandIn.waitFor(() -> UserAccountManager.getInstance().isUserLogin());
        StandIn.idle(2000);
        assertFalse(SpUtils.getBoolean("is_first_enter", true));
        assertTrue(UserAccountManager.getInstance().isTourist());
        StandIn.startNext(HomeActivity.class);
        assertTrue(welcome.isFinishing());
    }
}
