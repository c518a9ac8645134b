package com.aspose.slides;

 class ColorShader extends com.aspose.slides.ms.lang.Struct
{
	public ColorShader()
	{
		
	}
	
	public static final float TINT_FACTOR = 0.3f;	
	public static final float SHADE_FACTOR = 0.5f;	
	
	/**
	 * A negative brightness scales toward black by (1 + brightness), so r=100 at -0.25 gives 75. A
	 * positive brightness moves toward 255, so r=100 at 0.5 gives 177 after truncation. Alpha is
	 * kept. Zero returns the same instance, and components stay within 0..255 only for brightness
	 * within -1..1.
	 */
	public static com.aspose.slides.internal.imaging3.CaseOption adjustBrightness(com.aspose.slides.internal.imaging3.CaseOption color, float brightness)
	{
		if (brightness == 0)
			return color;
		
		float r = color.getR() & 0xFF;		
		float g = color.getG() & 0xFF;		
		float b = color.getB() & 0xFF;
		float rv, gv, bv;
		if (brightness < 0)
		{
			brightness = 1f + brightness;		
			rv = r * brightness;
			gv = g * brightness;
			bv = b * brightness;
		}
		else
		{
			rv = (255f - r) * brightness + r;
			gv = (255f - g) * brightness + g;
			bv = (255f - b) * brightness + b;
		}
		
		return com.aspose.slides.internal.imaging3.CaseOption.fromArgb(
			color.getA() & 0xFF,
			(int)rv,
			(int)gv,
			(int)bv);
	}
	
	/**
	 * The same brightness change for a color of the drawing color type; zero returns the same
	 * instance.
	 */
	public static com.aspose.slides.ms.convert.drawing.ColorValue adjustBrightness(com.aspose.slides.ms.convert.drawing.ColorValue color, float brightness)
	{
		if (brightness == 0)
			return color;
		return com.aspose.slides.ms.convert.drawing.ColorValue.fromArgb(
			adjustBrightness(com.aspose.slides.internal.imaging3.CaseOption.fromArgb(color.toArgb()), brightness).toArgb());
	}
	
	public void copyTo(ColorShader destColorShader)
	{
	}

	/**
	 Creates a copy of this object.
	
	 @return The copy.
	*/
	public ColorShader copy()
	{
		ColorShader result = new ColorShader();
		copyTo(result);
		return result;
	}

	/**
	 Creates a copy of this object.
	
	 @return The copy.
	*/
	@Override
	public Object clone()
	{
		return copy();
	}


	/**
	 * There is no state, so any two ColorShader instances compare equal and copying transfers
	 * nothing.
	 */
	private boolean sameAs(ColorShader val)
	{
		return true;
	}

	@Override
	public boolean equals(Object val)
	{
		if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(null, val))
			return false;
		if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(this, val))
			return true;
		if (!(val instanceof ColorShader))
			return false;
		return sameAs((ColorShader)val);
	}

	/**
	 Checks whether the specified objects are equal.
	
	 @param val1 The first object.
	 @param val2 The second object.
	 @return Whether the two objects are equal.
	*/
	public static boolean areEqual(ColorShader val1, ColorShader val2)
	{
		return val1.equals(val2);
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object dest)
	{
		copyTo((ColorShader)dest);
	}	
}
