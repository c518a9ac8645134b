/*
 * Gives int codes for line cap styles, registers them with EnumBase, and provides swapSquareRound
 * for exchanging square and round caps.
 */
package com.aspose.slides.ms.convert.drawing.drawing2d;

import com.aspose.slides.ms.convert.EnumBase;

public final class LineCapStyle
{
    public static final int Flat = 0;
    public static final int Square = 1;
    public static final int Round = 2;
    public static final int Triangle = 3;
    /**
     * The anchor codes 16 to 20 all have a bit inside AnchorMask (0xF0, 240), and so does Custom
     * (255).
     */
    public static final int NoAnchor = 16;
    public static final int SquareAnchor = 17;
    public static final int RoundAnchor = 18;
    public static final int DiamondAnchor = 19;
    public static final int ArrowAnchor = 20;
    public static final int Custom = 255;
    public static final int AnchorMask = 240;
    
    /**
     * Square and SquareAnchor both become Round (2), and Round and RoundAnchor both become Square
     * (1), so anchor variants lose their anchor bits. Every other code, including Triangle, the
     * other anchors and Custom, becomes Flat (0).
     */
    public static int swapSquareRound(final int c) {
        switch (c) {
            case 1:
            case 17: {
                return 2;
            }
            case 2:
            case 18: {
                return 1;
            }
            default: {
                return 0;
            }
        }
    }
    
    static {
        EnumBase.register(new EnumBase.PlainEnumInfo(LineCapStyle.class, Integer.class) {
            {
                this.addConstant("AnchorMask", 240L);
                this.addConstant("ArrowAnchor", 20L);
                this.addConstant("Custom", 255L);
                this.addConstant("DiamondAnchor", 19L);
                this.addConstant("Flat", 0L);
                this.addConstant("NoAnchor", 16L);
                this.addConstant("Round", 2L);
                this.addConstant("RoundAnchor", 18L);
                this.addConstant("Square", 1L);
                this.addConstant("SquareAnchor", 17L);
                this.addConstant("Triangle", 3L);
            }
        });
    }
}
