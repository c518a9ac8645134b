/*
 * Expands 16-bit 5-5-5 pixels to 8-bit channels and builds an opaque ARGB value from them. It
 * looks that value up in the palette and packs the resulting indices several to a byte.
 * Out-of-range indices fall back to fallbackIndex. Partial bytes accumulate in bitBuffer, which is
 * flushed when the shift runs below zero or the row ends.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;

public class Rgb555ToIndexed extends PackedPaletteConverter2 {
    /**
     * Holds the partly filled output byte. It is cleared on every flush, and a flush always
     * happens on a row's last pixel.
     */
    private byte bitBuffer;

    public Rgb555ToIndexed(int sourceLayout, int destLayout, int destChannels, PixelFormat sourceFormat, Rectangle2 workingRegion, PixelFormat destFormat, int desiredSourceBackground, Palette palette, int lastValidIndex) {
        super(sourceLayout, destLayout, destChannels, sourceFormat, workingRegion.copy(), destFormat, desiredSourceBackground, palette, lastValidIndex);
    }

    @Override
    protected void packPixels(byte[] source, int width, int sourceStride, int sourceStart, int sourceXStart, byte[] dest, int destStart, int destXStart, int sampleBits) {
        for (int destCoordY = 0; destCoordY < sourceXStart; destCoordY++) {
            int sourceY = width + (this.sourceLineSize * destCoordY);
            int destY = (destCoordY * destXStart) + destStart;
            // The first byte of each row starts at sampleBits; later bytes restart at firstShift.
            int shift = sampleBits;
            for (int y = 0; y < sourceStart; y++) {
                // bytesPerPixel is inherited here; this class declares no such field.
                int sourceX = y * this.bytesPerPixel;
                int dw = (((int) source[sourceY + sourceX]) & 255) | ((((int) source[sourceY + sourceX + 1]) & 255) << 8);
                // 255 / 31 widens each 5-bit channel to 8 bits
                int pixel = 0xff000000 | (((int) (8.225806451612904d * ((dw & 31744) >> 10) + 0.5d)) << 16) | (((int) (8.225806451612904d * ((dw & 992) >> 5) + 0.5d)) << 8) | ((int) (8.225806451612904d * (dw & 31) + 0.5d));
                int resultIndex = this.palette.mapColor(pixel);
                if (resultIndex > this.maxIndex) {
                    resultIndex = this.fallbackIndex;
                }
                // The cast to byte drops any bits of the shifted index above bit 7 before they are
                // ORed in.
                this.bitBuffer = (byte) ((this.bitBuffer & 255) | (((int) ((byte) (resultIndex << shift))) & 255));
                shift -= this.destChannels;
                // Example with sampleBits 4 and destChannels 4: two indices fill one byte, and an
                // odd pixel count writes a half-filled byte at the row end.
                if (shift < 0 || y + 1 == sourceStart) {
                    shift = this.firstShift;
                    dest[destY++] = this.bitBuffer;
                    this.bitBuffer = (byte) 0;
                }
            }
        }
    }
}
