/*
 * Stand-in for the WeChat OpenSDK's IWXAPI implementation (com.tencent.mm.opensdk.openapi), whose
 * WeChat app and sign-in service cannot be had. WeChat is signed in as the user
 * named by the system property stub.wechat.user (default "wx_user"). sendReq(SendAuth.Req)
 * answers as WeChat does, later on the main looper: it starts <app package>.wxapi.WXEntryActivity
 * with the answer in its extras, and handleIntent turns them back into a SendAuth.Resp with
 * errCode 0, the request's state, and the code "<user>.<16 hex digits>", from
 * which the server stand-in tells the user (the part before the last ".").
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.security.SecureRandom;

class WXApiImplV10 implements IWXAPI {
  private static final SecureRandom RANDOM = new SecureRandom();
  private final Context context;

  WXApiImplV10(Context context) {
    this.context = context.getApplicationContext();
  }

  @Override
  public boolean registerApp(String appId) {
    return true;
  }

  /** False for a request that fails checkArgs or that the stand-in WeChat does not serve. */
  @Override
  public boolean sendReq(BaseReq req) {
    // Only sign-in is served: the OpenSDK also sends payment and share requests to WeChat, which
    // this stub refuses with false.
    if (!req.checkArgs() || req.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
      return false;
    }
    SendAuth.Resp resp = new SendAuth.Resp();
    resp.errCode = BaseResp.ErrCode.ERR_OK;
    resp.state = ((SendAuth.Req) req).state;
    resp.code = System.getProperty("stub.wechat.user", "wx_user") + "."
        + String.format("%016x", RANDOM.nextLong());
    Bundle extras = new Bundle();
    resp.toBundle(extras);
    String pkg = context.getPackageName();
    Intent intent = new Intent().setClassName(pkg, pkg + ".wxapi.WXEntryActivity")
        .putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    new Handler(Looper.getMainLooper()).post(() -> context.startActivity(intent));
    return true;
  }

  /**
   * Hands WeChat's answer in the intent (a sign-in, or a payment's from the pay stand-in) to the
   * handler; false for an intent that carries none.
   */
  @Override
  public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
    Bundle extras = intent.getExtras();
    int type = extras == null ? 0 : extras.getInt("_wxapi_command_type");
    if (type == ConstantsAPI.COMMAND_SENDAUTH) {
      handler.onResp(new SendAuth.Resp(extras));
    } else if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
      handler.onResp(new PayResp(extras));
    } else {
      return false;
    }
    return true;
  }
}
