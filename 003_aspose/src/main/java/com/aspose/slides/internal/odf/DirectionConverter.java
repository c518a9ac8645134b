package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts PresentationML transition directions (dir of side and eight-direction transitions,
 * ST_TransitionEightDirectionType; the four side directions come first) to codes and back. Codes:
 * l 0, u 1, r 2, d 3, lu 4, ru 5, ld 6, rd 7.
 */
public class DirectionConverter
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"l", "u", "r", "d", "lu", "ru", "ld", "rd" });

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
