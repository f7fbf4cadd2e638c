package com.dalnora.pack.utils;

import java.util.Random;

public class RandomUtils {
    private static final Random random = new Random();

    /** A number from min to max, both included. */
    public static int randomInt(int min, int max) {
        // max must not be below min, or nextInt throws; randomInt(1, 6) gives 1 to 6.
        return min + random.nextInt(max - min + 1);
    }
}
