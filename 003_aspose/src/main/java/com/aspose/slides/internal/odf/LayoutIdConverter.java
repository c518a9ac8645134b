package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts chart series layouts (layoutId, ST_SeriesLayout) to codes and back; 0 is kept for an
 * absent attribute. Codes: boxWhisker 1, clusteredColumn 2, funnel 3, paretoLine 4, regionMap 5,
 * sunburst 6, treemap 7, waterfall 8.
 */
public class LayoutIdConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"boxWhisker", "clusteredColumn", "funnel", "paretoLine", "regionMap", "sunburst", "treemap",
		"waterfall" });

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
