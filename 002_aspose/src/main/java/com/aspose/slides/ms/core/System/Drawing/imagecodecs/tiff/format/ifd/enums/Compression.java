/*
 * Lists the TIFF compression scheme numbers as int constants and, when the class is initialized,
 * registers each one with EnumBase under a name so that a number and its name can be paired.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The compression schemes of TIFF image data (Compression tag).
 */
public final class Compression extends EnumBase {
    /**
     * Private so the class only holds constants and is never instantiated.
     */
    private Compression() {
    }

    public static final int NONE = 1;
    public static final int CCITT = 2;
    public static final int CCITT_FAX3 = 3;
    public static final int CCITT_FAX4 = 4;
    public static final int LZW = 5;
    public static final int OJPEG = 6;
    public static final int JPEG = 7;
    /**
     * ADOBE_DEFLATE (8) and DEFLATE (32946) are separate numbers in the same table, so code that
     * tests for one of them does not match data tagged with the other.
     */
    public static final int ADOBE_DEFLATE = 8;
    public static final int NEXT = 32766;
    public static final int CCITT_RLE_W = 32771;
    public static final int PACK_BITS = 32773;
    public static final int THUNDERSCAN = 32809;
    public static final int DEFLATE = 32946;

    static {
        register(new PlainEnumInfo(Compression.class, Integer.class) {
            {
                addConstant("None", NONE);
                addConstant("Ccitt", CCITT);
                addConstant("CcittFax3", CCITT_FAX3);
                addConstant("CcittFax4", CCITT_FAX4);
                addConstant("Lzw", LZW);
                addConstant("OJpeg", OJPEG);
                addConstant("Jpeg", JPEG);
                addConstant("AdobeDeflate", ADOBE_DEFLATE);
                addConstant("Next", NEXT);
                addConstant("CcittRleW", CCITT_RLE_W);
                addConstant("PackBits", PACK_BITS);
                addConstant("Thunderscan", THUNDERSCAN);
                addConstant("Deflate", DEFLATE);
            }
        });
    }
}
