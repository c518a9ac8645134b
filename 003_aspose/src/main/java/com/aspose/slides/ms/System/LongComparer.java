package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.Int64Converter;

/**
 * The members of the runtime's Int64 type under the name some font writers use: every member of
 * {@link Int64Converter}, with CompareTo.
 */
public class LongComparer extends Int64Converter {

    protected LongComparer() {
    }

    /** Int64.CompareTo: negative, zero or positive as a is less than, equal to or greater than b. */
    public static int compare(long a, long b) {
        return Long.compare(a, b);
    }
}
