/*
 * Thin wrappers that build the parameter map for each attribution event and hand it to
 * AnalyticsTracker.reportEvent, so these events follow the same rules: cached before consent and
 * sent after it.
 */
package com.dalnora.pack.analytics;

import java.util.HashMap;

/** The attribution events (launch, register, page time), sent through AnalyticsTracker. */
public class CoreEvents {

    public static void reportAppLaunch() {
        AnalyticsTracker.reportEvent("core_app_launch", null);
    }

    public static void reportEntryPage(String pageId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page_id", pageId);
        AnalyticsTracker.reportEvent("core_page_enter", map);
    }

    /**
     * The duration goes out as a decimal string of milliseconds, for example 1500 becomes "1500".
     */
    public static void reportLeavePage(String pageId, long durationMs) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page_id", pageId);
        map.put("duration", String.valueOf(durationMs));
        AnalyticsTracker.reportEvent("core_page_leave", map);
    }

    /**
     * The int code is sent as its decimal string next to the user id.
     */
    public static void reportRegistrationComplete(String userId, int code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("code", String.valueOf(code));
        AnalyticsTracker.reportEvent("core_registration_complete", map);
    }

    public static void reportRegister() {
        AnalyticsTracker.reportEvent("core_register", null);
    }
}
