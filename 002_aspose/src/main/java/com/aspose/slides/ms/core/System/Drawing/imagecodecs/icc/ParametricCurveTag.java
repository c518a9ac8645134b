/*
 * Tone curve given by one of five formula types and its parameters instead of a sample table.
 * parse reads the function type and the matching number of fixed-point parameters into values, and
 * evaluate applies the formula to an input clamped to [0, 1]. isInvertible accepts a plain power
 * curve with exponent near one, rejects the other listed types and accepts any unlisted type.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.lang.TypeConverter;

class ParametricCurveTag extends ToneCurve {
	private int reserved;
	private int functionType;

    @Override
    public void parse(TagReader reader) {
        typeSignature = TypeConverter.toInt32(reader.readUInt32(), 10);
        checkTypeSignature();
        reservedWord = reader.readUInt32();
        functionType = reader.readUInt16();
        reserved = reader.readUInt16();

        // Parameter counts for types 0 to 4 are 1, 3, 4, 5 and 7; any other type leaves count at
        // 0, so no parameters are read and values is not assigned here.
        int count = 0;
        switch (functionType) {
            case 0:
                count = 1;
                break;
            case 1:
                count = 3;
                break;
            case 2:
                count = 4;
                break;
            case 3:
                count = 5;
                break;
            case 4:
                count = 7;
                break;
        }

        // Each parameter is a 32-bit fixed-point number divided by 65536, so a raw 0x00024000
        // gives 2.25.
        if (TypeConverter.toUInt16(Integer.valueOf(count), 8) != 0) {
            values = reader.readU16Fixed16Array(TypeConverter.toInt32(count, 8));
        }
    }

    @Override
    protected void checkTypeSignature() {
        if (typeSignature != 1885434465) {
            throw new ColorTransformException();
        }
    }

    /**
     * Types 1 to 4 always report not invertible; an unlisted type falls through to true, matching
     * evaluate, which passes such input through unchanged.
     */
    @Override
    public boolean isInvertible() {
        switch (functionType) {
            case 0:
                return ColorMath.isNearOne(values[0]);
            case 1:
            case 2:
            case 3:
            case 4:
                return false;
        }

        return true;
    }

    /**
     * values[0] is the exponent g, values[1] the scale a, values[2] the offset b, values[3] a
     * slope c or, for type 2, an added term, values[4] the break point d, and values[5] and
     * values[6] added terms. For type 0 with g = 2.2, x = 0.5 gives about 0.218.
     */
    @Override
    public float evaluate(float x) {
        if (x < 0) {
            x = 0;
        }
        if (x > 1) {
            x = 1;
        }

        switch (functionType) {
            case 0:
                return MathHelper.pow(x, values[0]);
            case 1:
                // For positive a, below -b/a the base a*x + b would be negative, so the curve is
                // held at 0 for type 1 and at values[3] for type 2.
                if (x >= -values[2] / values[1]) {
                    return MathHelper.pow(values[1] * x + values[2], values[0]);
                } else {
                    return 0.0f;
                }
            case 2:
                if (x >= -values[2] / values[1]) {
                    return (float)MathHelper.pow((double)values[1] * x + values[2], values[0]) + values[3];
                } else {
                    return values[3];
                }
            case 3:
                // Types 3 and 4 switch at the break point values[4]: at or above it the power
                // segment applies, with values[5] added for type 4, and below it the linear
                // segment values[3] * x, with values[6] added for type 4.
                if (x >= values[4]) {
                    return (float)MathHelper.pow((double)values[1] * x + values[2], values[0]);
                } else {
                    return values[3] * x;
                }
            case 4:
                if (x >= values[4]) {
                    return (float)MathHelper.pow((double)values[1] * x + values[2], values[0]) + values[5];
                } else {
                    return values[3] * x + values[6];
                }
            // Unlisted function types return the clamped input unchanged.
            default:
                return x;
        }
    }
}
