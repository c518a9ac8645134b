/*
 * Expands 16-bit little-endian 5-5-5 pixels into four bytes per pixel: blue, green, red, then an
 * opaque alpha. Rows are found through sourceLineSize and destXStart. Pixel y of a row starts at
 * byte offset 2 * y.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

public class Rgb555ToBgra extends PixelConverter {
    private static final int bytesPerPixel = 2;

    public Rgb555ToBgra(int sourceLayout, int destLayout, int destChannels, PixelFormat sourceFormat, Rectangle2 workingRegion, PixelFormat destFormat, int desiredSourceBackground) {
        super(sourceLayout, destLayout, destChannels, sourceFormat, workingRegion.copy(), destFormat, desiredSourceBackground);
    }

    @Override
    protected void convertPixels(byte[] source, int width, int sourceStride, int sourceStart, int sourceXStart, byte[] dest, int destStart, int destXStart) {
        for (int destCoordY = 0; destCoordY < sourceXStart; destCoordY++) {
            int sourceY = width + (this.sourceLineSize * destCoordY);
            int destY = (destCoordY * destXStart) + destStart;
            for (int y = 0; y < sourceStart; y++) {
                int sourceX = y * 2;
                // The low byte comes first. Only bits 0-14 feed the channels, so bit 15 has no
                // effect on the output.
                int dw = (((int) source[sourceY + sourceX]) & 255) | ((((int) source[sourceY + sourceX + 1]) & 255) << 8);
                // 255 / 31 widens each 5-bit channel to 8 bits
                byte red = (byte) ((int) (8.225806451612904d * ((dw & 31744) >> 10) + 0.5d));
                byte green = (byte) ((int) (8.225806451612904d * ((dw & 992) >> 5) + 0.5d));
                byte blue = (byte) ((int) (8.225806451612904d * (dw & 31) + 0.5d));
                dest[destY++] = blue;
                dest[destY++] = green;
                dest[destY++] = red;
                // Writing -1 stores 0xFF, so alpha is always full whatever bit 15 holds.
                dest[destY++] = (byte) -1;
            }
        }
    }
}
