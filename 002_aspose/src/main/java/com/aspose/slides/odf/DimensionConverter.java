package com.aspose.slides.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts the dimension of an ODF chart axis (chart:dimension) to codes and back: x 0, y 1, z 2.
 */
public class DimensionConverter
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] { "x", "y", "z" });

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
