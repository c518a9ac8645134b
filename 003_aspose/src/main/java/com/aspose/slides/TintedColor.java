/*
 * A struct-style value type whose work is the static applyTint, which moves a color's RGB channels
 * toward black or white and keeps its alpha. Instances hold no fields, so duplicate, clone, Clone
 * and CloneTo produce or fill empty instances, and any two TintedColor objects compare equal.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.CaseOption;

// Applies a tint (lightness change) to colors

class TintedColor extends com.aspose.slides.ms.lang.Struct
{
	public TintedColor()
	{
	}

	/** Applies tint to the color 
	 * 
	 */
	public static CaseOption applyTint(CaseOption color, float tint)
	{
		// Zero tint returns the same instance.
		if (tint == 0f)
			return color;

		float r = (color.getR() & 0xff);
		float g = (color.getG() & 0xff);
		float b = (color.getB() & 0xff);
		// Negative tint scales each channel by 1 + tint, e.g. -0.25 turns 200 into 150; positive
		// tint moves each channel that fraction of the way to 255, e.g. 0.5 turns 100 into 177.5.
		if (tint < 0)	
		{
			// darker
			float gamma = 1 + tint;
			r *= gamma;
			g *= gamma;
			b *= gamma;
		}
		else
		{			
			// lighter
			r = (255 - r) * tint + r;
			g = (255 - g) * tint + g;
			b = (255 - b) * tint + b;
		}

		return CaseOption.fromArgb(
				color.getA() & 0xff, 
				com.aspose.slides.internal.conversion.ValueConverter.toInt32(r, 13),
				com.aspose.slides.internal.conversion.ValueConverter.toInt32(g, 13),
				com.aspose.slides.internal.conversion.ValueConverter.toInt32(b, 13));

	}

	public void copyFrom(TintedColor other)
	{
	}

	/**
	 Creates a deep copy of current instance.
	
	 @return  deep copy of current instance.
	*/
	public TintedColor duplicate()
	{
		TintedColor i = new TintedColor();
		copyFrom(i);
		return i;
	}

	@Override
	public Object clone()
	{
		return duplicate();
	}

	private boolean isEqualTo(TintedColor other)
	{
		return true;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals((Object)null, obj))
		{
			return false;
		}
		if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof TintedColor))
		{
			return false;
		}
		return isEqualTo((TintedColor)obj);
	}

	@Override
	public Object Clone()
	{
		return duplicate();
	}

	@Override
	public void CloneTo(Object i)
	{
		copyFrom((TintedColor)i);
	}


}
