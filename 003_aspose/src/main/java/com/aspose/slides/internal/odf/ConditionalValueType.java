package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts SpreadsheetML conditional format value types (type of cfvo, ST_CfvoType and its 2009
 * additions) to codes and back; 0 is kept for an absent attribute. Codes: num 1, percent 2, max
 * 3, min 4, formula 5, percentile 6, autoMin 7, autoMax 8.
 */
public class ConditionalValueType
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"num", "percent", "max", "min", "formula", "percentile", "autoMin", "autoMax" });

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
