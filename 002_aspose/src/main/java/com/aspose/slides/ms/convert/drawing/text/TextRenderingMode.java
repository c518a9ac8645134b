/*
 * Pairs each integer text rendering mode, 0 through 5, with a display name and registers the pairs
 * with EnumBase when the class loads.
 */
package com.aspose.slides.ms.convert.drawing.text;

import com.aspose.slides.ms.convert.EnumBase;

public final class TextRenderingMode {
    public static final int SYSTEM_DEFAULT = 0;
    public static final int SINGLE_BIT_PER_PIXEL_GRID_FIT = 1;
    public static final int SINGLE_BIT_PER_PIXEL = 2;
    public static final int ANTI_ALIAS_GRID_FIT = 3;
    public static final int ANTI_ALIAS = 4;
    public static final int CLEARTYPE_GRID_FIT = 5;

    static {
        // Each name is registered with the same value as the matching int constant above, so
        // adding a mode means adding it in both places.
        EnumBase.register(new EnumBase.PlainEnumInfo(TextRenderingMode.class, Integer.class) {
            {
                addConstant("SystemDefault", 0L);
                addConstant("SingleBitPerPixelGridFit", 1L);
                addConstant("SingleBitPerPixel", 2L);
                addConstant("AntiAliasGridFit", 3L);
                addConstant("AntiAlias", 4L);
                addConstant("ClearTypeGridFit", 5L);
            }
        });
    }
}
