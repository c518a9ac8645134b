/*
 * Turns four-byte CMYK pixels into one-byte gray pixels. Each stored byte is scaled to 0..1, the
 * values are combined into red, green and blue, and those three are mixed into one weighted
 * brightness byte. Source rows are walked with the inherited sourceLineSize and destination rows
 * with destStride.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

/**
 * Converts CMYK pixel data to grayscale format.
 */
public class CmykToGray extends PixelConverter {

    public CmykToGray(
            int targetWidth,
            int targetHeight,
            int scanLineSize,
            PixelFormat pixelFormat,
            Rectangle2 sourceRectangle,
            PixelFormat destPixelFormat,
            int destPixelLayout) {
        super(targetWidth, targetHeight, scanLineSize, pixelFormat,
                sourceRectangle.copy(), destPixelFormat, destPixelLayout);
    }

    @Override
    protected void convertPixels(
            byte[] sourceBuffer, int startSourceOffset, int sourceStride,
            int currentWidth, int currentHeight, byte[] destBuffer, int startDestOffset, int destStride) {

        for (int row = 0; row < currentHeight; row++) {
            int sourceOffset = startSourceOffset + sourceLineSize * row;
            int destOffset = startDestOffset + row * destStride;

            int srcIndex = sourceOffset;
            for (int col = 0; col < currentWidth; col++) {
                // CMYK values normalized to range 0-1

                double cyan = (sourceBuffer[srcIndex++] & 0xFF) / 255.0;
                double magenta = (sourceBuffer[srcIndex++] & 0xFF) / 255.0;
                double yellow = (sourceBuffer[srcIndex++] & 0xFF) / 255.0;
                double key = (sourceBuffer[srcIndex++] & 0xFF) / 255.0;

                // Invert the normalized values
                cyan = 1 - cyan;
                magenta = 1 - magenta;
                yellow = 1 - yellow;
                key = 1 - key;

                // Each value was just inverted, so 1 - cyan and 1 - key give back the stored
                // fractions. Red is therefore 255 times the stored cyan fraction times the stored
                // key fraction: stored bytes 255 and 255 give 255, and a 0 in either gives 0. The
                // min and max calls hold the result within 0 to 255.
                double imgR = MathHelper.max(0.0, MathHelper.min(255.0, 255 * (1 - cyan) * (1 - key)));
                double imgG = MathHelper.max(0.0, MathHelper.min(255.0, 255 * (1 - magenta) * (1 - key)));
                double imgB = MathHelper.max(0.0, MathHelper.min(255.0, 255 * (1 - yellow) * (1 - key)));

                // The weights 0.2126, 0.7152 and 0.0722 sum to 1, so three equal channels give
                // that same value back. The double is truncated toward zero and then narrowed, so
                // 255 is stored as the byte -1, which reads as 255 when taken unsigned.
                destBuffer[destOffset++] = (byte) (0.2126 * imgR + 0.7152 * imgG + 0.0722 * imgB);
            }
        }
    }
}
