package com.aspose.slides;

/**
 * Duotone image effect: maps the luminance of every pixel onto the gradient between two colours.
 */
class Duotone extends ImageTransformOperation implements IDuotone
{
	private final ColorFormat color1 = new ColorFormat(this);
	private final ColorFormat color2 = new ColorFormat(this);

	Duotone(ParentComponent parent)
	{
		super(parent);
	}

	@Override
	public final IColorFormat getColor1()
	{
		return color1;
	}

	@Override
	public final IColorFormat getColor2()
	{
		return color2;
	}

	@Override
	public final IEffectEffectiveData getReadonly()
	{
		return new DuotoneEffect(color1, color2);
	}
}
