package com.aspose.slides.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts the MDX function kinds of an MDX metadata record (f) to codes and back. Codes: m 1, v
 * 2, s 3, c 4, r 5, p 6, k 7; 0 is kept for an absent attribute.
 */
public class FlagsCodec
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"m", "v", "s", "c", "r", "p", "k" });

	/**
	 * Returns the code of a name; a name not in the list gives 0, as for an absent attribute.
	 */
	public static int decode(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : 0;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String encode(int code)
	{
		return NAMES.getName(code);
	}
}
