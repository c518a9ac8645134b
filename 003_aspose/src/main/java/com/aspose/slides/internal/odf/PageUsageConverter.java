package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts ODF page usages (style:page-usage) to codes and back; 0 is kept for an absent
 * attribute. Codes: all 1, left 2, right 3, mirrored 4.
 */
public class PageUsageConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"all", "left", "right", "mirrored" });

	/**
	 * Returns the code of a name; a name not in the list gives 0, as for an absent attribute.
	 */
	public static int fromName(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : 0;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String toName(int code)
	{
		return NAMES.getName(code);
	}
}
