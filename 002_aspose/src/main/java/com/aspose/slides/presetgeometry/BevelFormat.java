/*
 * Holds a bevel's width, height and segment count, rejecting negative sizes. Its copy and cloneT
 * methods both return a new BevelFormat built from this one's three values.
 */
package com.aspose.slides.presetgeometry;

public final class BevelFormat extends GeometryBase2 {
    private double width;
    private double height;
    /**
     * Starts at 16 for the public constructor; setSegments accepts any int without a range check.
     */
    private int segments = 16;

    public double getWidth() {
        return this.width;
    }

    public void setWidth(double value) {
        // Zero is allowed, and only a negative value throws, leaving the previous width unchanged;
        // setHeight follows the same rule.
        if (value < 0.0) {
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value");
        } else {
            this.width = value;
        }
    }

    public double getHeight() {
        return this.height;
    }

    public void setHeight(double value) {
        if (value < 0.0) {
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value");
        } else {
            this.height = value;
        }
    }

    public int getSegments() {
        return this.segments;
    }

    public void setSegments(int value) {
        this.segments = value;
    }

    public BevelFormat() {
    }

    @Override
    public GeometryBase2 copy() {
        return new BevelFormat(this);
    }

    private BevelFormat(BevelFormat source) {
        this.width = source.width;
        this.height = source.height;
        this.segments = source.segments;
    }

    @Override
    public Object cloneT() {
        return this.copy();
    }
}
