/*
 * Stand-in for the Alipay payment SDK wrapper (a billing service that cannot be had here). A
 * payment answers not paid (the user cancelled), which calls nothing back, unless a test has
 * called payNext(): then that one payment is paid. Like the SDK's pay task it works off the main
 * thread: Alipay's side tells the app's server of the payment (PayNotice), and once the server has
 * taken it, onPaySuccess is called.
 */
package com.dalnora.pack.utils;

import android.app.Activity;
import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AlipayUtils {
    private static final AtomicBoolean PAY_NEXT = new AtomicBoolean();

    public interface PayCallback {
        void onPaySuccess();
    }

    /** Test hook: the user pays the next payment. */
    public static void payNext() {
        PAY_NEXT.set(true);
    }

    public static void payAlipay(Activity activity, String orderStr, PayCallback callback, HashMap<String, String> reportParams) {
        if (!PAY_NEXT.getAndSet(false)) {
            return;
        }
        new Thread(() -> {
            Uri order = Uri.parse("alipay://pay?" + orderStr);
            HashMap<String, String> notice = new HashMap<>();
            notice.put("channel", "alipay");
            notice.put("out_trade_no", order.getQueryParameter("out_trade_no"));
            if (PayNotice.send(notice)) {
                callback.onPaySuccess();
            }
        }).start();
    }
}
