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

    private int twoDigitYearMax = -1;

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

    public abstract int getDaysInYear(int year, int era);

    public abstract int getEra(DateTime time);

    public abstract int getMonth(DateTime time);

    public abstract int getMonthsInYear(int year, int era);

    public abstract int getYear(DateTime time);

    public abstract boolean isLeapDay(int year, int month, int day, int era);

    public abstract boolean isLeapMonth(int year, int month, int era);

    public abstract boolean isLeapYear(int year, int era);

    public abstract DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era);

    public DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond)
    {
        return toDateTime(year, month, day, hour, minute, second, millisecond, CURRENT_ERA);
    }

    public int getDaysInMonth(int year, int month)
    {
        return getDaysInMonth(year, month, CURRENT_ERA);
    }

    public int getDaysInYear(int year)
    {
        return getDaysInYear(year, CURRENT_ERA);
    }

    public boolean isLeapYear(int year)
    {
        return isLeapYear(year, CURRENT_ERA);
    }

    public DateTime addDays(DateTime time, int days)
    {
        return time.addDays(days);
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
     * The last year of the hundred years that two-digit years are read into.
     */
    public int getTwoDigitYearMax()
    {
        if (twoDigitYearMax < 0)
        {
            twoDigitYearMax = defaultTwoDigitYearMax();
        }
        return twoDigitYearMax;
    }

    /**
     * The Gregorian default 2029, moved into this calendar's years.
     */
    protected int defaultTwoDigitYearMax()
    {
        return getYear(new DateTime(2029, 1, 1));
    }

    /**
     * A four-digit year for a two-digit one, read within the hundred years ending at getTwoDigitYearMax.
     */
    public int toFourDigitYear(int year)
    {
        if (year < 0)
        {
            throw new ArgumentOutOfRangeException("year", "Non-negative number required.");
        }
        if (year < 100)
        {
            int max = getTwoDigitYearMax();
            return (max / 100 - (year > max % 100 ? 1 : 0)) * 100 + year;
        }
        return year;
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
