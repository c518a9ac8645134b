/*
 * Maps a transform code and a source color to a derived color. Codes 0 to 2 give fixed or
 * unchanged results, and codes 3 to 6 tint by a fixed luminance shift. Codes 7 and 8 choose
 * between darkening and lightening by the source's brightness, and 9 picks black or white by
 * brightness. The class holds no state, and its copy and equality members treat all instances as
 * the same.
 */
package com.aspose.slides;

class ShadeFactory extends com.aspose.slides.internal.conversion.StructBase
{
	public static com.aspose.slides.internal.imaging3.CaseOption transformColor(int transform, com.aspose.slides.internal.imaging3.CaseOption sourceColor)
	{
		// Codes 7 and 8 are rewritten first, so the switch only sees resolved tint codes.
		if (transform == 7 || transform == 8)
			transform = pickTransformType(sourceColor.copy(), transform);

		float luminance = 0;

		switch (transform)
		{
			case 0:
				return com.aspose.slides.internal.imaging3.CaseOption.getEmpty().copy();
			case 1:
				return com.aspose.slides.internal.util.ColorDefaults.getAutoColor();
			case 2:
				// The source object itself is returned, unlike the tint and black-or-white cases,
				// which work on copies.
				return sourceColor;
			case 3:
				luminance = -0.3f;
				break;
			case 4:
				luminance = -0.5f;
				break;
			case 5:
				luminance = 0.3f;
				break;
			case 6:
				luminance = 0.5f;
				break;
			case 9:
				return selectBinaryColor(sourceColor.copy());
			default:
				break;
		}

		// Codes outside the switch, e.g. 10, reach here with luminance 0.
		return TintedColor.applyTint(sourceColor.copy(), luminance);
	}

	// Bright colors are darkened, dark colors are lightened.
	private static int pickTransformType(com.aspose.slides.internal.imaging3.CaseOption sourceColor, int transform)
	{
		// With the threshold at 0.4, brightness 0.6 turns code 7 into 3 (-0.3) and code 8 into 4
		// (-0.5); brightness 0.2 gives 5 or 6 instead.
		if (sourceColor.getBrightness() > 0.4f)
		{
			if (transform == 7)
				return 3;
			else
				return 4;
		}
		else
		{
			if (transform == 7)
				return 5;
			else
				return 6;
		}
	}

	private static com.aspose.slides.internal.imaging3.CaseOption selectBinaryColor(com.aspose.slides.internal.imaging3.CaseOption sourceColor)
	{
		if (sourceColor.getBrightness() > 0.4f)
			return com.aspose.slides.internal.imaging3.CaseOption.getBlack().copy();
		else
			return com.aspose.slides.internal.imaging3.CaseOption.getWhite().copy();
	}

	public ShadeFactory()
	{
	}


	public void copyFields(ShadeFactory sourceObj)
	{
	}
	public ShadeFactory duplicate()
	{
		ShadeFactory dupObj = new ShadeFactory();
		copyFields(dupObj);
		return dupObj;
	}
	@Override
	public Object clone()
	{
		return duplicate();
	}
	private boolean matchesOther(ShadeFactory other)
	{
		return true;
	}
	@Override
	public boolean equals(Object obj)
	{
		if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(null, obj))
			return false;
		if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(this, obj))
			return true;
		if (!(obj instanceof ShadeFactory))
			return false;
		return matchesOther((ShadeFactory) obj);
	}

	@Override
	public Object Clone()
	{
		return this.duplicate();
	}
	@Override
	public void CloneTo(Object target)
	{
		this.copyFields((ShadeFactory) target);
	}
}
