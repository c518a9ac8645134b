/*
 * Copies three-byte pixels row by row into four-byte pixels. It reverses the first three bytes and
 * appends an opaque alpha byte. Rows are located through sourceLineSize and destXStart.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

public class RgbToBgra extends PixelConverter {
    private static final int bytesPerPixel = 3;

    public RgbToBgra(int sourceLayout, int destLayout, int destChannels, PixelFormat sourceFormat, Rectangle2 workingRegion, PixelFormat destFormat, int desiredSourceBackground) {
        super(sourceLayout, destLayout, destChannels, sourceFormat, workingRegion.copy(), destFormat, desiredSourceBackground);
    }

    @Override
    protected void convertPixels(byte[] source, int width, int sourceStride, int sourceStart, int sourceXStart, byte[] dest, int destStart, int destXStart) {
        for (int destCoordY = 0; destCoordY < sourceXStart; destCoordY++) {
            int sourceY = width + (this.sourceLineSize * destCoordY);
            int destY = (destCoordY * destXStart) + destStart;
            int sourceOffset = sourceY;
            // sourceStart is the number of pixels per row; each pixel reads three bytes and writes
            // four.
            for (int y = 0; y < sourceStart; y++) {
                byte red = source[sourceOffset++];
                byte green = source[sourceOffset++];
                byte blue = source[sourceOffset++];
                dest[destY++] = blue;
                dest[destY++] = green;
                dest[destY++] = red;
                // Writing -1 stores 0xFF. Example: source 10, 20, 30 becomes 30, 20, 10, 255.
                dest[destY++] = (byte) -1;
            }
        }
    }
}
