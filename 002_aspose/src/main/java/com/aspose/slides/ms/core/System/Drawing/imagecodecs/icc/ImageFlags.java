/*
 * Bit-flag constants for image attributes; each is a distinct power of two, so several can be
 * combined in one long with bitwise OR.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Flags;

@Flags
final class ImageFlags extends EnumBase {
    /**
     * These fields and the names registered in the static block must stay in step; a new flag
     * needs the next free bit and an entry in both places.
     */
    public static final long Transparency = 1;
    public static final long Matte = 2;
    public static final long MediaNegative = 4;
    public static final long MediaBlackAndWhite = 8;

    static {
        // Registers each flag name with its value in EnumBase as a flags enum backed by long.
        EnumBase.register(new EnumBase.FlagsEnumInfo(ImageFlags.class, Long.class) {
            {
                addConstant("Transparency", 0x1L);
                addConstant("Matte", 0x2L);
                addConstant("MediaNegative", 0x4L);
                addConstant("MediaBlackAndWhite", 0x8L);
            }
        });
    }

    /**
     * Private so the class serves only as a holder of constants.
     */
    private ImageFlags() {

    }
}
