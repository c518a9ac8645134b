package com.aspose.slides.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts the type of a pie-of-pie chart (val of c:ofPieType, ST_OfPieType) to codes and back;
 * 0 is kept for an absent attribute. Codes: pie 1, bar 2.
 */
public class PieTypeConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, "pie", "bar");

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
