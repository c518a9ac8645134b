package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts ODF data pilot date groupings (table:grouped-by) to codes and back; 0 is kept for an
 * absent attribute. Codes: seconds 1, minutes 2, hours 3, days 4, months 5, quarters 6, years 7.
 */
public class DataPilotGroupBy
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"seconds", "minutes", "hours", "days", "months", "quarters", "years" });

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
