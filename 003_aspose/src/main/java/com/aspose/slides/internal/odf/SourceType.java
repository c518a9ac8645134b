package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts SpreadsheetML web publishing sources (sourceType, ST_WebSourceType) to codes and back;
 * 0 is kept for an absent attribute. Codes: sheet 1, printArea 2, autoFilter 3, range 4, chart 5,
 * pivotTable 6, query 7, label 8.
 */
public class SourceType
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"sheet", "printArea", "autoFilter", "range", "chart", "pivotTable", "query", "label" });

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
