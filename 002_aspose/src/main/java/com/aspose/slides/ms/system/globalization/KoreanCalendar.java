/*
 * Maps each calendar operation onto a GregorianCalendarHelper built over a single era, so months,
 * days, leap years and weekdays follow the helper's Gregorian rules and only the year number
 * differs. Each instance builds its own helper in the constructor and every override forwards to
 * it unchanged.
 */
package com.aspose.slides.ms.system.globalization;

import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.core.calendar.Era;
import com.aspose.slides.ms.core.calendar.GregorianCalendarHelper;
import com.aspose.slides.ms.globalization.Calendar2;

/**
 * The Korean calendar: Gregorian months and days, years counted from 2333 BC (Gregorian year plus 2333).
 */
public class KoreanCalendar extends Calendar2
{
    /**
     * The earliest DateTime, returned by getBaseDate; the helper is not given it.
     */
    private static final DateTime MIN_DATE = DateTime.MIN_VALUE;

    private final GregorianCalendarHelper helper;

    /**
     * Only one era, id 1, is passed, so the ids the helper reports come from this one entry.
     */
    public KoreanCalendar()
    {
        helper = new GregorianCalendarHelper(this, new Era[] {
                new Era(1, 1, 1, 1, -2333, 2334, 9999 + 2333)
        });
    }

    @Override
    public DateTime getBaseDate()
    {
        return MIN_DATE;
    }

    /**
     * Relies on the helper reporting at least one id, which the single era supplies.
     */
    @Override
    public int getCurrentEra()
    {
        return helper.getEraIds()[0];
    }

    @Override
    public int[] getEras()
    {
        return helper.getEraIds();
    }

    @Override
    public DateTime addMonths(DateTime time, int months)
    {
        return helper.addMonths(time, months);
    }

    @Override
    public DateTime addYears(DateTime time, int years)
    {
        return helper.addYears(time, years);
    }

    @Override
    public int getDayOfMonth(DateTime time)
    {
        return helper.getDayOfMonth(time);
    }

    @Override
    public int getDayOfWeek(DateTime time)
    {
        return helper.getDayOfWeek(time);
    }

    @Override
    public int getDayOfYear(DateTime time)
    {
        return helper.getDayOfYear(time);
    }

    @Override
    public int getDaysInMonth(int year, int month, int era)
    {
        return helper.getDaysInMonth(year, month, era);
    }

    @Override
    public int getMonth(DateTime time)
    {
        return helper.getMonth(time);
    }

    /**
     * The year within the era as the helper computes it from the era entry, not the Gregorian
     * year.
     */
    @Override
    public int getYear(DateTime time)
    {
        return helper.getYearOfEra(time);
    }

    /**
     * year is read in the era's numbering, so the helper maps it back before the Gregorian leap
     * rule applies.
     */
    @Override
    public boolean isLeapYear(int year, int era)
    {
        return helper.isLeapYear(year, era);
    }

    @Override
    public DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era)
    {
        return helper.toDateTime(year, month, day, hour, minute, second, millisecond, era);
    }

    /**
     * rule and firstDayOfWeek are passed through unchanged.
     */
    @Override
    public int getWeekOfYear(DateTime time, int rule, int firstDayOfWeek)
    {
        return helper.getWeekOfYear(time, rule, firstDayOfWeek);
    }

}
