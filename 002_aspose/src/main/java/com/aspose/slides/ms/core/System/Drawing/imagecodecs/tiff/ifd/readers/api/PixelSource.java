package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.readers.api;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Point2;

/**
 * Turns strip bytes into packed ARGB pixels, chunk by chunk; a pixel split over two chunks is kept
 * pending until the rest arrives.
 */
public interface PixelSource {
    /**
     * The pixel position (column, row) reached in the image.
     */
    Point2 getPosition();

    /**
     * The number of bytes consumed so far.
     */
    int getOffset();

    boolean hasPendingData();

    /**
     * Decodes the pending pixels into outArgb from outOffset[0] on, moving outOffset[0].
     */
    void flush(int[] outArgb, int[] outOffset);

    void seek(int x, int y);

    void seekRow(int y);

    /**
     * Decodes byteLength bytes of data into outArgb from outOffset[0] on, moving outOffset[0].
     */
    void readColors(byte[] data, int byteLength, int[] outArgb, int[] outOffset);
}
