/*
 * Converts data-pilot function names to integer codes and back through one shared NameIndex table;
 * parseFunction falls back to 0 for names the table lacks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class DataPilotFunctionType {
    public static int parseFunction(String value) {
        // containsName guards the lookup, so getIndex is only asked for names that are in the
        // table.
        if (functionNames.containsName(value))
            return functionNames.getIndex(value);
        else
            return 0;
    }

    /**
     * Returns whatever name the table holds for the given code.
     */
    public static String formatFunction(int value) {
        return functionNames.getName(value);
    }

    /**
     * Names of the recognized values; unknown names parse to 0.
     */
    private static final NameIndex functionNames = new NameIndex(1, new String[]{
                    "none",
            "member-difference",
            "member-percentage",
            "member-percentage-difference",
            "running-total",
            "row-percentage",
            "column-percentage",
            "total-percentage",
            "index"});
}
