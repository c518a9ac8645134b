package com.aspose.slides.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts the side text wraps on around a VML frame (side of w10:wrap) to codes and back: both 1,
 * left 2, right 3, largest 4; 0 stays free for an absent attribute.
 */
public class WrapSideConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] { "both", "left", "right", "largest" });

	/**
	 * Returns the code of a name; a name not in the list throws.
	 */
	public static int parseWrapSide(String name)
	{
		return NAMES.getIndex(name);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String formatWrapSide(int code)
	{
		return NAMES.getName(code);
	}
}
