package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts the shadow flag of a VML word-processing border (w10:bordertop and its siblings,
 * shadow, ST_BorderShadow) to codes and back; 0 is kept for an absent attribute, and the spelling
 * read is the spelling written. Codes: t 1, true 2, f 3, false 4.
 */
public class ShadowConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"t", "true", "f", "false" });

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
