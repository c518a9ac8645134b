package com.aspose.slides.internal.fonts;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.KeyNotFoundException;

import java.util.HashMap;

/**
 * A table from glyph names to numbers: the codes of a font encoding, or the string ids of the
 * names a CFF font uses.
 */
public class CmapLookup
{
	private final HashMap<String, Integer> entries = new HashMap<String, Integer>();

	/**
	 * Adds a name that is not in the table yet.
	 *
	 * @throws ArgumentException When the name is in the table already.
	 */
	public final void addEntry(String name, int code)
	{
		if (entries.containsKey(name))
		{
			throw new ArgumentException("An item with the same key has already been added.");
		}
		entries.put(name, code);
	}

	/**
	 * Sets the number of a name, adding the name or replacing its number.
	 */
	public final void putEntry(String name, int code)
	{
		entries.put(name, code);
	}

	/**
	 * Sets the number of a name, as {@link #putEntry}.
	 */
	public final void put(String name, int code)
	{
		putEntry(name, code);
	}

	/**
	 * Tells whether the table holds a name.
	 */
	public final boolean containsKey(String name)
	{
		return entries.containsKey(name);
	}

	/**
	 * Tells whether the table holds a name, as {@link #containsKey}.
	 */
	public final boolean contains(String name)
	{
		return containsKey(name);
	}

	/**
	 * Tells whether the table holds a name, as {@link #containsKey}.
	 */
	public final boolean containsName(String name)
	{
		return containsKey(name);
	}

	/**
	 * Gets the number of a name.
	 *
	 * @throws KeyNotFoundException When the name is not in the table.
	 */
	public final int get(String name)
	{
		Integer code = entries.get(name);
		if (code == null)
		{
			throw new KeyNotFoundException("The given key was not present in the dictionary.");
		}
		return code;
	}

	/**
	 * Gets the number of a name, as {@link #get}.
	 */
	public final int getCode(String name)
	{
		return get(name);
	}
}
