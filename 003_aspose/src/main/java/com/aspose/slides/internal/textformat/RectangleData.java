package com.aspose.slides.internal.textformat;

import com.aspose.slides.internal.io.ByteBufferWriter;

/**
 * A rectangle of EMF+ record data: x, y, width and height, stored as 16-bit integers in compressed
 * records (EmfPlusRect) or as floats (EmfPlusRectF); the subclass gives the size of its form.
 */
public abstract class RectangleData {
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    protected RectangleData(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    public final float getWidth() {
        return width;
    }

    public final float getHeight() {
        return height;
    }

    /**
     * The size in bytes of the rectangle in record data.
     */
    public abstract int getSize();

    /**
     * Writes the rectangle in its form.
     */
    public abstract void write(ByteBufferWriter writer);

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        RectangleData other = (RectangleData) obj;
        return Float.compare(x, other.x) == 0 && Float.compare(y, other.y) == 0
                && Float.compare(width, other.width) == 0 && Float.compare(height, other.height) == 0;
    }

    @Override
    public int hashCode() {
        int hash = Float.floatToIntBits(x);
        hash = hash * 397 ^ Float.floatToIntBits(y);
        hash = hash * 397 ^ Float.floatToIntBits(width);
        return hash * 397 ^ Float.floatToIntBits(height);
    }

    @Override
    public String toString() {
        return "X: " + x + ", Y: " + y + ", Width: " + width + ", Height: " + height;
    }
}
