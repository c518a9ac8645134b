package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.Buffer;

/**
 * The runtime's raw block copy under the name the TIFF byte-order writer and the glyph table use:
 * offsets and length count bytes, and arrays of other primitive types are laid out little-endian,
 * as {@link Buffer#blockCopy} does.
 */
public class ArrayCopy {

    protected ArrayCopy() {
    }

    public static void copy(ArrayBase src, int srcOffset, ArrayBase dst, int dstOffset, int count) {
        Buffer.blockCopy(src, srcOffset, dst, dstOffset, count);
    }
}
