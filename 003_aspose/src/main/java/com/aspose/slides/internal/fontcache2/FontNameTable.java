/*
 * Stores font name strings in four dictionaries chosen by a format number, each keyed by an
 * integer, and answers lookups with fallbacks. setName fills the tables. The getters pick a
 * dictionary through selectFormat and then read one key, or fall back to the first value in
 * enumeration order. getNamePairs instead combines the entries of formats 4 and 1 into
 * FontDescriptor objects. Formats other than 1, 2, 4 and 6 are ignored on write and answered with
 * null on read.
 */
package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.ms.System.StringUtils;

import java.util.Iterator;

public class FontNameTable
{
	private final com.aspose.slides.Collections.Generic.Dictionary<Integer, String> formatOneNames;
	private final com.aspose.slides.Collections.Generic.Dictionary<Integer, String> formatTwoNames;
	private final com.aspose.slides.Collections.Generic.Dictionary<Integer, String> formatFourNames;
	private final com.aspose.slides.Collections.Generic.Dictionary<Integer, String> formatSixNames;

	/**
	 * Null or empty values are dropped, and so are unknown formats; a repeated key overwrites the
	 * earlier string.
	 */
	public final void setName(int format, int type, String value)
	{
		if (!StringUtils.isNonEmpty(value))
		{
			return;
		}
		com.aspose.slides.Collections.Generic.Dictionary<Integer, String> names = selectFormat(format);

		if (names != null)
		{
			names.set_Item(type, value);
		}
	}

	/**
	 * Like getEnglishName, but a missing name is an error: an unknown or empty format throws
	 * InvalidOperationException instead of returning null.
	 */
	public final String getFamilyName(int format)
	{
		String name = getEnglishName(format);

		if (name == null)
		{
			throw new com.aspose.slides.exceptions.InvalidOperationException("Requested a name string that is not present in the font.");
		}
		return name;
	}

	/**
	 * Prefers the entry under key 1033 and otherwise takes the first value the dictionary
	 * enumerates; returns null for an unknown or empty format.
	 */
	public final String getEnglishName(int format)
	{
		com.aspose.slides.Collections.Generic.Dictionary<Integer, String> names = selectFormat(format);

		if (names == null)
		{
			return null;
		}
		if (names.size() <= 0)
		{
			return null;
		}
		String nameHolder[] = { null };
		boolean missing = !names.tryGetValue(1033, nameHolder);

		String name = nameHolder[0];

		if (missing)
		{
			name = firstValue(names);
		}
		return name;
	}

	/**
	 * Same fallback as getEnglishName, but the preferred key is 0.
	 */
	public final String getCopyrightName(int format)
	{
		com.aspose.slides.Collections.Generic.Dictionary<Integer, String> names = selectFormat(format);

		if (names == null)
		{
			return null;
		}
		if (names.size() <= 0)
		{
			return null;
		}
		String nameHolder[] = { null };
		boolean missing = !names.tryGetValue(0, nameHolder);

		String name = nameHolder[0];

		if (missing)
		{
			name = firstValue(names);
		}
		return name;
	}

	/**
	 * Exact-key lookup with no fallback. Returns null when the format is unknown or empty, or when
	 * the key is absent.
	 */
	public final String getNameById(int format, int type)
	{
		com.aspose.slides.Collections.Generic.Dictionary<Integer, String> names = selectFormat(format);

		if (names == null)
		{
			return null;
		}
		if (names.size() <= 0)
		{
			return null;
		}
		String name;

		String nameHolder[] = { null };

		names.tryGetValue(type, nameHolder);
		name = nameHolder[0];

		return name;
	}

