/*
 * Picks hash-table bucket counts: getPrime takes the first table prime at or above the minimum
 * and, past the table, searches odd numbers by trial division.
 */
package com.aspose.slides.ms.core.collections.adapter;

import com.aspose.slides.runtime.system.ArgumentException;

/**
 * Sizing helper for hash tables: bucket counts are primes, so keys spread evenly.
 */
public final class BitState {
    /**
     * Ascending, so the first entry not below min is the smallest table prime that fits; e.g. min
     * 100 gives 107.
     */
    private static final int[] PRIMES = {
            3, 7, 11, 17, 23, 29, 37, 47, 59, 71, 89, 107, 131, 163, 197, 239, 293, 353, 431, 521, 631, 761, 919,
            1103, 1327, 1597, 1931, 2333, 2801, 3371, 4049, 4861, 5839, 7013, 8419, 10103, 12143, 14591,
            17519, 21023, 25229, 30293, 36353, 43627, 52361, 62851, 75431, 90523, 108631, 130363, 156437,
            187751, 225307, 270371, 324449, 389357, 467237, 560689, 672827, 807403, 968897, 1162687, 1395263,
            1674319, 2009191, 2411033, 2893249, 3471899, 4166287, 4999559, 5999471, 7199369};

    private BitState() {
    }

    /**
     * Smallest prime that is at least min; large sizes are searched among odd numbers.
     */
    public static int getPrime(int min) {
        // Only negative minimums are rejected; zero passes and yields 3.
        if (min < 0)
            throw new ArgumentException("Hashtable's capacity overflowed and went negative. Check load factor, capacity and the current size of the table.");
        for (int prime : PRIMES) {
            if (prime >= min)
                return prime;
        }
        // min | 1 turns an even minimum into the next odd number (8000000 becomes 8000001), and
        // stepping by 2 keeps every candidate odd.
        for (int i = min | 1; i < Integer.MAX_VALUE; i += 2) {
            if (isPrime(i))
                return i;
        }
        // Reached only when no prime is found below Integer.MAX_VALUE; min is then returned
        // unchanged.
        return min;
    }

    private static boolean isPrime(int candidate) {
        if ((candidate & 1) == 0)
            return candidate == 2;
        // Divisors need only go up to the square root; e.g. 25 has limit 5, and 5 divides it, so
        // it is not prime.
        int limit = (int) Math.sqrt(candidate);
        for (int divisor = 3; divisor <= limit; divisor += 2) {
            if (candidate % divisor == 0)
                return false;
        }
        return true;
    }
}
