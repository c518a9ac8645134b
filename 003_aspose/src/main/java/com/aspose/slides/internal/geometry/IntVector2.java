package com.aspose.slides.internal.geometry;

import com.aspose.slides.ms.lang.Struct;
import com.aspose.slides.internal.hashing.HashCodeHelper;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.ObjectEquality;

/**
 * Mutable integer 2D vector with value equality on both coordinates.
 */
public class IntVector2 extends Struct {
	private int m_iX;
	public final int getX() {
		return m_iX;
	}
	public final void setX(int value) {
		m_iX = value;
	}

	private int m_iY;
	public final int getY() {
		return m_iY;
	}
	public final void setY(int value) {
		m_iY = value;
	}

	/**
	* Initializes new instance of {@link IntVector2} with zero values.
	*/
	public IntVector2() {
	}
	public IntVector2(int x, int y) {
		setX(x);
		setY(y);
	}
	/**
	* Returns vector length.
	*/
	public final float length() {
		// The cast to double turns the sum into a double, but getX() * getX() is still computed in
		// int and overflows once |x| exceeds 46340.
		return(float)IndexMath.sqrt(getX() * getX() + getY() * (double)getY());
	}

	public static IntVector2 subtract(IntVector2 lhs, IntVector2 rhs) {
		// Subtraction uses int arithmetic and wraps silently on overflow.
		return new IntVector2(lhs.getX() - rhs.getX(), lhs.getY() - rhs.getY());
	}

	/**
	* Copies current vector to destination.
	*
	* @param dst Destination.
	*/
	public void copyTo(IntVector2 dst) {
		dst.m_iX = m_iX;
		dst.m_iY = m_iY;
	}
	/**
	* Makes a copy of current vector.
	*
	* @return Copy of current vector.
	*/
	public IntVector2 copy() {
		IntVector2 result = new IntVector2();
		copyTo(result);
		return result;
	}
	/**
	* Clones current vector instance.
	*
	* @return Clone of current instance.
	*/
	public Object clone() {
		return copy();
	}

	/**
	* Returns hash code of current vector.
	*
	* @return Hash code of current vector.
	*/
	public int hashCode() {
		return HashCodeHelper.combine(m_iX, m_iY);
	}

	private boolean isEqualTo(IntVector2 rhs) {
		return
			rhs.m_iX == m_iX &&
			rhs.m_iY == m_iY;
	}

	public boolean equals(Object rhs) {
		if (ObjectEquality.referenceEquals(null, rhs)) {
			return false;
		}
		if (ObjectEquality.referenceEquals(this, rhs)) {
			return true;
		}
		if (!(rhs instanceof IntVector2)){
			return false;
		}

		return isEqualTo((IntVector2)rhs);
	}

	/**
	* Clones current vector instance.
	*/
	public Object Clone() {
		return copy();
	}

	/**
	* Copies current vector to destination.
	*
	* @param dst Destination.
	*/
	public void CloneTo(Object dst) {
		// Throws ClassCastException unless dst is an IntVector2.
		copyTo((IntVector2)dst);
	}
}
