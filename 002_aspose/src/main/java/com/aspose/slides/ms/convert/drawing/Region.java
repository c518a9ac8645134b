package com.aspose.slides.ms.convert.drawing;

import com.aspose.slides.ms.lang.Struct;

/**
 * A rectangle of grid cells given by its four edges, top and left inclusive, bottom and right
 * exclusive, a mutable value type. Edges of -1 mark a region that holds no cells.
 */
public class Region extends Struct {
    /**
     * Shared all-zero instance; callers copy it before changing it.
     */
    public static final Region EMPTY = new Region();

    private int top;
    private int left;
    private int bottom;
    private int right;

    public Region() {
    }

    public Region(int top, int left, int bottom, int right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    /**
     * The region with the given edges, in the order top, left, bottom, right.
     */
    public static Region create(int top, int left, int bottom, int right) {
        return new Region(top, left, bottom, right);
    }

    public int getTop() {
        return top;
    }

    public int getLeft() {
        return left;
    }

    public int getBottom() {
        return bottom;
    }

    public int getRight() {
        return right;
    }

    public void copyTo(Region target) {
        target.top = top;
        target.left = left;
        target.bottom = bottom;
        target.right = right;
    }

    public Region copy() {
        Region result = new Region();
        copyTo(result);
        return result;
    }

    @Override
    public Region clone() {
        return copy();
    }

    public Object Clone() {
        return copy();
    }

    public void CloneTo(Object target) {
        copyTo((Region) target);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Region)) {
            return false;
        }
        Region other = (Region) obj;
        return top == other.top && left == other.left && bottom == other.bottom && right == other.right;
    }

    @Override
    public int hashCode() {
        return top ^ ((left << 13) | (left >>> 19)) ^ ((bottom << 26) | (bottom >>> 6)) ^ ((right << 7) | (right >>> 25));
    }

    @Override
    public String toString() {
        return "{Top=" + top + ",Left=" + left + ",Bottom=" + bottom + ",Right=" + right + "}";
    }
}
