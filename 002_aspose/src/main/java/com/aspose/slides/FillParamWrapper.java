package com.aspose.slides;

/**
 * A fill source seen through a color override: the inner source gives the fill, and the override
 * color (the shape style's fill color, for a theme fill style) replaces its color, as placeholder
 * colors of theme styles are replaced.
 */
class FillParamWrapper implements IFillParamSource
{
	final IFillParamSource inner;
	final ColorFormat lineFormat;

	FillParamWrapper(IFillParamSource inner, ColorFormat overrideColor)
	{
		this.inner = inner;
		this.lineFormat = overrideColor;
	}
}
