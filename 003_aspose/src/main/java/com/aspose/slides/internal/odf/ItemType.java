package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts SpreadsheetML pivot area types (type of pivotArea, ST_PivotAreaType) to codes and
 * back; 0 is kept for an absent attribute. Codes: none 1, normal 2, data 3, all 4, origin 5,
 * button 6, topEnd 7, topRight 8.
 */
public class ItemType
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"none", "normal", "data", "all", "origin", "button", "topEnd", "topRight" });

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
