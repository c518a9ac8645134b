package com.aspose.slides.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts how text wraps around a VML frame (type of w10:wrap) to codes and back: topAndBottom 1,
 * square 2, none 3, tight 4, through 5; 0 stays free for an absent attribute.
 */
public class WrapTypeConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] { "topAndBottom", "square", "none", "tight", "through" });

	/**
	 * Returns the code of a name; a name not in the list throws.
	 */
	public static int parseWrapType(String name)
	{
		return NAMES.getIndex(name);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String formatWrapType(int code)
	{
		return NAMES.getName(code);
	}
}
