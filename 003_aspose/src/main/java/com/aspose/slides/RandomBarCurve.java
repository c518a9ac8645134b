/*
 * Holds a fixed random profile with one entry per bar and maps an animation progress to per-bar
 * factors from it. The constructor draws noise, smooths it and raises it to the fourth power.
 * setProgress then fills curve from that noise. getCurve hands out the same array, which each
 * setProgress call overwrites.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.SubtractiveRandom;

final class RandomBarCurve
{
	private final float[] noise;
	private final float[] curve;

	private float low;

	private float high;

	public RandomBarCurve(int length, SubtractiveRandom random)
	{
		noise = new float[length];
		curve = new float[length];
		/*  generate noise */
		for (int i = 0; i < length; i++)
		{
			noise[i] = (float) random.nextDouble();
		}

		/*  perform simple smoothing */
		float[] tmp = new float[length];
		// One averaging pass per 30 entries: a length of 300 gives 10 passes, and lengths below 30
		// give none.
		int numPasses = length / 30;
		for (int c = 0; c < numPasses; c++)
		{
			/*  process the interior of the noise array */
			for (int i = 0; i + 1 < length; i++)
			{
				tmp[i] = (noise[i] + noise[i + 1]) / 2.0f;
			}

			/*  special cases for the boundary */
			tmp[length - 1] = (noise[length - 2] + noise[length - 1]) / 2.0f;
			/*  copy */
			ArrayBase.copyArray(ArrayBase.wrap(tmp), ArrayBase.wrap(noise), length);
		}

		for (int i = 0; i < length; i++)
		{
			// Squaring twice gives the fourth power: 0.5 becomes 0.0625.
			noise[i] *= noise[i];
			noise[i] *= noise[i];
		}
	}

	public final float[] getCurve()
	{
		return curve;
	}

	public final void setProgress(float progress)
	{
		// In the first half the curve is 2p times the noise, all zeros at p 0. In the second half,
		// high = (2p-1)^2 raises the floor: at p 0.75, high is 0.25 and a noise entry of 0.1 maps
		// to 0.325. At p 1 every entry is 1.
		if (progress <= 0.5f)
		{
			low = progress * 2.0f;
			high = 0.0f;
		}
		else
		{
			low = 1.0f;
			high = 2.0f * progress - 1.0f;
			high *= high;
		}

		for (int i = 0; i < curve.length; i++)
		{
			curve[i] = high + (low - high) * noise[i];
		}
	}
}
