package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts ODF form property value types (office:value-type of form:property) to codes and back;
 * the property always writes its type, so the codes start at 0. Codes: float 0, percentage 1,
 * currency 2, date 3, time 4, boolean 5, string 6, void 7.
 */
public class ValueType
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"float", "percentage", "currency", "date", "time", "boolean", "string", "void" });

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
