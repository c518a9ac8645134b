package com.aspose.pf4dd765c.css;

import com.aspose.css.CssValue;
import com.aspose.css.PageSetup;
import com.aspose.css.css.media.Condition;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.lang.Operators;

/** 
 Contains list of named values.
*/
public class NamedValueList implements CssValue, IGenericEnumerable<Condition>
{
	/**
	 * Kept parallel to values by addValue: the name at index i is the described form of the value
	 * at index i.
	 */
	private List<String> names = new List<String>();
	private List<Condition> values = new List<Condition>();

	/** 
	 Gets the CSS text.
	*/
	@Override
	public String getCssText()
	{
		// An empty list renders as the empty string, with no separator.
		if (getLength() == 0)
		{
			return StringExtensions.EMPTY;
		}

		StringBuilder sb = new StringBuilder();
		// The first item is written before the loop so the separator only goes between items, e.g.
		// three values give "a, b, c".
		sb.append(names.get_Item(0));
		for (int i = 1; i < getLength(); i++)
		{
			sb.append(", ");
			sb.append(names.get_Item(i));
		}
		return sb.toString();
	}

	/** 
	 Gets the number of items in list.
	*/
	@Override
	public long getLength()
	{
		// Length and the bounds checks in item and getValue all count the names list.
		return Operators.castToLong(names.size(), 9);
	}

	/** 
	 Gets item by index or null.
	 
	 @param index Index
	 @return Item at index or null.
	*/
	@Override
	public String item(int index)
	{
		// Out-of-range indexes, including negative ones, return null instead of throwing.
		if (index < 0 || index > names.size() - 1)
		{
			return null;
		}

		return names.get_Item(index);
	}

	/** 
	 Gets value by index or null.
	 
	 @param index Index
	 @return Item at index or null.
	*/
	public Condition getValue(int index)
	{
		if (index < 0 || index > names.size() - 1)
		{
			return null;
		}

		return values.get_Item(index);
	}

	/** 
	 Removes the name and its value, if present.
	*/
	@Override
	public void setPropertyPriority(String priority)
	{
		// Only the first matching name is removed, together with the value at the same index.
		int index = names.indexOf(priority);
		if (index != -1)
		{
			names.removeAt(index);
			values.removeAt(index);
		}
	}

	/** 
	 Adds the name if it is not already present.
	*/
	@Override
	public void setCssText(String value)
	{
		// A name already present is ignored, so repeated calls add it once.
		if (names.indexOf(value) == -1)
		{
			values.addItem(null);
			names.addItem(value);
		}
	}

	/** 
	 Adds a value
	 
	 @param value The value.
	*/
	public void addValue(Condition value)
	{
		values.addItem(value);
		names.addItem(value.describe());
	}

	/** 
	 Determines whether a condition objects in list matches.
	 
	 @param ps Page setup.
	 @return
	 		 <c>true</c>
	 		 if any condition matches, otherwise <c>false</c>
	 		.
	*/
	public boolean hasMatch(PageSetup ps)
	{
		// Stops at the first matching condition; an empty list never matches.
		for (Condition cond : values)
		{
			if (cond != null && cond.matches(ps))
			{
				return true;
			}
		}

		return false;
	}

	/** 
	 Gets the names.
	*/
	public IGenericEnumerator<String> getNames()
	{
		return names.iterator();
	}

	/** 
	 Gets an enumerator.
	*/
	@Override
	public IGenericEnumerator<Condition> iterator()
	{
		return values.iterator();
	}

	/** 
	 Gets an enumerator.
	*/
	public IEnumerator getEnumerator()
	{
		return iterator();
	}

	
}
