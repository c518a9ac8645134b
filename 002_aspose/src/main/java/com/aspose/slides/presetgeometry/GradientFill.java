package com.aspose.slides.presetgeometry;

/**
 * Gradient fill of a shape (path fill type 5). It has no single colour, so the shade modes of
 * applyMode leave it as it is.
 */
public final class GradientFill extends BaseElement
{
	public GradientFill()
	{
	}

	@Override
	public BaseElement copy()
	{
		return new GradientFill();
	}

	@Override
	public Object cloneT()
	{
		return copy();
	}
}
