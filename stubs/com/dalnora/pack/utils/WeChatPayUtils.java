/*
 * Stand-in for the WeChat Pay wrapper (a billing service that cannot be had here): it answers
 * every payment as not paid (cancelled).
 */
package com.dalnora.pack.utils;

import android.app.Activity;

import com.melneza.retrofithttp.model.WxPayEntry;

import java.util.HashMap;

public class WeChatPayUtils {

    public static void payWeChat(Activity activity, WxPayEntry entry, HashMap<String, String> reportParams) {
    }
}
