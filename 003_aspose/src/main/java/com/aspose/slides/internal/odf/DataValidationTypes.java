package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts SpreadsheetML data validation types (type, ST_DataValidationType) to codes and back; 0
 * is kept for an absent attribute. Codes: none 1, whole 2, decimal 3, list 4, date 5, time 6,
 * textLength 7, custom 8.
 */
public class DataValidationTypes
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"none", "whole", "decimal", "list", "date", "time", "textLength", "custom" });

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
	public static String toXmlName(int code)
	{
		return NAMES.getName(code);
	}
}
