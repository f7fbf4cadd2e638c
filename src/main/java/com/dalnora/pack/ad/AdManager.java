/*
 * Wraps the ad union SDK in three steps. initAds resolves the gdt, tt and ks app ids, starts the
 * SDK, and through its config callback replaces the static slot ids. showRewardVideo loads one
 * video ad, plays it on the top activity and forwards each life-cycle step to a RewardAdCallback,
 * reporting analytics events along the way. showFreeChatAd is a ready-made caller that posts the
 * ad details to the backend on close and copies the user's remaining free chat counts from the
 * reply. The slot ids are shared static state, so a show call made before the config callback
 * arrives uses the default values.
 */
package com.dalnora.pack.ad;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.melneza.baseutils.ActivityStack;
import com.melneza.baseutils.AesUtils;
import com.melneza.baseutils.AppUtils;
import com.melneza.baseutils.CommonUtils;
import com.melneza.baseutils.LogUtils;
import com.melneza.baseutils.OaidManager;
import com.melneza.baseutils.ToastUtil;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.melneza.retrofithttp.request.PostRequest;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.analytics.AnalyticsTracker;
import com.dalnora.pack.analytics.CoreEvents;
import com.dalnora.pack.config.ServerConfig;
import com.dalnora.pack.dialog.CommonDialogs;
import com.dalnora.pack.login.UserAccountManager;
import com.dalnora.pack.utils.AppConstants;
import com.dalnora.pack.utils.SpeechHelper;
import com.g.is.DeviceIdHelper;
import com.google.gson.Gson;
import com.liquid.adx.sdk.UnionCustomController;
import com.liquid.adx.sdk.base.AdConfig;
import com.liquid.adx.sdk.tracker.report.util.SharedPreferencesHelper;
import com.liquid.union.sdk.AdUnionTool;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionConfigBackListener;
import com.liquid.union.sdk.UnionFullScreenVideoAd;
import com.liquid.union.sdk.UnionRewardVideoAd;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广告管理类
 */
public class AdManager {

    /**
     * Slot id for normal video requests. It starts at this default and is overwritten by the SDK
     * config callback in initAds, either with a non-zero server value or with the value cached
     * under liquid_ad_config. Being public and static, every reader sees the latest value.
     */
    public static int normalSlotId = 3572100;
    /**
     * Slot id for full-screen video, updated by the same rules as normalSlotId in both config
     * callbacks.
     */
    public static int fullSlotId = 3572102;
    private int defaultSlotId = 3573100;
    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    private static AdManager instance;

    /**
     * 获取单例实例
     *
     * @return 单例实例
     */
    public static AdManager getInstance() {
        // Only the first call constructs the object; every later call returns that same instance.
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }


