package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts DrawingML path fill modes (ST_PathFillMode, the fill of a:path) to codes and back: none
 * 0, norm 1, lighten 2, lightenLess 3, darken 4, darkenLess 5.
 */
public class PathFillModeCodec
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"none", "norm", "lighten", "lightenLess", "darken", "darkenLess" });

	/**
	 * Returns the code of a name; a name not in the list throws.
	 */
	public static byte parse(String name)
	{
		return (byte)NAMES.getIndex(name);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(byte code)
	{
		return NAMES.getName(code);
	}
}
