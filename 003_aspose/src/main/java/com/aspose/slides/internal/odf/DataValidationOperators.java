package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts SpreadsheetML data validation operators (operator, ST_DataValidationOperator) to codes
 * and back; 0 is kept for an absent attribute. Codes: between 1, notBetween 2, equal 3, notEqual
 * 4, lessThan 5, lessThanOrEqual 6, greaterThan 7, greaterThanOrEqual 8.
 */
public class DataValidationOperators
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"between", "notBetween", "equal", "notEqual", "lessThan", "lessThanOrEqual", "greaterThan",
		"greaterThanOrEqual" });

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
