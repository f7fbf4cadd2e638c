/*
 * Reads the distribution channel from manifest meta-data and falls back to a fixed default when it
 * is not there.
 */
package com.melneza.baseutils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class CommonUtils {
    private static final String DEFAULT_CHANNEL = "official";

    /** The distribution channel: the application's meta-data "CHANNEL". */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString also gives null when CHANNEL holds a non-string value.
            String channel = info.metaData == null ? null : info.metaData.getString("CHANNEL");
            // Missing meta-data, a missing key or an empty value all give the default, and so does
            // a failed package lookup below.
            return TextUtils.isEmpty(channel) ? DEFAULT_CHANNEL : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return DEFAULT_CHANNEL;
        }
    }
}
