package com.aspose.slides.ms.lang;

import com.aspose.slides.internal.conversion.NameIndex;

/**
 * A string-to-index table used to switch on names, under the name some callers use: each name
 * maps to its position in the array it was built from, others give -1. Everything is
 * {@link NameIndex}'s.
 */
public class AttributeTable extends NameIndex {
    public AttributeTable(String... names) {
        super(names);
    }
}
