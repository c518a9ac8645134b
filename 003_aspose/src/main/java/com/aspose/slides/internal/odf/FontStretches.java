package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts SVG font stretches (svg:font-stretch) to codes and back; 0 is kept for an absent
 * attribute. Codes: normal 1, ultra-condensed 2, extra-condensed 3, condensed 4, semi-condensed
 * 5, semi-expanded 6, expanded 7, extra-expanded 8, ultra-expanded 9.
 */
public class FontStretches
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"normal", "ultra-condensed", "extra-condensed", "condensed", "semi-condensed", "semi-expanded",
		"expanded", "extra-expanded", "ultra-expanded" });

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
