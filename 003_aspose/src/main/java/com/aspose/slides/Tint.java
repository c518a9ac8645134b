package com.aspose.slides;

/**
 * Tint image effect: shifts the colours of a picture toward a hue (in degrees) by an amount in
 * percent; a negative amount shifts them toward the opposite hue. NaN values mean "not set".
 */
class Tint extends ImageTransformOperation implements ITint
{
	private final float hue;
	private final float amount;
	private final TintEffectiveData readonly = new TintEffectiveData(this);

	Tint(float hue, float amount, ParentComponent parent)
	{
		super(parent);
		this.hue = hue;
		this.amount = amount;
	}

	final float getRawHue()
	{
		return hue;
	}

	final float getRawAmount()
	{
		return amount;
	}

	@Override
	public final IEffectEffectiveData getReadonly()
	{
		return readonly;
	}

	/**
	 * Moves each pixel toward the colour of the given hue with the pixel's own luminance (full
	 * saturation), by amount percent (clamped to -100..100). Alpha is kept. The pixels are changed
	 * in place and the same image is returned.
	 */
	static ColorValue applyTint(ColorValue image, float amount, float hue)
	{
		float t = Math.max(-1f, Math.min(1f, amount / 100f));
		if (t == 0)
		{
			return image;
		}
		float targetHue = t < 0 ? hue + 180f : hue;
		targetHue = ((targetHue % 360f) + 360f) % 360f;
		t = Math.abs(t);
		byte[] px = image.getPixels();
		for (int i = 0; i < px.length; i += 4)
		{
			float b = (px[i] & 0xFF) / 255f;
			float g = (px[i + 1] & 0xFF) / 255f;
			float r = (px[i + 2] & 0xFF) / 255f;
			FloatColor target = FloatColor.fromHsl(targetHue, 1f, ColorFormat.computeLuminance(r, g, b));
			px[i] = toChannel((b + (target.blue - b) * t) * 255f);
			px[i + 1] = toChannel((g + (target.green - g) * t) * 255f);
			px[i + 2] = toChannel((r + (target.red - r) * t) * 255f);
		}
		return image;
	}
}
