package com.melneza.baseutils;

import android.util.Log;

/**
 * Debug lines go out only when AppUtils was started with debug on; exceptions always do.
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(String tag, String msg) {
        if (AppUtils.debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String msg) {
        d(TAG, msg);
    }

    public static void logException(Exception e) {
        // Not gated by debug. String.valueOf turns a null message into "null".
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
