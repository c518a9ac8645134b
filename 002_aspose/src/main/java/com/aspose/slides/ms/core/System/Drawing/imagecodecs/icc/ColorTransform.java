package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

import com.aspose.slides.ms.convert.RasterNotSupportedException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

/**
* An abstract color transformation.
*/
abstract class ColorTransform
{

	/**
	 * Set once by setup() from create(); every transform reads the header through this field.
	 */
	private IccProfile profile;

	private boolean inverse;

	private int kind;

	private boolean prepared = false;

	private float[] scale = new float[3];

	private float[] offset = new float[3];

	/**
	* CIE D50 white point used with PCS color spaces.
	*/
	protected static final float whitePointX = 0.9642f;

	protected static final float whitePointY = 1.0f;

	protected static final float whitePointZ = 0.8249f;

	protected static final float epsilonA = 0.00336f;

	protected static final float epsilonB = 0.0034731f;

	protected static final float epsilonC = 0.00287f;

	/**
	* Creates a color transform for the given parameters if supported.
	*
	* @param profile <c>IccProfile</c> to create the transform for.
	* @param inverse Defines the forward or the backward transform.
	* @param type Rendering intent to build the transform for.
	* <returns>A new color transform of the given parameters.</returns>
	*/
	public static ColorTransform create(IccProfile profile, boolean inverse, int type)
	{
		ColorTransform transform = null;
		CurveBase tag = null;
		// Absolute colorimetric uses the relative colorimetric tables.
		int tagIntent = type;
		// Only the tag lookup uses tagIntent; setup still receives the caller's type, so prepare()
		// sees ABSOLUTE_COLORIMETRIC and adds the white point scaling.
		if (tagIntent == RenderingIntent.ABSOLUTE_COLORIMETRIC) tagIntent = RenderingIntent.RELATIVE_COLORIMETRIC;
		if (inverse)
		{
			// 'A2B0' plus the rendering intent
			tag = profile.getElement(TypeConverter.castToInt32(TypeConverter.castToInt64(1093812784L, 10) + TypeConverter.castToInt64((long) tagIntent, 10), 10));
			// Falls back to the intent-0 table when the intent-specific one is absent, e.g.
			// relative colorimetric asks for 1093812785 first, then 1093812784.
			if (tag == null) tag = profile.getElement(1093812784);
			if (tag != null)
			{
				// A device color space missing from this list throws here; it never reaches the
				// GRAY/RGB fallback below.
				switch (profile.getHeader().colorSpace)
				{
					case 860048466: // '3CLR'
					case 1129142560: // 'CMY '
					case 1212961568: // 'HLS '
					case 1213421088: // 'HSV '
					case 1281450528: // 'Lab '
					case 1282766368: // 'Luv '
					case 1380401696: // 'RGB '
					case 1482250784: // 'XYZ '
					case 1497588338: // 'YCbr'
					case 1501067552: // 'Yxy '
						transform = ColorTransformFactory.create(1, tag);
						break;
					case 876825682: // '4CLR'
					case 1129142603: // 'CMYK'
						transform = ColorTransformFactory.create(2, tag);
						break;
					default:
						throw new RasterNotSupportedException(StringHelper.format("Not supported ColorSpace: {0}", TypeConverter.box(Integer.valueOf(profile.getHeader().colorSpace))));
				}
			}
		}
		else
		{
			// 'B2A0' plus the rendering intent
			tag = profile.getElement(TypeConverter.castToInt32(TypeConverter.castToInt64(1110589744L, 10) + TypeConverter.castToInt64((long) tagIntent, 10), 10));
			if (tag == null) tag = profile.getElement(1110589744);
			if (tag != null)
			{
				switch (profile.getHeader().pcs)
				{
					case 1281450528: // 'Lab '
					case 1482250784: // 'XYZ '
						transform = ColorTransformFactory.create(1, tag);
						break;
					default:
						throw new RasterNotSupportedException(StringHelper.format("Wrong ColorSpace: {0}", TypeConverter.box(Integer.valueOf(profile.getHeader().pcs))));
				}
			}
		}

		// With no LUT tag, only GRAY and 'RGB ' device spaces are accepted; any other space throws
		// ColorTransformException.
		if (tag == null)
		{
			switch (profile.getHeader().colorSpace)
			{
				case 1196573017: // 'GRAY'
					transform = ColorTransformFactory.create(6, null);
					break;
				case 1380401696: // 'RGB '
					transform = ColorTransformFactory.create(0, null);
					break;
				default:
					throw new ColorTransformException();
			}
		}

		if (transform == null)
		{
			throw new UnsupportedTransformException();
		}
		// type, not tagIntent, becomes kind, so the absolute white point step in prepare() stays
		// reachable.
		transform.setup(profile, inverse, type);

		return transform;
	}

