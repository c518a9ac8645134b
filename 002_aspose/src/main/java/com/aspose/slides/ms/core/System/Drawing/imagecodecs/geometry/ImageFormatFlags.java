/*
 * Defines image formats as distinct single bits in a long, so formats combine with bitwise OR and
 * are tested with AND. Each value is registered with its display name in the EnumBase registry as
 * a flags enum.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Flags;

@Flags
public final class ImageFormatFlags extends EnumBase {
    /**
     * Zero has no bits set, so it stands for no format and combining it with other flags changes
     * nothing.
     */
    public static final long UNDEFINED = 0;
    public static final long CUSTOM = 0b1;
    /**
     * Each constant doubles the previous one; for example BMP | PNG is 0b10010, which is 18.
     */
    public static final long BMP = 0b10;
    public static final long GIF = 0b100;
    public static final long JPEG = 0b1000;
    public static final long PNG = 0b10000;
    public static final long TIFF = 0b100000;
    public static final long PSD = 0b1000000;
    public static final long DXF = 0b10000000;
    public static final long DWG = 0b100000000;

    private ImageFormatFlags() {
    }

    static {
        EnumBase.register(new EnumBase.FlagsEnumInfo(ImageFormatFlags.class, Long.class) {{
            addConstant("Undefined", UNDEFINED);
            addConstant("Custom", CUSTOM);
            addConstant("Bmp", BMP);
            addConstant("Gif", GIF);
            addConstant("Jpeg", JPEG);
            addConstant("Png", PNG);
            addConstant("Tiff", TIFF);
            addConstant("Psd", PSD);
            addConstant("Dxf", DXF);
            addConstant("Dwg", DWG);
        }});
    }
}
