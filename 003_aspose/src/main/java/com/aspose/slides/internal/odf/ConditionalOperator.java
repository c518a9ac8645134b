package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts SpreadsheetML conditional formatting operators (operator,
 * ST_ConditionalFormattingOperator) to codes and back; 0 is kept for an absent attribute. Codes:
 * lessThan 1, lessThanOrEqual 2, equal 3, notEqual 4, greaterThanOrEqual 5, greaterThan 6,
 * between 7, notBetween 8, containsText 9, notContains 10, beginsWith 11, endsWith 12.
 */
public class ConditionalOperator
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"lessThan", "lessThanOrEqual", "equal", "notEqual", "greaterThanOrEqual", "greaterThan",
		"between", "notBetween", "containsText", "notContains", "beginsWith", "endsWith" });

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
