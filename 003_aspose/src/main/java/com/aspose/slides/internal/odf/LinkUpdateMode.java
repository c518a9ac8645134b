package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts SpreadsheetML link update modes (updateLinks, ST_UpdateLinks) to codes and back; 0 is
 * kept for an absent attribute. Codes: userSet 1, never 2, always 3.
 */
public class LinkUpdateMode
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"userSet", "never", "always" });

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
	public static String toString(int code)
	{
		return NAMES.getName(code);
	}
}
