package com.aspose.slides;

/**
 * Mixes two ARGB pixel values.
 */
class PixelBlender
{
	/**
	 * The pixel the given part of the way from a to b, each of alpha, red, green and blue mixed
	 * on its own: weight 0 gives a, 1 gives b.
	 */
	static int blend(int a, int b, float weight)
	{
		int result = 0;
		for (int shift = 0; shift < 32; shift += 8)
		{
			int ca = (a >>> shift) & 0xFF;
			int cb = (b >>> shift) & 0xFF;
			int c = Math.round(ca + (cb - ca) * weight);
			result |= (Math.max(0, Math.min(255, c)) << shift);
		}
		return result;
	}
}
