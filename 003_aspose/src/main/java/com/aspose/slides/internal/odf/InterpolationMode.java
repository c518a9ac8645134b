package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts ODF chart interpolations (chart:interpolation) to codes and back; 0 is kept for an
 * absent attribute. Codes: none 1, cubic-spline 2, b-spline 3, step-start 4, step-end 5, step-
 * center-x 6, step-center-y 7.
 */
public class InterpolationMode
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"none", "cubic-spline", "b-spline", "step-start", "step-end", "step-center-x", "step-center-y" });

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
