package com.aspose.slides.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts how a pivot data field shows its values (showDataAs, ST_ShowDataAs) to codes and
 * back; 0 is kept for an absent attribute. Codes: normal 1, difference 2, percent 3, percentDiff 4,
 * runTotal 5, percentOfRow 6, percentOfCol 7, percentOfTotal 8, index 9.
 */
public class ShowDataAsType
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, "normal", "difference", "percent", "percentDiff", "runTotal", "percentOfRow", "percentOfCol", "percentOfTotal", "index");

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
