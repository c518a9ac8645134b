/*
 * An integer rectangle value type that keeps x, y, width and height in a java.awt.Rectangle and
 * derives right as x + width and bottom as y + height. Static factories convert a RectangleF by
 * ceiling, by IndexMath.roundToEven or by truncation, or build a rectangle from its edges.
 * intersect and union combine the edges of two rectangles. Value behaviour comes from copying:
 * duplicate, copy, getBounds and both clone methods return new instances, and the intersect-based
 * methods pass copies. The constructor that takes a Rectangle and toRectangle share the wrapped
 * Rectangle rather than copying it.
 */
package com.aspose.slides.internal.imaging3;

import com.aspose.slides.internal.conversion.ValueBase;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Struct;

import java.awt.Rectangle;

@Struct
public class Rectangle2 extends ValueBase {
    /**
     * Every getter and setter reads or writes this object directly.
     */
    private Rectangle bounds = new Rectangle();

    public Rectangle2() {
    }

    /**
     * The reference is stored, not copied, so later changes to the caller's Rectangle show in this
     * one, and the reverse.
     */
    public Rectangle2(Rectangle rectangle) {
        bounds = rectangle;
    }

    /**
     * Each component is ceiled on its own, so the right edge can land away from the ceiled
     * original: x=1.2 and width=2.5 give x=2 and width=3, a right edge of 5 where the original
     * ended at 3.7.
     */
    public static Rectangle2 ceilingOf(RectangleF rect) {
        int x = (int) Math.ceil(rect.getX());
        int y = (int) Math.ceil(rect.getY());
        int width = (int) Math.ceil(rect.getWidth());
        int height = (int) Math.ceil(rect.getHeight());

        return new Rectangle2(x, y, width, height);
    }

    /**
     * Edges (2,3,7,9) give x=2, y=3, width=5 and height=6. Inverted edges give a negative width or
     * height.
     */
    public static Rectangle2 fromLTRB(int left, int top, int right, int bottom) {
        return new Rectangle2(left, top, right - left, bottom - top);
    }

    /**
     * Rectangles that only touch pass the inclusive test and give a zero-sized result: (0,0,5,5)
     * and (5,0,5,5) give x=5 with width 0. Rectangles that do not meet get the shared EMPTY
     * instance itself, not a copy.
     */
    public static Rectangle2 intersect(Rectangle2 a, Rectangle2 b) {
        if (!a.intersectsInclusive(b.duplicate())) {
            return EMPTY;
        }

        return fromLTRB(
                Math.max(a.getLeft(), b.getLeft()),
                Math.max(a.getTop(), b.getTop()),
                Math.min(a.getRight(), b.getRight()),
                Math.min(a.getBottom(), b.getBottom()));
    }

    public void intersectWith(Rectangle2 other) {
        // The result is copied into this one field by field, so this rectangle keeps its own
        // bounds object.
        intersect(this.duplicate(), other.duplicate()).copyTo(this);
    }

    public static Rectangle2 roundOf(RectangleF rect) {
        int x = (int) IndexMath.roundToEven(rect.getX());
        int y = (int) IndexMath.roundToEven(rect.getY());
        int width = (int) IndexMath.roundToEven(rect.getWidth());
        int height = (int) IndexMath.roundToEven(rect.getHeight());

        return new Rectangle2(x, y, width, height);

    }

    /**
     * A cast truncates toward zero, so -1.7 becomes -1 and 2.9 becomes 2.
     */
    public static Rectangle2 truncateOf(RectangleF rect) {
        int x = (int) rect.getX();
        int y = (int) rect.getY();
        int width = (int) rect.getWidth();
        int height = (int) rect.getHeight();

        return new Rectangle2(x, y, width, height);
    }

    /**
     * Every rectangle takes part, even an all-zero one: union of (5,5,2,2) with EMPTY gives
     * (0,0,7,7).
     */
    public static Rectangle2 union(Rectangle2 a, Rectangle2 b) {

        return Rectangle2.fromLTRB(
                Math.min(a.getLeft(), b.getLeft()),
                Math.min(a.getTop(), b.getTop()),
                Math.max(a.getRight(), b.getRight()),
                Math.max(a.getBottom(), b.getBottom()));
    }

    public static boolean areEqual(Rectangle2 a, Rectangle2 b) {
        return Point.equal(a.getLocation(), b.getLocation())
                && IntSize.equal(a.getSize(), b.getSize());
    }

    /**
     * This is the exact negation of areEqual.
     */
    public static boolean areNotEqual(Rectangle2 a, Rectangle2 b) {
        return !Point.equal(a.getLocation(), b.getLocation())
                || !IntSize.equal(a.getSize(), b.getSize());
    }


    public Rectangle2(Point location, IntSize size) {
        bounds = new Rectangle(location.getX(), location.getY(), size.getWidth(), size.getHeight());
    }

    public Rectangle2(int x, int y, int width, int height) {
        bounds = new Rectangle(x, y, width, height);
    }

    public int getBottom() {
        return getY() + getHeight();
    }

    public int getHeight() {
        return bounds.height;
    }

    public void setHeight(int value) {
        bounds.height = value;
    }

    /**
     * Only an all-zero rectangle counts as empty: (3,4,0,0) has no area but is not empty.
     */
    public boolean isEmpty() {
        return getX() == 0 && getY() == 0 && getWidth() == 0 && getHeight() == 0;
    }

    public int getLeft() {
        return getX();
    }

    public Point getLocation() {
        return new Point(getX(), getY());
    }

    public void setLocation(Point value) {
        bounds.x = value.getX();
        bounds.y = value.getY();
    }

