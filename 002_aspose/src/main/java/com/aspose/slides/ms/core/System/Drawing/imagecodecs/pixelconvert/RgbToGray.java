/*
 * Reduces three-byte pixels to one gray byte each with fixed luminance weights, row by row. Rows
 * start at width + sourceLineSize * r in the source and at destStart + r * destXStart in the
 * destination.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

public class RgbToGray extends PixelConverter {
    public RgbToGray(int sourceLayout, int destLayout, int destChannels, PixelFormat sourceFormat, Rectangle2 workingRegion, PixelFormat destFormat, int desiredSourceBackground) {
        super(sourceLayout, destLayout, destChannels, sourceFormat, workingRegion.copy(), destFormat, desiredSourceBackground);
    }

    @Override
    protected void convertPixels(byte[] source, int width, int sourceStride, int sourceStart, int sourceXStart, byte[] dest, int destStart, int destXStart) {
        for (int destCoordY = 0; destCoordY < sourceXStart; destCoordY++) {
            int sourceY = width + (this.sourceLineSize * destCoordY);
            int destY = (destCoordY * destXStart) + destStart;
            int sourceOffset = sourceY;
            for (int y = 0; y < sourceStart; y++) {
                byte first = source[sourceOffset++];
                byte second = source[sourceOffset++];
                byte third = source[sourceOffset++];
                // The third byte gets the 0.2126 weight and the first byte gets 0.0722. The sum is
                // truncated, not rounded. Example: bytes 0, 255, 0 give 0.7152 * 255 = 182.4,
                // stored as 182.
                dest[destY++] = (byte) ((int) ((0.2126d * (third & 255)) + (0.7152d * (second & 255)) + (0.0722d * (first & 255))));
            }
        }
    }
}
