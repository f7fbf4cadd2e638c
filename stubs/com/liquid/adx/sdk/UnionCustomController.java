/*
 * Stand-in for the Liquid ad SDK's UnionCustomController (com.liquid.adx.sdk), which cannot be
 * had: the app's hooks into SDK start-up. The defaults give no device ids of their own.
 */
package com.liquid.adx.sdk;

public class UnionCustomController {

  public String getDevSmid() {
    return "";
  }

  public String getDevOaid() {
    return "";
  }

  /** Called by AdUnionTool.initialize when the SDK has started; "0" means it started. */
  public void onInitEnd(String resultCode) {
  }
}
