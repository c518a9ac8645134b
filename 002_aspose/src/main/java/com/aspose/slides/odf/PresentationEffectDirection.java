/*
 * Declares presentation effect direction codes as ints 0 to 28 and registers them by name with
 * EnumBase when the class is initialised. Codes 1 to 28 follow the order of the names in
 * EffectDirectionNames, none through counter-clockwise, so a code and a name there line up by
 * position. The class holds constants only and has a private constructor.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class PresentationEffectDirection extends EnumBase
{
    /**
     * NOT_DEFINED (0) has no entry in EffectDirectionNames; that list starts with none, which
     * matches PED_NONE at 1.
     */
    public static final int NOT_DEFINED = 0;
    public static final int PED_NONE = 1;
    /**
     * The from group takes values 2 to 10: the four edges, then the center, then the four corners.
     */
    public static final int PED_FROM_LEFT = 2;
    public static final int PED_FROM_TOP = 3;
    public static final int PED_FROM_RIGHT = 4;
    public static final int PED_FROM_BOTTOM = 5;
    public static final int PED_FROM_CENTER = 6;
    public static final int PED_FROM_UPPER_LEFT = 7;
    public static final int PED_FROM_UPPER_RIGHT = 8;
    public static final int PED_FROM_LOWER_LEFT = 9;
    public static final int PED_FROM_LOWER_RIGHT = 10;
    /**
     * The to group takes values 11 to 18 and has no center entry; PED_TO_CENTER sits apart at 26.
     */
    public static final int PED_TO_LEFT = 11;
    public static final int PED_TO_TOP = 12;
    public static final int PED_TO_RIGHT = 13;
    public static final int PED_TO_BOTTOM = 14;
    public static final int PED_TO_UPPER_LEFT = 15;
    public static final int PED_TO_UPPER_RIGHT = 16;
    /**
     * Lower right comes before lower left here, at 17 and 18, which is the reverse of the from
     * group at 9 and 10. EffectDirectionNames keeps the same order, so to-lower-right is its 17th
     * name.
     */
    public static final int PED_TO_LOWER_RIGHT = 17;
    public static final int PED_TO_LOWER_LEFT = 18;
    public static final int PED_PATH = 19;
    /**
     * The four spiral directions are contiguous at 20 to 23, inward before outward and left before
     * right.
     */
    public static final int PED_SPIRAL_INWARD_LEFT = 20;
    public static final int PED_SPIRAL_INWARD_RIGHT = 21;
    public static final int PED_SPIRAL_OUTWARD_LEFT = 22;
    public static final int PED_SPIRAL_OUTWARD_RIGHT = 23;
    public static final int PED_VERTICAL = 24;
    public static final int PED_HORIZONTAL = 25;
    public static final int PED_TO_CENTER = 26;
    public static final int PED_CLOCKWISE = 27;
    public static final int PED_COUNTER_CLOCKWISE = 28;

    private PresentationEffectDirection()
    {
    }

    static
    {
        register(new PlainEnumInfo(PresentationEffectDirection.class, Integer.class)
        {
            {
                // Each registered value repeats its int field, so changing a number or the order
                // means changing the field, this line and EffectDirectionNames together.
                addConstant("NotDefined", 0L);
                addConstant("pedNone", 1L);
                addConstant("pedFromLeft", 2L);
                addConstant("pedFromTop", 3L);
                addConstant("pedFromRight", 4L);
                addConstant("pedFromBottom", 5L);
                addConstant("pedFromCenter", 6L);
                addConstant("pedFromUpperLeft", 7L);
                addConstant("pedFromUpperRight", 8L);
                addConstant("pedFromLowerLeft", 9L);
                addConstant("pedFromLowerRight", 10L);
                addConstant("pedToLeft", 11L);
                addConstant("pedToTop", 12L);
                addConstant("pedToRight", 13L);
                addConstant("pedToBottom", 14L);
                addConstant("pedToUpperLeft", 15L);
                addConstant("pedToUpperRight", 16L);
                addConstant("pedToLowerRight", 17L);
                addConstant("pedToLowerLeft", 18L);
                addConstant("pedPath", 19L);
                addConstant("pedSpiralInwardLeft", 20L);
                addConstant("pedSpiralInwardRight", 21L);
                addConstant("pedSpiralOutwardLeft", 22L);
                addConstant("pedSpiralOutwardRight", 23L);
                addConstant("pedVertical", 24L);
                addConstant("pedHorizontal", 25L);
                addConstant("pedToCenter", 26L);
                addConstant("pedClockwise", 27L);
                addConstant("pedCounterClockwise", 28L);
            }
        });
    }
}
