package com.aspose.slides.presetgeometry;

/**
 * A colour as four float channels, red, green, blue and alpha, each from 0 to 1. It behaves as a
 * value: copy gives a separate colour.
 */
public final class FloatRectangle {
    private float red;
    private float green;
    private float blue;
    private float alpha;

    public FloatRectangle(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    /**
     * An opaque colour from 0 to 255 channel values; for example 255, 0, 0 gives red 1, green 0,
     * blue 0, alpha 1.
     */
    public static FloatRectangle fromRgb(int red, int green, int blue) {
        return new FloatRectangle(red / 255f, green / 255f, blue / 255f, 1f);
    }

    public float getRed() {
        return this.red;
    }

    public void setRed(float value) {
        this.red = value;
    }

    public float getGreen() {
        return this.green;
    }

    public void setGreen(float value) {
        this.green = value;
    }

    public float getBlue() {
        return this.blue;
    }

    public void setBlue(float value) {
        this.blue = value;
    }

    public FloatRectangle copy() {
        return new FloatRectangle(this.red, this.green, this.blue, this.alpha);
    }
}
