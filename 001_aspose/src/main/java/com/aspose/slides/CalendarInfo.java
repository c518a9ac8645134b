/*
 * Holds the localized day, month, era and AM/PM name arrays of one calendar, and resolves the
 * calendar object from a short key through a static lookup table that is filled once at class
 * load. The constructor does the lookup first and throws for a key missing from the table, so
 * every instance that is built has a non-null calendar. Optional arrays that arrive as null fall
 * back to other arrays, so later readers need not check them for null.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.convert.StringComparer;
import com.aspose.slides.runtime.system.StringFormatter;
import com.aspose.slides.ms.globalization.Calendar2;
import com.aspose.slides.ms.system.globalization.GregorianCalendar;
import com.aspose.slides.ms.system.globalization.HebrewCalendar;
import com.aspose.slides.ms.system.globalization.HijriCalendar;
import com.aspose.slides.ms.system.globalization.JapaneseCalendar;
import com.aspose.slides.ms.system.globalization.KoreanCalendar;
import com.aspose.slides.ms.system.globalization.ThaiBuddhistCalendar;

class CalendarInfo
{
	String calendarName;
	Calendar2 calendar;
	String[] dayNames;
	String[] shortDayNames;
	String[] monthNames;
	String[] shortMonthNames;
	String[] eraNames;
	String[] shortEraNames;
	String[] amPmNames;

	/**
	 * Two empty strings used as AM/PM names when none are supplied; every instance without its own
	 * names shares this same array.
	 */
	private static String[] EMPTY_NAMES = new String[] { "", "" };

	/**
	 * Keys are the two-letter codes added below. Each calendar object here is a single instance,
	 * shared by every CalendarInfo that uses its key.
	 */
	private static final Dictionary<String, Calendar2> CALENDARS_BY_LOCALE;
	static
	{
		CALENDARS_BY_LOCALE = new Dictionary<String, Calendar2>(StringComparer.getDefault());
		CALENDARS_BY_LOCALE.addItem("gr", new GregorianCalendar());
		CALENDARS_BY_LOCALE.addItem("hi", new HijriCalendar());
		CALENDARS_BY_LOCALE.addItem("tb", new ThaiBuddhistCalendar());
		CALENDARS_BY_LOCALE.addItem("he", new HebrewCalendar());
		CALENDARS_BY_LOCALE.addItem("ja", new JapaneseCalendar());
		CALENDARS_BY_LOCALE.addItem("ko", new KoreanCalendar());
	}

	CalendarInfo(String calendarName, String[] dayNames, String[] shortDayNames, String[] monthNames, String[] shortMonthNames, String[] eraNames, String[] shortEraNames, String[] amPmNames)
	{
		this.calendarName = calendarName;
		// The one-slot array acts as an out parameter: tryGetValue writes the found calendar into
		// slot 0, which is copied into the field two lines below.
		Calendar2[] tempVar = new Calendar2[] { calendar };
		boolean tempVar2 = !CALENDARS_BY_LOCALE.tryGetValue(calendarName, tempVar);
		calendar = tempVar[0];
		if (tempVar2)
		{
			throw new PptxException(StringFormatter.concat("Internal exception: unknown calendar: ", calendarName));
		}
		this.dayNames = dayNames;
		// A null short array reuses the full array. For example, if shortDayNames is null, both
		// fields point at the same dayNames array.
		this.shortDayNames = shortDayNames != null ? shortDayNames : this.dayNames;
		this.monthNames = monthNames;
		this.shortMonthNames = shortMonthNames != null ? shortMonthNames : this.monthNames;
		this.eraNames = eraNames != null ? eraNames : this.monthNames;
		this.shortEraNames = shortEraNames != null ? shortEraNames : this.eraNames;
		this.amPmNames = amPmNames != null ? amPmNames : EMPTY_NAMES;
	}
}
