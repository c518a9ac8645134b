package com.aspose.slides.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts a diagram direction (val of dgm:dir, ST_Direction) to codes and back; 0 is kept for an
 * absent attribute. Codes: norm 1, rev 2.
 */
public class ValueParser
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, "norm", "rev");

	/**
	 * Returns the code of a name; a name not in the list gives 0, as for an absent attribute.
	 */
	public static int parseValue(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : 0;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String formatValue(int code)
	{
		return NAMES.getName(code);
	}
}
