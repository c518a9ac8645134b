package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts DrawingML compound line types (ST_CompoundLine, the cmpd of a:ln) to codes and back:
 * sng 0 (single), dbl 1 (thin-thin), thinThick 2, thickThin 3, tri 4 (thick between thin).
 */
public class CompoundLineConverter
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"sng", "dbl", "thinThick", "thickThin", "tri" });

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
