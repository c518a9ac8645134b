package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts WordprocessingML bracket kinds around combined East Asian text (w:combineBrackets of
 * w:eastAsianLayout, ST_CombineBrackets) to codes and back; 0 is kept for an absent attribute.
 * Codes: none 1, round 2, square 3, angle 4, curly 5.
 */
public class CombineBracketsConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"none", "round", "square", "angle", "curly" });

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
