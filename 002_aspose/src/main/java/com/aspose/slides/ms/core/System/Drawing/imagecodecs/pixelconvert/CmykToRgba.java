/*
 * Reads three bytes per source pixel and inverts each into a fraction. It pulls the shared minimum
 * of the three out as a fourth value and writes four clamped bytes per destination pixel. Rows are
 * found through sourceLineSize on the source side and destXStart on the destination side.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.convert.MathHelper;

public class CmykToRgba extends PixelConverter {
    public CmykToRgba(int sourceLayout, int destLayout, int destChannels, PixelFormat sourceFormat, Rectangle2 workingRegion, PixelFormat destFormat, int desiredSourceBackground) {
        super(sourceLayout, destLayout, destChannels, sourceFormat, workingRegion.copy(), destFormat, desiredSourceBackground);
    }

    @Override
    protected void convertPixels(byte[] source, int width, int sourceStride, int sourceStart, int sourceXStart, byte[] dest, int destStart, int destXStart) {
        this.sourceLayout.getChannelCount();
        for (int destCoordY = 0; destCoordY < sourceXStart; destCoordY++) {
            int sourceY = width + (this.sourceLineSize * destCoordY);
            int destY = (destCoordY * destXStart) + destStart;
            int sourceOffset = sourceY;
            for (int y = 0; y < sourceStart; y++) {
                double c = 1.0d - (((double) (source[sourceOffset++] & 255)) / 255.0d);
                double m = 1.0d - (((double) (source[sourceOffset++] & 255)) / 255.0d);
                double yellow = 1.0d - (((double) (source[sourceOffset++] & 255)) / 255.0d);
                // k is the smallest of the three inverted values, capped at 1. It reaches 1 only
                // when all three source bytes are 0.
                double k = MathHelper.min(MathHelper.min(MathHelper.min(1.0d, c), m), yellow);
                // Pure black leaves no colour components
                if (MathHelper.abs(k - 1.0d) < 0.001d) {
                    yellow = 0.0d;
                    m = 0.0d;
                    c = 0.0d;
                } else {
                    // Removing k and dividing by 1 - k keeps each value in 0..1. The branch above
                    // keeps the divisor away from zero.
                    c = (c - k) / (1.0d - k);
                    m = (m - k) / (1.0d - k);
                    yellow = (yellow - k) / (1.0d - k);
                }
                // Values are clamped to 0..255 before the int cast, so 255 ends up as byte 0xFF.
                // Example: bytes 0, 0, 255 give c 1, m 1, yellow 0, k 0 and write 255, 255, 0, 0.
                // Bytes 0, 0, 0 give k 1 and write 0, 0, 0, 255.
                dest[destY++] = (byte) ((int) MathHelper.max(0.0d, MathHelper.min(255.0d, 255.0d * c)));
                dest[destY++] = (byte) ((int) MathHelper.max(0.0d, MathHelper.min(255.0d, 255.0d * m)));
                dest[destY++] = (byte) ((int) MathHelper.max(0.0d, MathHelper.min(255.0d, 255.0d * yellow)));
                dest[destY++] = (byte) ((int) MathHelper.max(0.0d, MathHelper.min(255.0d, 255.0d * k)));
            }
        }
    }
}
