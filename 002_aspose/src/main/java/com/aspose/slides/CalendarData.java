/*
 * Holds the month, day and era name arrays for one calendar and resolves the calendar object from
 * a short id. The lookup is case-insensitive and is filled once in a static block. Any name array
 * passed as null falls back to a related array, so only monthNames and dayNames need to be given.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.convert.StringComparer;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.system.globalization.HijriCalendar;

/**
 * Month, day and era names of a calendar.
 */
class CalendarData {
    String calendarId;

    com.aspose.slides.ms.globalization.Calendar2 calendar;

    String[] monthNames;

    String[] monthGenitiveNames;

    String[] dayNames;

    String[] abbreviatedDayNames;

    String[] dayNamesGenitive;

    String[] abbreviatedDayNamesGenitive;

    String[] eraNames;
    /**
     * Used for eraNames when none are given, and shared by every such instance.
     */
    private static String[] EMPTY_PAIR = new String[] { "", "" };

    private static final Dictionary<String, com.aspose.slides.ms.globalization.Calendar2> CALENDARS_BY_ID;
    static {
        // Keys are compared ignoring case, so "GR" and "gr" find the same Gregorian calendar.
        CALENDARS_BY_ID = new Dictionary<String, com.aspose.slides.ms.globalization.Calendar2>(
                StringComparer.invariantCultureIgnoreCase());
        CALENDARS_BY_ID.addItem("gr", new com.aspose.slides.ms.system.globalization.GregorianCalendar());
        CALENDARS_BY_ID.addItem("hi", new HijriCalendar());
        CALENDARS_BY_ID.addItem("tb", new com.aspose.slides.ms.system.globalization.ThaiBuddhistCalendar());
        CALENDARS_BY_ID.addItem("he", new com.aspose.slides.ms.system.globalization.HebrewCalendar());
        CALENDARS_BY_ID.addItem("ja", new com.aspose.slides.ms.system.globalization.JapaneseCalendar());
        CALENDARS_BY_ID.addItem("ko", new com.aspose.slides.ms.system.globalization.KoreanCalendar());
    }

    CalendarData(String calendarId, String[] monthNames, String[] monthGenitiveNames, String[] dayNames,
                 String[] abbreviatedDayNames, String[] dayNamesGenitive, String[] abbreviatedDayNamesGenitive,
                 String[] eraNames) {
        this.calendarId = calendarId;
        // The one-element array acts as the out parameter of tryGetValue; found[0] receives the
        // match.
        com.aspose.slides.ms.globalization.Calendar2[] found = { calendar };
        boolean unknown = !CALENDARS_BY_ID.tryGetValue(calendarId, found);
        calendar = found[0];
        // The calendar field is assigned before this check, but an unknown id still makes
        // construction fail with this exception.
        if (unknown) {
            throw new PptxException(StringHelper.concatStrings("Internal exception: unknown calendar: ", calendarId));
        }

        this.monthNames = monthNames;
        // Genitive month names default to the plain month names.
        this.monthGenitiveNames = monthGenitiveNames != null ? monthGenitiveNames : this.monthNames;
        this.dayNames = dayNames;
        // Abbreviated and genitive day names both default to the full day names.
        this.abbreviatedDayNames = abbreviatedDayNames != null ? abbreviatedDayNames : this.dayNames;
        this.dayNamesGenitive = dayNamesGenitive != null ? dayNamesGenitive : this.dayNames;
        // This falls back to dayNamesGenitive after that field is set, so with both null it ends
        // up as dayNames.
        this.abbreviatedDayNamesGenitive = abbreviatedDayNamesGenitive != null
                ? abbreviatedDayNamesGenitive
                : this.dayNamesGenitive;
        this.eraNames = eraNames != null ? eraNames : EMPTY_PAIR;
    }
}
