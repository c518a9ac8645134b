package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

/** Converts RGBx pixel data to YCbCr pixel data. */
public class RgbxToYCbCr extends PixelConverter {
    // Fixed-point precision and lookup table size constants
    private static final int SHIFT_BITS = 16;
    // Chroma offsets and channel offsets
    // Lookup coefficients table starts at index 0.
    private static final int CB_B_OFFSET = 0x0500; //1280;
    private static final int CR_B_OFFSET = 0x0700; //1792;
    private static final int Y_B_OFFSET = 0x0200; //512;

    private static final int CHROMA_BIAS   = 0x800000; // Added to Cr and Cb to shift range to [0..255]

    /**
     * CHROMA_BIAS is 128 << 16, so after the shift both chroma values centre on 128.
     */
    private static final int CB_G_OFFSET = 0x0400; //1024;
    private static final int CR_G_OFFSET = 0x0600; //1536;
    private static final int Y_G_OFFSET = 0x0100; //256;

    /**
     * Half of 1 << 16. It is added once per sum, so the final shift rounds to nearest instead of
     * truncating.
     */
    private static final int ROUNDING = 0x8000; // Rounding for final byte conversion

    // Lookup coefficients table starts at index 0.
    private static final int CB_R_OFFSET = 0x0300; //768;
    /**
     * This is the same block as CB_B_OFFSET. Both weights are 0.5, so one block serves Cb from
     * blue and Cr from red, and carries the bias and rounding for each chroma sum.
     */
    private static final int CR_R_OFFSET = 0x0500; //1280;
    private static final int Y_R_OFFSET = 0;
    /**
     * Eight 256-entry blocks. The CR_B block at 0x0700 ends at index 2047.
     */
    private static final int TABLE_SIZE = 2048;
    private final int[] coefficients;
    /**
     * Each source pixel is 4 bytes: R, G, B at offsets 0 to 2, and a fourth byte that is skipped.
     */
    private int bytesPerPixel15 = 4;

    /**
     * Initializes a new instance of the RgbxToYCbCr class.
     * @param srcOffset the offset.
     * @param srcFirstPixel the first pixel.
     * @param srcLinesize the line size.
     * @param pixelFormat the pixel format.
     * @param rect the source rectangle.
     * @param destPixelFormat the pixel format of the destination image.
     * @param destWidth the width of the destination image.
     */
    public RgbxToYCbCr(int srcOffset, int srcFirstPixel, int srcLinesize, PixelFormat pixelFormat,
        Rectangle2 rect, PixelFormat destPixelFormat, int destWidth) {
        super(srcOffset, srcFirstPixel, srcLinesize, pixelFormat, rect.getBounds(), destPixelFormat, destWidth);

        // The table is allocated here, after the superclass constructor has run.
        coefficients = new int[TABLE_SIZE];

        // Precompute chroma and luma conversion coefficients for all intensity values [0..255].
        for (int v = 0, round = ROUNDING; v <= 255; v++) {
            // The fixed-point luma weights are 19595 + 38470 + 7471 = 65536, so white gives (65536
            // * 255 + 32768) >> 16 = 255.
            coefficients[v + Y_R_OFFSET] = toFixedPoint(0.29900) * v;
            coefficients[v + Y_G_OFFSET] = toFixedPoint(0.58700) * v;
            coefficients[v + Y_B_OFFSET] = toFixedPoint(0.11400) * v + round;
            // The Cb weights sum to zero (-11059 - 21709 + 32768), and so do the Cr weights, so
            // gray input gives Cb = Cr = 128.
            coefficients[v + CB_R_OFFSET] = -toFixedPoint(0.16874) * v;
            coefficients[v + CB_G_OFFSET] = -toFixedPoint(0.33126) * v;
            // Shared by Cb from B and Cr from R: chroma bias plus rounding minus one
            coefficients[v + CB_B_OFFSET] = toFixedPoint(0.50000) * v + CHROMA_BIAS + round - 1;
            coefficients[v + CR_G_OFFSET] = -toFixedPoint(0.41869) * v;
            coefficients[v + CR_B_OFFSET] = -toFixedPoint(0.08131) * v;
        }
    }

    /**
     * Converts from RGBx to YCbCr.
     * @param srcPixels the source pixel data.
     * @param srcOffset the offset of the first source line.
     * @param top not used by this converter.
     * @param width the number of pixels per line.
     * @param lineCount the number of lines to be converted. 
     * @param pixelBuffer the destination buffer where converted pixels will be written.
     * @param destOffset the offset of the first destination line.
     * @param destLineSize the length of a scan line in bytes. 
     */
    @Override
    protected void convertPixels(byte[] srcPixels, int srcOffset, int top, int width, int lineCount,
        byte[] pixelBuffer, int destOffset, int destLineSize) {
        int srcPos = 0;
        int destPos = 0;

        for (int line = 0; line < lineCount; line++) {
            // Each line restarts at srcOffset + line * sourceLineSize, so source padding is
            // skipped. Output line n starts at destOffset + n * destLineSize.
            srcPos = srcOffset + sourceLineSize * line;
            destPos = line * destLineSize + destOffset;
            for (int x = 0; x < width; ++x, srcPos = srcPos + bytesPerPixel15) {
                // Masking gives 0..255, which keeps each lookup inside its block.
                int dataR = srcPixels[srcPos + 0] & 0xFF;
                int dataG = srcPixels[srcPos + 1] & 0xFF;
                int dataB = srcPixels[srcPos + 2] & 0xFF;

                // Compute and pack Y, Cb, Cr into adjacent bytes with rounding
                int r = dataR;
                int g = dataG;
                int b = dataB;
                pixelBuffer[destPos++] = (byte)(
                    (coefficients[r + Y_R_OFFSET] + coefficients[g + Y_G_OFFSET] + coefficients[b + Y_B_OFFSET]) >> SHIFT_BITS);
                // Pure blue sums to 0xFFFFFF and gives 255. Without the minus one in the shared
                // block, the sum would reach 1 << 24 and wrap to 0. The smallest chroma sum,
                // 65535, gives 0.
                pixelBuffer[destPos++] = (byte)(
                    (coefficients[r + CB_R_OFFSET] + coefficients[g + CB_G_OFFSET] + coefficients[b + CB_B_OFFSET]) >> SHIFT_BITS);
                pixelBuffer[destPos++] = (byte)(
                    (coefficients[r + CR_R_OFFSET] + coefficients[g + CR_G_OFFSET] + coefficients[b + CR_B_OFFSET]) >> SHIFT_BITS);
            }
        }
    }

    /**
     * Converts double to fixed-point int with 16 fractional bits.
     * @param d the double value.
     * @return the int value. 
     */
    private static int toFixedPoint(double d) {
        // Example: 0.299 gives 19595. Every call passes a positive weight, so adding 0.5 rounds to
        // nearest.
        return (int)(d * 65536 + 0.5); // 2^16 = 65536, round to nearest int
    }
}
