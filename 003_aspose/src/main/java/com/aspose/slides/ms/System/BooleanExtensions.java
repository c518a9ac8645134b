package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.BooleanMethods;

/**
 * The members of the runtime's bool type under the name some comparers use: every member of
 * {@link BooleanMethods}, with GetHashCode under one more name.
 */
public class BooleanExtensions extends BooleanMethods {

    protected BooleanExtensions() {
    }

    /** Boolean.GetHashCode: 1 for true, 0 for false. */
    public static int hashCodeOf(boolean value) {
        return getHashCode(value);
    }
}
