package com.aspose.slides.ms.lang;

import com.aspose.slides.internal.conversion.NameIndex;

/**
 * A string-to-index map used to switch on strings: each string maps to its position in the
 * array it was built from, and a string that is not in it (or null) gives -1. The lookup itself
 * is the one of NameIndex.
 */
public class StringSwitchMap extends NameIndex {
    public StringSwitchMap(String... names) {
        super(names);
    }
}
