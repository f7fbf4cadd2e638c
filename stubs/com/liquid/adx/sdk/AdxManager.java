/*
 * Stand-in for the Liquid ADX manager (com.liquid.adx.sdk), which cannot be had. The real one
 * sends the user info with its ad requests; this one keeps it in the SDK's preference store.
 */
package com.liquid.adx.sdk;

import android.content.Context;

import com.liquid.adx.sdk.tracker.report.util.SharedPreferencesHelper;

public class AdxManager {

  public void setUserInfo(Context context, String userInfoJson, String extra) {
    SharedPreferencesHelper.getInstance(context).putString("adx_user_info", userInfoJson);
  }
}
