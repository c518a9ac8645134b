package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts SpreadsheetML table types (tableType, ST_TableType) to codes and back; 0 is kept for
 * an absent attribute. Codes: worksheet 1, xml 2, queryTable 3.
 */
public class TableTypeValues
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"worksheet", "xml", "queryTable" });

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
	public static String toXmlValue(int code)
	{
		return NAMES.getName(code);
	}
}
