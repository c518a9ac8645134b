package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts the operations of an ODF spreadsheet detective (table:name of table:operation) to
 * codes and back; 0 is kept for an absent attribute. Codes: trace-dependents 1,
 * remove-dependents 2, trace-precedents 3, remove-precedents 4, trace-errors 5.
 */
public class TableNameConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"trace-dependents", "remove-dependents", "trace-precedents", "remove-precedents",
		"trace-errors" });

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
