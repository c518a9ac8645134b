package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentException;

/**
 * Turns the effective view of an image effect back into an image transform operation: a view
 * that reads an operation gives that operation, and an effective effect creates a new one from
 * its values.
 */
final class EffectFactory
{
    private static final EffectFactory instance = new EffectFactory();

    private EffectFactory()
    {
    }

    static EffectFactory getInstance()
    {
        return instance;
    }

    /**
     * The image transform operation of an effective image effect; an effect that is no image
     * transform throws ArgumentException.
     */
    IImageTransformOperation createImageTransformOperation(IEffectEffectiveData effect)
    {
        if (effect instanceof EffectiveBase && ((EffectiveBase<?>) effect).source instanceof IImageTransformOperation)
        {
            return (IImageTransformOperation) ((EffectiveBase<?>) effect).source;
        }
        if (effect instanceof AlphaEffectBase)
        {
            EffectResult result = ((AlphaEffectBase) effect).createEffect(null);
            if (result instanceof IImageTransformOperation)
            {
                return (IImageTransformOperation) result;
            }
        }
        throw new ArgumentException("The effect is not an image transform operation.");
    }
}
