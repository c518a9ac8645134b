package com.aspose.slides.internal.fonts;

import java.util.Set;
import java.util.TreeMap;

/**
 * A font encoding given as a table from character codes to glyph names.
 */
public class EncodingMap
{
	private final TreeMap<Integer, String> names = new TreeMap<Integer, String>();

	/**
	 * Gets the character codes of the table, in ascending order.
	 */
	public Set<Integer> getKeys()
	{
		return names.keySet();
	}

	/**
	 * Gets the glyph name for a character code, or null when the code is not in the table.
	 */
	public String getValue(int code)
	{
		return names.get(code);
	}

	/**
	 * Sets the glyph name for a character code.
	 */
	public void put(int code, String glyphName)
	{
		names.put(code, glyphName);
	}
}
