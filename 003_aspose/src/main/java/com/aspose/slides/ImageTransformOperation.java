package com.aspose.slides;

/**
 * Base of the image transform operations of a picture (tint, HSL, luminance, bi-level, alpha
 * replace and the like). Each operation hands out its read-only effective view, which describes
 * the operation and recolours the picture's pixels.
 */
abstract class ImageTransformOperation implements IImageTransformOperation, EffectResult, ParentComponent
{
	private final ParentComponent parent;

	protected ImageTransformOperation(ParentComponent parent)
	{
		this.parent = parent;
	}

	@Override
	public final ParentComponent getParent_Immediate()
	{
		return parent;
	}

	/**
	 * An operation keeps the values it was created with, so its own version never moves from 0;
	 * the collection holding it counts additions and removals.
	 */
	long getVersion()
	{
		return 0;
	}

	/**
	 * Resolves the effective view against the slide and returns its description, for the key of
	 * a transformed picture.
	 */
	String serialize(IBaseSlide slide, SlideContext context)
	{
		IEffectEffectiveData data = getReadonly();
		if (data instanceof EffectiveSource)
		{
			EffectiveSource view = (EffectiveSource) data;
			view.onSlideChanged(slide, context);
			return view.describe();
		}
		AlphaEffectBase effect = (AlphaEffectBase) data;
		effect.bindTo(slide, new SlideContext2((BaseSlide) slide));
		return effect.serialize();
	}

	/**
	 * Applies the operation to the pixels and returns the result. A view that is not an
	 * EffectiveBase is an AlphaEffectBase: its theme colours are resolved against the slide and it
	 * recolours the pixels as packed ARGB ints.
	 */
	ColorValue apply(ColorValue image, IBaseSlide slide)
	{
		IEffectEffectiveData data = getReadonly();
		if (data instanceof EffectiveBase)
		{
			return ((EffectiveBase<?>) data).applyTo(image);
		}
		AlphaEffectBase effect = (AlphaEffectBase) data;
		effect.bindTo(slide, new SlideContext2((BaseSlide) slide));
		ColorTransformContext pixels = ColorTransformContext.fromBitmap(image.toImage());
		return ColorValue.fromImage(effect.applyTo(pixels).toBitmap());
	}

	/**
	 * Rounds a channel value to 0..255 and returns it as a byte.
	 */
	static byte toChannel(float value)
	{
		return (byte) Math.round(Math.max(0f, Math.min(255f, value)));
	}
}
