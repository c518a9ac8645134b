package com.aspose.slides;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * Base of the slide show players of a color animation: the target color of the effect, resolved
 * against the slide, and the blend from a start color to it in the effect's color space (RGB, or
 * HSL turning the hue the effect's way round). Seeking applies the progress, playing applies the
 * end state.
 */
abstract class AnimationEffectBase implements IAnimationStep
{
	/**
	 * The color the animation ends at.
	 */
	protected final CaseOption targetColor;

	private final byte colorSpace;
	private final byte direction;

	protected AnimationEffectBase(ColorEffect effect, IBaseSlide slide)
	{
		targetColor = ((ColorFormat) effect.getTo()).resolveColorDataInSlide(slide, null);
		colorSpace = effect.getColorSpace();
		direction = effect.getDirection();
	}

	/**
	 * Shows the animation at the given progress, 0 (start) to 1 (end).
	 */
	public abstract void applyProgress(float progress);

	/**
	 * Shows the end state of the animation.
	 */
	public abstract void applyComplete();

	@Override
	public final void seek(float position)
	{
		applyProgress(position);
	}

	@Override
	public final void play()
	{
		applyComplete();
	}

	/**
	 * The color the given part of the way from one color to the other. Color space 1 (HSL) blends
	 * hue, saturation and lightness, the hue turning clockwise (direction 0) or counterclockwise
	 * (direction 1); any other color space blends the RGB channels. Alpha is blended linearly.
	 */
	protected final CaseOption blendColor(CaseOption from, CaseOption to, float progress)
	{
		FloatColor c1 = new FloatColor(from);
		FloatColor c2 = new FloatColor(to);
		FloatColor result;
		if (colorSpace == 1)
		{
			float[] h1 = new float[1], s1 = new float[1], l1 = new float[1];
			float[] h2 = new float[1], s2 = new float[1], l2 = new float[1];
			ColorFormat.rgbToHsl(c1.red, c1.green, c1.blue, h1, s1, l1);
			ColorFormat.rgbToHsl(c2.red, c2.green, c2.blue, h2, s2, l2);
			float turn = h2[0] - h1[0];
			if (direction == 1)
			{
				if (turn > 0)
					turn -= 360f;
			}
			else if (turn < 0)
			{
				turn += 360f;
			}
			float hue = (h1[0] + turn * progress) % 360f;
			if (hue < 0)
				hue += 360f;
			result = ColorFormat.hslToRgb(hue, s1[0] + (s2[0] - s1[0]) * progress, l1[0] + (l2[0] - l1[0]) * progress);
		}
		else
		{
			result = new FloatColor(c1.red + (c2.red - c1.red) * progress,
					c1.green + (c2.green - c1.green) * progress,
					c1.blue + (c2.blue - c1.blue) * progress);
		}
		result.alpha = c1.alpha + (c2.alpha - c1.alpha) * progress;
		return result.toColor();
	}
}
