package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.tiff;

/**
 * The size in bytes of one value of each TIFF field type, indexed by the type number (1 BYTE,
 * 2 ASCII, 3 SHORT, 4 LONG, 5 RATIONAL, 6 SBYTE, 7 UNDEFINED, 8 SSHORT, 9 SLONG, 10 SRATIONAL,
 * 11 FLOAT, 12 DOUBLE); index 0 is unused.
 */
public final class BitState {
    private static final int[] SIZES = {0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8};

    private BitState() {
    }

    /**
     * The size table itself; callers only read it.
     */
    public static int[] getSizes() {
        return SIZES;
    }
}