    /**
     * 初始化广告SDK
     */
    public void initAds() {
        // Each app id prefers the media id stored in AdConfig under its network key and falls back
        // to the AppConstants value when that id is null or empty, since TextUtils.isEmpty covers
        // both. The same two-step choice repeats below for tt and ks.
        String gdt_app_id;
        if (TextUtils.isEmpty(AdConfig.getMediaId(AppUtils.getContext(), "gdt"))) {
            gdt_app_id = AppConstants.getGdtAppId();
        } else {
            gdt_app_id = AdConfig.getMediaId(AppUtils.getContext(), "gdt");
        }


        LogUtils.d("AdManager", "gdt_app_id=" + gdt_app_id);

        String tt_app_id;
        if (TextUtils.isEmpty(AdConfig.getMediaId(AppUtils.getContext(), "tt"))) {
            tt_app_id = AppConstants.getTtAppId();
        } else {
            tt_app_id = AdConfig.getMediaId(AppUtils.getContext(), "tt");
        }


        LogUtils.d("AdManager", "tt_app_id=" + tt_app_id);

        String ks_app_id;
        if (TextUtils.isEmpty(AdConfig.getMediaId(AppUtils.getContext(), "ks"))) {
            ks_app_id = AppConstants.getKsAppId();
        } else {
            ks_app_id = AdConfig.getMediaId(AppUtils.getContext(), "ks");
        }


        LogUtils.d("AdManager", "ks_app_id=" + ks_app_id);

        // Set before the SDK call, so it reads true as soon as initialisation has started rather
        // than when it has finished.
        HomeActivity.isAdInit = true;

        // The builder gives the SDK the three app ids, channel, device id, OAID and application
        // context. The second argument receives the slot ids once the SDK has its configuration,
        // which can happen after initAds has returned.
        AdUnionTool.initialize(new AdUnionTool.Builder() //初始化广告sdk
                .setBaseUrl("backend.example/")
                .setDebug(false)
                .setAppKey("tt", tt_app_id) //设置tt联盟appid
                .setAppKey("gdt", gdt_app_id) //设置广点通联盟appid
                .setAppKey("ks", ks_app_id) //设置ks联盟appid
                .setChannel(CommonUtils.getChannel(AppUtils.getContext()))
                .setDeviceId(DeviceIdHelper.getDeviceId())
                .setUnionCustomController(new UnionCustomController() {
                    @Override
                    public String getDevSmid() {
                        return super.getDevSmid();
                    }

                    @Override
                    public String getDevOaid() {
                        // Answers the SDK with the OAID from OaidManager at the moment it asks,
                        // separately from the value passed to setOaid at build time.
                        return OaidManager.getInstance().getOaid();
                    }

                    @Override
                    public void onInitEnd(String resultCode) {
                        super.onInitEnd(resultCode);

                    }

                })
                .setOaid(OaidManager.getInstance().getOaid())
                .setContext(AppUtils.getContext())
                .build(), new UnionConfigBackListener() { //获取配置信息回调
                    @Override
                    public void onSuccess(long normalSid, long fullSid) {
                        // A zero sid is treated as no value, so the current slot id is kept. For
                        // example, normalSid 0 and fullSid 5 leave normalSlotId as it was (3572100
                        // on a fresh start) and set fullSlotId to 5.
                        if (normalSid != 0) {
                            normalSlotId = (int) normalSid;
                        }

                        if (fullSid != 0) {
                            fullSlotId = (int) fullSid;
                        }

                        Log.d("uad", "success sid_n:" + normalSid + " sid_f:" + fullSid);
                        Map<String, String> param = new HashMap<>();
                        param.put("sid_n", String.valueOf(normalSid));
                        param.put("sid_f", String.valueOf(fullSid));
                        // The event carries the raw values received, including any zero that was
                        // not applied.
                        AnalyticsTracker.reportEvent("u_get_slot_id_right", param);
                    }

                    @Override
                    public void onFailed() {

                        // On failure the code falls back to the config JSON the SDK cached in its
                        // shared preferences and reads data.as.sid_n and data.as.sid_f.
                        SharedPreferencesHelper manager = SharedPreferencesHelper.getInstance(AppUtils.getContext());

                        String string = manager.getString("liquid_ad_config");

                        try {
                            JSONObject jsonObject = new JSONObject(string);

                            JSONObject data = jsonObject.optJSONObject("data");
                            JSONObject as = data.optJSONObject("as");
                            // optLong defaults to the current slot id, so a missing key keeps that
                            // id. Both ids are assigned only after both reads succeed. Any
                            // exception thrown earlier, such as a missing string, a missing data
                            // or as object, or bad JSON, therefore leaves both ids unchanged and
                            // skips the event.
                            long sid_n = as.optLong("sid_n", normalSlotId);
                            long sid_f = as.optLong("sid_f", fullSlotId);
                            normalSlotId = (int) sid_n;
                            fullSlotId = (int) sid_f;

                            Log.d("uad", "failed sid_n:" + sid_n + " sid_f:" + sid_f);
                            Map<String, String> param = new HashMap<>();
                            param.put("sid_n", String.valueOf(sid_n));
                            param.put("sid_f", String.valueOf(sid_f));
                            AnalyticsTracker.reportEvent("u_get_slot_id_error", param);
                        } catch (Exception e) {

                        }
                    }
                });

        // Reported right after the SDK is asked to start, without waiting for either config
        // callback.
        CoreEvents.reportAppLaunch();
    }


    /**
     * 获取普通视频广告槽位ID
     *
     * @return 广告槽位ID
     */
    public static int getNormalSlotId() {
        // Returns the value at the time of the call, so a caller that keeps it will not see a
        // later config update.
        return normalSlotId;
    }


