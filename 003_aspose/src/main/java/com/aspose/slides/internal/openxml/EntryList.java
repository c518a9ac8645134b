/*
 * Ordered list of attribute entries with initial capacity 8. In replace mode, a matching
 * name/value pair is not added again and a range of the TextRunMap is deleted instead.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringExtensions;

class EntryList
{
	private final List<AttributeEntry> entries = new List<AttributeEntry>(8);

public final AttributeEntry getEntry(int index)
{
	return this.entries.get_Item(index);
}

/**
 * With replace set, the first entry whose prefix equals name and whose localName equals value ends
 * the call. deleteRange then gets start startLine and count startCol - startLine, for example 4
 * and 9 give 4 and 5.
 */
public final void addEntry(String name, String value, String styleSheet, int startLine, int startCol, TextRunMap encSum, boolean replace)
{
	if (replace)
	{
		for (int i = 0; i < entries.size(); i++)
		{
			AttributeEntry attrib = entries.get_Item(i);
			if (StringExtensions.areEqual(name, attrib.prefix) && StringExtensions.areEqual(value, attrib.localName))
			{
				encSum.deleteRange(startLine, startCol - startLine);
				return;
			}
		}
	}
	entries.addItem(new AttributeEntry(name, value, styleSheet, startLine, startCol));
}

public final int getCount()
{
	return entries.size();
}

public final void clear()
{
	this.entries.clear();
}

}
