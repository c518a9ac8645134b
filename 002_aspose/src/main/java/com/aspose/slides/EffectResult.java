package com.aspose.slides;

/**
 * An image effect object that an effective effect creates for rendering (an image transform
 * operation, a shadow or a fill overlay). It hands out its read-only effective view.
 */
interface EffectResult
{
	/**
	 * The read-only effective data of this effect.
	 */
	IEffectEffectiveData getReadonly();
}
