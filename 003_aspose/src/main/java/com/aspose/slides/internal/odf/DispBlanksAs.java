package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts chart blank cell display modes (val of c:dispBlanksAs, ST_DispBlanksAs) to the chart's
 * codes and back: gap 0 (also for an absent attribute), span 1, zero 2.
 */
public class DispBlanksAs
{
	/**
	 * The order defines the codes (from 0).
	 */
	private static final NameIndex NAMES = new NameIndex(0, new String[] {
		"gap", "span", "zero" });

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
