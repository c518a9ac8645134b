package com.aspose.slides;

/**
 * Float helper of math layout: clamp bounds a value from below by two limits, giving the largest of
 * the three, as when a script shift or a combined box must cover every part.
 */
final class MathUtil
{
	private MathUtil()
	{
	}

	/**
	 * The largest of the three values, for example clamp(1, 5, 3) gives 5.
	 */
	static float clamp(float value, float limit1, float limit2)
	{
		return Math.max(value, Math.max(limit1, limit2));
	}
}
