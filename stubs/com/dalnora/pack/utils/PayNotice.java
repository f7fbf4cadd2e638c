/*
 * Stand-in for the payment services' own servers (Alipay's, WeChat Pay's), which cannot be had: when
 * the user has paid, they tell the app's server, as a real service calls its notify address. The
 * app's server is the one the system property app.server names; without it no notice is sent.
 */
package com.dalnora.pack.utils;

import org.json.JSONObject;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class PayNotice {

    /** Sends the notice; true once the server has taken the payment (code 1). */
    static boolean send(Map<String, String> notice) {
        String server = System.getProperty("app.server");
        if (server == null) {
            return false;
        }
        Request request = new Request.Builder().url(server + "/recharge/pay_notify")
                .post(new FormBody.Builder().add("business_data", new JSONObject(notice).toString()).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string()).optInt("code") == 1;
        } catch (Exception e) {
            return false;
        }
    }
}
