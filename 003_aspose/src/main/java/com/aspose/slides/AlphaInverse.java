package com.aspose.slides;

/**
 * Alpha inverse image effect: inverts the opacity of every pixel. It carries a colour parameter.
 */
class AlphaInverse extends ImageTransformOperation implements IAlphaInverse
{
	private final ColorFormat color = new ColorFormat(this);

	AlphaInverse(ParentComponent parent)
	{
		super(parent);
	}

	/**
	 * The colour parameter of the effect.
	 */
	final ColorFormat getParameters()
	{
		return color;
	}

	@Override
	public final IEffectEffectiveData getReadonly()
	{
		return new AlphaInverseEffect(color);
	}
}
