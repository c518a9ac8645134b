package com.aspose.slides.internal.util;

import com.aspose.slides.internal.conversion.NameIndex;

/**
 * A string-to-index table used to switch on names, under the name some text box readers use: each
 * name maps to its position in the array it was built from, others give -1. Everything is
 * {@link NameIndex}'s.
 */
public class SideLookup extends NameIndex {
    public SideLookup(String... names) {
        super(names);
    }
}
