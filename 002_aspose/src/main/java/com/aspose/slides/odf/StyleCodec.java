package com.aspose.slides.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts the line style of a cell border edge (style of left, right, top, bottom and the
 * other border edges, ST_BorderStyle) to codes and back; 0 is kept for an absent attribute. Codes
 * follow the schema order from none 1 to slantDashDot 14.
 */
public class StyleCodec
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, "none", "thin", "medium", "dashed", "dotted", "thick", "double", "hair", "mediumDashed", "dashDot", "mediumDashDot", "dashDotDot", "mediumDashDotDot", "slantDashDot");

	/**
	 * Returns the code of a name; a name not in the list gives 0, as for an absent attribute.
	 */
	public static int parseStyle(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : 0;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String formatStyle(int code)
	{
		return NAMES.getName(code);
	}
}
