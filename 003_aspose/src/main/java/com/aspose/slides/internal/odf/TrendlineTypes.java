package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts chart trendline types (val of c:trendlineType, ST_TrendlineType) to codes and back; 0
 * is kept for an absent attribute. Codes: exp 1, linear 2, log 3, movingAvg 4, poly 5, power 6.
 */
public class TrendlineTypes
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"exp", "linear", "log", "movingAvg", "poly", "power" });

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
