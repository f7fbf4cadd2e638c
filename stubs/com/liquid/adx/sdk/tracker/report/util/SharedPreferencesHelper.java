/*
 * Stand-in for the Liquid ad SDK's SharedPreferencesHelper (com.liquid.adx.sdk), which cannot be
 * had: the SDK's own preference store, where its cached config ("liquid_ad_config") lives.
 */
package com.liquid.adx.sdk.tracker.report.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesHelper {
  private final SharedPreferences prefs;

  private SharedPreferencesHelper(Context context) {
    prefs = context.getApplicationContext().getSharedPreferences("liquid_adx_sdk", Context.MODE_PRIVATE);
  }

  // A helper per call: Android caches the file, and a new application context gets its own.
  public static SharedPreferencesHelper getInstance(Context context) {
    return new SharedPreferencesHelper(context);
  }

  /** The stored value, or "" when there is none. */
  public String getString(String key) {
    return prefs.getString(key, "");
  }

  public void putString(String key, String value) {
    prefs.edit().putString(key, value).apply();
  }
}
