/*
 * Interns name strings: add stores the first instance of each name and returns that same object
 * for any equal string later, while get only looks a name up, giving null when absent.
 */
package com.aspose.slides.ms.System.Xml;

import java.util.HashMap;

/**
 * The default XmlNameTable, backed by a hash map.
 */
public class NameTable extends XmlNameTable
{
	private final HashMap<String, String> entries = new HashMap<String, String>();

	public NameTable()
	{
	}

	@Override
	public String add(String name)
	{
		if (name == null)
			throw new com.aspose.slides.exceptions.ArgumentNullException("name");
		String existing = entries.get(name);
		if (existing != null)
			return existing;
		// The name maps to itself, so the stored value is the shared instance.
		entries.put(name, name);
		return name;
	}

	@Override
	public String get(String name)
	{
		if (name == null)
			throw new com.aspose.slides.exceptions.ArgumentNullException("name");
		return entries.get(name);
	}
}
