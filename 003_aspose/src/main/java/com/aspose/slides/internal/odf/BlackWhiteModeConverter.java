package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts VML black-and-white modes (o:bwmode, o:bwpure, o:bwnormal; ST_BWMode) to codes and
 * back; 0 is kept for an absent attribute. Codes: color 1, auto 2, grayScale 3, lightGrayscale 4,
 * inverseGray 5, grayOutline 6, highContrast 7, black 8, white 9, hide 10, undrawn 11,
 * blackTextAndLines 12.
 */
public class BlackWhiteModeConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"color", "auto", "grayScale", "lightGrayscale", "inverseGray", "grayOutline", "highContrast",
		"black", "white", "hide", "undrawn", "blackTextAndLines" });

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
