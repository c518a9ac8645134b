package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts DrawingML black-and-white modes (bwMode, ST_BlackWhiteMode) to codes and back; -1 is
 * kept for an absent attribute. Codes: clr 0, auto 1, gray 2, ltGray 3, invGray 4, grayWhite 5,
 * blackGray 6, blackWhite 7, black 8, white 9, hidden 10.
 */
public class BwModeConverter
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"clr", "auto", "gray", "ltGray", "invGray", "grayWhite", "blackGray", "blackWhite", "black",
		"white", "hidden" });

	/**
	 * Returns the code of a name; a name not in the list gives -1, as for an absent attribute.
	 */
	public static byte parse(String name)
	{
		return (byte)(NAMES.containsName(name) ? NAMES.getIndex(name) : -1);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(byte code)
	{
		return NAMES.getName(code);
	}
}
