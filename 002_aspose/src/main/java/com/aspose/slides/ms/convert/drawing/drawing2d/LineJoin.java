/*
 * Gives int codes for line join styles, registers them with EnumBase, and provides swapBevelRound
 * for exchanging the bevel and round styles.
 */
package com.aspose.slides.ms.convert.drawing.drawing2d;

import com.aspose.slides.ms.convert.EnumBase;

public final class LineJoin
{
    public static final int Miter = 0;
    public static final int Bevel = 1;
    public static final int Round = 2;
    public static final int MiterClipped = 3;
    
    /**
     * Turns Bevel into Round and Round into Bevel. Miter, MiterClipped and any other code all
     * become Miter (0).
     */
    public static int swapBevelRound(final int c) {
        switch (c) {
            case 1: {
                return 2;
            }
            case 2: {
                return 1;
            }
            default: {
                return 0;
            }
        }
    }
    
    static {
        EnumBase.register(new EnumBase.PlainEnumInfo(LineJoin.class, Integer.class) {
            {
                this.addConstant("Miter", 0L);
                this.addConstant("Bevel", 1L);
                this.addConstant("Round", 2L);
                this.addConstant("MiterClipped", 3L);
            }
        });
    }
}
