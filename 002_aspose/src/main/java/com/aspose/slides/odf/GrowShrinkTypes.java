package com.aspose.slides.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts the ways a query table makes room when its data grows or shrinks (growShrinkType) to
 * codes and back. Codes: insertDelete 1, insertClear 2, overwriteClear 3; 0 is kept for an absent
 * attribute.
 */
public class GrowShrinkTypes
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"insertDelete", "insertClear", "overwriteClear" });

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
