package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts VML group edit modes (editas, ST_EditAs) to codes and back; 0 is kept for an absent
 * attribute. Codes: canvas 1, orgchart 2, radial 3, cycle 4, stacked 5, venn 6, bullseye 7.
 */
public class EditAsValue
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"canvas", "orgchart", "radial", "cycle", "stacked", "venn", "bullseye" });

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
