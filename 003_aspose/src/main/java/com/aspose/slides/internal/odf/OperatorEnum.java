package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts diagram rule operators (op, ST_BoolOperator) to codes and back; 0 is kept for an
 * absent attribute. Codes: none 1, equ 2, gte 3, lte 4.
 */
public class OperatorEnum
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"none", "equ", "gte", "lte" });

	/**
	 * Returns the code of a name; a name not in the list gives 0, as for an absent attribute.
	 */
	public static int indexOf(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : 0;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String nameOf(int code)
	{
		return NAMES.getName(code);
	}
}
