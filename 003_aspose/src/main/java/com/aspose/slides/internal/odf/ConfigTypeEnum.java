package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts ODF settings item types (config:type) to codes and back; 0 is kept for an absent
 * attribute. Codes: boolean 1, short 2, int 3, long 4, double 5, string 6, datetime 7,
 * base64Binary 8.
 */
public class ConfigTypeEnum
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"boolean", "short", "int", "long", "double", "string", "datetime", "base64Binary" });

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
