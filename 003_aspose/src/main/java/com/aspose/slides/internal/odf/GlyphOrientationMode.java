package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts ODF vertical glyph orientations (style:glyph-orientation-vertical) to codes and back;
 * 0 is kept for an absent attribute. Codes: auto 1, 0 2, 0deg 3, 0rad 4, 0grad 5.
 */
public class GlyphOrientationMode
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"auto", "0", "0deg", "0rad", "0grad" });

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
