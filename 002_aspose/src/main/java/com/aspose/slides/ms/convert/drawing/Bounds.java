package com.aspose.slides.ms.convert.drawing;

import com.aspose.slides.ms.lang.Struct;

import java.awt.geom.Rectangle2D;

/**
 * Rectangle in float co-ordinates (the runtime's RectangleF) kept as location plus size, a mutable value type: right and
 * bottom are x + width and y + height. Callers copy it with copy or copyTo for value semantics.
 */
public class Bounds extends Struct {
    /**
     * Shared all-zero instance; callers copy it before changing it.
     */
    public static final Bounds EMPTY = new Bounds();

    private float x;
    private float y;
    private float width;
    private float height;

    public Bounds() {
    }

    public Bounds(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Copies the given AWT rectangle.
     */
    public Bounds(Rectangle2D rect) {
        this((float) rect.getX(), (float) rect.getY(), (float) rect.getWidth(), (float) rect.getHeight());
    }

    public Bounds(Point2 location, Dimension2 size) {
        this(location.getX(), location.getY(), size.getWidth(), size.getHeight());
    }

    public static Bounds fromLTRB(float left, float top, float right, float bottom) {
        return new Bounds(left, top, right - left, bottom - top);
    }

    /**
     * The widening conversion from an integer rectangle.
     */
    public static Bounds fromRectangle(RectI rect) {
        return new Bounds(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public float getX() {
        return x;
    }

    public void setX(float value) {
        x = value;
    }

    public float getY() {
        return y;
    }

    public void setY(float value) {
        y = value;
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

    public float getLeft() {
        return x;
    }

    public float getTop() {
        return y;
    }

    public float getRight() {
        return x + width;
    }

    public float getBottom() {
        return y + height;
    }

    public Point2 getLocation() {
        return new Point2(x, y);
    }

    public void setLocation(Point2 value) {
        x = value.getX();
        y = value.getY();
    }

    public Dimension2 getSize() {
        return new Dimension2(width, height);
    }

    public void setSize(Dimension2 value) {
        width = value.getWidth();
        height = value.getHeight();
    }

    /**
     * True when any of the location or size values is not a number, as in a shape frame that
     * takes its position from elsewhere.
     */
    public boolean isUndefined() {
        return Float.isNaN(x) || Float.isNaN(y) || Float.isNaN(width) || Float.isNaN(height);
    }

    /**
     * True when the width or height is not positive, wherever the rectangle sits.
     */
    public boolean isEmpty() {
        return width <= 0f || height <= 0f;
    }

    /**
     * Half-open: the left and top edges are inside, the right and bottom edges are not.
     */
    public boolean contains(float px, float py) {
        return x <= px && px < x + width && y <= py && py < y + height;
    }

    public boolean contains(Point2 pt) {
        return contains(pt.getX(), pt.getY());
    }

    public boolean contains(Bounds rect) {
        return x <= rect.x && rect.x + rect.width <= x + width
                && y <= rect.y && rect.y + rect.height <= y + height;
    }

    /**
     * Grows each side outwards, so the width grows by 2 * dx and the height by 2 * dy.
     */
    public void inflate(float dx, float dy) {
        x -= dx;
        y -= dy;
        width += 2 * dx;
        height += 2 * dy;
    }

    public void inflate(Dimension2 size) {
        inflate(size.getWidth(), size.getHeight());
    }

    public static Bounds inflate(Bounds rect, float dx, float dy) {
        Bounds result = rect.copy();
        result.inflate(dx, dy);
        return result;
    }

    /**
     * The overlap of the two rectangles; rectangles that only touch give a zero-width or
     * zero-height result, and disjoint ones give a new all-zero rectangle.
     */
    public static Bounds intersect(Bounds a, Bounds b) {
        float x1 = Math.max(a.x, b.x);
        float x2 = Math.min(a.x + a.width, b.x + b.width);
        float y1 = Math.max(a.y, b.y);
        float y2 = Math.min(a.y + a.height, b.y + b.height);
        if (x2 >= x1 && y2 >= y1) {
            return new Bounds(x1, y1, x2 - x1, y2 - y1);
        }
        return new Bounds();
    }

    public void intersect(Bounds rect) {
        intersect(this, rect).copyTo(this);
    }

    /**
     * Strict comparisons: rectangles that only share an edge do not intersect.
     */
    public boolean intersectsWith(Bounds rect) {
        return rect.x < x + width && x < rect.x + rect.width
                && rect.y < y + height && y < rect.y + rect.height;
    }

    /**
     * The smallest rectangle holding both; an empty rectangle still pulls the corner to its place.
     */
    public static Bounds union(Bounds a, Bounds b) {
        float x1 = Math.min(a.x, b.x);
        float x2 = Math.max(a.x + a.width, b.x + b.width);
        float y1 = Math.min(a.y, b.y);
        float y2 = Math.max(a.y + a.height, b.y + b.height);
        return new Bounds(x1, y1, x2 - x1, y2 - y1);
    }

    /**
     * The smallest rectangle holding this rectangle's four corners mapped through the matrix; for
     * a matrix without rotation or shear this is the mapped rectangle itself.
     */
    public Bounds transform(com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix matrix) {
        Point2[] corners = new Point2[] {
                new Point2(getLeft(), getTop()), new Point2(getRight(), getTop()),
                new Point2(getRight(), getBottom()), new Point2(getLeft(), getBottom()) };
        matrix.transformPoints(corners);
        float minX = corners[0].getX();
        float minY = corners[0].getY();
        float maxX = minX;
        float maxY = minY;
        for (int i = 1; i < corners.length; i++) {
            minX = Math.min(minX, corners[i].getX());
            minY = Math.min(minY, corners[i].getY());
            maxX = Math.max(maxX, corners[i].getX());
            maxY = Math.max(maxY, corners[i].getY());
        }
        return fromLTRB(minX, minY, maxX, maxY);
    }

    public void offset(float dx, float dy) {
        x += dx;
        y += dy;
    }

    public void offset(Point2 pos) {
        offset(pos.getX(), pos.getY());
    }

    public static boolean isEqual(Bounds a, Bounds b) {
        return a.x == b.x && a.y == b.y && a.width == b.width && a.height == b.height;
    }

    public static boolean isNotEqual(Bounds a, Bounds b) {
        return !isEqual(a, b);
    }

    public void copyTo(Bounds target) {
        target.x = x;
        target.y = y;
        target.width = width;
        target.height = height;
    }

    public Bounds copy() {
        Bounds result = new Bounds();
        copyTo(result);
        return result;
    }

    /**
     * The integer rectangle with this location and size, each rounded to the nearest whole number
     * (see RectI.round).
     */
    public RectI toRectangle() {
        return RectI.round(this);
    }

    @Override
    public Bounds clone() {
        return copy();
    }

    public Object Clone() {
        return copy();
    }

    public void CloneTo(Object target) {
        copyTo((Bounds) target);
    }

    /**
     * Plain float ==, like the runtime's Bounds, so a NaN side never compares equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Bounds)) {
            return false;
        }
        return isEqual(this, (Bounds) obj);
    }

    @Override
    public int hashCode() {
        return DrawingNumbers.hash(x) ^ Integer.rotateLeft(DrawingNumbers.hash(y), 13)
                ^ Integer.rotateLeft(DrawingNumbers.hash(width), 26) ^ Integer.rotateRight(DrawingNumbers.hash(height), 7);
    }

    @Override
    public String toString() {
        return "{X=" + DrawingNumbers.format(x) + ",Y=" + DrawingNumbers.format(y)
                + ",Width=" + DrawingNumbers.format(width) + ",Height=" + DrawingNumbers.format(height) + "}";
    }
}
