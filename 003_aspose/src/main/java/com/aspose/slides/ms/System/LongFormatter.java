package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.IFormatProvider;
import com.aspose.slides.ms.convert.Int64Converter;

/**
 * The members of the runtime's Int64 type under the name some writers use: every member of
 * {@link Int64Converter}, with ToString(provider) under one more name.
 */
public class LongFormatter extends Int64Converter {

    protected LongFormatter() {
    }

    /** Int64.ToString(provider). */
    public static String format(long value, IFormatProvider provider) {
        return formatWithCulture(value, provider);
    }
}
