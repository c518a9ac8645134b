/*
 * Packs three-byte pixels into 16-bit little-endian 5-5-5 values, two bytes per pixel, row by row.
 * Rows start at width + sourceLineSize * r in the source and at destStart + r * destXStart in the
 * destination.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

public class RgbToRgb555 extends PixelConverter {
    private static final int channelMax = 31;
    private static final int bytesPerPixel = 3;

    public RgbToRgb555(int sourceLayout, int destLayout, int destChannels, PixelFormat sourceFormat, Rectangle2 workingRegion, PixelFormat destFormat, int desiredSourceBackground) {
        super(sourceLayout, destLayout, destChannels, sourceFormat, workingRegion.copy(), destFormat, desiredSourceBackground);
    }

    @Override
    protected void convertPixels(byte[] source, int width, int sourceStride, int sourceStart, int sourceXStart, byte[] dest, int destStart, int destXStart) {
        for (int destCoordY = 0; destCoordY < sourceXStart; destCoordY++) {
            int sourceY = width + (this.sourceLineSize * destCoordY);
            int destY = (destCoordY * destXStart) + destStart;
            for (int y = 0; y < sourceStart; y++) {
                // Pixel y of a row starts three bytes per pixel past the row start.
                int sourceX = (y * 3) + sourceY;
                byte blue = source[sourceX];
                byte green = source[sourceX + 1];
                // The first byte goes to bits 0-4 and the third to bits 10-14.
                byte red = source[sourceX + 2];
                // Dividing by 255 / 31 narrows each 8-bit channel to 5 bits
                int packed = (((int) ((((double) (blue & 255)) / 8.225806451612904d) + 0.5d)) & 31) | (((((int) ((((double) (green & 255)) / 8.225806451612904d) + 0.5d)) & 31) << 5) | ((((int) ((((double) (red & 255)) / 8.225806451612904d) + 0.5d)) & 31) << 10));
                // The low byte is written first. Bit 15 of packed is never set, so the high byte
                // is at most 0x7F.
                dest[destY++] = (byte) (packed & 255);
                dest[destY++] = (byte) ((packed & 65280) >> 8);
            }
        }
    }
}
