package com.aspose.slides.drawing.util;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.Collections.IDictionary;

/**
 * Creates the untyped dictionaries the font lookup keeps its caches in.
 */
public final class DictionaryFactory
{
	private DictionaryFactory()
	{
	}

	/**
	 * A new empty hash table; a missing key reads as null.
	 */
	public static IDictionary create()
	{
		return new Hashtable();
	}
}
