/*
 * Holds a 4x4 float matrix in row-vector form, where a point is multiplied as the row [x y z 1] on
 * the left, so translation sits in the last row. It provides builders for transforms and
 * projections, a product, an inverse and three ways to apply the matrix to a Vector3. Builders
 * return new instances, and multiply(A, B) applies A first, then B; Camera chains world, view and
 * projection this way. Equality compares the elements one by one, and copy, copyTo and both clone
 * forms give separate instances.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.ms.lang.Struct;
import com.aspose.slides.internal.hashing.HashCodeHelper;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.ObjectEquality;

public class Matrix4x4 extends Struct {
	/**
	 * Element m_fMrc is row r, column c; the constructor arguments and copyTo follow the same
	 * row-major order.
	 */
	private float m_fM00;
	private float m_fM01;
	private float m_fM02;
	private float m_fM03;
	private float m_fM10;
	private float m_fM11;
	private float m_fM12;
	private float m_fM13;
	private float m_fM20;
	private float m_fM21;
	private float m_fM22;
	private float m_fM23;
	private float m_fM30;
	private float m_fM31;
	private float m_fM32;
	private float m_fM33;

	/**
	 * Leaves all sixteen elements at 0.0f, which is not the identity; use identity() for that.
	 */
	public Matrix4x4() {
	}

	public Matrix4x4(float m00, float m01, float m02, float m03, float m10, float m11, float m12, float m13, float m20, float m21, float m22, float m23, float m30, float m31, float m32, float m33) {
		m_fM00 = m00;
		m_fM01 = m01;
		m_fM02 = m02;
		m_fM03 = m03;
		m_fM10 = m10;
		m_fM11 = m11;
		m_fM12 = m12;
		m_fM13 = m13;
		m_fM20 = m20;
		m_fM21 = m21;
		m_fM22 = m22;
		m_fM23 = m23;
		m_fM30 = m30;
		m_fM31 = m31;
		m_fM32 = m32;
		m_fM33 = m33;
	}

	/**
	 * identity() returns this same instance on every call, so code that writes into the result, as
	 * the projection builders do, copies it first to keep this value the identity.
	 */
	private static final Matrix4x4 IDENTITY = new Matrix4x4
	(
		1.0f, 0.0f, 0.0f, 0.0f,
		0.0f, 1.0f, 0.0f, 0.0f,
		0.0f, 0.0f, 1.0f, 0.0f,
		0.0f, 0.0f, 0.0f, 1.0f
	);

	public static Matrix4x4 identity() {
		return IDENTITY;
	}

	/**
	 * Reads the last row, where translation and lookAt put the offset; for an inverted view matrix
	 * this is the eye position that Camera uses.
	 */
	public final Vector3 getTranslation() {
		return new Vector3(m_fM30, m_fM31, m_fM32);
	}

	/**
	 * Inverts by cofactor expansion. Each fM local is a 2x2 determinant taken from two of rows 1
	 * to 3, det expands along row 0 using them, and each result entry is a signed cofactor times
	 * 1/det, already transposed into the adjugate.
	 */
	public final Matrix4x4 inverse() {
		float fM8899 = m_fM22 * m_fM33 - m_fM23 * m_fM32;
		float fM8799 = m_fM21 * m_fM33 - m_fM23 * m_fM31;
		float fM8798 = m_fM21 * m_fM32 - m_fM22 * m_fM31;
		float fM8699 = m_fM20 * m_fM33 - m_fM23 * m_fM30;
		float fM8698 = m_fM20 * m_fM32 - m_fM22 * m_fM30;
		float fM8697 = m_fM20 * m_fM31 - m_fM21 * m_fM30;
		float fM7899 = m_fM12 * m_fM33 - m_fM13 * m_fM32;
		float fM7799 = m_fM11 * m_fM33 - m_fM13 * m_fM31;
		float fM7798 = m_fM11 * m_fM32 - m_fM12 * m_fM31;
		float fM6899 = m_fM12 * m_fM23 - m_fM13 * m_fM22;
		float fM6799 = m_fM11 * m_fM23 - m_fM13 * m_fM21;
		float fM6798 = m_fM11 * m_fM22 - m_fM12 * m_fM21;
		float fM7699 = m_fM10 * m_fM33 - m_fM13 * m_fM30;
		float fM7698 = m_fM10 * m_fM32 - m_fM12 * m_fM30;
		float fM6699 = m_fM10 * m_fM23 - m_fM13 * m_fM20;
		float fM6698 = m_fM10 * m_fM22 - m_fM12 * m_fM20;
		float fM6697 = m_fM10 * m_fM31 - m_fM11 * m_fM30;
		float fM6597 = m_fM10 * m_fM21 - m_fM11 * m_fM20;
		float det =
			  m_fM00 * (m_fM11 * fM8899 - m_fM12 * fM8799 + m_fM13 * fM8798)
			- m_fM01 * (m_fM10 * fM8899 - m_fM12 * fM8699 + m_fM13 * fM8698)
			+ m_fM02 * (m_fM10 * fM8799 - m_fM11 * fM8699 + m_fM13 * fM8697)
			- m_fM03 * (m_fM10 * fM8798 - m_fM11 * fM8698 + m_fM12 * fM8697);
		// Float.MIN_VALUE is the smallest positive float, so this catches only a determinant of
		// exactly zero. A tiny nonzero det still inverts to huge values, and a NaN det fails the
		// comparison and passes through. A singular matrix yields all-NaN entries rather than an
		// exception.
		if (IndexMath.abs(det) < Float.MIN_VALUE) {
			return new Matrix4x4
			(
				Float.NaN, Float.NaN, Float.NaN, Float.NaN,
				Float.NaN, Float.NaN, Float.NaN, Float.NaN,
				Float.NaN, Float.NaN, Float.NaN, Float.NaN,
				Float.NaN, Float.NaN, Float.NaN, Float.NaN
			);
		}
		float invDet = 1.0f / det;
		return new Matrix4x4
		(
			invDet * (m_fM11 * fM8899 - m_fM12 * fM8799 + m_fM13 * fM8798),
			invDet * -(m_fM01 * fM8899 - m_fM02 * fM8799 + m_fM03 * fM8798),
			invDet * (m_fM01 * fM7899 - m_fM02 * fM7799 + m_fM03 * fM7798),
			invDet * -(m_fM01 * fM6899 - m_fM02 * fM6799 + m_fM03 * fM6798),
			invDet * -(m_fM10 * fM8899 - m_fM12 * fM8699 + m_fM13 * fM8698),
			invDet * (m_fM00 * fM8899 - m_fM02 * fM8699 + m_fM03 * fM8698),
			invDet * -(m_fM00 * fM7899 - m_fM02 * fM7699 + m_fM03 * fM7698),
			invDet * (m_fM00 * fM6899 - m_fM02 * fM6699 + m_fM03 * fM6698),
			invDet * (m_fM10 * fM8799 - m_fM11 * fM8699 + m_fM13 * fM8697),
			invDet * -(m_fM00 * fM8799 - m_fM01 * fM8699 + m_fM03 * fM8697),
			invDet * (m_fM00 * fM7799 - m_fM01 * fM7699 + m_fM03 * fM6697),
			invDet * -(m_fM00 * fM6799 - m_fM01 * fM6699 + m_fM03 * fM6597),
			invDet * -(m_fM10 * fM8798 - m_fM11 * fM8698 + m_fM12 * fM8697),
			invDet * (m_fM00 * fM8798 - m_fM01 * fM8698 + m_fM02 * fM8697),
			invDet * -(m_fM00 * fM7798 - m_fM01 * fM7698 + m_fM02 * fM6697),
			invDet * (m_fM00 * fM6798 - m_fM01 * fM6698 + m_fM02 * fM6597)
		);
	}

	/**
	 * Translation goes in the last row, so transformPoint of (1, 2, 3) through translation(10, 0,
	 * 0) gives (11, 2, 3), while transformVector ignores it.
	 */
	public static Matrix4x4 translation(float x, float y, float z) {
		return new Matrix4x4
		(
			1.0f, 0.0f, 0.0f, 0.0f,
			0.0f, 1.0f, 0.0f, 0.0f,
			0.0f, 0.0f, 1.0f, 0.0f,
			x, y, z, 1.0f
		);
	}

	public static Matrix4x4 scale(float x, float y, float z) {
		return new Matrix4x4
		(
			x, 0.0f, 0.0f, 0.0f,
			0.0f, y, 0.0f, 0.0f,
			0.0f, 0.0f, z, 0.0f,
			0.0f, 0.0f, 0.0f, 1.0f
		);
	}

	/**
	 * For row vectors a positive angle turns +Y toward +Z: at 90 degrees c is 0 and s is 1, so (0,
	 * 1, 0) maps to row 1, that is (0, 0, 1).
	 */
	public static Matrix4x4 rotationX(float angleInRadians) {
		final float c = (float) IndexMath.cos(angleInRadians);
		final float s = (float) IndexMath.sin(angleInRadians);
		return new Matrix4x4
		(
			1.0f, 0.0f, 0.0f, 0.0f,
			0.0f, c, s, 0.0f,
			0.0f, -s, c, 0.0f,
			0.0f, 0.0f, 0.0f, 1.0f
		);
	}

	/**
	 * At 90 degrees (1, 0, 0) maps to row 0, that is (0, 0, -1), so positive angles turn +X toward
	 * -Z.
	 */
	public static Matrix4x4 rotationY(float angleInRadians) {
		final float c = (float) IndexMath.cos(angleInRadians);
		final float s = (float) IndexMath.sin(angleInRadians);
		return new Matrix4x4
		(
			c, 0.0f, -s, 0.0f,
			0.0f, 1.0f, 0.0f, 0.0f,
			s, 0.0f, c, 0.0f,
			0.0f, 0.0f, 0.0f, 1.0f
		);
	}

	/**
	 * At 90 degrees (1, 0, 0) maps to (0, 1, 0), turning +X toward +Y.
	 */
	public static Matrix4x4 rotationZ(float angleInRadians) {
		final float c = (float) IndexMath.cos(angleInRadians);
		final float s = (float) IndexMath.sin(angleInRadians);
		return new Matrix4x4
		(
			c, s, 0.0f, 0.0f,
			-s, c, 0.0f, 0.0f,
			0.0f, 0.0f, 1.0f, 0.0f,
			0.0f, 0.0f, 0.0f, 1.0f
		);
	}

	/**
	 * Builds a projection for a camera looking down -Z. m23 sets w to -z, and after the divide by
	 * w, depth is 0 at the near plane and 1 at the far plane. Example with near 1 and far 3: nf is
	 * -2, and m22 and m32 are both -1.5; z -1 gives z' 0 and w 1, so depth 0, while z -3 gives z'
	 * 3 and w 3, so depth 1. Equal near and far planes divide by zero.
	 */
	public static Matrix4x4 perspectiveProjection(float fovInRadians, float aspect, float nearPlane, float farPlane) {
		Matrix4x4 mat = identity().copy();
		final float f = 1.0f / (float)IndexMath.tan(fovInRadians * 0.5f);
		final float nf = (nearPlane - farPlane);
		mat.m_fM00 = f / aspect;
		mat.m_fM11 = f;
		mat.m_fM22 = farPlane / nf;
		mat.m_fM23 = -1.0f;
		mat.m_fM32 = nearPlane * farPlane / nf;
		mat.m_fM33 = 0.0f;
		return mat;
	}

	/**
	 * Keeps w at 1 and centres the box on the view axis, so x in -width/2..width/2 maps to -1..1.
	 * Depth maps as in the perspective case: with near 1 and far 3, m22 and m32 are both -0.5, so
	 * z -1 gives 0 and z -3 gives 1.
	 */
	public static Matrix4x4 orthographicProjection(float width, float height, float nearPlane, float farPlane) {
		Matrix4x4 mat = identity().copy();
		final float nf = (nearPlane - farPlane);
		mat.m_fM00 = 2.0f / width;
		mat.m_fM11 = 2.0f / height;
		mat.m_fM22 = 1.0f / nf;
		mat.m_fM32 = nearPlane / nf;
		return mat;
	}

	/**
	 * Builds a view matrix. z points from the target back to the eye, x is up cross z, and y is z
	 * cross x, already of unit length because z and x are unit and perpendicular. The axes go in
	 * columns so that a row vector is projected onto each one, and the last row subtracts each
	 * axis's dot product with eye, so transformPoint(eye) gives the origin.
	 */
	public static Matrix4x4 lookAt(Vector3 eye, Vector3 lookAt, Vector3 up) {
		final Vector3 z = Vector3.subtract(eye, lookAt).normalized().copy();
		final Vector3 x = Vector3.cross(up.copy(), z.copy()).normalized().copy();
		final Vector3 y = Vector3.cross(z.copy(), x.copy()).copy();

		return new Matrix4x4
		(
			x.getX(),
			y.getX(),
			z.getX(),
			0.0f,
			x.getY(),
			y.getY(),
			z.getY(),
			0.0f,
			x.getZ(),
			y.getZ(),
			z.getZ(),
			0.0f,
			-Vector3.dot(x.copy(), eye.copy()),
			-Vector3.dot(y.copy(), eye.copy()),
			-Vector3.dot(z.copy(), eye.copy()),
			1.0f
		);
	}

	/**
	 * Applies the full matrix to (x, y, z, 1) and divides by the resulting w. A w of zero gives
	 * infinite or NaN components under float rules.
	 */
	public final Vector3 transformPoint(Vector3 pt) {
		float f = pt.getX() * m_fM03 + pt.getY() * m_fM13 + pt.getZ() * m_fM23 + m_fM33;
		return new Vector3
		(
			(pt.getX() * m_fM00 + pt.getY() * m_fM10 + pt.getZ() * m_fM20 + m_fM30) / f,
			(pt.getX() * m_fM01 + pt.getY() * m_fM11 + pt.getZ() * m_fM21 + m_fM31) / f,
			(pt.getX() * m_fM02 + pt.getY() * m_fM12 + pt.getZ() * m_fM22 + m_fM32) / f
		);
	}

	/**
	 * Uses only the upper 3x3, so translation and the last column are ignored and nothing is
	 * divided; this suits directions such as normals.
	 */
	public final Vector3 transformVector(Vector3 vec) {
		return new Vector3
		(
			vec.getX() * m_fM00 + vec.getY() * m_fM10 + vec.getZ() * m_fM20,
			vec.getX() * m_fM01 + vec.getY() * m_fM11 + vec.getZ() * m_fM21,
			vec.getX() * m_fM02 + vec.getY() * m_fM12 + vec.getZ() * m_fM22
		);
	}

	/**
	 * Same product as transformPoint, but returns w instead of dividing by it; Camera stores this
	 * as the vertex position.
	 */
	public final Vector4 transformHomogeneous(Vector3 pt) {
		return new Vector4
		(
			pt.getX() * m_fM00 + pt.getY() * m_fM10 + pt.getZ() * m_fM20 + m_fM30,
			pt.getX() * m_fM01 + pt.getY() * m_fM11 + pt.getZ() * m_fM21 + m_fM31,
			pt.getX() * m_fM02 + pt.getY() * m_fM12 + pt.getZ() * m_fM22 + m_fM32,
			pt.getX() * m_fM03 + pt.getY() * m_fM13 + pt.getZ() * m_fM23 + m_fM33
		);
	}

	/**
	 * Row-by-column product lhs times rhs. With row vectors, v * (lhs * rhs) applies lhs first:
	 * for translation(10, 0, 0) then scale(2, 2, 2), the point (1, 2, 3) becomes (11, 2, 3) and
	 * then (22, 4, 6).
	 */
	public static Matrix4x4 multiply(Matrix4x4 lhs, Matrix4x4 rhs) {
		return new Matrix4x4
		(
			lhs.m_fM00 * rhs.m_fM00 + lhs.m_fM01 * rhs.m_fM10 + lhs.m_fM02 * rhs.m_fM20 + lhs.m_fM03 * rhs.m_fM30,
			lhs.m_fM00 * rhs.m_fM01 + lhs.m_fM01 * rhs.m_fM11 + lhs.m_fM02 * rhs.m_fM21 + lhs.m_fM03 * rhs.m_fM31,
			lhs.m_fM00 * rhs.m_fM02 + lhs.m_fM01 * rhs.m_fM12 + lhs.m_fM02 * rhs.m_fM22 + lhs.m_fM03 * rhs.m_fM32,
			lhs.m_fM00 * rhs.m_fM03 + lhs.m_fM01 * rhs.m_fM13 + lhs.m_fM02 * rhs.m_fM23 + lhs.m_fM03 * rhs.m_fM33,
			lhs.m_fM10 * rhs.m_fM00 + lhs.m_fM11 * rhs.m_fM10 + lhs.m_fM12 * rhs.m_fM20 + lhs.m_fM13 * rhs.m_fM30,
			lhs.m_fM10 * rhs.m_fM01 + lhs.m_fM11 * rhs.m_fM11 + lhs.m_fM12 * rhs.m_fM21 + lhs.m_fM13 * rhs.m_fM31,
			lhs.m_fM10 * rhs.m_fM02 + lhs.m_fM11 * rhs.m_fM12 + lhs.m_fM12 * rhs.m_fM22 + lhs.m_fM13 * rhs.m_fM32,
			lhs.m_fM10 * rhs.m_fM03 + lhs.m_fM11 * rhs.m_fM13 + lhs.m_fM12 * rhs.m_fM23 + lhs.m_fM13 * rhs.m_fM33,
			lhs.m_fM20 * rhs.m_fM00 + lhs.m_fM21 * rhs.m_fM10 + lhs.m_fM22 * rhs.m_fM20 + lhs.m_fM23 * rhs.m_fM30,
			lhs.m_fM20 * rhs.m_fM01 + lhs.m_fM21 * rhs.m_fM11 + lhs.m_fM22 * rhs.m_fM21 + lhs.m_fM23 * rhs.m_fM31,
			lhs.m_fM20 * rhs.m_fM02 + lhs.m_fM21 * rhs.m_fM12 + lhs.m_fM22 * rhs.m_fM22 + lhs.m_fM23 * rhs.m_fM32,
			lhs.m_fM20 * rhs.m_fM03 + lhs.m_fM21 * rhs.m_fM13 + lhs.m_fM22 * rhs.m_fM23 + lhs.m_fM23 * rhs.m_fM33,
			lhs.m_fM30 * rhs.m_fM00 + lhs.m_fM31 * rhs.m_fM10 + lhs.m_fM32 * rhs.m_fM20 + lhs.m_fM33 * rhs.m_fM30,
			lhs.m_fM30 * rhs.m_fM01 + lhs.m_fM31 * rhs.m_fM11 + lhs.m_fM32 * rhs.m_fM21 + lhs.m_fM33 * rhs.m_fM31,
			lhs.m_fM30 * rhs.m_fM02 + lhs.m_fM31 * rhs.m_fM12 + lhs.m_fM32 * rhs.m_fM22 + lhs.m_fM33 * rhs.m_fM32,
			lhs.m_fM30 * rhs.m_fM03 + lhs.m_fM31 * rhs.m_fM13 + lhs.m_fM32 * rhs.m_fM23 + lhs.m_fM33 * rhs.m_fM33
		);
	}

	public final float getM20() {
		return m_fM20;
	}

	public final float getM21() {
		return m_fM21;
	}

	public final float getM23() {
		return m_fM23;
	}

	/**
	 * Overwrites every element of dst; a null dst throws NullPointerException.
	 */
	public void copyTo(Matrix4x4 dst) {
		dst.m_fM00 = m_fM00;
		dst.m_fM01 = m_fM01;
		dst.m_fM02 = m_fM02;
		dst.m_fM03 = m_fM03;
		dst.m_fM10 = m_fM10;
		dst.m_fM11 = m_fM11;
		dst.m_fM12 = m_fM12;
		dst.m_fM13 = m_fM13;
		dst.m_fM20 = m_fM20;
		dst.m_fM21 = m_fM21;
		dst.m_fM22 = m_fM22;
		dst.m_fM23 = m_fM23;
		dst.m_fM30 = m_fM30;
		dst.m_fM31 = m_fM31;
		dst.m_fM32 = m_fM32;
		dst.m_fM33 = m_fM33;
	}

	public Matrix4x4 copy() {
		Matrix4x4 result = new Matrix4x4();
		copyTo(result);
		return result;
	}

	/// <summary>
	/// Clones current matrix instance.
	/// </summary>
	public Object clone() {
		return copy();
	}

	/**
	 * Exact float comparison. NaN never equals NaN, so the all-NaN result of inverse equals only
	 * itself, through the reference check in equals; 0.0f and -0.0f compare equal here.
	 */
	private boolean matches(Matrix4x4 rhs) {
		return
			rhs.m_fM00 == m_fM00 &&
			rhs.m_fM01 == m_fM01 &&
			rhs.m_fM02 == m_fM02 &&
			rhs.m_fM03 == m_fM03 &&
			rhs.m_fM10 == m_fM10 &&
			rhs.m_fM11 == m_fM11 &&
			rhs.m_fM12 == m_fM12 &&
			rhs.m_fM13 == m_fM13 &&
			rhs.m_fM20 == m_fM20 &&
			rhs.m_fM21 == m_fM21 &&
			rhs.m_fM22 == m_fM22 &&
			rhs.m_fM23 == m_fM23 &&
			rhs.m_fM30 == m_fM30 &&
			rhs.m_fM31 == m_fM31 &&
			rhs.m_fM32 == m_fM32 &&
			rhs.m_fM33 == m_fM33;
	}

	/// <summary>
	/// Returns hash code of current matrix instance.
	/// </summary>
	public int hashCode() {
		return HashCodeHelper.combine(
			m_fM00,
			m_fM01,
			m_fM02,
			m_fM03,
			m_fM10,
			m_fM11,
			m_fM12,
			m_fM13,
			m_fM20,
			m_fM21,
			m_fM22,
			m_fM23,
			m_fM30,
			m_fM31,
			m_fM32,
			m_fM33
		);
	}

	public boolean equals(Object rhs) {
		if (ObjectEquality.referenceEquals(null, rhs)) {
			return false;
		}
		if (ObjectEquality.referenceEquals(this, rhs)) {
			return true;
		}
		if (!(rhs instanceof Matrix4x4)){
			return false;
		}
		return matches((Matrix4x4)rhs);
	}

	/// <summary>
	/// Clones current matrix instance.
	/// </summary>
	public Object Clone() {
		return copy();
	}

	/// <summary>
	/// Copies current matrix instance to destination instance.
	/// </summary>
	public void CloneTo(Object target) {
		// The cast throws ClassCastException when target is not a Matrix4x4.
		copyTo((Matrix4x4)target);
	}
}
