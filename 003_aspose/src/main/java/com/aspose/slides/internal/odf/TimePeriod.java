package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts SpreadsheetML time periods of conditional formats (timePeriod, ST_TimePeriod) to codes
 * and back; 0 is kept for an absent attribute. Codes: today 1, yesterday 2, tomorrow 3, last7Days
 * 4, thisMonth 5, lastMonth 6, nextMonth 7, thisWeek 8, lastWeek 9, nextWeek 10.
 */
public class TimePeriod
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"today", "yesterday", "tomorrow", "last7Days", "thisMonth", "lastMonth", "nextMonth", "thisWeek",
		"lastWeek", "nextWeek" });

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
