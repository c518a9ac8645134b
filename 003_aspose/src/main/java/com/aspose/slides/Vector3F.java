package com.aspose.slides;

import com.aspose.slides.internal.conversion.StructBase;
import com.aspose.slides.internal.hashing.HashCodeCombiner;

/**
 * Three floats, used by the math text layout as the width (x), height (y) and depth (z) of a
 * measured run. A mutable value type: copyTo and copy give value semantics.
 */
class Vector3F extends StructBase<Vector3F> {
    public float x;
    public float y;
    public float z;

    public Vector3F() {
    }

    /**
     * Component-wise sum, as a new vector; neither operand changes.
     */
    public Vector3F add(Vector3F other) {
        Vector3F result = new Vector3F();
        result.x = x + other.x;
        result.y = y + other.y;
        result.z = z + other.z;
        return result;
    }

    /**
     * The sum of the first two components.
     */
    public float sumXY() {
        return x + y;
    }

    public void copyTo(Vector3F target) {
        target.x = x;
        target.y = y;
        target.z = z;
    }

    public Vector3F copy() {
        Vector3F result = new Vector3F();
        copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Vector3F)) {
            return false;
        }
        Vector3F other = (Vector3F) obj;
        return other.x == x && other.y == y && other.z == z;
    }

    @Override
    public int hashCode() {
        return HashCodeCombiner.hashCombine(x, y, z);
    }
}
