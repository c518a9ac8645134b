/*
 * Does Gregorian date arithmetic and date-part extraction on DateTime tick counts, where a day is
 * 864000000000 ticks and a millisecond 10000 ticks. Ticks are split into year, day of year, month
 * and day by getDatePart's cycle decomposition, and dates go back to ticks through dateToDays.
 * Month lengths come from BitState's cumulative day tables, chosen by the leap rule. Eras are
 * scanned in array order and the first one whose startTicks has been reached wins; era 0 means the
 * calendar's current era.
 */
package com.aspose.slides.ms.core.calendar;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.globalization.Calendar2;
import com.aspose.slides.ms.system.globalization.GregorianCalendar;

public final class GregorianCalendarHelper
{
    /**
     * Supplies the base date, maximum year and current era used by every range check and era
     * default.
     */
    Calendar2 calendar;

    DateTime baseDate;

    /**
     * Scanned front to back by getEra, getYearOfEra and toEraYear, taking the first era whose
     * start is at or before the date, so the order of entries decides the result.
     */
    Era[] eras;

    /**
     * Filled lazily on the first getEraIds call and kept for later calls.
     */
    int[] eraIdsCache;

    /**
     * The 9999 default is always replaced in the constructor by the first era's maximum year.
     */
    int maxYear = 9999;

    int minYear;

    /**
     * 24 h * 3600 s * 10,000,000 ticks per second = 864,000,000,000.
     */
    private final long ticksPerDay = 864000000000L;

    /**
     * Gets a new instance of GregorianCalendarHelper class.
     *
     * @param calendar The Calendar implementation
     * @param eras     The definition of valid ranges for this calendar system.
     */
    public GregorianCalendarHelper(Calendar2 calendar, Era[] eras)
    {
        this.calendar = calendar;
        this.eras = eras;
        this.baseDate = this.calendar.getBaseDate();
        // Year bounds come from the first era only; an empty eras array fails here with an index
        // exception.
        this.maxYear = this.eras[0].maxYear;
        this.minYear = this.eras[0].minYear;
    }

    public int getTwoDigitYearMax()
    {
        // Returns the first era's maximum year.
        return maxYear;
    }

    public DateTime addMonths(DateTime time, int months)
    {
        // 120000 months is 10000 years, so anything larger cannot land in a representable year.
        if (months < -120000 || months > 120000)
        {
            throw new ArgumentOutOfRangeException("months");
        }

        checkTicks(time.getTicks());
        int y = getDatePart(time.getTicks(), 0);
        int m = getDatePart(time.getTicks(), 2);
        int d = getDatePart(time.getTicks(), 3);
        // Zero-based month index counted from January of year y, e.g. November (m=11) plus 3
        // months gives i=13, so month 2 of year y+1.
        int i = m - 1 + months;
        int newMonth;
        int newYear;
        if (i >= 0)
        {
            newMonth = i % 12 + 1;
            newYear = y + i / 12;
        }
        else
        {
            // Java's / and % truncate toward zero, hence the shifted formulas: i=-1 gives month
            // 12+0=12 and year y+(-12)/12=y-1; i=-13 gives month 12 of year y-2.
            newMonth = 12 + (i + 1) % 12;
            newYear = y + (i - 11) / 12;
        }

        int[] ds = (newYear % 4 == 0 && (newYear % 100 != 0 || newYear % 400 == 0)) ? BitState.cumulativeDaysLeap : BitState.cumulativeDaysCommon;
        int t = ds[newMonth] - ds[newMonth - 1];
        // The day is clamped to the target month's length, so the 31st moved into a 30-day month
        // becomes the 30th.
        if (d > t)
        {
            d = t;
        }

        // The remainder modulo one day keeps the original time of day.
        long newT = dateToTicks(newYear, newMonth, d) + time.getTicks() % 864000000000L;
        BitState.validateTicks(newT, this.calendar.getBaseDate(), this.calendar.getMaxYear());
        return new DateTime(newT);
    }

