/*
 * Copies three-byte pixels row by row, reversing the order of the bytes in each pixel. Rows start
 * at width + sourceLineSize * r in the source and at destStart + r * destXStart in the
 * destination.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

public class RgbToBgr extends PixelConverter {
    private static final int bytesPerPixel = 3;

    public RgbToBgr(int sourceLayout, int destLayout, int destChannels, PixelFormat sourceFormat, Rectangle2 workingRegion, PixelFormat destFormat, int desiredSourceBackground) {
        super(sourceLayout, destLayout, destChannels, sourceFormat, workingRegion.copy(), destFormat, desiredSourceBackground);
    }

    @Override
    protected void convertPixels(byte[] source, int width, int sourceStride, int sourceStart, int sourceXStart, byte[] dest, int destStart, int destXStart) {
        for (int destCoordY = 0; destCoordY < sourceXStart; destCoordY++) {
            int sourceY = width + (this.sourceLineSize * destCoordY);
            int destY = (destCoordY * destXStart) + destStart;
            int sourceOffset = sourceY;
            // sourceStart is the number of pixels per row. When it is 0, no bytes are written.
            for (int y = 0; y < sourceStart; y++) {
                byte red = source[sourceOffset++];
                byte green = source[sourceOffset++];
                byte blue = source[sourceOffset++];
                // Example: source 10, 20, 30 is written as 30, 20, 10.
                dest[destY++] = blue;
                dest[destY++] = green;
                dest[destY++] = red;
            }
        }
    }
}
