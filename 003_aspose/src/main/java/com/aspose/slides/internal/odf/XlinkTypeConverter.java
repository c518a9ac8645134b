package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts XLink link types (xlink:type; ODF itself allows only "simple") to codes and back.
 * Codes from 1, as for the show and actuate modes (0 is an absent attribute): simple 1,
 * extended 2, locator 3, arc 4, resource 5, title 6, none 7.
 */
public class XlinkTypeConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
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
