package com.aspose.slides;

/**
 * Base of the effective image effects of a picture (alpha, colour and shadow changes): each one
 * rewrites the pixels of a ColorTransformContext, creates its rendering effect and describes
 * itself for the key of a transformed picture.
 */
abstract class AlphaEffectBase implements IEffectEffectiveData
{
	abstract ColorTransformContext applyTo(ColorTransformContext context);

	abstract EffectResult createEffect(ParentComponent parent);

	/**
	 * Resolves the effect's theme colours against the slide. An effect without colours has
	 * nothing to resolve, so the base does nothing.
	 */
	void bindTo(IBaseSlide slide, SlideContext2 context)
	{
	}

	/**
	 * The effect's kind; subclasses append their values.
	 */
	String describe()
	{
		return getClass().getSimpleName();
	}

	String serialize()
	{
		return describe();
	}
}
