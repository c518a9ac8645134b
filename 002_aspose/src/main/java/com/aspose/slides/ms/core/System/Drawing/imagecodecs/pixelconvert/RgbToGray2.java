package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

/** Converts 24-bit pixels (red in the third byte) to 8-bit gray values. */
public class RgbToGray2 extends PixelConverter {

    /** Five-bit mask; not used by this converter. */
    private static final int MASK_5BIT = 0x1f;

    /** Bytes per source pixel. */
    private static final int BYTES_PER_PIXEL = 3; // 3 bytes (24 bits)

    /**
     * Initializes a new instance of the RgbToGray2 class.
     * @param srcOffset the offset.
     * @param srcFirstPixel the first pixel.
     * @param srcLineSize the line size.
     * @param srcPixelFormat the pixel format.
     * @param srcRect the source rectangle.
     * @param destPixelFormat the pixel format of the destination image.
     * @param numBytesPerPixel the number of bytes per pixel.
     */
    public RgbToGray2(int srcOffset, int srcFirstPixel, int srcLineSize,
        PixelFormat srcPixelFormat, Rectangle2 srcRect, PixelFormat destPixelFormat, int numBytesPerPixel) {
        super(srcOffset, srcFirstPixel, srcLineSize, srcPixelFormat, srcRect.getBounds(), destPixelFormat,
            numBytesPerPixel);
    }

    /**
     * Converts the specified number of lines and stores them in the destination buffer.
     * @param srcPixels the source pixel data.
     * @param srcOffset the offset of the first source line.
     * @param top not used by this converter.
     * @param width the number of pixels per line.
     * @param lineCount the number of lines to convert. 
     * @param pixelBuffer the destination buffer where converted pixels will be written.
     * @param destOffset the offset of the first destination line.
     * @param destLineSize the size of a destination line. 
     */
    @Override
    protected void convertPixels(byte[] srcPixels, int srcOffset, int top, int width, int lineCount,
        byte[] pixelBuffer, int destOffset, int destLineSize) {
        byte dataB, dataG, dataR;
        // srcPos marks the start of the current source line and moves by sourceLineSize after each
        // line, so row padding is skipped.
        int srcPos = srcOffset;
        int destPos = 0;

        for (int line = 0; line < lineCount; line++) {
            // Output is one byte per pixel, and line n starts at destOffset + n * destLineSize.
            destPos = line * destLineSize + destOffset;

            for (int x = 0; x < width; ++x) {
                // Each source pixel is 3 bytes, with blue first and red third.
                dataB = srcPixels[srcPos + x * BYTES_PER_PIXEL + 0];
                dataG = srcPixels[srcPos + x * BYTES_PER_PIXEL + 1];
                // The weights sum to 1, which keeps the result within 0..255. The cast drops the
                // fraction, so pure green 255 gives 182 (from 182.376).
                dataR = srcPixels[srcPos + x * BYTES_PER_PIXEL + 2];

                // 21% from red  0.2126
                // 72% from green 0.7152
                //  7% from blue  0.0722
                pixelBuffer[destPos++] = (byte)(0.2126 * (dataR & 0xFF) + 0.7152 * (dataG & 0xFF) + 0.0722 * (dataB & 0xFF));
            }

            srcPos += sourceLineSize;
        }
    }
}
