package com.dalnora.pack.utils;

/**
 * Splits a span given in seconds: 3725 gives 1 h, 2 min, 5 s.
 */
public class TimeUtils {

    public static long toHours(long seconds) {
        return seconds / 3600;
    }

    public static long toMinutes(long seconds) {
        // Minutes within the hour: 3725 % 3600 = 125, and 125 / 60 = 2.
        return seconds % 3600 / 60;
    }

    public static long toSeconds(long seconds) {
        return seconds % 60;
    }
}
