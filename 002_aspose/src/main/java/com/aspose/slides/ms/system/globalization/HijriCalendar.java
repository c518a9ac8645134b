/*
 * Converts between DateTime ticks and Hijri year, month and day by counting whole days. toDateTime
 * builds a day count from daysUpToYear plus the cumulative month table, and datePart reverses it:
 * it estimates the year from the day count, corrects the estimate by one year, then finds month
 * and day in MONTH_DAYS. addMonths and every get method except getDayOfWeek read their fields
 * through datePart. The check methods validate era, year and month before any day count is built,
 * and checkTicks rejects times before MIN_DATE.
 */
package com.aspose.slides.ms.system.globalization;

import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.globalization.Calendar2;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/**
 * The tabular Hijri (Islamic) calendar: 12 lunar months of 30 and 29 days, with 11 leap years
 * in every 30 that give the last month 30 days; one era, A.H. (1), starting 0622-07-18.
 */
public class HijriCalendar extends Calendar2
{
    public static final int HIJRI_ERA = 1;

    private static final int MAX_YEAR = 9666;
    /**
     * Entry m-1 is the number of days before month m, for example 30 before month 2 and 325 before
     * month 12; the months alternate 30 and 29 days.
     */
    private static final int[] MONTH_DAYS = {0, 30, 59, 89, 118, 148, 177, 207, 236, 266, 295, 325, 355};
    private static final DateTime MIN_DATE = new DateTime(622, 7, 18);

    @Override
    public DateTime getBaseDate()
    {
        return MIN_DATE;
    }

    @Override
    public int[] getEras()
    {
        return new int[] {HIJRI_ERA};
    }

    private static void checkEra(int era)
    {
        // CURRENT_ERA, inherited from the base class, is accepted as well as HIJRI_ERA, so callers
        // can pass either.
        if (era != CURRENT_ERA && era != HIJRI_ERA)
        {
            throw new ArgumentOutOfRangeException("era", "Era value was not valid.");
        }
    }

    private static void checkYear(int year, int era)
    {
        checkEra(era);
        if (year < 1 || year > MAX_YEAR)
        {
            throw new ArgumentOutOfRangeException("year", "Valid values are between 1 and " + MAX_YEAR + ", inclusive.");
        }
    }

    private static void checkMonth(int year, int month, int era)
    {
        checkYear(year, era);
        if (month < 1 || month > 12)
        {
            throw new ArgumentOutOfRangeException("month", "Month must be between one and twelve.");
        }
    }

    private static void checkTicks(long ticks)
    {
        if (ticks < MIN_DATE.getTicks())
        {
            throw new ArgumentOutOfRangeException("time", "Specified time is not supported in this calendar.");
        }
    }

    private static boolean leap(int year)
    {
        // Because 11 and 30 share no factor, 11 of any 30 consecutive years pass this test; year 2
        // gives 36 % 30 = 6 and is leap, while year 1 gives 25 and is not.
        return (year * 11 + 14) % 30 < 11;
    }

    /** Days from 0001-01-01 (day 1) to the start of the Hijri year. */
    private static long daysUpToYear(int year)
    {
        // Whole 30-year cycles are counted by formula and the remaining years one at a time; year
        // 1 gives 227013, so day 227014 is day 1 of year 1.
        int years30 = ((year - 1) / 30) * 30;
        int yearsLeft = year - years30 - 1;
        // 10631 is 30 * 354 + 11, the days in one cycle.
        long days = (years30 * 10631L) / 30L + 227013L;
        while (yearsLeft > 0)
        {
            days += 354 + (leap(yearsLeft) ? 1 : 0);
            yearsLeft--;
        }
        return days;
    }

