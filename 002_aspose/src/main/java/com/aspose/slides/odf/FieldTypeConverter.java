package com.aspose.slides.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts the kinds of pivot filter (type) to codes and back. Codes: unknown 1, count 2, percent
 * 3, sum 4, captionEqual 5, captionNotEqual 6, captionBeginsWith 7, captionNotBeginsWith 8,
 * captionEndsWith 9, captionNotEndsWith 10, captionContains 11, captionNotContains 12,
 * captionGreaterThan 13, captionGreaterThanOrEqual 14, captionLessThan 15, captionLessThanOrEqual
 * 16, captionBetween 17, captionNotBetween 18, valueEqual 19, valueNotEqual 20, valueGreaterThan
 * 21, valueGreaterThanOrEqual 22, valueLessThan 23, valueLessThanOrEqual 24, valueBetween 25,
 * valueNotBetween 26, dateEqual 27, dateNotEqual 28, dateOlderThan 29, dateOlderThanOrEqual 30,
 * dateNewerThan 31, dateNewerThanOrEqual 32, dateBetween 33, dateNotBetween 34, tomorrow 35, today
 * 36, yesterday 37, nextWeek 38, thisWeek 39, lastWeek 40, nextMonth 41, thisMonth 42, lastMonth
 * 43, nextQuarter 44, thisQuarter 45, lastQuarter 46, nextYear 47, thisYear 48, lastYear 49,
 * yearToDate 50, Q1 51, Q2 52, Q3 53, Q4 54, M1 55, M2 56, M3 57, M4 58, M5 59, M6 60, M7 61, M8
 * 62, M9 63, M10 64, M11 65, M12 66; 0 is kept for an absent attribute.
 */
public class FieldTypeConverter
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"unknown", "count", "percent", "sum", "captionEqual", "captionNotEqual", "captionBeginsWith",
		"captionNotBeginsWith", "captionEndsWith", "captionNotEndsWith", "captionContains",
		"captionNotContains", "captionGreaterThan", "captionGreaterThanOrEqual", "captionLessThan",
		"captionLessThanOrEqual", "captionBetween", "captionNotBetween", "valueEqual", "valueNotEqual",
		"valueGreaterThan", "valueGreaterThanOrEqual", "valueLessThan", "valueLessThanOrEqual",
		"valueBetween", "valueNotBetween", "dateEqual", "dateNotEqual", "dateOlderThan",
		"dateOlderThanOrEqual", "dateNewerThan", "dateNewerThanOrEqual", "dateBetween", "dateNotBetween",
		"tomorrow", "today", "yesterday", "nextWeek", "thisWeek", "lastWeek", "nextMonth", "thisMonth",
		"lastMonth", "nextQuarter", "thisQuarter", "lastQuarter", "nextYear", "thisYear", "lastYear",
		"yearToDate", "Q1", "Q2", "Q3", "Q4", "M1", "M2", "M3", "M4", "M5", "M6", "M7", "M8", "M9",
		"M10", "M11", "M12" });

	/**
	 * Returns the code of a name; a name not in the list gives 0, as for an absent attribute.
	 */
	public static int fromXmlValue(String name)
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
