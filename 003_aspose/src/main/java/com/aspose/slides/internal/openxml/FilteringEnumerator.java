/*
 * Wraps another enumerator and yields only the items for which the predicate, called with the
 * fixed context object, returns true. hasNext pulls from the source until it finds a match or the
 * source runs out, then caches that result. next returns the cached item and marks that the
 * following call must advance again.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;

public class FilteringEnumerator<T> implements IGenericEnumerator<T>
{

	private final IGenericEnumerator<T> source;

	private final FilteredEnumerator.FilterPredicate predicate;

	private final Object context;

	private T current;

	/**
	 * True until hasNext has fetched an item that next has not yet returned.
	 */
	private boolean advanceNeeded = true;

	private boolean hasCurrent = false;

	public FilteringEnumerator(IGenericEnumerator<T> source, FilteredEnumerator.FilterPredicate predicate, Object context)
	{
		this.source = source;
		this.predicate = predicate;
		this.context = context;
	}

	public final void reset()
	{
		this.source.reset();
		this.current = null;
	}

	public final T next()
	{
		if (this.advanceNeeded)
		{
			// Lets next work without a prior hasNext call.
			this.hasNext();
		}
		this.advanceNeeded = true;
		return this.current;
	}

	public final boolean hasNext()
	{
		if (this.advanceNeeded)
		{
			do
			{
				if (!this.source.hasNext())
				{
					return this.hasCurrent = false;
				}
				this.current = this.source.next();
				this.advanceNeeded = false;
			} while (!this.predicate.test(this.current, this.context));
			return this.hasCurrent = true;
		}
		return this.hasCurrent;
	}

	public final void dispose()
	{
	}
	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}
}
