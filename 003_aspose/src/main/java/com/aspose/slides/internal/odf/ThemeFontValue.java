package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts WordprocessingML theme fonts (w:asciiTheme, w:hAnsiTheme, w:eastAsiaTheme, w:cstheme;
 * ST_Theme) to codes and back; 0 is kept for an absent attribute. Codes: majorEastAsia 1,
 * majorBidi 2, majorAscii 3, majorHAnsi 4, minorEastAsia 5, minorBidi 6, minorAscii 7, minorHAnsi
 * 8.
 */
public class ThemeFontValue
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"majorEastAsia", "majorBidi", "majorAscii", "majorHAnsi", "minorEastAsia", "minorBidi",
		"minorAscii", "minorHAnsi" });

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
