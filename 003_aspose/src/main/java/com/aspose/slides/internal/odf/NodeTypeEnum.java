package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts ODF animation node types (presentation:node-type) to codes and back; 0 is kept for an
 * absent attribute. The animation import maps on-click, with-previous and after-previous (and
 * default) to the public trigger types. Codes: default 1, on-click 2, with-previous 3, after-
 * previous 4, timing-root 5, main-sequence 6, interactive-sequence 7.
 */
public class NodeTypeEnum
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"default", "on-click", "with-previous", "after-previous", "timing-root", "main-sequence",
		"interactive-sequence" });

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
