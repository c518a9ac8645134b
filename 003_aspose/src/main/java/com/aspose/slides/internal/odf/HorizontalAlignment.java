package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts SpreadsheetML horizontal cell alignments (horizontal, ST_HorizontalAlignment) to codes
 * and back; 0 is kept for an absent attribute. Codes: general 1, left 2, center 3, right 4, fill
 * 5, justify 6, centerContinuous 7, distributed 8.
 */
public class HorizontalAlignment
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"general", "left", "center", "right", "fill", "justify", "centerContinuous", "distributed" });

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
