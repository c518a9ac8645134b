package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts PresentationML print contents (prnWhat, ST_PrintWhat) to codes and back; 0 is kept for
 * an absent attribute. Codes: slides 1, handouts1 2, handouts2 3, handouts3 4, handouts4 5,
 * handouts6 6, handouts9 7, notes 8, outline 9.
 */
public class PrintWhatConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"slides", "handouts1", "handouts2", "handouts3", "handouts4", "handouts6", "handouts9", "notes",
		"outline" });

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
