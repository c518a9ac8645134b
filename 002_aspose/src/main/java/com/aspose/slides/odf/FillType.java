/*
 * Defines int codes 0 to 9 for FillType, with NotDefined as 0, and registers every name and its
 * number with EnumBase in a static block.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class FillType extends EnumBase {
    public static final int NotDefined = 0;

    /**
     * The gradient-named codes are 1, 6, 7 and 8, which are not contiguous, so a range test such
     * as 6 to 8 misses ftGradientCenter.
     */
    public static final int ftGradientCenter = 1;

    public static final int ftSolid = 2;

    public static final int ftPattern = 3;

    public static final int ftTile = 4;

    public static final int ftFrame = 5;

    public static final int ftGradientUnscaled = 6;

    public static final int ftGradientRadial = 7;

    public static final int ftGradient = 8;

    public static final int ftBackground = 9;

    /**
     * The private constructor keeps the class as a holder of static constants.
     */
    private FillType() {
    }

    static {
        // The ten addConstant calls repeat the field values as longs and must be kept in step with
        // the fields when a code is added or changed.
        register(new PlainEnumInfo(FillType.class, Integer.class) {
            {
                addConstant("NotDefined", 0L);
                addConstant("ftGradientCenter", 1L);
                addConstant("ftSolid", 2L);
                addConstant("ftPattern", 3L);
                addConstant("ftTile", 4L);
                addConstant("ftFrame", 5L);
                addConstant("ftGradientUnscaled", 6L);
                addConstant("ftGradientRadial", 7L);
                addConstant("ftGradient", 8L);
                addConstant("ftBackground", 9L);
            }
        });
    }
}
