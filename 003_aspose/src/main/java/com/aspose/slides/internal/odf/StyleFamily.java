package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts ODF style families (style:family) to codes and back; 0 is kept for an absent
 * attribute. Codes: paragraph 1, text 2, section 3, table 4, table-column 5, table-row 6, table-
 * cell 7, table-page 8, chart 9, default 10, drawing-page 11, graphic 12, presentation 13,
 * control 14, ruby 15.
 */
public class StyleFamily
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"paragraph", "text", "section", "table", "table-column", "table-row", "table-cell", "table-page",
		"chart", "default", "drawing-page", "graphic", "presentation", "control", "ruby" });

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
