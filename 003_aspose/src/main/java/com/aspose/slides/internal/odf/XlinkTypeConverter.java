package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts XLink link types (xlink:type; ODF itself allows only "simple") to codes and back.
 * Codes: simple 0, extended 1, locator 2, arc 3, resource 4, title 5, none 6.
 */
public class XlinkTypeConverter
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"simple", "extended", "locator", "arc", "resource", "title", "none" });

	/**
	 * Returns the code of a name; a name not in the list throws.
	 */
	public static int parse(String name)
	{
		return NAMES.getIndex(name);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(int code)
	{
		return NAMES.getName(code);
	}
}
