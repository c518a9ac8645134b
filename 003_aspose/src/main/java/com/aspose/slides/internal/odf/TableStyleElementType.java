/*
 * Maps table-style region names to integer codes and back through one name table. The regions run
 * from the whole table through header, total, stripe, subtotal and subheading areas to page field
 * labels and values.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class TableStyleElementType {
    private static final NameIndex ELEMENT_NAMES =
            new NameIndex(1, new String[] {
                    "wholeTable",
                    "headerRow",
                    "totalRow",
                    "firstColumn",
                    "lastColumn",
                    "firstRowStripe",
                    "secondRowStripe",
                    "firstColumnStripe",
                    "secondColumnStripe",
                    "firstHeaderCell",
                    "lastHeaderCell",
                    "firstTotalCell",
                    "lastTotalCell",
                    "firstSubtotalColumn",
                    "secondSubtotalColumn",
                    "thirdSubtotalColumn",
                    "firstSubtotalRow",
                    "secondSubtotalRow",
                    "thirdSubtotalRow",
                    "blankRow",
                    "firstColumnSubheading",
                    "secondColumnSubheading",
                    "thirdColumnSubheading",
                    "firstRowSubheading",
                    "secondRowSubheading",
                    "thirdRowSubheading",
                    "pageFieldLabels",
                    "pageFieldValues",
            });


    public static int parse(String value) {
        // Any name outside the 28 listed, such as a misspelling, returns 0 through the
        // containsName guard instead of reaching getIndex.
        return ELEMENT_NAMES.containsName(value) ? ELEMENT_NAMES.getIndex(value) : 0;
    }


    /**
     * Hands the code to the same table, in the inverse direction of parse.
     */
    public static String format(int code) {
        return ELEMENT_NAMES.getName(code);
    }
}
