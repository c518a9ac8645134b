package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts DrawingML horizontal position bases (relativeFrom of wp:positionH, ST_RelFromH) to
 * codes and back; the attribute is required, so the codes start at 0. Codes: margin 0, page 1,
 * column 2, character 3, leftMargin 4, rightMargin 5, insideMargin 6, outsideMargin 7.
 */
public class HorizontalRelativeFrom
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"margin", "page", "column", "character", "leftMargin", "rightMargin", "insideMargin",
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
