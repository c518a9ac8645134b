package com.aspose.slides.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts the style of a scatter chart (val of c:scatterStyle, ST_ScatterStyle) to codes and
 * back; 0 is kept for an absent attribute. Codes: none 1, line 2, lineMarker 3, marker 4, smooth 5,
 * smoothMarker 6.
 */
public class ScatterStyleType
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, "none", "line", "lineMarker", "marker", "smooth", "smoothMarker");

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
