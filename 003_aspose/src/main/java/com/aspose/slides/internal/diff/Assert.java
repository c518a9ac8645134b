package com.aspose.slides.internal.diff;

import com.aspose.slides.ms.diagnostics.Debug;

/**
 * Debug.Assert-style checks under the name some collections use: every member of {@link Debug},
 * with the plain condition check under one more name.
 */
public class Assert extends Debug {

    protected Assert() {
    }

    /** Throws AssertionError when the condition is false. */
    public static void isTrue(boolean condition) {
        check(condition);
    }
}
