/*
 * Holds an integer point as a mutable value: copy, copyTo and the Clone pair give value semantics,
 * and equality and hashing use both coordinates.
 */
package com.aspose.slides.ms.convert.drawing;

import com.aspose.slides.ms.lang.Struct;

/**
 * Ordered pair of integer x and y coordinates (the runtime's Point), a mutable value type.
 */
public class PointI extends Struct {
    /**
     * Shared instance at (0,0); callers copy it before changing it.
     */
    public static final PointI EMPTY = new PointI();

    private int x;
    private int y;

    public PointI() {
    }

    public PointI(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public void setX(int value) {
        x = value;
    }

    public int getY() {
        return y;
    }

    public void setY(int value) {
        y = value;
    }

    public boolean isEmpty() {
        return x == 0 && y == 0;
    }

    /**
     * Overwrites the target's fields, so passing the shared EMPTY instance would change it for
     * every user.
     */
    public void copyTo(PointI target) {
        target.x = x;
        target.y = y;
    }

    public PointI copy() {
        PointI result = new PointI();
        copyTo(result);
        return result;
    }

    @Override
    public PointI clone() {
        return copy();
    }

    public Object Clone() {
        return copy();
    }

    public void CloneTo(Object target) {
        // Casts the target, so anything other than a PointI throws ClassCastException.
        copyTo((PointI) target);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PointI)) {
            return false;
        }
        PointI other = (PointI) obj;
        return x == other.x && y == other.y;
    }

    @Override
    public int hashCode() {
        // Swapped coordinates share a hash: (1,2) and (2,1) both give 3.
        return x ^ y;
    }

    @Override
    public String toString() {
        // Unlike Point2, there is no space after the comma, for example {X=3,Y=4}.
        return "{X=" + x + ",Y=" + y + "}";
    }
}
