package com.aspose.slides.ms.convert;

/**
 * The members of the runtime's Int64 type under the name some TIFF code uses: every member of
 * {@link Int64Converter}, with ToString under one more name.
 */
public class LongFormat extends Int64Converter {

    protected LongFormat() {
    }

    /** Int64.ToString() in the current culture. */
    public static String format(long value) {
        return toString(value);
    }
}
