/*
 * Every call fetches one private preferences file by name from the context AppUtils gives, so it
 * also works before AppUtils.init. Writes use apply(), which updates memory at once and saves to
 * disk in the background without reporting failure. get and put are shorter names for the string
 * and int calls.
 */
package com.melneza.baseutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store, on SharedPreferences.
 */
public class SpUtils {
    private static final String NAME = "sp_utils";

    /**
     * The system keeps one SharedPreferences object per name, so looking it up on each call is
     * cheap.
     */
    private static SharedPreferences sp() {
        return AppUtils.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    /**
     * If the key holds a value of another type, SharedPreferences throws ClassCastException rather
     * than returning the default.
     */
    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static String get(String key, String defValue) {
        return getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static void put(String key, int value) {
        putInt(key, value);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
