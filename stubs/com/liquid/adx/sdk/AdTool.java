/*
 * Stand-in for the Liquid ADX entry point (com.liquid.adx.sdk.AdTool), which cannot be had.
 */
package com.liquid.adx.sdk;

public class AdTool {
  private static final AdTool AD_TOOL = new AdTool();
  private final AdxManager adxManager = new AdxManager();

  public static AdTool getAdTool() {
    return AD_TOOL;
  }

  public AdxManager getAdxManager() {
    return adxManager;
  }
}
