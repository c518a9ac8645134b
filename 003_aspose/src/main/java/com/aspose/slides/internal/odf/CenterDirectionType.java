package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts the ripple transition direction (p14:ripple dir, ST_TransitionCornerAndCenterDirectionType:
 * the four corner directions and "center") to codes and back. Codes: lu 0, ru 1, ld 2, rd 3,
 * center 4.
 */
public class CenterDirectionType
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"lu", "ru", "ld", "rd", "center" });

	/**
	 * Returns the code of a name; a name not in the list throws.
	 */
	public static int parse(String name)
	{
		return NAMES.getIndex(name);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(int code)
	{
		return NAMES.getName(code);
	}
}
