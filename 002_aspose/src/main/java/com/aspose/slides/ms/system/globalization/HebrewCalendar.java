/*
 * Converts between DateTime ticks and a Hebrew year, month and day by counting days. elapsedDays
 * fixes 1 Tishri of each year, monthLengths splits a year into months, dayNumber turns a Hebrew
 * date into a day number counted from 0001-01-01, and hebrewDate reverses that for a tick count
 * after rejecting ticks outside MIN_DATE to MAX_DATE. Results are built back into a DateTime from
 * the day number.
 */
package com.aspose.slides.ms.system.globalization;

import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.globalization.Calendar2;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/**
 * The Hebrew lunisolar calendar, from the arithmetic of the molad: years of 12 or 13 months
 * (7 leap years in every 19), months numbered from Tishri (1) to Elul (12, or 13 in a leap
 * year); one era, A.M. (1). Years 5343 to 5999 (Gregorian 1583 to 2239) are supported.
 */
public class HebrewCalendar extends Calendar2
{
    public static final int HEBREW_ERA = 1;

    private static final int MIN_YEAR = 5343;
    private static final int MAX_YEAR = 5999;
    /** Day number (0001-01-01 is day 1) of the day before 1 Tishri of year 1. */
    private static final long EPOCH = -1373429L;
    private static final DateTime MIN_DATE = new DateTime(1583, 1, 1);
    private static final DateTime MAX_DATE = new DateTime(2239, 9, 29, 23, 59, 59, 999);

    @Override
    public DateTime getBaseDate()
    {
        return MIN_DATE;
    }

    @Override
    public int getMaxYear()
    {
        return 2239;
    }

    @Override
    public int[] getEras()
    {
        return new int[] {HEBREW_ERA};
    }

    private static boolean leap(int year)
    {
        // Year 5784 gives (7*5784+1) % 19 = 0, below 7, so it is leap; 5785 gives 7, so it is
        // common.
        return (7L * year + 1) % 19 < 7;
    }

    /** Days from the epoch to 1 Tishri of the year, with the postponement rules. */
    private static long elapsedDays(int year)
    {
        // Whole months since the first molad: 235 for each complete 19-year cycle, plus the months
        // of the years already passed in the current cycle, where each leap year adds one.
        long monthsElapsed = 235L * ((year - 1) / 19) + 12L * ((year - 1) % 19) + (7L * ((year - 1) % 19) + 1) / 19;
        long partsElapsed = 204 + 793 * (monthsElapsed % 1080);
        long hoursElapsed = 5 + 12 * monthsElapsed + 793 * (monthsElapsed / 1080) + partsElapsed / 1080;
        long day = 1 + 29 * monthsElapsed + hoursElapsed / 24;
        // The time of the molad within its day, in parts; hoursElapsed is derived at 1080 parts to
        // the hour, so 19440 below is 18 hours.
        long parts = 1080 * (hoursElapsed % 24) + partsElapsed % 1080;
        if (parts >= 19440 || (day % 7 == 2 && parts >= 9924 && !leap(year))
                || (day % 7 == 1 && parts >= 16789 && leap(year - 1)))
        {
            day++;
        }
        // A day number that leaves 0, 3 or 5 after division by 7 moves one day later; this runs
        // after the first test, so the two postponements can add up to two days.
        if (day % 7 == 0 || day % 7 == 3 || day % 7 == 5)
        {
            day++;
        }
        return day;
    }

    private static int yearLength(int year)
    {
        return (int) (elapsedDays(year + 1) - elapsedDays(year));
    }

    /** Month lengths from Tishri for the year. */
    private static int[] monthLengths(int year)
    {
        int length = yearLength(year);
        // The last digit of the year length picks the variable months: a length ending in 5 (such
        // as 355) gives Heshvan 30 days, one ending in 3 (353 or 383) gives Kislev 29, and any
        // other keeps 29 and 30.
        int heshvan = length % 10 == 5 ? 30 : 29;
        int kislev = length % 10 == 3 ? 29 : 30;
        if (leap(year))
        {
            // In a leap year an extra 30-day month is inserted as the sixth, so month 13 is the
            // last and every later month moves up by one.
            return new int[] {30, heshvan, kislev, 29, 30, 30, 29, 30, 29, 30, 29, 30, 29};
        }
        return new int[] {30, heshvan, kislev, 29, 30, 29, 30, 29, 30, 29, 30, 29};
    }

    private static void checkEra(int era)
    {
        if (era != CURRENT_ERA && era != HEBREW_ERA)
        {
            throw new ArgumentOutOfRangeException("era", "Era value was not valid.");
        }
    }

    private static void checkYear(int year, int era)
    {
        checkEra(era);
        if (year < MIN_YEAR || year > MAX_YEAR)
        {
            throw new ArgumentOutOfRangeException("year", "Valid values are between " + MIN_YEAR + " and " + MAX_YEAR + ", inclusive.");
        }
    }

    private static void checkMonth(int year, int month, int era)
    {
        checkYear(year, era);
        if (month < 1 || month > (leap(year) ? 13 : 12))
        {
            throw new ArgumentOutOfRangeException("month", "Month must be between one and " + (leap(year) ? 13 : 12) + ".");
        }
    }

