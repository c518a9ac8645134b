package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts ODF reference formats (text:reference-format) to codes and back; 0 is kept for an
 * absent attribute. Codes: page 1, chapter 2, direction 3, text 4, category-and-value 5, caption
 * 6, value 7, number 8, number-no-superior 9, number-all-superior 10.
 */
public class ReferenceFormatMapper
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"page", "chapter", "direction", "text", "category-and-value", "caption", "value", "number",
		"number-no-superior", "number-all-superior" });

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
