package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Chart marker symbols, as the int codes that IMarker.getSymbol returns: -1 not defined (the
 * automatic symbol) and 0 to 10 in the order of the chart XML names, from circle to x. Code 4
 * (none) draws no marker.
 */
public final class MarkerStyleType extends EnumBase {
    public static final int NOT_DEFINED = -1;
    public static final int CIRCLE = 0;
    public static final int DASH = 1;
    public static final int DIAMOND = 2;
    public static final int DOT = 3;
    public static final int NONE = 4;
    public static final int PICTURE = 5;
    public static final int PLUS = 6;
    public static final int SQUARE = 7;
    public static final int STAR = 8;
    public static final int TRIANGLE = 9;
    public static final int X = 10;

    private MarkerStyleType() {
    }

    static {
        EnumBase.register(new EnumBase.PlainEnumInfo(MarkerStyleType.class, Integer.class) {
            {
                addConstant("NotDefined", -1L);
                addConstant("Circle", 0L);
                addConstant("Dash", 1L);
                addConstant("Diamond", 2L);
                addConstant("Dot", 3L);
                addConstant("None", 4L);
                addConstant("Picture", 5L);
                addConstant("Plus", 6L);
                addConstant("Square", 7L);
                addConstant("Star", 8L);
                addConstant("Triangle", 9L);
                addConstant("X", 10L);
            }
        });
    }
}
