package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts chart axis positions (val of c:axPos, ST_AxPos) to the axis position codes and back:
 * b 0, l 1, r 2, t 3, the codes the axes read and the horizontal (0, 3) and vertical (1, 2) roles
 * are told by.
 */
public class AxisPositionConverter
{
	/**
	 * The order defines the codes (from 0).
	 */
	private static final NameIndex NAMES = new NameIndex(0, new String[] {
		"b", "l", "r", "t" });

	/**
	 * Returns the code of a name; a name not in the list gives 0 (bottom).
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
