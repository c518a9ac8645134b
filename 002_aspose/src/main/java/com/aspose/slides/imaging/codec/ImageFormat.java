/*
 * Defines the integer codes 0 through 8 for image formats and registers each one with EnumBase
 * under a display name. The class therefore acts as an enumeration of plain int constants, and its
 * private constructor keeps it from being instantiated.
 */
package com.aspose.slides.imaging.codec;

import com.aspose.slides.ms.convert.EnumBase;

public final class ImageFormat extends EnumBase {
    private ImageFormat() {
    }

    public static final int UNKNOWN = 0x0000000;
    public static final int EMF     = 0x0000001; // 1
    public static final int WMF     = 0x0000002; // 2
    public static final int PICT    = 0x0000003; // 3
    public static final int JPEG    = 0x0000004; // 4
    public static final int PNG     = 0x0000005; // 5
    public static final int BMP     = 0x0000006; // 6
    public static final int GIF     = 0x0000007; // 7
    public static final int TIFF    = 0x0000008; // 8

    static {
        // Registration runs once in the static initializer when the class loads, and each code is
        // cast to long for addConstant. A new format needs both a constant and a matching
        // addConstant call.
        register(new PlainEnumInfo(ImageFormat.class, Integer.class) {
            {
                addConstant("Unknown", (long) UNKNOWN);
                addConstant("Emf", (long) EMF);
                addConstant("Wmf", (long) WMF);
                addConstant("Pict", (long) PICT);
                addConstant("Jpeg", (long) JPEG);
                addConstant("Png", (long) PNG);
                addConstant("Bmp", (long) BMP);
                addConstant("Gif", (long) GIF);
                addConstant("Tiff", (long) TIFF);
            }
        });
    }

}