    /**
     * Part 0 the year, 1 the day of year, 2 the month, 3 the day.
     */
    private static int datePart(long ticks, int part)
    {
        checkTicks(ticks);
        // The +1 makes the count start at 1, matching the count daysUpToYear uses.
        long days = ticks / DateTime.TICKS_PER_DAY + 1;
        // This inverts the cycle formula and may land one year off, which the branches below
        // correct.
        int year = (int) (((days - 227013) * 30) / 10631) + 1;
        long daysToYear = daysUpToYear(year);
        long daysOfYear = leap(year) ? 355 : 354;
        if (days < daysToYear)
        {
            daysToYear -= daysOfYear;
            year--;
        }
        else if (days == daysToYear)
        {
            year--;
            daysToYear -= leap(year) ? 355 : 354;
        }
        else if (days > daysToYear + daysOfYear)
        {
            daysToYear += daysOfYear;
            year++;
        }
        if (part == 0)
        {
            return year;
        }
        // The day of year is days minus daysUpToYear, so the value daysUpToYear returns belongs to
        // the year before.
        days -= daysToYear;
        if (part == 1)
        {
            return (int) days;
        }
        int month = 1;
        // Stops at the first month whose start lies at or beyond days, then steps back; day of
        // year 31 stops at month 3 and gives month 2, day 31 - 30 = 1.
        while (month <= 12 && days > MONTH_DAYS[month - 1])
        {
            month++;
        }
        month--;
        if (part == 2)
        {
            return month;
        }
        return (int) (days - MONTH_DAYS[month - 1]);
    }

    @Override
    public DateTime addMonths(DateTime time, int months)
    {
        // 120000 months is 10000 years.
        if (months < -120000 || months > 120000)
        {
            throw new ArgumentOutOfRangeException("months");
        }
        int y = datePart(time.getTicks(), 0);
        int m = datePart(time.getTicks(), 2);
        int d = datePart(time.getTicks(), 3);
        // i is the zero-based month index counted from the start of year y.
        int i = m - 1 + months;
        if (i >= 0)
        {
            m = i % 12 + 1;
            y = y + i / 12;
        }
        else
        {
            // Java division truncates toward zero, hence these forms; month 1 with months = -1
            // gives i = -1, month 12 of the year before.
            m = 12 + (i + 1) % 12;
            y = y + (i - 11) / 12;
        }
        int days = getDaysInMonth(y, m, CURRENT_ERA);
        // The day is clamped, so 30 in a 29-day month becomes 29.
        if (d > days)
        {
            d = days;
        }
        // The time of day of the input is kept by adding back its ticks past midnight.
        long ticks = toDateTime(y, m, d, 0, 0, 0, 0, CURRENT_ERA).getTicks() + time.getTicks() % DateTime.TICKS_PER_DAY;
        return new DateTime(ticks);
    }

    @Override
    public DateTime addYears(DateTime time, int years)
    {
        return addMonths(time, years * 12);
    }

    @Override
    public int getDayOfMonth(DateTime time)
    {
        return datePart(time.getTicks(), 3);
    }

    @Override
    public int getDayOfWeek(DateTime time)
    {
        // The weekday follows from the day count alone, so DateTime's own value serves every
        // calendar.
        return time.getDayOfWeek();
    }

    @Override
    public int getDayOfYear(DateTime time)
    {
        return datePart(time.getTicks(), 1);
    }

    @Override
    public int getDaysInMonth(int year, int month, int era)
    {
        checkMonth(year, month, era);
        if (month == 12)
        {
            return leap(year) ? 30 : 29;
        }
        return month % 2 == 1 ? 30 : 29;
    }

    @Override
    public int getMonth(DateTime time)
    {
        return datePart(time.getTicks(), 2);
    }

    @Override
    public int getYear(DateTime time)
    {
        return datePart(time.getTicks(), 0);
    }

    @Override
    public boolean isLeapYear(int year, int era)
    {
        checkYear(year, era);
        return leap(year);
    }

    @Override
    public DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era)
    {
        int days = getDaysInMonth(year, month, era);
        if (day < 1 || day > days)
        {
            throw new ArgumentOutOfRangeException("day");
        }
        // This is the inverse of datePart; year 1, month 1, day 1 gives 227013 days, which
        // datePart reads back as day 227014, day 1 of year 1.
        long date = daysUpToYear(year) + MONTH_DAYS[month - 1] + day - 1;
        if (date < 0)
        {
            throw new ArgumentOutOfRangeException(null, "Year, Month, and Day parameters describe an un-representable DateTime.");
        }
        return new DateTime(date * DateTime.TICKS_PER_DAY + DateTime.timeToTicks(hour, minute, second)
                + millisecond * DateTime.TICKS_PER_MILLISECOND);
    }

}
