/*
 * Float counterpart of Rectangle2: stores x, y, width and height as floats and builds edges,
 * containment, intersection, union, inflation and equality on them, with the same split between
 * static methods that return new objects and instance methods that change this one. fromRectangle
 * widens an integer rectangle to floats, and toString reuses Rectangle2.FORMAT. Emptiness differs
 * from the integer type, since it depends only on width and height.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;
import com.aspose.slides.internal.imaging3.PointF;

import com.aspose.slides.ms.convert.Internal;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.conversion.CloneableObject;

@Internal
public class RectangleF extends CloneableObject {
	/**
	 * Shared all-zero instance from getEmpty and from intersect when there is no overlap; the same
	 * object is handed out every time.
	 */
	private static final RectangleF EMPTY;
	private float height;
	private float width;
	private float x;
	private float y;

	static {
		EMPTY = new RectangleF();
	}

	public RectangleF() {
	}

	public RectangleF(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public RectangleF(PointF location, SizeF size) {
		this.x = location.getX();
		this.y = location.getY();
		this.width = size.getWidth();
		this.height = size.getHeight();
	}

	public static RectangleF getEmpty() {
		return EMPTY;
	}

	public PointF getLocation() {
		return new PointF(this.getX(), this.getY());
	}

	public void setLocation(PointF value) {
		setX(value.getX());
		setY(value.getY());
	}

	public SizeF getSize() {
		return new SizeF(getWidth(), getHeight());
	}

	public void setSize(SizeF value) {
		setWidth(value.getWidth());
		setHeight(value.getHeight());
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
		return getX();
	}

	public void setLeft(float value) {
		// Keeps the right edge fixed: x 1.5, width 4 with setLeft(2.5) gives x 2.5, width 3, right
		// still 5.5.
		float num = value - x;
		x = value;
		width -= num;
	}

	public float getTop() {
		return getY();
	}

	public void setTop(float value) {
		float num = value - y;
		y = value;
		height -= num;
	}

	public float getRight() {
		return getX() + getWidth();
	}

	public void setRight(float value) {
		// Only width changes, so x and the left edge stay where they are.
		float delta = value - getRight();
		width += delta;
	}

	public float getBottom() {
		return getY() + getHeight();
	}

	public void setBottom(float value) {
		float delta = value - getBottom();
		height += delta;
	}

	public boolean isEmpty() {
		// Empty when width or height is not positive: width 3 with height 0 is empty, and a NaN
		// width fails the > test and counts as empty too.
		if (getWidth() > 0) {
			return getHeight() <= 0;
		}
		return true;
	}

	public static RectangleF fromPoints(PointF pt1, PointF pt2) {
		float left = MathHelper.min(pt1.getX(), pt2.getX());
		float right = MathHelper.max(pt1.getX(), pt2.getX());
		float top = MathHelper.min(pt1.getY(), pt2.getY());
		float bottom = MathHelper.max(pt1.getY(), pt2.getY());
		return fromLTRB(left, top, right, bottom);
	}

	public static RectangleF inflate(RectangleF rect, float x, float y) {
		// Inflates a copy, so rect itself is left unchanged.
		RectangleF rectangle = rect.copy();
		rectangle.inflate(x, y);
		return rectangle;
	}

	public static RectangleF intersect(RectangleF a, RectangleF b) {
		float x1 = MathHelper.max(a.getX(), b.getX());
		float x2 = MathHelper.min(a.getX() + a.getWidth(), b.getX() + b.getWidth());
		float y1 = MathHelper.max(a.getY(), b.getY());
		float y2 = MathHelper.min(a.getY() + a.getHeight(), b.getY() + b.getHeight());

		// Touching rectangles pass the >= test and give a zero-size result rather than EMPTY; only
		// a real gap returns EMPTY.
		if (x2 >= x1 && y2 >= y1) {
			return new RectangleF(x1, y1, x2 - x1, y2 - y1);
		}

		return EMPTY;
	}

	public static RectangleF union(RectangleF a, RectangleF b) {
		// No empty check: a union with EMPTY stretches the result to include the origin.
		float x1 = MathHelper.min(a.getX(), b.getX());
		float x2 = MathHelper.max(a.getX() + a.getWidth(), b.getX() + b.getWidth());
		float y1 = MathHelper.min(a.getY(), b.getY());
		float y2 = MathHelper.max(a.getY() + a.getHeight(), b.getY() + b.getHeight());
		return new RectangleF(x1, y1, x2 - x1, y2 - y1);
	}

	public static boolean isEqual(RectangleF left, RectangleF right) {
		return ((((left.getX() == right.getX()) && (left.getY() == right.getY()))
				&& (left.getWidth() == right.getWidth())) && (left.getHeight() == right.getHeight()));
	}

	public static boolean isNotEqual(RectangleF left, RectangleF right) {
		return !(isEqual(left, right));
	}

	public static RectangleF fromRectangle(Rectangle2 r) {
		// Each int is widened to float, and values above 2^24 in magnitude can lose their low
		// bits.
		return new RectangleF(r.getX(), r.getY(), r.getWidth(), r.getHeight());
	}

	public static RectangleF fromLTRB(float left, float top, float right, float bottom) {
		return new RectangleF(left, top, right - left, bottom - top);
	}

	public boolean contains(float x, float y) {
		// Half-open like Rectangle2.contains, so a point with x equal to getRight() lies outside.
		return this.getX() <= x && x < this.getX() + this.getWidth() && this.getY() <= y
				&& y < this.getY() + this.getHeight();
	}

	public boolean containsPoint(PointF pt) {
		return contains(pt.getX(), pt.getY());
	}

	public boolean containsRectangle(RectangleF rect) {
		return this.getX() <= rect.getX() && rect.getX() + rect.getWidth() <= this.getX() + this.getWidth()
				&& this.getY() <= rect.getY()
				&& rect.getY() + rect.getHeight() <= this.getY() + this.getHeight();
	}

	/**
	 * @param x Amount to inflate on the left and right sides.
	 * @param y Amount to inflate on the top and bottom sides.
	 */
	public void inflate(float x, float y) {
		// Moves each side outward by x or y, so width and height grow by twice those amounts:
		// (1,1,2,2) inflated by 0.5, 0.5 becomes (0.5,0.5,3,3).
		setX(this.getX() - x);
		setY(this.getY() - y);
		setWidth(this.getWidth() + 2 * x);
		setHeight(this.getHeight() + 2 * y);
	}

	public void inflateSize(SizeF size) {
		inflate(size.getWidth(), size.getHeight());
	}

	public void intersect(RectangleF rect) {
		// The result replaces all four fields; with no overlap they become EMPTY's zeros.
		RectangleF rectangle = intersect(rect.copy(), this.copy()).copy();

		setX(rectangle.getX());
		setY(rectangle.getY());
		setWidth(rectangle.getWidth());
		setHeight(rectangle.getHeight());
	}

	public boolean intersectsWith(RectangleF rect) {
		return rect.getX() < this.getX() + this.getWidth() && this.getX() < rect.getX() + rect.getWidth()
				&& rect.getY() < this.getY() + this.getHeight() && this.getY() < rect.getY() + rect.getHeight();
	}

	/**
	 * @param pos Amount to offset the rectangle.
	 */
	public void offset(PointF pos) {
		offset(pos.getX(), pos.getY());
	}

	/**
	 * @param x Amount to offset the left and right sides.
	 * @param y Amount to offset the top and bottom sides.
	 */
	public void offset(float x, float y) {
		setX(this.getX() + x);
		setY(this.getY() + y);
	}

	public void normalize() {
		// Flips a negative size by moving the origin to the far edge: x 4, width -1.5 becomes x
		// 2.5, width 1.5.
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
		if (!(obj instanceof RectangleF)) {
			return false;
		}

		RectangleF comp = (RectangleF) obj;
		comp = comp.copy();

		// Plain float == comparison, so 0.0f equals -0.0f and a NaN field never equals anything.
		return (comp.getX() == this.getX()) && (comp.getY() == this.getY()) && (comp.getWidth() == this.getWidth())
			&& (comp.getHeight() == this.getHeight());
	}

	@Override
	public int hashCode() {

		long hashcode;
		// Each float is truncated to long before mixing, so 1.2 and 1.9 hash alike; the
		// 0xffffffffL mask keeps the left-shifted part within the low 32 bits before the final int
		// cast.
		hashcode = (long) this.getX() ^ (((long) this.getY() << 13 & 0xffffffffL) | ((long) this.getY() >> 19));
		hashcode = hashcode ^ (((long) this.getWidth() << 26 & 0xffffffffL) | ((long) this.getWidth() >> 6));
		hashcode = hashcode ^ (((long) this.getHeight() << 7 & 0xffffffffL) | ((long) this.getHeight() >> 25));
		return (int) hashcode;
	}

	@Override
	public String toString() {
		return StringHelper.format(CultureInfo.getCurrentCulture(), Rectangle2.FORMAT, this.x, this.y, this.width, this.height);
	}

	public void copyTo(RectangleF target) {
		target.height = this.height;
		target.width = this.width;
		target.x = this.x;
		target.y = this.y;
	}

	public RectangleF copy() {
		RectangleF target = new RectangleF();
		this.copyTo(target);
		return target;
	}

	@Override
	public Object clone() {
		return copy();
	}

	public static boolean isEqualTo(RectangleF lhs, RectangleF rhs) {
		return lhs.equals(rhs);
	}

	@Override
	public Object Clone() {
		return copy();
	}

	@Override
	public void CloneTo(Object target) {
		// Throws ClassCastException when target is not a RectangleF.
		copyTo((RectangleF) target);
	}
}
