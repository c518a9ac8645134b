/*
 * Converts packed RGB ints to three bytes per pixel, luma followed by two chroma bytes, in 16.16
 * fixed point. The constructor fills eight 256-entry blocks, each holding a channel value times a
 * coefficient. convertPixels adds three lookups per output byte and shifts right by 16. Rounding
 * and the 128 chroma centre are folded into table entries, so the loop does no other arithmetic.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.colorconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.source.ImageDataSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.jpeg.scan.ScanDecoder;

public class RgbToYccConverter extends ScanDecoder {
    private static final int fixedBits = 16;
    private static final int cbBlueBase = 1280;
    private static final int crGreenOffset = 1792;
    private static final int yBlueOffset = 512;
    /**
     * 128 << 16; it keeps every chroma sum non-negative. For example, the lowest Cb sum, at (255,
     * 255, 0), is 65535 and shifts to 0.
     */
    private static final int offsetBias = 8388608;
    private static final int cbGreenOffset = 1024;
    private static final int crRedOffset = 1536;
    private static final int yGreenOffset = 256;
    private static final int roundingBias = 32768;
    private static final int cbRedOffset = 768;
    /**
     * Same block as cbBlueBase, so the Cb blue term and the Cr red term share the 0.5 entries.
     */
    private static final int cbBlueOffset = cbBlueBase;
    private static final int yRedOffset = 0;
    private static final int tableSize = 2048;
    private final int[] lookup;

    public RgbToYccConverter(ImageDataSource next) {
        this.next = next;
        componentCount = PixelFormat.yCbCr();
        lookup = new int[tableSize];

        // Fixed-point coefficient tables with a 16-bit fraction.
        for (int i = 0; i <= 255; i++) {
            lookup[i + yRedOffset] = toFixedPoint(0.29900) * i;
            lookup[i + yGreenOffset] = toFixedPoint(0.58700) * i;
            lookup[i + yBlueOffset] = toFixedPoint(0.11400) * i + roundingBias;
            lookup[i + cbRedOffset] = -toFixedPoint(0.16874) * i;
            lookup[i + cbGreenOffset] = -toFixedPoint(0.33126) * i;
            // The -1 keeps the top sum below 256 << 16: Cb at (0, 0, 255) is 16777215, which
            // shifts to 255 instead of wrapping to 0.
            lookup[i + cbBlueOffset] =
                    toFixedPoint(0.50000) * i + offsetBias + roundingBias - 1;

            lookup[i + crRedOffset] = -toFixedPoint(0.41869) * i;
            lookup[i + crGreenOffset] = -toFixedPoint(0.08131) * i;
        }
    }


    @Override
    protected void convertPixels(int[] pixels, byte[] out) {
        // Any other length, longer buffers included, is rejected before anything is written.
        if (pixels.length * 3 != out.length) {
            throw new IllegalArgumentException("Cannot convert colors.");
        }
        int outIndex = 0;
        for (int pixelIndex = 0; pixelIndex < pixels.length; pixelIndex++) {
            int pixel = pixels[pixelIndex];
            byte r = (byte) ((pixel >> 16) & 0xff);
            byte g = (byte) ((pixel >> 8) & 0xff);
            byte b = (byte) (pixel & 0xff);

            out[outIndex++] = (byte) ((lookup[(r & 0xFF) + yRedOffset]
                    + lookup[(g & 0xFF) + yGreenOffset] + lookup[(b & 0xFF)
                    + yBlueOffset]) >> fixedBits);

            // For gray input the Cb coefficients -11059, -21709 and 32768 cancel, so only the bias
            // remains and the byte is 128.
            out[outIndex++] =
                    (byte) ((lookup[(r & 0xFF) + cbRedOffset] + lookup[(g & 0xFF) + cbGreenOffset] +
                            lookup[(b & 0xFF) + cbBlueOffset]) >>
                            fixedBits);

            // Cr takes red from the 0.5 block, green from crRedOffset (-0.41869) and blue from
            // crGreenOffset (-0.08131); for gray input these cancel, leaving 128.
            out[outIndex++] =
                    (byte) ((lookup[(r & 0xFF) + cbBlueBase] + lookup[(g & 0xFF) + crRedOffset] +
                            lookup[(b & 0xFF) + crGreenOffset]) >>
                            fixedBits);
        }
    }

    private static int toFixedPoint(double d) {
        return (int) (d * (1 << fixedBits) + 0.5);
    }
}
