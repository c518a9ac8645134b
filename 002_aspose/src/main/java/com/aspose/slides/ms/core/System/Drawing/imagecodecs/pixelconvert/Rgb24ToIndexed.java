/*
 * Maps three-byte pixels to palette indices and packs several indices into each destination byte.
 * Each colour goes through the palette's mapColor. Indices above maxIndex are replaced with
 * fallbackIndex. The bits collect in the bitBuffer field until a byte is full or the row ends.
 * palette, maxIndex, fallbackIndex, firstShift and destChannels come from the
 * PackedPaletteConverter2 base.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;

public class Rgb24ToIndexed extends PackedPaletteConverter2 {
    /**
     * Holds the partly filled output byte. It is zeroed after each flush, and the last pixel of a
     * row always flushes, so it is empty at every row boundary.
     */
    private byte bitBuffer;

    public Rgb24ToIndexed(int sourceLayout, int destLayout, int destChannels, PixelFormat sourceFormat, Rectangle2 workingRegion, PixelFormat destFormat, int desiredSourceBackground, Palette palette, int lastValidIndex) {
        super(sourceLayout, destLayout, destChannels, sourceFormat, workingRegion.copy(), destFormat, desiredSourceBackground, palette, lastValidIndex);
    }

    @Override
    protected void packPixels(byte[] source, int width, int sourceStride, int sourceStart, int sourceXStart, byte[] dest, int destStart, int destXStart, int sampleBits) {
        for (int destCoordY = 0; destCoordY < sourceXStart; destCoordY++) {
            int sourceY = width + (this.sourceLineSize * destCoordY);
            int destY = (destCoordY * destXStart) + destStart;
            // The first byte of each row starts at sampleBits; each later byte in the row starts
            // at firstShift.
            int shift = sampleBits;
            int sourceOffset = sourceY;
            for (int y = 0; y < sourceStart; y++) {
                // Builds an opaque ARGB value with the first source byte in bits 0-7 and the
                // third in bits 16-23.
                int pixel = 0xff000000 | (source[sourceOffset++] & 255) | ((source[sourceOffset++] & 255) << 8) | ((source[sourceOffset++] & 255) << 16);
                int resultIndex = this.palette.mapColor(pixel);
                if (resultIndex > this.maxIndex) {
                    resultIndex = this.fallbackIndex;
                }
                // The cast to byte keeps only the low eight bits of the shifted index before it is
                // ORed into the buffer.
                this.bitBuffer = (byte) ((this.bitBuffer & 255) | (((int) ((byte) (resultIndex << shift))) & 255));
                shift -= this.destChannels;
                // Example with sampleBits 4 and destChannels 4: the first index lands at shift 4
                // and the second at shift 0. Shift then becomes -4 and the byte is written. An odd
                // pixel count writes a half-filled byte at the row end.
                if (shift < 0 || y + 1 == sourceStart) {
                    shift = this.firstShift;
                    dest[destY++] = this.bitBuffer;
                    this.bitBuffer = (byte) 0;
                }
            }
        }
    }
}
