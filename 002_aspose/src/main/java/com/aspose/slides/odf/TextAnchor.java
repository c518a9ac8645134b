/*
 * Defines int codes 0 to 6 for TextAnchor, with NotDefined as 0, and registers every name and its
 * number with EnumBase in a static block.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class TextAnchor extends EnumBase {
    public static final int NotDefined = 0;

    /**
     * The codes run in one sequence: hTop, hMiddle and hBottom take 1 to 3, and hLeft, hCenter and
     * hRight take 4 to 6.
     */
    public static final int hTop = 1;

    public static final int hMiddle = 2;

    public static final int hBottom = 3;

    public static final int hLeft = 4;

    public static final int hCenter = 5;

    public static final int hRight = 6;

    /**
     * The private constructor keeps the class as a holder of static constants.
     */
    private TextAnchor() {
    }

    static {
        // The long passed to each addConstant must equal the field of the same name.
        register(new PlainEnumInfo(TextAnchor.class, Integer.class) {
            {
                addConstant("NotDefined", 0L);
                addConstant("hTop", 1L);
                addConstant("hMiddle", 2L);
                addConstant("hBottom", 3L);
                addConstant("hLeft", 4L);
                addConstant("hCenter", 5L);
                addConstant("hRight", 6L);
            }
        });
    }
}
