package com.dalnora.pack.utils;

/**
 * State shared across the member screen's life: the retry step of the account refresh, and the
 * from_type (lastMessage) and prompt id (lastError) the member screen was opened with.
 */
public class RuntimeFlags {
    public static int retryCount = 0;
    public static String lastMessage = "";
    public static String lastError = "";
}
