/*
 * Package-private integer codes for BMP format kinds, image kinds and compression methods, plus a
 * table of the standard Windows bitmap compression names.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.bmp;

class BmpConstants {
    /**
     * Format kinds are numbered 0 through 4 with no gaps.
     */
    static final int formatKind0 = 0;
    static final int formatKind1 = 1;
    static final int formatKind2 = 2;
    static final int formatKind3 = 3;
    static final int formatKind4 = 4;
    /**
     * Image kinds run 0 through 18 consecutively, each constant equal to its suffix.
     */
    static final int imageKind0 = 0;
    static final int imageKind1 = 1;
    static final int imageKind2 = 2;
    static final int imageKind3 = 3;
    static final int imageKind4 = 4;
    static final int imageKind5 = 5;
    static final int imageKind6 = 6;
    static final int imageKind7 = 7;
    static final int imageKind8 = 8;
    static final int imageKind9 = 9;
    static final int imageKind10 = 10;
    static final int imageKind11 = 11;
    static final int imageKind12 = 12;
    static final int imageKind13 = 13;
    static final int imageKind14 = 14;
    static final int imageKind15 = 15;
    static final int imageKind16 = 16;
    static final int imageKind17 = 17;
    static final int imageKind18 = 18;
    // Indices into compressionNames
    static final int compressionRgb = 0;
    /**
     * These indices also equal the Windows biCompression values for the same methods.
     */
    static final int compressionRle8 = 1;
    static final int compressionRle4 = 2;
    static final int compressionBitfields = 3;
    static final int compressionJpeg = 4;
    static final int compressionPng = 5;
    /**
     * Each name's array position matches its constant, so compressionNames[compressionBitfields]
     * yields "BI_BITFIELDS"; reordering entries breaks that pairing.
     */
    static final String[] compressionNames = new String[] {"BI_RGB", "BI_RLE8", "BI_RLE4", "BI_BITFIELDS", "BI_JPEG", "BI_PNG"};
    
    /**
     * The class holds only static members, so an instance carries no state.
     */
    BmpConstants() {
    }
}
