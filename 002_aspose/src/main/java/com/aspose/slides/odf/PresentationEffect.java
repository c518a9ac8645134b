/*
 * Declares presentation effect codes as ints 0 to 17 and registers them by name with EnumBase when
 * the class is initialised. The class is final and has a private constructor, so it is never
 * instantiated.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class PresentationEffect extends EnumBase
{
    /**
     * NOT_DEFINED (0) and PE_NONE (1) are distinct codes, so a check for one does not match the
     * other.
     */
    public static final int NOT_DEFINED = 0;
    public static final int PE_NONE = 1;
    public static final int PE_FADE = 2;
    public static final int PE_MOVE = 3;
    public static final int PE_STRIPES = 4;
    public static final int PE_OPEN = 5;
    public static final int PE_CLOSE = 6;
    public static final int PE_DISSOLVE = 7;
    public static final int PE_WAVYLINE = 8;
    public static final int PE_RANDOM = 9;
    public static final int PE_LINES = 10;
    public static final int PE_LASER = 11;
    public static final int PE_APPEAR = 12;
    public static final int PE_HIDE = 13;
    /**
     * PE_MOVE_SHORT is 14 and does not sit next to PE_MOVE at 3, so grouping the move effects by a
     * value range does not work.
     */
    public static final int PE_MOVE_SHORT = 14;
    public static final int PE_CHECKERBOARD = 15;
    public static final int PE_ROTATE = 16;
    public static final int PE_STRETCH = 17;

    private PresentationEffect()
    {
    }

    static
    {
        register(new PlainEnumInfo(PresentationEffect.class, Integer.class)
        {
            {
                // Seventeen effects plus NotDefined are registered, and each value must equal its
                // PE field; for example, peStretch and PE_STRETCH are both 17.
                addConstant("NotDefined", 0L);
                addConstant("peNone", 1L);
                addConstant("peFade", 2L);
                addConstant("peMove", 3L);
                addConstant("peStripes", 4L);
                addConstant("peOpen", 5L);
                addConstant("peClose", 6L);
                addConstant("peDissolve", 7L);
                addConstant("peWavyline", 8L);
                addConstant("peRandom", 9L);
                addConstant("peLines", 10L);
                addConstant("peLaser", 11L);
                addConstant("peAppear", 12L);
                addConstant("peHide", 13L);
                addConstant("peMoveShort", 14L);
                addConstant("peCheckerboard", 15L);
                addConstant("peRotate", 16L);
                addConstant("peStretch", 17L);
            }
        });
    }
}
