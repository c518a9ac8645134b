/*
 * Maps the three source-kind codes to integer indices and back through one shared NameIndex; parse
 * returns 0 for any code not in the list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class SourceKind {
    public static int parse(String code) {
        return fieldHolder.containsName(code) ? fieldHolder.getIndex(code) : 0;
    }

    public static String format(int kind) {
        return fieldHolder.getName(kind);
    }

    private static final NameIndex fieldHolder = new NameIndex(1, new String[] { "from-another-table",
            "to-another-table", "from-same-table" });
}
