/*
 * Holds an integer rectangle as x, y, width and height, and derives edges, containment,
 * intersection, union, inflation and conversions from float rectangles from those four fields.
 * Right and bottom are x + width and y + height, and each edge setter moves one edge while keeping
 * the opposite one fixed. Static methods build new rectangles, except that intersect hands back
 * the shared EMPTY instance when there is no overlap; the instance methods intersect, inflate,
 * offset and normalize change this object in place. Copies go through copyTo, which clone, Clone,
 * getBounds and equals all use.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.ms.convert.Internal;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.conversion.CloneableObject;

@Internal
public class Rectangle2 extends CloneableObject {
	static final String FORMAT = "{{X={0}, Y={1}, Width={2}, Height={3}}}"; //$NON-NLS-1$
	/**
	 * Shared all-zero instance returned by getEmpty and by intersect when there is no overlap; it
	 * is the same object every time, so setting its fields changes what every later caller sees.
	 */
	private static final Rectangle2 EMPTY;
	private int height;
	private int width;
	private int x;
	private int y;

	static {
		EMPTY = new Rectangle2();
	}

	public Rectangle2() {
	}

	public Rectangle2(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public Rectangle2(Point2 location, Size size) {
		this.x = location.getX();
		this.y = location.getY();
		this.width = size.getWidth();
		this.height = size.getHeight();
	}

	public static Rectangle2 getEmpty() {
		return EMPTY;
	}

	public Point2 getLocation() {
		return new Point2(getX(), getY());
	}

	public void setLocation(Point2 value) {
		setX(value.getX());
		setY(value.getY());
	}

	public Size getSize() {
		return new Size(getWidth(), getHeight());
	}

	public void setSize(Size value) {
		setWidth(value.getWidth());
		setHeight(value.getHeight());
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

	public void setLeft(int value) {
		// Keeps the right edge fixed: x 10, width 20 (right 30) with setLeft(15) gives num 5, x
		// 15, width 15, right still 30.
		int num = value - x;
		x = value;
		width -= num;
	}

	public int getTop() {
		return y;
	}

	public void setTop(int value) {
		int num = value - y;
		y = value;
		height -= num;
	}

	public int getRight() {
		return getX() + getWidth();
	}

	public void setRight(int value) {
		// Only width changes, so the left edge stays put: x 10, width 20, setRight(25) gives width
		// 15.
		int num = value - getRight();
		width += num;
	}

	public int getBottom() {
		return getY() + getHeight();
	}

	public void setBottom(int value) {
		int num = value - getBottom();
		height += num;
	}

	public boolean isEmpty() {
		// Empty only when all four fields are 0, so a zero-size rectangle at (3, 4) is not empty
		// here, unlike RectangleF.isEmpty.
		return height == 0 && width == 0 && x == 0 && y == 0;
	}

	public static Rectangle2 fromPoints(Point2 pt1, Point2 pt2) {
		// Orders the coordinates so the size is non-negative whichever corner comes first: (5, 1)
		// and (2, 4) give x 2, y 1, width 3, height 3.
		int left = MathHelper.min(pt1.getX(), pt2.getX());
		int right = MathHelper.max(pt1.getX(), pt2.getX());
		int top = MathHelper.min(pt1.getY(), pt2.getY());
		int bottom = MathHelper.max(pt1.getY(), pt2.getY());
		return fromLTRB(left, top, right, bottom);
	}

	public static Rectangle2 fromRectangleFRounded(RectangleF value) {
		return new Rectangle2((int) MathHelper.round(value.getX()), (int) MathHelper.round(value.getY()),
				(int) MathHelper.round(value.getWidth()), (int) MathHelper.round(value.getHeight()));
	}

	public static Rectangle2 fromRectangleFTruncated(RectangleF value) {
		// Casts truncate toward zero, so 1.7 becomes 1 and -1.7 becomes -1, whereas the ceiling
		// variant turns 1.2 into 2 and -1.2 into -1.
		return new Rectangle2((int) value.getX(), (int) value.getY(), (int) value.getWidth(), (int) value.getHeight());
	}

	public static Rectangle2 fromRectangleFCeiling(RectangleF value) {
		return new Rectangle2((int) MathHelper.ceiling(value.getX()), (int) MathHelper.ceiling(value.getY()),
				(int) MathHelper.ceiling(value.getWidth()), (int) MathHelper.ceiling(value.getHeight()));
	}

	public static Rectangle2 inflate(Rectangle2 rect, int x, int y) {
		Rectangle2 rectangle = rect.copy();
		rectangle.inflate(x, y);
		return rectangle;
	}

	public static Rectangle2 intersect(Rectangle2 a, Rectangle2 b) {
		int x1 = MathHelper.max(a.getX(), b.getX());
		int x2 = MathHelper.min(a.getX() + a.getWidth(), b.getX() + b.getWidth());
		int y1 = MathHelper.max(a.getY(), b.getY());
		int y2 = MathHelper.min(a.getY() + a.getHeight(), b.getY() + b.getHeight());

		// Uses >= so rectangles that only touch still yield a zero-width or zero-height result:
		// (0,0,10,10) and (10,0,5,5) give (10,0,0,5), although intersectsWith reports false for
		// them.
		if (x2 >= x1 && y2 >= y1) {
			return new Rectangle2(x1, y1, x2 - x1, y2 - y1);
		}
		return EMPTY;
	}

	public static Rectangle2 union(Rectangle2 a, Rectangle2 b) {
		// No empty check is made, so a union with the all-zero rectangle pulls in the origin:
		// (5,5,2,2) with EMPTY gives (0,0,7,7).
		int x1 = MathHelper.min(a.getX(), b.getX());
		int x2 = MathHelper.max(a.getX() + a.getWidth(), b.getX() + b.getWidth());
		int y1 = MathHelper.min(a.getY(), b.getY());
		int y2 = MathHelper.max(a.getY() + a.getHeight(), b.getY() + b.getHeight());
		return new Rectangle2(x1, y1, x2 - x1, y2 - y1);
	}

	public static boolean isEqual(Rectangle2 left, Rectangle2 right) {
		return ((((left.getX() == right.getX()) && (left.getY() == right.getY()))
				&& (left.getWidth() == right.getWidth())) && (left.getHeight() == right.getHeight()));
	}

	public static boolean isNotEqual(Rectangle2 left, Rectangle2 right) {
		return !(isEqual(left, right));
	}

	public static Rectangle2 fromLTRB(int left, int top, int right, int bottom) {
		return new Rectangle2(left, top, right - left, bottom - top);
	}

	public boolean contains(int x, int y) {
		// Half-open test: the left and top edges are inside and the right and bottom edges are
		// not, so (0,0,10,10) contains (0,0) but not (10,5).
		return this.getX() <= x && x < this.getX() + this.getWidth() && this.getY() <= y
				&& y < this.getY() + this.getHeight();
	}

	public boolean containsPoint(Point2 pt) {
		return contains(pt.getX(), pt.getY());
	}

	public boolean containsRectangle(Rectangle2 rect) {
		return this.getX() <= rect.getX() && rect.getX() + rect.getWidth() <= this.getX() + this.getWidth()
				&& this.getY() <= rect.getY()
				&& rect.getY() + rect.getHeight() <= this.getY() + this.getHeight();
	}

	/**
	 * @param x Amount to inflate on the left and right sides.
	 * @param y Amount to inflate on the top and bottom sides.
	 */
	public void inflate(int x, int y) {
		// Each side moves outward by the given amount, so width and height grow by twice it:
		// (10,10,5,5) inflated by 2, 2 becomes (8,8,9,9); negative amounts shrink it.
		setX(getX() - x);
		setY(getY() - y);
		setWidth(getWidth() + 2 * x);
		setHeight(getHeight() + 2 * y);
	}

	/**
	 * @param size Amount to inflate on each side.
	 */
	public void inflateSize(Size size) {
		inflate(size.getWidth(), size.getHeight());
	}

	public void intersect(Rectangle2 rect) {
		// Overwrites all four fields with the overlap; when there is none they take EMPTY's
		// values, which are all zero.
		Rectangle2 old = intersect(rect.copy(), this.copy()).copy();
		setX(old.getX());
		setY(old.getY());
		setWidth(old.getWidth());
		setHeight(old.getHeight());
	}

	public boolean intersectsWith(Rectangle2 rect) {
		return rect.getX() < this.getX() + this.getWidth() && this.getX() < rect.getX() + rect.getWidth()
				&& rect.getY() < this.getY() + this.getHeight() && this.getY() < rect.getY() + rect.getHeight();
	}

	/**
	 * @param pos Amount to offset the location.
	 */
	public void offset(Point2 pos) {
		offset(pos.getX(), pos.getY());
	}

	/**
	 * 
	 * @param x Amount to offset the left and right sides.
	 * @param y Amount to offset the top and bottom sides.
	 */
	public void offset(int x, int y) {
		setX(getX() + x);
		setY(getY() + y);
	}

	public void normalize() {
		// A negative width is flipped by moving x to the far edge: x 10, width -5 becomes x 5,
		// width 5, covering the same span.
		if (this.width < 0) {
			this.x += this.width;
			this.width = -this.width;
		}
		if (this.height < 0) {
			this.y += this.height;
			this.height = -this.height;
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Rectangle2)) {
			return false;
		}

		Rectangle2 comp = (Rectangle2) obj;
		comp = comp.copy();

		return (comp.getX() == this.getX()) && (comp.getY() == this.getY()) && (comp.getWidth() == this.getWidth())
				&& (comp.getHeight() == this.getHeight());
	}

	@Override
	public int hashCode() {

		int hashcode;
		// Mixes the four fields through shifted copies so each field lands on different bits; >>
		// is arithmetic, so a negative value spreads its sign bit. Equal rectangles always hash
		// alike because only the four ints are read.
		hashcode = this.getX() ^ ((this.getY() << 13) | (this.getY() >> 19));
		hashcode = hashcode ^ ((this.getWidth() << 26) | (this.getWidth() >> 6));
		hashcode = hashcode ^ ((this.getHeight() << 7) | (this.getHeight() >> 25));
		return hashcode;
	}

	@Override
	public String toString() {
		return StringHelper.format(CultureInfo.getCurrentCulture(), FORMAT, this.x, this.y, this.width, this.height);
	}

	public void copyTo(Rectangle2 target) {
		target.height = this.height;
		target.width = this.width;
		target.x = this.x;
		target.y = this.y;
	}

	public Rectangle2 copy() {
		Rectangle2 target = new Rectangle2();
		this.copyTo(target);
		return target;
	}

	/**
	 * A copy of this rectangle (as java.awt.Rectangle.getBounds gives).
	 */
	public Rectangle2 getBounds() {
		return copy();
	}

	@Override
	public Object clone() {
		return copy();
	}

	public static boolean isEqualTo(Rectangle2 lhs, Rectangle2 rhs) {
		return lhs.equals(rhs);
	}

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object target) {
		// Throws ClassCastException when target is not a Rectangle2.
		copyTo((Rectangle2) target);
	}
}
