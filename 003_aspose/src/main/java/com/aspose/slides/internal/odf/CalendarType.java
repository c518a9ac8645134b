/*
 * Maps calendar-type names to int codes and back through one shared NameIndex table; a name not in
 * the table parses to 0 instead of failing, and formatting passes the code straight to getName.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class CalendarType {
    private static final NameIndex calendarNames = new NameIndex(1, new String[]{
            "gregorian", "hijri", "hebrew", "taiwan", 
            "japan", "thai", "korea", "saka",
            "gregorianXlitEnglish", "gregorianXlitFrench"});


    public static int parseCalendarType(String value) {
        return calendarNames.containsName(value) ? calendarNames.getIndex(value) : 0;
    }

    public static String formatCalendarType(int value) {
        return calendarNames.getName(value);
    }
}
