package com.aspose.slides.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts the ODF chart classes (chart:class) to codes and back: chart:area 0, chart:bar 1,
 * chart:bubble 2, chart:circle 3, chart:filled-radar 4, chart:gantt 5, chart:line 6, chart:radar
 * 7, chart:ring 8, chart:scatter 9, chart:stock 10, chart:surface 11.
 */
public class ChartClassValues
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"chart:area", "chart:bar", "chart:bubble", "chart:circle", "chart:filled-radar", "chart:gantt",
		"chart:line", "chart:radar", "chart:ring", "chart:scatter", "chart:stock", "chart:surface" });

	/**
	 * Returns the code of a class name; a name not in the list throws.
	 */
	public static int parse(String name)
	{
		return NAMES.getIndex(name);
	}

	/**
	 * Returns the class name of a code.
	 */
	public static String format(int code)
	{
		return NAMES.getName(code);
	}
}
