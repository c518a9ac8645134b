package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.PointF;

/**
 * The transform a gradient fill is drawn with: scales and translations given as points are
 * appended to the matrix it was made for.
 */
public class FillTransform
{
	private final Matrix matrix;

	public FillTransform(Matrix matrix)
	{
		this.matrix = matrix;
	}

	/**
	 * Scales by the point's x and y.
	 */
	public void scale(PointF factors)
	{
		matrix.scale(factors.getX(), factors.getY());
	}

	/**
	 * Moves by the point's x and y.
	 */
	public void translate(PointF offset)
	{
		matrix.translate(offset.getX(), offset.getY());
	}
}
