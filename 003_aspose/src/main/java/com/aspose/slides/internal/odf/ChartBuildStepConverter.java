package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts PresentationML chart build steps (bldStep of p:bldSub chart, ST_TLChartSubelementType)
 * to codes and back. Codes: gridLegend 0, series 1, category 2, ptInSeries 3, ptInCategory 4.
 */
public class ChartBuildStepConverter
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"gridLegend", "series", "category", "ptInSeries", "ptInCategory" });

	/**
	 * Returns the code of a name; a name not in the list throws.
	 */
	public static byte parse(String name)
	{
		return (byte)NAMES.getIndex(name);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(byte code)
	{
		return NAMES.getName(code);
	}
}
