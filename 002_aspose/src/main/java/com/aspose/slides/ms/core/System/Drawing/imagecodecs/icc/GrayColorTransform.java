/*
 * Maps between a single gray channel and a three-component connection space using one gray tone
 * curve and a D50 white point. prepare must run before apply, because it loads or builds the curve
 * and rescales the white point. The inverse direction expands gray to three components, and the
 * forward direction reduces three components back to gray in f[0].
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

/**
 * A color transformation for grayscale based profiles
 * containing one curve and a ‘pseudo’ white point.
*/
class GrayColorTransform extends ColorTransform
{

	private ToneCurve curve = null;

	private float[] whitePoint =
	{
		whitePointX,
		whitePointY,
		whitePointZ
	};

	@Override
	public void prepare()
	{
		super.prepare();
		if (isInverse())
		{
			this.curve = getCurve(1800688195); // 'kTRC'
		}
		else
		{
			this.curve = buildCurveTable(1800688195);
		}
		// If the curve reports itself invertible it is dropped, and apply then only scales by the
		// white point.
		curve.reset();
		if (curve.isInvertible())
		{
			curve = null;
		}
		// The white point is converted in place once per prepare, so calling prepare twice would
		// convert it twice.
		ColorConversions.toFixedArray(whitePoint);
		if (getProfile().getHeader().pcs == 1281450528) // 'Lab '
		{
			ColorConversions.encodeLab(whitePoint, false);
		}
	}

	@Override
	public void apply(float[] f)
	{
		applyPreCurves(f);
		if (isInverse())
		{
			float value = f[0];
			if (curve != null)
			{
				value = curve.evaluate(value);
			}
			f[0] = value * whitePoint[0];
			f[1] = value * whitePoint[1];
			f[2] = value * whitePoint[2];
		}
		else
		{
			if (getProfile().getHeader().pcs == 1281450528) // 'Lab '
			{
				f[0] /= whitePoint[0];
			}
			else
			{
				// For an XYZ connection space, gray is read from the Y component (f[1]) rather
				// than f[0].
				f[0] = f[1] / whitePoint[1];
			}
			if (curve != null)
			{
				f[0] = curve.evaluate(f[0]);
			}
		}
		applyPostCurves(f);
	}
}
