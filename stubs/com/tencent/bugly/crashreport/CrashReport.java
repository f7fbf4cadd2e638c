/*
 * Stand-in for Bugly's CrashReport (com.tencent.bugly.crashreport), a crash-report service that
 * cannot be used here: it sends nothing. initCrashReport keeps the app id and strategy and takes
 * the uncaught-exception handler once; an uncaught exception then goes to the strategy's
 * CrashHandleCallback, is written to the log (tag "CrashReport") with the callback's extra data
 * and the user id, and is passed on to the handler that was there before.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class CrashReport {
  private static String appId;
  private static UserStrategy strategy;
  private static String userId;
  private static boolean installed;

  public static synchronized void initCrashReport(Context context, String appId, boolean isDebug,
                                                  UserStrategy strategy) {
    CrashReport.appId = appId;
    CrashReport.strategy = strategy;
    if (!installed) {
      installed = true;
      Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
      Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
        report(e);
        if (previous != null) {
          previous.uncaughtException(thread, e);
        }
      });
    }
  }

  public static void setUserId(String userId) {
    CrashReport.userId = userId;
  }

  private static void report(Throwable e) {
    UserStrategy s = strategy;
    Map<String, String> extra = s.callback == null ? null : s.callback.onCrashHandleStart(
        CrashHandleCallback.CRASHTYPE_JAVA_CRASH, e.getClass().getName(), e.getMessage(),
        Log.getStackTraceString(e));
    Log.e("CrashReport", "app " + appId + ", user " + userId + ", device " + s.deviceId
        + ", channel " + s.appChannel + ", upload process " + s.uploadProcess + ", extra " + extra, e);
  }

  public static class UserStrategy {
    private String deviceId;
    private String appChannel;
    private CrashHandleCallback callback;
    private boolean uploadProcess = true;

    public UserStrategy(Context context) {
    }

    public void setDeviceID(String deviceId) {
      this.deviceId = deviceId;
    }

    public void setAppChannel(String appChannel) {
      this.appChannel = appChannel;
    }

    public void setCrashHandleCallback(CrashHandleCallback callback) {
      this.callback = callback;
    }

    /** Whether this process uploads reports (the stand-in only logs them). */
    public void setUploadProcess(boolean uploadProcess) {
      this.uploadProcess = uploadProcess;
    }
  }

  public static class CrashHandleCallback {
    public static final int CRASHTYPE_JAVA_CRASH = 0;

    /** Extra key/value data to add to the report; none by default. */
    public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                               String errorMessage, String errorStack) {
      return null;
    }
  }
}
