package com.aspose.slides;

/**
 * Luminance image effect: changes the brightness and contrast of a picture, both in percent
 * (-100..100). NaN values mean "not set". The pixel work is done by its effective view.
 */
class Luminance extends ImageTransformOperation implements ILuminance
{
	private final float brightness;
	private final float contrast;
	private final LuminanceEffect readonly = new LuminanceEffect(this);

	Luminance(float brightness, float contrast, ParentComponent parent)
	{
		super(parent);
		this.brightness = brightness;
		this.contrast = contrast;
	}

	public final float getBrightness()
	{
		return brightness;
	}

	public final float getContrast()
	{
		return contrast;
	}

	@Override
	public final IEffectEffectiveData getReadonly()
	{
		return readonly;
	}
}
