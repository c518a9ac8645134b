package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts DrawingML line cap types (ST_LineCap, the cap of a:ln) to codes and back: rnd 0, sq 1,
 * flat 2.
 */
public class LineCapConverter
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"rnd", "sq", "flat" });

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
