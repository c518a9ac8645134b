package com.aspose.slides.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts the type of a pivot field item (t of item, ST_ItemType) to codes and back; 0 is kept
 * for an absent attribute. Codes follow the schema order: data 1, default 2, sum 3, countA 4, avg 5,
 * max 6, min 7, product 8, count 9, stdDev 10, stdDevP 11, var 12, varP 13, grand 14, blank 15.
 */
public class ValueCodec
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, "data", "default", "sum", "countA", "avg", "max", "min", "product", "count", "stdDev", "stdDevP", "var", "varP", "grand", "blank");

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
