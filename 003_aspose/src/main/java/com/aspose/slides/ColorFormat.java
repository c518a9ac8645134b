package com.aspose.slides;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * A color of the document model (RGB, HSL, scheme, system or preset color plus its transforms),
 * as the formats, styles and themes hold it. The state and its resolution live in
 * ColorFormatImpl; this class adds the constructors the callers use and the RGB/HSL helpers.
 * Hue is in degrees (0..360), saturation and luminance in 0..1, RGB channels in 0..1.
 */
public class ColorFormat extends ColorFormatImpl
{
	/**
	 * Creates an undefined color held by the given parent (may be null).
	 */
	public ColorFormat(ParentComponent parent)
	{
		super(parent, null);
	}

	/**
	 * Creates a scheme color with the given scheme index.
	 */
	public ColorFormat(ParentComponent parent, int schemeColor, boolean scheme)
	{
		super(parent, schemeColor, null, scheme);
	}

	/**
	 * Creates an RGB color holding the given color value.
	 */
	public ColorFormat(ParentComponent parent, CaseOption color)
	{
		super(parent, color, null);
	}

	/**
	 * The color with its transforms applied, resolved against the slide the parent chain leads to.
	 */
	public final CaseOption getColorValue()
	{
		return getColorData();
	}

	/**
	 * Makes this an RGB color holding the given color value (an empty value gives an undefined
	 * color).
	 */
	public final void setColorValue(CaseOption value)
	{
		setColorData(value);
	}

	/**
	 * Makes this an RGB color holding the given drawing color, as setColorValue does (an empty
	 * value gives an undefined color).
	 */
	public final void setColor(CaseOption value)
	{
		setColorData(value);
	}

	/**
	 * Makes this an RGB color holding the given 32-bit ARGB value.
	 */
	public final void setArgb(int argb)
	{
		setColorData(CaseOption.fromArgb(argb));
	}

	/**
	 * Makes this an RGB color holding the given color value in the other part's color type (an
	 * empty value gives an undefined color).
	 */
	public final void setColorValue(com.aspose.slides.ms.convert.drawing.ColorValue value)
	{
		setColorData(value.isEmpty() ? new CaseOption() : CaseOption.fromArgb(value.toArgb()));
	}

	/**
	 * Hue in degrees (0..360) of the given RGB color; 0 for grays.
	 */
	static float computeHue(float r, float g, float b)
	{
		float max = Math.max(r, Math.max(g, b));
		float min = Math.min(r, Math.min(g, b));
		float delta = max - min;
		if (delta == 0.0F)
			return 0.0F;

		float hue;
		if (max == r)
			hue = (g - b) / delta;
		else if (max == g)
			hue = 2.0F + (b - r) / delta;
		else
			hue = 4.0F + (r - g) / delta;

		hue *= 60.0F;
		if (hue < 0.0F)
			hue += 360.0F;
		return hue;
	}

	/**
	 * HSL saturation (0..1) of the given RGB color.
	 */
	static float computeSaturation(float r, float g, float b)
	{
		float max = Math.max(r, Math.max(g, b));
		float min = Math.min(r, Math.min(g, b));
		float delta = max - min;
		if (delta == 0.0F)
			return 0.0F;

		float luminance = (max + min) / 2.0F;
		return luminance <= 0.5F ? delta / (max + min) : delta / (2.0F - max - min);
	}

	/**
	 * HSL luminance (0..1) of the given RGB color: the mean of its largest and smallest channels.
	 */
	static float computeLuminance(float r, float g, float b)
	{
		float max = Math.max(r, Math.max(g, b));
		float min = Math.min(r, Math.min(g, b));
		return (max + min) / 2.0F;
	}

	/**
	 * Converts an RGB color to hue, saturation and luminance, written to the first element of
	 * each out array.
	 */
	static void rgbToHsl(float r, float g, float b, float[] hue, float[] saturation, float[] luminance)
	{
		hue[0] = computeHue(r, g, b);
		saturation[0] = computeSaturation(r, g, b);
		luminance[0] = computeLuminance(r, g, b);
	}

	/**
	 * Converts hue, saturation and luminance to an opaque RGB color.
	 */
	static FloatColor hslToRgb(float hue, float saturation, float luminance)
	{
		return FloatColor.fromHsl(hue, saturation, luminance);
	}

	/**
	 * True when the color is set here: a color type or a color transform.
	 */
	final boolean isDefined()
	{
		return !isUndefined();
	}

	/**
	 * The object that owns this color: the nearest slide, theme or text style up the parent chain,
	 * or null when the color belongs to none of them.
	 */
	final ParentComponent getParentObject()
	{
		ParentComponent p = getParent_Immediate();
		while (p != null && !(p instanceof BaseSlide) && !(p instanceof Theme) && !(p instanceof TextStyle))
			p = p.getParent_Immediate();
		return p;
	}
}
