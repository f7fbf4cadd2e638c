/*
 * Stand-in for the Liquid ad SDK's rewarded video ad (com.liquid.union.sdk), which cannot be had.
 * What it does is in UnionVideoAd.
 */
package com.liquid.union.sdk;

import android.app.Activity;

public class UnionRewardVideoAd extends UnionVideoAd {

  public interface UnionRewardVideoAdListener {
    void onLoad(UnionRewardVideoAd ad);

    void onError(int code, String msg);
  }

  public interface UnionRewardAdInteractionListener extends InteractionListener {
  }

  UnionRewardVideoAd(String source, UnionAdSlot slot, String cpm) {
    super(source, slot, cpm);
  }

  public void setUnionRewardAdInteractionListener(UnionRewardAdInteractionListener listener) {
    this.listener = listener;
  }

  public void showRewardVideoAd(Activity activity) {
    play(activity);
  }
}
