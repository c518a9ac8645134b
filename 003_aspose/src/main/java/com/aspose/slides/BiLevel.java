package com.aspose.slides;

/**
 * Bi-level (black and white) image effect: each pixel becomes black or white by comparing its
 * luminance with a threshold in percent. NaN means "not set".
 */
class BiLevel extends ImageTransformOperation implements IBiLevel
{
	private final float threshold;
	private final BiLevelEffect readonly = new BiLevelEffect(this);

	BiLevel(float threshold, ParentComponent parent)
	{
		super(parent);
		this.threshold = threshold;
	}

	final float getRawThreshold()
	{
		return threshold;
	}

	@Override
	public final IEffectEffectiveData getReadonly()
	{
		return readonly;
	}

	/**
	 * Makes every pixel whose luminance (0.2126 R + 0.7152 G + 0.0722 B) reaches threshold percent
	 * white and every other pixel black; alpha is kept. Changes the pixels in place.
	 */
	static ColorValue applyThreshold(ColorValue image, float threshold)
	{
		float limit = threshold / 100f * 255f;
		byte[] px = image.getPixels();
		for (int i = 0; i < px.length; i += 4)
		{
			float lum = (px[i + 2] & 0xFF) * 0.2126f + (px[i + 1] & 0xFF) * 0.7152f + (px[i] & 0xFF) * 0.0722f;
			byte v = lum >= limit ? (byte) 0xFF : 0;
			px[i] = v;
			px[i + 1] = v;
			px[i + 2] = v;
		}
		return image;
	}
}
