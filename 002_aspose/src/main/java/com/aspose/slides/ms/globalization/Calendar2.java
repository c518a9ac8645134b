package com.aspose.slides.ms.globalization;

import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/**
 * A way of dividing time into years, months and days, with its eras, as the runtime's Calendar.
 * Dates go in and out as DateTime values, which count ticks in the Gregorian calendar.
 */
public abstract class Calendar2
{
    /** The era value that stands for the current era of a calendar. */
    public static final int CURRENT_ERA = 0;

    /**
     * The earliest date this calendar supports.
     */
    public DateTime getBaseDate()
    {
        return DateTime.MIN_VALUE;
    }

    /**
     * The Gregorian year of the latest date this calendar supports.
     */
    public int getMaxYear()
    {
        return 9999;
    }

    /**
     * The era that era value 0 stands for.
     */
    public int getCurrentEra()
    {
        return getEras()[0];
    }

    /**
     * The eras of the calendar, latest first.
     */
    public abstract int[] getEras();

    public abstract DateTime addMonths(DateTime time, int months);

    public abstract DateTime addYears(DateTime time, int years);

    public abstract int getDayOfMonth(DateTime time);

    /**
     * 0 is Sunday through 6 Saturday.
     */
    public abstract int getDayOfWeek(DateTime time);

    public abstract int getDayOfYear(DateTime time);

    public abstract int getDaysInMonth(int year, int month, int era);

    public abstract int getMonth(DateTime time);

    public abstract int getYear(DateTime time);

    public abstract boolean isLeapYear(int year, int era);

    public abstract DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era);

    public DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond)
    {
        return toDateTime(year, month, day, hour, minute, second, millisecond, CURRENT_ERA);
    }

    /**
     * The hour of the day, 0 to 23; the time of day is the same in every calendar.
     */
    public int getHour(DateTime time)
    {
        return (int) (time.getTicks() / DateTime.TICKS_PER_HOUR % 24);
    }

    public int getMinute(DateTime time)
    {
        return (int) (time.getTicks() / DateTime.TICKS_PER_MINUTE % 60);
    }

    public int getSecond(DateTime time)
    {
        return (int) (time.getTicks() / DateTime.TICKS_PER_SECOND % 60);
    }

    /**
     * The week of the year of a date; rule is the CalendarWeekRule (0 first day, 1 first full
     * week, 2 first four-day week) and firstDayOfWeek is 0 for Sunday through 6.
     */
    public int getWeekOfYear(DateTime time, int rule, int firstDayOfWeek)
    {
        if (firstDayOfWeek < 0 || firstDayOfWeek > 6)
        {
            throw new ArgumentOutOfRangeException("firstDayOfWeek");
        }
        switch (rule)
        {
            case 0:
                return firstDayWeek(time, firstDayOfWeek);
            case 1:
                return weekOfYearFullDays(time, firstDayOfWeek, 7);
            case 2:
                return weekOfYearFullDays(time, firstDayOfWeek, 4);
            default:
                throw new ArgumentOutOfRangeException("rule");
        }
    }

    private int firstDayWeek(DateTime time, int firstDayOfWeek)
    {
        int dayOfYear = getDayOfYear(time) - 1;
        int dayForJan1 = getDayOfWeek(time) - dayOfYear % 7;
        int offset = (dayForJan1 - firstDayOfWeek + 14) % 7;
        return (dayOfYear + offset) / 7 + 1;
    }

    private int weekOfYearFullDays(DateTime time, int firstDayOfWeek, int fullDays)
    {
        int dayOfYear = getDayOfYear(time) - 1;
        int dayForJan1 = getDayOfWeek(time) - dayOfYear % 7;
        int offset = (firstDayOfWeek - dayForJan1 + 14) % 7;
        if (offset != 0 && offset >= fullDays)
        {
            offset -= 7;
        }
        int day = dayOfYear - offset;
        if (day >= 0)
        {
            return day / 7 + 1;
        }
        // The date belongs to the last week of the previous year.
        if (time.getTicks() < DateTime.TICKS_PER_DAY * 366)
        {
            return (dayOfYear + 7 - (dayForJan1 - firstDayOfWeek + 14) % 7) / 7 + 1;
        }
        return weekOfYearFullDays(time.addDays(-(dayOfYear + 1)), firstDayOfWeek, fullDays);
    }
}
