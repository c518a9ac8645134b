/*
 * Runs a color through the LUT stages of a single profile tag: per-channel curves, a color matrix,
 * a lookup table and more curves. The order of these stages depends on the tag's isUseAltCount
 * flag. prepare must run first: it rejects a tag that is not a ColorSpace2, resets the curves, and
 * computes the lookup offsets.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

/**
 * A color transformation for LUT based profiles.
*/
class LutColorTransform extends ColorTransform
{

	private ColorSpace2 tags;

	private ToneCurve[] outputCurves;

	private ToneCurve[] inputCurves;

	private ToneCurve[] middleCurves;

	public LutColorTransform(CurveBase tag)
	{
		tags = com.aspose.slides.ms.lang.TypeConverter.asType(tag, ColorSpace2.class);
		outputCurves = null;
		inputCurves = null;
		middleCurves = null;
	}

	@Override
	public void prepare()
	{
		super.prepare();
		if (tags == null)
		{
			throw new InvalidTagException();
		}
		outputCurves = prepareCurves(tags.getPrimaryPixels());
		inputCurves = prepareCurves(tags.getTertiaryPixels());
		middleCurves = prepareCurves(tags.getSecondaryPixels());
		if (tags.getLookup() != null)
			tags.getLookup().computeOffsets();
	}

	/**
	 * Resets every curve, then keeps the array only if at least one curve is not invertible.
	 * Otherwise, or for a null or empty array, it returns null, so apply skips that stage.
	 */
	private static ToneCurve[] prepareCurves(ToneCurve[] curves)
	{
		if (curves != null)
		{
			for (ToneCurve curve : curves)
			{
				curve.reset();
			}
			for (ToneCurve curve : curves)
			{
				if (!curve.isInvertible())
					return curves;
			}
		}
		return null;
	}

	@Override
	public void apply(float[] f)
	{
		applyPreCurves(f);
		// The two paths run the same stages in opposite order. The alternate path also applies the
		// matrix and middle curves only when the secondary count is 3.
		if (tags.isUseAltCount())
		{
			applyCurveArray(f, inputCurves);
			if (com.aspose.slides.ms.lang.TypeConverter.castToInt32(Byte.valueOf(tags.getSecondCount()), 6) == 3)
			{
				applyClut(f, tags.getMatrix());
				applyCurveArray(f, middleCurves);
			}
			applyMatrixStage(f, tags.getLookup());
			applyCurveArray(f, outputCurves);
		}
		else
		{
			applyCurveArray(f, outputCurves);
			applyMatrixStage(f, tags.getLookup());
			applyCurveArray(f, middleCurves);
			applyClut(f, tags.getMatrix());
			applyCurveArray(f, inputCurves);
		}
		applyPostCurves(f);
	}

	@Override
	public boolean usesLut()
	{
		return tags.isMonochrome();
	}

	private static void applyCurveArray(float[] f, ToneCurve[] curves)
	{
		if (curves != null)
		{
			// Curve i is applied to component i, so the array must not hold more curves than f has
			// components.
			for (int i = 0; i < curves.length; i++)
			{
				f[i] = curves[i].evaluate(f[i]);
			}
		}
	}

	private static void applyClut(float[] f, ColorMatrix matrix)
	{
		if (matrix != null)
		{
			matrix.transform(f);
		}
	}

	private static void applyMatrixStage(float[] f, ColorLut lut)
	{
		if (lut != null)
		{
			lut.interpolate(f);
		}
	}
}
