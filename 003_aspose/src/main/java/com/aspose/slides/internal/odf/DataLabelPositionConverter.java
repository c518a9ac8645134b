package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts chart data label positions (val of c:dLblPos, ST_DLblPos) to codes and back; 0 is kept
 * for an absent attribute. Codes: bestFit 1, b 2, ctr 3, inBase 4, inEnd 5, l 6, outEnd 7, r 8, t
 * 9.
 */
public class DataLabelPositionConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"bestFit", "b", "ctr", "inBase", "inEnd", "l", "outEnd", "r", "t" });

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
