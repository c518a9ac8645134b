package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts ODF gradient styles (draw:style of draw:gradient) to codes and back; 0 is kept for an
 * absent attribute. Codes: linear 1, axial 2, radial 3, ellipsoid 4, square 5, rectangular 6.
 */
public class StyleConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"linear", "axial", "radial", "ellipsoid", "square", "rectangular" });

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
