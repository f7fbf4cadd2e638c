/*
 * Stand-in for the WeChat OpenSDK's SendAuth (com.tencent.mm.opensdk.modelmsg), which cannot be
 * had: the sign-in request and its answer.
 */
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {

  private SendAuth() {
  }

  public static class Req extends BaseReq {
    public String scope;
    public String state;

    @Override
    public int getType() {
      return ConstantsAPI.COMMAND_SENDAUTH;
    }

    /** The SDK's limits: a scope is required, and scope and state are at most 1024 chars. */
    @Override
    public boolean checkArgs() {
      return scope != null && scope.length() <= 1024 && (state == null || state.length() <= 1024);
    }
  }

  public static class Resp extends BaseResp {
    /** The one-time code the app's server exchanges with WeChat's server for the user. */
    public String code;
    public String state;

    public Resp() {
    }

    public Resp(Bundle bundle) {
      fromBundle(bundle);
    }

    @Override
    public int getType() {
      return ConstantsAPI.COMMAND_SENDAUTH;
    }

    /**
     * The OpenSDK's answer also carries lang, country and url; only code and state travel here.
     */
    @Override
    public void toBundle(Bundle bundle) {
      super.toBundle(bundle);
      bundle.putString("_wxapi_sendauth_resp_token", code);
      bundle.putString("_wxapi_sendauth_resp_state", state);
    }

    @Override
    public void fromBundle(Bundle bundle) {
      super.fromBundle(bundle);
      code = bundle.getString("_wxapi_sendauth_resp_token");
      state = bundle.getString("_wxapi_sendauth_resp_state");
    }
  }
}
