package com.aspose.slides.ms.lookup;

import com.aspose.slides.internal.conversion.NameIndex;

/**
 * A string-to-index map built from a string array, used to switch on names, under the name some
 * files use; every member is NameIndex's.
 */
public class StringIndexTable extends NameIndex {

    /** The table of the names, each mapped to its position. */
    public StringIndexTable(String... names) {
        super(names);
    }
}
