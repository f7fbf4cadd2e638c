/*
 * Runs the WeChat sign-in screen. startWxLogin puts the cancel flag into the Intent, and onCreate
 * wires the views. The login button sends a WeChat auth request through WxApiHolder only once the
 * agreement toggle is on. The login result does not come back through this screen's own calls: the
 * activity listens on the default EventBus until onDestroy and closes when a type 1
 * LoginStateMessageEvent arrives. loggedIn and the can_cancel extra together decide whether
 * leaving by back posts the type 2 event.
 */
package com.dalnora;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dalnora.pack.R;
import com.dalnora.pack.analytics.AnalyticsTracker;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.databinding.ActivityLoginBinding;
import com.dalnora.pack.dialog.CommonDialogs;
import com.dalnora.pack.message.LoginStateMessageEvent;
import com.dalnora.pack.utils.WxApiHolder;
import com.melneza.baseutils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The WeChat login screen. The agreement box gates the button as CommonDialogs' login dialog
 * does; a successful login (LoginStateMessageEvent 1) closes it. With canCancel false it has no
 * back button, and leaving it unlogged posts LoginStateMessageEvent 2.
 */
public class WxLoginActivity extends AppBaseActivity {
    /**
     * Intent extra read twice: in onCreate for the back icon and in onBackPressed for the cancel
     * rule; when absent it counts as false.
     */
    private static final String KEY_CAN_CANCEL = "can_cancel";
    private ActivityLoginBinding binding;
    /**
     * Agreement toggle state, starting unchecked on every launch, so the user must tap it each
     * time before the login button works.
     */
    private boolean isChecked = false;
    /**
     * Set only by the type 1 event, so the back handler can tell a screen closed by login from one
     * the user abandoned.
     */
    private boolean loggedIn = false;

    /**
     * Launchers outside an Activity, such as a Service or the Application context, need
     * FLAG_ACTIVITY_NEW_TASK or startActivity fails; Activity callers keep the current task.
     */
    public static void startWxLogin(Context context, boolean canCancel) {
        Intent intent = new Intent(context, WxLoginActivity.class);
        intent.putExtra(KEY_CAN_CANCEL, canCancel);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered here and unregistered in onDestroy, so the activity receives login events
        // only while it exists.
        EventBus.getDefault().register(this);
        binding.backIv.setVisibility(getIntent().getBooleanExtra(KEY_CAN_CANCEL, false) ? View.VISIBLE : View.GONE);
        binding.backIv.setOnClickListener(v -> onBackPressed());
        // Each tap flips the flag and swaps the checkbox image, so two taps return it to
        // unchecked.
        binding.checkLl.setOnClickListener(v -> {
            isChecked = !isChecked;
            binding.checkBox.setImageResource(isChecked ? R.drawable.login_check_select : R.drawable.login_check_normal);
        });
        CommonDialogs.appendUserRules(this, binding.tvUserRules);
        binding.bottomBt.setOnClickListener(v -> {
            // Without agreement no auth request goes out; the dialog is shown instead and the
            // click ends.
            if (!isChecked) {
                CommonDialogs.showLoginCheckDialog(this, true);
                return;
            }
            AnalyticsTracker.reportEvent("login_page_wx_click", null);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state is made unique per tap by the current milliseconds, for example
            // "state1700000000000".
            req.state = "state" + System.currentTimeMillis();
            // sendReq returning false means WeChat could not be opened, and only then does the
            // toast appear.
            if (!new WxApiHolder(this).getApi().sendReq(req)) {
                ToastUtil.show(this, "打开微信失败，请检查微信是否安装！", Toast.LENGTH_SHORT);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateMessageEvent event) {
        // Only type 1 closes the screen; other types, including the 2 this class posts itself, are
        // ignored here.
        if (event.type == 1) {
            loggedIn = true;
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A cancellable screen, or one already logged in, posts nothing on back. Only an
        // un-cancellable screen left without logging in reports type 2.
        if (!loggedIn && !getIntent().getBooleanExtra(KEY_CAN_CANCEL, false)) {
            EventBus.getDefault().post(new LoginStateMessageEvent(2));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected String getPageId() {
        return "p_login";
    }
}
