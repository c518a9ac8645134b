package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts DrawingML light rig directions (dir of a:lightRig, ST_LightRigDirection) to codes and
 * back; -1 is kept for an absent attribute. Codes: tl 1, t 2, tr 3, l 4, r 5, bl 6, b 7, br 8.
 */
public class DirectionCodec
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"tl", "t", "tr", "l", "r", "bl", "b", "br" });

	/**
	 * Returns the code of a name; a name not in the list gives -1, as for an absent attribute.
	 */
	public static int parse(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : -1;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(int code)
	{
		return NAMES.getName(code);
	}
}
