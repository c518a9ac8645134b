/*
 * Converts between three device channels and XYZ using the three primary colorant tags as a 3x3
 * matrix and three per-channel tone curves. prepare must run before apply. It requires an XYZ
 * connection space, fills the matrix, and loads the curves. In the forward direction it also
 * builds curve tables and inverts the matrix.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

/**
 * A color transformation for tristimulus based profiles
 * containing curves and matrices.
*/
class MatrixColorTransform extends ColorTransform
{

	/**
	 * Row-major 3x3 matrix in which each column holds one primary's XYZ. For example, channels (1,
	 * 0, 0) produce X, Y and Z equal to the rXYZ tag.
	 */
	private float[] matrix = new float[9];

	private ToneCurve[] curves = new ToneCurve[3];

	@Override
	public void prepare()
	{
		// The check runs before super.prepare, so a Lab connection space fails before any scale or
		// offset is set.
		if (getProfile().getHeader().pcs != 1482250784) // 'XYZ '
		{
			throw new ProfileMismatchException();
		}
		super.prepare();
		loadMatrixRow(1918392666, (byte)0, (byte)3, (byte)6); // 'rXYZ'
		loadMatrixRow(1733843290, (byte)1, (byte)4, (byte)7); // 'gXYZ'
		loadMatrixRow(1649957210, (byte)2, (byte)5, (byte)8); // 'bXYZ'
		if (isInverse())
		{
			curves[0] = getCurve(1918128707); // 'rTRC'
			curves[1] = getCurve(1733579331); // 'gTRC'
			curves[2] = getCurve(1649693251); // 'bTRC'
		}
		else
		{
			curves[0] = buildCurveTable(1918128707);
			curves[1] = buildCurveTable(1733579331);
			curves[2] = buildCurveTable(1649693251);
			// Inversion happens in place. A singular matrix makes it fail, and the failure is
			// raised as an exception.
			if (!ColorMath.invert3x3Matrix(matrix))
			{
				throw new ColorTransformException();
			}
		}
		curves[0].reset();
		curves[1].reset();
		curves[2].reset();
	}

	private void loadMatrixRow(int signature, byte red, byte green,
		byte blue)
	{
		// An element that exists but is not an XyzTag fails this cast with ClassCastException, not
		// MissingTagException.
		XyzTag tag = (XyzTag)getProfile().getElement(signature);
		if (tag == null)
		{
			throw new MissingTagException();
		}
		matrix[com.aspose.slides.ms.lang.TypeConverter.castToInt32(red, 6)] = tag.getXyz().x;
		matrix[com.aspose.slides.ms.lang.TypeConverter.castToInt32(green, 6)] = tag.getXyz().y;
		matrix[com.aspose.slides.ms.lang.TypeConverter.castToInt32(blue, 6)] = tag.getXyz().z;
	}

	@Override
	public void apply(float[] f)
	{
		applyPreCurves(f);
		if (isInverse())
		{
			float[] ft =new float[3];
			ft[0] = curves[0].evaluate(f[0]);
			ft[1] = curves[1].evaluate(f[1]);
			ft[2] = curves[2].evaluate(f[2]);
			// Inverse direction: the curves linearize each channel first, then the matrix produces
			// XYZ, which is converted to fixed point.
			f[0] = ColorConversions.toFixedPoint(matrix[0] * ft[0] + matrix[1] * ft[1] + matrix[2] * ft[2]);
			f[1] = ColorConversions.toFixedPoint(matrix[3] * ft[0] + matrix[4] * ft[1] + matrix[5] * ft[2]);
			f[2] = ColorConversions.toFixedPoint(matrix[6] * ft[0] + matrix[7] * ft[1] + matrix[8] * ft[2]);
		}
		else
		{
			// Forward direction: fixed-point XYZ is decoded, mapped through the inverted matrix,
			// clamped to 0..1, and then passed through the built curve tables.
			f[0] = ColorConversions.fromFixedPoint(f[0]);
			f[1] = ColorConversions.fromFixedPoint(f[1]);
			f[2] = ColorConversions.fromFixedPoint(f[2]);
			float[] ft = new float[3];
			ft[0] = ColorMath.clamp01(matrix[0] * f[0] + matrix[1] * f[1] + matrix[2] * f[2]);
			ft[1] = ColorMath.clamp01(matrix[3] * f[0] + matrix[4] * f[1] + matrix[5] * f[2]);
			ft[2] = ColorMath.clamp01(matrix[6] * f[0] + matrix[7] * f[1] + matrix[8] * f[2]);
			f[0] = curves[0].evaluate(ft[0]);
			f[1] = curves[1].evaluate(ft[1]);
			f[2] = curves[2].evaluate(ft[2]);
		}
		applyPostCurves(f);
	}
}
