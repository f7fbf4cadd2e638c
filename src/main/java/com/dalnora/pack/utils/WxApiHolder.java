package com.dalnora.pack.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** The app's handle on the WeChat SDK, registered under the app's WeChat id. */
public class WxApiHolder {
    public static final String WX_APP_ID = "wx_app_id";
    private final IWXAPI api;

    public WxApiHolder(Context context) {
        // The application context keeps the handle from holding a screen; true asks the SDK to
        // check the app's signature.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), WX_APP_ID, true);
        // Registration must come before any request to WeChat through this api.
        api.registerApp(WX_APP_ID);
    }

    public IWXAPI getApi() {
        return api;
    }
}
