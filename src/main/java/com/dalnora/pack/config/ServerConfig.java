package com.dalnora.pack.config;

import android.text.TextUtils;

import com.dalnora.pack.analytics.AnalyticsTracker;
import com.melneza.baseutils.LogUtils;
import com.melneza.baseutils.SpUtils;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Settings the server hands out at start (requestConfig), and the policy pages the user opened
 * before accepting the privacy dialog.
 */
public class ServerConfig {
    /** Reviewing flag; 1 routes customer service to Meiqia. Kept in SpUtils "key_reviewing". */
    public static int fdCode = 0;
    /** When set, business_data goes out AES-encrypted. */
    public static boolean encryptEnabled = false;
    /**
     * Set for a blocked region or account: the splash only shows the ban dialog. Kept in SpUtils
     * "key_peaking_city", so a later launch, which routes before the answer, still holds it.
     */
    public static boolean peakingCity = false;
    /**
     * Filled before consent; reportPendingPolicies sends and clears both.
     */
    public static String pendingPolicyUrl = "";
    public static String pendingPolicyUrlAlt = "";
    /**
     * These defaults hold until a config answer carries the keys.
     */
    public static String valueAddedUrl = "https://h5.example/value_added.html";
    public static String helpUrl = "https://h5.example/help.html";

    public static void requestConfig() {
        RetrofitHttpManager.post("https://app-api.example/behaviors/config").execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject root = new JSONObject(result);
                    // Any code other than 1 leaves every setting as it was.
                    if (root.optInt("code") != 1) {
                        return;
                    }
                    JSONObject data = root.getJSONObject("data");
                    // A missing fd_code keeps the current value, which is still written back.
                    fdCode = data.optInt("fd_code", fdCode);
                    SpUtils.putInt("key_reviewing", fdCode);
                    // Missing is_encrypt or peaking_city reads as 0, so a reply without
                    // peaking_city clears the stored ban flag.
                    encryptEnabled = data.optInt("is_encrypt") == 1;
                    peakingCity = data.optInt("peaking_city") == 1;
                    SpUtils.putBoolean("key_peaking_city", peakingCity);
                    valueAddedUrl = data.optString("value_added_url", valueAddedUrl);
                    helpUrl = data.optString("help_url", helpUrl);
                } catch (Exception e) {
                    LogUtils.d("ServerConfig", "requestConfig " + e.getMessage());
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.d("ServerConfig", "requestConfig onError " + e.getMessage());
            }
        });
    }

    /** Reports the policy pages opened from the privacy dialog before it was accepted. */
    public static void reportPendingPolicies() {
        // Empty slots are skipped; both are cleared afterwards, so each URL is reported once.
        for (String url : new String[]{pendingPolicyUrl, pendingPolicyUrlAlt}) {
            if (!TextUtils.isEmpty(url)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("url", url);
                AnalyticsTracker.reportEvent("u_watch_rule_before_agree", map);
            }
        }
        pendingPolicyUrl = "";
        pendingPolicyUrlAlt = "";
    }
}
