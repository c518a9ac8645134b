package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

/**
 * Converts RGB pixel data to CMYK color space.
 */
public class RgbToCmyk extends PixelConverter {

    /**
     * Instantiates a new RgbToCmyk converter.
     *
     * @param srcOffset the offset in source pixel array.
     * @param srcFirstPixel the first source pixel index.
     * @param sourceLineSize the size of each source row in bytes.
     * @param srcFormat the source pixel format.
     * @param srcRect the source rectangle.
     * @param destFormat the destination pixel format.
     * @param destChannels the number of channels in destination data.
     */
    public RgbToCmyk(int srcOffset, int srcFirstPixel, int sourceLineSize,
                     PixelFormat srcFormat, Rectangle2 srcRect, PixelFormat destFormat, int destChannels) {
        super(srcOffset, srcFirstPixel, sourceLineSize, srcFormat, srcRect.getBounds(), destFormat, destChannels);
    }

    /**
     * Converts a block of RGB source pixels to CMYK format in the destination buffer.
     *
     * @param srcPixels      the source pixel data.
     * @param srcOffset      the offset of the first source line.
     * @param top            not used by this converter.
     * @param width          the number of pixels per line.
     * @param lineCount      the number of lines to convert.
     * @param pixelBuffer    the destination byte array to write CMYK pixels.
     * @param destOffset     the offset of the first destination line.
     * @param destLineSize   the number of bytes per line in the destination buffer.
     */
    @Override
    protected void convertPixels(byte[] srcPixels, int srcOffset, int top, int width, int lineCount,
                                 byte[] pixelBuffer, int destOffset, int destLineSize) {
        for (int line = 0; line < lineCount; line++) {
            int srcPos = srcOffset + sourceLineSize * line;
            // Source pixels are 3 bytes in R, G, B order. Each destination pixel takes 4 bytes,
            // and line n starts at destOffset + n * destLineSize.
            int pixelIndex = line * destLineSize + destOffset;

            for (int x = 0; x < width; ++x) {
                int dataR = srcPixels[srcPos++] & 0xFF;
                int dataG = srcPixels[srcPos++] & 0xFF;
                int dataB = srcPixels[srcPos++] & 0xFF;
                double k, c, m, y;
                // Convert RGB to CMYK
                c = 1.0 - dataR / 255.0; // cyan
                m = 1.0 - dataG / 255.0; // magenta
                y = 1.0 - dataB / 255.0; // yellow
                // k is the smallest inverted channel. The 1.0 bound never wins, because each value
                // is at most 1.
                k = MathHelper.min(MathHelper.min(MathHelper.min(1.0, y), m), c);
                // Only R = G = B = 0 reaches k = 1. The next darkest input leaves 1 - k = 1/255,
                // well above 0.001, so this branch only keeps the division below from hitting
                // zero.
                if (MathHelper.abs(k - 1.0) < 0.001) // pure black
                {
                    c = 0.0;
                    m = 0.0;
                    y = 0.0;
                } else {
                    // Example: red (255, 0, 0) gives c = 0, m = 1, y = 1, k = 0, written as Y =
                    // 255, M = 255, C = 0, K = 0. Black gives K = 255 and zeros elsewhere.
                    c = (c - k) / (1.0 - k); // c = 0 ... 1
                    m = (m - k) / (1.0 - k); // m = 0 ... 1
                    y = (y - k) / (1.0 - k); // y = 0 ... 1
                }

                // Convert to byte range
                int cInt = (int)MathHelper.max(0.0, MathHelper.min(255.0, 255.0 * c));
                // The clamp keeps floating-point drift inside 0..255 before the cast, which
                // truncates rather than rounds.
                int yInt = (int)MathHelper.max(0.0, MathHelper.min(255.0, 255.0 * y));
                int kInt = (int)MathHelper.max(0.0, MathHelper.min(255.0, 255.0 * k));
                int mInt = (int)MathHelper.max(0.0, MathHelper.min(255.0, 255.0 * m));

                // Written in Y, M, C, K order
                pixelBuffer[pixelIndex++] = (byte)yInt;
                pixelBuffer[pixelIndex++] = (byte)mInt;
                pixelBuffer[pixelIndex++] = (byte)cInt;
                pixelBuffer[pixelIndex++] = (byte)kInt;
            }
        }
    }
}
