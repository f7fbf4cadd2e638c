/*
 * Builds and shows the app's dialogs, one popup menu and a centered toast, each through a static
 * method. Most methods inflate a view-binding layout into a BaseDialog or PopupWindow, set the
 * window size and cancel rules, wire the button clicks and show it before returning. Most buttons
 * dismiss first and then report the choice through one of the four nested interfaces, so callers
 * hear back after the dialog is gone. Several methods build sentences from SpannableString pieces
 * whose ClickableSpans open the privacy policy or user agreement in X5WebViewActivity, and two
 * start WeChat authorization through the WeChat SDK. Shared state is the static toast field plus
 * values written into ServerConfig, ProviderConfig and preferences, and analytics events go out
 * through AnalyticsTracker when dialogs show and buttons are clicked.
 */
package com.dalnora.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.melneza.baseutils.ActivityStack;
import com.melneza.baseutils.AppUtils;
import com.melneza.baseutils.LogUtils;
import com.melneza.baseutils.SpUtils;
import com.melneza.baseutils.FastClickChecker;
import com.melneza.baseutils.ToastUtil;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.R;
import com.dalnora.pack.login.UserAccountManager;
import com.dalnora.pack.ad.AdManager;
import com.dalnora.pack.analytics.AnalyticsTracker;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.config.ProviderConfig;
import com.dalnora.pack.config.ServerConfig;
import com.dalnora.pack.databinding.CenterToastBinding;
import com.dalnora.pack.databinding.DialogBanBinding;
import com.dalnora.pack.databinding.DialogChangeVoiceBinding;
import com.dalnora.pack.databinding.DialogChoicePicBinding;
import com.dalnora.pack.databinding.DialogClearChatBinding;
import com.dalnora.pack.databinding.DialogCreateNoticeBinding;
import com.dalnora.pack.databinding.DialogCreateNoticeNoBinding;
import com.dalnora.pack.databinding.DialogDelFriendBinding;
import com.dalnora.pack.databinding.DialogFreeChatBinding;
import com.dalnora.pack.databinding.DialogFreeOnceBinding;
import com.dalnora.pack.databinding.DialogLimitedTimeBinding;
import com.dalnora.pack.databinding.DialogNoticeContentDialogBinding;
import com.dalnora.pack.databinding.DialogOpenInfoProtectedLayoutBinding;
import com.dalnora.pack.databinding.DialogShowLeftAndRightBtnBinding;
import com.dalnora.pack.databinding.WxLoginCheckDialogBinding;
import com.dalnora.pack.databinding.WxLoginDialogBinding;
import com.dalnora.pack.fragment.member.MemberActivity;
import com.dalnora.pack.fragment.member.MemberEntry;
import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.utils.TimeUtils;
import com.dalnora.pack.utils.WxApiHolder;
import com.dalnora.pack.utils.SpeechHelper;
import com.dalnora.pack.utils.AppConstants;
import com.dalnora.pack.web.X5WebViewActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static members; nothing here needs an instance.
 */
public class CommonDialogs {

    /**
     * Holds the last toast built by showToast so the next call can cancel it first, which keeps at
     * most one centered toast from this class on screen; null before the first toast.
     */
    private static Toast toast = null;

    /**
     * Shows a two-button dialog and returns it already showing. The title string goes to the
     * contentText view and the content string to the desc view, and each view is hidden when its
     * string is null or empty, so passing only a title gives a single-line prompt. Left maps to
     * onCancel and right to onSure. Both buttons dismiss, so a dismiss listener passed in also
     * runs after either button, not only on back-press or outside touch.
     */
    public static BaseDialog showLeftRightDialog(Context context, String title, String content, String leftText, String rightText, int iconResId, DialogInterface.OnDismissListener listener, ConfirmCallback callBack) {
        BaseDialog dialog = new BaseDialog(context, R.style.BaseDialog, "left_and_right_dialog");
        DialogShowLeftAndRightBtnBinding b = DialogShowLeftAndRightBtnBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(b.getRoot());
        if (TextUtils.isEmpty(title)) {
            b.contentText.setVisibility(View.GONE);
        } else {
            b.contentText.setVisibility(View.VISIBLE);
            b.contentText.setText(title);
        }
        b.btnLeft.setText(leftText);
        b.btnRight.setText(rightText);

        if (TextUtils.isEmpty(content)) {
            b.desc.setVisibility(View.GONE);
        } else {
            b.desc.setVisibility(View.VISIBLE);
            b.desc.setText(content);
        }

        // Both -1 and 0 mean no icon. Any other value is used as a drawable resource id.
        if ((iconResId == -1 || iconResId == 0)) {
            b.icon.setVisibility(View.GONE);
        } else {
            b.icon.setVisibility(View.VISIBLE);
            b.icon.setImageResource(iconResId);
        }

        // A null listener leaves the dialog without a dismiss listener from this method.
        if (null != listener) {
            dialog.setOnDismissListener(listener);
        }

        // Dismiss runs before the callback, so a callback that opens another dialog does not leave
        // this one underneath it.
        b.btnLeft.setOnClickListener(view -> {
            dialog.dismiss();
            if (callBack != null) {
                callBack.onCancel();
            }
        });

        b.btnRight.setOnClickListener(view -> {
            dialog.dismiss();
            if (callBack != null) {
                callBack.onSure();
            }
        });

        dialog.show();
        return dialog;
    }

