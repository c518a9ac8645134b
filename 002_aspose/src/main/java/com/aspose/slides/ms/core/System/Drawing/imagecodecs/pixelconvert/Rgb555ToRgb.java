/*
 * Expands 16-bit little-endian 5-5-5 pixels into three bytes per pixel, in red, green, blue order.
 * Rows are located through sourceLineSize and destXStart. Within a row, sourceX advances two bytes
 * per pixel.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

public class Rgb555ToRgb extends PixelConverter {
    private static final int bytesPerPixel = 2;

    public Rgb555ToRgb(int sourceLayout, int destLayout, int destChannels, PixelFormat sourceFormat, Rectangle2 workingRegion, PixelFormat destFormat, int desiredSourceBackground) {
        super(sourceLayout, destLayout, destChannels, sourceFormat, workingRegion.copy(), destFormat, desiredSourceBackground);
    }

    @Override
    protected void convertPixels(byte[] source, int width, int sourceStride, int sourceStart, int sourceXStart, byte[] dest, int destStart, int destXStart) {
        for (int destCoordY = 0; destCoordY < sourceXStart; destCoordY++) {
            int sourceY = width + (this.sourceLineSize * destCoordY);
            int destY = (destCoordY * destXStart) + destStart;
            // sourceX is reset per row, so each row is read from its own start.
            int sourceX = 0;
            for (int y = 0; y < sourceStart; y++) {
                // The low byte comes first. Bit 15 is ignored by the masks in the channel lines.
                int dw = (((int) source[sourceY + sourceX]) & 255) | ((((int) source[sourceY + sourceX + 1]) & 255) << 8);
                // 255 / 31 widens each 5-bit channel to 8 bits
                byte red = (byte) ((int) (8.225806451612904d * ((dw & 31744) >> 10) + 0.5d));
                byte green = (byte) ((int) (8.225806451612904d * ((dw & 992) >> 5) + 0.5d));
                byte blue = (byte) ((int) (8.225806451612904d * (dw & 31) + 0.5d));
                dest[destY++] = red;
                dest[destY++] = green;
                dest[destY++] = blue;
                // Advancing by two matches the two source bytes read per pixel.
                sourceX += 2;
            }
        }
    }
}
