package com.aspose.slides.internal.fonts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * An ordered set of glyph keys, such as the glyphs a font subset keeps. Listeners subscribed to
 * {@link #addedHandlers}, {@link #removedHandlers} and {@link #clearedHandlers} are told after
 * each change.
 */
public class CharSet
{
	/**
	 * A list of listeners of one kind.
	 */
	public static final class HandlerList<T>
	{
		private final ArrayList<T> handlers = new ArrayList<T>();

		public void subscribe(T handler)
		{
			if (handler != null)
			{
				synchronized (handlers)
				{
					handlers.add(handler);
				}
			}
		}

		public void unsubscribe(T handler)
		{
			synchronized (handlers)
			{
				handlers.remove(handler);
			}
		}

		ArrayList<T> snapshot()
		{
			synchronized (handlers)
			{
				return new ArrayList<T>(handlers);
			}
		}
	}

	/**
	 * Told after a key has been added.
	 */
	public final HandlerList<Cacheable> addedHandlers = new HandlerList<Cacheable>();

	/**
	 * Told after a key has been removed.
	 */
	public final HandlerList<CharStringWriter> removedHandlers = new HandlerList<CharStringWriter>();

	/**
	 * Told after the set has been emptied.
	 */
	public final HandlerList<GlyphNameWriter> clearedHandlers = new HandlerList<GlyphNameWriter>();

	private final LinkedHashSet<GlyphKey> keys = new LinkedHashSet<GlyphKey>();

	/**
	 * Gets whether the set holds a key.
	 */
	public boolean contains(GlyphKey key)
	{
		synchronized (keys)
		{
			return keys.contains(key);
		}
	}

	/**
	 * Adds a key; the added listeners are told when the key was not in the set yet.
	 */
	public void add(GlyphKey key)
	{
		boolean added;
		synchronized (keys)
		{
			added = keys.add(key);
		}
		if (added)
		{
			ChangeInfo info = new ChangeInfo(key);
			for (Cacheable handler : addedHandlers.snapshot())
			{
				handler.onChanged(this, info);
			}
		}
	}

	/**
	 * Removes a key; the removed listeners are told when the key was in the set.
	 */
	public boolean remove(GlyphKey key)
	{
		boolean removed;
		synchronized (keys)
		{
			removed = keys.remove(key);
		}
		if (removed)
		{
			ChangeInfo info = new ChangeInfo(key);
			for (CharStringWriter handler : removedHandlers.snapshot())
			{
				handler.onChanged(this, info);
			}
		}
		return removed;
	}

	/**
	 * Removes every key and tells the cleared listeners.
	 */
	public void clear()
	{
		synchronized (keys)
		{
			keys.clear();
		}
		for (GlyphNameWriter handler : clearedHandlers.snapshot())
		{
			handler.onCleared(this);
		}
	}

	/**
	 * Gets the number of keys.
	 */
	public int count()
	{
		synchronized (keys)
		{
			return keys.size();
		}
	}

	/**
	 * Iterates over a snapshot of the keys in the order they were added, so the set may change
	 * while iterating.
	 */
	public Iterator<GlyphKey> getIterator()
	{
		synchronized (keys)
		{
			return new ArrayList<GlyphKey>(keys).iterator();
		}
	}
}
