package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts DrawingML directions (ST_Direction: orient of guides and placeholders, dir of
 * transitions) to codes and back. Codes: horz 0, vert 1.
 */
public class DirectionEnum2
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"horz", "vert" });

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
