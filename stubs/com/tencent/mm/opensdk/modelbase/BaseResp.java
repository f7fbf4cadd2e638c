/*
 * Stand-in for the WeChat OpenSDK's BaseResp (com.tencent.mm.opensdk.modelbase), which cannot be
 * had: WeChat's answer, carried to the app's WXEntryActivity as intent extras under the SDK's
 * keys and read back by IWXAPI.handleIntent.
 */
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {
  public int errCode;

  public interface ErrCode {
    int ERR_OK = 0;
    int ERR_USER_CANCEL = -2;
  }

  /** One of ConstantsAPI's command types. */
  public abstract int getType();

  /**
   * The OpenSDK also bundles errStr and transaction.
   */
  public void toBundle(Bundle bundle) {
    bundle.putInt("_wxapi_command_type", getType());
    bundle.putInt("_wxapi_baseresp_errcode", errCode);
  }

  public void fromBundle(Bundle bundle) {
    errCode = bundle.getInt("_wxapi_baseresp_errcode");
  }
}
