/*
 * Stand-in for the WeChat OpenSDK's BaseReq (com.tencent.mm.opensdk.modelbase), which cannot be
 * had: a request the app sends to WeChat.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
  /** One of ConstantsAPI's command types. */
  public abstract int getType();

  /** Whether the request may be sent; sendReq refuses one that may not. */
  public abstract boolean checkArgs();
}