    private static void checkTicks(long ticks)
    {
        if (ticks < MIN_DATE.getTicks() || ticks > MAX_DATE.getTicks())
        {
            throw new ArgumentOutOfRangeException("time", "Specified time is not supported in this calendar.");
        }
    }

    /** Day number (0001-01-01 is day 1) of a Hebrew date. */
    private static long dayNumber(int year, int month, int day)
    {
        // EPOCH plus elapsedDays is the day before 1 Tishri, so 1 Tishri itself comes out as EPOCH
        // + elapsedDays(year) + 1.
        long days = EPOCH + elapsedDays(year);
        int[] lengths = monthLengths(year);
        for (int m = 1; m < month; m++)
        {
            days += lengths[m - 1];
        }
        return days + day;
    }

    /** Year, month and day of the date of the ticks. */
    private static int[] hebrewDate(long ticks)
    {
        checkTicks(ticks);
        // Ticks count from midnight of 0001-01-01, so the whole days plus one give a day number on
        // the same scale as dayNumber.
        long dayNum = ticks / DateTime.TICKS_PER_DAY + 1;
        // Dividing by 366 starts at or below the true year within the supported range; the loop
        // only moves forward, until the next year's 1 Tishri is after dayNum.
        int year = (int) ((dayNum - EPOCH) / 366) + 1;
        while (EPOCH + elapsedDays(year + 1) < dayNum)
        {
            year++;
        }
        long start = EPOCH + elapsedDays(year);
        int dayOfYear = (int) (dayNum - start);
        int[] lengths = monthLengths(year);
        int month = 1;
        int rest = dayOfYear;
        while (rest > lengths[month - 1])
        {
            rest -= lengths[month - 1];
            month++;
        }
        return new int[] {year, month, rest, dayOfYear};
    }

    @Override
    public DateTime addMonths(DateTime time, int months)
    {
        // The bound caps the month-by-month loops below; the year range is enforced later, when
        // getDaysInMonth checks the year that was reached.
        if (months < -120000 || months > 120000)
        {
            throw new ArgumentOutOfRangeException("months");
        }
        int[] d = hebrewDate(time.getTicks());
        int year = d[0];
        int month = d[1];
        int day = d[2];
        if (months >= 0)
        {
            for (int i = 0; i < months; i++)
            {
                month++;
                if (month > (leap(year) ? 13 : 12))
                {
                    month = 1;
                    year++;
                }
            }
        }
        else
        {
            for (int i = 0; i > months; i--)
            {
                month--;
                if (month < 1)
                {
                    year--;
                    month = leap(year) ? 13 : 12;
                }
            }
        }
        // A day beyond the length of the target month is clamped, so 30 Kislev plus one month
        // becomes 29 Tevet.
        int days = getDaysInMonth(year, month, CURRENT_ERA);
        if (day > days)
        {
            day = days;
        }
        // The remainder of the input's ticks by one day keeps its time of day.
        return new DateTime((dayNumber(year, month, day) - 1) * DateTime.TICKS_PER_DAY + time.getTicks() % DateTime.TICKS_PER_DAY);
    }

    @Override
    public DateTime addYears(DateTime time, int years)
    {
        int[] d = hebrewDate(time.getTicks());
        int year = d[0] + years;
        checkYear(year, CURRENT_ERA);
        int month = d[1];
        int months = leap(year) ? 13 : 12;
        // Month 13 exists only in a leap year, so moving into a common year clamps it to 12.
        if (month > months)
        {
            month = months;
        }
        int day = Math.min(d[2], getDaysInMonth(year, month, CURRENT_ERA));
        return new DateTime((dayNumber(year, month, day) - 1) * DateTime.TICKS_PER_DAY + time.getTicks() % DateTime.TICKS_PER_DAY);
    }

    @Override
    public int getDayOfMonth(DateTime time)
    {
        return hebrewDate(time.getTicks())[2];
    }

    @Override
    public int getDayOfWeek(DateTime time)
    {
        return time.getDayOfWeek();
    }

    @Override
    public int getDayOfYear(DateTime time)
    {
        return hebrewDate(time.getTicks())[3];
    }

    @Override
    public int getDaysInMonth(int year, int month, int era)
    {
        checkMonth(year, month, era);
        return monthLengths(year)[month - 1];
    }

    @Override
    public int getMonth(DateTime time)
    {
        return hebrewDate(time.getTicks())[1];
    }

    @Override
    public int getYear(DateTime time)
    {
        return hebrewDate(time.getTicks())[0];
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
        // getDaysInMonth also validates the era, year and month, so it runs before the day is
        // compared with the month length.
        if (day < 1 || day > getDaysInMonth(year, month, era))
        {
            throw new ArgumentOutOfRangeException("day");
        }
        if (millisecond < 0 || millisecond >= 1000)
        {
            throw new ArgumentOutOfRangeException("millisecond");
        }
        return new DateTime((dayNumber(year, month, day) - 1) * DateTime.TICKS_PER_DAY + DateTime.timeToTicks(hour, minute, second)
                + millisecond * DateTime.TICKS_PER_MILLISECOND);
    }

}
