package com.aspose.slides.internal.openxml;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * Lazy iterator that advances a source enumerator, skipping items that fail a predicate.
 */
public class FilteredEnumerator<T> implements IGenericEnumerator<T>
{
    public static abstract class FilterPredicate extends MulticastDelegate
    {
        public abstract boolean test(Object item, Object filterValue);
    }

    private final IGenericEnumerator<T> inner;
    private final FilterPredicate predicate;
    private final Object filterArgument;

    public FilteredEnumerator(IGenericEnumerator<T> inner, FilterPredicate predicate, Object filterArgument)
    {
        this.inner = inner;
        this.predicate = predicate;
        this.filterArgument = filterArgument;
    }


    @Override
    public final void reset()
    {
        inner.reset();
    }

    /**
     Gets the current element in the collection.

     */
    @Override
    public final T next()
    {
        return inner.next();
    }


    /**
     Advances the enumerator to the next element of the collection.

     */
    @Override
    public final boolean hasNext()
    {
        while (inner.hasNext())
        {
            // The item is consumed during the test, so next() afterwards returns the item after
            // the match, not the match itself.
            if (predicate.test(inner.next(), filterArgument))
                return true;
        }

        return false;
    }

    @Override
    public final void dispose()
    {
    }

    @Override
    public void remove()
    {
        throw new UnsupportedOperationException();
    }
}
