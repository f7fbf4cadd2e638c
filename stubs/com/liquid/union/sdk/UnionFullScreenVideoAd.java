/*
 * Stand-in for the Liquid ad SDK's full-screen video ad (com.liquid.union.sdk), which cannot be
 * had. What it does is in UnionVideoAd.
 */
package com.liquid.union.sdk;

import android.app.Activity;

public class UnionFullScreenVideoAd extends UnionVideoAd {

  public interface UnionFullScreenVideoAdListener {
    void onLoad(UnionFullScreenVideoAd ad);

    void onError(int code, String msg);
  }

  public interface UnionFullScreenAdInteractionListener extends InteractionListener {
  }

  UnionFullScreenVideoAd(String source, UnionAdSlot slot, String cpm) {
    super(source, slot, cpm);
  }

  public void setUnionFullScreenAdInteractionListener(UnionFullScreenAdInteractionListener listener) {
    this.listener = listener;
  }

  public void showFullScreenVideoAd(Activity activity) {
    play(activity);
  }
}
