/*
 * Converts rule names into integer codes and back through one name table. The names run from
 * average tests through relative date periods to quarters Q1–Q4 and months M1–M12.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class RuleTypeCodec {
    /**
     * The first entry is the four-letter text "null", an ordinary table name and not a Java null
     * reference.
     */
    private static final NameIndex FILTER_NAMES =
            new NameIndex(1, new String[] {
                    "null",
                    "aboveAverage",
                    "belowAverage",
                    "tomorrow",
                    "today",
                    "yesterday",
                    "nextWeek",
                    "thisWeek",
                    "lastWeek",
                    "nextMonth",
                    "thisMonth",
                    "lastMonth",
                    "nextQuarter",
                    "thisQuarter",
                    "lastQuarter",
                    "nextYear",
                    "thisYear",
                    "lastYear",
                    "yearToDate",
                    "Q1",
                    "Q2",
                    "Q3",
                    "Q4",
                    "M1",
                    "M2",
                    "M3",
                    "M4",
                    "M5",
                    "M6",
                    "M7",
                    "M8",
                    "M9",
                    "M10",
                    "M11",
                    "M12",
            });


    public static int parse(String value) {
        // Any name the table lacks yields 0; the text "null" is looked up like every other entry.
        return FILTER_NAMES.containsName(value) ? FILTER_NAMES.getIndex(value) : 0;
    }

    /**
     * The code goes straight to the table with no range check here.
     */
    public static String format(int code) {
        return FILTER_NAMES.getName(code);
    }
}
