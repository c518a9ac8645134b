/*
 * Maps conditional-format type names to integer codes and back through one shared name table, with
 * parse falling back to 0 for a name the table lacks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class ConditionalFormatType {
    private static final NameIndex TYPE_NAMES =
            new NameIndex(1, new String[] {
                    "expression",
                    "cellIs",
                    "colorScale",
                    "dataBar",
                    "iconSet",
                    "top10",
                    "uniqueValues",
                    "duplicateValues",
                    "containsText",
                    "notContainsText",
                    "beginsWith",
                    "endsWith",
                    "containsBlanks",
                    "notContainsBlanks",
                    "containsErrors",
                    "notContainsErrors",
                    "timePeriod",
                    "aboveAverage",
            });


    public static int parse(String value) {
        // containsName is checked first, so a name outside the list yields 0 without reaching
        // getIndex.
        return TYPE_NAMES.containsName(value) ? TYPE_NAMES.getIndex(value) : 0;
    }


    public static String format(int code) {
        return TYPE_NAMES.getName(code);
    }
}
