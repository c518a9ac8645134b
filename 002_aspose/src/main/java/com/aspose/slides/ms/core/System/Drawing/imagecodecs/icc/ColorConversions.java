/*
 * Moves a three-component colour between the Lab and XYZ encodings that adjacent ICC transforms
 * expect, working in place on a float array. convert compares the space the previous transform
 * outputs with the space the next one reads, and checks whether each uses a LUT. From that it
 * picks a range change, an XYZ-to-Lab encode or a Lab-to-XYZ decode; any other pair leaves the
 * colour untouched. Encoding runs fixed-point expansion, the CIE formulas and Lab normalisation in
 * that order, and decoding runs the same steps backwards.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

import com.aspose.slides.ms.convert.MathHelper;

class ColorConversions {
    /**
     * Each XYZ component is divided by this white point before the Lab formulas and multiplied by
     * it after them; with L=100 and a=b=0, labToXyz returns exactly these three values.
     */
    private static float[] whitePoint = new float[]{0.9642F, 1.0F, 0.8249F};

    public static void convert(float[] color, ColorTransform previousTransform, ColorTransform nextTransform) {
        boolean clamp = true;
        int nextSpace = nextTransform.getSourceSpace();
        // With no previous transform, the '????' placeholder matches neither inner case, so a Lab
        // input is only narrowed, and only when the next transform uses a LUT.
        int previousSpace = previousTransform == null ? 1061109567 : previousTransform.getTargetSpace();
        boolean nextUsesLut = nextTransform.usesLut();
        boolean previousUsesLut = previousTransform != null ? previousTransform.usesLut() : false;
        // 1281450528 is the 'Lab ' signature, 1482250784 is 'XYZ '
        switch(nextSpace) {
            case 1281450528:
                switch(previousSpace) {
                    case 1281450528:
                        // LUT-based Lab is encoded against 65280 and matrix-based Lab against
                        // 65535, so only a mismatch needs rescaling; when both sides are the same
                        // kind the colour passes through unchanged.
                        if (previousUsesLut && !nextUsesLut) {
                            toWideRange(color, clamp);
                        } else if (!previousUsesLut && nextUsesLut) {
                            toNarrowRange(color, clamp);
                        }
                        break;
                    case 1482250784:
                        if (nextUsesLut) {
                            encodeLabWide(color, clamp);
                        } else {
                            encodeLab(color, clamp);
                        }
                        break;
                    default:
                        if (nextUsesLut) {
                            toNarrowRange(color, clamp);
                        }
                        break;
                }
                break;
            // Only Lab output needs decoding into XYZ; an XYZ-to-XYZ hand-off or any other
            // previous space leaves the colour unchanged.
            case 1482250784:
                if (previousSpace == 1281450528) {
                    if (previousUsesLut) {
                        decodeLabWide(color, clamp);
                    } else {
                        decodeLab(color, clamp);
                    }
                }
        }

    }

    /**
     * Brings a final LUT-based Lab result onto the 65535 encoding; any other target space, or a
     * transform without a LUT, is left as is.
     */
    public static void normalizeFromProfile(float[] color, ColorTransform transform) {
        if (transform.getTargetSpace() == 1281450528 && transform.usesLut()) {
            toWideRange(color, true);
        }

    }

    /**
     * Turns normalised Lab in [0,1] into fixed-point XYZ: it rescales to L 0..100 and a/b
     * -128..127, applies the CIE inverse, then maps 1.0 to 32768/65535. For example, [1, 128/255,
     * 128/255] gives about [0.482, 0.500, 0.412].
     */
    public static void decodeLab(float[] color, boolean clamp) {
        scaleLab(color);
        labToXyz(color);
        toFixedArray(color);
        if (clamp) {
            ColorMath.clamp01Triple(color);
        }

    }

    /**
     * This is the inverse of decodeLab: the input is clamped to [0,1] before the fixed-point
     * expansion, and the result is clamped again after Lab normalisation.
     */
    public static void encodeLab(float[] color, boolean clamp) {
        if (clamp) {
            ColorMath.clamp01Triple(color);
        }

        fromFixedArray(color);
        xyzToLab(color);
        unscaleLab(color);
        if (clamp) {
            ColorMath.clamp01Triple(color);
        }

    }

    /**
     * The input is LUT Lab encoded against 65280, so it is widened before the ordinary decode.
     */
    public static void decodeLabWide(float[] color, boolean clamp) {
        toWideRange(color, clamp);
        decodeLab(color, clamp);
    }

    /**
     * Narrowing runs last because the encode produces the 65535 encoding, which LUT stages do not
     * read.
     */
    public static void encodeLabWide(float[] color, boolean clamp) {
        encodeLab(color, clamp);
        toNarrowRange(color, clamp);
    }

    // Rescales values encoded against 65280 to an encoding against 65535
    public static void toWideRange(float[] color, boolean clamp) {
        // The factor is about 1.0039, so 0.5 becomes about 0.50195 and 1.0 about 1.0039, which the
        // clamp pulls back to 1.
        color[0] = color[0] * 65535.0F / 65280.0F;
        color[1] = color[1] * 65535.0F / 65280.0F;
        color[2] = color[2] * 65535.0F / 65280.0F;
        if (clamp) {
            ColorMath.clamp01Triple(color);
        }

    }

    // Rescales values encoded against 65535 to an encoding against 65280
    public static void toNarrowRange(float[] color, boolean clamp) {
        // The clamp flag is accepted but not applied here; the factor is below 1, so inputs in
        // [0,1] stay in [0,1], and 1.0 becomes about 0.99611.
        color[0] = color[0] * 65280.0F / 65535.0F;
        color[1] = color[1] * 65280.0F / 65535.0F;
        color[2] = color[2] * 65280.0F / 65535.0F;
    }

    /**
     * Maps L 0..100 to 0..1 and a, b -128..127 to 0..1; for example, L=50 with a=b=0 gives [0.5,
     * 128/255, 128/255].
     */
    public static void unscaleLab(float[] color) {
        color[0] /= 100.0F;
        color[1] = (color[1] + 128.0F) / 255.0F;
        color[2] = (color[2] + 128.0F) / 255.0F;
    }

    /**
     * This is the inverse of unscaleLab; for example, [1.0, 0.5, 0.5] gives L=100 and a=b=-0.5.
     */
    public static void scaleLab(float[] color) {
        color[0] *= 100.0F;
        color[1] = 255.0F * color[1] - 128.0F;
        color[2] = 255.0F * color[2] - 128.0F;
    }

    public static float toFixedPoint(float value) {
        // Maps the 0..65535 scale onto 0..32768, so 1.0 becomes about 0.50001; fromFixedPoint
        // undoes this.
        return value * 32768.0F / 65535.0F;
    }

    public static float fromFixedPoint(float value) {
        return value * 65535.0F / 32768.0F;
    }

    public static void toFixedArray(float[] color) {
        // Only the first three entries are touched, so the array must hold at least three.
        for(int i = 0; i < 3; ++i) {
            color[i] = toFixedPoint(color[i]);
        }

    }

    public static void fromFixedArray(float[] color) {
        for(int i = 0; i < 3; ++i) {
            color[i] = fromFixedPoint(color[i]);
        }

    }

    public static void labToXyz(float[] color) {
        // fy comes from L; a and b then offset it for X and Z before each value is passed through
        // labInverse and scaled by the white point.
        float fy = (color[0] + 16.0F) / 116.0F;
        color[0] = labInverse(color[1] / 500.0F + fy) * whitePoint[0];
        color[1] = labInverse(fy) * whitePoint[1];
        color[2] = labInverse(fy - color[2] / 200.0F) * whitePoint[2];
    }

    public static void xyzToLab(float[] color) {
        float fx = labForward(color[0] / whitePoint[0]);
        float fy = labForward(color[1] / whitePoint[1]);
        float fz = labForward(color[2] / whitePoint[2]);
        color[0] = 116.0F * fy - 16.0F;
        color[1] = 500.0F * (fx - fy);
        color[2] = 200.0F * (fy - fz);
    }

    private static float labForward(float t) {
        // Takes the cube root above 0.008856 and otherwise uses the linear segment 7.787*t +
        // 16/116; both give about 0.2069 at the threshold.
        return (double)t > 0.008856 ? (float)MathHelper.pow(t, 0.3333333333333333) : (float)(7.787037037037037 * (double)t + 0.13793103448275862);
    }

    private static float labInverse(float t) {
        // Undoes labForward: above about 0.2069 it cubes, between 16/116 and that it inverts the
        // linear segment, and at or below 16/116 it returns 0, so it never yields a negative
        // value.
        if ((double)t > 0.20689303448275861) {
            return t * t * t;
        } else {
            return (double)t > 0.13793103448275862 ? (float)(((double)t - 0.13793103448275862) / 7.787037037037037) : 0.0F;
        }
    }
}
