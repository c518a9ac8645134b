/*
 * Represents an axis-aligned rectangle by two raw corners kept in the order given, so left may
 * exceed right and top may exceed bottom. The plain getters give a normalized view, with the
 * smaller coordinate first and absolute width and height. The Stored getters return the raw
 * values, and getAngle and getDirection read the raw order as a direction. Geometry operations
 * build new instances, and equality and hashing compare the raw fields, so two rectangles covering
 * the same area with swapped corners are not equal.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;

import java.util.Iterator;

/**
 * Rectangle stored by two corner coordinates that may be given in any order.
 */
class Rectangle2 extends com.aspose.slides.ms.lang.Struct {
    static {
        com.aspose.slides.internal.conversion.ValueConverter.registerActivator(PointD2.class, new com.aspose.slides.internal.conversion.Activator() {
            public PointD2 create() {
                return new PointD2();
            }

            @Override
            public Object createInstance() {
                return create();
            }
        });
    }

    /**
     * Raw corner coordinates; no ordering between left and right or between top and bottom is
     * enforced.
     */
    private double left;
    private double top;
    private double right;
    private double bottom;

    public Rectangle2() {}

    public final double getLeft() {
        // With left 10 and right 4, this returns 4, the width is 6 and getRight returns 10.
        return com.aspose.slides.ms.System.IndexMath.min(this.left, this.right);
    }

    public final double getTop() {
        return com.aspose.slides.ms.System.IndexMath.min(this.top, this.bottom);
    }

    public final double getRight() {
        return getLeft() + getWidth();
    }

    public final double getBottom() {
        return getTop() + getHeight();
    }

    public final double getStoredLeft() {
        return this.left;
    }

    public final double getStoredTop() {
        return this.top;
    }

    public final double getStoredRight() {
        return this.right;
    }

    public final double getStoredBottom() {
        return this.bottom;
    }

    public final double getWidth() {
        return com.aspose.slides.ms.System.IndexMath.abs(this.right - this.left);
    }

    public final double getHeight() {
        return com.aspose.slides.ms.System.IndexMath.abs(this.bottom - this.top);
    }

    public final PointD2 getCenter() {
        return new PointD2(getLeft() + getWidth() / 2.0, getTop() + getHeight() / 2.0);
    }

    public final double getDiagonal() {
        return com.aspose.slides.ms.System.IndexMath.sqrt(com.aspose.slides.ms.System.IndexMath.pow(getWidth(), 2.0) + com.aspose.slides.ms.System.IndexMath.pow(getHeight(), 2.0));
    }

    public final double getAngle() {
        // Angle of the diagonal from the horizontal in degrees, between 0 and 90, because asin
        // receives height over diagonal and the factor is 180 divided by pi.
        double angle = com.aspose.slides.ms.System.IndexMath.asin(getHeight() / getDiagonal()) * 57.29577951308232d;
        int i;
    
        // The raw corner order picks the quadrant: for raw corners (0,0) and (-3,4), left > right
        // and top <= bottom select case 3, so the 53.13 degree base angle becomes 126.87.
        if (this.left <= this.right) {
            i = this.top <= this.bottom ? 2 : 1;
        } else {
            i = this.top <= this.bottom ? 3 : 4;
        }
    
        switch(i) {
            case 1: return 360.0 - angle;
            case 2: return angle;
            case 3: return 180.0 - angle;
            case 4: return 180.0 + angle;
        }
    
        // i is always set to a value from 1 to 4 above, so this return is not reached.
        return 0.0;
    }

    public final DoubleVector getDirection() {
        double diagonal = getDiagonal();
        // Unit vector from the raw (right, bottom) corner toward (left, top): raw corners (0,0)
        // and (3,4) give (-0.6, -0.8), and a zero diagonal gives NaN components.
        return new DoubleVector((this.left - this.right) / diagonal, (this.top - this.bottom) / diagonal);
    }

