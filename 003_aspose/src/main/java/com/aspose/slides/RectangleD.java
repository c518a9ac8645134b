/*
 * Holds a rectangle as four double edge coordinates rather than an origin and a size. Its helpers
 * fill NaN edges, scale or divide every edge, convert to the float form, and copy or compare by
 * value.
 */
package com.aspose.slides;

import com.aspose.slides.internal.hashing.HashCodeHelper;
import com.aspose.slides.ms.lang.Struct;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.ObjectHelper;
import com.aspose.slides.ms.convert.StringHelper;

/**
 Defines a rectangle using floating-point co-ordinates.
 */
class RectangleD extends Struct {
    /// <summary>An empty rectangle.</summary>


    public static final RectangleD EMPTY = new RectangleD(0);

    /// <summary>Left side of rectangle.</summary>


    public double left;

    /// <summary>Top side of rectangle.</summary>


    public double top;

    /// <summary>Right side of rectangle.</summary>


    public double right;

    /// <summary>Bottom side of rectangle.</summary>


    public double bottom;

    public RectangleD() {
    }

    public RectangleD(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Sets all four edges to the one value; EMPTY uses this constructor with 0.
     */
    public RectangleD(double left) {
        this.left = left;
        this.top = left;
        this.right = left;
        this.bottom = left;
    }

    /**
     * Each NaN edge is taken from elseRect. For example, (NaN, 5, NaN, 9) filled from (1, 2, 3, 4)
     * gives (1, 5, 3, 9).
     */
    public final RectangleD fillMissing(RectangleD elseRect) {

        return
                new RectangleD(FloatUtil.isNaN(left) ? elseRect.left : left,
                        FloatUtil.isNaN(top) ? elseRect.top : top,
                        FloatUtil.isNaN(right) ? elseRect.right : right,
                        FloatUtil.isNaN(bottom) ? elseRect.bottom : bottom
                );
    }

    /**
     * Scaling is about the origin, not the centre: (1, 2, 3, 4) times 2 becomes (2, 4, 6, 8).
     */
    public static RectangleD scale(RectangleD a, double k) {

        return
                new RectangleD(a.left * k,
                        a.top * k,
                        a.right * k,
                        a.bottom * k
                );
    }

    /**
     Divides each dimension of a rectangle by the specified number.
    
     @param rect The rectangle.
     @param number The number.
     @return the divided rectangle.
     */


    public static RectangleD divide(RectangleD rect, double number) {
        // A zero divisor yields infinite or NaN edges under IEEE rules rather than an exception.
        return new RectangleD(rect.left / number, rect.top / number, rect.right / number, rect.bottom / number);
    }

    /**
     Checks whether two double rectangles are equal.
    
     @param r1 The first rectangle.
     @param r2 The second rectangle.
     @return Whether the double rectangles are equal.
     */


    public static boolean areEqual(RectangleD r1, RectangleD r2) {
        // Uses plain == on doubles, so a NaN edge makes the rectangles unequal, while 0.0 matches
        // -0.0.
        return r1.left == r2.left
                && r1.top == r2.top
                && r1.right == r2.right
                && r1.bottom == r2.bottom;
    }

    public final RectangleF toRectangleF() {
        // Each edge is narrowed to float and may lose precision.
        return new RectangleF((float) left, (float) top, (float) right, (float) bottom);
    }


    @Override
    public String toString() {
        return StringHelper.format("{0} {1} {2} {3}", left, top, right, bottom);
    }

    /**
     * Overwrites the edges of an existing rectangle; copy allocates a new one and fills it this
     * way.
     */
    public void copyTo(RectangleD dest) {
        dest.left = left;
        dest.top = top;
        dest.right = right;
        dest.bottom = bottom;
    }

    public RectangleD copy() {
        RectangleD cp = new RectangleD();
        copyTo(cp);
        return cp;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean equalsFields(RectangleD other) {
        return other.left == this.left &&
                other.top == this.top &&
                other.right == this.right &&
                other.bottom == this.bottom;
    }

    @Override
    public int hashCode() {
        return HashCodeHelper.combine(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object other) {
        if (ObjectHelper.referenceEquals(null, other)) {
            return false;
        }
        // The reference check lets a rectangle with NaN edges equal itself, which the field
        // comparison alone would not.
        if (ObjectHelper.referenceEquals(this, other)) {
            return true;
        }
        if (!(other instanceof RectangleD)) {
            return false;
        }

        return equalsFields((RectangleD) other);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object dest) {
        // dest must be a RectangleD; any other type fails the cast.
        copyTo((RectangleD) dest);
    }
}
