/*
 * Sends named events with string parameters to the app's server, or queues them locally until init
 * is called. reportEvent is the single path: it serializes the params with Gson, then either
 * caches the event or posts it. The page helpers only add a page_id parameter, and setUserInfoJson
 * feeds a shared field attached to every sent event.
 */
package com.dalnora.pack.analytics;

import com.dalnora.pack.config.ServerConfig;
import com.google.gson.Gson;
import com.melneza.baseutils.AesUtils;
import com.melneza.baseutils.LogUtils;
import com.melneza.baseutils.SpUtils;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's event tracker. Before init() (the privacy consent) events are only appended to
 * SpUtils "key_tracker_cache", which WelcomeActivity replays after consent; after init() each event
 * is sent to the app's server.
 */
public class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";
    /**
     * Volatile so an init on one thread is seen by reportEvent calls on other threads without
     * locking.
     */
    private static volatile boolean inited = false;
    /**
     * Starts as an empty string and is never null, so the user_info field is always present in the
     * body.
     */
    private static String userInfoJson = "";

    public static void init() {
        inited = true;
    }

    public static void reportEvent(String eventName, Map<String, String> params) {
        // A null params map becomes "{}", so cached and sent events always carry a JSON object
        // string.
        String paramsJson = new Gson().toJson(params == null ? new HashMap<String, String>() : params);
        if (!inited) {
            cache(eventName, paramsJson);
            return;
        }
        // The body nests params as a JSON string inside the outer JSON, not as an object.
        HashMap<String, String> body = new HashMap<>();
        body.put("event_name", eventName);
        body.put("params", paramsJson);
        body.put("user_info", userInfoJson);
        String json = new Gson().toJson(body);
        RetrofitHttpManager.post("https://api.example/behaviors/report")
                .params("business_data", ServerConfig.encryptEnabled ? AesUtils.encrypt(json) : json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed send is only logged; the event is neither retried nor cached.
                        LogUtils.d(TAG, eventName + " not sent: " + e.getMessage());
                    }
                });
    }

    /**
     * Synchronized because it reads, appends to and rewrites one stored string; two unsynchronized
     * callers could each read the same array and lose one event.
     */
    private static synchronized void cache(String eventName, String paramsJson) {
        try {
            String cached = SpUtils.getString("key_tracker_cache", "");
            // An empty cache starts a new array. For example, caching "a" and then "b" stores
            // [{"event_name":"a","params":"{}"},{"event_name":"b","params":"{}"}].
            JSONArray array = cached.isEmpty() ? new JSONArray() : new JSONArray(cached);
            JSONObject item = new JSONObject();
            item.put("event_name", eventName);
            item.put("params", paramsJson);
            array.put(item);
            SpUtils.putString("key_tracker_cache", array.toString());
        } catch (Exception e) {
            // A malformed stored array or a write failure drops this event and leaves the stored
            // string as it was.
            LogUtils.d(TAG, "cache " + e.getMessage());
        }
    }

    public static void reportEntryPage(String pageId, HashMap<String, String> params) {
        reportEvent("u_page_enter", withPage(pageId, params));
    }

    public static void reportLeavePage(String pageId, HashMap<String, String> params) {
        reportEvent("u_page_leave", withPage(pageId, params));
    }

    private static Map<String, String> withPage(String pageId, HashMap<String, String> params) {
        // Copies the caller's map so the added page_id does not change it; a page_id already in
        // params is overwritten.
        HashMap<String, String> map = params == null ? new HashMap<>() : new HashMap<>(params);
        map.put("page_id", pageId);
        return map;
    }

    /** Sent along with every later event. */
    public static void setUserInfoJson(String json) {
        userInfoJson = json == null ? "" : json;
    }
}
