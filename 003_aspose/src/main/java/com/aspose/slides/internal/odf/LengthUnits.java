/*
 * Maps length-unit names to index numbers and back through one shared name table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class LengthUnits {
    private static final NameIndex unitNames = new NameIndex(
        1,
        new String[]{
            "automatic",
            "mm",
            "cm",
            "m",
            "km",
            "pt",
            "pc",
            "inch",
            "ft",
            "mi"
        }
        );

    /**
     * Returns the table index of a known name and 0 for any name the table lacks.
     */
    public static int parseUnit(String name) {
        return unitNames.containsName(name) ? unitNames.getIndex(name) : 0;
    }

    public static String formatUnit(int unit) {
        return unitNames.getName(unit);
    }
}