	/**
	 * Copies the values in enumeration order. An empty format gives an empty array and an unknown
	 * one gives null.
	 */
	public final String[] getAllNames(int format)
	{
		com.aspose.slides.Collections.Generic.Dictionary<Integer, String> names = selectFormat(format);

		if (names == null)
		{
			return null;
		}
		String result[] = new String[names.size()];
		int index = 0;
		Iterator valueIterator = names.getValues().iterator();

		try
		{
			while (valueIterator.hasNext())
			{
				String value = (String) valueIterator.next();
				result[index] = value;
				index++;
			}
		}
		finally
		{
			if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(valueIterator, com.aspose.slides.ms.System.IDisposable.class))
			{
				((com.aspose.slides.ms.System.IDisposable) valueIterator).dispose();
			}
		}
		return result;
	}

	/**
	 * Builds one descriptor per format 4 entry, pairing that string with a format 1 string. The
	 * format 1 string is the one under the same key, else the one under 1033, else the first.
	 * Example: if format 4 has key 7 and format 1 has only key 1033, entry 7 is paired with the
	 * 1033 string. Returns null when either dictionary is empty.
	 */
	public final FontDescriptor[] getNamePairs()
	{
		com.aspose.slides.Collections.Generic.Dictionary<Integer, String> fullNames = selectFormat(4);

		com.aspose.slides.Collections.Generic.Dictionary<Integer, String> familyNames = selectFormat(1);

		if (fullNames.size() == 0)
		{
			return null;
		}
		if (familyNames.size() == 0)
		{
			return null;
		}
		FontDescriptor descriptors[] = new FontDescriptor[fullNames.size()];
		int index = 0;

		Iterator pairIterator = fullNames.iterator();
		try
		{
			while (pairIterator.hasNext())
			{
				com.aspose.slides.Collections.Generic.KeyValuePair<Integer, String> pair = (com.aspose.slides.Collections.Generic.KeyValuePair<Integer, String>) pairIterator.next();

				String resolvedName;

				String nameHolder[] = { null };
				boolean missing = !familyNames.tryGetValue(pair.getKey(), nameHolder);

				String familyName = nameHolder[0];

				if (missing)
				{
					nameHolder[0] = familyName;
					missing = !familyNames.tryGetValue(1033, nameHolder);
					familyName = nameHolder[0];
					if (missing)
					{
						familyName = firstValue(familyNames);
					}
				}
				resolvedName = familyName;
				descriptors[(index++)] = new FontDescriptor(resolvedName, pair.getValue());
			}
		}
		finally
		{
			if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(pairIterator, com.aspose.slides.ms.System.IDisposable.class))
			{
				((com.aspose.slides.ms.System.IDisposable) pairIterator).dispose();
			}
		}
		return descriptors;
	}

	/**
	 * Maps 1, 2, 4 and 6 to their dictionaries and returns null for any other number. getNamePairs
	 * asks only for 4 and 1, so it skips the null check.
	 */
	private com.aspose.slides.Collections.Generic.Dictionary<Integer,String> selectFormat(int format)
	{
		switch (format)
		{
			default:
			{
				return null;
			}
			case 2:
			{
				return this.formatTwoNames;
			}
			case 6:
			{
				return this.formatSixNames;
			}
			case 1:
			{
				return this.formatOneNames;
			}
			case 4:
			{
				return this.formatFourNames;
			}
		}
	}

	/**
	 * Returns the first value in enumeration order, or null for an empty dictionary; the getters
	 * use it as their last fallback.
	 */
	private static String firstValue(com.aspose.slides.Collections.Generic.Dictionary<Integer,String> names)
	{
		Iterator valueIterator = names.getValues().iterator();

		try
		{
			if (!valueIterator.hasNext())
			{
				return null;
			}
			return (String) valueIterator.next();
		}
		finally
		{
			if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(valueIterator, com.aspose.slides.ms.System.IDisposable.class))
			{
				((com.aspose.slides.ms.System.IDisposable) valueIterator).dispose();
			}
		}
	}

	public FontNameTable()
	{
		this.formatOneNames = new com.aspose.slides.Collections.Generic.Dictionary<Integer,String>();
		this.formatTwoNames = new com.aspose.slides.Collections.Generic.Dictionary<Integer,String>();
		this.formatFourNames = new com.aspose.slides.Collections.Generic.Dictionary<Integer,String>();
		this.formatSixNames = new com.aspose.slides.Collections.Generic.Dictionary<Integer,String>();
	}
}
