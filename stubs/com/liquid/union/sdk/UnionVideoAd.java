/*
 * Stand-in for what the Liquid ad SDK's two video ads (com.liquid.union.sdk) share, which cannot
 * be had: an ad that "plays" on an activity and reports show, video complete, reward verify and
 * close, each posted on the main looper. No video or network is involved.
 */
package com.liquid.union.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

abstract class UnionVideoAd {

  interface InteractionListener {
    void onAdShow();

    void onAdClose();

    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

    void onSkippedVideo();

    void onAdVideoBarClick();
  }

  private static final Handler MAIN = new Handler(Looper.getMainLooper());
  private final String source;
  private final UnionAdSlot slot;
  private final String cpm;
  InteractionListener listener;
  private boolean closed;

  UnionVideoAd(String source, UnionAdSlot slot, String cpm) {
    this.source = source;
    this.slot = slot;
    this.cpm = cpm;
  }

  /** Plays the whole video (it is never skipped) and closes; without an activity it cannot play. */
  void play(Activity activity) {
    InteractionListener l = listener;
    if (activity == null) {
      MAIN.post(l::onVideoError);
      return;
    }
    MAIN.post(l::onAdShow);
    MAIN.post(l::onVideoComplete);
    MAIN.post(() -> l.onRewardVerify(true, 1, ""));
    MAIN.post(() -> {
      closed = true;
      l.onAdClose();
    });
  }

  /** The ad network that served the ad. */
  public String source() {
    return source;
  }

  public String getCpm() {
    return cpm;
  }

  /** The id of the slot that served the ad. */
  public String getId() {
    return String.valueOf(slot.slotId);
  }

  /** Whether the user closed the ad. */
  public boolean isClose() {
    return closed;
  }

  /** Whether the user left for the advertised app; the stand-in's ads are never clicked. */
  public boolean isApp() {
    return false;
  }
}
