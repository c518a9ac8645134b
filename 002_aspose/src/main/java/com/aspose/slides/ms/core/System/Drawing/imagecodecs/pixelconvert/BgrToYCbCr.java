package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

/** Converts BGR pixel data to YCbCr pixel data. */
public class BgrToYCbCr extends PixelConverter {
    /**
     * Formulas for luma and chroma (blue, red):
     *
     * Y'   =  0.299R' + 0.587G' + 0.114B'
     * Cb   = −0.169R' − 0.331G' + 0.500B'
     * Cr   =  0.500R' − 0.419G' − 0.081B'
     */

    // Fixed-point precision and lookup table size constants
    private static final int SHIFT_BITS = 16;
    // Chroma offsets and channel offsets
    // Lookup coefficients table starts at index 0.
    private static final int CB_B_OFFSET = 0x0500; //1280;
    private static final int CR_B_OFFSET = 0x0700; //1792;
    private static final int Y_B_OFFSET = 0x0200; //512;
    //  8388608=80 00 00(16)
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
     * This is the same block as CB_B_OFFSET. Cb's blue weight and Cr's red weight are both 0.5, so
     * one block serves both and carries the bias and rounding for each chroma sum.
     */
    private static final int CR_R_OFFSET = 0x0500; //1280;
    private static final int Y_R_OFFSET = 0;
    /**
     * Eight 256-entry blocks. The CR_B block at 0x0700 ends at index 2047, so another block would
     * need a larger table.
     */
    private static final int TABLE_SIZE = 2048;
    private final int[] coefficients = new int[TABLE_SIZE];

    /**
     * Initializes a new instance of the BgrToYCbCr class.
     * @param srcOffset the offset.
     * @param srcFirstPixel the first pixel.
     * @param srcLineSize the line size.
     * @param pixelFormat the pixel format.
     * @param rect the source rectangle.
     * @param destPixelFormat the pixel format of the destination image.
     * @param destWidth the width of the destination image.
     */
    public BgrToYCbCr(int srcOffset, int srcFirstPixel, int srcLineSize, PixelFormat pixelFormat,
        Rectangle2 rect, PixelFormat destPixelFormat, int destWidth) {
        super(srcOffset, srcFirstPixel, srcLineSize, pixelFormat, rect.getBounds(), destPixelFormat, destWidth);

        // Precompute chroma and luma conversion coefficients for all intensity values [0..255].
        for (int v = 0, round = ROUNDING; v <= 255; v++) {
            // The fixed-point luma weights are 19595 + 38470 + 7471 = 65536, so white gives (65536
            // * 255 + 32768) >> 16 = 255.
            coefficients[v + Y_R_OFFSET] = toFixedPoint(0.29900) * v; // Luma contribution from R
            coefficients[v + Y_G_OFFSET] = toFixedPoint(0.58700) * v; // Luma contribution from G
            coefficients[v + Y_B_OFFSET] = toFixedPoint(0.11400) * v + round; // Luma contribution from B with rounding

            // The Cb weights sum to zero (-11059 - 21709 + 32768), so gray input gives Cb = 128.
            coefficients[v + CB_R_OFFSET] = -toFixedPoint(0.16874) * v; // Cb contribution from R (negative)
            coefficients[v + CB_G_OFFSET] = -toFixedPoint(0.33126) * v; // Cb contribution from G (negative)

            // Shared by Cb from B and Cr from R: chroma bias plus rounding minus one
            coefficients[v + CB_B_OFFSET] = toFixedPoint(0.50000) * v + CHROMA_BIAS + round - 1; // Cb contribution from B

            // The Cr weights also sum to zero (32768 - 27439 - 5329), so gray input gives Cr =
            // 128.
            coefficients[v + CR_G_OFFSET] = -toFixedPoint(0.41869) * v; // Cr contribution from G (negative)
            coefficients[v + CR_B_OFFSET] = -toFixedPoint(0.08131) * v; // Cr contribution from B (negative)
        }
    }

    /**
     * Converts BGR pixel data to YCbCr formatted pixels.
     * Source lines start at index 0 and destination pixels are written contiguously from index 0.
     *
     * @param srcPixels the source pixel data.
     * @param srcOffset not used by this converter.
     * @param top not used by this converter.
     * @param width the number of pixels per line.
     * @param lineCount the number of lines to convert.
     * @param pixelBuffer the destination byte array to write YCbCr pixels.
     * @param destOffset not used by this converter.
     * @param destLineSize not used by this converter.
     */
    @Override
    protected void convertPixels(byte[] srcPixels, int srcOffset, int top, int width, int lineCount,
        byte[] pixelBuffer, int destOffset, int destLineSize) {
        byte dataB, dataG, dataR;
        int srcPos = 0;
        int destPos = 0;

        for (int line = 0; line < lineCount; line++) {
            // Source pixels are 3 bytes in B, G, R order. Lines start at sourceLineSize * line and
            // output is packed without gaps, so pixelBuffer needs 3 * width * lineCount bytes.
            srcPos = sourceLineSize * line;
            for (int x = 0; x < width; ++x) {
                dataB = srcPixels[srcPos++]; // Blue
                dataG = srcPixels[srcPos++]; // Green
                dataR = srcPixels[srcPos++]; // Red

                // Compute and pack Y, Cb, Cr into adjacent bytes with rounding
                int r = dataR & 0xFF;
                int g = dataG & 0xFF;
                int b = dataB & 0xFF;

                pixelBuffer[destPos++] = (byte)(
                    (coefficients[r + Y_R_OFFSET] + coefficients[g + Y_G_OFFSET] + coefficients[b + Y_B_OFFSET]) >> SHIFT_BITS);
                // Pure blue sums to 0xFFFFFF and gives 255. Without the minus one in the shared
                // block, the sum would reach 1 << 24 and wrap to 0. The smallest sum, 65535, gives
                // 0.
                pixelBuffer[destPos++] = (byte)(
                    (coefficients[r + CB_R_OFFSET] + coefficients[g + CB_G_OFFSET] + coefficients[b + CB_B_OFFSET])
                        >> SHIFT_BITS); // chromaBlue
                // Pure red likewise sums to 0xFFFFFF and gives Cr = 255.
                pixelBuffer[destPos++] = (byte)(
                    (coefficients[r + CR_R_OFFSET] + coefficients[g + CR_G_OFFSET] + coefficients[b + CR_B_OFFSET])
                        >> SHIFT_BITS); // chromaRed
            }
        }
    }

    /**
     * Converts a double to a fixed-point int with 16 fractional bits.
     *
     * @param d the double value to convert.
     * @return the fixed-point int value.
     */
    private static int toFixedPoint(double d) {
        // Example: 0.299 gives 19595. Weights are passed positive and negated by the caller, so
        // adding 0.5 rounds to nearest.
        return (int)(d * 65536 + 0.5); // 2^16 = 65536, round to nearest int
    }
}
