package com.aspose.slides;

import com.aspose.slides.internal.imaging3.LongOption;

/**
 * Fixed font metrics for the default family, with each value passed through scaleValue at the
 * given font height.
 */
class ScriptMetrics extends ScriptMetricsBase
{
	public ScriptMetrics(float fontHeight)
	{
		super(new LongOption(FontContext.getInstance().getDefaultFont(), fontHeight, 3));
	}

	public final float getLineHeight()
	{
		return scaleValue(1200);
	}

	public final float getAscender()
	{
		return scaleValue(1070);
	}

	public final float getSpaceWidth()
	{
		return scaleValue(0x85);
	}

	public final float getSpaceHeight()
	{
		return scaleValue(0x85);
	}

	public final float getSubscriptShift()
	{
		return scaleValue(585);
	}

	public final float getSuperscriptShift()
	{
		return scaleValue(0x85);
	}

	public final float getAxisHeight()
	{
		return scaleValue(800);
	}

	public final float getRuleThickness()
	{
		return scaleValue(0x02EE);
	}

	public final float getItalicCorrection()
	{
		return scaleValue(0xEF);
	}

	public final float getSkew()
	{
		return scaleValue(0x02EE);
	}

	public final float getUnderbarGap()
	{
		return scaleValue(0x55);
	}

	public final int getBaseIndex()
	{
		// Returns a character code as an index, not a scaled length.
		return 'I';
	}

	public final int getSlantIndex()
	{
		return '<';
	}

	public final float getDisplayGap()
	{
		return scaleValue(418);
	}

	public final float getLimitGap()
	{
		return scaleValue(760);
	}

	public final float getFractionGap()
	{
		return scaleValue(320);
	}

	/**
	 * The horizontal gap a skewed (slash) fraction leaves around its slash.
	 */
	public final float getOffsetX()
	{
		return scaleValue(350);
	}

	/**
	 * The width of the slot the slash of a skewed fraction takes between numerator and
	 * denominator.
	 */
	public final float getWidth()
	{
		return scaleValue(1000);
	}

	/**
	 * The vertical gap of a skewed fraction: the slash is centred this far around the numerator's
	 * bottom edge.
	 */
	public final float getHeight()
	{
		return scaleValue(192);
	}

	public static float scaleByFactor(float value)
	{
		// Plain linear scale, for example 100 becomes 22.
		return value * 0.22f;
	}
}
