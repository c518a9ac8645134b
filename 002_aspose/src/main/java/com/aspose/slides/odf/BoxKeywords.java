package com.aspose.slides.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts the shapes of 3-D bars (shape val) to codes and back. Codes: cone 1, coneToMax 2, box
 * 3, cylinder 4, pyramid 5, pyramidToMax 6; 0 is kept for an absent attribute.
 */
public class BoxKeywords
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"cone", "coneToMax", "box", "cylinder", "pyramid", "pyramidToMax" });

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
