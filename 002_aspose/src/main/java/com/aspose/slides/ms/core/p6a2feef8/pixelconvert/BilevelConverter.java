/*
 * Packs pixels one bit each, most significant bit first, with each row starting on a fresh byte
 * and followed by rowPadding bytes. convertPixels thresholds each ARGB pixel on the plain average
 * of its red, green and blue channels. readBuffer packs band-0 raster samples as they stand. Both
 * go through packBits, which ORs bits into the destination and so depends on it starting zeroed,
 * as the array allocated in convert does.
 */
package com.aspose.slides.ms.core.p6a2feef8.pixelconvert;

@Deprecated
public class BilevelConverter extends com.aspose.slides.ms.core.p6a2feef8.pixelconvert.RasterConverter {
    private static final byte blackBit = 0;
    private static final byte whiteBit = 1;
    private static final int threshold = 127;

    /**
     * Luminance weight of the red channel.
     */
    private final double redWeight = 0.212655;
    /**
     * Luminance weight of the green channel.
     */
    private final double greenWeight = 0.715158;
    /**
     * Luminance weight of the blue channel.
     */
    private final double blueWeight = 0.072187;

    public BilevelConverter(com.aspose.slides.internal.imaging3.Bitmap imageFormatInfo, com.aspose.slides.ms.core.drawing.drawing.DecoderOptions decoderOptions) {
        super(imageFormatInfo, decoderOptions);
    }

    @Override
    public void convertPixels(int[] pixels, byte[] dest) {
        packBits(pixels, dest, true);
    }

    @Override
    protected void readBuffer(byte[] data) {
        // Reads band 0 of the locked rectangle row by row, giving width * height values, and
        // pixels.length decides how many bits are packed.
        int[] pixels = getRaster().getSamples(x, y, width, height, 0, (int[])null);
        packBits(pixels, data, false);
    }

    private void packBits(final int[] pixels, final byte[] dest, boolean convertToBW) {
        int buffPos = 0;
        int bitOffset = 7;
        int bit;
        for (int i = 0; i < pixels.length; i++) {
            // When there is no conversion, the sample itself is shifted into place, since
            // readBuffer is only reached when the image already has the requested format.
            bit = convertToBW ? thresholdPixel(pixels[i]) : pixels[i];
            bit = bit << bitOffset;
            dest[buffPos] = (byte)(dest[buffPos] | bit);
            bitOffset--;

            // The row-end test comes before the byte-full test, so a row never shares its last
            // byte with the next row. With width 10, pixels 0 to 7 fill one byte, and pixels 8 and
            // 9 take bits 7 and 6 of the next byte. buffPos then jumps past that byte and the
            // padding. With width 8, the row-end branch resets bitOffset and advances exactly
            // once.
            if ((i + 1) % width == 0) {
                bitOffset = 7;
                buffPos += rowPadding + 1;
            } else if (bitOffset == -1) {
                bitOffset = 7;
                buffPos++;
            }
        }
    }

    private int thresholdPixel(int argb) {
        float averageBrightness = averageLuma(argb);
        // The comparison is strictly greater than: an average of exactly 127 is black, and 128 is
        // white.
        return averageBrightness > threshold ? whiteBit : blackBit;
    }

    private float averageLuma(int argb) {
        int r = (argb >> 16) & 0xff;
        int g = (argb >> 8) & 0xff;
        int b = (argb >> 0) & 0xff;
        // Float division keeps the fraction, so (127, 127, 128) averages 127.33 and counts as
        // white.
        return (float) (r + g + b) / 3;
    }

    /**
     * Expands color value range into a linear space where mathematical operations have
     * a sense.
     *
     * @param value initial value
     * @return linear value
     */
    private double linearize(int value) {
        // Standard sRGB decoding: values at or below 0.04045 of full scale are scaled linearly,
        // and the rest follow the 2.4 power curve. 0 maps to 0 and 255 maps to 1.
        double cSRGB = value / 255.0;

        if (cSRGB <= 0.04045) {
            return cSRGB / 12.92;
        }

        return Math.pow((cSRGB + 0.055) / 1.055, 2.4);
    }

    /**
     * Applies gamma encoding to linear value.
     *
     * @param linearValue linear space value
     * @return gamma-encoded values
     */
    private int gammaEncode(double linearValue) {
        double gammaCoefficient;

        if (linearValue <= 0.0031308) {
            gammaCoefficient = 12.92;
        } else {
            // Above the cutoff this inverts the curve in linearize, so an input of 1.0 gives 1.0,
            // which becomes 255 after scaling.
            gammaCoefficient = 1.055 * Math.pow(linearValue, 1.0 / 2.4) - 0.055;
        }

        // Adding 0.5 before the cast rounds to nearest for non-negative values.
        return (int) (gammaCoefficient * 255.0 + 0.5);
    }

    private int toLuminance(int r, int g, int b) {
        // The three weights sum to 1.0, so the linear result stays within 0..1 for channel inputs
        // within 0..255.
        double cLinear = redWeight * linearize(r) + greenWeight * linearize(g) + blueWeight * linearize(b);

        return gammaEncode(cLinear);
    }
}
