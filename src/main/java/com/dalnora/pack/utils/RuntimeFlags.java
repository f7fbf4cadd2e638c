package com.dalnora.pack.utils;

/**
 * State shared across the member screen's life: the retry step of the account refresh, and the
 * from_type and prompt id the member screen was opened with.
 */
public class RuntimeFlags {
    /**
     * Static, so these values outlast the screen until the process ends or code resets them.
     */
    public static int retryCount = 0;
    public static String memberFromType = "";
    public static String memberPromptId = "";
}
