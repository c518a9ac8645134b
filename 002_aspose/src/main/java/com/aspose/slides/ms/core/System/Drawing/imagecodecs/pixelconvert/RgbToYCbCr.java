package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

/**
 * Converts RGB pixel data to YCbCr colorspace.
 */
public class RgbToYCbCr extends PixelConverter {
    // Fixed-point precision and lookup table size constants
    private static final int SHIFT_BITS = 16;
    // Chroma offsets and channel offsets
    // Lookup coefficients table starts at index 0.
    private static final int CB_B_OFFSET = 0x0500; //1280;
    private static final int CR_B_OFFSET = 0x0700; //1792;
    private static final int Y_B_OFFSET = 0x0200;  //512;

    /**
     * 0x800000 is 128 << 16, so after the shift both chroma values centre on 128.
     */
    private static final int CHROMA_BIAS = 0x800000; // Added to Cr and Cb to shift range to [0..255]

    private static final int CB_G_OFFSET = 0x0400; //1024;
    private static final int CR_G_OFFSET = 0x0600; //1536;
    private static final int Y_G_OFFSET = 0x0100; //256;

    /**
     * Half of 1 << 16. It is added once per sum, through the Y_B block for luma and the shared
     * 0x0500 block for chroma, so the final shift rounds to nearest instead of truncating.
     */
    private static final int ROUNDING = 0x8000; // Rounding for final byte conversion

    // Lookup coefficients table starts at index 0.
    private static final int CB_R_OFFSET = 0x0300; //768;
    /**
     * This is the same block as CB_B_OFFSET. Cb's blue weight and Cr's red weight are both 0.5, so
     * one 256-entry block serves both and carries the bias and rounding for each chroma sum.
     */
    private static final int CR_R_OFFSET = 0x0500; //1280;
    private static final int Y_R_OFFSET = 0;
    /**
     * Eight blocks of 256 entries. The CR_B block at 0x0700 ends exactly at index 2047.
     */
    private static final int TABLE_SIZE = 2048;
    private final int[] coefficients = new int[TABLE_SIZE];

    /**
     * Instantiates a new RgbToYCbCr converter.
     *
     * @param srcOffset the offset in source pixel array.
     * @param srcFirstPixel the first source pixel index.
     * @param sourceLineSize the size of each source row in bytes.
     * @param srcFormat the source pixel format.
     * @param srcRect the source rectangle.
     * @param destFormat the destination pixel format.
     * @param destChannels the number of channels in destination data.
     */
    public RgbToYCbCr(int srcOffset, int srcFirstPixel, int sourceLineSize,
                      PixelFormat srcFormat, Rectangle2 srcRect, PixelFormat destFormat, int destChannels) {
        super(srcOffset, srcFirstPixel, sourceLineSize, srcFormat, srcRect.getBounds(), destFormat, destChannels);

        // Precompute chroma and luma conversion coefficients for all intensity values [0..255].
        for (int v = 0, round = ROUNDING; v <= 255; v++) {
            // The fixed-point luma weights are 19595 + 38470 + 7471 = 65536, so white gives (65536
            // * 255 + 32768) >> 16 = 255 and luma never exceeds 255.
            coefficients[v + Y_R_OFFSET] = toFixedPoint(0.29900) * v;
            coefficients[v + Y_G_OFFSET] = toFixedPoint(0.58700) * v;
            coefficients[v + Y_B_OFFSET] = toFixedPoint(0.11400) * v + round;
            // The Cb weights sum to zero (-11059 - 21709 + 32768), so any gray input gives Cb =
            // 128. The Cr weights (32768 - 27439 - 5329) do the same for Cr.
            coefficients[v + CB_R_OFFSET] = -toFixedPoint(0.16874) * v;
            coefficients[v + CB_G_OFFSET] = -toFixedPoint(0.33126) * v;
            // Shared by Cb from B and Cr from R: chroma bias plus rounding minus one
            coefficients[v + CB_B_OFFSET] = toFixedPoint(0.50000) * v + CHROMA_BIAS + round - 1;
            coefficients[v + CR_G_OFFSET] = -toFixedPoint(0.41869) * v;
            coefficients[v + CR_B_OFFSET] = -toFixedPoint(0.08131) * v;
        }
    }

    /**
     * Converts a block of RGB source pixels to YCbCr format in the destination buffer.
     *
     * @param srcPixels      the source pixel data.
     * @param srcOffset      the offset of the first source line.
     * @param top            not used by this converter.
     * @param width          the number of pixels per line.
     * @param lineCount      the number of lines to convert.
     * @param pixelBuffer    the destination byte array to write YCbCr pixels.
     * @param destOffset     the offset of the first destination line.
     * @param destLineSize   the number of bytes per line in the destination buffer.
     */
    @Override
    protected void convertPixels(byte[] srcPixels, int srcOffset, int top, int width, int lineCount,
                                 byte[] pixelBuffer, int destOffset, int destLineSize) {
        // Each line restarts at srcOffset + line * sourceLineSize, so source row padding is
        // skipped. Output line n starts at destOffset + n * destLineSize.
        for (int line = 0; line < lineCount; line++) {
            int srcPos = srcOffset + sourceLineSize * line;
            int pixelIndex = line * destLineSize + destOffset;

            for (int x = 0; x < width; ++x) {
                // Source pixels are 3 bytes in R, G, B order. Masking turns each signed byte into
                // 0..255, so it indexes inside a single 256-entry block.
                int dataR = srcPixels[srcPos++] & 0xFF;
                int dataG = srcPixels[srcPos++] & 0xFF;
                int dataB = srcPixels[srcPos++] & 0xFF;

                // Compute and pack Y, Cb, Cr into adjacent bytes with rounding
                int r = dataR;
                int g = dataG;
                int b = dataB;
                pixelBuffer[pixelIndex++] = (byte)(
                        (coefficients[r + Y_R_OFFSET] + coefficients[g + Y_G_OFFSET] + coefficients[b + Y_B_OFFSET]) >> SHIFT_BITS);
                // Pure blue (0, 0, 255) sums to 0xFFFFFF and gives 255. Without the minus one in
                // the shared block, the sum would reach 1 << 24, shift to 256 and wrap to 0. The
                // smallest chroma sum, for R = G = 255 and B = 0, is 65535, so the result never
                // goes negative.
                pixelBuffer[pixelIndex++] = (byte)(
                        (coefficients[r + CB_R_OFFSET] + coefficients[g + CB_G_OFFSET] + coefficients[b + CB_B_OFFSET]) >> SHIFT_BITS);
                pixelBuffer[pixelIndex++] = (byte)(
                        (coefficients[r + CR_R_OFFSET] + coefficients[g + CR_G_OFFSET] + coefficients[b + CR_B_OFFSET]) >> SHIFT_BITS);
            }
        }
    }

    /**
     * Converts a double value to a fixed-point int with 16 fractional bits.
     *
     * @param d the double value to convert.
     * @return the fixed-point representation as int.
     */
    private static int toFixedPoint(double d) {
        // Example: 0.299 gives 19595. Every call passes a positive weight and the caller negates
        // afterwards, so the + 0.5 rounds to nearest.
        return (int)(d * 65536 + 0.5);
    }
}
