package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * The user tags of a presentation, slide or shape: name/value string pairs in the order they were
 * added. Names are unique; adding a name again replaces its value.
 */
public class TagCollection implements ITagCollection
{
	private final List<KeyValuePair<String, String>> tags = new List<KeyValuePair<String, String>>();

	public int size()
	{
		return tags.size();
	}

	public void add(String name, String value)
	{
		if (name == null)
			throw new ArgumentNullException("name");
		if (value == null)
			throw new ArgumentNullException("value");
		int i = indexOf(name);
		KeyValuePair<String, String> pair = new KeyValuePair<String, String>(name, value);
		if (i >= 0)
			tags.set_Item(i, pair);
		else
			tags.addItem(pair);
	}

	public boolean contains(String name)
	{
		return indexOf(name) >= 0;
	}

	public void remove(String name)
	{
		int i = indexOf(name);
		if (i >= 0)
			tags.removeAt(i);
	}

	/**
	 * The value of the named tag, or null when there is none.
	 */
	public String get_Item(String name)
	{
		int i = indexOf(name);
		return i >= 0 ? tags.get_Item(i).getValue() : null;
	}

	public String[] getNamesOfTags()
	{
		String[] names = new String[tags.size()];
		for (int i = 0; i < names.length; i++)
			names[i] = tags.get_Item(i).getKey();
		return names;
	}

	public void clear()
	{
		tags.clear();
	}

	public IGenericEnumerator<KeyValuePair<String, String>> iterator()
	{
		return tags.iterator();
	}

	private int indexOf(String name)
	{
		for (int i = 0; i < tags.size(); i++)
		{
			if (tags.get_Item(i).getKey().equals(name))
				return i;
		}
		return -1;
	}
}
