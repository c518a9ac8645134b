package com.aspose.slides.internal.emfenums;

import com.aspose.slides.internal.ct.CodeTable;

/**
 * The ternary raster operations of bit-block records (SRCCOPY 0x00CC0020, BLACKNESS 0x00000042,
 * WHITENESS 0x00FF0062...): the 256 codes of CodeTable.
 */
public final class RasterOperations {
    private RasterOperations() {
    }

    /**
     * Checks that a raw 32-bit value is one of the raster operations. On success the operation is
     * stored in slot 0 of result and true is returned; otherwise result is untouched.
     */
    public static boolean tryParse(long[] result, long value) {
        long[] index = new long[1];
        if (CodeTable.tryGetIndex(index, value & 0xFFFFFFFFL)) {
            result[0] = value & 0xFFFFFFFFL;
            return true;
        }
        return false;
    }
}
