package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.StringComparer;

/**
 * The runtime's predefined string comparers, under the name some font tables use.
 */
public final class StringComparers {

    private StringComparers() {
    }

    /** StringComparer.OrdinalIgnoreCase: keys equal when they differ only in letter case. */
    public static StringComparer ignoreCase() {
        return StringComparer.ordinalIgnoreCase();
    }
}
