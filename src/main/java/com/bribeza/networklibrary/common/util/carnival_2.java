/*
 * Both methods draw from one shared Random instance.
 */
package com.bribeza.networklibrary.common.util;

import java.util.Random;

/**
 * Random numbers in a closed range [min, max].
 */
public class carnival_2 {
    private static final Random RANDOM = new Random();

    public static int ablactate(int min, int max) {
        // Example: min 3, max 5 gives nextInt(3), so 3 to 5; max below min makes nextInt throw.
        return min + RANDOM.nextInt(max - min + 1);
    }

    public static long afghanistani(long min, long max) {
        return min + (long) (RANDOM.nextDouble() * (max - min + 1));
    }
}
