package com.aspose.slides.ms.convert.drawing;

import com.aspose.slides.ms.lang.Struct;

/**
 * Float width and height (the runtime's SizeF), a mutable value type: callers copy it with copy
 * or copyTo where they need value semantics.
 */
public class Dimension2 extends Struct {
    /**
     * Shared 0x0 instance; callers copy it before changing it.
     */
    public static final Dimension2 EMPTY = new Dimension2();

    private float width;
    private float height;

    public Dimension2() {
    }

    public Dimension2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Width and height given as doubles, kept at float precision.
     */
    public Dimension2(double width, double height) {
        this((float) width, (float) height);
    }

    /**
     * The size as a Dimension2D: a new object, independent of this one; null for null.
     */
    public static java.awt.geom.Dimension2D toDimension2D(Dimension2 size) {
        if (size == null) {
            return null;
        }
        return new com.aspose.slides.internal.geometry.FloatDimension(size.getWidth(), size.getHeight());
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float value) {
        width = value;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float value) {
        height = value;
    }

    /**
     * Only 0x0 is empty.
     */
    public boolean isEmpty() {
        return width == 0f && height == 0f;
    }

    public void copyTo(Dimension2 target) {
        target.width = width;
        target.height = height;
    }

    public Dimension2 copy() {
        Dimension2 result = new Dimension2();
        copyTo(result);
        return result;
    }

    /**
     * An independent copy, typed as the caller asks.
     */
    @SuppressWarnings("unchecked")
    public <T> T deepClone() {
        return (T) copy();
    }

    @Override
    public Dimension2 clone() {
        return copy();
    }

    public Dimension2 Clone() {
        return copy();
    }

    public void CloneTo(Object target) {
        copyTo((Dimension2) target);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Dimension2)) {
            return false;
        }
        Dimension2 other = (Dimension2) obj;
        return DrawingNumbers.same(width, other.width) && DrawingNumbers.same(height, other.height);
    }

    @Override
    public int hashCode() {
        return DrawingNumbers.hash(width) ^ DrawingNumbers.hash(height);
    }

    @Override
    public String toString() {
        return "{Width=" + DrawingNumbers.format(width) + ", Height=" + DrawingNumbers.format(height) + "}";
    }
}
