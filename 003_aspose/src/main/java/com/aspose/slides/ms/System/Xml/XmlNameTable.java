package com.aspose.slides.ms.System.Xml;

/**
 * Table of atomized strings: add returns one shared instance for equal names, so names taken
 * from the table can be compared by reference.
 */
public abstract class XmlNameTable
{
	/** Returns the table's instance of the name, adding it when it is new. */
	public abstract String add(String name);

	/** Returns the table's instance of the name, or null when the name was never added. */
	public abstract String get(String name);
}
