package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts WordprocessingML text effects (w:val of w:effect, ST_TextEffect) to codes and back;
 * the element always writes its value, so the codes start at 0. Codes: blinkBackground 0, lights
 * 1, antsBlack 2, antsRed 3, shimmer 4, sparkle 5, none 6.
 */
public class IntegerFormat
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"blinkBackground", "lights", "antsBlack", "antsRed", "shimmer", "sparkle", "none" });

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