    public int getRight() {
        return getX() + getWidth();
    }

    /** Sets the width, keeping the left edge: callers pass a width, as in {@code setRight(getWidth() - 4)}. */
    public void setRight(int value) {
        setWidth(value);
    }

    /** Sets the height, keeping the top edge: callers pass a height, as in {@code setBottom(getHeight() - 4)}. */
    public void setBottom(int value) {
        setHeight(value);
    }

    public IntSize getSize() {
        return new IntSize(getWidth(), getHeight());
    }

    public void setSize(IntSize value) {
        setWidth(value.getWidth());
        setHeight(value.getHeight());
    }

    public int getTop() {
        return getY();
    }

    public int getWidth() {
        return bounds.width;
    }

    public void setWidth(int value) {
        bounds.width = value;
    }

    public int getX() {
        return bounds.x;
    }

    public void setX(int value) {
        bounds.x = value;
    }

    public int getY() {
        return bounds.y;
    }

    public void setY(int value) {
        bounds.y = value;
    }

    /**
     * Left and top are inclusive, and right and bottom are exclusive. For (0,0,5,5), the point
     * (4,4) is inside and (5,0) is not.
     */
    public boolean contains(int x, int y) {
        return x >= getLeft() && x < getRight() && y >= getTop() && y < getBottom();
    }

    public boolean contains(Point pt) {
        return contains(pt.getX(), pt.getY());
    }

    public boolean containsRect(Rectangle2 rect) {
        // Holds when the intersection equals rect. Because intersect is inclusive, a zero-width
        // rect such as (5,0,0,5) on the edge of (0,0,5,5) counts as contained.
        return areSame(rect, intersect(this.duplicate(), rect.duplicate()));
    }

    @Override
    public int hashCode() {
        // + binds tighter than ^, so this is (height + width) ^ (x + y). For (1,2,3,4) it gives 7
        // ^ 3 = 4.
        return getHeight() + getWidth() ^ getX() + getY();
    }

    /**
     * The comparisons are strict, so (0,0,5,5) and (5,0,5,5), which share only an edge, do not
     * intersect here.
     */
    public boolean intersectsWith(Rectangle2 rect) {
        return getLeft() < rect.getRight() &&
                getRight() > rect.getLeft() &&
                getTop() < rect.getBottom() &&
                getBottom() > rect.getTop();
    }

    // Like intersectsWith, but rectangles that only touch also count
    private boolean intersectsInclusive(Rectangle2 rect) {
        return getLeft() <= rect.getRight() &&
                getRight() >= rect.getLeft() &&
                getTop() <= rect.getBottom() &&
                getBottom() >= rect.getTop();
    }

    public void offset(int x, int y) {
        bounds.x += x;
        bounds.y += y;
    }

    public void offset(Point pos) {
        bounds.x += pos.getX();
        bounds.y += pos.getY();
    }

    @Override
    public String toString() {
        return StringExtensions.format("{{X={0},Y={1},Width={2},Height={3}}}",
                getX(), getY(), getWidth(), getHeight());
    }

    public void copyTo(Rectangle2 other) {
        other.setX(getX());
        other.setY(getY());
        other.setWidth(getWidth());
        other.setHeight(getHeight());

    }

    /** Writes this rectangle into the given one, as callers do after a by-reference call: {@code rects[0].copyFrom(rect)} sets rect. */
    public void copyFrom(Rectangle2 other) {
        copyTo(other);
    }

    public Rectangle2 duplicate() {
        // The new instance gets its own Rectangle, so the copy shares no state with this one.
        Rectangle2 copy = new Rectangle2();
        copyTo(copy);
        return copy;
    }

    /** The struct copy (as duplicate), under the name most callers use when passing by value. */
    public Rectangle2 copy() {
        return duplicate();
    }

    /** The rectangle as a value: a copy of it. */
    public Rectangle2 getRectangle() {
        return duplicate();
    }

    /** The bounds of this rectangle, which is the rectangle itself: a copy of it. */
    public Rectangle2 getBounds() {
        return duplicate();
    }

    @Override
    public Object clone() {
        return this.duplicate();
    }

    private boolean fieldsEqual(Rectangle2 obj) {
        return obj.getX() == getX() &&
                obj.getY() == getY() &&
                obj.getWidth() == getWidth() &&
                obj.getHeight() == getHeight();
    }


    @Override
    public boolean equals(Object obj) {
        if (ObjectEquality.referenceEquals(null, obj))
            return false;

        if (ObjectEquality.referenceEquals(this, obj))
            return true;

        if (!(obj instanceof Rectangle2))
            return false;

        // Distinct objects with the same four coordinates are equal, and hashCode uses those same
        // fields.
        return fieldsEqual((Rectangle2) obj);
    }

    public static boolean areSame(Rectangle2 a, Rectangle2 b) {
        return a.equals(b);
    }


    public static Rectangle2 fromRectangle(Rectangle rectangle) {
        // A null input gives a new zero rectangle instead of null.
        if (rectangle == null) return new Rectangle2();
        return new Rectangle2(rectangle);
    }

    public static Rectangle toRectangle(Rectangle2 rect) {
        if (rect == null) return null;
        // Returns the wrapped Rectangle itself, so writing to it changes rect.
        return rect.bounds;
    }

    /**
     * EMPTY is public and not final, and intersect returns this same object.
     */
    public static Rectangle2 EMPTY = new Rectangle2();

    @Override
    public Object Clone() {
        return duplicate();
    }


    @Override
    public void CloneTo(Object lhs) {
        this.copyTo((Rectangle2) lhs);
    }
}
