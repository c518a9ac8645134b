/*
 * Two-way map between a fixed array of names and integer indexes, in which name i gets index i +
 * baseIndex. In case-insensitive mode, keys are stored and looked up in invariant upper case,
 * while getName still returns the names as given.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.System.StringExtensions;

public class NameIndex
{
	private int baseIndex = 0;
	public NameIndex(String... names)
	{
		initialize(0,false,names);
	}

	public NameIndex(int baseIndex,String... names)
	{
		initialize(baseIndex,false,names);
	}

	public NameIndex(int baseIndex,boolean caseInsensitive,String... names)
	{
		initialize(baseIndex,caseInsensitive,names);
	}

	private void initialize(int baseIndex, boolean caseInsensitive, String[] names)
	{
		this.baseIndex = baseIndex;
		this.names = names;
		this.caseInsensitive = caseInsensitive;
		this.indexMap = new Dictionary<String, Integer>();
		if (this.caseInsensitive) {
			for (int i = 0; i < names.length; i++) {
				this.indexMap.addItem(StringExtensions.toUpper(names[i], com.aspose.slides.ms.globalization.CultureInfo.getInvariant()), i + baseIndex);
			}
		} else {
			for (int i = 0; i < names.length; i++) {
				// For example, baseIndex 5 with names a and b maps a to 5 and b to 6, and
				// getName(6) then reads names[1].
				this.indexMap.addItem(names[i], i + baseIndex);
			}
		}
	}

	/**
	 * Package-visible, and holds the caller's array itself, so later changes to it show in getName
	 * but not in the map.
	 */
	String[] names;

	private Dictionary<String, Integer> indexMap;

	private boolean caseInsensitive = false;
	public int getIndex(String name)
	{
		return this.caseInsensitive ? indexMap.get_Item(StringExtensions.toUpper(name, com.aspose.slides.ms.globalization.CultureInfo.getInvariant())) : indexMap.get_Item(name);
	}

	/**
	 * Valid indexes run from baseIndex to baseIndex + names.length - 1; any other index falls
	 * outside the array.
	 */
	public String getName(int index)
	{
		return this.names[index - baseIndex];
	}

	public boolean containsName(String name)
	{
		return this.caseInsensitive ? indexMap.containsKey(StringExtensions.toUpper(name, com.aspose.slides.ms.globalization.CultureInfo.getInvariant())) : indexMap.containsKey(name);
	}

}
