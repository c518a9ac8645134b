package com.aspose.slides.internal.metadata;

/**
 * The header chunk (IHDR) of a PNG image, as far as it is read: bits per sample.
 */
public class PngHeader {
    private final int bitDepth;

    public PngHeader(int bitDepth) {
        this.bitDepth = bitDepth;
    }

    public int getBitDepth() {
        return bitDepth;
    }
}
