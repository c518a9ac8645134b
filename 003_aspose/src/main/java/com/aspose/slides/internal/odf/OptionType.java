package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts the morph transition option (p159:morph option, ST_MorphOption) to codes and back.
 * Codes: byObject 0 (the schema default, so a new element formats it), byWord 1, byChar 2.
 */
public class OptionType
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"byObject", "byWord", "byChar" });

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
