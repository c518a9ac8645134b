package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts ODF chart regression types (chart:regression-type) to codes and back; 0 is kept for an
 * absent attribute. Codes: none 1, linear 2, logarithmic 3, exponential 4, power 5, polynomial 6,
 * moving-average 7.
 */
public class RegressionTypeMode
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"none", "linear", "logarithmic", "exponential", "power", "polynomial", "moving-average" });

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
