/*
 * Defines sixteen int constants, 0 to 15, with NOT_DEFINED as 0, and registers each value with
 * EnumBase under a name, from NotDefined through snVerticalBar.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class MarkerSymbol extends EnumBase {
    public static final int NOT_DEFINED = 0;

    public static final int SQUARE = 1;

    public static final int DIAMOND = 2;

    public static final int ARROW_DOWN = 3;

    public static final int ARROW_UP = 4;

    public static final int ARROW_RIGHT = 5;

    public static final int ARROW_LEFT = 6;

    public static final int BOW_TIE = 7;

    public static final int HOURGLASS = 8;

    public static final int CIRCLE = 9;

    public static final int STAR = 10;

    public static final int X = 11;

    public static final int PLUS = 12;

    public static final int ASTERISK = 13;

    public static final int HORIZONTAL_BAR = 14;

    public static final int VERTICAL_BAR = 15;

    /**
     * No instances are created; callers use the static int fields directly.
     */
    private MarkerSymbol() {
    }

    static {
        // The registered names must stay in step with the int fields: snX is registered as 11, the
        // same value as the field X, and snVerticalBar as 15, matching VERTICAL_BAR.
        register(new PlainEnumInfo(MarkerSymbol.class, Integer.class) {
            {
                addConstant("NotDefined", 0L);
                addConstant("snSquare", 1L);
                addConstant("snDiamond", 2L);
                addConstant("snArrowDown", 3L);
                addConstant("snArrowUp", 4L);
                addConstant("snArrowRight", 5L);
                addConstant("snArrowLeft", 6L);
                addConstant("snBowTie", 7L);
                addConstant("snHourglass", 8L);
                addConstant("snCircle", 9L);
                addConstant("snStar", 10L);
                addConstant("snX", 11L);
                addConstant("snPlus", 12L);
                addConstant("snAsterisk", 13L);
                addConstant("snHorizontalBar", 14L);
                addConstant("snVerticalBar", 15L);
            }
        });
    }
}
