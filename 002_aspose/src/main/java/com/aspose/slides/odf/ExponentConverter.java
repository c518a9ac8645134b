package com.aspose.slides.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts formula expression kinds of a revision undo record (exp of undo, ST_FormulaExpression)
 * to codes and back; 0 is kept for an absent attribute. Codes: ref 1, refError 2, area 3,
 * areaError 4, computedArea 5.
 */
public class ExponentConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"ref", "refError", "area", "areaError", "computedArea" });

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