    public Rectangle2(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public Rectangle2(PointD2 topLeft, PointD2 bottomRight) {
        this(topLeft.getX(), topLeft.getY(), bottomRight.getX(), bottomRight.getY());
    }

    public Rectangle2(DoubleVector vector, double length, double width, double height) {
        // The centre is the vector scaled by length; for example, vector (1,0) with length 10
        // centres the rectangle at (10,0).
        this(new PointD2(vector.getDx() * length, vector.getDy() * length), width, height);
    }

    public Rectangle2(PointD2 center, double width, double height) {
        // Building from the centre yields normalized corners whenever width and height are
        // non-negative.
        this.left = center.getX() - width / 2.0;
        this.top = center.getY() - height / 2.0;
        this.right = center.getX() + width / 2.0;
        this.bottom = center.getY() + height / 2.0;
    }

    public Rectangle2(IGenericEnumerable<Rectangle2> rectangles) {
        // Starts from the most extreme doubles so that the first rectangle's bounds replace them;
        // the negative values equal -Double.MAX_VALUE.
        this.left = Double.MAX_VALUE;
        this.top = Double.MAX_VALUE;
        this.right = -1.7976931348623157E308d;
        this.bottom = -1.7976931348623157E308d;
    
        boolean flag = false;
        Iterator<Rectangle2> enumerator = rectangles.iterator();
        try {
            while (enumerator.hasNext()) {
                Rectangle2 rectangle = enumerator.next();
                if (!flag) {
                    flag = true;
                }
                this.left = com.aspose.slides.ms.System.IndexMath.min(this.left, rectangle.getLeft());
                this.top = com.aspose.slides.ms.System.IndexMath.min(this.top, rectangle.getTop());
                // Right and bottom use each rectangle's normalized extents, so the result is
                // normalized however the inputs store their corners.
                this.right = com.aspose.slides.ms.System.IndexMath.max(this.right, rectangle.getLeft() + rectangle.getWidth());
                this.bottom = com.aspose.slides.ms.System.IndexMath.max(this.bottom, rectangle.getTop() + rectangle.getHeight());
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(enumerator, com.aspose.slides.ms.System.IDisposable.class)) {
                ((com.aspose.slides.ms.System.IDisposable) enumerator).dispose();
            }
        }
    
        // With no rectangles, the bounds would stay at the extreme values, so an empty input
        // becomes the all-zero rectangle instead.
        if (!flag) {
            this.bottom = 0.0;
            this.right = 0.0;
            this.top = 0.0;
            this.left = 0.0;
        }
    }

    public final List<OffsetPair> getBorderSides(double x, double y) {
        // At most one horizontal and one vertical side can match, hence capacity 2; each pair
        // gives the side's direction, for example (-1, 0) for the left side.
        List<OffsetPair> list = new List<OffsetPair>(2);
    
        // Compares against the raw left and right within 1e-4; left is checked first, so when left
        // equals right only (-1, 0) is added. For example, point (0, 5) on rectangle (0,0,10,5)
        // yields (-1,0) and (0,1).
        if (com.aspose.slides.ms.System.IndexMath.abs(x - this.left) < 1E-4d) {
            list.addItem(new OffsetPair((byte) -1, (byte) 0));
        } else if (com.aspose.slides.ms.System.IndexMath.abs(x - this.right) < 1E-4d) {
            list.addItem(new OffsetPair((byte) 1, (byte) 0));
        }
    
        if (com.aspose.slides.ms.System.IndexMath.abs(y - this.top) < 1E-4d) {
            list.addItem(new OffsetPair((byte) 0, (byte) -1));
        } else if (com.aspose.slides.ms.System.IndexMath.abs(y - this.bottom) < 1E-4d) {
            list.addItem(new OffsetPair((byte) 0, (byte) 1));
        }
    
        return list;
    }

    public final PointD2[] getCorners() {
        return new PointD2[]{
            new PointD2(getLeft(), getTop()),
            new PointD2(getRight(), getTop()),
            new PointD2(getRight(), getBottom()),
            new PointD2(getLeft(), getBottom())
        };
    }

    public final Rectangle2 inflate(double horizontalBy, double verticalBy) {
        // Works on the normalized view, so the result is normalized too; a negative amount shrinks
        // the rectangle, for example width 4 inflated by -1 becomes width 2.
        return new Rectangle2(
                getLeft() - horizontalBy,
                getTop() - verticalBy,
                getRight() + horizontalBy,
                getBottom() + verticalBy);
    }

    public final Rectangle2 inflateUniform(double by) {
        return inflate(by, by);
    }

    public final Rectangle2 scale(double by) {
        // Scales around the centre: width 4 scaled by 1.5 becomes 6, still centred on the same
        // point.
        return new Rectangle2(getCenter().duplicate(), getWidth() * by, getHeight() * by);
    }

    public final Rectangle2 union(Rectangle2 rectangle) {
        return new Rectangle2(
                com.aspose.slides.ms.System.IndexMath.min(getLeft(), rectangle.getLeft()),
                com.aspose.slides.ms.System.IndexMath.min(getTop(), rectangle.getTop()),
                com.aspose.slides.ms.System.IndexMath.max(getLeft() + getWidth(), rectangle.getLeft() + rectangle.getWidth()),
                com.aspose.slides.ms.System.IndexMath.max(getTop() + getHeight(), rectangle.getTop() + rectangle.getHeight()));
    }

    public final Rectangle2 intersect(Rectangle2 rectangle) {
        // Overlap length on each axis, clamped at zero when the rectangles are apart.
        double x = com.aspose.slides.ms.System.IndexMath.max(
                0.0,
                com.aspose.slides.ms.System.IndexMath.min(getRight(), rectangle.getRight()) - com.aspose.slides.ms.System.IndexMath.max(getLeft(), rectangle.getLeft()));
    
        double y = com.aspose.slides.ms.System.IndexMath.max(
                0.0,
                com.aspose.slides.ms.System.IndexMath.min(getBottom(), rectangle.getBottom()) - com.aspose.slides.ms.System.IndexMath.max(getTop(), rectangle.getTop()));
    
        // Rectangles that only touch along an edge have zero overlap and fall through to the empty
        // result. For example, (0,0,4,4) and (2,1,6,3) give x 2 and y 2, and the result spans
        // (2,1) to (4,3).
        if (x > 0.0 && y > 0.0) {
            double tempx = com.aspose.slides.ms.System.IndexMath.min(getRight(), rectangle.getRight());
            double tempy = com.aspose.slides.ms.System.IndexMath.min(getBottom(), rectangle.getBottom());
    
            return new Rectangle2(tempx - x, tempy - y, tempx, tempy);
        }
    
        return new Rectangle2(); //for an empty area
    }

    public final boolean contains(Rectangle2 other) {
        // Left and top are compared after rounding to three decimals, but right and bottom are
        // compared exactly, so a tiny excess on the right or bottom still fails.
        return com.aspose.slides.ms.System.IndexMath.round(other.getLeft(), 3) >= com.aspose.slides.ms.System.IndexMath.round(getLeft(), 3)
                && com.aspose.slides.ms.System.IndexMath.round(other.getTop(), 3) >= com.aspose.slides.ms.System.IndexMath.round(getTop(), 3)
                && other.getRight() <= getRight()
                && other.getBottom() <= getBottom();
    }

    public final Rectangle2 offset(double dx, double dy) {
        return new Rectangle2(getLeft() + dx, getTop() + dy, getRight() + dx, getBottom() + dy);
    }

    @Override
    public String toString() {
        return com.aspose.slides.ms.System.StringExtensions.format("X = {0:0.0} Y = {1:0.0} Width = {2:0.0} Height = {3:0.0}", getLeft(), getTop(), getWidth(), getHeight());
    }

    public static Rectangle2 intersectRects(Rectangle2 rect1, Rectangle2 rect2) {
        // Both static helpers delegate to the instance methods and pass a copy of the second
        // rectangle.
        return rect1.intersect(rect2.copy());
    }

    public static Rectangle2 unionRects(Rectangle2 rect1, Rectangle2 rect2) {
        return rect1.union(rect2.copy());
    }

    /**
     * Copies the raw fields, so the corner order, and with it the angle and direction, is
     * preserved.
     */
    public void copyTo(Rectangle2 dest) {
        dest.left = this.left;
        dest.top = this.top;
        dest.right = this.right;
        dest.bottom = this.bottom;
    }

    public Rectangle2 copy() {
        Rectangle2 result = new Rectangle2();
        copyTo(result);
        return result;
    }

    /**
     * An independent copy, typed as the caller asks.
     */
    @SuppressWarnings("unchecked")
    public <T> T deepClone() {
        return (T) copy();
    }

    @Override
    public Rectangle2 Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object o) {
        copyTo((Rectangle2) o);
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean equalsRect(Rectangle2 other) {
        // Exact comparison of raw fields: (0,0,1,1) and (1,1,0,0) cover the same area but are not
        // equal.
        return other.left == this.left &&
                other.top == this.top &&
                other.right == this.right &&
                other.bottom == this.bottom;
    }

    @Override
    public int hashCode() {
        // Hashes the same raw fields that equals compares, which keeps the two consistent.
        return com.aspose.slides.internal.hashing.HashCodeHelper.combine(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(null, obj))
            return false;
        if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof Rectangle2))
            return false;
        return equalsRect((Rectangle2) obj);
    }
}
