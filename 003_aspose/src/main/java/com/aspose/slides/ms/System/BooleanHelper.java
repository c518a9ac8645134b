package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.BooleanMethods;

/**
 * The members of the runtime's bool type under the name some callers use: every member of
 * {@link BooleanMethods} (Parse, GetHashCode), with ToString of a boxed value.
 */
public class BooleanHelper extends BooleanMethods {

    protected BooleanHelper() {
    }

    /** ToString of the boxed value: "True" or "False"; a null reference throws as in the runtime. */
    public static String toString(Boolean value) {
        return booleanString(value.booleanValue());
    }
}
