package com.aspose.slides;

/**
 * Alpha replace image effect: gives every pixel of a picture the same opacity, in percent. NaN
 * means "not set".
 */
class AlphaReplace extends ImageTransformOperation implements IAlphaReplace
{
	private final float alpha;
	private final AlphaReplaceData readonly = new AlphaReplaceData(this);

	AlphaReplace(float alpha, ParentComponent parent)
	{
		super(parent);
		this.alpha = alpha;
	}

	final float getAlphaValue()
	{
		return alpha;
	}

	@Override
	public final IEffectEffectiveData getReadonly()
	{
		return readonly;
	}

	/**
	 * Sets the alpha byte of every pixel to alpha percent of 255 (clamped to 0..100); the colours
	 * are kept. Changes the pixels in place.
	 */
	static ColorValue applyAlpha(ColorValue image, float alpha)
	{
		byte a = toChannel(alpha / 100f * 255f);
		byte[] px = image.getPixels();
		for (int i = 3; i < px.length; i += 4)
		{
			px[i] = a;
		}
		// The image must be scanned again before it is encoded.
		image.resetAlphaState();
		return image;
	}
}
