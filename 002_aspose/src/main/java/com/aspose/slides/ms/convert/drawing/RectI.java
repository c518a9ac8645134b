package com.aspose.slides.ms.convert.drawing;

import com.aspose.slides.ms.lang.Struct;

/**
 * Integer rectangle (the runtime's Rectangle) kept as location plus size, a mutable value type:
 * right and bottom are x + width and y + height, both exclusive.
 */
public class RectI extends Struct {
    /**
     * Shared all-zero instance; callers copy it before changing it.
     */
    public static final RectI EMPTY = new RectI();

    private int x;
    private int y;
    private int width;
    private int height;

    public RectI() {
    }

    public RectI(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static RectI fromLTRB(int left, int top, int right, int bottom) {
        return new RectI(left, top, right - left, bottom - top);
    }

    /**
     * The rectangle whose location and size are those of the float rectangle, each rounded to the
     * nearest whole number (halves to even), as the runtime's Rectangle.Round.
     */
    public static RectI round(Bounds value) {
        return new RectI((int) Math.rint(value.getX()), (int) Math.rint(value.getY()),
                (int) Math.rint(value.getWidth()), (int) Math.rint(value.getHeight()));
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

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        height = value;
    }

    public int getLeft() {
        return x;
    }

    public int getTop() {
        return y;
    }

    public int getRight() {
        return x + width;
    }

    public int getBottom() {
        return y + height;
    }

    public PointI getLocation() {
        return new PointI(x, y);
    }

    /**
     * Only the all-zero rectangle is empty.
     */
    public boolean isEmpty() {
        return x == 0 && y == 0 && width == 0 && height == 0;
    }

    /**
     * Half-open: the left and top edges are inside, the right and bottom edges are not.
     */
    public boolean contains(int px, int py) {
        return x <= px && px < x + width && y <= py && py < y + height;
    }

    public boolean contains(PointI pt) {
        return contains(pt.getX(), pt.getY());
    }

    /**
     * The overlap of the two rectangles, or a new all-zero rectangle when they do not overlap.
     */
    public static RectI intersect(RectI a, RectI b) {
        int x1 = Math.max(a.x, b.x);
        int x2 = Math.min(a.x + a.width, b.x + b.width);
        int y1 = Math.max(a.y, b.y);
        int y2 = Math.min(a.y + a.height, b.y + b.height);
        if (x2 >= x1 && y2 >= y1) {
            return new RectI(x1, y1, x2 - x1, y2 - y1);
        }
        return new RectI();
    }

    public boolean intersectsWith(RectI rect) {
        return rect.x < x + width && x < rect.x + rect.width
                && rect.y < y + height && y < rect.y + rect.height;
    }

    public static RectI union(RectI a, RectI b) {
        int x1 = Math.min(a.x, b.x);
        int x2 = Math.max(a.x + a.width, b.x + b.width);
        int y1 = Math.min(a.y, b.y);
        int y2 = Math.max(a.y + a.height, b.y + b.height);
        return new RectI(x1, y1, x2 - x1, y2 - y1);
    }

    public void offset(int dx, int dy) {
        x += dx;
        y += dy;
    }

    public void copyTo(RectI target) {
        target.x = x;
        target.y = y;
        target.width = width;
        target.height = height;
    }

    public RectI copy() {
        RectI result = new RectI();
        copyTo(result);
        return result;
    }

    @Override
    public RectI clone() {
        return copy();
    }

    public Object Clone() {
        return copy();
    }

    public void CloneTo(Object target) {
        copyTo((RectI) target);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RectI)) {
            return false;
        }
        RectI other = (RectI) obj;
        return x == other.x && y == other.y && width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        return x ^ ((y << 13) | (y >>> 19)) ^ ((width << 26) | (width >>> 6)) ^ ((height << 7) | (height >>> 25));
    }

    @Override
    public String toString() {
        return "{X=" + x + ",Y=" + y + ",Width=" + width + ",Height=" + height + "}";
    }
}
