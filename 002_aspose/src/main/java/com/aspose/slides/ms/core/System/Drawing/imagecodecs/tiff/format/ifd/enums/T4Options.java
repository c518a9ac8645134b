/*
 * Names the T4Options values as long constants and registers them with EnumBase, with Long as the
 * value type, when the class is initialized.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The CCITT Group 3 coding options of a TIFF image (T4Options tag).
 */
public final class T4Options extends EnumBase {
    private T4Options() {
    }

    public static final long DEFAULT = 0L;
    /**
     * Each nonzero value is one bit, so a tag may hold several: TWO_DIMENSIONAL_CODING | FILL_BITS
     * is 5, and DEFAULT (0) sets none.
     */
    public static final long TWO_DIMENSIONAL_CODING = 1L;
    public static final long UNCOMPRESSED_MODE = 2L;
    public static final long FILL_BITS = 4L;

    static {
        register(new PlainEnumInfo(T4Options.class, Long.class) {
            {
                addConstant("Default", DEFAULT);
                addConstant("TwoDimensionalCoding", TWO_DIMENSIONAL_CODING);
                addConstant("UncompressedMode", UNCOMPRESSED_MODE);
                addConstant("FillBits", FILL_BITS);
            }
        });
    }
}
