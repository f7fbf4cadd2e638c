/*
 * Stand-in for the Alipay payment SDK wrapper (a billing service that cannot be had here): it
 * answers every payment as not paid (cancelled), which calls nothing back.
 */
package com.dalnora.pack.utils;

import android.app.Activity;

import java.util.HashMap;

public class AlipayUtils {

    public interface PayCallback {
        void onPaySuccess();
    }

    public static void payAlipay(Activity activity, String orderStr, PayCallback callback, HashMap<String, String> reportParams) {
    }
}
