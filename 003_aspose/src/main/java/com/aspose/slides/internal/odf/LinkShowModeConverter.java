package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts XLink show modes (xlink:show) to codes and back; 0 is kept for an absent attribute.
 * Codes: embed 1, new 2, replace 3, other 4, none 5 (the writers give embedded images and objects
 * code 1, and the object reader takes code 1 as embedded).
 */
public class LinkShowModeConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"embed", "new", "replace", "other", "none" });

	/**
	 * Returns the code of a name; a name not in the list gives 0, as for an absent attribute.
	 */
	public static int parse(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : 0;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(int code)
	{
		return NAMES.getName(code);
	}
}
