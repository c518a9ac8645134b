package com.aspose.slides.internal.fonts;

import java.util.ArrayList;
import java.util.List;

/**
 * A dictionary read from a font program or metrics file: its entries in the order they were read
 * (a key may repeat). Despite its name it is not an exception.
 */
public class PackagingException
{
	private final List<ContentType> entries = new ArrayList<ContentType>();

	public final List<ContentType> getEntries()
	{
		return entries;
	}

	/**
	 * Adds an entry at the end.
	 */
	public final void add(ContentType entry)
	{
		entries.add(entry);
	}

	/**
	 * Gets the value of the last entry with a key, or null.
	 */
	public final Object get(String key)
	{
		for (int i = entries.size() - 1; i >= 0; i--)
		{
			if (entries.get(i).getKey() != null && entries.get(i).getKey().equals(key))
			{
				return entries.get(i).getValue();
			}
		}
		return null;
	}
}
