package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts DrawingML blip compression states (ST_BlipCompression, the cstate of a:blip) to codes
 * and back: email 0, screen 1, print 2, hqprint 3, none 4.
 */
public class EnumValueConverter
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"email", "screen", "print", "hqprint", "none" });

	/**
	 * Returns the code of a name; a name not in the list throws.
	 */
	public static int fromName(String name)
	{
		return NAMES.getIndex(name);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String toName(int code)
	{
		return NAMES.getName(code);
	}
}
