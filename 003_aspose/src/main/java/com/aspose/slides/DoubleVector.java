package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueBase;
import com.aspose.slides.ms.System.IndexMath;

/**
 * Two-dimensional vector of doubles (dx, dy), a value type: copy, Clone and deepClone give
 * separate instances, and the static operations return new vectors without changing their
 * arguments.
 */
class DoubleVector extends ValueBase<DoubleVector> {
	private double dx;
	private double dy;

	public DoubleVector() {
	}

	public DoubleVector(double dx, double dy) {
		this.dx = dx;
		this.dy = dy;
	}

	public final double getDx() {
		return dx;
	}

	public final double getDy() {
		return dy;
	}

	/**
	 * Euclidean length: (3, 4) gives 5.
	 */
	public final double getLength() {
		return IndexMath.sqrt(dx * dx + dy * dy);
	}

	/**
	 * Unit vector of the same direction; a zero vector gives a zero vector instead of NaN parts.
	 */
	public final DoubleVector normalize() {
		double length = getLength();
		return length > 0 ? new DoubleVector(dx / length, dy / length) : new DoubleVector();
	}

	/**
	 * The vector turned by 90 degrees, of the same length: (1, 0) gives (0, 1).
	 */
	public final DoubleVector perpendicular() {
		return new DoubleVector(-dy, dx);
	}

	public final double dot(DoubleVector other) {
		return dx * other.dx + dy * other.dy;
	}

	public static DoubleVector add(DoubleVector lhs, DoubleVector rhs) {
		return new DoubleVector(lhs.dx + rhs.dx, lhs.dy + rhs.dy);
	}

	public static DoubleVector scale(DoubleVector vector, double factor) {
		return new DoubleVector(vector.dx * factor, vector.dy * factor);
	}

	/**
	 * Dividing by zero gives infinities or NaN, with no exception thrown.
	 */
	public static DoubleVector divide(DoubleVector vector, double divisor) {
		return new DoubleVector(vector.dx / divisor, vector.dy / divisor);
	}

	public void copyTo(DoubleVector target) {
		target.dx = dx;
		target.dy = dy;
	}

	public DoubleVector copy() {
		DoubleVector result = new DoubleVector();
		copyTo(result);
		return result;
	}

	@Override
	public DoubleVector Clone() {
		return copy();
	}

	@Override
	public void CloneTo(DoubleVector target) {
		copyTo(target);
	}

	/**
	 * A copy of this vector, typed as the caller asks.
	 */
	@SuppressWarnings("unchecked")
	public <T> T deepClone() {
		return (T) copy();
	}

	/**
	 * Exact comparison of both parts, with no tolerance.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof DoubleVector)) {
			return false;
		}
		DoubleVector other = (DoubleVector) obj;
		return other.dx == dx && other.dy == dy;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(dx) * 31 + Double.hashCode(dy);
	}
}
