package com.aspose.slides.ms.System;

/**
 * The members of the runtime's float type under the runtime's own name Single: every member of
 * {@link FloatChecker}, with the test for a value that is not a finite number.
 */
public class Single extends FloatChecker {

    protected Single() {
    }

    /** True for NaN and for either infinity (not Single.IsFinite). */
    public static boolean isNonFinite(float value) {
        return isNaN(value) || isInfinity(value);
    }
}
