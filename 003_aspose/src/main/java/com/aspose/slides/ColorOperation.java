package com.aspose.slides;

/**
 * One color transform of a color format: an operation id (the position of its name in tint,
 * shade, comp, inv, gray, alpha, alphaOff, alphaMod, hue, hueOff, hueMod, sat, satOff, satMod,
 * lum, lumOff, lumMod, red, redOff, redMod, green, greenOff, greenMod, blue, blueOff, blueMod,
 * gamma, invGamma) and its parameter: degrees for hue and hueOff, a fraction (1 = 100%) for the
 * others, 0 for the operations without a parameter.
 */
class ColorOperation implements IColorOperation
{
	private final int operationType;
	private final float parameter;

	ColorOperation(int operationType, float parameter)
	{
		this.operationType = operationType;
		this.parameter = parameter;
	}

	@Override
	public final int getOperationType()
	{
		return operationType;
	}

	@Override
	public final float getParameter()
	{
		return parameter;
	}

	/**
	 * Whether the operation is an alpha (opacity) setting. A color derived from another one drops
	 * these, since its opacity is stored on its own.
	 */
	final boolean isRemovable()
	{
		return operationType == 5;
	}

	/**
	 * Whether the operation leaves every color as it is: a full tint, shade, alpha or modulation
	 * (1) or a zero offset.
	 */
	final boolean isNeutral()
	{
		switch (operationType)
		{
			case 0: // tint
			case 1: // shade
			case 5: // alpha
			case 7: // alphaMod
			case 10: // hueMod
			case 13: // satMod
			case 16: // lumMod
			case 19: // redMod
			case 22: // greenMod
			case 25: // blueMod
				return parameter == 1.0F;
			case 6: // alphaOff
			case 9: // hueOff
			case 12: // satOff
			case 15: // lumOff
			case 18: // redOff
			case 21: // greenOff
			case 24: // blueOff
				return parameter == 0.0F;
			default:
				return false;
		}
	}

	/**
	 * Applies the operation to the color in place.
	 */
	final void apply(FloatColor color)
	{
		float p = parameter;
		switch (operationType)
		{
			case 0: // tint: toward white, in linear RGB
				color.red = toSrgb(1.0F - (1.0F - toLinear(color.red)) * p);
				color.green = toSrgb(1.0F - (1.0F - toLinear(color.green)) * p);
				color.blue = toSrgb(1.0F - (1.0F - toLinear(color.blue)) * p);
				break;
			case 1: // shade: toward black, in linear RGB
				color.red = toSrgb(toLinear(color.red) * p);
				color.green = toSrgb(toLinear(color.green) * p);
				color.blue = toSrgb(toLinear(color.blue) * p);
				break;
			case 2: // comp: the complement, hue turned by 180 degrees
				setHsl(color, ColorFormat.computeHue(color.red, color.green, color.blue) + 180.0F,
						ColorFormat.computeSaturation(color.red, color.green, color.blue),
						ColorFormat.computeLuminance(color.red, color.green, color.blue));
				break;
			case 3: // inv
				color.red = 1.0F - color.red;
				color.green = 1.0F - color.green;
				color.blue = 1.0F - color.blue;
				break;
			case 4: // gray
				float gray = 0.22F * color.red + 0.72F * color.green + 0.06F * color.blue;
				color.red = color.green = color.blue = gray;
				break;
			case 5: // alpha
				color.alpha = clamp(p);
				break;
			case 6: // alphaOff
				color.alpha = clamp(color.alpha + p);
				break;
			case 7: // alphaMod
				color.alpha = clamp(color.alpha * p);
				break;
			case 8: // hue
			case 9: // hueOff
			case 10: // hueMod
			case 11: // sat
			case 12: // satOff
			case 13: // satMod
			case 14: // lum
			case 15: // lumOff
			case 16: // lumMod
				applyHsl(color, p);
				break;
			case 17: // red
				color.red = toSrgb(clamp(p));
				break;
			case 18: // redOff
				color.red = toSrgb(clamp(toLinear(color.red) + p));
				break;
			case 19: // redMod
				color.red = toSrgb(clamp(toLinear(color.red) * p));
				break;
			case 20: // green
				color.green = toSrgb(clamp(p));
				break;
			case 21: // greenOff
				color.green = toSrgb(clamp(toLinear(color.green) + p));
				break;
			case 22: // greenMod
				color.green = toSrgb(clamp(toLinear(color.green) * p));
				break;
			case 23: // blue
				color.blue = toSrgb(clamp(p));
				break;
			case 24: // blueOff
				color.blue = toSrgb(clamp(toLinear(color.blue) + p));
				break;
			case 25: // blueMod
				color.blue = toSrgb(clamp(toLinear(color.blue) * p));
				break;
			case 26: // gamma: the channels are read as linear and given the sRGB curve
				color.red = toSrgb(color.red);
				color.green = toSrgb(color.green);
				color.blue = toSrgb(color.blue);
				break;
			case 27: // invGamma: the sRGB curve is taken off
				color.red = toLinear(color.red);
				color.green = toLinear(color.green);
				color.blue = toLinear(color.blue);
				break;
			default:
				break;
		}
	}

	private void applyHsl(FloatColor color, float p)
	{
		float hue = ColorFormat.computeHue(color.red, color.green, color.blue);
		float sat = ColorFormat.computeSaturation(color.red, color.green, color.blue);
		float lum = ColorFormat.computeLuminance(color.red, color.green, color.blue);
		switch (operationType)
		{
			case 8: hue = p; break;
			case 9: hue += p; break;
			case 10: hue *= p; break;
			case 11: sat = p; break;
			case 12: sat += p; break;
			case 13: sat *= p; break;
			case 14: lum = p; break;
			case 15: lum += p; break;
			default: lum *= p; break;
		}
		setHsl(color, hue, clamp(sat), clamp(lum));
	}

	private static void setHsl(FloatColor color, float hue, float sat, float lum)
	{
		hue = hue % 360.0F;
		if (hue < 0.0F)
			hue += 360.0F;
		color.setHsl(hue, sat, lum);
	}

	private static float clamp(float value)
	{
		return FloatColor.clamp(value, 0.0F, 1.0F);
	}

	private static float toLinear(float c)
	{
		c = clamp(c);
		return c <= 0.04045F ? c / 12.92F : (float)Math.pow((c + 0.055F) / 1.055F, 2.4);
	}

	private static float toSrgb(float c)
	{
		c = clamp(c);
		return c <= 0.0031308F ? c * 12.92F : (float)(1.055 * Math.pow(c, 1.0 / 2.4) - 0.055);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof ColorOperation))
			return false;
		ColorOperation other = (ColorOperation)obj;
		return operationType == other.operationType && Float.compare(parameter, other.parameter) == 0;
	}

	@Override
	public int hashCode()
	{
		return operationType * 31 + Float.floatToIntBits(parameter);
	}
}
