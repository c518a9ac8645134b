package com.aspose.slides;

import com.aspose.slides.ms.lang.Struct;

/**
 * Double width and height of a laid-out item, a mutable value type: callers copy it with copy
 * where they need value semantics.
 */
class SizeD extends Struct<SizeD> {
    private double width;
    private double height;

    SizeD() {
    }

    SizeD(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double value) {
        width = value;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double value) {
        height = value;
    }

    public void copyTo(SizeD target) {
        target.width = width;
        target.height = height;
    }

    public SizeD copy() {
        SizeD result = new SizeD();
        copyTo(result);
        return result;
    }

    /**
     * The same size as a new value, as copy gives.
     */
    public SizeD toSize() {
        return copy();
    }

    @Override
    public SizeD clone() {
        return copy();
    }

    /**
     * Exact comparison of both sides, with no tolerance.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SizeD)) {
            return false;
        }
        SizeD other = (SizeD) obj;
        return other.width == width && other.height == height;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(width) * 31 + Double.hashCode(height);
    }
}
