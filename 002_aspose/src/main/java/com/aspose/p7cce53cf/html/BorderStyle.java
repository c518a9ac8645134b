/*
 * Defines the nine border styles as int constants 0 to 8 and registers a display name for each
 * with EnumBase; the private constructor keeps the class from being instantiated outside it, so
 * the values are used as plain ints.
 */
package com.aspose.p7cce53cf.html;

import com.aspose.slides.ms.convert.EnumBase;

public final class BorderStyle extends EnumBase {
    public static final int NONE = 0;
    public static final int DOTTED = 1;
    public static final int DASHED = 2;
    public static final int SOLID = 3;
    public static final int DOUBLE = 4;
    public static final int GROOVE = 5;
    public static final int RIDGE = 6;
    public static final int INSET = 7;
    public static final int OUTSET = 8;

    private BorderStyle() {
    }

    static {
        // Each registered name pairs with the constant of the same value above, so a value added
        // in one list needs a matching entry in the other.
        EnumBase.register(new EnumBase.PlainEnumInfo(BorderStyle.class, Integer.class) {
            {
                addConstant("None", 0L);
                addConstant("Dotted", 1L);
                addConstant("Dashed", 2L);
                addConstant("Solid", 3L);
                addConstant("Double", 4L);
                addConstant("Groove", 5L);
                addConstant("Ridge", 6L);
                addConstant("Inset", 7L);
                addConstant("Outset", 8L);
            }
        });
    }
}
