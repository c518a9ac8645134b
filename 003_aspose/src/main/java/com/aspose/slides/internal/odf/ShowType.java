package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts how a workbook shows smart tags (the show of smartTagPr) to codes and back: all 0,
 * none 1, noIndicator 2.
 */
public class ShowType
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"all", "none", "noIndicator" });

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
