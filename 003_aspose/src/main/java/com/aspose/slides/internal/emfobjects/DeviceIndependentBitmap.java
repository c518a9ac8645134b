package com.aspose.slides.internal.emfobjects;

/**
 * A device-independent bitmap carried inside a metafile record: the bitmap header (BITMAPINFO,
 * with its color table) and the pixel bits, as raw bytes, and how the color table is to be read
 * (DIB_RGB_COLORS 0, DIB_PAL_COLORS 1, DIB_PAL_INDICES 2).
 */
public class DeviceIndependentBitmap {
    private final byte[] header;
    private final byte[] bits;
    private final int usage;

    public DeviceIndependentBitmap(byte[] header, byte[] bits, int usage) {
        this.header = header;
        this.bits = bits;
        this.usage = usage;
    }

    public final byte[] getHeader() {
        return header;
    }

    public final byte[] getBits() {
        return bits;
    }

}
