package com.aspose.slides.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts the amounts of HTML formatting a web query keeps (htmlFormat) to codes and back. Codes:
 * none 1, rtf 2, all 3; 0 is kept for an absent attribute.
 */
public class HtmlFormatConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"none", "rtf", "all" });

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
