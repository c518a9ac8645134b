package com.aspose.slides;

/**
 * Colour change image effect: pixels close to one colour take another colour, optionally with its
 * opacity too.
 */
class ColorChange extends ImageTransformOperation implements IColorChange
{
	private final ColorFormat fromColor = new ColorFormat(this);
	private final ColorFormat toColor = new ColorFormat(this);
	private final boolean useAlpha;

	ColorChange(com.aspose.slides.ms.convert.drawing.ColorValue from, com.aspose.slides.ms.convert.drawing.ColorValue to,
		boolean useAlpha, ParentComponent parent)
	{
		super(parent);
		fromColor.setColorValue(from);
		toColor.setColorValue(to);
		this.useAlpha = useAlpha;
	}

	/**
	 * A colour change whose target is the scheme colour with the given index (a recolouring read
	 * from a binary presentation).
	 */
	ColorChange(com.aspose.slides.ms.convert.drawing.ColorValue from, int toSchemeColor,
		boolean useAlpha, ParentComponent parent)
	{
		super(parent);
		fromColor.setColorValue(from);
		toColor.setSchemeColor(toSchemeColor);
		this.useAlpha = useAlpha;
	}

	@Override
	public final IColorFormat getFromColor()
	{
		return fromColor;
	}

	@Override
	public final IColorFormat getToColor()
	{
		return toColor;
	}

	@Override
	public final IEffectEffectiveData getReadonly()
	{
		return new ColorChangeEffect(fromColor, toColor, useAlpha);
	}
}
