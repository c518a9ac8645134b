/*
 * A subtractive pseudo-random generator keeps table entries 1 to 55, with index 0 unused, and two
 * cursors 21 apart. Each draw subtracts one entry from another, wraps a negative result by adding
 * MAX_VALUE, stores it back and returns it. sample scales a draw by 1/MAX_VALUE, and the bounded,
 * range and double methods build on it, so a given seed reproduces the same sequence.
 */
package com.aspose.slides.ms.convert;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.ArgumentNullException;

@Internal
public class SubtractiveRandom {
    private int inext;
    private int inextp;


    private static final int MAX_VALUE = 2147483647;
    private static final int SEED = 161803398;
    private static final int ZERO = 0;
    private int[] seedArray = new int[56];

    public SubtractiveRandom() {
        this((int) System.currentTimeMillis());
    }

    public SubtractiveRandom(int seed) {
        seed = SEED - Math.abs(seed);
        seedArray[55] = seed;
        int value = 1;
        // fill the table in a scrambled order
        for (int i = 1; i < 55; i++) {
            // Because 21 and 55 share no factor, ii reaches each of 1 to 54 once, in the order 21,
            // 42, 8, 29 and onward.
            int ii = (21 * i) % 55;
            seedArray[ii] = value;
            value = seed - value;
            if (value < ZERO) {
                value += MAX_VALUE;
            }
            seed = seedArray[ii];
        }
        // Four passes subtract the entry 31 places further on, wrapping within 1 to 55, to mix the
        // table; e.g. i=1 uses index 32 and i=25 wraps to index 1.
        for (int k = 1; k < 5; k++) {
            for (int i = 1; i < 56; i++) {
                seedArray[i] -= seedArray[1 + ((i + 30) % 55)];
                if (seedArray[i] < 0) {
                    seedArray[i] += MAX_VALUE;
                }
            }
        }
        inext = ZERO;
        inextp = 21;
    }


    private double nextSignedDouble() {
        int n = nextInternal();
        if (nextInternal() % 2 == 0) {
            n = -n;
        }
        return (n + (double) (MAX_VALUE - 1)) / (2d * MAX_VALUE - 1);

    }

    private int nextInternal() {
        int inext = this.inext;
        int inextp = this.inextp;
        // Both cursors cycle over 1 to 55, skipping 0, and move together, so they stay 21 apart.
        if (++inext >= 56) {
            inext = 1;
        }
        if (++inextp >= 56) {
            inextp = 1;
        }
        int value = seedArray[inext] - seedArray[inextp];
        if (value < ZERO) {
            value += MAX_VALUE;
        }
        seedArray[inext] = value;
        this.inext = inext;
        this.inextp = inextp;
        return value;
    }


    public int next() {
        return nextInternal();
    }


    public int nextBounded(int maxValue) {
        if (maxValue < 0) {
            throw new ArgumentOutOfRangeException("maxValue", "Max value is less than min value.");
        }
        return (int) (sample() * maxValue);
    }

    public int nextRange(int minValue, int maxValue) {
        if (minValue > maxValue) {
            throw new ArgumentOutOfRangeException("minValue", "Min value is greater than max value.");
        }
        // The range is a long because max minus min can exceed an int; e.g. -10 to 10 gives 20,
        // and a sample of 0.25 yields 5 - 10 = -5.
        long range = (long) maxValue - minValue;
        if (range <= (long) MAX_VALUE) {
            return (int) (sample() * range) + minValue;
        } else {
            // Wider ranges, such as Integer.MIN_VALUE to Integer.MAX_VALUE, use nextSignedDouble,
            // which takes two draws and lets the second one pick the sign.
            return (int) ((long) (nextSignedDouble() * range) + minValue);
        }
    }

    public void nextBytes(byte[] buffer) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }
        for (int i = 0; i < buffer.length; ++i) {
            // Draws are non-negative, so % 256 gives 0 to 255, and the cast turns the upper half
            // negative; e.g. 200 becomes -56.
            buffer[i] = (byte) (nextInternal() % 256);
        }
    }

    public double nextDouble() {
        return sample();
    }

    protected double sample() {
        return nextInternal() * (1.0 / MAX_VALUE);
    }

}
