package com.aspose.slides.internal.brushes;

/**
 * The pixels of a bitmap as read for embedding: the color samples packed row by row, an
 * optional alpha plane of one byte per pixel, the color space kind (0 RGB, 1 indexed, 2 gray)
 * and the bits per color component.
 */
public class DecodedBitmap {
    private final byte[] data;
    private final byte[] alphaData;
    private final boolean hasAlpha;
    private final int colorSpaceKind;
    private final int bitsPerComponent;

    public DecodedBitmap(byte[] data, byte[] alphaData, boolean hasAlpha, int colorSpaceKind, int bitsPerComponent) {
        this.data = data;
        this.alphaData = alphaData;
        this.hasAlpha = hasAlpha;
        this.colorSpaceKind = colorSpaceKind;
        this.bitsPerComponent = bitsPerComponent;
    }

    /**
     * The color samples, without row padding.
     */
    public byte[] getData() {
        return data;
    }

    /**
     * True when some pixel is not fully opaque.
     */
    public boolean hasAlpha() {
        return hasAlpha;
    }

    public int getColorSpaceKind() {
        return colorSpaceKind;
    }

    /**
     * True when there are color samples to write.
     */
    public boolean isValid() {
        return data != null && data.length > 0;
    }
}
