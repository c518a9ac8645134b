package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

/**
 * Converts RGB pixel data to 16-bit RGB555 format.
 */
public class RgbToRgb5552 extends PixelConverter {

    /** Bit mask for extracting 5 bits per channel. */
    private static final int MASK_5BIT = 0x1F;

    /** Bytes per source pixel. */
    private static final int BYTES_PER_PIXEL = 3; // 3 bytes (24 bits)

    /**
     * Instantiates a new RgbToRgb5552 converter.
     *
     * @param srcOffset the offset in source pixel array.
     * @param srcFirstPixel the first source pixel index.
     * @param sourceLineSize the size of each source row in bytes.
     * @param srcFormat the source pixel format.
     * @param srcRect the source rectangle.
     * @param destFormat the destination pixel format.
     * @param destChannels the number of channels in destination data.
     */
    public RgbToRgb5552(int srcOffset, int srcFirstPixel, int sourceLineSize,
                        PixelFormat srcFormat, Rectangle2 srcRect, PixelFormat destFormat, int destChannels) {
        super(srcOffset, srcFirstPixel, sourceLineSize, srcFormat, srcRect.getBounds(), destFormat, destChannels);
    }

    /**
     * Converts a block of RGB source pixels to RGB555 format in the destination buffer.
     *
     * @param srcPixels      the source pixel data.
     * @param srcOffset      the offset of the first source line.
     * @param top            not used by this converter.
     * @param width          the number of pixels per line.
     * @param lineCount      the number of lines to convert.
     * @param pixelBuffer    the destination byte array to write RGB5552 pixels.
     * @param destOffset     the offset of the first destination line.
     * @param destLineSize   the number of bytes per line in the destination buffer.
     */
    @Override
    protected void convertPixels(byte[] srcPixels, int srcOffset, int top, int width, int lineCount,
                                 byte[] pixelBuffer, int destOffset, int destLineSize) {
        int destPos = 0;
        // This is 255 / 31, so dividing maps 0..255 onto 0..31 and the + 0.5 rounds to nearest.
        // For example, 128 gives 15.56, stored as 16, and 255 gives 31.
        final double k = 8.225806451612904; // about 255 / 31

        for (int line = 0; line < lineCount; line++) {
            int rowStart = srcOffset + sourceLineSize * line;
            destPos = line * destLineSize;
            // Each source pixel is 3 bytes in B, G, R order, and each output pixel is 2 bytes.
            int pixelIndex = destPos + destOffset;

            for (int x = 0; x < width; ++x) {
                // These are array indices, not channel values.
                int dataB = rowStart + x * BYTES_PER_PIXEL + 0;
                int dataG = rowStart + x * BYTES_PER_PIXEL + 1;
                int dataR = rowStart + x * BYTES_PER_PIXEL + 2;

                int b = (int)((srcPixels[dataB] & 0xFF) / k + 0.5);
                int g = (int)((srcPixels[dataG] & 0xFF) / k + 0.5);
                int r = (int)((srcPixels[dataR] & 0xFF) / k + 0.5);

                // Keeps each field inside its 5 bits, so it cannot overlap the neighbouring field
                // once shifted.
                b &= MASK_5BIT;  // 5 bits
                g &= MASK_5BIT;  // 5 bits
                r &= MASK_5BIT;  // 5 bits
                // combine into 15 bits
                int color555 = b | (g << 5) | (r << 10);
                // write the 16-bit pixel value little endian
                pixelBuffer[pixelIndex++] = (byte)(color555 & 0xFF);
                // Layout: blue in bits 0-4, green in 5-9, red in 10-14, bit 15 zero. White becomes
                // 0x7FFF, written as 0xFF then 0x7F.
                color555 = color555 >> 8;
                pixelBuffer[pixelIndex++] = (byte)(color555 & 0xFF);
            }
        }
    }
}
