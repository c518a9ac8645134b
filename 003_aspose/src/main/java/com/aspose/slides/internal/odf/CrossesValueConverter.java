package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts chart axis crossings (val of c:crosses, ST_Crosses) to the axis cross type codes and
 * back: autoZero 0 (also for an absent attribute), max 1, min 2 (the custom crossing, which the
 * axis places at its fixed minimum; a custom crossing is written as crossesAt).
 */
public class CrossesValueConverter
{
	/**
	 * The order defines the codes (from 0).
	 */
	private static final NameIndex NAMES = new NameIndex(0, new String[] {
		"autoZero", "max", "min" });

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
