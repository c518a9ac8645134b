package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts DrawingML line end types (ST_LineEndType, the type of a:headEnd and a:tailEnd) to codes
 * and back: none 0, triangle 1, stealth 2, diamond 3, oval 4, arrow 5 (open arrow).
 */
public class ArrowTypeCodec
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"none", "triangle", "stealth", "diamond", "oval", "arrow" });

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
