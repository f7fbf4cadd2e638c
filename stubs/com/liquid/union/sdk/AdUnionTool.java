/*
 * Stand-in for the Liquid ad SDK's entry point (com.liquid.union.sdk.AdUnionTool), which cannot
 * be had. No ad server is reached: the config answer and load failures are settings below, and
 * the ads come from the first network given an app key.
 */
package com.liquid.union.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.liquid.adx.sdk.UnionCustomController;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdUnionTool {

  /** Setting: the {normal, full-screen} slot ids of the SDK's config answer; null: no answer (onFailed). */
  public static long[] configAnswer;
  /** Setting: when not null, every load fails with onError(-1, loadError). */
  public static String loadError;

  static final Handler MAIN = new Handler(Looper.getMainLooper());
  private static AdUnionTool adTool;
  final Map<String, String> appKeys;
  private final UnionCustomController controller;
  boolean initialized;
  long fullSlotId;

  private AdUnionTool(Builder builder) {
    appKeys = builder.appKeys;
    controller = builder.controller;
  }

  /** Starts the SDK; on the main looper: the controller's onInitEnd("0"), then the config answer. */
  public static void initialize(AdUnionTool tool, UnionConfigBackListener listener) {
    adTool = tool;
    long[] answer = configAnswer;
    MAIN.post(() -> {
      tool.initialized = true;
      if (tool.controller != null) {
        tool.controller.onInitEnd("0");
      }
      if (answer == null) {
        listener.onFailed();
      } else {
        tool.fullSlotId = answer[1];
        listener.onSuccess(answer[0], answer[1]);
      }
    });
  }

  /** The initialised SDK; before initialize, one whose loads fail. */
  public static AdUnionTool getAdTool() {
    return adTool != null ? adTool : new Builder().build();
  }

  public UnionAdManager getAdManager() {
    return new UnionAdManager(this);
  }

  public static class Builder {
    private final Map<String, String> appKeys = new LinkedHashMap<>();
    private UnionCustomController controller;

    // The base URL, debug flag, channel, device ids and context go to the ad server with each
    // request; the stand-in has none to send them to.
    public Builder setBaseUrl(String baseUrl) {
      return this;
    }

    public Builder setDebug(boolean debug) {
      return this;
    }

    public Builder setAppKey(String network, String appId) {
      appKeys.put(network, appId);
      return this;
    }

    public Builder setChannel(String channel) {
      return this;
    }

    public Builder setDeviceId(String deviceId) {
      return this;
    }

    public Builder setUnionCustomController(UnionCustomController controller) {
      this.controller = controller;
      return this;
    }

    public Builder setOaid(String oaid) {
      return this;
    }

    public Builder setContext(Context context) {
      return this;
    }

    public AdUnionTool build() {
      return new AdUnionTool(this);
    }
  }
}
