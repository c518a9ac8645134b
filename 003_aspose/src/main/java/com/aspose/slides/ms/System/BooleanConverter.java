package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.BooleanMethods;

/**
 * The members of the runtime's bool type under the name some writers use: every member of
 * {@link BooleanMethods}, with ToString under one more name.
 */
public class BooleanConverter extends BooleanMethods {

    protected BooleanConverter() {
    }

    /** Boolean.ToString: "True" or "False". */
    public static String format(boolean value) {
        return booleanString(value);
    }
}
