package com.aspose.slides.drawing;

import com.aspose.slides.Collections.Generic.IGenericList;

import java.util.Comparator;

/**
 * The untyped sorted list of the runtime: entries kept in key order, where reading a key that is
 * not there gives null instead of throwing. Keys are strings compared ordinally, or ignoring case
 * when the list is made so.
 */
public class SortedList extends com.aspose.slides.Collections.Generic.SortedList<Object, Object>
{
	private static final Comparator<Object> ORDINAL = new Comparator<Object>()
	{
		public int compare(Object x, Object y)
		{
			return ((String) x).compareTo((String) y);
		}
	};

	private static final Comparator<Object> IGNORE_CASE = new Comparator<Object>()
	{
		public int compare(Object x, Object y)
		{
			return ((String) x).compareToIgnoreCase((String) y);
		}
	};

	/**
	 * Makes an empty list whose string keys compare ignoring case when ignoreCase is true.
	 */
	public SortedList(boolean ignoreCase)
	{
		super(ignoreCase ? IGNORE_CASE : ORDINAL);
	}

	/**
	 * Gets the value of the key; null when the list has no such key.
	 */
	@Override
	public Object get_Item(Object key)
	{
		return containsKey(key) ? super.get_Item(key) : null;
	}

	/**
	 * Gets the live list of the values in key order.
	 */
	public IGenericList<Object> getValueList()
	{
		return getValues();
	}
}
