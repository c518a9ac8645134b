package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts chart parent label layouts (val of cx:parentLabelLayout, ST_ParentLabelLayout) to
 * codes and back; 0 is kept for an absent attribute. Codes: none 1, banner 2, overlapping 3.
 */
public class IntConverter3
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"none", "banner", "overlapping" });

	/**
	 * Returns the code of a name; a name not in the list gives 0, as for an absent attribute.
	 */
	public static int fromString(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : 0;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String toString(int code)
	{
		return NAMES.getName(code);
	}
}
