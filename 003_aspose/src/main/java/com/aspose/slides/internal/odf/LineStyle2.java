package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts VML stroke line styles (linestyle, ST_StrokeLineStyle) to codes and back; -1 is kept
 * for an absent attribute. Codes: single 0, thinThin 1, thinThick 2, thickThin 3,
 * thickBetweenThin 4.
 */
public class LineStyle2
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"single", "thinThin", "thinThick", "thickThin", "thickBetweenThin" });

	/**
	 * Returns the code of a name; a name not in the list gives -1, as for an absent attribute.
	 */
	public static byte parse(String name)
	{
		return (byte)(NAMES.containsName(name) ? NAMES.getIndex(name) : -1);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(byte code)
	{
		return NAMES.getName(code);
	}
}
