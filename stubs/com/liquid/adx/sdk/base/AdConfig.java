/*
 * Stand-in for the Liquid ad SDK's AdConfig (com.liquid.adx.sdk), which cannot be had: the media
 * (app) id of each ad network, read from the SDK's cached config "liquid_ad_config" in the form
 * {"data":{"media":{"tt":"..","gdt":"..","ks":".."},"as":{"sid_n":..,"sid_f":..}}}.
 */
package com.liquid.adx.sdk.base;

import android.content.Context;

import com.liquid.adx.sdk.tracker.report.util.SharedPreferencesHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig {

  /** The network's media id from the cached config, or "" when the config names none. */
  public static String getMediaId(Context context, String network) {
    String config = SharedPreferencesHelper.getInstance(context).getString("liquid_ad_config");
    try {
      JSONObject media = new JSONObject(config).getJSONObject("data").getJSONObject("media");
      return media.optString(network);
    } catch (JSONException e) {
      return "";
    }
  }
}
