package com.aspose.slides.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts the ways a pivot field groups its items (groupBy) to codes and back. Codes: range 1,
 * seconds 2, minutes 3, hours 4, days 5, months 6, quarters 7, years 8; 0 is kept for an absent
 * attribute.
 */
public class GroupBy
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"range", "seconds", "minutes", "hours", "days", "months", "quarters", "years" });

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
