package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts ODF chart error categories (chart:error-category) to codes and back; 0 is kept for an
 * absent attribute. Codes: none 1, variance 2, standard-deviation 3, percentage 4, error-margin
 * 5, constant 6, standard-error 7, cell-range 8.
 */
public class ErrorCategoryMode
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"none", "variance", "standard-deviation", "percentage", "error-margin", "constant",
		"standard-error", "cell-range" });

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
