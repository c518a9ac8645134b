package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.SubtractiveRandom;

/**
 * The runtime's pseudo-random generator (System.Random, the subtractive generator, so a seed
 * gives the runtime's sequence) under the name the zip encryption header uses; everything is
 * {@link SubtractiveRandom}'s, with Next(min, max) under one more name.
 */
public class UnitConverter extends SubtractiveRandom {

    /** A generator seeded with the value. */
    public UnitConverter(int seed) {
        super(seed);
    }

    /** Random.Next(minValue, maxValue): a number from minValue up to but not including maxValue. */
    public int nextInt(int minValue, int maxValue) {
        return nextRange(minValue, maxValue);
    }
}