	/**
	* The transformation specific "prepare" work.
	*/
	public void prepare()
	{
		// Only these two intents set prepared; any other intent leaves scale/offset unused, so the
		// pre and post curves do nothing.
		switch (kind)
		{
			case RenderingIntent.PERCEPTUAL:
				// Profiles older than version 4.0
				if (TypeConverter.castToInt64(profile.getHeader().version, 10) < 67108864L)
				{
					prepared = true;

					scale[0] = 0.9965153f;
					scale[1] = 0.9965269f;
					scale[2] = 0.9965208f;

					offset[0] = 0.0016800256f;
					offset[1] = 0.0017365766f;
					offset[2] = 0.0014350219f;

					// The constants describe the inverse direction; forward uses x = (y - offset)
					// / scale, i.e. scale' = 1/scale, offset' = -offset/scale. E.g. 0.9965153
					// gives 1.0034969 and offset -0.0016859.
					if (!inverse)
					{
						// "Reverses" the scale/offset.
						scale[0] = 1f / scale[0];
						scale[1] = 1f / scale[1];
						scale[2] = 1f / scale[2];
						offset[0] = -offset[0] * scale[0];
						offset[1] = -offset[1] * scale[1];
						offset[2] = -offset[2] * scale[2];
					}
				}
				break;
			case RenderingIntent.ABSOLUTE_COLORIMETRIC:
				// 'wtpt' media white point
				CurveBase mediaWhite = profile.getElement(2004119668);
				// A missing 'wtpt' or one that is not an XyzTag throws MissingTagException.
				if (mediaWhite != null && TypeConverter.isType(mediaWhite, XyzTag.class))
				{
					XyzTag whiteTag = (XyzTag)((mediaWhite instanceof XyzTag) ? mediaWhite : null);
					// A media white equal to the header illuminant leaves prepared false, so no
					// scaling happens.
					if (XyzColor.fieldsDiffer(whiteTag.getXyz(), profile.getHeader().illuminant))
					{
						prepared = true;

						// Per-channel ratio of media white to illuminant, e.g. X 0.9505 / 0.9642 =
						// 0.9858.
						scale[0] = whiteTag.getXyz().x / profile.getHeader().illuminant.x;
						scale[1] = whiteTag.getXyz().y / profile.getHeader().illuminant.y;
						scale[2] = whiteTag.getXyz().z / profile.getHeader().illuminant.z;

						if (!inverse)
						{
							// "Reverses" the scale/offset.
							scale[0] = 1f / scale[0];
							scale[1] = 1f / scale[1];
							scale[2] = 1f / scale[2];
						}

						offset[0] = 0f;
						offset[1] = 0f;
						offset[2] = 0f;
					}
				}
				else
				{
					throw new MissingTagException();
				}
				break;
		}
	}

	/**
	* Applies the color transformation to the given array of floats.
	*
	* @param f 3 element array of floats to get transformed.
	*/
	public abstract void apply(float[] f);

	private void setup(IccProfile profile, boolean inverse, int kind)
	{
		this.profile = profile;
		this.inverse = inverse;
		this.kind = kind;
	}

