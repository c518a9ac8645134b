/*
 * Bit-flag constants for what an image codec or image reports, from scaling and alpha to color
 * space, real dpi and caching, registered with EnumBase as a flags enum over Integer so names and
 * values stay paired with the int fields below.
 */
package com.aspose.slides.ms.convert.drawing.imaging;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Flags;

@Flags public final class ImageCodecFlags
{
    static
    {
        EnumBase.register(new EnumBase.FlagsEnumInfo(ImageCodecFlags.class, Integer.class) {
            {
                    addConstant("Caching", 131072L);
                    addConstant("ColorSpaceCmyk", 32L);
                    addConstant("ColorSpaceGray", 64L);
                    addConstant("ColorSpaceRgb", 16L);
                    addConstant("ColorSpaceYcbcr", 128L);
                    addConstant("ColorSpaceYcck", 256L);
                    addConstant("HasAlpha", 2L);
                    addConstant("HasRealDpi", 4096L);
                    addConstant("HasRealPixelSize", 8192L);
                    addConstant("HasTranslucent", 4L);
                    // None is 0 and is the only constant that is not a single bit; test for it
                    // with equality, since ANDing any value with 0 yields 0.
                    addConstant("None", 0L);
                    addConstant("PartiallyScalable", 8L);
                    addConstant("ReadOnly", 65536L);
                    addConstant("Scalable", 1L);
            }
        });
    }

    public static final int none = 0;

    public static final int scalable = 1;

    public static final int partiallyScalable = 8;

    public static final int hasAlpha = 2;

    public static final int hasTranslucent = 4;

    public static final int hasRealDpi = 4096;

    public static final int hasRealPixelSize = 8192;

    /**
     * The five color-space flags take the bits 16 through 256 and combine with the others; the
     * value 18 has both colorSpaceRgb and hasAlpha set.
     */
    public static final int colorSpaceRgb = 16;

    public static final int colorSpaceGray = 64;

    public static final int colorSpaceCmyk = 32;

    public static final int colorSpaceYcbcr = 128;

    public static final int colorSpaceYcck = 256;

    public static final int caching = 131072;

    public static final int readOnly = 65536;
}
