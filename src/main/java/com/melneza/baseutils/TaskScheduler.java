/*
 * A singleton around one main-looper Handler. scheduleRun queues the runnable on the main thread
 * after the delay, and a delay of zero runs it on the next turn of the loop.
 */
package com.melneza.baseutils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public void scheduleRun(Runnable runnable, int delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
