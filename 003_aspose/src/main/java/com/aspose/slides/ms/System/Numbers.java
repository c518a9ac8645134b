package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.Int64Converter;

/**
 * The members of the runtime's Int64 type (ToString, Parse) under the name some writers use:
 * every member of {@link Int64Converter}, with ToString(format) under one more name.
 */
public class Numbers extends Int64Converter {

    protected Numbers() {
    }

    /** ToString(format) of the value in the current culture, e.g. "X4" gives at least four hex digits. */
    public static String formatValue(long value, String format) {
        return format(value, format);
    }
}
