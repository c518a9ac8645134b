package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts SpreadsheetML table totals row functions (totalsRowFunction, ST_TotalsRowFunction) to
 * codes and back; 0 is kept for an absent attribute. Codes: none 1, sum 2, min 3, max 4, average
 * 5, count 6, countNums 7, stdDev 8, var 9, custom 10.
 */
public class TotalsRowFunctionValues
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"none", "sum", "min", "max", "average", "count", "countNums", "stdDev", "var", "custom" });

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
