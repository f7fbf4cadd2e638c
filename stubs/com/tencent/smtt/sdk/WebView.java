/*
 * Stand-in for the X5 (TBS) WebView (com.tencent.smtt.sdk), whose browser core cannot be had
 * here: only the crash-report text, which names the core in use.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class WebView {

  /** No X5 core is ever loaded, so pages run in the system WebView. */
  public static String getCrashExtraMessage(Context context) {
    return "x5 core: none (system WebView)";
  }
}
