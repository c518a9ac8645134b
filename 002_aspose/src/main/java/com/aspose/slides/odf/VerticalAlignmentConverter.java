package com.aspose.slides.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts what a VML frame is anchored to vertically (anchory of w10:wrap) to codes and back:
 * margin 1, page 2, text 3, line 4; 0 stays free for an absent attribute.
 */
public class VerticalAlignmentConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] { "margin", "page", "text", "line" });

	/**
	 * Returns the code of a name; a name not in the list throws.
	 */
	public static int parseVerticalAlignment(String name)
	{
		return NAMES.getIndex(name);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String formatVerticalAlignment(int code)
	{
		return NAMES.getName(code);
	}
}
