package com.aspose.slides.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts the kinds of source of a pivot cache (cacheSource type) to codes and back. Codes:
 * worksheet 1, external 2, consolidation 3, scenario 4; 0 is kept for an absent attribute.
 */
public class CacheSourceTypeConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"worksheet", "external", "consolidation", "scenario" });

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
