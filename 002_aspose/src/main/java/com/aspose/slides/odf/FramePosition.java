/*
 * Integer constants for a position inside a frame, with no instances, plus a one-time registration
 * that pairs each value with a string name.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class FramePosition extends EnumBase {
    /**
     * The values run row by row over a three by three grid: top-left 1, top 2, top-right 3, then
     * left 4, center 5, right 6, then bottom-left 7 to bottom-right 9; 0 means not set.
     */
    public static final int NOT_DEFINED = 0;
    public static final int TOP_LEFT = 1;
    public static final int TOP = 2;
    public static final int TOP_RIGHT = 3;
    public static final int LEFT = 4;
    public static final int CENTER = 5;
    public static final int RIGHT = 6;
    public static final int BOTTOM_LEFT = 7;
    public static final int BOTTOM = 8;
    public static final int BOTTOM_RIGHT = 9;

    static {
        // Runs once when the class loads; each long literal equals the field of the same position.
        EnumBase.register(new PlainEnumInfo(FramePosition.class, Integer.class) {
            {
                this.addConstant("NotDefined"      , NOT_DEFINED);
                this.addConstant("firpTopLeft"     , 1L);
                this.addConstant("firpTop"         , 2L);
                this.addConstant("firpTopRight"    , 3L);
                this.addConstant("firpLeft"        , 4L);
                this.addConstant("firpCenter"      , 5L);
                this.addConstant("firpRight"       , 6L);
                this.addConstant("firpBottomLeft"  , 7L);
                this.addConstant("firpBottom"      , 8L);
                this.addConstant("firpBottomRight" , 9L);
            }
        });
    }

    private FramePosition() {
    }
}
