package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;

/**
 * Base of the effective (resolved) formatting data classes. An instance is filled from the
 * effective data it inherits from plus its own local data (copyFrom), is then resolved against a
 * slide and its color context (applyToSlide, refreshSlide), and compares by content (isEqualTo).
 */
abstract class EffectStyleBase<TLocalData, TEffectiveData extends EffectStyleBase<TLocalData, TEffectiveData>>
        implements BackgroundDataSource
{
    /**
     * Fills this instance from the inherited effective data, then applies the local data over it.
     */
    abstract void copyFrom(BackgroundDataSource source, TLocalData localData);

    /**
     * Resolves slide-dependent values (theme colors and the like) against the slide and its color
     * context. Data without such values has nothing to resolve and keeps this empty hook.
     */
    void applyToSlide(IBaseSlide slide, SlideContext context)
    {
    }

    /**
     * Re-reads the values that depend on the slide's fonts after the slide's font scheme changed.
     * Data without such values has nothing to refresh and keeps this empty hook.
     */
    void refreshSlide(IBaseSlide slide)
    {
    }

    abstract boolean isEqualTo(TEffectiveData other);

    /**
     * Content equality: an object of another type compares unequal, otherwise isEqualTo decides.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object obj)
    {
        if (obj == null || !getClass().isInstance(obj))
            return false;
        return isEqualTo((TEffectiveData) obj);
    }

    /**
     * A constant hash, consistent with the content-based equals.
     */
    @Override
    public int hashCode()
    {
        return 23454;
    }
}
