package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts PresentationML chart build types (bld of p:bldOleChart, ST_TLOleChartBuildType) to
 * codes and back; 0 is kept for an absent attribute. Codes: allAtOnce 1, series 2, category 3,
 * seriesEl 4, categoryEl 5.
 */
public class TextMeasureBase
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"allAtOnce", "series", "category", "seriesEl", "categoryEl" });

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
