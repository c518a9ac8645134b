package com.aspose.slides.ms.lang;

import com.aspose.slides.internal.conversion.NameIndex;

/**
 * A string-to-index table used to switch on names, under the name some callers use: each name
 * maps to its position in the array it was built from, others give -1. Everything is
 * {@link NameIndex}'s.
 */
public class QuickLookup2 extends NameIndex {
    public QuickLookup2(String... names) {
        super(names);
    }

    /** The position of the name in the table, or -1. */
    public int get(String name) {
        return indexOf(name);
    }
}
