package com.aspose.slides;

/**
 * Colour replace image effect: gives every pixel the same colour and keeps its opacity.
 */
class ColorReplace extends ImageTransformOperation implements IColorReplace
{
	private final ColorFormat color = new ColorFormat(this);

	ColorReplace(ParentComponent parent)
	{
		super(parent);
	}

	final IColorFormat getColor()
	{
		return color;
	}

	@Override
	public final IEffectEffectiveData getReadonly()
	{
		return new EffectiveColorReplace(color);
	}
}
