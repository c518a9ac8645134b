/*
 * Integer codes for fill styles, registered with EnumBase by name so that each name and its value
 * can be converted into the other.
 */
package com.aspose.slides.drawing.graphics.swf;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The Enum FillType.
 */
public final class FillType extends EnumBase {
    /**
     * The Constant Solid.
     */
    public static final int SOLID = 0;
    /**
     * The Constant LinearGradient.
     */
    public static final int LINEAR_GRADIENT = 16;
    /**
     * The Constant RadialGradient.
     */
    public static final int RADIAL_GRADIENT = 18;
    /**
     * The Constant FocalRadialGradient.
     */
    public static final int FOCAL_RADIAL_GRADIENT = 19;
    /**
     * The Constant RepeatingBitmap.
     */
    public static final int REPEATING_BITMAP = 64;
    /**
     * The Constant ClippedBitmap.
     */
    public static final int CLIPPED_BITMAP = 65;
    /**
     * The Constant NonSmoothedRepeatingBitmap.
     */
    public static final int NON_SMOOTHED_REPEATING_BITMAP = 66;
    /**
     * The Constant NonSmoothedClippedBitmap.
     */
    public static final int NON_SMOOTHED_CLIPPED_BITMAP = 67;

    static {
        // Each addConstant links a name to its code. For example "ClippedBitmap" maps to 65, the
        // value FillWriter writes for clipped bitmap fills. The gradient codes 16, 18 and 19 and
        // the bitmap codes 64 to 67 are not contiguous, so lookups must use these registered
        // pairs.
        EnumBase.register(new EnumBase.PlainEnumInfo(FillType.class, Integer.class) {
            {
                addConstant("Solid", SOLID);
                addConstant("LinearGradient", LINEAR_GRADIENT);
                addConstant("RadialGradient", RADIAL_GRADIENT);
                addConstant("FocalRadialGradient", FOCAL_RADIAL_GRADIENT);
                addConstant("RepeatingBitmap", REPEATING_BITMAP);
                addConstant("ClippedBitmap", CLIPPED_BITMAP);
                addConstant("NonSmoothedRepeatingBitmap", NON_SMOOTHED_REPEATING_BITMAP);
                addConstant("NonSmoothedClippedBitmap", NON_SMOOTHED_CLIPPED_BITMAP);
            }
        });
    }

    /**
     * The private constructor means the constants are only ever used as static ints, never as
     * instances.
     */
    private FillType() {
    }
}
