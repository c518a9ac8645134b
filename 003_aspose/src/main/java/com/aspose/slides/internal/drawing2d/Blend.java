package com.aspose.slides.internal.drawing2d;

/**
 * How a two-color gradient falls off (the runtime's Blend): at each position (0 start to 1 end)
 * the factor says how much of the end color is mixed in, from 0 (all start color) to 1 (all end
 * color); between positions the factor is interpolated linearly.
 */
public final class Blend {
    private float[] factors;
    private float[] positions;

    /**
     * A blend with one factor and one position, both 0.
     */
    public Blend() {
        this(1);
    }

    /**
     * A blend with room for the given number of factors and positions, all 0.
     */
    public Blend(int count) {
        factors = new float[count];
        positions = new float[count];
    }

    public float[] getFactors() {
        return factors;
    }

    public void setFactors(float[] value) {
        factors = value;
    }

    public float[] getPositions() {
        return positions;
    }

    public void setPositions(float[] value) {
        positions = value;
    }
}
