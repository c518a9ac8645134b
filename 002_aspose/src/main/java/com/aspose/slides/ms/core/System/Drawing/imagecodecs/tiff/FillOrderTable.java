package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff;

/**
 * Byte values with their bit order reversed, for TIFF data stored with fill order 2 (lowest bit
 * first): {@code table[b]} is {@code b} read from the other end, so 0x01 gives 0x80.
 */
public final class FillOrderTable {
    public static final byte[] table = new byte[256];

    static {
        for (int i = 0; i < 256; i++) {
            table[i] = (byte) (Integer.reverse(i) >>> 24);
        }
    }

    private FillOrderTable() {
    }
}
