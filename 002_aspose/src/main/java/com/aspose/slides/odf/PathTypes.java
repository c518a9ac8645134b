package com.aspose.slides.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts DrawingML path gradient shapes (path of a:path, ST_PathShadeType) to codes and back; 0
 * is kept for an absent attribute. Codes: shape 1, circle 2, rect 3.
 */
public class PathTypes
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"shape", "circle", "rect" });

	/**
	 * Returns the code of a name; a name not in the list gives 0, as for an absent attribute.
	 */
	public static int parsePathType(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : 0;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String toPathName(int code)
	{
		return NAMES.getName(code);
	}
}
