/*
 * The float counterpart of RectangleD, with four float edges and helpers for NaN filling, scaling
 * and a NaN check. It also widens to doubles and supports copying, hashing and comparison by
 * value.
 */
package com.aspose.slides;

import com.aspose.slides.internal.hashing.HashCodeHelper;
import com.aspose.slides.ms.lang.Struct;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectHelper;
import com.aspose.slides.ms.convert.StringHelper;

/**
 Defines a rectangle using floating-point co-ordinates.
 */
class RectangleF extends Struct {
    /// <summary>An empty rectangle.</summary>


    public static final RectangleF EMPTY = new RectangleF(0, 0, 0, 0);

    /// <summary>Left side of rectangle.</summary>


    public float left;

    /// <summary>Top side of rectangle.</summary>


    public float top;

    /// <summary>Right side of rectangle.</summary>


    public float right;

    /// <summary>Bottom side of rectangle.</summary>


    public float bottom;

    public RectangleF() {
    }

    /**
     * topLeft supplies left and top, and bottomRight supplies right and bottom.
     */
    public RectangleF(FloatPoint topLeft, FloatPoint bottomRight) {
        this.left = topLeft.x;
        this.top = topLeft.y;
        this.right = bottomRight.x;
        this.bottom = bottomRight.y;
    }

    public RectangleF(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Each NaN edge is replaced by the matching edge of elseRect; non-NaN edges, including
     * infinities, are kept.
     */
    public final RectangleF fillMissing(RectangleF elseRect) {

        return
                new RectangleF(FloatHelper.isNaN(left) ? elseRect.left : left,
                        FloatHelper.isNaN(top) ? elseRect.top : top,
                        FloatHelper.isNaN(right) ? elseRect.right : right,
                        FloatHelper.isNaN(bottom) ? elseRect.bottom : bottom
                );
    }

    /**
     * Multiplies every edge by k, so the rectangle scales about the origin; a k of 0.5 turns (2,
     * 4, 6, 8) into (1, 2, 3, 4).
     */
    public static RectangleF scale(RectangleF a, float k) {

        return
                new RectangleF(a.left * k,
                        a.top * k,
                        a.right * k,
                        a.bottom * k
                );
    }

    /**
     * Widening float to double is exact, so the edges keep their values.
     */
    public final RectangleD toRectangleD() {
        return new RectangleD(left, top, right, bottom);
    }

    /**
     * Only NaN is tested, so an infinite edge still returns true.
     */
    public final boolean isFinite() {
        return !(FloatHelper.isNaN(left) | FloatHelper.isNaN(top) |
                FloatHelper.isNaN(right) | FloatHelper.isNaN(bottom));
    }

    @Override
    public String toString() {
        return StringHelper.format("{0} {1} {2} {3}", left, top, right, bottom);
    }

    public void copyTo(RectangleF dest) {
        dest.left = left;
        dest.top = top;
        dest.right = right;
        dest.bottom = bottom;
    }

    public RectangleF copy() {
        RectangleF cp = new RectangleF();
        copyTo(cp);
        return cp;
    }

    /**
     * clone and Clone both return an independent copy made by copy.
     */
    @Override
    public Object clone() {
        return copy();
    }

    /**
     * The == comparison means a NaN edge never matches, while 0.0 and -0.0 do.
     */
    private boolean equalsFields(RectangleF other) {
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
        // The same instance returns true before the field check, so a NaN-edged rectangle still
        // equals itself.
        if (ObjectHelper.referenceEquals(this, other)) {
            return true;
        }
        if (!(other instanceof RectangleF)) {
            return false;
        }

        return equalsFields((RectangleF) other);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    /**
     * Throws ClassCastException unless dest is a RectangleF.
     */
    @Override
    public void CloneTo(Object dest) {
        copyTo((RectangleF) dest);
    }
}
