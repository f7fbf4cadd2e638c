/*
 * Stand-in for the WeChat OpenSDK's WXAPIFactory (com.tencent.mm.opensdk.openapi), which cannot
 * be had.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

  /** The stand-in WeChat has no signature to check. */
  public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
    return new WXApiImplV10(context);
  }
}
