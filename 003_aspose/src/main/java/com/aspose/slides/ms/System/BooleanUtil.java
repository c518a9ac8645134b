package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.BooleanMethods;

/**
 * The members of the runtime's bool type under the name some formula and script code uses: every
 * member of {@link BooleanMethods}, with unboxing and TryParse under the callers' names.
 */
public class BooleanUtil extends BooleanMethods {

    protected BooleanUtil() {
    }

    /** The boxed value as a primitive; a null reference throws as unboxing null does. */
    public static boolean toPrimitive(Boolean value) {
        return value.booleanValue();
    }

    /** Boolean.TryParse under the callers' name. */
    public static boolean tryParseBoolean(String value, boolean[] result) {
        return tryParse(value, result);
    }
}
