/*
 * Names the TIFF color space numbers as int constants and registers each with EnumBase under a
 * name when the class is initialized.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The color space of TIFF image data (PhotometricInterpretation tag).
 */
public final class PhotometricInterpretation extends EnumBase {
    private PhotometricInterpretation() {
    }

    /**
     * The two gray values differ only in which end is black: with 8-bit samples 0 is white under
     * MIN_IS_WHITE and black under MIN_IS_BLACK, so 200 in one reads as 55 in the other.
     */
    public static final int MIN_IS_WHITE = 0;
    public static final int MIN_IS_BLACK = 1;
    public static final int RGB = 2;
    public static final int PALETTE = 3;
    public static final int MASK = 4;
    public static final int SEPARATED = 5;
    public static final int YCB_CR = 6;
    /**
     * No constant has the value 7, so the numbers jump from YCB_CR (6) to CIE_LAB (8).
     */
    public static final int CIE_LAB = 8;
    public static final int ICC_LAB = 9;
    public static final int ITU_LAB = 10;
    public static final int LOG_L = 32844;
    public static final int LOG_LUV = 32845;

    static {
        register(new PlainEnumInfo(PhotometricInterpretation.class, Integer.class) {
            {
                addConstant("MinIsWhite", MIN_IS_WHITE);
                addConstant("MinIsBlack", MIN_IS_BLACK);
                addConstant("Rgb", RGB);
                addConstant("Palette", PALETTE);
                addConstant("Mask", MASK);
                addConstant("Separated", SEPARATED);
                addConstant("YCbCr", YCB_CR);
                addConstant("CieLab", CIE_LAB);
                addConstant("IccLab", ICC_LAB);
                addConstant("ItuLab", ITU_LAB);
                addConstant("LogL", LOG_L);
                addConstant("LogLuv", LOG_LUV);
            }
        });
    }
}
