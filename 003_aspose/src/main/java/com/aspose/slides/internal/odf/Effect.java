package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts ODF presentation effects (presentation:effect) to codes and back; 0 is kept for an
 * absent attribute. Codes: none 1, fade 2, move 3, stripes 4, open 5, close 6, dissolve 7,
 * wavyline 8, random 9, lines 10, laser 11, appear 12, hide 13, move-short 14, checkerboard 15,
 * rotate 16, stretch 17.
 */
public class Effect
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"none", "fade", "move", "stripes", "open", "close", "dissolve", "wavyline", "random", "lines",
		"laser", "appear", "hide", "move-short", "checkerboard", "rotate", "stretch" });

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
