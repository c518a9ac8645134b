package com.aspose.slides.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts SpreadsheetML sort types (sortType of an OLAP set, ST_SortType) to codes and back.
 * Codes: none 0, ascending 1, descending 2, ascendingAlpha 3, descendingAlpha 4,
 * ascendingNatural 5, descendingNatural 6.
 */
public class SortTypes
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"none", "ascending", "descending", "ascendingAlpha", "descendingAlpha", "ascendingNatural",
		"descendingNatural" });

	/**
	 * Returns the code of a name; a name not in the list throws.
	 */
	public static int parse(String name)
	{
		return NAMES.getIndex(name);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(int code)
	{
		return NAMES.getName(code);
	}
}
