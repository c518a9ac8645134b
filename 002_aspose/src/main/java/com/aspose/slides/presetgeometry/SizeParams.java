/*
 * Holds a non-negative width and height plus an integer count that defaults to 2. copy and cloneT
 * return a new instance built by a private constructor that copies all three fields.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

public final class SizeParams implements IGenericCloneable {
    /**
     * Gets the width; it must not be negative.
     */
    public double getWidth() {
        return width;
    }

    /**
     * Only values below zero are rejected with ArgumentOutOfRangeException, so zero is accepted.
     * When the call throws, the old width is kept.
     */
    public void setWidth(double value) {
        if (value < 0)
            throw new ArgumentOutOfRangeException("value");
        width = value;
    }

    private double width;

    /**
     * Gets the height; it must not be negative.
     */
    public double getHeight() {
        return height;
    }

    public void setHeight(double value) {
        if (value < 0)
            throw new ArgumentOutOfRangeException("value");
        height = value;
    }

    private double height;

    /**
     * Gets the Count parameter
     */
    public int getCount() {
        return count;
    }

    /**
     * Count has no range check, so zero or negative values are stored as given.
     */
    public void setCount(int value) {
        count = value;
    }

    private int count = 2;

    public SizeParams() {
    }

    public SizeParams copy() {
        return new SizeParams(this);
    }

    private SizeParams(SizeParams other) {
        width = other.width;
        height = other.height;
        count = other.count;
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}
