/*
 * Keeps the signed-in account as one lazily built singleton: a yid token, user id and name
 * persisted through SpUtils and mirrored into a "yid" cookie, plus profile, VIP and balance fields
 * filled from the server. Auto-login, tourist binding and wechat-code login each post a
 * business_data payload, AES-encrypted when ServerConfig.encryptEnabled is set. On success each
 * stores the new yid and calls onLoggedIn, which chains into updateUserInfo. updateUserInfo copies
 * the profile into fields, caches the raw response for restoreUserInfo and reports it onward.
 * Listener additions, removals and notifications are all posted to the main looper, so they run in
 * posting order on one thread, while EventBus events go out alongside them.
 */
package com.dalnora.pack.login;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.melneza.baseutils.AesUtils;
import com.melneza.baseutils.AppUtils;
import com.melneza.baseutils.LogUtils;
import com.melneza.baseutils.SpUtils;
import com.melneza.baseutils.ToastUtil;
import com.melneza.retrofithttp.CookieUtils;
import com.melneza.retrofithttp.GsonUtils;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.melneza.retrofithttp.request.PostRequest;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.R;
import com.dalnora.pack.analytics.AnalyticsTracker;
import com.dalnora.pack.analytics.CoreEvents;
import com.dalnora.pack.config.ServerConfig;
import com.dalnora.pack.fragment.chat.PublicTabsEntry;
import com.dalnora.pack.message.LoginStateMessageEvent;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.message.PersonRefreshMessageEvent;
import com.google.gson.Gson;
import com.liquid.adx.sdk.AdTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor is private, so getInstance is the way to obtain the manager, and it builds the
 * object on first use.
 */
public class UserAccountManager {
    private static final String TAG = UserAccountManager.class.getSimpleName();
    private static UserAccountManager instance = null;
    /**
     * This zero-length array serves only as the monitor for the locked creation step in
     * getInstance.
     */
    private static final byte[] LOCK = new byte[0];
    /**
     * The yid starts as yid_not_init until the constructor reads storage. isUserLogin treats this
     * value, yid_read_failed, yid_logout and the empty string as signed out.
     */
    private static volatile String yid = "yid_not_init";
    private static String userName = "";
    private static String userId = "";
    public  static String createTime="";
    private static double cashBalance = 0;
    private static double goldCoinBalance = 0;
    private static int coinBalance = 0;
    public boolean loggedIn = false;
    private Context context = null;
    /**
     * This flag is set true by the first auto-login answer, whether it succeeds or fails. After
     * that, autoLogin(int) skips further calls unless loginType is 1.
     */
    public boolean autoLoginDone = false;
    /**
     * This flag guards against overlapping auto-login requests. It is set on entry and cleared in
     * the error path, and in the result handler before parsing.
     */
    private AtomicBoolean requesting = new AtomicBoolean(false);
    private boolean isTourist = false;
    private String nickname = "";
    private String headImgUrl = "";
    public double extraBalance = 0;
    public int recoSwitch = 1;
    private int forceStatus = 0;
    private int noviceFlag = 1;
    private        int                        extractStatus    = 0;//提现活动
    private String coinTest     = "s1"; //金币试验
    public  String newVersionFlag     = "s1"; //新版本标识
    public  boolean isVip;
    public boolean lifetimeVip;
    public int toastFlag = 0;
    public int activeChatTime = 30;
    public int novicePayPage = 0;
    public int surplusFreeCount = 0;
    public int surplusVideoCount = 0;
    public int videoFreeCount = 0;
    public int showGpt4 = 0;
    public String payShow = "s0";
    /**
     * The list is only touched inside runnables posted to mainHandler. Additions and removals
     * requested from inside a listener callback therefore queue behind the current notification
     * loop instead of changing the list while it is iterated.
     */
    private final List<AccountListener> listeners = new ArrayList<>();
    private final List<Activity> activities = new ArrayList<>();

    /**
     * The handler is bound to the main looper, so listener callbacks run on the UI thread
     * whichever thread calls notifyAccountChanged.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public interface AccountListener {
        /**
         * 用户登录状态变化
         */
        void accountStateChange();

