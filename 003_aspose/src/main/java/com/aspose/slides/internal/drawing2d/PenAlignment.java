package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Where a pen's line lies against the outline it strokes (the runtime's PenAlignment): centered
 * on it, inside it, outside it, or to its left or right. A pen's alignment gives the value.
 */
public final class PenAlignment extends EnumBase {
    public static final int Center = 0;
    public static final int Inset = 1;
    public static final int Outset = 2;
    public static final int Left = 3;
    public static final int Right = 4;

    static {
        register(new PlainEnumInfo(PenAlignment.class, Integer.class) {
            {
                addConstant("Center", 0L);
                addConstant("Inset", 1L);
                addConstant("Outset", 2L);
                addConstant("Left", 3L);
                addConstant("Right", 4L);
            }
        });
    }

    private PenAlignment() {
        super();
    }
}
