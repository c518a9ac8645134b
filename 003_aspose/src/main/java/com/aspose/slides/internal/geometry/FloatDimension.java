package com.aspose.slides.internal.geometry;

import java.awt.geom.Dimension2D;

/**
 * A width and a height in float precision: the float kind of AWT's Dimension2D, which has only
 * the abstract base and the integer Dimension.
 */
public class FloatDimension extends Dimension2D {
    private float width;
    private float height;

    public FloatDimension(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public double getWidth() {
        return width;
    }

    @Override
    public double getHeight() {
        return height;
    }

    /**
     * Sets both values, kept in float precision.
     */
    @Override
    public void setSize(double width, double height) {
        this.width = (float) width;
        this.height = (float) height;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FloatDimension)) {
            return false;
        }
        FloatDimension other = (FloatDimension) obj;
        return Float.floatToIntBits(width) == Float.floatToIntBits(other.width)
                && Float.floatToIntBits(height) == Float.floatToIntBits(other.height);
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(width) * 31 + Float.floatToIntBits(height);
    }

    @Override
    public String toString() {
        return getClass().getName() + "[width=" + width + ",height=" + height + "]";
    }
}
