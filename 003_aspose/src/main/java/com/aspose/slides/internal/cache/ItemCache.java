package com.aspose.slides.internal.cache;

import java.util.IdentityHashMap;

/**
 * The items a writer has already prepared, keyed by the source object they were made from (by
 * identity), so a source used again reuses the prepared item instead of preparing it twice.
 */
public class ItemCache
{
	private final IdentityHashMap<Object, Object> items = new IdentityHashMap<Object, Object>();

	/**
	 * Whether an item was stored for the source (a stored null counts).
	 */
	public final boolean contains(Object source)
	{
		return items.containsKey(source);
	}

	/**
	 * The item stored for the source, or null.
	 */
	public final Object get(Object source)
	{
		return items.get(source);
	}

	public final void put(Object source, Object item)
	{
		items.put(source, item);
	}
}
