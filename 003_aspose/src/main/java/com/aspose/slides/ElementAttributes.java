/*
 * Holds one element's name, its text value and an ordered list of name/value attribute pairs;
 * addAttribute appends to that list without checking for repeated names.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;

class ElementAttributes
{
	private String name;
	final String getName()
	{
		return name;
	}
	final void setName(String value)
	{
		name = value;
	}

	private String value;
	final String getValue()
	{
		return value;
	}
	final void setValue(String value)
	{
		this.value = value;
	}

	private List<KeyValuePair<String, String>> attributes;
	final List<KeyValuePair<String, String>> getAttributes()
	{
		return attributes;
	}
	final void setAttributes(List<KeyValuePair<String, String>> value)
	{
		attributes = value;
	}

	/**
	 * Builds a new list filled from the given pairs instead of keeping the passed sequence itself.
	 */
	ElementAttributes(String name, String value, IGenericEnumerable<KeyValuePair<String, String>> attributes)
	{
		this.setName(name);
		this.setValue(value);
		this.setAttributes(new List<KeyValuePair<String, String>>(attributes));
	}

	ElementAttributes(String name, String value, int capacity)
	{
		this.setName(name);
		this.setValue(value);
		this.setAttributes(new List<KeyValuePair<String, String>>(capacity));
	}

	/**
	 * Starts with an empty attribute list of capacity zero, which grows as addAttribute is called.
	 */
	ElementAttributes(String name, String value)
	{
		this(name, value, 0);
	}

	final void addAttribute(String name, String value)
	{
		getAttributes().addItem(new KeyValuePair<String, String>(name, value));
	}
}
