/*
 * Stand-in for Meiqia's MQConfig (com.meiqia.meiqiasdk.util), a customer-service SDK that cannot
 * be had. init answers onSuccess on the main looper with this device's client id, made once and
 * kept in the app's preferences, as the service would assign and remember one.
 */
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.callback.OnInitCallback;

import java.util.UUID;

public class MQConfig {

  public static void init(Context context, String appKey, OnInitCallback callback) {
    SharedPreferences prefs = context.getSharedPreferences("meiqia_sdk", Context.MODE_PRIVATE);
    String clientId = prefs.getString("client_id", null);
    if (clientId == null) {
      clientId = UUID.randomUUID().toString().replace("-", "");
      prefs.edit().putString("client_id", clientId).apply();
    }
    String id = clientId;
    new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(id));
  }
}
