package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts ODF value types of cells (office:value-type) to codes and back; 0 is kept for an
 * absent attribute. Codes: float 1, percentage 2, currency 3, date 4, time 5, boolean 6, string
 * 7.
 */
public class CellValueType
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"float", "percentage", "currency", "date", "time", "boolean", "string" });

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
