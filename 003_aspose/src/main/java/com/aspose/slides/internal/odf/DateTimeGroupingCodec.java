package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts SpreadsheetML date groupings of filters (dateTimeGrouping, ST_DateTimeGrouping) to
 * codes and back; 0 is kept for an absent attribute. Codes: year 1, month 2, day 3, hour 4,
 * minute 5, second 6.
 */
public class DateTimeGroupingCodec
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"year", "month", "day", "hour", "minute", "second" });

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
