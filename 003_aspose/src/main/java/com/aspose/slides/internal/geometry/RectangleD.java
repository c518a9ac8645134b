/*
 * Mutable rectangle of four double edges, with equality and hashing over all four fields and
 * copying through copyTo.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.hashing.HashHelper;
import com.aspose.slides.ms.System.ObjectEquality;

public class RectangleD extends com.aspose.slides.internal.conversion.CloneableBase {

    private double left;
    private double top;
    private double right;
    private double bottom;

    /**
     * Leaves all four edges at 0.
     */
    public RectangleD() {
    }

    public final double getLeft() {
        return this.left;
    }

    public final double getTop() {
        return this.right;
    }

    public final double getRight() {
        return this.top;
    }

    public final double getBottom() {
        return this.bottom;
    }

    /**
     * Arguments come in left, right, top, bottom order, which differs from the left, top, right,
     * bottom order of the fields.
     */
    public RectangleD(double left, double right, double top, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Overwrites all four edges of target. copy and CloneTo both go through this.
     */
    public void copyTo(RectangleD target) {
        target.left = this.left;
        target.top = this.top;
        target.right = this.right;
        target.bottom = this.bottom;
    }

    public RectangleD copy() {
        RectangleD res = new RectangleD();
        this.copyTo(res);
        return res;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean equalsRect(RectangleD value) {
        // Exact comparison of all four edges.
        return value.left == this.left && value.top == this.top && value.right == this.right && value.bottom == this.bottom;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal rectangles always hash alike.
        return HashHelper.hash(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectEquality.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectEquality.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof RectangleD)) {
            return false;
        }
        return equalsRect((RectangleD) obj);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        // Casts target, so a target that is not a RectangleD throws ClassCastException.
        copyTo((RectangleD) target);
    }
}
