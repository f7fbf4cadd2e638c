package com.melneza.baseutils;

public class ThreadUtils {

    /** A named thread, not yet started. */
    public static Thread newThread(String name, Runnable runnable) {
        return new Thread(runnable, name);
    }
}
