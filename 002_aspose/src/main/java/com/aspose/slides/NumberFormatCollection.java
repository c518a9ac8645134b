package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The custom number formats of a chart data workbook, kept in insertion order.
 */
class NumberFormatCollection implements
	IGenericEnumerable<NumberFormatEntry>
{
	private List<NumberFormatEntry> items = new List<NumberFormatEntry>();

	void addItem(NumberFormatEntry entry)
	{
		this.items.addItem(entry);
	}

	@Override
	public IGenericEnumerator<NumberFormatEntry> iterator()
	{
		return this.items.iterator();
	}
}
