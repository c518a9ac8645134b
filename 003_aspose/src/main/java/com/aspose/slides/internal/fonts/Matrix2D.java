package com.aspose.slides.internal.fonts;

/**
 * A 2D transform of font space: the 2x2 part (a, b, c, d), the offset (e, f), and the scales
 * applied to a composite glyph's component offsets (scaleX, scaleY). A new matrix is the identity.
 */
public class Matrix2D
{
	private double a = 1;
	private double b;
	private double c;
	private double d = 1;
	private double e;
	private double f;
	private double scaleX = 1;
	private double scaleY = 1;

	public Matrix2D()
	{
	}

	/**
	 * Makes a matrix from its elements in the order a, b, c, d, e, f, as in a font matrix.
	 */
	public Matrix2D(double[] elements)
	{
		a = elements[0];
		b = elements[1];
		c = elements[2];
		d = elements[3];
		e = elements[4];
		f = elements[5];
	}

	public double getA()
	{
		return a;
	}

	public void setA(double value)
	{
		a = value;
	}

	public double getB()
	{
		return b;
	}

	public void setB(double value)
	{
		b = value;
	}

	public double getC()
	{
		return c;
	}

	public void setC(double value)
	{
		c = value;
	}

	public double getD()
	{
		return d;
	}

	public void setD(double value)
	{
		d = value;
	}

	/**
	 * Gets the horizontal scale of the matrix, its a element; for a font matrix that is one over
	 * the units per em.
	 */
	public double getScale()
	{
		return a;
	}

	public double getScaleX()
	{
		return scaleX;
	}

	public void setScaleX(double value)
	{
		scaleX = value;
	}

	public double getScaleY()
	{
		return scaleY;
	}

	public void setScaleY(double value)
	{
		scaleY = value;
	}

	/**
	 * Returns this transform followed by other, as one matrix; points are taken as row vectors
	 * [x y 1] times the matrix [[a b 0] [c d 0] [e f 1]].
	 */
	public Matrix2D multiply(Matrix2D other)
	{
		return new Matrix2D(new double[] {
			a * other.a + b * other.c,
			a * other.b + b * other.d,
			c * other.a + d * other.c,
			c * other.b + d * other.d,
			e * other.a + f * other.c + other.e,
			e * other.b + f * other.d + other.f });
	}
}
