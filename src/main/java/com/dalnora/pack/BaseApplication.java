/*
 * Boots the app process. onCreate stamps the start time, loads a native library, initialises
 * encryption, storage, networking, lifecycle tracking, analytics, ads and speech, then sets up
 * crash reporting that depends on whether this is the main process. Several services read the
 * stored "is_first_enter" flag and run only when it is stored as false: analytics, OAID loading,
 * crash reporting, chat and the background ready step. With no stored value, its default of true
 * skips all of them. Static fields hold process-wide values such as the process name and start
 * time, and getAppContext finds the application context on demand by reflection.
 */
package com.dalnora.pack;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.melneza.baseutils.ActivityStack;
import com.melneza.baseutils.AppUtils;
import com.melneza.baseutils.CommonUtils;
import com.melneza.baseutils.FileUtils;
import com.melneza.baseutils.LogUtils;
import com.melneza.baseutils.OaidManager;
import com.melneza.baseutils.SpUtils;
import com.melneza.baseutils.ThreadUtils;
import com.melneza.baseutils.AesUtils;
import com.melneza.retrofithttp.ConfigInterface;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.interceptors.GzipRequestInterceptor;
import com.melneza.retrofithttp.interceptors.HttpHeaderInterceptor;
import com.melneza.retrofithttp.interceptors.UrlCommonParamsInterceptor;
import com.melneza.retrofithttp.model.HttpHeaders;
import com.melneza.retrofithttp.model.HttpParams;
import com.dalnora.pack.ad.AdManager;
import com.dalnora.pack.analytics.AnalyticsTracker;
import com.dalnora.pack.config.ServerConfig;
import com.dalnora.pack.login.UserAccountManager;
import com.dalnora.pack.utils.SpeechHelper;
import com.dalnora.pack.utils.AppConstants;
import com.dalnora.pack.utils.MeiqiaUtils;
import com.g.is.DeviceIdHelper;
import com.liquid.adx.sdk.tracker.report.util.SharedPreferencesHelper;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BaseApplication extends Application {
    /**
     * Set in onCreate from getProcessName, so it can be null when the running-process lookup finds
     * no matching pid.
     */
    public static String processName;
    private static Context appContext;
    public static String sPlaceholderText = "";
    public static boolean sWatchedRuleBeforeConsent = false;
    /**
     * Wall-clock milliseconds captured first thing in onCreate, before any SDK initialisation.
     */
    public static long startTimeMillis = 0;
    /**
     * Count of activities between onStart and onStop across the app. Zero means no activity is
     * visible, which is how a return from background is detected.
     */
    private int startedActivityCount = 0;
    public static String sBdDid = "";
    public static String sVersion;
    public long elapsedTime = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        startTimeMillis = System.currentTimeMillis();
        System.loadLibrary("msaoaidsec");
        AesUtils.getInstance().init(this);
        initSdks();
        // getProcessName reads the first-enter flag, so on a first launch this yields the fixed
        // main-process name whatever the real process is.
        processName = getProcessName(getApplicationContext(), android.os.Process.myPid());
        // TextUtils.equals treats a null name as unequal, so an unresolved process name counts as
        // not the main process and disables crash uploads.
        boolean isMainProcess = TextUtils.equals(processName, "com.hshs.wst");
        initBugly(isMainProcess);
        SpeechHelper.initSdk(this);
    }

    private void initSdks() {
        DeviceIdHelper.init(this);
        MMKV.initialize(this);
        AppUtils.getInstance().init(this, false);
        // The stored values override the server config fields, and each field's current value is
        // the default when nothing is stored. This happens before the HTTP client is configured.
        ServerConfig.fdCode = SpUtils.getInt("key_reviewing", ServerConfig.fdCode);
        ServerConfig.peakingCity = SpUtils.getBoolean("key_peaking_city", ServerConfig.peakingCity);
        initHttp();
        LogUtils.log("cccyy", "initMainProcess");
        registerActivityCallbacks();
        initAdTracker();
        scheduleOaidLoad();
        initAdConfig();
        // The ready step and chat setup run on a separate named thread, so onCreate does not wait
        // for them. Both are skipped until the first-enter flag is stored as false.
        ThreadUtils.newThread("initApplicationCreate", new Runnable() {
            @Override
            public void run() {
                if (!SpUtils.getBoolean("is_first_enter", true)) {
                    BaseApplication.this.onReady();
                    BaseApplication.this.initChatService();
                }
            }
        }).start();
    }

    private void initAdConfig() {
        // Seeds the ad config cache from the bundled asset only when the cached value is null or
        // empty, so a previously saved config is never overwritten here.
        String adConfigCache = SharedPreferencesHelper.getInstance(this).getString("liquid_ad_config");
        if (TextUtils.isEmpty(adConfigCache)) {
            String adConfigContent = FileUtils.readAssetFile(this, "ad_config.json");
            SharedPreferencesHelper.getInstance(this).putString("liquid_ad_config", adConfigContent);
        }
    }

    /**
     * Configures the shared HTTP client with 60 000 ms read and connect timeouts, a retry count of
     * 3, a 500 ms retry increase delay, empty common headers and params, and the gzip, header and
     * URL common-parameter interceptors in that order.
     */
    private void initHttp() {
        RetrofitHttpManager.init(this);
        RetrofitHttpManager.getInstance()
            .debug("RetrofitHttpManager", false)
            .setReadTimeOut(60000L)
            .setConnectTimeout(60000L)
            .setRetryCount(3)
            .setRetryIncreaseDelay(500)
            .setBaseUrl("https://app-api.example/")
            .addCommonHeaders(new HttpHeaders())
            .addCommonParams(new HttpParams())
            .addInterceptor(new GzipRequestInterceptor())
            .addInterceptor(new HttpHeaderInterceptor())
            .addInterceptor(new UrlCommonParamsInterceptor(new ConfigInterface() {
                // Each call fetches the value from the account manager, so the values are not
                // fixed at setup time.
                @Override
                public String getUserId() {
                    return UserAccountManager.getInstance().getUserId();
                }

                @Override
                public String getYId() {
                    return UserAccountManager.getInstance().getYid();
                }
            }, ""));
    }

    private void initChatService() {
        // On success the returned client id is stored in MeiqiaUtils.configToken. Failures are
        // ignored, which leaves that field unchanged.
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

    /**
     * Runs only after the first launch. When the OAID load finishes, the callback reports the time
     * from scheduling to completion as a "second_load" event and then starts ads, so ad
     * initialisation on this path waits for the load.
     */
    private void scheduleOaidLoad() {
        if (!SpUtils.getBoolean("is_first_enter", true)) {
            final long startTime = System.currentTimeMillis();
            OaidManager.getInstance().load(new OaidManager.Callback() {
                @Override
                public void onLoad() {
                    HashMap<String, String> reportMap = new HashMap<>();
                    // Elapsed milliseconds as a string. For example, a start at 1000 and a load at
                    // 1350 gives "350".
                    reportMap.put("time", "" + (System.currentTimeMillis() - startTime));
                    reportMap.put("status", "second_load");
                    AnalyticsTracker.reportEvent("u_get_oaid_new", reportMap);
                    setLoadCallback(null);
                    AdManager.getInstance().initAds();
                }
            }, 10);
        }
    }

    public interface LoadCallback { }
    public static void setLoadCallback(LoadCallback callback) {
    }

    private void initAdTracker() {
        // getAppContext resolves the context by reflection, so null here means both lookups
        // failed. Tracking is then skipped after an error log.
        if (getAppContext() == null) {
            Log.e("initAdTracker", "埋点模块初始化失败");
            return;
        }
        if (!SpUtils.getBoolean("is_first_enter", true)) {
            AnalyticsTracker.init();
        }
    }

    private void initBugly(boolean isMainProcess) {
        if (SpUtils.getBoolean("is_first_enter", true)) {
            return;
        }
        LogUtils.log("test_start", "appboxapplication initBugLy--------------start");
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        // The device id and channel lookups are each wrapped, so a failure leaves that strategy
        // field unset instead of aborting crash setup.
        try {
            String deviceId = DeviceIdHelper.getDeviceId();
            LogUtils.log("initBugLy", deviceId);
            strategy.setDeviceID(deviceId);
        } catch (Exception ex) {
            LogUtils.log("initBugLy exception");
        }
        try {
            strategy.setAppChannel(CommonUtils.getChannel(this));
        } catch (Exception ignored) { }
        // At crash time this attaches the top tracked activity's component name, if there is one,
        // and the web view's extra crash message. A failure reading the message just omits that
        // key.
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                LinkedHashMap<String, String> extraInfo = new LinkedHashMap<>();
                Activity topActivity = ActivityStack.getInstance().getTopActivity();
                if (topActivity != null) {
                    extraInfo.put("crash_activity", String.valueOf(topActivity.getComponentName()));
                }
                try {
                    extraInfo.put("x5crashInfo", WebView.getCrashExtraMessage(BaseApplication.getAppContext()));
                } catch (Exception ignored) { }
                return extraInfo;
            }
        });
        // Crash uploads come only from the process whose name matched the main process name in
        // onCreate.
        strategy.setUploadProcess(isMainProcess);
        CrashReport.initCrashReport(getApplicationContext(), AppConstants.getBuglyAppId(), false, strategy);
        LogUtils.log("test_start", "appboxapplication initBugLy--------------end");
    }

    /**
     * Returns the name of the running process whose pid matches. It returns null if
     * ActivityManager is unavailable, the process list is null or empty, or no entry matches.
     * Until the first-enter flag is stored as false, it returns the fixed main-process name
     * without querying.
     */
    public static String getProcessName(Context ctx, int pid) {
        if (SpUtils.getBoolean("is_first_enter", true)) {
            return "com.hshs.wst";
        }
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> procList = am.getRunningAppProcesses();
        if (procList == null || procList.isEmpty()) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : procList) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }

    // Resolves the application context through hidden framework classes via reflection.
    public static synchronized Context getAppContext() {
        // The result is cached after the first successful lookup, and synchronized gives
        // concurrent callers one resolved value. Exceptions are only printed, so failure surfaces
        // as a null return.
        if (appContext == null) {
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Method method = activityThreadClass.getDeclaredMethod("currentApplication");
                Object result = method.invoke(null);
                if (result instanceof Context) {
                    appContext = (Context) result;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Fallback lookup, tried only when the first one left the context null.
        if (appContext == null) {
            try {
                Class<?> appGlobalsClass = Class.forName("android.app.AppGlobals");
                Method getInitialApplication = appGlobalsClass.getMethod("getInitialApplication");
                Object result = getInitialApplication.invoke(null, new Object[]{});
                if (result instanceof Application) {
                    appContext = (Application) result;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return appContext;
    }

    private void registerActivityCallbacks() {
        LogUtils.log("cccyy", "regiesterLifeStyle");
        // Lifecycle callbacks are delivered on the main thread, which is what the unsynchronized
        // activity counter relies on.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                LogUtils.log("cccyy", "onActivityCreated activity " + activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // For example, at launch the count goes 0 to 1 and fires the event. Backgrounding
                // stops the activity, bringing it back to 0, and returning fires the event again.
                // A cold start therefore also reports it.
                if (startedActivityCount == 0) {
                    AnalyticsTracker.reportEvent("app_hot_launch", null);
                }
                startedActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Every resume registers the activity with ActivityStack, which the crash callback
                // queries for the top activity.
                ActivityStack.getInstance().trackActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Paired with the increment in onActivityStarted, so the count returns to zero
                // only when every started activity has stopped.
                startedActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private void onReady() {
    }
}
