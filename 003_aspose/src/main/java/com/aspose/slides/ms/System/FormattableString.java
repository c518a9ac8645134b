package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.Int64Converter;

/**
 * The members of the runtime's Int64 type under the name some HTML renderers use: every member of
 * {@link Int64Converter}, with ToString under one more name.
 */
public class FormattableString extends Int64Converter {

    protected FormattableString() {
    }

    /** Int64.ToString() in the current culture. */
    public static String format(long value) {
        return toString(value);
    }
}
