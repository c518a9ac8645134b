package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts ODF font weights (fo:font-weight, svg:font-weight) to codes and back; 0 is kept for an
 * absent attribute. Codes: normal 1, bold 2, 100 3, 200 4, 300 5, 400 6, 500 7, 600 8, 700 9, 800
 * 10, 900 11.
 */
public class FontWeight
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"normal", "bold", "100", "200", "300", "400", "500", "600", "700", "800", "900" });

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
