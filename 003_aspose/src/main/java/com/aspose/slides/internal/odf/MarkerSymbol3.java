/*
 * Converts between marker shape names and integer codes using a fixed name table. parse returns 0
 * for a name that is not in the table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class MarkerSymbol3 {
    private static final NameIndex shapes = new NameIndex(1, new String[]{"circle", "dash", "diamond", "dot", "plus",
            "square", "star", "triangle", "x"});

    public static int parse(String name) {
        // Checks membership first, so unknown names fall back to 0 without going through getIndex.
        return (shapes.containsName(name)) ? shapes.getIndex(name) : 0;
    }

    public static String toName(int symbol) {
        return shapes.getName(symbol);
    }
}
