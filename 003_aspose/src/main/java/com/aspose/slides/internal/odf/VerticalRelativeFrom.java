package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts DrawingML vertical position bases (relativeFrom of wp:positionV, ST_RelFromV) to codes
 * and back; the attribute is required, so the codes start at 0. Codes: margin 0, page 1,
 * paragraph 2, line 3, topMargin 4, bottomMargin 5, insideMargin 6, outsideMargin 7.
 */
public class VerticalRelativeFrom
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"margin", "page", "paragraph", "line", "topMargin", "bottomMargin", "insideMargin",
		"outsideMargin" });

	/**
	 * Returns the code of a name; a name not in the list throws.
	 */
	public static int parse(String name)
	{
		return NAMES.getIndex(name);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(int code)
	{
		return NAMES.getName(code);
	}
}
