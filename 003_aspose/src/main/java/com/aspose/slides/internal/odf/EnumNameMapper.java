/*
 * Converts between three option names and integer codes through one static NameIndex; fromName
 * returns 0 whenever containsName rejects the name, and toName simply delegates to getName.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class EnumNameMapper {
    private static final NameIndex valueTable;

    static {
        valueTable = new NameIndex(
            1, new String[]{"into-default-style-data-style", "into-english-number", "keep-text"});
    }

    public static int fromName(String name) {
        return valueTable.containsName(name) ? valueTable.getIndex(name) : 0;
    }

    public static String toName(int value) {
        return valueTable.getName(value);
    }
}
