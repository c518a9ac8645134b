/*
 * Holds the integer codes for the resize modes that `Resampler` and `ResizeMapping` switch on: no
 * resize, five anchored crops that copy pixels unscaled, and two sampling filters. The static
 * block registers each code with `EnumBase` under a display name. The private constructor means
 * the class is only used for these constants and never instantiated.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.ms.convert.EnumBase;

public final class ResizeType extends EnumBase {

    private ResizeType() {
        super();
    }

    /**
     * `none` skips pixel copying; `Resampler` handles it before any mapping is built.
     */
    public static final int none = 0;
    public static final int leftTopToLeftTop = 1;
    public static final int rightTopToRightTop = 2;
    public static final int rightBottomToRightBottom = 3;
    public static final int leftBottomToLeftBottom = 4;
    public static final int centerToCenter = 5;
    public static final int lanczosResample = 6;
    public static final int nearestNeighbourResample = 7;


    static {
        // The names registered here are what `EnumBase` associates with each integer value, so
        // renaming a string changes that association.
        EnumBase.register(new EnumBase.PlainEnumInfo(ResizeType.class, Integer.class) {
            {
                addConstant("None", none);
                addConstant("LeftTopToLeftTop", leftTopToLeftTop);
                addConstant("RightTopToRightTop", rightTopToRightTop);
                addConstant("RightBottomToRightBottom", rightBottomToRightBottom);
                addConstant("LeftBottomToLeftBottom", leftBottomToLeftBottom);
                addConstant("CenterToCenter", centerToCenter);
                addConstant("LanczosResample", lanczosResample);
                addConstant("NearestNeighbourResample", nearestNeighbourResample);
            }
        });
    }
}
