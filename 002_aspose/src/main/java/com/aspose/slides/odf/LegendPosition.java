/*
 * Defines nine int constants, 0 to 8, with NOT_DEFINED as 0, and registers each value with
 * EnumBase under a name: NotDefined, then lpStart through lpBottomEnd.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class LegendPosition extends EnumBase {
    public static final int NOT_DEFINED = 0;

    public static final int START = 1;

    public static final int END = 2;

    public static final int TOP = 3;

    public static final int BOTTOM = 4;

    public static final int TOP_START = 5;

    public static final int BOTTOM_START = 6;

    public static final int TOP_END = 7;

    public static final int BOTTOM_END = 8;

    /**
     * The private constructor means the class is used only through its static int constants.
     */
    private LegendPosition() {
    }

    static {
        // The value given to each addConstant must equal the int field of the same position; for
        // example, lpTopStart is 5, matching TOP_START.
        register(new PlainEnumInfo(LegendPosition.class, Integer.class) {
            {
                addConstant("NotDefined", 0L);
                addConstant("lpStart", 1L);
                addConstant("lpEnd", 2L);
                addConstant("lpTop", 3L);
                addConstant("lpBottom", 4L);
                addConstant("lpTopStart", 5L);
                addConstant("lpBottomStart", 6L);
                addConstant("lpTopEnd", 7L);
                addConstant("lpBottomEnd", 8L);
            }
        });
    }
}
