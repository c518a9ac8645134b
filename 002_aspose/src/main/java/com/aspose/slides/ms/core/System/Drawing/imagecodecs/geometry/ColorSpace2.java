/*
 * Defines six integer color-space codes, 0 through 5, and registers each with a display name
 * through EnumBase.register. The colorSpace numbers that PixelFormat's factories pass match these
 * codes, for example 4 for CMYK.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.ms.convert.EnumBase;

public final class ColorSpace2 extends EnumBase {
    /**
     * Private, so no instances are made and only the static constants are used.
     */
    private ColorSpace2() { }

    public static final int GRAYSCALE = 0;
    public static final int BGR = 1;
    public static final int RGB = 2;
    public static final int YCBCR = 3;
    public static final int CMYK = 4;
    public static final int YCCK = 5;

    static {
        register(new PlainEnumInfo(ColorSpace2.class, Integer.class) {
            { addConstant("Grayscale", GRAYSCALE);
                    addConstant("BGR", BGR);
                    addConstant("RGB", RGB);
                    addConstant("YCbCr", YCBCR);
                    addConstant("CMYK", CMYK);
                    addConstant("YCCK", YCCK);
            }
        });
    }
}
