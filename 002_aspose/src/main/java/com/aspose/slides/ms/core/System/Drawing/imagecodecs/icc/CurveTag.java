/*
 * Tone curve stored as a table of samples, with two special cases: no samples means identity and
 * one sample means a power-law exponent. parse reads the header and the sample table, evaluate
 * maps an input clamped to [0, 1] through the curve, and isInvertible reports whether the curve is
 * close enough to identity.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.lang.TypeConverter;

class CurveTag extends ToneCurve {
    public CurveTag() {
    }

    @Override
    public void parse(TagReader reader) {
        // The signature is read and checked first, so a stream holding another tag type fails with
        // ColorTransformException before its body is read.
        typeSignature = TypeConverter.toInt32(reader.readUInt32(), 10);
        checkTypeSignature();
        reservedWord = reader.readUInt32();
        // The entry count comes before the samples; readUInt16Array scales each sample into [0, 1]
        // by dividing by 65535.
        values = reader.readUInt16Array(TypeConverter.toInt32(reader.readUInt32(), 10));
    }

    @Override
    protected void checkTypeSignature() {
        if (typeSignature != 1668641398) {
            throw new ColorTransformException();
        }
    }

    @Override
    public boolean isInvertible() {
        if (getValues().length == 0)
            return true;

        if (getValues().length == 1) {
            // values[0] was divided by 65535 on read, so multiplying by 65535 restores the raw
            // number and dividing by 256 turns it into the exponent; a raw 256 gives exponent 1
            // and counts as invertible.
            return ColorMath.isNearOne(values[0] * 65535 / 256);
        }

        // A table passes only if every sample lies within EPSILON of i/max, the straight identity
        // ramp; with three samples that means 0, 0.5 and 1.
        int max = values.length - 1;
        for (int i = 0; i < values.length; i++) {
            if (MathHelper.abs(values[i] - (float)i / max) > ColorMath.EPSILON)
                return false;
        }

        return true;
    }


    @Override
    public float evaluate(float x) {
        if (x < 0)
            x = 0;
        if (x > 1)
            x = 1;

        if (values.length == 0)
            return x;

        // A single sample is the exponent in the same raw/256 form as above: a raw 563 gives about
        // 2.2, so x = 0.5 maps to about 0.218.
        if (values.length == 1)
            return MathHelper.pow(x, (float)(values[0] * 65535.0 / 256.0));

        // Larger tables are read by linear interpolation: i is the sample index taken from x * max
        // and b the fraction past it. With five samples and x = 0.6, x * max is 2.4, so with i = 2
        // the result is values[2] + 0.4 * (values[3] - values[2]).
        int max = values.length - 1;
        int i = TypeConverter.toInt32(x * max, 13);
        // When i reaches max the last sample is returned directly, since values[i + 1] would lie
        // past the end of the table.
        if (i != max) {
            float b = x * max - i;
            float interpolated = values[i] + (values[i + 1] - values[i]) * b;
            if (interpolated > 1)
                interpolated = 1;
            return interpolated;
        }

        return values[i];
    }
}