    public DateTime addYears(DateTime time, int years)
    {
        return addMonths(time, years * 12);
    }

    public int getDayOfMonth(DateTime time)
    {
        return getDatePart(time.getTicks(), 3);
    }

    public int getDayOfWeek(DateTime time)
    {
        checkTicks(time.getTicks());
        // Counts whole days from 0001-01-01, which yields 1, and cycles through 0..6 one step per
        // day.
        return (int) ((time.getTicks() / 864000000000L + 1) % 7);
    }

    public int getDayOfYear(DateTime time)
    {
        return getDatePart(time.getTicks(), 1);
    }

    public int getDaysInMonth(int year, int month, int era)
    {
        // Era and year are validated first, so a bad year or era is reported before a bad month.
        year = getAbsoluteYear(year, era);
        if (month < 1 || month > 12)
        {
            throw new ArgumentOutOfRangeException("month");
        }

        int[] ds = (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) ? BitState.cumulativeDaysLeap : BitState.cumulativeDaysCommon;
        // A month's length is the difference of adjacent cumulative entries.
        return ds[month] - ds[month - 1];
    }

    public int getDaysInYear(int year, int era)
    {
        year = getAbsoluteYear(year, era);
        if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0))
        {
            return 366;
        }

        return 365;
    }

    public int getEra(DateTime time)
    {
        long t = time.getTicks();
        for (int i = 0; i < this.eras.length; i++)
        {
            if (t >= this.eras[i].startTicks)
            {
                return this.eras[i].eraId;
            }
        }

        // Reached when the date lies before the start of every era.
        throw new ArgumentOutOfRangeException("ArgumentOutOfRange_Era");
    }

    public int getAbsoluteYear(int year, int era)
    {
        if (year < 0)
        {
            // Negative years are rejected before the era lookup, so this error takes precedence
            // over an unknown era.
            throw new ArgumentOutOfRangeException("year");
        }

        if (era == 0)
        {
            era = this.calendar.getCurrentEra();
        }

        for (int i = 0; i < this.eras.length; i++)
        {
            if (era == this.eras[i].eraId)
            {
                if (year >= this.eras[i].minYear && year <= this.eras[i].maxYear)
                {
                    // Converts an era-relative year to an absolute one by adding the era's offset,
                    // once it is inside that era's min/max range.
                    return this.eras[i].yearOffset + year;
                }

                throw new ArgumentOutOfRangeException("year");
            }
        }

        throw new ArgumentOutOfRangeException("era");
    }

    public int getLeapMonth(int year, int era)
    {
        // Gregorian years have no leap month, so the call only validates year and era.
        getAbsoluteYear(year, era); // trigger exception if it's out of range
        return 0;
    }

    public int getMonth(DateTime time)
    {
        return getDatePart(time.getTicks(), 2);
    }

    public int[] getEraIds()
    {
        if (this.eraIdsCache == null)
        {
            this.eraIdsCache = new int[this.eras.length];
            for (int i = 0; i < this.eras.length; i++)
            {
                this.eraIdsCache[i] = this.eras[i].eraId;
            }
        }

        // A copy is returned so callers cannot change the cached ids.
        return this.eraIdsCache.clone();
    }

    public int getMonthsInYear(int year, int era)
    {
        getAbsoluteYear(year, era); // trigger exception if it's out of range
        return 12;
    }

    public int getWeekOfYear(DateTime time, int rule, int firstDayOfWeek)
    {
        checkTicks(time.getTicks());
        // Week numbering is delegated to the shared GregorianCalendar instance, after this
        // calendar's own range check.
        return GregorianCalendar.getInstance().getWeekOfYear(time, rule, firstDayOfWeek);
    }

    public int getYearOfEra(DateTime time)
    {
        long t = time.getTicks();
        int y = getDatePart(t, 0);
        for (int i = 0; i < this.eras.length; i++)
        {
            if (t >= this.eras[i].startTicks)
            {
                // The absolute year minus the offset of the era containing the date gives the year
                // within that era.
                return y - this.eras[i].yearOffset;
            }
        }

        throw new ArgumentException("Argument_NoEra");
    }

    public int toEraYear(int year, DateTime time)
    {
        long t = time.getTicks();
        for (int i = 0; i < this.eras.length; i++)
        {
            if (t >= this.eras[i].startTicks)
            {
                // Same era search as getYearOfEra, but converts the caller's absolute year instead
                // of the date's own year.
                return year - this.eras[i].yearOffset;
            }
        }

        throw new ArgumentException("Argument_NoEra");
    }

    public boolean isLeapDay(int year, int month, int day, int era)
    {
        // getDaysInMonth also validates year, era and month, so any of those errors surfaces
        // before the day check.
        if (day < 1 || day > getDaysInMonth(year, month, era))
        {
            throw new ArgumentOutOfRangeException("day");
        }

        if (!isLeapYear(year, era))
        {
            return false;
        }

        // February 29 is the only leap day in a Gregorian leap year.
        if (month == 2 && day == 29)
        {
            return true;
        }

        return false;
    }

    public boolean isValidLeapMonth(int year, int month, int era)
    {
        getAbsoluteYear(year, era); // trigger exception if it's out of range
        if (month < 1 || month > 12)
        {
            throw new ArgumentOutOfRangeException("month");
        }

        return false;
    }

    public boolean isLeapYear(int year, int era)
    {
        year = getAbsoluteYear(year, era);
        if (year % 4 != 0)
        {
            return false;
        }

        if (year % 100 == 0)
        {
            return year % 400 == 0;
        }

        return true;
    }

    public boolean isValidYear(int year, int era)
    {
        if (year < 0)
        {
            return false;
        }

        if (era == 0)
        {
            era = this.calendar.getCurrentEra();
        }

        for (int i = 0; i < this.eras.length; i++)
        {
            if (era == this.eras[i].eraId)
            {
                // Same rules as getAbsoluteYear, but it reports false instead of throwing.
                return year >= this.eras[i].minYear && year <= this.eras[i].maxYear;
            }
        }

        return false;
    }

    public DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond,
                                    int era)
    {
        // The year passes through era conversion first, then day ticks and time-of-day ticks are
        // summed and checked against the calendar's range.
        long t = dateToTicks(getAbsoluteYear(year, era), month, day) + timeToTicks(hour, minute, second, millisecond);
        checkTicks(t);

        return new DateTime(t);
    }

    public int toFourDigitYear(int year, int twoDigitYear)
    {
        if (year < 0)
        {
            throw new ArgumentOutOfRangeException("year");
        }

        if (year < 100)
        {
            int y = year % 100;
            // Picks twoDigitYear's century, or the one before when y exceeds its last two digits:
            // with 2029, year 29 gives 2029 and year 30 gives (20-1)*100+30=1930.
            return (twoDigitYear / 100 - (y > twoDigitYear % 100 ? 1 : 0)) * 100 + y;
        }
        else if (year >= this.minYear && year <= this.maxYear)
        {
            // Years from 100 upward are returned unchanged only within the first era's bounds;
            // others throw below.
            return year;
        }

        throw new ArgumentOutOfRangeException("year");
    }

    /**
     * Method timeToTicks
     *
     * @param hour        hour
     * @param minute      minute
     * @param second      second
     * @param millisecond millisecond
     * @return long
     */
    static long timeToTicks(int hour, int minute, int second, int millisecond)
    {
        if (hour < 0 || hour >= 24 || minute < 0 || minute >= 60 || second < 0 || second >= 60)
        {
            throw new ArgumentOutOfRangeException(
                "ArgumentOutOfRange_BadHourMinuteSecond");
        }

        if (millisecond < 0 || millisecond >= 1000)
        {
            throw new ArgumentOutOfRangeException(
                "millisecond");
        }

        // Each millisecond is 10000 ticks.
        return timeSpanTicks(hour, minute, second) + millisecond * 10000L;
    }

    static long timeSpanTicks(int hour, int minute, int second)
    {
        long totalSeconds = hour * 3600L + minute * 60L + second;
        // 922337203685 is Long.MAX_VALUE divided by 10,000,000, so multiplying by 10,000,000 below
        // cannot overflow.
        if (totalSeconds > 922337203685L || totalSeconds < -922337203685L)
        {
            throw new ArgumentOutOfRangeException("Overflow_TimeSpanTooLong");
        }

        return totalSeconds * 10000000;
    }

    static long dateToTicks(int year, int month, int day)
    {
        return dateToDays(year, month, day) * 864000000000L;
    }

    // Number of days from 0001-01-01 to the given date.
    static long dateToDays(int year, int month, int day)
    {
        // The 1..9999 year range is fixed here, independent of the eras' bounds.
        if (year < 1 || year > 9999 || month < 1 || month > 12)
        {
            throw new ArgumentOutOfRangeException(
                "ArgumentOutOfRange_BadYearMonthDay");
        }

        int[] ds = (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) ? BitState.cumulativeDaysLeap : BitState.cumulativeDaysCommon;
        if (day < 1 || day > ds[month] - ds[month - 1])
        {
            throw new ArgumentOutOfRangeException(
                "ArgumentOutOfRange_BadYearMonthDay");
        }

        int y = year - 1;
        // Counts 365 days per prior year plus prior leap days (y/4 - y/100 + y/400) plus days
        // before the month: for year 2001, y=2000 gives 730000 + 500 - 20 + 5 = 730485 days before
        // January 1.
        return y * 365 + y / 4 - y / 100 + y / 400 + ds[month - 1] + day - 1;
    }

    // part: 0 = year, 1 = day of year, 2 = month, otherwise day of month
    int getDatePart(long ticks, int part)
    {
        // the absolute date
        checkTicks(ticks);
        // Whole days since 0001-01-01.
        int n = (int) (ticks / 864000000000L);

        // number of 400 year cycles
        int n400 = n / 146097;
        // 146097 days make one 400-year cycle (400*365 + 97 leap days).
        n -= n400 * 146097;

        // number of 100 year cycles
        int n100 = n / 36524;
        if (n100 == 4)
        {
            // The cycle's last century has one more day than 36524, so the final day of a 400-year
            // cycle gives 4 here; clamping keeps it in century 3, e.g. n=146096 leaves n=36524.
            n100 = 3;
        }

        n -= n100 * 36524;
        // 1461 days make a 4-year block (4*365 + 1).
        int n4 = n / 1461;
        n -= n4 * 1461;
        int n1 = n / 365;
        if (n1 == 4)
        {
            // Only the leap day ending a 4-year block gives 4; clamping keeps it in year 3 so n
            // becomes 365 and the day of year 366.
            n1 = 3;
        }

        if (part == 0)
        {
            // The year is rebuilt 1-based from the cycle counts.
            return n400 * 400 + n100 * 100 + n4 * 4 + n1 + 1;
        }

        n -= n1 * 365;

        if (part == 1)
        {
            return n + 1;
        }

        // The year is leap when it is the last of its 4-year block, except the block that ends a
        // century (n4==24) unless that century ends the 400-year cycle (n100==3).
        int[] ds = (n1 == 3 && (n4 != 24 || n100 == 3)) ? BitState.cumulativeDaysLeap : BitState.cumulativeDaysCommon;
        // n/64 starts the search no later than the true month, since every month spans far fewer
        // than 64 days; the loop then stops at the first m whose cumulative count exceeds n, which
        // is the 1-based month.
        int m = n >> 6;
        while (n >= ds[m])
        {
            m++;
        }

        if (part == 2)
        {
            return m;
        }

        // Day of month is the offset past the cumulative days before month m, made 1-based.
        return n - ds[m - 1] + 1;
    }

    void checkTicks(long t)
    {
        // The range check uses the calendar's current base date and maximum year at each call.
        BitState.validateTicks(t, this.calendar.getBaseDate(), this.calendar.getMaxYear());
    }
}
