/*
 * Holds a mutable two-dimensional point in double precision, with value equality and several ways
 * to get an independent copy. Every copy method goes through duplicate, which builds a new point
 * and copies both coordinates into it.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.hashing.HashUtil;
import com.aspose.slides.internal.conversion.ValueBase;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

class PointD2 extends ValueBase {
	public PointD2() {
	}

	public final double getX() {
		return x;
	}

	public final double getY() {
		return y;
	}

	public PointD2(double x, double y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public String toString() {
		// Prints each coordinate with at most one decimal place.
		return StringExtensions.format("X = {0:0.#} Y = {1:0.#}", x, y);
	}

	public static PointF toFloatPoint(PointD2 pt) {
		// Narrowing to float can lose precision, so converting to a float point and back need not
		// return the same coordinates.
		return new PointF((float) pt.x, (float) pt.y);
	}

	public static PointD2 fromFloatPoint(PointF pt) {
		return new PointD2(pt.getX(), pt.getY());
	}

	public static DoubleVector vectorBetween(PointD2 pt1, PointD2 pt2) {
		// The result is the first point minus the second, for example (5, 3) and (2, 1) give (3,
		// 2).
		return new DoubleVector(pt1.getX() - pt2.getX(), pt1.getY() - pt2.getY());
	}

	public void copyTo(PointD2 pt) {
		pt.x = x;
		pt.y = y;
	}

	public PointD2 duplicate() {
		PointD2 v = new PointD2();
		copyTo(v);
		return v;
	}

	/**
	 * An independent copy with the same coordinates, as a value is copied when passed on.
	 */
	public PointD2 copy() {
		return duplicate();
	}

	@Override
	public Object clone() {
		return duplicate();
	}

	/**
	 * An independent copy, typed as the caller asks.
	 */
	@SuppressWarnings("unchecked")
	public <T> T deepClone() {
		return (T) duplicate();
	}

	private boolean equalsPoint(PointD2 obj) {
		// Compares the exact double values, so a point holding NaN never equals a separate point
		// holding the same NaN.
		return (obj.x == x) && (obj.y == y);
	}

	@Override
	public int hashCode() {
		return HashUtil.hash(x, y);
	}

	@Override
	public boolean equals(Object obj) {
		if (ObjectEquality.referenceEquals(null, obj)) {
			return false;
		}
		if (ObjectEquality.referenceEquals(this, obj)) {
			return true;
		}
		if (!(obj instanceof PointD2)) {
			return false;
		}
		return equalsPoint((PointD2) (obj));
	}

	private double x;
	private double y;

	@Override
	public Object Clone() {
		return this.duplicate();
	}

	@Override
	public void CloneTo(Object target) {
		// The target must be a PointD2, or the cast throws.
		PointD2 point = (PointD2) target;
		this.copyTo(point);
	}
}
