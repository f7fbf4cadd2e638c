package com.melneza.baseutils;

import android.os.SystemClock;

/**
 * Tells a repeated tap on the same view within INTERVAL ms from the tap that was let through.
 */
public class FastClickChecker {
    private static final long INTERVAL = 500;
    private static int lastViewId;
    /**
     * Starting at -INTERVAL lets the first tap through even when elapsedRealtime is still below
     * INTERVAL.
     */
    private static long lastClickTime = -INTERVAL;

    public static synchronized boolean isFastClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        // A tap on another view always passes and restarts the window.
        if (viewId == lastViewId && now - lastClickTime < INTERVAL) {
            return true;
        }
        lastViewId = viewId;
        lastClickTime = now;
        return false;
    }
}
