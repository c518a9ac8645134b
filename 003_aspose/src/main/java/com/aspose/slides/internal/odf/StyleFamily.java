package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts ODF style families (style:family) to codes and back; 0 is kept for an absent
 * attribute. Codes follow ContentKind: text 1, paragraph 2, section 3, ruby 4, table 5,
 * table-column 6, table-row 7, table-cell 8, graphic 9, presentation 10, drawing-page 11, chart 12.
 */
public class StyleFamily
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"text", "paragraph", "section", "ruby", "table", "table-column", "table-row", "table-cell",
		"graphic", "presentation", "drawing-page", "chart" });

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
