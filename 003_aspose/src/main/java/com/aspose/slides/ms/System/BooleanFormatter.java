package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.BooleanMethods;

/**
 * The members of the runtime's bool type under the name some renderers use: every member of
 * {@link BooleanMethods}, with ToString of a boolean.
 */
public class BooleanFormatter extends BooleanMethods {

    protected BooleanFormatter() {
    }

    /** Boolean.ToString: "True" or "False". */
    public static String toString(boolean value) {
        return booleanString(value);
    }
}
