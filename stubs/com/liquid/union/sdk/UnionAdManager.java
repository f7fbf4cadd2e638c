/*
 * Stand-in for the Liquid ad SDK's ad manager (com.liquid.union.sdk), which cannot be had:
 * AdUnionTool.getAdTool().getAdManager().
 */
package com.liquid.union.sdk;

import android.text.TextUtils;

import java.util.Map;

public class UnionAdManager {
  private final AdUnionTool tool;

  UnionAdManager(AdUnionTool tool) {
    this.tool = tool;
  }

  /**
   * Loads a video for the slot and answers on the main looper: a full-screen video when the slot
   * is the config answer's full-screen slot, otherwise a rewarded one, each from the first network
   * given an app key; onError (to the listener of that kind) when the SDK is not initialised, has
   * no network or AdUnionTool.loadError is set.
   */
  public void loadUnionVideoAd(UnionAdSlot slot,
                               UnionRewardVideoAd.UnionRewardVideoAdListener rewardListener,
                               UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullScreenListener) {
    String error = AdUnionTool.loadError;
    String cpm = "1.00";
    String source = null;
    for (Map.Entry<String, String> key : tool.appKeys.entrySet()) {
      if (!TextUtils.isEmpty(key.getValue())) {
        source = key.getKey();
        break;
      }
    }
    if (!tool.initialized) {
      error = "sdk not initialized";
    } else if (source == null) {
      error = "no ad network";
    }
    String msg = error;
    String network = source;
    boolean fullScreen = slot.slotId != 0 && slot.slotId == tool.fullSlotId;
    AdUnionTool.MAIN.post(() -> {
      if (fullScreen && msg != null) {
        fullScreenListener.onError(-1, msg);
      } else if (msg != null) {
        rewardListener.onError(-1, msg);
      } else if (fullScreen) {
        fullScreenListener.onLoad(new UnionFullScreenVideoAd(network, slot, cpm));
      } else {
        rewardListener.onLoad(new UnionRewardVideoAd(network, slot, cpm));
      }
    });
  }
}
