/*
 * Turns four-byte CMYK-ordered source pixels into two-byte gray-plus-alpha pixels. The outer loop
 * writes one output row per pass. For each pixel, the first three bytes are each scaled by the
 * fourth to give red, green and blue. These are weighted into one luminance byte, which is
 * followed by an opaque alpha byte.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.convert.MathHelper;

public class CmykToGrayAlpha extends PixelConverter {
    public CmykToGrayAlpha(int sourceLayout, int destLayout, int destChannels, PixelFormat sourceFormat, Rectangle2 workingRegion, PixelFormat destFormat, int desiredSourceBackground) {
        super(sourceLayout, destLayout, destChannels, sourceFormat, workingRegion.copy(), destFormat, desiredSourceBackground);
    }

    @Override
    protected void convertPixels(byte[] source, int width, int sourceStride, int sourceStart, int sourceXStart, byte[] dest, int destStart, int destXStart) {
        // sourceXStart counts rows. Row r is read from width + sourceLineSize * r and written from
        // destStart + r * destXStart, so the two buffers can have different row lengths.
        for (int destCoordY = 0; destCoordY < sourceXStart; destCoordY++) {
            int sourceY = width + (this.sourceLineSize * destCoordY);
            int destY = (destCoordY * destXStart) + destStart;
            int sourceOffset = sourceY;
            for (int y = 0; y < sourceStart; y++) {
                // Each byte is inverted here and inverted back in the r, g and b lines. So r works
                // out to the first byte times the fourth byte over 255.
                double c = 1.0d - (((double) (source[sourceOffset++] & 255)) / 255.0d);
                double m = 1.0d - (((double) (source[sourceOffset++] & 255)) / 255.0d);
                double yellow = 1.0d - (((double) (source[sourceOffset++] & 255)) / 255.0d);
                double k = 1.0d - (((double) (source[sourceOffset++] & 255)) / 255.0d);
                double r = MathHelper.max(0.0d, MathHelper.min(255.0d, (255.0d * (1.0d - c)) * (1.0d - k)));
                double g = MathHelper.max(0.0d, MathHelper.min(255.0d, (255.0d * (1.0d - m)) * (1.0d - k)));
                double b = MathHelper.max(0.0d, MathHelper.min(255.0d, (255.0d * (1.0d - yellow)) * (1.0d - k)));
                // The weights are applied to r, g and b and the sum is truncated, not rounded.
                // Example: bytes 255, 0, 0, 255 give r 255, g 0, b 0, and gray 0.2126 * 255 =
                // 54.2, stored as 54.
                dest[destY++] = (byte) ((int) ((0.2126d * r) + (0.7152d * g) + (0.0722d * b)));
                // Writing -1 stores 0xFF, so every pixel is fully opaque.
                dest[destY++] = (byte) -1;
            }
        }
    }
}
