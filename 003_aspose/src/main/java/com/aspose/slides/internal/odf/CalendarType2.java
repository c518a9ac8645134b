package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts SpreadsheetML calendar types (calendarType, ST_CalendarType) to codes and back; 0 is
 * kept for an absent attribute. Codes: none 1, gregorian 2, gregorianUs 3, japan 4, taiwan 5,
 * korea 6, hijri 7, thai 8, hebrew 9, gregorianMeFrench 10, gregorianArabic 11,
 * gregorianXlitEnglish 12, gregorianXlitFrench 13.
 */
public class CalendarType2
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"none", "gregorian", "gregorianUs", "japan", "taiwan", "korea", "hijri", "thai", "hebrew",
		"gregorianMeFrench", "gregorianArabic", "gregorianXlitEnglish", "gregorianXlitFrench" });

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
