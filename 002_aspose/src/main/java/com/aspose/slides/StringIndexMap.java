/*
 * Maps a fixed list of names to consecutive indexes that start at a base, and maps those indexes
 * back to names.
 */
package com.aspose.slides;

class StringIndexMap
{
	private int baseIndex;
	public StringIndexMap(String... names)
	{
		this(0, names);
	}
	public StringIndexMap(int baseIndex, String... names)
	{
		this.baseIndex = 0;

		this.baseIndex = baseIndex;
		this.names = names;
		indexByName = new com.aspose.slides.Collections.Generic.Dictionary<String, Integer>(names.length);
		for (int i = 0; i < names.length; i++)
		{
			// A name's index is its position plus the base. With base 1 and names "a", "b", "b"
			// maps to 2, nameAt(2) returns "b", and getLastIndex gives 2.
			indexByName.addItem(names[i], (i + baseIndex));
		}
	}
	String[] names;
	private com.aspose.slides.Collections.Generic.Dictionary<String, Integer> indexByName;

	public final int indexOf(String name)
	{
		return (int)indexByName.get_Item(name);
	}

	public final String nameAt(int index)
	{
		return names[index - baseIndex];
	}

	public final int getBaseIndex()
	{
		return baseIndex;
	}

	public final int getLastIndex()
	{
		// With no names, this returns baseIndex - 1.
		return baseIndex + names.length - 1;
	}

	public final boolean contains(String name)
	{
		return indexByName.containsKey(name);
	}
}
