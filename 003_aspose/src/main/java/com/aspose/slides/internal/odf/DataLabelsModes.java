package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts ODF chart label sources (chart:data-source-has-labels) to codes and back; 0 is kept
 * for an absent attribute. Codes: none 1, row 2, column 3, both 4.
 */
public class DataLabelsModes
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"none", "row", "column", "both" });

	/**
	 * Returns the code of a name; a name not in the list gives 0, as for an absent attribute.
	 */
	public static int parseMode(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : 0;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String formatMode(int code)
	{
		return NAMES.getName(code);
	}
}
