/*
 * Answers each Calendar2 query through DateTime, whose fields are already Gregorian, so most
 * methods only delegate. The local rules are the era check (CURRENT_ERA or 1), the 1 to 9999 year
 * range for the year-based queries, and the set of calendar kinds allowed at construction.
 * getInstance hands out one lazily built default calendar of kind 1.
 */
package com.aspose.slides.ms.system.globalization;

import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.globalization.Calendar2;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/**
 * The Gregorian calendar, with the single era A.D. (1); the kind tells which language its names
 * are shown in (1 localized, 2 US English, 9 Middle East French, 10 Arabic, 11 and 12
 * transliterated English and French).
 */
public class GregorianCalendar extends Calendar2
{
    public static final int AD_ERA = 1;

    private static GregorianCalendar defaultInstance;

    private final int calendarType;

    public GregorianCalendar()
    {
        this(1);
    }

    public GregorianCalendar(int calendarType)
    {
        // Accepts 1, 2 and 9 through 12; for example 5 fails the middle test (above 2 and below 9)
        // and 13 fails the last.
        if (calendarType < 1 || (calendarType > 2 && calendarType < 9) || calendarType > 12)
        {
            throw new ArgumentOutOfRangeException("type", "Valid values are between 1 and 12, inclusive.");
        }
        this.calendarType = calendarType;
    }

    /**
     * A shared localized Gregorian calendar.
     */
    public static synchronized GregorianCalendar getInstance()
    {
        // The class lock of this synchronized method makes the null test and the assignment one
        // step, so concurrent first callers share a single instance.
        if (defaultInstance == null)
        {
            defaultInstance = new GregorianCalendar();
        }
        return defaultInstance;
    }

    public int getCalendarType()
    {
        return calendarType;
    }

    @Override
    public int[] getEras()
    {
        // A new array on each call, so a caller that changes it leaves the calendar untouched.
        return new int[] {AD_ERA};
    }

    private static void checkEra(int era)
    {
        // CURRENT_ERA, inherited from Calendar2, is accepted as well as AD_ERA, so callers can ask
        // for the current era without knowing its number.
        if (era != CURRENT_ERA && era != AD_ERA)
        {
            throw new ArgumentOutOfRangeException("era", "Era value was not valid.");
        }
    }

    private static void checkYear(int year, int era)
    {
        checkEra(era);
        if (year < 1 || year > 9999)
        {
            throw new ArgumentOutOfRangeException("year", "Valid values are between 1 and 9999, inclusive.");
        }
    }

    @Override
    public DateTime addMonths(DateTime time, int months)
    {
        return time.addMonths(months);
    }

    @Override
    public DateTime addYears(DateTime time, int years)
    {
        return time.addYears(years);
    }

    @Override
    public int getDayOfMonth(DateTime time)
    {
        return time.getDay();
    }

    @Override
    public int getDayOfWeek(DateTime time)
    {
        return time.getDayOfWeek();
    }

    @Override
    public int getDayOfYear(DateTime time)
    {
        return time.getDayOfYear();
    }

    @Override
    public int getDaysInMonth(int year, int month, int era)
    {
        checkYear(year, era);
        return DateTime.daysInMonth(year, month);
    }

    @Override
    public int getMonth(DateTime time)
    {
        return time.getMonth();
    }

    @Override
    public int getYear(DateTime time)
    {
        return time.getYear();
    }

    @Override
    public boolean isLeapYear(int year, int era)
    {
        checkYear(year, era);
        return DateTime.isLeapYear(year);
    }

    @Override
    public DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era)
    {
        // Only the era is tested here; the date and time fields go straight to the DateTime
        // constructor.
        checkEra(era);
        return new DateTime(year, month, day, hour, minute, second, millisecond);
    }

}
