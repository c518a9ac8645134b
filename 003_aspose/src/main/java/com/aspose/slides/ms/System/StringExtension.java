package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.StringComparer;

/**
 * The runtime's String statics under the name some callers use: every member of
 * {@link StringExtensions}, with the invariant-culture case-insensitive comparer.
 */
public class StringExtension extends StringExtensions {

    protected StringExtension() {
    }

    /** StringComparer.InvariantCultureIgnoreCase. */
    public static StringComparer getInvariantIgnoreCase() {
        return StringComparer.invariantCultureIgnoreCase();
    }
}
