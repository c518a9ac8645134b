package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts DrawingML tile flip modes (ST_TileFlipMode, the flip of a:tile and a:gradFill) to codes
 * and back: none 0, x 1, y 2, xy 3.
 */
public class FlipMode
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"none", "x", "y", "xy" });

	/**
	 * Returns the code of a name; a name not in the list throws.
	 */
	public static int fromName(String name)
	{
		return NAMES.getIndex(name);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String toName(int code)
	{
		return NAMES.getName(code);
	}
}
