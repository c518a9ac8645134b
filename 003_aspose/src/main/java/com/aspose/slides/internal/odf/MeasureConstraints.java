package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts chart legend positions (val of c:legendPos, ST_LegendPos) to the legend position codes
 * and back: b 0, l 1, r 2, t 3, tr 4.
 */
public class MeasureConstraints
{
	/**
	 * The order defines the codes (from 0).
	 */
	private static final NameIndex NAMES = new NameIndex(0, new String[] {
		"b", "l", "r", "t", "tr" });

	/**
	 * Returns the code of a name; a name not in the list gives 0 (bottom).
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
