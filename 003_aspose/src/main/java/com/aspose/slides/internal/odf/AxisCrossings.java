package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts chart tick mark kinds (val of c:majorTickMark and c:minorTickMark, ST_TickMark) to
 * codes and back; 0 is kept for an absent attribute. Codes: cross 1, in 2, none 3, out 4.
 */
public class AxisCrossings
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"cross", "in", "none", "out" });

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
	public static String toXmlValue(int code)
	{
		return NAMES.getName(code);
	}
}
