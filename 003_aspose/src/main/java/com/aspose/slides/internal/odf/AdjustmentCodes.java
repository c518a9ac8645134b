package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts ODF column separator adjustments (style:adjustment) to codes and back; 0 is kept for
 * an absent attribute. Codes: left 1, center 2, right 3.
 */
public class AdjustmentCodes
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"left", "center", "right" });

	/**
	 * Returns the code of a name; a name not in the list gives 0, as for an absent attribute.
	 */
	public static int indexOfName(String name)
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
