/*
 * Stand-in for iFlytek's SpeechUtility (com.iflytek.cloud), which cannot be had: the SDK's
 * start-up, without which no engine can be created.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
  private static SpeechUtility utility;

  private SpeechUtility() {
  }

  /** params: "appid=..." and the like, as the SDK takes them. */
  public static synchronized SpeechUtility createUtility(Context context, String params) {
    // The params go unread here, unlike in the SDK.
    if (utility == null) {
      utility = new SpeechUtility();
    }
    return utility;
  }

  static boolean created() {
    return utility != null;
  }
}