    /**
     * Builds the personal-information protection dialog but does not show it; the caller must call
     * show() on the returned dialog. OK only reports b_click_enter and dismisses. Cancel reports
     * b_click_cancel and calls cancelCallback without dismissing, so the callback decides whether
     * the dialog stays. Outside touches do not close it, but back-press still can, because
     * setCancelable is never called.
     */
    public static BaseDialog showInfoProtectedDialog(Context mContext, CancelCallback cancelCallback) {
        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog, "info_protected_dialog");
        DialogOpenInfoProtectedLayoutBinding b = DialogOpenInfoProtectedLayoutBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(b.getRoot());
        // Zero decor padding plus MATCH_PARENT width lets the content span the full screen width;
        // FLAG_DIM_BEHIND with dimAmount 0.8 darkens the activity behind strongly, on the 0 to 1
        // scale.
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.8f;
        dialog.getWindow().setAttributes(lp);
        // OK carries no callback; the caller only sees the dismiss.
        b.dialogOk.setOnClickListener(v -> {
            Map<String, String> userBehavior = new HashMap<>();
            AnalyticsTracker.reportEvent("b_click_enter", userBehavior);
            dialog.dismiss();
        });
        b.dialogCancel.setOnClickListener(v -> {
            Map<String, String> userBehavior = new HashMap<>();
            AnalyticsTracker.reportEvent("b_click_cancel", userBehavior);
            if (cancelCallback != null) {
                cancelCallback.onCancel();
            }
        });
        // The description is assembled from five pieces in this order: desc9, the privacy link,
        // the 'and' text, the user-agreement link and desc10. Only the two link pieces carry
        // ClickableSpans.
        SpannableString span9 = new SpannableString(mContext.getResources().getString(R.string.info_protected_desc9));
        SpannableString span_and = new SpannableString(mContext.getResources().getString(R.string.and_1));
        SpannableString span_privacy = new SpannableString(mContext.getResources().getString(R.string.info_protected_agreement_1));
        SpannableString span10 = new SpannableString(mContext.getResources().getString(R.string.info_protected_desc10));
        span_privacy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Records the privacy URL in ServerConfig.pendingPolicyUrl before opening it, then
                // reports u_watch_rule with rule_type privacy.
                ServerConfig.pendingPolicyUrl = AppConstants.buildPrivacyUrl();
                Map<String, String> map = new HashMap<>();
                map.put("rule_type", "privacy");
                AnalyticsTracker.reportEvent("u_watch_rule", map);
                LogUtils.d("bobge", "close openPop");
                // The callback fills the launch intent's extras: source p_user, the page title,
                // and key_title_color_black set to true.
                X5WebViewActivity.startWebViewActivity(mContext, AppConstants.buildPrivacyUrl(), new X5WebViewActivity.WebIntentCallback() {
                    @Override
                    public void callIntent(Intent intent) {
                        AnalyticsTracker.reportEvent("u_click_show_privacy", null);
                        intent.putExtra("from", "p_user");
                        intent.putExtra("title", "隐私政策");
                        intent.putExtra("key_title_color_black", true);
                    }
                });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#B94646")); //设置字体颜色
                ds.setFakeBoldText(true);
            }
        }, 0, span_privacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString span_user = new SpannableString(mContext.getResources().getString(R.string.info_protected_user_1));
        span_user.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Same flow as the privacy span, but stores the user-agreement URL in
                // ServerConfig.pendingPolicyUrlAlt and reports rule_type agreement.
                ServerConfig.pendingPolicyUrlAlt = AppConstants.buildUserAgreementUrl();
                Map<String, String> map = new HashMap<>();
                map.put("rule_type", "agreement");
                AnalyticsTracker.reportEvent("u_watch_rule", map);
                LogUtils.d("bobge", "close openPop");
                X5WebViewActivity.startWebViewActivity(mContext, AppConstants.buildUserAgreementUrl(), new X5WebViewActivity.WebIntentCallback() {
                    @Override
                    public void callIntent(Intent intent) {
                        AnalyticsTracker.reportEvent("u_click_show_agreement", null);
                        intent.putExtra("from", "p_user");
                        intent.putExtra("title", "用户协议");
                        intent.putExtra("key_title_color_black", true);
                    }
                });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#B94646")); //设置字体颜色
                ds.setFakeBoldText(true);
            }
        }, 0, span_user.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // append adds after any text the layout already gives dialogDescription9; the binding is
        // fresh on each call, so the sentence is not repeated.
        b.dialogDescription9.append(span9);
        b.dialogDescription9.append(span_privacy);
        b.dialogDescription9.append(span_and);
        b.dialogDescription9.append(span_user);
        b.dialogDescription9.append(span10);

        // LinkMovementMethod routes touches to the ClickableSpans; without it the links would
        // render but never fire onClick.
        b.dialogDescription9.setMovementMethod(LinkMovementMethod.getInstance());
        //禁止长按
        b.dialogDescription9.setOnLongClickListener(v -> true);
        // Outside touches leave the dialog open; back-press can still cancel it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Shows the full-screen WeChat login dialog and returns it. The user must tick the agreement
     * checkbox first: tapping the login button while it is unticked dismisses this dialog and
     * opens showLoginCheckDialog instead, with no auth request and no click event. canCancel
     * controls both back-press and outside-touch cancellation.
     */
    public static BaseDialog showWxLoginDialog(Context mContext, boolean canCancel) {
        AnalyticsTracker.reportEvent("login_dialog_show", null);
        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog, "wx_login_dialog");
        WxLoginDialogBinding b = WxLoginDialogBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(b.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(canCancel);
        dialog.setCancelable(canCancel);
        // Dismissing this dialog triggers no follow-up action.
        dialog.setOnDismissListener(dialog_c -> {
            //do nothing
        });
        // A one-element array gives the click lambdas a flag they can change, because captured
        // locals must be effectively final. It starts false on every call, so the box is unticked
        // each time the dialog opens.
        final boolean[] isChecked = {false};
        b.checkBox.setVisibility(View.VISIBLE);
        isChecked[0] = false;
        // Each click flips the flag and swaps the drawable to match: false to true shows
        // login_check_select, true to false shows login_check_normal.
        b.checkBox.setOnClickListener(v -> {
            isChecked[0] = !isChecked[0];
            if (isChecked[0]) {
                b.checkBox.setImageResource(R.drawable.login_check_select);
            } else {
                b.checkBox.setImageResource(R.drawable.login_check_normal);
            }
        });
        // Dismisses first in both branches, so this dialog is gone whether the user is sent to the
        // check dialog or to WeChat.
        b.ibWxLoginBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (!isChecked[0]) {
                showLoginCheckDialog(mContext, true);
                return;
            }
            AnalyticsTracker.reportEvent("login_dialog_wx_click", null);
            LogUtils.d("WXTest", "dialog show");
            // Set before the request is sent; login_weChat is the value both login dialogs in this
            // class write.
            ProviderConfig.wxAuthFrom = "login_weChat";
            // SendAuth request with scope snsapi_userinfo. The state string is 'state' followed by
            // the current epoch millis, so each request carries a different value.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "state" + System.currentTimeMillis();
            WxApiHolder holder = new WxApiHolder(mContext);
            // If sendReq returns false, a short toast says WeChat could not be opened and asks the
            // user to check that it is installed.
            if (!holder.getApi().sendReq(req)) {
                ToastUtil.show(AppUtils.getContext(), "打开微信失败，请检查微信是否安装！", Toast.LENGTH_SHORT);
            }
        });
        // Adds the welcome text and the two policy links to tvUserRules, after any text the layout
        // gives it.
        appendUserRules(mContext, b.tvUserRules);
        if (!dialog.isShowing() || !UserAccountManager.getInstance().isUserLogin()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Shows a full-screen prompt asking the user to accept the privacy policy and user agreement;
     * showWxLoginDialog opens it when login is tapped without the box ticked. Cancel only
     * dismisses. OK dismisses and sends the same WeChat auth request as showWxLoginDialog,
     * reporting login_dialog_wx_click, without any checkbox state. It returns nothing, so callers
     * cannot dismiss it from outside.
     */
    public static void showLoginCheckDialog(Context mContext, boolean canCancel) {
        AnalyticsTracker.reportEvent("login_dialog_check_show", null);
        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog, "login_check_dialog");
        WxLoginCheckDialogBinding b = WxLoginCheckDialogBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(b.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(canCancel);
        dialog.setCancelable(canCancel);
        // The title view gets three pieces appended after its layout text: the privacy link, the
        // 'and' string and the user-agreement link. These links open the pages without writing to
        // ServerConfig or reporting events, unlike the ones in showInfoProtectedDialog.
        SpannableString span_and = new SpannableString(mContext.getResources().getString(R.string.and));
        SpannableString span_privacy = new SpannableString(mContext.getResources().getString(R.string.info_protected_agreement_1));
        span_privacy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                LogUtils.d("bobge", "close openPop");
                X5WebViewActivity.startWebViewActivity(mContext, AppConstants.buildPrivacyUrl(), new X5WebViewActivity.WebIntentCallback() {
                    @Override
                    public void callIntent(Intent intent) {
                        intent.putExtra("from", "p_user");
                        intent.putExtra("title", "隐私政策");
                        intent.putExtra("key_title_color_black", true);
                    }
                });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Red link text with the underline removed; the rest of the default link style
                // from super stays.
                ds.setColor(Color.parseColor("#F5282E")); //设置字体颜色
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        }, 0, span_privacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString span_user = new SpannableString(mContext.getResources().getString(R.string.info_protected_user_1));
        span_user.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                LogUtils.d("bobge", "close openPop");
                X5WebViewActivity.startWebViewActivity(mContext, AppConstants.buildUserAgreementUrl(), new X5WebViewActivity.WebIntentCallback() {
                    @Override
                    public void callIntent(Intent intent) {
                        intent.putExtra("from", "p_user");
                        intent.putExtra("title", "用户协议");
                        intent.putExtra("key_title_color_black", true);
                    }
                });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#F5282E")); //设置字体颜色
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        }, 0, span_user.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        b.tvTitle.append(span_privacy);
        b.tvTitle.append(span_and);
        b.tvTitle.append(span_user);

        // Needed for the spans to receive clicks, as in the other link builders here.
        b.tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
        //禁止长按
        b.tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        b.layCancel.setOnClickListener(v -> dialog.dismiss());
        // Repeats the request-building steps of the login button in showWxLoginDialog. The two
        // copies are independent, so a change to scope, state or wxAuthFrom must be made in both.
        b.layOk.setOnClickListener(v -> {
            dialog.dismiss();
            AnalyticsTracker.reportEvent("login_dialog_wx_click", null);
            LogUtils.d("WXTest", "dialog show");
            ProviderConfig.wxAuthFrom = "login_weChat";
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "state" + System.currentTimeMillis();
            WxApiHolder holder = new WxApiHolder(mContext);
            if (!holder.getApi().sendReq(req)) {
                ToastUtil.show(AppUtils.getContext(), "打开微信失败，请检查微信是否安装！", Toast.LENGTH_SHORT);
            }
        });
        dialog.show();
    }

    /**
     * 居中显示的自定义Toast
     */
    public static void showToast(String content, int textSize) {
        // Does nothing when there is no live top activity (null, destroyed or finishing), because
        // the layout is inflated with that activity's inflater. Any exception inside is caught and
        // dropped, so a failed toast never reaches the caller.
        try {
            if (ActivityStack.getInstance().getTopActivity() == null || ActivityStack.getInstance().getTopActivity().isDestroyed() || ActivityStack.getInstance().getTopActivity().isFinishing()) {
                return;
            }
            // Cancels the previous toast before building a new one, so rapid calls replace the
            // message instead of queuing behind it.
            if (null != toast) {
                toast.cancel();
                toast = null;
            }
            // The Toast itself uses the application context, while its view is inflated from the
            // top activity.
            toast = new Toast(BaseApplication.getAppContext());
            CenterToastBinding b = CenterToastBinding.inflate(LayoutInflater.from(ActivityStack.getInstance().getTopActivity()));
            // Only a positive size overrides the layout's text size, and setTextSize reads it as
            // sp. 0, as passed by the one-argument overload, keeps the layout default.
            if (textSize > 0)
                b.tvDesc.setTextSize(textSize);
            // content is parsed as HTML, so tags such as font or b take effect and a literal '<'
            // must be escaped by the caller.
            b.tvDesc.setText(Html.fromHtml(content));
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(b.getRoot());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
        }
    }

    /**
     * Shows content at the layout's default text size.
     */
    public static void showToast(String content) {
        showToast(content, 0);
    }

    /**
     * Appends a four-part sentence to tvUserRules: the login welcome text, the privacy link, the
     * 'and' string and the user-agreement link. It appends rather than replaces, so calling it
     * twice on one view repeats the sentence. Both links open X5WebViewActivity with the title and
     * black-title extras and report no analytics.
     */
    public static void appendUserRules(Context context, TextView tvUserRules) {
        SpannableString span_welcome = new SpannableString(context.getResources().getString(R.string.login_protected_desc));
        SpannableString span_and = new SpannableString(context.getResources().getString(R.string.and));
        SpannableString span_privacy = new SpannableString(context.getResources().getString(R.string.info_protected_agreement_1));
        span_privacy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                LogUtils.d("bobge", "close openPop");
                X5WebViewActivity.startWebViewActivity(context, AppConstants.buildPrivacyUrl(), new X5WebViewActivity.WebIntentCallback() {
                    @Override
                    public void callIntent(Intent intent) {
                        intent.putExtra("from", "p_user");
                        intent.putExtra("title", "隐私政策");
                        intent.putExtra("key_title_color_black", true);
                    }
                });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#F5282E")); //设置字体颜色
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        }, 0, span_privacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString span_user = new SpannableString(context.getResources().getString(R.string.info_protected_user_1));
        span_user.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                LogUtils.d("bobge", "close openPop");
                X5WebViewActivity.startWebViewActivity(context, AppConstants.buildUserAgreementUrl(), new X5WebViewActivity.WebIntentCallback() {
                    @Override
                    public void callIntent(Intent intent) {
                        intent.putExtra("from", "p_user");
                        intent.putExtra("title", "用户协议");
                        intent.putExtra("key_title_color_black", true);
                    }
                });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#F5282E")); //设置字体颜色
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        }, 0, span_user.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvUserRules.append(span_welcome);
        tvUserRules.append(span_privacy);
        tvUserRules.append(span_and);
        tvUserRules.append(span_user);

        // Set after appending so the view passes taps to the spans; the listener below swallows
        // long presses.
        tvUserRules.setMovementMethod(LinkMovementMethod.getInstance());
        //禁止长按
        tvUserRules.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * Shows a full-screen notice that is not cancelable and whose key listener swallows every key,
     * back included. It returns nothing, so the only ways out are the timer and the exit button,
     * as chosen by autoDismissSeconds.
     */
    public static void showNoticeContentDialog(Context mContext, String content, long autoDismissSeconds) {
        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog, "notice_content_dialog");
        DialogNoticeContentDialogBinding b = DialogNoticeContentDialogBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(b.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        dialog.setCancelable(false);
        // Returning true marks every key event as handled, so back never reaches the dialog.
        dialog.setOnKeyListener((dialog_c, keyCode, event) -> true);
        b.tvNotice.setText(content);
        // A positive autoDismissSeconds is the delay before auto-dismiss, with no exit button shown.
        // Example: 5 gives a 5000 ms delay. Zero or a negative value shows the exit button, and
        // the dialog never closes by itself.
        if (autoDismissSeconds > 0) {
            b.dialogExist.setVisibility(View.GONE);
            // The delay is posted on the hidden exit button's view. Dismiss happens only when
            // mContext is an Activity that is not destroyed, so a non-Activity context never
            // auto-dismisses.
            b.dialogExist.postDelayed(() -> {
                try {
                    if (mContext instanceof Activity) {
                        if (!((Activity) mContext).isDestroyed()) {
                            dialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                }
            }, autoDismissSeconds * 1000);

        } else {
            b.dialogExist.setVisibility(View.VISIBLE);
            // Exit finishes the host activity when it is a live Activity, then calls
            // System.exit(0), which ends the whole process whatever the context type; exceptions
            // are swallowed.
            b.dialogExist.setOnClickListener(v -> {
                try {
                    if (mContext instanceof Activity) {
                        if (!((Activity) mContext).isDestroyed()) {
                            ((Activity) mContext).finish();
                        }
                    }
                    System.exit(0);
                } catch (Exception e) {
                }
            });
        }
        dialog.show();
    }

    /**
     * Reports b_ban_dialog_show, then shows a full-screen ban notice with no buttons wired and
     * both cancel paths off. It stays until code calls dismiss on the returned dialog.
     */
    public static Dialog showBanDialog(Context mContext) {
        AnalyticsTracker.reportEvent("b_ban_dialog_show", null);
        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog, "ban_dialog");
        DialogBanBinding b = DialogBanBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(b.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * 清空聊天数据dialog
     */
    public static Dialog showClearChatDialog(Context mContext, ConfirmCallback callback) {
        // Full-screen confirm dialog that back-press and outside touch cannot close. cancelTv maps
        // to onCancel and sureTv to onSure, each after dismissing; a null callback just closes it.
        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog, "clear_chat_record");
        DialogClearChatBinding b = DialogClearChatBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(b.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        b.cancelTv.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onCancel();
            }
        });
        b.sureTv.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onSure();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * 限时优惠倒计时dialog
     */
    public static Dialog showLimitedTimeDialog(Context mContext, long useTime, MemberEntry.DataDTO.RechargeInfoDTO rechargeInfoBean, PayCallback payCallback) {
        // Shows an offer dialog that cannot be cancelled, with a live hours, minutes and seconds
        // countdown to useTime. rechargeInfoBean must be non-null, since its prices are read at
        // once. Close reports through onClose and the buy button through onPay with the selected
        // payment type, each after dismissing.
        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog, "limited_time_dialog");
        DialogLimitedTimeBinding b = DialogLimitedTimeBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(b.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        String oldPrice = rechargeInfoBean.getPrice_show();
        String curPrice = rechargeInfoBean.getPrice_pay();
        // The first and second lines get the same two-line label built from price_show; for
        // example '98' gives '日常价\n¥98/永久'. The third line shows getReduce unchanged.
        b.firstTv.setText("日常价\n¥" + oldPrice + "/永久");
        b.secondTv.setText("日常价\n¥" + oldPrice + "/永久");
        b.thirdTv.setText(rechargeInfoBean.getReduce());

        b.limitedForeverPriceTv.setText("￥" + curPrice);

        b.closeIv.setOnClickListener(v -> {
            dialog.dismiss();
            if (payCallback != null) {
                payCallback.onClose();
            }
        });
        b.immeTv.setOnClickListener(v -> {
            dialog.dismiss();
            // Starts as wechat; payMethodWx being checked keeps wechat, and any other state gives
            // alipay.
            String payType = "wechat";
            if (b.payMethodWx.isChecked()) {
                payType = "wechat";
            } else {
                payType = "alipay";
            }
            if (payCallback != null) {
                payCallback.onPay(payType);
            }
        });

        // useTime is in seconds and endTime in milliseconds. For example, if useTime is 90 seconds
        // past the current epoch second, distanceTime is about 90,000 ms, and the timer ticks
        // about every 1000 ms across that span.
        long endTime = useTime * 1000;
        long distanceTime = endTime - System.currentTimeMillis();
        CountDownTimer timer = new CountDownTimer(distanceTime, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Reuses the parameter to hold whole seconds; for example 3,725,999 ms becomes
                // 3725, and the TimeUtils helpers receive this seconds value.
                millisUntilFinished = millisUntilFinished / 1000;
                String hour = String.valueOf(TimeUtils.toHours(millisUntilFinished));
                // Each part is left-padded to two digits: 7 shows as '07', while 12 stays '12'.
                if (TimeUtils.toHours(millisUntilFinished) < 10) {
                    hour = "0" + hour;
                }
                b.firstTimeTv.setText(hour);

                String minute = String.valueOf(TimeUtils.toMinutes(millisUntilFinished));
                if (TimeUtils.toMinutes(millisUntilFinished) < 10) {
                    minute = "0" + minute;
                }
                b.secondTimeTv.setText(minute);

                String second = String.valueOf(TimeUtils.toSeconds(millisUntilFinished));
                if (TimeUtils.toSeconds(millisUntilFinished) < 10) {
                    second = "0" + second;
                }
                b.thirdTimeTv.setText(second);
            }

            @Override
            public void onFinish() {
                b.firstTimeTv.setText("00");
                b.secondTimeTv.setText("00");
                b.thirdTimeTv.setText("00");
            }
        };
        timer.start();
        // Cancelling on dismiss stops onTick from writing to the views of a closed dialog; without
        // it the timer would run on to its end.
        dialog.setOnDismissListener(dialog_c -> {
            if (timer != null) {
                timer.cancel();
            }
        });
        // fillAfter keeps the buy button in the animation's final state once it ends.
        Animation limitedAnimation = AnimationUtils.loadAnimation(mContext, R.anim.member_scale_animation);
        limitedAnimation.setFillAfter(true);
        b.immeTv.startAnimation(limitedAnimation);
        dialog.show();
        return dialog;
    }

    /**
     * 需要会员(即付款)dialog
     */
    public static Dialog showNeedVipDialog(Context mContext, String actPage, String promptId) {
        // Shows the membership-required dialog and tags the show event and both click events with
        // act_page and prompt_id. Back-press and outside touch cannot close it; only the close
        // icon or the buy button does.
        HashMap<String, String> userBehavior = new HashMap<>();
        userBehavior.put("act_page", actPage);
        userBehavior.put("prompt_id", promptId);
        AnalyticsTracker.reportEvent("u_show_need_vip_dialog", userBehavior);
        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog, "need_vip_dialog");
        DialogFreeOnceBinding b = DialogFreeOnceBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(b.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        b.closeIv.setOnClickListener(v -> {
            dialog.dismiss();
            HashMap<String, String> userBehavior1 = new HashMap<>();
            userBehavior1.put("act_page", actPage);
            userBehavior1.put("prompt_id", promptId);
            AnalyticsTracker.reportEvent("u_click_need_vip_close", userBehavior1);
            // After closing, the free-chat offer appears only when surplusVideoCount is above 0
            // and surplusFreeCount is exactly 0. For example, counts 2 and 0 show it, while 2 and
            // 1 do not.
            if (UserAccountManager.getInstance().surplusVideoCount > 0 && UserAccountManager.getInstance().surplusFreeCount == 0) {
                showFreeChatDialog(mContext);
            }
        });
        b.bottomGo.setOnClickListener(v -> {
            // The dialog is dismissed before the fast-click check, so a rejected repeat click
            // still closes it but neither reports nor opens MemberActivity.
            dialog.dismiss();
            if (FastClickChecker.isFastClick(v.getId())) {
                return;
            }
            HashMap<String, String> userBehavior1 = new HashMap<>();
            userBehavior1.put("act_page", actPage);
            userBehavior1.put("prompt_id", promptId);
            AnalyticsTracker.reportEvent("u_click_need_vip_buy", userBehavior1);
            // The source passed on is actPage plus '_dialog', for example 'chat' becomes
            // 'chat_dialog', with REQUEST_MEMBER_CODE as the request code.
            MemberActivity.startActivity(mContext, actPage + "_dialog", promptId, AppBaseActivity.REQUEST_MEMBER_CODE);
        });

        Animation limitedAnimation = AnimationUtils.loadAnimation(mContext, R.anim.member_scale_animation);
        limitedAnimation.setFillAfter(true);
        b.bottomGo.startAnimation(limitedAnimation);
        dialog.show();
        return dialog;
    }

    /**
     * 切换声音
     */
    public static Dialog showChangeVoiceDialog(Context mContext, ConfirmCallback confirmCallback) {
        // Lets the user switch the speech voice between two values stored under the voice_name
        // preference. Back-press and outside touch close it without calling the callback.
        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog, "change_aioice_dialog");
        DialogChangeVoiceBinding b = DialogChangeVoiceBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(b.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // The preference default is the value the woman-voice button writes, so a missing
        // preference shows the woman-voice state. The selected button gets the del_right
        // background and white text, and the other gets change_voice_no_select and blue text.
        if ("x4_lingfeizhe_zl".equals(SpUtils.get("voice_name", "x4_lingxiaowan_en"))) {
            b.changeManVoice.setBackgroundResource(R.drawable.del_right);
            b.changeWomanVoice.setBackgroundResource(R.drawable.change_voice_no_select);
            b.changeManVoice.setTextColor(Color.parseColor("#FFFFFF"));
            b.changeWomanVoice.setTextColor(Color.parseColor("#3B7AFD"));
            b.detailTv.setText("您当前为：男声");
        } else {
            b.changeWomanVoice.setBackgroundResource(R.drawable.del_right);
            b.changeManVoice.setBackgroundResource(R.drawable.change_voice_no_select);
            b.changeManVoice.setTextColor(Color.parseColor("#3B7AFD"));
            b.changeWomanVoice.setTextColor(Color.parseColor("#FFFFFF"));
            b.detailTv.setText("您当前为：女声");
        }

        b.changeVoiceClose.setOnClickListener(view -> {
            dialog.dismiss();
            if (confirmCallback != null) {
                confirmCallback.onCancel();
            }
        });

        // The preference is written before SpeechHelper.updateVoiceName runs, and onSure fires
        // after both, even when the chosen voice was already active.
        b.changeManVoice.setOnClickListener(view -> {
            dialog.dismiss();
            SpUtils.put("voice_name", "x4_lingfeizhe_zl");
            SpeechHelper.updateVoiceName();
            if (confirmCallback != null) {
                confirmCallback.onSure();
            }
        });

        b.changeWomanVoice.setOnClickListener(view -> {
            dialog.dismiss();
            SpUtils.put("voice_name", "x4_lingxiaowan_en");
            SpeechHelper.updateVoiceName();
            if (confirmCallback != null) {
                confirmCallback.onSure();
            }
        });

        dialog.show();
        return dialog;
    }

    /**
     * 创建提示dialog
     */
    public static Dialog showCreateNoticeDialog(Context mContext, ConfirmCallback callback) {
        // Confirm dialog that back-press and outside touch cannot close; sureTv maps to onSure and
        // cancelTv to onCancel, each after dismissing.
        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog, "create_notice_record");
        DialogCreateNoticeBinding b = DialogCreateNoticeBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(b.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        b.cancelTv.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onCancel();
            }
        });
        b.sureTv.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onSure();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * 信息未输入提醒dialog
     */
    public static Dialog showCreateNoticeNoDialog(Context mContext, String content, ConfirmCallback callback) {
        // Single-button reminder: only onSure can be called from here, never onCancel.
        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog, "create_notice_no");
        DialogCreateNoticeNoBinding b = DialogCreateNoticeNoBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(b.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // content is placed inside an HTML font tag and parsed, so markup in content is
        // interpreted too; plain text shows in the #FF5B15 color inside the fixed sentence.
        b.contentTv.setText(Html.fromHtml("您还未输入<font color = '#FF5B15'>" + content + "</font>等信息，输入后继续创作"));
        b.sureTv.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onSure();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * 聊天更多menu
     */
    public static void showChatMoreMenu(Context context, View mClickView, MoreActionListener chatMenuListener) {
        // Inflates the three-item chat menu and shows it as a popup sized 124 by 131 dp, converted
        // to pixels with DensityUtils.dp2px.
        View popView = View.inflate(context, R.layout.pop_window_chat_more, null);
        PopupWindow mPopWindow = new PopupWindow(popView, DensityUtils.dp2px(context, 124f), DensityUtils.dp2px(context, 131f));
        // 设置PopupWindow可触摸，点击外部可关闭
        mPopWindow.setTouchable(true);
        mPopWindow.setOutsideTouchable(true);

        // Each item checks FastClickChecker before dismissing, so a rejected repeat tap leaves the
        // menu open and fires nothing. Items map in order: chat_new to onFirst, chat_replace to
        // onSecond, chat_clean to onThird.
        popView.findViewById(R.id.chat_new).setOnClickListener(v -> {
            if (FastClickChecker.isFastClick(v.getId())) {
                return;
            }
            mPopWindow.dismiss();
            if (chatMenuListener != null) {
                chatMenuListener.onFirst();
            }
        });
        popView.findViewById(R.id.chat_replace).setOnClickListener(v -> {
            if (FastClickChecker.isFastClick(v.getId())) {
                return;
            }
            mPopWindow.dismiss();
            if (chatMenuListener != null) {
                chatMenuListener.onSecond();
            }
        });
        popView.findViewById(R.id.chat_clean).setOnClickListener(v -> {
            if (FastClickChecker.isFastClick(v.getId())) {
                return;
            }
            mPopWindow.dismiss();
            if (chatMenuListener != null) {
                chatMenuListener.onThird();
            }
        });
        // Anchored below mClickView, aligned to its end edge and moved 14 dp toward the left by
        // the negative x offset.
        mPopWindow.showAsDropDown(mClickView, -DensityUtils.dp2px(context, 14f), 0, Gravity.END);
    }

    /**
     * Delete-friend confirm that back-press and outside touch cannot close; cancelTv maps to
     * onCancel and sureTv to onSure, each after dismissing.
     */
    public static Dialog showDeleteFriendDialog(Context mContext, ConfirmCallback callback) {
        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog, "delete_friend_dialog");
        DialogDelFriendBinding b = DialogDelFriendBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(b.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        b.cancelTv.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onCancel();
            }
        });
        b.sureTv.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onSure();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Picker for the image source that back-press and outside touch cannot close: fromCamera maps
     * to onFirst, fromPicture to onSecond and fromCancel to onThird, each after dismissing. A null
     * listener just closes it.
     */
    public static Dialog showChoicePicDialog(Context mContext, MoreActionListener listener) {
        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog, "show_choice_pic_dialog");
        DialogChoicePicBinding b = DialogChoicePicBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(b.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        b.fromCamera.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onFirst();
            }
        });
        b.fromPicture.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onSecond();
            }
        });
        b.fromCancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onThird();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Shows the free-chat offer with counts read from UserAccountManager when it is built; they
     * are not refreshed while it is open. Close only dismisses, and the get button dismisses, then
     * calls AdManager.showFreeChatAd with the same context.
     */
    public static Dialog showFreeChatDialog(Context mContext) {
        BaseDialog dialog = new BaseDialog(mContext, R.style.BaseDialog, "show_free_chat_dialog");
        DialogFreeChatBinding b = DialogFreeChatBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(b.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // videoFreeCount fills the big count and surplusVideoCount the line for what is left
        // today, each followed by 次; for example 3 gives '3次'.
        b.surplusCountTv.setText(UserAccountManager.getInstance().videoFreeCount + "次");
        b.suplusTv.setText("今日剩余" + UserAccountManager.getInstance().surplusVideoCount + "次");

        b.closeIv.setOnClickListener(v -> {
            dialog.dismiss();
        });

        Animation limitedAnimation = AnimationUtils.loadAnimation(mContext, R.anim.member_scale_animation);
        limitedAnimation.setFillAfter(true);
        b.getTv.startAnimation(limitedAnimation);

        b.getTv.setOnClickListener(v -> {
            dialog.dismiss();
            AdManager.showFreeChatAd(mContext);
        });

        dialog.show();
        return dialog;
    }

    /**
     * Two-way result for confirm dialogs: onSure for the positive button and onCancel for the
     * negative or close button. Each button dismisses its dialog before calling.
     */
    public interface ConfirmCallback {
        /**
         * 确认
         */
        void onSure();

        /**
         * 取消
         */
        void onCancel();
    }

    /**
     * Used only by showInfoProtectedDialog, whose cancel button calls it without dismissing the
     * dialog.
     */
    public interface CancelCallback {
        /**
         * 取消
         */
        void onCancel();
    }

    /**
     * Result of showLimitedTimeDialog: onClose for the close icon, and onPay with 'wechat' or
     * 'alipay' for the buy button.
     */
    public interface PayCallback {
        /**
         * 关闭
         */
        void onClose();

        /**
         * 支付
         */
        void onPay(String payType);
    }

    /**
     * Three-slot listener shared by showChatMoreMenu (new, replace, clean) and showChoicePicDialog
     * (camera, picture, cancel); what each slot means depends on the method that calls it.
     */
    public interface MoreActionListener {
        /**
         * 第一个
         */
        void onFirst();

        /**
         * 第二个
         */
        void onSecond();

        /**
         * 第三个
         */
        void onThird();
    }
}
