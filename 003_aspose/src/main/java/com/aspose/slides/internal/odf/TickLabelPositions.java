package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts chart tick label positions (val of c:tickLblPos, ST_TickLblPos) to codes and back; 0
 * is kept for an absent attribute. Codes: high 1, low 2, nextTo 3, none 4.
 */
public class TickLabelPositions
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"high", "low", "nextTo", "none" });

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
