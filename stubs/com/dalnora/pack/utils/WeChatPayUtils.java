/*
 * Stand-in for the WeChat Pay wrapper and the payment in WeChat (a billing service that cannot be
 * had here). A payment answers not paid (the user cancelled) unless a test has called payNext():
 * then that one payment is paid, WeChat's side tells the app's server of it (PayNotice), and only
 * once the server has taken it is the answer paid. The answer reaches the app as WeChat's does: a
 * PayResp in the extras of <app package>.wxapi.WXPayEntryActivity, started on the main looper.
 */
package com.dalnora.pack.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.melneza.retrofithttp.model.WxPayEntry;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class WeChatPayUtils {
    private static final AtomicBoolean PAY_NEXT = new AtomicBoolean();

    /** Test hook: the user pays the next payment. */
    public static void payNext() {
        PAY_NEXT.set(true);
    }

    public static void payWeChat(Activity activity, WxPayEntry entry, HashMap<String, String> reportParams) {
        boolean pays = PAY_NEXT.getAndSet(false);
        Context context = activity.getApplicationContext();
        new Thread(() -> {
            HashMap<String, String> notice = new HashMap<>();
            notice.put("channel", "wechat");
            notice.put("prepay_id", entry.getPrepayid());
            PayResp resp = new PayResp();
            resp.errCode = pays && PayNotice.send(notice) ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            String pkg = context.getPackageName();
            Intent intent = new Intent().setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity")
                    .putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            new Handler(Looper.getMainLooper()).post(() -> context.startActivity(intent));
        }).start();
    }
}
