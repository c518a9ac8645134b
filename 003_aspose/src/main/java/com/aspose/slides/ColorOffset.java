package com.aspose.slides;

/**
 * The "by" offset of a color effect: three components in the effect's color space (red, green,
 * blue as fractions, or hue in degrees with saturation and luminance as fractions). Each is NaN
 * until set, and the offset is written only when all three are set.
 */
public class ColorOffset {
    private float value0 = Float.NaN;
    private float value1 = Float.NaN;
    private float value2 = Float.NaN;

    public float getValue0() {
        return value0;
    }

    public void setValue0(float value) {
        value0 = value;
    }

    public float getValue1() {
        return value1;
    }

    public void setValue1(float value) {
        value1 = value;
    }

    public float getValue2() {
        return value2;
    }

    public void setValue2(float value) {
        value2 = value;
    }
}
