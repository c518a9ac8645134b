package com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.formats.png.data;

/**
 * Turns the unfiltered scanlines of a PNG image with samples other than 8 bits into one byte per
 * sample: low depths are expanded (scaled to 0..255, or kept as raw values such as palette
 * indices), 16-bit samples are reduced.
 */
abstract class Unpacker {
    protected final int width;
    protected final int height;
    protected final boolean raw;

    protected Unpacker(int width, int height, boolean raw) {
        this.width = width;
        this.height = height;
        this.raw = raw;
    }

    /**
     * The samples of all scanlines, one byte each.
     */
    public abstract byte[] unpack(byte[] input);
}