	/**
	 * Pre-curves run only forward and post-curves only inverse, so the scale/offset always acts on
	 * the PCS-side values.
	 */
	protected void applyPreCurves(float[] f)
	{
		if (prepared && !inverse)
		{
			applyCurves(f);
		}
	}

	protected void applyPostCurves(float[] f)
	{
		if (prepared && inverse)
		{
			applyCurves(f);
		}
	}

	private void applyCurves(float[] f)
	{
		boolean fixedPoint = false;
		// For a Lab PCS, values are decoded before the scale/offset and re-encoded after it;
		// usesLut() selects the wide encoding.
		if (profile.getHeader().pcs == 1281450528) // 'Lab '
		{
			// Converts the values from the fixed point range to scientific
			// ranges.
			if (usesLut())
				ColorConversions.decodeLabWide(f, fixedPoint);
			else
				ColorConversions.decodeLab(f, fixedPoint);
		}
		// Results below zero are clamped, e.g. 0 with the forward perceptual offset -0.00169 stays
		// 0.
		f[0] = ColorMath.clampNonNegative(f[0] * scale[0] + offset[0]);
		f[1] = ColorMath.clampNonNegative(f[1] * scale[1] + offset[1]);
		f[2] = ColorMath.clampNonNegative(f[2] * scale[2] + offset[2]);
		if (profile.getHeader().pcs == 1281450528) // 'Lab '
		{
			// Converts the values from scientific ranges to the fixed point
			// range.
			if (usesLut())
				ColorConversions.encodeLabWide(f, fixedPoint);
			else
				ColorConversions.encodeLab(f, fixedPoint);
		}
	}

	/**
	* Retrieves the source color space of the color transformation.
	*
	* @return <c>ProfileColorSpace</c>
	*/
	public int getSourceSpace()
	{
		// Inverse maps device space to PCS; forward maps PCS to device space.
		return inverse ? profile.getHeader().colorSpace : profile.getHeader().pcs;
	}

	/**
	* Retrieves the target color space of the color transformation.
	*
	* @return <c>ProfileColorSpace</c>
	*/
	public int getTargetSpace()
	{
		return inverse ? profile.getHeader().pcs : profile.getHeader().colorSpace;
	}

	/**
	* Reads a embedded tone curve.
	*/
	public ToneCurve getCurve(int forSignature)
	{
		// Never returns null: an absent tag or one that is not a ToneCurve throws
		// MissingTagException.
		CurveBase curve = profile.getElement(forSignature);
		if (curve != null && TypeConverter.isType(curve, ToneCurve.class))
		{
			return (ToneCurve)((curve instanceof ToneCurve) ? curve : null);
		}
		else
		{
			throw new MissingTagException();
		}
	}

	/**
	* Builds a table of some accuracy for the specified tone curve.
	*
	* @param signature The tone curve signature to build the table for.
	* <returns>A new tone curve table for the specified signature.</returns>
	*/
	public ToneCurve buildCurveTable(int signature)
	{
		ToneCurve curve = getCurve(signature);
		curve.reset();
		CurveTag curveTable = new CurveTag();
		curveTable.setValues(new float[2048]);
		// 2048 samples of the inverse curve over [0, 1]: entry i holds inverse(i / 2047), so entry
		// 2047 is inverse(1.0).
		for (int i = 0; i < 2048; i++)
		{
			curveTable.getValues()[i] = curve.inverse(i / 2047f);
		}
		return curveTable;
	}

	/**
	* Retrieves the source <c>IccProfile</c>.
	*/
	public IccProfile getProfile()
	{
		return profile;
	}

	/**
	* Indicates whether the transformation uses an inverse <c>IccProfile</c>.
	*/
	public boolean isInverse()
	{
		return inverse;
	}

	/**
	* Indicates whether the transformation deals with LUT tables.
	*/
	public boolean usesLut()
	{
		// Only LutColorTransform overrides this; true switches applyCurves to the wide Lab
		// encoding.
		return false;
	}
}
