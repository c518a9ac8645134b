package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts PresentationML iterate types (type of p:iterate, ST_IterateType) to codes and back.
 * Codes: el 0, wd 1, lt 2.
 */
public class IterateType
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"el", "wd", "lt" });

	/**
	 * Returns the code of a name; a name not in the list throws.
	 */
	public static byte fromName(String name)
	{
		return (byte)NAMES.getIndex(name);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String toName(byte code)
	{
		return NAMES.getName(code);
	}
}