        /**
         * 用户刷新
         */
        void updateAccountInfo(boolean isTabRefresh);
    }

    /**
     * Holds the whole user-info response mapped to PublicTabsEntry. It stays null until
     * updateUserInfo succeeds or restoreUserInfo rebuilds it from the cached copy.
     */
    public PublicTabsEntry userInfo;

    /**
     * The unlocked null test skips the lock once the instance exists. The locked second test stops
     * two first callers from each building an instance.
     */
    public static UserAccountManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new UserAccountManager();
                }
            }
        }

        return instance;
    }

    /**
     * 私有构造方法
     */
    private UserAccountManager() {
        context = AppUtils.getContext();

        // Restores the persisted account. A missing yid key yields yid_read_failed, which
        // isUserLogin reports as signed out.
        yid = SpUtils.getString("key_user_account_yid", "yid_read_failed");
        userName = SpUtils.getString("key_user_account_uname", "");
        userId = SpUtils.getString("key_user_account_uid", "");

        // Puts the restored yid into the cookie store, so it is in place before any request this
        // class makes.
        CookieUtils.addCookie("yid", getYid());
    }

    /***
     * 添加账号变化监听
     */
    public void addListener(final AccountListener listener) {
        // The add is deferred to the main thread. A listener added and then immediately notified
        // is still reached, because both runnables queue on the same looper in order.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    synchronized (listeners) {
                        listeners.add(listener);
                    }
                }
            }
        });
    }

    /***
     * 移除账号监听
     */
    public void removeListener(final AccountListener listener) {
        // Because removal is posted, a notification queued before this call still reaches the
        // listener.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    synchronized (listeners) {
                        listeners.remove(listener);
                    }
                }
            }
        });

    }
    /**
     * stateChange triggers accountStateChange and infoChange triggers updateAccountInfo. With both
     * true, each listener gets both calls in that order; with both false, nothing is called.
     * Callbacks run while the listeners lock is held.
     */
    public void notifyAccountChanged(final boolean stateChange, final boolean infoChange, final boolean isTabRefresh) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (listeners) {
                    for (AccountListener listener : listeners) {
                        if (listener != null) {
                            if (stateChange)
                                listener.accountStateChange();
                            if (infoChange)
                                listener.updateAccountInfo(isTabRefresh);
                        }
                    }
                }
            }
        });
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isTourist() {
        return isTourist;
    }
    private String gender;

    public String getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }

    public String getYid() {
        LogUtils.d(TAG, "getYID  yid=" + yid);
        return yid;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    /**
     * Updates the field and refreshes the cookie but does not write storage. Callers pair it with
     * saveAccount when the value must survive a restart.
     */
    public synchronized void setYid(String yidValue) {
        yid = yidValue;
        CookieUtils.addCookie("yid", getYid());
        LogUtils.d(TAG, "setYID  yid=" + yid);
    }

    /**
     * Storage is written first, then the static fields. The name argument goes under the uname
     * key, and both wechat paths pass the nickname here.
     */
    public void saveAccount(String newYid, String name, String uid) {
        SpUtils.putString("key_user_account_yid", newYid);
        SpUtils.putString("key_user_account_uname", name);
        SpUtils.putString("key_user_account_uid", uid);

        yid = newYid;
        userId = uid;
        userName = name;
    }

    /**
     * Clears storage only. The in-memory yid, name and id are untouched, so logout resets those
     * itself.
     */
    public void clearAccount() {
        SpUtils.remove("key_user_account_yid");
        SpUtils.remove("key_user_account_uname");
        SpUtils.remove("key_user_account_uid");
    }

    public boolean isUserLogin() {
        LogUtils.d("isUserLogin", "yid>>>" + yid);
        boolean isSaveYid = !TextUtils.isEmpty(yid);

        // For example, a yid of "abc123" passes every test and returns true. An empty yid fails
        // the emptiness check and yid_read_failed matches a sentinel, so both give false.
        if (!TextUtils.equals("yid_not_init", yid) && !TextUtils.equals("yid_read_failed", yid) && !TextUtils.equals("yid_logout", yid) && isSaveYid ) {
            return true;
        } else {
            return false;
        }
    }

    /***
     * 调用自动登录
     * @param loginType 为1时即使已执行过自动登录也重新登录
     */
    public void autoLogin(int loginType) {
        try {
            LogUtils.log("hasExcuAutoLoginMethod" + autoLoginDone);
            // This runs when no auto-login has answered yet, or unconditionally when loginType is
            // 1. The inner call passes a null callback, so no LoginCallback is told the outcome.
            if (!autoLoginDone || loginType == 1) {
                autoLogin(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 自动登录回调
    private                                   LoginCallback  loginCallback;

    /**
     * The callback given to autoLogin(LoginCallback) is kept in loginCallback and read when the
     * response arrives. Overlapping calls return early, so the field is not replaced while a
     * request is pending.
     */
    public interface LoginCallback {
        void onSuccess(String message);

        void onFailure(int code, String message);
    }

    public void autoLogin(LoginCallback callback) {
        // getAndSet returns the previous flag. A second call while a request is pending therefore
        // returns at once, leaving the pending callback in place.
        if (requesting.getAndSet(true))
            return;
        requesting.set(true);
        loginCallback = callback;
        HashMap<String, String> param = new HashMap<>();
        // The body carries only bd_did, serialized to JSON and sent as business_data.
        param.put("bd_did", BaseApplication.sBdDid);
        String businessString = "";
        if (ServerConfig.encryptEnabled) {
            businessString = AesUtils.encrypt(new Gson().toJson(param));
        } else {
            businessString = new Gson().toJson(param);
        }

        PostRequest request = RetrofitHttpManager
                .post("https://api.example/login/auto_submit")
                .params("business_data", businessString);
        request.execute(new SimpleCallBack() {
            @Override
            public void onSuccess(Object resultObject) {
                handleAutoLoginResult((String) resultObject);
            }

            @Override
            public void onError(ApiException e) {
                // The guard is cleared first so a retry can start. The callback, if any, gets code
                // -1 with the generic error string.
                requesting.set(false);
                LogUtils.d(TAG, "autoLogin onError e=" + e.getMessage());
                if (loginCallback != null && context != null) {
                    loginCallback.onFailure(-1, context.getString(R.string.error_unknown));
                }
            }

            public void handleAutoLoginResult(String result) {
                super.onSuccess(result);
                // The guard is released before parsing, so a malformed body that throws below
                // still lets the next auto-login run.
                requesting.set(false);
                try {
                    LogUtils.d(TAG, "autoLogin onSuccess result=" + result);
                    JSONObject root = new JSONObject(result);
                    int code = root.getInt("code");
                    String msg = root.getString("message");
                    // Code 1 is success. Any other code is passed to the callback with the server
                    // message.
                    if (code == 1) {
                        autoLoginDone = true;
                        String newyid = root.getJSONObject("data").getString("yid");

                        userName = root.getJSONObject("data").optString("user_name");
                        userId = root.getJSONObject("data").optString("user_id");
                        isTourist = root.optJSONObject("data").optBoolean("is_tourist");
                        // Storage is rewritten only when the yid changed. Name and id are still
                        // refreshed in memory, and a successful updateUserInfo persists them
                        // through its own saveAccount.
                        if (!TextUtils.equals(yid, newyid)) {
                            setYid(newyid);
                            // 保存信息
                            saveAccount(newyid, userName, userId);
                        }
                        // The profile fetch starts before the callback hears success, so callers
                        // cannot count on profile fields being filled yet.
                        onLoggedIn();

                        if (loginCallback != null) {
                            loginCallback.onSuccess(msg);
                        }
                    } else {
                        if (loginCallback != null) {
                            loginCallback.onFailure(code, msg);
                        }
                        // Only a failing answer that arrives before any earlier answer logs out
                        // and clears the stored keys. Once autoLoginDone is set, a later failing
                        // forced retry leaves the account as it is.
                        if (!autoLoginDone) {
                            autoLoginDone = true;
                            LogUtils.d("autoLogin failed", msg);
                            logout(true);
                        }

                    }

                } catch (Exception e) {
                }
            }
        });
    }

    //登出
    public void logout(boolean isNeedClear) {
        // An empty yid makes isUserLogin false. The cookie that setYid writes is then removed
        // below.
        setYid("");
        userName = "";
        userId = "";

        isTourist = false;
        cashBalance = 0;
        headImgUrl = "";
        CookieUtils.removeCookie("yid");
        // With isNeedClear false, the stored keys remain, so the constructor restores that account
        // on the next process start.
        if (isNeedClear) {
            clearAccount();
        }
        // Listeners get a state change only, and EventBus subscribers get MessageEvent(1).
        notifyAccountChanged(true, false, true);
        EventBus.getDefault().post(new MessageEvent(1));

    }

    //登录后的处理
    private void onLoggedIn() {
        // loggedIn is set before the profile fetch, so it is true even when that request fails.
        loggedIn = true;
        // The single-callback overload, so listeners get isTabRefresh true.
        updateUserInfo(null);


    }


    /**
     * Only onResult(true) is ever called. Non-1 codes, network errors and parse failures leave the
     * callback uncalled.
     */
    public interface UserInfoCallback {
        public void onResult(boolean success);
    }

    /***
     * 接口数据请求
     */

    public void updateUserInfo(UserInfoCallback callback) {
        updateUserInfo(callback, true);
    }

    public void updateUserInfo(final UserInfoCallback callback, final boolean isTabRefresh) {

        // The request has no body parameters, and its error path only logs, with no listener or
        // callback told.
        RetrofitHttpManager
                .post("https://api.example/behaviors/info")
                .execute(new SimpleCallBack() {
                    @Override
                    public void onSuccess(Object resultObject) {
                        handleUserInfoResult((String) resultObject);
                    }

                    @Override
                    public void onError(ApiException e) {
                        LogUtils.d(TAG, "smsLogin onError e=" + e.getMessage());
                    }

                    public void handleUserInfoResult(String result) {
                        super.onSuccess(result);
                        LogUtils.d(TAG, "updateUserInfo onSuccess result=" + result);
                        try {
                            JSONObject root = new JSONObject(result);
                            int code = root.getInt("code");
                            if (code == 1) {
                                JSONObject data = root.optJSONObject("data");
                                // The raw body is cached so that restoreUserInfo can rebuild
                                // userInfo on a later start without a network call.
                                SpUtils.putString("user_info_str", result);
                                // Maps the whole response, not just data, onto PublicTabsEntry.
                                userInfo = GsonUtils.getGson().fromJson(result, PublicTabsEntry.class);
                                // If data is absent, this read throws. The catch below logs it,
                                // the fields from here on keep their old values, and no listener
                                // or callback runs.
                                isVip = data.optBoolean("is_vip");
                                SpUtils.putBoolean("is_vip", isVip);
                                novicePayPage = data.optInt("novice_show_pay_page", 0);
                                SpUtils.putInt("novice_show_pay_page", novicePayPage);
                                surplusFreeCount = data.optInt("surplus_free_count", 0);
                                surplusVideoCount = data.optInt("surplus_video_count", 0);
                                videoFreeCount = data.optInt("video_free_count", 0);
                                showGpt4 = data.optInt("show_gpt4", 0);
                                payShow = data.optString("pay_show", "s0");
                                // A missing value gives the field's initial 30.
                                activeChatTime = data.optInt("active_chat_time", 30);
                                lifetimeVip = data.optBoolean("lifetime_vip");
                                vipExpireDate = data.optString("vip_expire_date");
                                toastFlag = data.optInt("toast_flag", 0);
                                recoSwitch = data.optInt("reco_switch", 1);
                                // optDouble without a default gives NaN when cash_balance is
                                // missing.
                                cashBalance = data.optDouble("cash_balance");
                                isTourist = data.optBoolean("is_tourist", false);
                                headImgUrl = data.optString("headimgurl");
                                nickname = data.optString("nickname");
                                // optInt truncates a fractional value before it is widened into
                                // the double field, so 12.7 becomes 12.0.
                                goldCoinBalance = data.optInt("gold_coin_balance", 0);
                                coinBalance = data.optInt("coin_balance", 0);
                                extractStatus = data.optInt("extract_status", 0);
                                extraCashReward = data.optString("extra_cash_reward", "");
                                gender = data.optString("gender", "");
                                forceStatus = data.optInt("force_status", 0);
                                levelPop = data.optString("level_pop", "");
                                levelLow = data.optString("level_low", "");
                                taskStatus = data.optInt("task_status", 0);
                                // This defaults to 0 although the field starts at 1, so a response
                                // without novice_flag changes it to 0.
                                noviceFlag = data.optInt("novice_flag", 0);
                                // 仅在策略不为空时执行，防止本地异常
                                JSONObject ab = data.optJSONObject("ab");

                                // When ab is absent, coinTest and newVersionFlag keep their
                                // previous values rather than taking the s0 and s1 defaults.
                                if (ab != null) {
                                    //金币试验标识
                                    coinTest = ab.optString("coin_test", "s0");
                                    //新版本试验标识
                                    newVersionFlag = ab.optString("new_version_flag", "s1");
                                }


                                // The report runs after gender and userId are set, so it sends
                                // current values. saveAccount then persists yid, name and id, and
                                // listeners are told last so they read finished fields.
                                reportUserInfo();
                                saveAccount(yid, userName, userId);
                                notifyAccountChanged(false, true, isTabRefresh);

                                if (callback != null) {
                                    callback.onResult(true);
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.d(TAG, "updateUserInfo Exception" + e);
                            LogUtils.logException(e);

                        }
                    }
                });
    }


    /**
     * The result code picks the branch: 1 or 2 logs in fully, 8888 switches to the returned user
     * without the login follow-up, -6666 is silent, and any other code toasts a non-empty server
     * message.
     */
    public void bindWechatForTourist(String wechatCode) {
        HashMap<String, String> param = new HashMap<String, String>();
        //微信code
        param.put("wechat_code", wechatCode);
        param.put("bd_did", BaseApplication.sBdDid);
        String businessString = "";
        if (ServerConfig.encryptEnabled) {
            businessString = AesUtils.encrypt(new Gson().toJson(param));
        } else {
            businessString = new Gson().toJson(param);
        }


        PostRequest request = RetrofitHttpManager
                .post("https://api.example/login/tourists_bind_wechat")
                .params("business_data", businessString);
        request.execute(new SimpleCallBack() {
            @Override
            public void onSuccess(Object resultObject) {
                handleBindResult((String) resultObject);
            }

            @Override
            public void onError(ApiException e) {
                // Reports code -1 with the exception text under tourists_bind_wechat, then shows
                // the generic error toast.
                HashMap<String, String> map = new HashMap<>();
                map.put("code", "-1");
                map.put("msg", e.getMessage());
                AnalyticsTracker.reportEvent("tourists_bind_wechat", map);
                LogUtils.d(TAG, "loginWithWechatByTourists onError e=" + e.getMessage());
                String toastStr = context.getString(R.string.error_unknown);
                ToastUtil.show(AppUtils.getContext(), toastStr, Toast.LENGTH_SHORT);
            }

            public void handleBindResult(String result) {
                super.onSuccess(result);
                LogUtils.d(TAG, "loginWithWechatByTourists onSuccess result=" + result);

                try {
                    JSONObject mResult = new JSONObject(result);
                    int mCode = mResult.optInt("code");
                    HashMap<String, String> map = new HashMap<>();
                    map.put("code", "" + mCode);
                    AnalyticsTracker.reportEvent("tourists_bind_wechat", map);
                    String statusStr = mResult.optString("message");
                    // This reports userId as it was before this response, because the reassignment
                    // happens further down.
                    CoreEvents.reportRegistrationComplete(userId, mCode);
                    if (mCode == 1 || mCode == 2) {
                        JSONObject mDataObject = mResult.optJSONObject("data");
                        // This local yid shadows the static field, and setYid is what updates the
                        // field and the cookie.
                        String yid = mDataObject.getString("yid");
                        setYid(yid);
                        userId = mDataObject.getString("user_id");
                        nickname = mDataObject.optString("nickname");
                        // The nickname is stored in the user-name slot.
                        saveAccount(yid, nickname, userId);
                        statusStr = "\u767b\u5f55\u6210\u529f";
                        ToastUtil.show(AppUtils.getContext(), statusStr, Toast.LENGTH_SHORT);
                        //登录成功，上报　获取个人信息
                        onLoggedIn();
                        // onLoggedIn has already queued its fetch. Listeners get
                        // accountStateChange now and updateAccountInfo later, when that fetch
                        // succeeds.
                        notifyAccountChanged(true, false, true);
                        EventBus.getDefault().post(new LoginStateMessageEvent(1));
                    } else if (mCode == 8888) {
                        LogUtils.d("loginWithWechatByTourists", "code ");
                        // Code 8888 reads a nested user object with _id and nick_name keys. It
                        // saves the account but skips onLoggedIn, listener notification and the
                        // success toast.
                        JSONObject user = mResult.optJSONObject("data").optJSONObject("user");
                        String yid = user.optString("yid");
                        setYid(yid);
                        userId = user.optString("_id");
                        nickname = user.optString("nick_name");
                        saveAccount(yid, nickname, userId);

                    } else if (mCode != -6666 && !TextUtils.isEmpty(statusStr)) {
                        ToastUtil.show(AppUtils.getContext(), statusStr, Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    LogUtils.d("WxLogin OnFailed2", e.getMessage());
                }

            }
        });
    }

    /**
     * Sends the same payload shape as bindWechatForTourist. Only code 1 logs in, -6666 does
     * nothing, and other codes toast a non-empty server message.
     */
    public void loginWithWechat(String wechatCode) {

        HashMap<String, String> param = new HashMap<String, String>();
        param.put("wechat_code", wechatCode);
        param.put("bd_did", BaseApplication.sBdDid);
        String businessString = "";
        if (ServerConfig.encryptEnabled) {
            businessString = AesUtils.encrypt(new Gson().toJson(param));
        } else {
            businessString = new Gson().toJson(param);
        }
        PostRequest request = RetrofitHttpManager
                .post("https://api.example/login/wechat_submit")
                .params("business_data", businessString);
        request.execute(new SimpleCallBack() {
            @Override
            public void onSuccess(Object resultObject) {
                handleWechatLoginResult((String) resultObject);
            }

            @Override
            public void onError(ApiException e) {
                HashMap<String, String> map = new HashMap<>();
                map.put("code", "-1");
                map.put("msg", e.getMessage());
                // A network failure is only reported and logged; no toast or listener call
                // follows.
                AnalyticsTracker.reportEvent("wechat_login", map);
                LogUtils.d(TAG, "loginWithWeChat onError e=" + e.getMessage());
            }

            public void handleWechatLoginResult(String result) {
                super.onSuccess(result);
                LogUtils.d(TAG, "loginWithWeChat onSuccess result=" + result);

                try {
                    JSONObject mResult = new JSONObject(result);
                    int mCode = mResult.optInt("code");
                    HashMap<String, String> map = new HashMap<>();
                    map.put("code", "" + mCode);
                    AnalyticsTracker.reportEvent("wechat_login", map);
                    String statusStr = mResult.optString("message");
                    if (mCode == 1) {
                        JSONObject mDataObject = mResult.optJSONObject("data");
                        String yid = mDataObject.getString("yid");
                        setYid(yid);
                        userId = mDataObject.getString("user_id");
                        nickname = mDataObject.getString("nickname");
                        // When wechat_register is true, a registration event is reported before
                        // the account is saved.
                        boolean isRegister = mDataObject.optBoolean("wechat_register");
                        if (isRegister) {
                            CoreEvents.reportRegister();
                        }

                        saveAccount(yid, nickname, userId);
                        statusStr = "\u767b\u5f55\u6210\u529f";
                        ToastUtil.show(BaseApplication.getAppContext(), statusStr, Toast.LENGTH_SHORT);
                        // Listeners hear the state change here before onLoggedIn starts the
                        // profile fetch, the reverse of the order in the tourist path.
                        notifyAccountChanged(true, false, true);

                        onLoggedIn();
                        EventBus.getDefault().post(new LoginStateMessageEvent(1));
                        EventBus.getDefault().post(new PersonRefreshMessageEvent());
                    } else if (mCode == -6666) {

                    } else if (!TextUtils.isEmpty(statusStr)) {
                        ToastUtil.show(AppUtils.getContext(), statusStr, Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void reportUserInfo() {


        try {
            LogUtils.d("report_user","gender="+gender +":::user_id:"+userId +":::"+createTime);
            // Gender maps to a code: male gives 1, female gives 2, and anything else, including a
            // null gender, stays 0.
            String genderStr = "0";
            if ("male".equals(gender)){
                genderStr = "1";
            }else if ("female".equals(gender)){
                genderStr = "2";
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id",userId);
            jsonObject.put("gender",genderStr);
            jsonObject.put("create_time",createTime);

            // The ad SDK is called only once HomeActivity has set isAdInit, while analytics gets
            // the same JSON regardless. Exceptions from either call are swallowed.
            if(HomeActivity.isAdInit){
                AdTool.getAdTool().getAdxManager().setUserInfo(AppUtils.getContext(),jsonObject.toString(),"");
            }
            AnalyticsTracker.setUserInfoJson(jsonObject.toString());
        }catch (Exception e){

        }

    }

    /**
     * Returns the list itself rather than a copy, so callers see and can change the same registry
     * that addActivity and removeActivity edit.
     */
    public List<Activity> getActivities() {
        return activities;
    }
    public void addActivity(Activity activity) {
        activities.add(activity);
    }
    public void removeActivity(Activity activity){
        activities.remove(activity);
    }



    /**
     * These fields are filled by updateUserInfo from vip_expire_date, extra_cash_reward,
     * task_status, level_pop and level_low.
     */
    public String vipExpireDate;
    private String extraCashReward;
    private int taskStatus;
    private String levelPop;
    private String levelLow;

    public void restoreUserInfo() {
        // userInfo is rebuilt only when it is null, so a fresher object from updateUserInfo is not
        // overwritten. An empty cache leaves it null.
        if (getInstance().userInfo == null) {
            String data = SpUtils.getString("user_info_str", "");
            if (!TextUtils.isEmpty(data))
                getInstance().userInfo = GsonUtils.getGson()
                        .fromJson(data, PublicTabsEntry.class);
        }
    }
}
