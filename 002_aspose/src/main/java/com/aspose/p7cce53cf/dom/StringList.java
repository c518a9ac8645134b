/*
 * Offers length, membership, indexed access and iteration over a list of strings. Every member
 * goes through getItems, which creates an empty list on first use. A fresh instance therefore
 * reports length 0 and contains nothing, where a null list would fail.
 */
package com.aspose.p7cce53cf.dom;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.IEnumerator;

public class StringList implements com.aspose.p7cce53cf.dom2.StringList
{

	private List<String> items;

	@Override
	public int getLength()
	{
		return getItems().size();
	}

	@Override
	public boolean contains(String item)
	{
		return getItems().containsItem(item);
	}

	private List<String> getItems()
	{
		if (items == null)
		{
			items = new List<String>();
		}

		return items;
	}

	@Override
	public IGenericEnumerator<String> iterator()
	{
		return getItems().iterator();
	}

	public IEnumerator getEnumerator()
	{
		return iterator();
	}

	@Override
	public String getStringAt(int index)
	{
		// The index is passed straight to the backing list without any range check here.
		return getItems().get_Item(index);
	}
}
