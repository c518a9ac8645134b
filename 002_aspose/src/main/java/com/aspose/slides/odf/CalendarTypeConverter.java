package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.CalendarType2;

/**
 * The SpreadsheetML calendar type converter (calendarType) under the names the filter elements of
 * this package call; codes as in CalendarType2.
 */
public class CalendarTypeConverter extends CalendarType2
{
    /**
     * The code of a calendar name; a name not in the list gives 0.
     */
    public static int fromName(String name)
    {
        return parse(name);
    }

    /**
     * The calendar name of a code.
     */
    public static String toName(int code)
    {
        return format(code);
    }
}
