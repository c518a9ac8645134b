/*
 * A mutable value type holding four double edges, with copy, clone and equality that compare all
 * four fields exactly. copy and both clone methods return a new instance filled through copyTo,
 * while CloneTo writes into an existing instance.
 */
package com.aspose.slides.presetgeometry;

public class DoubleRect extends com.aspose.slides.ms.lang.Struct {
    public double left;
    public double top;
    public double right;
    public double bottom;

    /**
     * Overwrites all four fields of the target, which must be non-null.
     */
    public void copyTo(DoubleRect value) {
        value.left = this.left;
        value.top = this.top;
        value.right = this.right;
        value.bottom = this.bottom;
    }

    public DoubleRect copy() {
        DoubleRect value = new DoubleRect();
        copyTo(value);
        return value;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean isEqualTo(DoubleRect target) {
        // Uses exact == comparison, so tiny floating-point differences make two rects unequal, and
        // a NaN field makes a rect unequal to a copy of itself.
        return target.left == this.left && target.top == this.top && target.right == this.right && target.bottom == this.bottom;
    }

    @Override
    public boolean equals(Object value) {
        if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(null, value)) return false;
        if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(this, value))
            return true;

        if (!(value instanceof DoubleRect))
            return false;
        if (isEqualTo((DoubleRect) value))
            return true;

        return false;
    }

    /**
     * Throws a NullPointerException when left is null; a null right goes through the null check at
     * the start of equals.
     */
    public static boolean equal(DoubleRect left, DoubleRect right) {
        return left.equals(right);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        // Throws a ClassCastException if the target is not a DoubleRect.
        this.copyTo((DoubleRect) target);
    }
}
