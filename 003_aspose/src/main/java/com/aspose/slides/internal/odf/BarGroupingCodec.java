package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts bar chart groupings (val of c:grouping of bar charts, ST_BarGrouping) to codes and
 * back; 0 is kept for an absent attribute. Codes: percentStacked 1, clustered 2, standard 3,
 * stacked 4.
 */
public class BarGroupingCodec
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"percentStacked", "clustered", "standard", "stacked" });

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
