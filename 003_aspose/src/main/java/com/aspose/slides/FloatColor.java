/*
 * Holds a color as four float channels, nominally 0..1, and converts between packed ARGB ints,
 * CaseOption colors and HSL input. setHsl derives red, green and blue from a hue in degrees;
 * toColor clamps and scales to 0..255, with any NaN giving the empty color; equality compares
 * channels exactly, while hashing keeps only their integer parts.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.conversion.Conversions;
import com.aspose.slides.ms.System.ObjectUtils;
import com.aspose.slides.ms.System.SingleUtils;

class FloatColor
{
	/**
	 * Defaults to opaque; the constructor taking only red, green and blue keeps this 1.
	 */
	float alpha = 1f;
	float red;
	float green;
	float blue;

	public static final FloatColor BLACK = new FloatColor(0, 0, 0);
	public static final FloatColor WHITE = new FloatColor(1f, 1f, 1f);

	/**
	 * No color: every channel is NaN, so toColor gives the empty color.
	 */
	public static final FloatColor EMPTY = new FloatColor(Float.NaN, Float.NaN, Float.NaN, Float.NaN);

	/**
	 * The channels of a packed 32-bit ARGB value (alpha in the top byte), each scaled to 0..1.
	 */
	public FloatColor(int argb)
	{
		this.alpha = ((argb >>> 24) & 0xFF) / 255.0f;
		this.red = ((argb >>> 16) & 0xFF) / 255.0f;
		this.green = ((argb >>> 8) & 0xFF) / 255.0f;
		this.blue = (argb & 0xFF) / 255.0f;
	}

	public FloatColor(float red, float green, float blue)
	{
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public FloatColor(float alpha, float red, float green, float blue)
	{
		this.alpha = alpha;
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	/**
	 * A null source gives opaque black rather than throwing.
	 */
	public FloatColor(FloatColor color)
	{
		if (color != null)
		{
			this.alpha = color.alpha;
			this.red = color.red;
			this.green = color.green;
			this.blue = color.blue;
		}
		else
		{
			this.blue = 0f;
			this.green = 0f;
			this.red = 0f;
			this.alpha = 1f;
		}
	}

	/**
	 * An empty CaseOption also becomes opaque black, so it does not map back to the NaN-based
	 * EMPTY.
	 */
	public FloatColor(CaseOption color)
	{
		if (!color.isEmpty())
		{
			this.alpha = (color.getA() & 0xFF) / 255.0f;
			this.red = (color.getR() & 0xFF) / 255.0f;
			this.green = (color.getG() & 0xFF) / 255.0f;
			this.blue = (color.getB() & 0xFF) / 255.0f;
		}
		else
		{
			this.blue = 0f;
			this.green = 0f;
			this.red = 0f;
			this.alpha = 1f;
		}
	}

	/**
	 * Changes only red, green and blue, leaving alpha as it was. Example: hue 0, saturation 1,
	 * luminosity 0.5 gives temp2 = 1 and temp1 = 0, so red = 1 (evaluated at hue 120), green = 0
	 * and blue = 0 (hue -120 wraps to 240).
	 */
	public final void setHsl(float hue, float saturation, float luminosity)
	{
		if (saturation < 0.0001)
		{
			this.blue = luminosity;
			this.green = luminosity;
			this.red = luminosity;
		}
		else
		{
			float temp2;
			if (luminosity < 0.5)
				temp2 = luminosity * (1f + saturation);
			else
				temp2 = luminosity * (1f - saturation) + saturation;

			float temp1 = 2f * luminosity - temp2;

			this.red = clamp(hueToChannel(temp1, temp2, hue + 120), 0f, 1f);
			this.green = clamp(hueToChannel(temp1, temp2, hue), 0f, 1f);
			this.blue = clamp(hueToChannel(temp1, temp2, hue - 120), 0f, 1f);
		}

	}

	/**
	 * Wraps the hue by one turn only, so input in -360..720 lands in 0..360. The result ramps from
	 * temp1 to temp2 over 0..60, holds temp2 up to 180, falls back to temp1 by 240 and stays
	 * there.
	 */
	private static float hueToChannel(float temp1, float temp2, float hue)
	{
		if (hue < 0)
			hue += 360;

		if (hue >= 360)
			hue = hue - 360;

		if (hue < 180)
		{
			if (hue < 60)
				return temp1 + ((temp2 - temp1) * hue) / 60;
			else
				return temp2;
		}

		if (hue < 240)
			return temp1 + ((temp2 - temp1) * (240 - hue)) / 60;
		else
			return temp1;
	}

	public static float clamp(float value, float min, float max)
	{
		if (value < min) value = min;
		if (value > max) value = max;

		return value;
	}

	/**
	 * The result is opaque, since the three-float constructor keeps alpha at 1.
	 */
	public static FloatColor fromHsl( float hue, float saturation, float luminosity )
	{
		FloatColor result = new FloatColor( 0f, 0f, 0f );

		result.setHsl( hue, saturation, luminosity );

		return result;
	}

	public final CaseOption toColor()
	{
		if (SingleUtils.isNaN(red) || SingleUtils.isNaN(green) || SingleUtils.isNaN(blue) || SingleUtils.isNaN(alpha))
			return CaseOption.EMPTY.copy();

		// Channels are clamped to 0..1 before scaling by 255, so out-of-range values saturate; the
		// arguments go in alpha, red, green, blue order.
		return CaseOption.fromArgb
			(ValueConverter.convert(Conversions.toInt32(clampUnit(alpha) * 255f),14),
			ValueConverter.convert(Conversions.toInt32(clampUnit(red) * 255f),14),
			ValueConverter.convert(Conversions.toInt32(clampUnit(green) * 255f),14),
			ValueConverter.convert(Conversions.toInt32(clampUnit(blue) * 255f),14));
	}

	private static float clampUnit(float value)
	{
		if (value < 0.0f)
			return 0.0f;
		if (value > 1.0f)
			return 1.0f;
		else
			return value;
	}

	/**
	 * Uses float ==, so a NaN channel never matches and EMPTY is not value-equal to itself, while
	 * 0 and -0 count as equal.
	 */
	public final boolean equalsValue(FloatColor color)
	{
		return color != null && this.alpha == color.alpha &&
			this.red == color.red &&
			this.green == color.green &&
			this.blue == color.blue;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == null || ObjectUtils.getType(this) != ObjectUtils.getType(obj)) return false;
		// This reference test comes after the type check, which is how EMPTY still equals itself.
		if (ObjectUtils.referenceEquals(this, obj)) return true;
		return equalsValue((FloatColor)obj);
	}

	/**
	 * Keeps only the integer part, so a channel in 0..1 contributes 0 unless it is exactly 1:
	 * WHITE hashes to 1^1^1^1 = 0, BLACK to 1.
	 */
	private static int truncateComponent(float value)
	{
		return value == 0.0f ? 0 : (int)value;
	}

	@Override
	public int hashCode()
	{
		return truncateComponent(this.alpha)
			^ truncateComponent(this.red)
			^ truncateComponent(this.green)
			^ truncateComponent(this.blue);
	}

	/**
	 * The color as the other part's color value (ARGB).
	 */
	final com.aspose.slides.ms.convert.drawing.ColorValue toColorValue()
	{
		// Goes through toColor, so clamping applies and NaN channels produce the empty color's
		// ARGB.
		return com.aspose.slides.ms.convert.drawing.ColorValue.fromArgb(toColor().toArgb());
	}
}
