package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts WordprocessingML text form field types (w:val of w:type, ST_FFTextType) to codes and
 * back; 0 is kept for an absent attribute. Codes: regular 1, number 2, date 3, currentTime 4,
 * currentDate 5, calculated 6.
 */
public class TextInputKind
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"regular", "number", "date", "currentTime", "currentDate", "calculated" });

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
