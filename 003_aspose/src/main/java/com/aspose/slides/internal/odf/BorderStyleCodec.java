package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts WordprocessingML on/off values (ST_OnOff: w:fldLock, w:dirty, w:customMarkFollows ...)
 * to codes and back; 0 is kept for an absent attribute. Codes: true 1, false 2, on 3, off 4, 0 5,
 * 1 6.
 */
public class BorderStyleCodec
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"true", "false", "on", "off", "0", "1" });

	/**
	 * Returns the code of a name; a name not in the list gives 0, as for an absent attribute.
	 */
	public static int parse(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : 0;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(int code)
	{
		return NAMES.getName(code);
	}
}
