package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts math scripts (m:val of m:scr, ST_Script) to codes and back; 0 is kept for an absent
 * attribute. Codes: roman 1, script 2, fraktur 3, double-struck 4, sans-serif 5, monospace 6.
 */
public class MathScriptConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"roman", "script", "fraktur", "double-struck", "sans-serif", "monospace" });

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
