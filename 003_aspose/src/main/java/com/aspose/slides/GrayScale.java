package com.aspose.slides;

/**
 * Gray scale image effect: replaces the colour of every pixel with its luminance.
 */
class GrayScale extends ImageTransformOperation implements IGrayScale
{
	GrayScale(ParentComponent parent)
	{
		super(parent);
	}

	@Override
	public final IEffectEffectiveData getReadonly()
	{
		return GrayScaleEffect.instance;
	}
}
