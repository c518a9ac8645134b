package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts DrawingML line end widths (ST_LineEndWidth, the w of a:headEnd and a:tailEnd) to codes
 * and back: sm 0, med 1, lg 2.
 */
public class ArrowWidthCodec
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"sm", "med", "lg" });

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
