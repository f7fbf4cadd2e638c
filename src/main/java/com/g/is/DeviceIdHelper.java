/*
 * Stores ANDROID_ID in a static field when init runs. getDeviceId returns that stored value, which
 * is null until init has been called.
 */
package com.g.is;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * The device id: Android's ANDROID_ID, read once at init().
 */
public class DeviceIdHelper {
    private static String deviceId;

    @SuppressLint("HardwareIds")
    public static void init(Context context) {
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId() {
        return deviceId;
    }
}
