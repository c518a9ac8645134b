package com.aspose.slides.internal.geometry;

import com.aspose.slides.ms.lang.Struct;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.hashing.HashCodeHelper;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.ObjectEquality;

/**
 * Mutable float 2D vector. The static operations return new instances and never change their
 * arguments.
 */
public class Vector2 extends Struct {
	private float x;
	public final float getX() {
		return x;
	}
	public final void setX(float value) {
		x = value;
	}

	private float y;
	public final float getY() {
		return y;
	}
	public final void setY(float value) {
		y = value;
	}

	/// <summary>
	/// Initializes new instance of <see cref="Vector2"/> with zero values.
	/// </summary>
	public Vector2() {
	}
	/// <summary>
	/// Initializes new instance of <see cref="Vector2"/>.
	/// </summary>
	/// <param name="xy">Value of both coordinates.</param>
	public Vector2(float xy) {
		setX(xy);
		setY(xy);
	}
	public Vector2(float x, float y) {
		setX(x);
		setY(y);
	}
	public Vector2(PointF src) {
		setX(src.getX());
		setY(src.getY());
	}
	/// <summary>
	/// Returns vector length.
	/// </summary>
	public final float length() {
		return IndexMath.sqrt(getX() * getX() + getY() * getY());
	}

	/// <summary>
	/// Returns normalized copy of current vector.
	/// </summary>
	/// <returns>New vector of unit length, or zero vector if current one has zero length.</returns>
	public final Vector2 normalize() {
		// Zero length returns a zero vector instead of NaN components. For (3, 4) the length is 5
		// and the result is (0.6, 0.8).
		float length = IndexMath.sqrt(getX() * getX() + getY() * getY());

		return
			length > 0.0f ?
			new Vector2(getX() / length, getY() / length) :
			new Vector2(0.0f);
	}

	public static Vector2 add(Vector2 lhs, Vector2 rhs) {
		return new Vector2(lhs.getX() + rhs.getX(), lhs.getY() + rhs.getY());
	}
	public static Vector2 subtract(Vector2 lhs, Vector2 rhs) {
		return new Vector2(lhs.getX() - rhs.getX(), lhs.getY() - rhs.getY());
	}
	public static Vector2 scale(Vector2 lhs, float rhs) {
		return new Vector2(lhs.getX() * rhs, lhs.getY() * rhs);
	}
	/**
	 * Dividing by zero gives infinities or NaN, with no exception thrown.
	 */
	public static Vector2 divide(Vector2 lhs, float rhs) {
		return new Vector2(lhs.getX() / rhs, lhs.getY() / rhs);
	}
	public static float dot(Vector2 lhs, Vector2 rhs) {
		return lhs.getX() * rhs.getX() + lhs.getY() * rhs.getY();
	}
	public static Vector2 min(Vector2 lhs, Vector2 rhs) {
		return new Vector2
			  (lhs.getX() < rhs.getX() ? lhs.getX() : rhs.getX(),
				lhs.getY() < rhs.getY() ? lhs.getY() : rhs.getY());
	}
	public static Vector2 max(Vector2 lhs, Vector2 rhs) {
		return new Vector2
			  (lhs.getX() > rhs.getX() ? lhs.getX() : rhs.getX(),
				lhs.getY() > rhs.getY() ? lhs.getY() : rhs.getY());
	}

	/**
	* Copies current vector to destination.
	*
	* @param dst Destination.
	*/
	public void copyTo(Vector2 dst) {
		dst.x = x;
		dst.y = y;
	}
	/**
	* Makes a copy of current vector.
	*
	* @return Copy of current vector.
	*/
	public Vector2 copy() {
		Vector2 result = new Vector2();
		copyTo(result);
		return result;
	}
	public Object clone() {
		return copy();
	}

	/**
	 * Exact float compare: NaN components never match, and 0.0f matches -0.0f.
	 */
	private boolean isEqualTo(Vector2 rhs) {
		return
			rhs.x == x &&
			rhs.y == y;
	}

	/**
	* Returns hash code of current vector.
	*
	* @return Hash code of current vector.
	*/
	public int hashCode() {
		return HashCodeHelper.combine(x, y);
	}

	public boolean equals(Object rhs) {
		if (ObjectEquality.referenceEquals(null, rhs)) {
			return false;
		}
		if (ObjectEquality.referenceEquals(this, rhs)) {
			return true;
		}
		if (!(rhs instanceof Vector2)){
			return false;
		}

		return isEqualTo((Vector2)rhs);
	}

	public Object Clone() {
		return copy();
	}

	/**
	* Copies current vector to destination.
	*
	* @param dst Destination.
	*/
	public void CloneTo(Object dst) {
		// Throws ClassCastException unless dst is a Vector2.
		copyTo((Vector2)dst);
	}
}
