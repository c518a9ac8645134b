package com.aspose.slides;

/**
 * Hue/saturation/luminance image effect: turns the hue of each pixel by a number of degrees and
 * shifts its saturation and luminance by percentages. NaN values mean "not set".
 */
class HSL extends ImageTransformOperation implements IHSL
{
	private final float hue;
	private final float saturation;
	private final float luminance;
	private final HslEffectiveDataImpl readonly = new HslEffectiveDataImpl(this);

	HSL(float hue, float saturation, float luminance, ParentComponent parent)
	{
		super(parent);
		this.hue = hue;
		this.saturation = saturation;
		this.luminance = luminance;
	}

	final float getRawHue()
	{
		return hue;
	}

	final float getRawSaturation()
	{
		return saturation;
	}

	final float getRawLuminance()
	{
		return luminance;
	}

	@Override
	public final IEffectEffectiveData getReadonly()
	{
		return readonly;
	}

	/**
	 * Adds hue degrees to each pixel's hue (wrapping at 360) and saturation and luminance percent
	 * of the full range to its saturation and luminance, clamped to 0..1. Alpha is kept. Changes
	 * the pixels in place.
	 */
	static ColorValue applyHsl(ColorValue image, float hue, float saturation, float luminance)
	{
		float ds = saturation / 100f;
		float dl = luminance / 100f;
		byte[] px = image.getPixels();
		for (int i = 0; i < px.length; i += 4)
		{
			float b = (px[i] & 0xFF) / 255f;
			float g = (px[i + 1] & 0xFF) / 255f;
			float r = (px[i + 2] & 0xFF) / 255f;
			float h = ((ColorFormat.computeHue(r, g, b) + hue) % 360f + 360f) % 360f;
			float s = FloatColor.clamp(ColorFormat.computeSaturation(r, g, b) + ds, 0f, 1f);
			float l = FloatColor.clamp(ColorFormat.computeLuminance(r, g, b) + dl, 0f, 1f);
			FloatColor result = FloatColor.fromHsl(h, s, l);
			px[i] = toChannel(result.blue * 255f);
			px[i + 1] = toChannel(result.green * 255f);
			px[i + 2] = toChannel(result.red * 255f);
		}
		return image;
	}
}
