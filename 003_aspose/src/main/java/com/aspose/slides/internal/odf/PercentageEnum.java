package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts chart error value types (val of c:errValType, ST_ErrValType) to codes and back; 0 is
 * kept for an absent attribute. Codes: cust 1, fixedVal 2, percentage 3, stdDev 4, stdErr 5.
 */
public class PercentageEnum
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"cust", "fixedVal", "percentage", "stdDev", "stdErr" });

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
