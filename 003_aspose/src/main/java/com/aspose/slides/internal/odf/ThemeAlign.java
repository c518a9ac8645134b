package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts WordprocessingML highlight colors (w:val of w:highlight, ST_HighlightColor) to codes
 * and back; the element always writes its value, so the codes start at 0. Codes: black 0, blue 1,
 * cyan 2, green 3, magenta 4, red 5, yellow 6, white 7, darkBlue 8, darkCyan 9, darkGreen 10,
 * darkMagenta 11, darkRed 12, darkYellow 13, darkGray 14, lightGray 15, none 16.
 */
public class ThemeAlign
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"black", "blue", "cyan", "green", "magenta", "red", "yellow", "white", "darkBlue", "darkCyan",
		"darkGreen", "darkMagenta", "darkRed", "darkYellow", "darkGray", "lightGray", "none" });

	/**
	 * Returns the code of a name; a name not in the list throws.
	 */
	public static int parse(String name)
	{
		return NAMES.getIndex(name);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(int code)
	{
		return NAMES.getName(code);
	}
}
