/*
 * Maps fill type names to integer codes through a NameIndex table and formats codes back to names.
 * parseFillType returns 0 for any name the table does not contain.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class FillTypeConverter {
    private final static NameIndex fillTypes;

    static {
        fillTypes = new NameIndex(1, new String[]{"gradientCenter", "solid", "pattern", "tile", "frame", "gradientUnscaled", "gradientRadial", "gradient", "background"});
    }

    public static int parseFillType(String value) {
        return fillTypes.containsName(value) ? fillTypes.getIndex(value) : 0;
    }

    public static String formatFillType(int value) {
        return fillTypes.getName(value);
    }
}
