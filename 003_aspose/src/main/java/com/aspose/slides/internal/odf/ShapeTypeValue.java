package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts VML fill types (type of v:fill, filltype of strokes and shapes; ST_FillType) to codes
 * and back; 0 is kept for an absent attribute. Codes: solid 1, gradient 2, gradientRadial 3, tile
 * 4, pattern 5, frame 6.
 */
public class ShapeTypeValue
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"solid", "gradient", "gradientRadial", "tile", "pattern", "frame" });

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
