/*
 * Splash screen that decides where a launch goes. On first launch it shows a consent dialog.
 * Accepting it starts analytics, replays cached events and sets up cookies. It then loads the
 * device id, with a 1200 ms fallback, and next() sets up the SDKs and routes after 1500 ms. On
 * later launches, config and auto-login start at once and routing happens without waiting. Routing
 * shows a ban dialog, opens the login screen and waits for a LoginStateMessageEvent, or opens
 * HomeActivity. EventBus registration and handler callbacks are both released in onDestroy.
 */
package com.dalnora.pack;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melneza.baseutils.ActivityStack;
import com.melneza.baseutils.AppUtils;
import com.melneza.baseutils.CommonUtils;
import com.melneza.baseutils.LogUtils;
import com.melneza.baseutils.OaidManager;
import com.melneza.baseutils.SpUtils;
import com.melneza.baseutils.TaskScheduler;
import com.melneza.baseutils.ThreadUtils;
import com.melneza.retrofithttp.CookieUtils;
import com.dalnora.WxLoginActivity;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.analytics.AnalyticsTracker;
import com.dalnora.pack.config.ServerConfig;
import com.dalnora.pack.databinding.SplashActivityBinding;
import com.dalnora.pack.dialog.BaseDialog;
import com.dalnora.pack.dialog.CommonDialogs;
import com.dalnora.pack.login.UserAccountManager;
import com.dalnora.pack.message.LoginStateMessageEvent;
import com.dalnora.pack.utils.AppConstants;
import com.dalnora.pack.utils.MeiqiaUtils;
import com.dalnora.pack.utils.NetworkMonitor;
import com.g.is.DeviceIdHelper;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelcomeActivity extends AppBaseActivity {
    private static final String TAG = "WelcomeActivityTag";
    /**
     * Main-looper handler that holds the device-id fallback and the delayed routing, so onDestroy
     * can cancel both in one call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseDialog infoProtectedDialog;
    private SplashActivityBinding binding;
    /**
     * Guards against next() running from both the load callback and the fallback. Whichever of the
     * two fires first keeps the other from starting it.
     */
    private boolean isInit = false;

    private void handleUserAgreement() {
        // The key defaults to true, so a fresh install gets the dialog. It becomes false only in
        // the dismiss listener, and only when the user did not cancel.
        boolean isFirstEnter = SpUtils.getBoolean("is_first_enter", true);
        if (isFirstEnter) {
            AnalyticsTracker.reportEvent("b_first_show_agreement", new HashMap<>());
            // A one-element array lets the cancel callback and the dismiss listener share a
            // writable flag. Cancel sets it before calling dismiss, so the dismiss listener that
            // this triggers skips all initialisation.
            final boolean[] isCancelled = new boolean[]{false};
            (infoProtectedDialog = CommonDialogs.showInfoProtectedDialog(this, new CommonDialogs.CancelCallback() {
                @Override
                public void onCancel() {
                    isCancelled[0] = true;
                    if (infoProtectedDialog != null) {
                        infoProtectedDialog.dismiss();
                    }
                    WelcomeActivity.this.finish();
                }
            })).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    LogUtils.log(TAG, "infoProtectedDialog onDismiss");
                    // Any dismissal not caused by cancel counts as consent. The flag is saved
                    // first, so initBugLy, which next() calls later, no longer returns early.
                    if (!isCancelled[0]) {
                        LogUtils.log(TAG, "infoProtectedDialog onDismiss1");
                        SpUtils.putBoolean("is_first_enter", false);
                        AnalyticsTracker.init();
                        replayTrackerCache();
                        CookieUtils.init();

                        // When the load calls back first, it removes the pending fallback, so only
                        // this path calls next().
                        OaidManager.getInstance().load(new OaidManager.Callback(){
                            @Override
                            public void onLoad() {
                                if(isInit){
                                    return;
                                }
                                handler.removeCallbacks(oaidRunnable);
                                next();
                            }
                        },2);
                        // 超时兜底,继续初始化
                        handler.postDelayed(oaidRunnable,1200);

                    }
                }
            });

            // Consumes a back key press with repeat count 0, so back does not close the dialog.
            // Other keys return false and get default handling.
            infoProtectedDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        return true;
                    }
                    return false;
                }
            });
            AnalyticsTracker.reportEvent("b_provicy_show", new HashMap<>());
            infoProtectedDialog.show();
        } else {
            // Consent was already given, so routing through initData starts right away. The
            // device-id load is started with no callback and is not waited for.
            ServerConfig.requestConfig();
            UserAccountManager.getInstance().autoLogin(1);
            // The saved flag is read once and then cleared. Only the first launch after it was set
            // sees sWatchedRuleBeforeConsent as true.
            BaseApplication.sWatchedRuleBeforeConsent = SpUtils.getBoolean("key_watch_rule", false);
            if (BaseApplication.sWatchedRuleBeforeConsent) {
                SpUtils.putBoolean("key_watch_rule", false);
            }
            OaidManager.getInstance().load(null, 3);
            initData();
        }
    }

    /**
     * Fallback used when the scheduled load has not called back within 1200 ms. It sets isInit
     * as it fires, before scheduling next(), so a late load callback returns early.
     */
    private Runnable oaidRunnable = ()->{
        isInit = true;
        TaskScheduler.getInstance().scheduleRun(()->{
            next();

        },12);
    };

    /**
     * Replays events cached before consent, on a new thread. Each array element is an object with
     * "event_name" and a "params" JSON string, which becomes a map, or an empty map when it parses
     * to null. For example, [{"event_name":"a","params":"{\"k\":\"v\"}"}] reports event a with
     * {k=v}.
     */
    private void replayTrackerCache() {
        ThreadUtils.newThread("tracker_cache", new Runnable() {
            @Override
            public void run() {
                String cache = SpUtils.getString("key_tracker_cache", "");
                if (!TextUtils.isEmpty(cache)) {
                    JSONArray array = JSONArray.parseArray(cache);
                    for (int m = 0; m < array.size(); m++) {
                        JSONObject item = JSON.parseObject(array.getString(m));
                        if (item != null) {
                            String event = item.getString("event_name");
                            Map<String, String> params = JSONObject.parseObject(item.getString("params"), Map.class);
                            if (params == null) {
                                params = new HashMap<>();
                            }
                            LogUtils.log("saveString", event + "  " + params.toString());
                            AnalyticsTracker.reportEvent(event, params);
                        }
                    }
                }
                // The cache is cleared after the loop, even when it was empty, so cached events
                // are not replayed again on a later call.
                SpUtils.putString("key_tracker_cache", "");
            }
        }).start();
    }

    /**
     * On the returning-user path the dialog was never created, so the field is null and only
     * routing happens.
     */
    private void initData() {
        if (infoProtectedDialog != null) {
            infoProtectedDialog.dismiss();
        }
        startHomeActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.log(TAG, "onCreate");
        // A launcher start into a task where this activity is not the root finishes at once. The
        // task's existing activities stay on top and the splash flow does not run again.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        // Registered before handleUserAgreement can open the login screen, so login results reach
        // onMessageEvent.
        EventBus.getDefault().register(this);
        Map<String, String> map = new HashMap<>();
        // Milliseconds since the app start time. For example, a start of 1000 and a now of 1750
        // report "750".
        map.put("duration", "" + (System.currentTimeMillis() - BaseApplication.startTimeMillis));
        AnalyticsTracker.reportEvent("b_welcome_oncreate", map);
        binding = SplashActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initLauncher();
        // The listener only copies the latest network type into NetworkMonitor.networkType.
        NetworkMonitor.register(this, new NetworkMonitor.NetworkListener() {
            @Override
            public void onNetworkChanged(boolean isNetworkAvailable, int networkType) {
                NetworkMonitor.networkType = networkType;
            }
        });
    }

    private void initLauncher() {
        handleUserAgreement();
    }

    private void startHomeActivity() {
        // Once the ban dialog is shown, no further navigation happens from here.
        if (ServerConfig.peakingCity) {//封禁状态,显示提示语弹框
            CommonDialogs.showBanDialog(this);
        } else {
            HashMap<String, String> params = new HashMap<>();
            // fdCode is reported as its string form under "reviewing".
            params.put("reviewing", String.valueOf(ServerConfig.fdCode));
            AnalyticsTracker.reportEvent("b_come_in_show", params);
            // Users who are not logged in go to the login screen, and this activity stays open. A
            // LoginStateMessageEvent of type 1 then calls this method again.
            if (!UserAccountManager.getInstance().isUserLogin()) {
                WxLoginActivity.startWxLogin(WelcomeActivity.this,false);

            } else {
                showFirstGuide();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateMessageEvent event) {
        // Type 1 means login succeeded, so routing runs again. Type 2 reopens the login screen
        // only while still logged out. Other types are ignored.
        switch (event.type) {
            case 1: {
                AnalyticsTracker.reportEvent("u_loading_login_success", null);
                startHomeActivity();
            }
            break;
            case 2: {
                if (!UserAccountManager.getInstance().isUserLogin()) {
                    WxLoginActivity.startWxLogin(WelcomeActivity.this, false);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A null token removes every pending runnable on this handler, including the device-id
        // fallback and the delayed startHomeActivity.
        handler.removeCallbacksAndMessages(null);
    }

    private void initMQ() {
        // On success the client id is stored in MeiqiaUtils.configToken. Failure is ignored, so
        // configToken keeps whatever value it had.
        MQConfig.init(BaseApplication.getAppContext(), AppConstants.getMeiqiaAppKey(), new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
                MeiqiaUtils.configToken = clientId;

            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    private void initBugLy() {
        // Crash reporting is skipped until consent is saved. On the path through next() the flag
        // is already false.
        boolean isFirstEnter = SpUtils.getBoolean("is_first_enter", true);
        if (isFirstEnter) {
            return;
        }
        LogUtils.log("test_start", "appboxapplication initBugLy--------------start");
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        // The device id and channel lookups each catch their own failure. A failure leaves that
        // strategy value unset, and setup continues.
        try {
            String deviceid = DeviceIdHelper.getDeviceId();
            LogUtils.log("initBugLy", deviceid);
            strategy.setDeviceID(deviceid);
        } catch (Exception e) {
            LogUtils.log("initBugLy exception");
        }
        try {
            strategy.setAppChannel(CommonUtils.getChannel(getApplicationContext()));
        } catch (Exception throwable) {

        }
        // 设置自定义崩溃堆栈数据
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                          String errorMessage, String errorStack) {
                // Adds the top activity's component name when there is one, plus the WebView crash
                // message. A failure reading that message is ignored. LinkedHashMap keeps the keys
                // in insertion order.
                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                if (ActivityStack.getInstance().getTopActivity() != null) {
                    map.put("crash_activity", String.valueOf(ActivityStack.getInstance().getTopActivity().getComponentName()));
                }
                try {
                    map.put("x5crashInfo", com.tencent.smtt.sdk.WebView.getCrashExtraMessage(AppUtils.getContext()));
                } catch (Exception e) {

                }

                return map;
            }

        });

        strategy.setUploadProcess(true);
        CrashReport.initCrashReport(getApplicationContext(), AppConstants.getBuglyAppId(), false, strategy);
        try {
            // If the user id lookup throws, a fixed placeholder id is set instead.
            CrashReport.setUserId(UserAccountManager.getInstance().getUserId());
        } catch (Exception e) {
            CrashReport.setUserId("UNKNOWN|UNKNOWN");
        }

        LogUtils.log("test_start", "appboxapplication initBugLy--------------end");
    }

    /**
     * Runs once after consent, when the device-id load returns or times out. It starts config,
     * auto-login, crash reporting and the chat SDK. Unlike the returning-user path, it also
     * reports pending policies when the rule-view flag is set. Routing is posted to the handler so
     * onDestroy can cancel it.
     */
    private void next() {
        ServerConfig.requestConfig();
        UserAccountManager.getInstance().autoLogin(1);
        initBugLy();
        initMQ();
        initTalkingData();
        BaseApplication.sWatchedRuleBeforeConsent = SpUtils.getBoolean("key_watch_rule", false);
        if (BaseApplication.sWatchedRuleBeforeConsent) {
            ServerConfig.reportPendingPolicies();
            SpUtils.putBoolean("key_watch_rule", false);
        }
        handler.postDelayed(() -> startHomeActivity(), 1500);
    }

    private void showFirstGuide() {
        // Waits 200 ms on the root view, then opens HomeActivity and finishes this activity, so
        // back from home does not return to the splash.
        binding.getRoot().postDelayed(() -> {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }, 200);
    }

    private void initTalkingData() {

    }


    @Override
    protected String getPageId() {
        // A non-empty id turns on AppBaseActivity's enter and leave page reports for the splash
        // screen.
        return "p_splash";
    }
}
