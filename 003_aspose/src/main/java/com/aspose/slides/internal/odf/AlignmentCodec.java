package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts DrawingML rectangle alignments (ST_RectAlignment, as in algn of a:outerShdw, a:reflection
 * and a:tile) to codes and back: tl 0, t 1, tr 2, l 3, ctr 4, r 5, bl 6, b 7, br 8.
 */
public class AlignmentCodec
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"tl", "t", "tr", "l", "ctr", "r", "bl", "b", "br" });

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
