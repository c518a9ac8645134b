package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts ODF chapter field display modes (text:display of text:chapter) to codes and back; 0 is
 * kept for an absent attribute. Codes: name 1, number 2, number-and-name 3, plain-number-and-name
 * 4, plain-number 5.
 */
public class DisplayMode2
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"name", "number", "number-and-name", "plain-number-and-name", "plain-number" });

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
