package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts SpreadsheetML consolidation functions (function of data fields,
 * ST_DataConsolidateFunction) to codes and back; 0 is kept for an absent attribute. Codes:
 * average 1, count 2, countNums 3, max 4, min 5, product 6, stdDev 7, stdDevp 8, sum 9, var 10,
 * varp 11.
 */
public class DataFunction
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"average", "count", "countNums", "max", "min", "product", "stdDev", "stdDevp", "sum", "var",
		"varp" });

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
