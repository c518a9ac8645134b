/*
 * Reorders four-byte pixels from blue-green-red-alpha byte order to red-green-blue-alpha byte
 * order, one row at a time. convertPixels overrides the PixelConverter hook and receives the
 * buffers, the starting offsets and the size of the block to convert.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

/**
 * Converts BGRA32 pixel data to RGBA32 format.
 */
public class Bgra32ToRgba32 extends PixelConverter {
    private static final int BYTES_PER_PIXEL = 4;

    /**
     * Initializes a new instance of the converter.
     */
    public Bgra32ToRgba32(
            int width,
            int height,
            int stride,
            PixelFormat pixelFormat,
            Rectangle2 sourceRect,
            PixelFormat destPixelFormat,
            int destStride) {
        super(width, height, stride, pixelFormat, sourceRect.copy(), destPixelFormat, destStride);
    }

    @Override
    protected void convertPixels(byte[] sourceBuffer, int startSourceOffset, int sourceStride, int currentWidth, int currentHeight,
                          byte[] destBuffer, int startDestOffset, int destStride) {
        for (int row = 0; row < currentHeight; row++) {
            // Source rows advance by the inherited sourceLineSize field rather than the
            // sourceStride argument, while destination rows advance by destStride. Each row
            // restarts from its computed row start, so padding after a row's last pixel is never
            // read or written.
            int sourceOffset = startSourceOffset + sourceLineSize * row;
            int destOffset = startDestOffset + row * destStride;

            int srcIndex = sourceOffset;
            for (int col = 0; col < currentWidth; col++) {
                byte blue = sourceBuffer[srcIndex++];
                byte green = sourceBuffer[srcIndex++];
                byte red = sourceBuffer[srcIndex++];
                byte alpha = sourceBuffer[srcIndex++];

                // Only the first and third bytes trade places; green and alpha stay where they
                // were, so a source pixel 10 20 30 40 becomes 30 20 10 40.
                destBuffer[destOffset++] = red;
                destBuffer[destOffset++] = green;
                destBuffer[destOffset++] = blue;
                destBuffer[destOffset++] = alpha;
            }
        }
    }
}
