package com.aspose.slides.ms.System;

/**
 * The members of the runtime's float (Single) type under the name some callers use: every member
 * of {@link FloatChecker}, with the test for a value that is not a finite number.
 */
public class SingleHelper extends FloatChecker {

    protected SingleHelper() {
    }

    /** True for NaN and for either infinity. */
    public static boolean isNaNOrInfinite(float value) {
        return isNaN(value) || isInfinity(value);
    }
}
