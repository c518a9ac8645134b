package com.aspose.slides;

import com.aspose.slides.ms.convert.drawing.ColorValue;

/**
 * A resolved color of an effective format under the name the 002 effective-data classes use: the
 * color's inheritance state and, once resolved against a slide, its output color.
 */
class ColorData extends ResolvedColor
{
	/**
	 * A color whose own (direct) source is the color format.
	 */
	ColorData(ColorFormat color)
	{
		super(color);
	}

	/**
	 * A color that inherits from another resolved color.
	 */
	ColorData(ColorData parent)
	{
		super(parent);
	}

	/**
	 * The resolved color; throws InvalidOperationException before the color is resolved.
	 */
	ColorValue getColor()
	{
		return ColorValue.fromArgb(getResolvedOutput().toArgb());
	}

	/**
	 * Resolves the color against the slide. The context only names the slide being bound and
	 * carries no inherited colors, so the empty color context is used.
	 */
	void bindTo(IBaseSlide slide, SlideContext2 context)
	{
		resolve(slide, SlideContext.EMPTY);
	}
}