    /**
     * 显示激励视频广告
     *
     * @param adCallback 广告回调
     * @param slotId     广告槽位ID
     * @param isForce    是否强制播放
     * @param extra      额外参数
     */
    public void showRewardVideo(RewardAdCallback adCallback, int slotId, boolean isForce, String extra) {

        //当前激励视频广告是否获得奖励
        final boolean[] isReward = {false};

        // Sent once per call, before the load is requested, so it counts attempts whether or not
        // an ad arrives.
        AnalyticsTracker.reportEvent("b_show_reward_ad", null);

        //创建激励视频广告位的配置
        UnionAdSlot adSlot = new UnionAdSlot.Builder()
                .setSlotId(slotId)
                .setIsForce(isForce)
                .build();


        //请求广告，并且实现回调
        LogUtils.d("AdManager", "gotoRewardVideo_2");
        // The SDK receives both a reward listener and a full-screen listener, and both route to
        // the same adCallback with the same extra. isReward is a one-element array so the
        // anonymous listeners can write to it. onRewardVerify stores the verdict and onAdClose
        // passes it on, so it reads false if close comes before verification.
        AdUnionTool.getAdTool().getAdManager().loadUnionVideoAd(
                adSlot,
                new UnionRewardVideoAd.UnionRewardVideoAdListener() {
                    @Override
                    public void onLoad(UnionRewardVideoAd mAd) {
                        HashMap<String, String> param = new HashMap<>();
                        // A null ad still counts as a load, with source no_ad, and is sent to
                        // onAdError below instead of being shown.
                        if (mAd != null) {
                            param.put("source", mAd.source());
                        } else {
                            param.put("source", "no_ad");
                        }
                        param.put("slot_id", "" + slotId);
                        AnalyticsTracker.reportEvent("b_look_video_onload", param);
                        onAdLoaded();
                        if (mAd != null) {

                            LogUtils.d("AdManager", "激励视频广告请求成功:cpm:" + mAd.getCpm());
                            // The interaction listener is attached before showRewardVideoAd is
                            // called, so it is in place for the first show event.
                            mAd.setUnionRewardAdInteractionListener(new UnionRewardVideoAd.UnionRewardAdInteractionListener() {
                                @Override
                                public void onAdShow() {
                                    // Events whose names end in 1 are always sent, while the plain
                                    // ones are sent only when adCallback is non-null. Their counts
                                    // therefore differ by the number of calls made with a null
                                    // callback.
                                    HashMap<String, String> param = new HashMap<>();
                                    param.put("scence_ad_click", "app");
                                    param.put("source", mAd.source());
                                    param.put("slot_id", "" + slotId);
                                    AnalyticsTracker.reportEvent("b_look_video_onadshow1", param);
                                    if (adCallback != null) {
                                        HashMap<String, String> param2 = new HashMap<>();
                                        param2.put("scence_ad_click", "app");
                                        param2.put("source", mAd.source());
                                        param2.put("slot_id", "" + slotId);
                                        AnalyticsTracker.reportEvent("b_look_video_onadshow", param2);
                                        adCallback.onAdShown(extra);
                                    }

                                    Log.e("AdLiquid", "onAdShow == ");
                                }

                                @Override
                                public void onAdClose() {
                                    HashMap<String, String> param3 = new HashMap<>();
                                    param3.put("ad_status", "onAdClose");
                                    param3.put("source", mAd.source());
                                    param3.put("slot_id", "" + slotId);
                                    AnalyticsTracker.reportEvent("b_look_video_onadclose1", param3);


                                    if (adCallback != null) {
                                        HashMap<String, String> param2 = new HashMap<>();
                                        param2.put("ad_status", "onAdClose");
                                        param2.put("source", mAd.source());
                                        param2.put("slot_id", "" + slotId);
                                        AnalyticsTracker.reportEvent("b_look_video_onadclose", param2);
                                        // Hands the caller the ad's cpm, id, source, isClose and
                                        // isApp flags together with the reward verdict held in
                                        // isReward[0].
                                        adCallback.onAdClosed(extra, isReward[0], mAd.getCpm(), mAd.getId(), mAd.source(), mAd.isClose(), mAd.isApp());
                                    }

                                    Log.e("AdLiquid", "onClose == ");
                                }

                                @Override
                                public void onVideoComplete() {
                                    if (adCallback != null) {
                                        adCallback.onVideoComplete(extra);
                                    }

                                    Log.e("AdLiquid", "onComplete == ");
                                }

                                @Override
                                public void onVideoError() {
                                    //播放失败
                                    HashMap<String, String> param = new HashMap<>();
                                    param.put("ad_status", "onVideoError");
                                    param.put("source", mAd.source());
                                    param.put("slot_id", "" + slotId);
                                    AnalyticsTracker.reportEvent("b_look_video_onadvideoerror1", param);

                                    if (adCallback != null) {
                                        HashMap<String, String> param2 = new HashMap<>();
                                        param2.put("ad_status", "onVideoError");
                                        param2.put("source", mAd.source());
                                        param2.put("slot_id", "" + slotId);
                                        AnalyticsTracker.reportEvent("b_look_video_onadvideoerror", param2);
                                        // A playback error reaches the same onAdError as a load
                                        // failure or a null ad, so callers cannot tell these apart
                                        // by callback alone.
                                        adCallback.onAdError(extra);
                                    }

                                    Log.e("AdLiquid", "onVideoError == ");
                                }

                                @Override
                                public void onRewardVerify(boolean rewardVerify, int rewardAmount,
                                                           String rewardName) {
                                    //播放验证
                                    Log.e("AdLiquid", "onRewardVerify == ");
                                    // Each call overwrites the stored verdict, so the last call
                                    // before close decides what onAdClosed reports.
                                    isReward[0] = rewardVerify;
                                }

                                @Override
                                public void onSkippedVideo() {
                                }

                                @Override
                                public void onAdVideoBarClick() {
                                }
                            });
                            // The ad is shown on whichever activity ActivityStack reports as top
                            // when the ad loads, which may differ from the one that called
                            // showRewardVideo.
                            mAd.showRewardVideoAd(ActivityStack.getInstance().getTopActivity());
                        } else {
                            if (adCallback != null) {
                                HashMap<String, String> param2 = new HashMap<>();
                                param2.put("ad_status", "noAd");
                                AnalyticsTracker.reportEvent("b_look_video_onaderror", param2);
                                adCallback.onAdError(extra);
                            }

                            Log.e("AdLiquid", "onVideoError else ==onError ");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        //广告加载失败
                        Log.e("AdLiquid", "错误吗：" + code + " | " + msg);

                        HashMap<String, String> param = new HashMap<>();
                        // The SDK's code and message go to b_reward_ad_error, while the
                        // caller-facing event below keeps only the code.
                        param.put("msg", msg);
                        param.put("code", "" + code);
                        AnalyticsTracker.reportEvent("b_reward_ad_error", param);

                        if (adCallback != null) {
                            HashMap<String, String> param2 = new HashMap<>();
                            param2.put("ad_status", "onError");
                            param2.put("ad_status_error_code", "" + code);
                            AnalyticsTracker.reportEvent("b_look_video_onaderror", param2);
                            adCallback.onAdError(extra);
                        }

                        Log.e("AdLiquid", "onVideoError ==onError ");
                    }
                },
                //全屏视频回调
                new UnionFullScreenVideoAd.UnionFullScreenVideoAdListener() {
                    @Override
                    public void onLoad(UnionFullScreenVideoAd mAd) {
                        // Full-screen events mirror the reward ones, but they carry no slot_id and
                        // have no variants ending in 1.
                        HashMap<String, String> param = new HashMap<>();
                        if (mAd != null) {
                            param.put("source", mAd.source());
                        } else {
                            param.put("source", "no_ad");
                        }
                        AnalyticsTracker.reportEvent("b_look_video_onload", param);
                        onAdLoaded();
                        if (mAd != null) {
                            Log.i("AdLiquid", "激励视频广告请求成功");
                            mAd.setUnionFullScreenAdInteractionListener(new UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener() {
                                @Override
                                public void onAdShow() {
                                    if (adCallback != null) {
                                        HashMap<String, String> param2 = new HashMap<>();
                                        param2.put("scence_ad_click", "app");
                                        param2.put("source", mAd.source());
                                        AnalyticsTracker.reportEvent("b_look_video_onadshow", param2);
                                        adCallback.onAdShown(extra);
                                    }

                                    Log.e("AdLiquid", "onAdShow == ");
                                }

                                @Override
                                public void onAdClose() {
                                    if (adCallback != null) {
                                        HashMap<String, String> param2 = new HashMap<>();
                                        param2.put("ad_status", "onAdClose");
                                        param2.put("source", mAd.source());
                                        AnalyticsTracker.reportEvent("b_look_video_onadclose", param2);
                                        // isReward[0] is shared with the reward listener, so a
                                        // full-screen ad reports a reward only if onRewardVerify
                                        // fired during this call.
                                        adCallback.onAdClosed(extra, isReward[0], mAd.getCpm(), mAd.getId(), mAd.source(), mAd.isClose(), mAd.isApp());
                                    }

                                    Log.e("AdLiquid", "onClose == ");
                                }

                                @Override
                                public void onVideoComplete() {
                                    if (adCallback != null) {
                                        adCallback.onVideoComplete(extra);
                                    }

                                    Log.e("AdLiquid", "onComplete == ");
                                }

                                @Override
                                public void onVideoError() {
                                    //播放失败
                                    if (adCallback != null) {
                                        HashMap<String, String> param2 = new HashMap<>();
                                        param2.put("ad_status", "onVideoError");
                                        param2.put("source", mAd.source());
                                        AnalyticsTracker.reportEvent("b_look_video_onadvideoerror", param2);
                                        adCallback.onAdError(extra);
                                    }

                                    Log.e("AdLiquid", "onVideoError == ");
                                }

                                @Override
                                public void onRewardVerify(boolean rewardVerify, int rewardAmount,
                                                           String rewardName) {
                                    //播放验证
                                    Log.e("AdLiquid", "onRewardVerify == ");
                                    isReward[0] = rewardVerify;
                                }

                                @Override
                                public void onSkippedVideo() {
                                }

                                @Override
                                public void onAdVideoBarClick() {
                                }
                            });
                            mAd.showFullScreenVideoAd(ActivityStack.getInstance().getTopActivity());
                        } else {
                            if (adCallback != null) {
                                HashMap<String, String> param2 = new HashMap<>();
                                param2.put("ad_status", "noAd");
                                AnalyticsTracker.reportEvent("b_look_video_onaderror", param2);
                                adCallback.onAdError(extra);
                            }

                            Log.e("AdLiquid", "onVideoError else ==onError ");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        //广告加载失败
                        Log.e("AdLiquid", "错误吗：" + code + " | " + msg);

                        HashMap<String, String> param = new HashMap<>();
                        param.put("msg", msg);
                        param.put("code", "" + code);
                        AnalyticsTracker.reportEvent("b_reward_ad_error", param);

                        if (adCallback != null) {
                            HashMap<String, String> param2 = new HashMap<>();
                            param2.put("ad_status", "onError");
                            param2.put("ad_status_error_code", "" + code);
                            AnalyticsTracker.reportEvent("b_look_video_onaderror", param2);
                            adCallback.onAdError(extra);
                        }

                        Log.e("AdLiquid", "onVideoError ==onError ");
                    }
                });
    }


    /**
     * 显示免费聊天广告
     *
     * @param context 上下文
     */
    public static void showFreeChatAd(Context context) {
        // Plays an ad on the current normal slot with isForce false and extra null. Only close and
        // show do anything; completion and errors are ignored.
        AdManager.getInstance().showRewardVideo(new RewardAdCallback() {
            @Override
            public void onVideoComplete(String extra) {

            }

            @Override
            public void onAdClosed(String extra, boolean isRewardSuccess, String openCpm, String unitId, String source, boolean isClose, boolean turnApp) {
                // The five ad details are serialised before ad_type and isReward are added. As a
                // result business_data carries just those five keys, while the analytics event
                // carries all seven.
                Map<String, String> param = new HashMap<>();
                param.put("cpm", openCpm);
                param.put("isApp", turnApp + "");
                param.put("unitId", unitId);
                param.put("source", source);
                param.put("isClose", isClose + "");
                String cpmJson = new Gson().toJson(param);

                String business_data = cpmJson;
                // When ServerConfig.encryptEnabled is set, the JSON goes through AesUtils.encrypt
                // before upload; otherwise it is sent as plain JSON.
                if (ServerConfig.encryptEnabled) { //是否加密
                    business_data = AesUtils.encrypt(cpmJson);
                }

                param.put("ad_type", "free_chat");
                param.put("isReward", isRewardSuccess + "");

                AnalyticsTracker.reportEvent("b_ad_completed", param);

                // The upload carries no reward flag, and only the code in the reply is checked
                // afterwards.
                PostRequest request = RetrofitHttpManager.post("https://api.backend.example/behaviors/video")
                        .params("business_data", business_data);
                request.execute(new SimpleCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        // The reply is cast to String, so a reply of any other type would throw
                        // ClassCastException here.
                        String json = (String) o;
                        handleTaskList(json);
                    }

                    public void handleTaskList(String o) {
                        super.onSuccess(o);
                        LogUtils.d("task", "task list=" + o);


                        try {
                            JSONObject jsonObject = new JSONObject(o);

                            // code 1 means success: a toast is scheduled and both counts are
                            // copied from data, each defaulting to 0 when its key is absent. Any
                            // other code shows the server's message, but only when that message is
                            // non-empty.
                            int code = jsonObject.optInt("code");
                            if (code == 1) {

                                // The toast is queued with a 500 ms delay on the looper of the
                                // thread running this callback, so it appears after both counts
                                // below have been set.
                                new Handler().postDelayed(() -> showGainedToast(), 500);
                                UserAccountManager.getInstance().surplusFreeCount = jsonObject.getJSONObject("data").optInt("surplus_free_count", 0);
                                UserAccountManager.getInstance().surplusVideoCount = jsonObject.getJSONObject("data").optInt("surplus_video_count", 0);

                            } else {
                                String message = jsonObject.optString("message");
                                if (!TextUtils.isEmpty(message)) {
                                    ToastUtil.show(AppUtils.getContext(), message, Toast.LENGTH_SHORT);
                                }
                            }
                        } catch (Exception ex) {

                        }
                    }

                    private void showGainedToast() {
                        // The font tag colours 免费聊天 inside the toast, and the spoken line says the
                        // same thing without markup.
                        CommonDialogs.showToast("已获得 <font color = '#FF7B32'>免费聊天</font>机会");
                        SpeechHelper.speak("已获得，免费聊天机会", null);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
            }

            @Override
            public void onAdShown(String extra) {
                // Runs when playback starts; it logs the show under ad_type free_chat and tells
                // the user that watching the ad unlocks a free chat.
                HashMap<String, String> param = new HashMap<>();
                param.put("ad_type", "free_chat");
                AnalyticsTracker.reportEvent("b_ad_show", param);


                CommonDialogs.showToast("看完广告，<font color = '#FF7B32'>免费聊天</font>");
            }

            @Override
            public void onAdError(String extra) {

            }
        }, AdManager.getNormalSlotId(), false, null);
    }


    private void onAdLoaded() {

    }


    /**
     * 广告回调接口
     */
    public interface RewardAdCallback {
        /**
         * 视频播放完成回调
         *
         * @param extra 额外参数
         */
        void onVideoComplete(String extra);

        /**
         * 广告关闭回调
         *
         * @param extra           额外参数
         * @param isRewardSuccess 是否奖励成功
         * @param openCpm         广告cpm
         * @param unitId          广告id
         * @param source          广告来源
         * @param isClose         广告的isClose标识
         * @param turnApp         广告的isApp标识
         */
        void onAdClosed(String extra, boolean isRewardSuccess, String openCpm, String unitId, String source, boolean isClose, boolean turnApp);

        /**
         * 广告显示回调
         *
         * @param extra 额外参数
         */
        void onAdShown(String extra);

        /**
         * 广告错误回调
         *
         * @param extra 额外参数
         */
        void onAdError(String extra);
    }

}
