/*
 * DateTime keeps a moment as a long count of 100-nanosecond ticks plus a kind code, and every
 * other member is computed from those two fields. The constructors and addTicks check the tick
 * range, and the calendar getters split the day count into 400-, 100-, 4- and 1-year cycles
 * through getDatePart. Equality, ordering and hashing look only at ticks, so the kind never takes
 * part in them. Local and UTC conversions use the JVM's default TimeZone, and they feed the
 * file-time, java.util.Date and epoch-millisecond conversions; the OLE automation conversions work
 * on ticks alone. Text formatting and parsing go to DateTimeFormatting with the provider's
 * DateFormatInfo, or the current culture's when no provider is given.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.convert.IFormatProvider;
import com.aspose.slides.ms.globalization.Calendar2;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.globalization.DateFormatInfo;

import java.util.Date;
import java.util.TimeZone;

/**
 * A point in time as a count of 100-nanosecond ticks since 0001-01-01 00:00:00 in the
 * proleptic Gregorian calendar, with a kind telling whether it is local, UTC or unspecified.
 * A mutable value type: callers copy it with copy or copyTo where they need value semantics.
 */
public class DateTime implements Comparable<DateTime>, Cloneable
{
    /**
     * A tick is 100 ns, so a millisecond is 10,000 ticks, a second is 10,000,000, a minute is
     * 600,000,000, an hour is 36,000,000,000 and a day is 864,000,000,000.
     */
    public static final long TICKS_PER_MILLISECOND = 10000L;
    public static final long TICKS_PER_SECOND = TICKS_PER_MILLISECOND * 1000;
    public static final long TICKS_PER_MINUTE = TICKS_PER_SECOND * 60;
    public static final long TICKS_PER_HOUR = TICKS_PER_MINUTE * 60;
    public static final long TICKS_PER_DAY = TICKS_PER_HOUR * 24;

    /**
     * The 4-year cycle is 1461 days because it has one leap day, the 100-year cycle is 36,524
     * because the century year is not leap, and the 400-year cycle is 146,097 because its last
     * century year is leap. DAYS_TO_10000 is 25 × 146,097 − 366 = 3,652,059: the 366 days of the
     * leap year 10000 are taken off the full 10,000 years.
     */
    private static final int DAYS_PER_YEAR = 365;
    private static final int DAYS_PER_4_YEARS = DAYS_PER_YEAR * 4 + 1;
    private static final int DAYS_PER_100_YEARS = DAYS_PER_4_YEARS * 25 - 1;
    private static final int DAYS_PER_400_YEARS = DAYS_PER_100_YEARS * 4 + 1;
    private static final int DAYS_TO_10000 = DAYS_PER_400_YEARS * 25 - 366;
    static final long MIN_TICKS = 0;
    /**
     * This is the last tick before 10000-01-01, so every year the type can hold lies between 1 and
     * 9999.
     */
    static final long MAX_TICKS = DAYS_TO_10000 * TICKS_PER_DAY - 1;
    /** Days from 0001-01-01 to 1601-01-01, the origin of file times. */
    private static final long FILE_TIME_OFFSET = 584388L * TICKS_PER_DAY;
    /** Days from 0001-01-01 to 1970-01-01, the origin of Java milliseconds. */
    private static final long UNIX_EPOCH_TICKS = 719162L * TICKS_PER_DAY;
    /** Days from 0001-01-01 to 1899-12-30, the origin of OLE automation dates. */
    private static final long OA_EPOCH_TICKS = 693593L * TICKS_PER_DAY;

    /**
     * Each table gives the days before each month, so days[m] − days[m − 1] is the length of month
     * m. For February that is 59 − 31 = 28 in a common year and 60 − 31 = 29 in a leap year.
     */
    static final int[] DAYS_TO_MONTH_365 = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334, 365};
    static final int[] DAYS_TO_MONTH_366 = {0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335, 366};

    /** Kind values, as the runtime's DateTimeKind. */
    public static final int KIND_UNSPECIFIED = 0;
    public static final int KIND_UTC = 1;
    public static final int KIND_LOCAL = 2;

    /**
     * The default value, 0001-01-01 00:00:00 of unspecified kind; callers copy it before changing it.
     */
    public static final DateTime EMPTY = new DateTime();
    /** The smallest value, equal to the default value. */
    public static final DateTime MIN_VALUE = new DateTime(MIN_TICKS);
    /** The largest value, 9999-12-31 23:59:59.9999999. */
    public static final DateTime MAX_VALUE = new DateTime(MAX_TICKS);

    /**
     * The invariant is MIN_TICKS ≤ ticks ≤ MAX_TICKS and kind 0 to 2. The constructors check both
     * fields; copyTo writes them unchecked, and its source is an instance that already holds them.
     */
    private long ticks;
    private int kind;

    public DateTime()
    {
    }

    public DateTime(long ticks)
    {
        this(ticks, KIND_UNSPECIFIED);
    }

    /**
     * This is the one checked constructor, and the other constructors that take ticks pass through
     * it.
     */
    public DateTime(long ticks, int kind)
    {
        if (ticks < MIN_TICKS || ticks > MAX_TICKS)
        {
            throw new ArgumentOutOfRangeException("ticks", "Ticks must be between DateTime.MinValue.Ticks and DateTime.MaxValue.Ticks.");
        }
        if (kind < KIND_UNSPECIFIED || kind > KIND_LOCAL)
        {
            throw new ArgumentException("Invalid DateTimeKind value.");
        }
        this.ticks = ticks;
        this.kind = kind;
    }

    /**
     * The calendar constructors without a kind argument give KIND_UNSPECIFIED.
     */
    public DateTime(int year, int month, int day)
    {
        this(dateToTicks(year, month, day));
    }

    public DateTime(int year, int month, int day, int hour, int minute, int second)
    {
        this(dateToTicks(year, month, day) + timeToTicks(hour, minute, second));
    }

    public DateTime(int year, int month, int day, int hour, int minute, int second, int millisecond)
    {
        this(year, month, day, hour, minute, second, millisecond, KIND_UNSPECIFIED);
    }

    /**
     * The millisecond is added through checkedTicks, which checks it separately because
     * timeToTicks only covers whole seconds.
     */
    public DateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int kind)
    {
        this(checkedTicks(dateToTicks(year, month, day) + timeToTicks(hour, minute, second), millisecond), kind);
    }

    /**
     * A date and time given as year, month and day of the calendar, read through that calendar.
     */
    public DateTime(int year, int month, int day, int hour, int minute, int second, Calendar2 calendar)
    {
        this(calendar.toDateTime(year, month, day, hour, minute, second, 0).getTicks());
    }

    /**
     * A millisecond outside 0 to 999 throws with the parameter name; a sum outside the tick range
     * throws ArgumentException instead.
     */
    private static long checkedTicks(long ticks, int millisecond)
    {
        if (millisecond < 0 || millisecond >= 1000)
        {
            throw new ArgumentOutOfRangeException("millisecond");
        }
        long t = ticks + millisecond * TICKS_PER_MILLISECOND;
        if (t < MIN_TICKS || t > MAX_TICKS)
        {
            throw new ArgumentException("Combination of arguments to the DateTime constructor is out of the legal range.");
        }
        return t;
    }

    /**
     * This is the Gregorian rule: 1900 is not a leap year, and 2000 and 2004 are.
     */
    static boolean isLeap(int year)
    {
        return year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
    }

    /**
     * The number of ticks at midnight of the given date.
     */
    public static long dateToTicks(int year, int month, int day)
    {
        if (year >= 1 && year <= 9999 && month >= 1 && month <= 12)
        {
            int[] days = isLeap(year) ? DAYS_TO_MONTH_366 : DAYS_TO_MONTH_365;
            // The day must fit the month's length, so 29 February of a common year falls through
            // to the exception.
            if (day >= 1 && day <= days[month] - days[month - 1])
            {
                int y = year - 1;
                // The day count adds all days of the whole years before this one, plus the days
                // before the month, plus the day index. For example, 2000-03-01 gives 1999 × 365 +
                // 499 − 19 + 4 = 730,119, then + 60 + 0 = 730,179 days.
                long n = y * 365L + y / 4 - y / 100 + y / 400 + days[month - 1] + day - 1;
                return n * TICKS_PER_DAY;
            }
        }
        throw new ArgumentOutOfRangeException(null, "Year, Month, and Day parameters describe an un-representable DateTime.");
    }

    /**
     * The number of ticks in the given time of day.
     */
    public static long timeToTicks(int hour, int minute, int second)
    {
        if (hour >= 0 && hour < 24 && minute >= 0 && minute < 60 && second >= 0 && second < 60)
        {
            // For example, 13:45:30 is 49,530 seconds, which is 495,300,000,000 ticks.
            // Milliseconds are not accepted here.
            return (hour * 3600L + minute * 60L + second) * TICKS_PER_SECOND;
        }
        throw new ArgumentOutOfRangeException(null, "Hour, Minute, and Second parameters describe an un-representable DateTime.");
    }

    /**
     * Part 0 is the year, 1 the day of year, 2 the month and 3 the day of month.
     */
    private int getDatePart(int part)
    {
        // The cast to int is possible because the day count is at most 3,652,058. Tracing 730,179
        // (2000-03-01): y400 = 4 leaves 145,791, y100 = 3 leaves 36,219, y4 = 24 leaves 1,155 and
        // y1 = 3, so the year is 1600 + 300 + 96 + 3 + 1 = 2000.
        int n = (int) (ticks / TICKS_PER_DAY);
        int y400 = n / DAYS_PER_400_YEARS;
        n -= y400 * DAYS_PER_400_YEARS;
        int y100 = n / DAYS_PER_100_YEARS;
        // The last day of a 400-year cycle (remainder 146,096) would give 4 here. The last century
        // of the cycle is one day longer, so it is kept at 3.
        if (y100 == 4)
        {
            y100 = 3;
        }
        n -= y100 * DAYS_PER_100_YEARS;
        int y4 = n / DAYS_PER_4_YEARS;
        n -= y4 * DAYS_PER_4_YEARS;
        int y1 = n / DAYS_PER_YEAR;
        // In the same way, the last day of a leap 4-year cycle (remainder 1,460) belongs to its
        // fourth year, not to a fifth one.
        if (y1 == 4)
        {
            y1 = 3;
        }
        if (part == 0)
        {
            return y400 * 400 + y100 * 100 + y4 * 4 + y1 + 1;
        }
        n -= y1 * DAYS_PER_YEAR;
        if (part == 1)
        {
            return n + 1;
        }
        // The year is leap when it is the fourth of its 4-year cycle, unless that cycle is the
        // last (y4 == 24) of a century other than the fourth. In the trace, y1 = 3, y4 = 24 and
        // y100 = 3, so 2000 is leap.
        boolean leapYear = y1 == 3 && (y4 != 24 || y100 == 3);
        int[] days = leapYear ? DAYS_TO_MONTH_366 : DAYS_TO_MONTH_365;
        // n / 32 + 1 is a starting guess. No month is longer than 31 days, so the guess never
        // passes the true month, and the loop only moves forward. In the trace, n = 60 starts at m
        // = 2 and steps to m = 3 because days[2] = 60. The day is then 60 − 60 + 1 = 1.
        int m = (n >> 5) + 1;
        while (n >= days[m])
        {
            m++;
        }
        if (part == 2)
        {
            return m;
        }
        return n - days[m - 1] + 1;
    }

    public long getTicks()
    {
        return ticks;
    }

    /**
     * DateTimeKind: 0 unspecified, 1 UTC, 2 local.
     */
    public int getKind()
    {
        return kind;
    }

    public int getYear()
    {
        return getDatePart(0);
    }

    public int getMonth()
    {
        return getDatePart(2);
    }

    public int getDay()
    {
        return getDatePart(3);
    }

    public int getDayOfYear()
    {
        return getDatePart(1);
    }

    /**
     * 0 is Sunday through 6 Saturday.
     */
    public int getDayOfWeek()
    {
        // Adding 1 makes day 0 (0001-01-01) come out as 1, which is Monday. For example, 730,179 +
        // 1 = 730,180, and 730,180 % 7 = 3, which is Wednesday for 2000-03-01.
        return (int) ((ticks / TICKS_PER_DAY + 1) % 7);
    }

    public int getHour()
    {
        // Ticks are never negative, so these remainders are never negative either.
        return (int) ((ticks / TICKS_PER_HOUR) % 24);
    }

    public int getMinute()
    {
        return (int) ((ticks / TICKS_PER_MINUTE) % 60);
    }

    public int getSecond()
    {
        return (int) ((ticks / TICKS_PER_SECOND) % 60);
    }

    public int getMillisecond()
    {
        return (int) ((ticks / TICKS_PER_MILLISECOND) % 1000);
    }

    /**
     * The same day at midnight, of the same kind.
     */
    public DateTime getDate()
    {
        // The time of day is cut off and the kind is kept.
        return new DateTime(ticks - ticks % TICKS_PER_DAY, kind);
    }

    public static DateTime getNow()
    {
        // The clock is read as UTC and then shifted by the default time zone. Precision is whole
        // milliseconds, because that is all currentTimeMillis gives.
        return new DateTime(utcNowTicks(), KIND_UTC).toLocalTime();
    }

    public static DateTime getUtcNow()
    {
        return new DateTime(utcNowTicks(), KIND_UTC);
    }

    private static long utcNowTicks()
    {
        return UNIX_EPOCH_TICKS + System.currentTimeMillis() * TICKS_PER_MILLISECOND;
    }

    public static int daysInMonth(int year, int month)
    {
        if (month < 1 || month > 12)
        {
            throw new ArgumentOutOfRangeException("month", "Month must be between one and twelve.");
        }
        if (year < 1 || year > 9999)
        {
            throw new ArgumentOutOfRangeException("year", "Year must be between 1 and 9999.");
        }
        int[] days = isLeap(year) ? DAYS_TO_MONTH_366 : DAYS_TO_MONTH_365;
        return days[month] - days[month - 1];
    }

    public static boolean isLeapYear(int year)
    {
        if (year < 1 || year > 9999)
        {
            throw new ArgumentOutOfRangeException("year", "Year must be between 1 and 9999.");
        }
        return isLeap(year);
    }

    /**
     * A copy with the same ticks and the given kind.
     */
    public static DateTime specifyKind(DateTime value, int kind)
    {
        // Only the label changes: the ticks are not converted.
        return new DateTime(value.ticks, kind);
    }

    // ---- arithmetic ----

    public DateTime addTicks(long value)
    {
        // The result keeps this value's kind. A result outside the range throws rather than being
        // clamped.
        long t = ticks + value;
        if (t < MIN_TICKS || t > MAX_TICKS)
        {
            throw new ArgumentOutOfRangeException("value", "The added or subtracted value results in an un-representable DateTime.");
        }
        return new DateTime(t, kind);
    }

    private DateTime add(double value, int scale)
    {
        // scale is the number of milliseconds per unit, and the value is rounded half away from
        // zero to whole milliseconds. For example, addDays(0.5) gives 43,200,000.5, which becomes
        // 43,200,000 ms after the cast; sub-millisecond fractions are lost, so addSeconds(0.0004)
        // adds nothing.
        double millis = value * scale + (value >= 0 ? 0.5 : -0.5);
        // Out-of-range values, including infinities, are rejected here before the cast to long.
        if (millis <= -315537897600000.0 || millis >= 315537897600000.0)
        {
            throw new ArgumentOutOfRangeException("value", "Value to add was out of range.");
        }
        return addTicks((long) millis * TICKS_PER_MILLISECOND);
    }

    public DateTime add(Duration value)
    {
        return addTicks(value.getTicks());
    }

    public DateTime addDays(double value)
    {
        return add(value, 86400000);
    }

    public DateTime addSeconds(double value)
    {
        return add(value, 1000);
    }

    public DateTime addMonths(int months)
    {
        if (months < -120000 || months > 120000)
        {
            throw new ArgumentOutOfRangeException("months", "Months value must be between +/-120000.");
        }
        int y = getDatePart(0);
        int m = getDatePart(2);
        int d = getDatePart(3);
        // i is the target month counted from 0, so a negative i means a month in an earlier year.
        int i = m - 1 + months;
        if (i >= 0)
        {
            m = i % 12 + 1;
            y = y + i / 12;
        }
        else
        {
            // Java's division and remainder truncate toward zero, hence these formulas. From
            // January, −1 month gives i = −1, so m = 12 and y − 1. For i = −12, m = 12 + (−11) = 1
            // and y + (−23) / 12 = y − 1.
            m = 12 + (i + 1) % 12;
            y = y + (i - 11) / 12;
        }
        if (y < 1 || y > 9999)
        {
            throw new ArgumentOutOfRangeException("months", "The added or subtracted value results in an un-representable DateTime.");
        }
        int days = daysInMonth(y, m);
        // The day is clamped to the month's length, so 31 January plus one month becomes 28 or 29
        // February.
        if (d > days)
        {
            d = days;
        }
        // The time of day and the kind carry over unchanged.
        return new DateTime(dateToTicks(y, m, d) + ticks % TICKS_PER_DAY, kind);
    }

    public DateTime addYears(int value)
    {
        if (value < -10000 || value > 10000)
        {
            throw new ArgumentOutOfRangeException("years", "Years value must be between +/-10000.");
        }
        // Years go through addMonths, so 29 February plus one year becomes 28 February.
        return addMonths(value * 12);
    }

    public Duration subtract(DateTime value)
    {
        // The difference uses raw ticks: a UTC value and a local value are not converted first.
        return new Duration(ticks - value.ticks);
    }

    public DateTime subtract(Duration value)
    {
        return addTicks(-value.getTicks());
    }

    /** The operator a - b for two dates. */
    public static Duration subtract(DateTime a, DateTime b)
    {
        return new Duration(a.ticks - b.ticks);
    }

    /** The operator d - t. */
    public static DateTime subtract(DateTime d, Duration t)
    {
        return d.addTicks(-t.getTicks());
    }

    /** The operator d + t. */
    public static DateTime add(DateTime d, Duration t)
    {
        return d.addTicks(t.getTicks());
    }

    // ---- comparison ----

    public static int compare(DateTime a, DateTime b)
    {
        // Only ticks are compared, so values of different kinds with the same ticks count as
        // equal. hashCode folds the same ticks, which keeps it consistent with equals.
        return Long.compare(a.ticks, b.ticks);
    }

    @Override
    public int compareTo(DateTime other)
    {
        return Long.compare(ticks, other.ticks);
    }

    public static boolean areEqual(DateTime a, DateTime b)
    {
        return a.ticks == b.ticks;
    }

    /** The operator !=, which compares ticks only. */
    public static boolean notEquals(DateTime a, DateTime b)
    {
        return a.ticks != b.ticks;
    }

    public static boolean lessThan(DateTime a, DateTime b)
    {
        return a.ticks < b.ticks;
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof DateTime && ((DateTime) obj).ticks == ticks;
    }

    @Override
    public int hashCode()
    {
        return (int) ticks ^ (int) (ticks >> 32);
    }

    // ---- value copies ----

    /**
     * The fields of this moment as a SystemTime.
     */
    public SystemTime toSystemTime()
    {
        // The day of week is passed third, counted 0 for Sunday as getDayOfWeek returns it.
        return new SystemTime(getYear(), getMonth(), getDayOfWeek(), getDay(), getHour(), getMinute(), getSecond(), getMillisecond());
    }

    public DateTime copy()
    {
        // The default constructor followed by copyTo skips the range checks; the source already
        // satisfies them.
        DateTime result = new DateTime();
        copyTo(result);
        return result;
    }

    public void copyTo(DateTime target)
    {
        target.ticks = ticks;
        target.kind = kind;
    }

    public void cloneTo(DateTime target)
    {
        copyTo(target);
    }

    @Override
    public DateTime clone()
    {
        // clone returns copy() and does not use Object.clone, so it declares no
        // CloneNotSupportedException.
        return copy();
    }

    // ---- conversions ----

    private static long localOffsetFromUtc(long utcTicks)
    {
        long millis = (utcTicks - UNIX_EPOCH_TICKS) / TICKS_PER_MILLISECOND;
        // The offset is the default zone's total offset, daylight saving included, at that UTC
        // instant, converted from milliseconds to ticks.
        return TimeZone.getDefault().getOffset(millis) * TICKS_PER_MILLISECOND;
    }

    private static long localOffsetFromLocal(long localTicks)
    {
        // The offset at the local time read as UTC, corrected once for the offset itself, which
        // finds the right side of a daylight-saving change.
        long guess = localOffsetFromUtc(localTicks);
        return localOffsetFromUtc(localTicks - guess);
    }

    /**
     * The same instant as UTC; an unspecified value is taken as local time.
     */
    public DateTime toUniversalTime()
    {
        if (kind == KIND_UTC)
        {
            // The value is returned as a copy, so the caller may change the result without
            // touching this value.
            return this.copy();
        }
        // Both unspecified and local values are shifted here. That is the opposite reading from
        // toLocalTime, which takes unspecified as UTC.
        long t = ticks - localOffsetFromLocal(ticks);
        // Near the ends of the range the shift could leave it, so the result is clamped instead of
        // throwing. For example, MIN_VALUE in a zone east of UTC stays at tick 0.
        return new DateTime(Math.max(MIN_TICKS, Math.min(MAX_TICKS, t)), KIND_UTC);
    }

    /**
     * The same instant as local time; an unspecified value is taken as UTC.
     */
    public DateTime toLocalTime()
    {
        if (kind == KIND_LOCAL)
        {
            return this.copy();
        }
        long t = ticks + localOffsetFromUtc(ticks);
        return new DateTime(Math.max(MIN_TICKS, Math.min(MAX_TICKS, t)), KIND_LOCAL);
    }

    /**
     * The Windows file time (100 ns intervals since 1601-01-01 UTC) of this value.
     */
    public long toFileTime()
    {
        // toFileTime converts every non-UTC kind, including unspecified, as local time.
        // toFileTimeUtc converts only local values and takes unspecified values as already UTC.
        return toFileTimeUtc(toUniversalTime());
    }

    public long toFileTimeUtc()
    {
        return toFileTimeUtc(kind == KIND_LOCAL ? toUniversalTime() : this);
    }

    private static long toFileTimeUtc(DateTime utc)
    {
        long t = utc.ticks - FILE_TIME_OFFSET;
        // Moments before 1601-01-01 have no file time and throw.
        if (t < 0)
        {
            throw new ArgumentOutOfRangeException(null, "Not a valid Win32 FileTime.");
        }
        return t;
    }

    /**
     * The local time of a Windows file time.
     */
    public static DateTime fromFileTime(long fileTime)
    {
        return fromFileTimeUtc(fileTime).toLocalTime();
    }

    public static DateTime fromFileTimeUtc(long fileTime)
    {
        // The upper bound keeps fileTime + FILE_TIME_OFFSET within MAX_TICKS, so the sum can
        // neither overflow nor fail the constructor.
        if (fileTime < 0 || fileTime > MAX_TICKS - FILE_TIME_OFFSET)
        {
            throw new ArgumentOutOfRangeException("fileTime", "Not a valid Win32 FileTime.");
        }
        return new DateTime(fileTime + FILE_TIME_OFFSET, KIND_UTC);
    }

    /**
     * The date of an OLE automation date: days since 1899-12-30, the fraction being the time of
     * day, with negative values counting the fraction forward.
     */
    public static DateTime fromOADate(double d)
    {
        // This is written as a negated conjunction so that NaN, which fails both comparisons, also
        // throws.
        if (!(d < 2958466.0 && d > -657435.0))
        {
            throw new ArgumentException("Not a legal OleAut date.");
        }
        long millis = (long) (d * 86400000 + (d >= 0 ? 0.5 : -0.5));
        if (millis < 0)
        {
            // For negative dates the whole part counts days back from the epoch but the fraction
            // counts forward, so the fractional part is reflected. For example, −1.25 gives
            // −108,000,000 ms; its remainder −21,600,000 is doubled and subtracted, leaving
            // −64,800,000, which is 1899-12-29 06:00.
            millis -= (millis % 86400000) * 2;
        }
        millis += OA_EPOCH_TICKS / TICKS_PER_MILLISECOND;
        // The milliseconds are moved from the OA origin to the tick origin. The result has
        // unspecified kind.
        return new DateTime(millis * TICKS_PER_MILLISECOND);
    }

    public double toOADate()
    {
        long value = ticks;
        if (value == 0)
        {
            // The default value maps to 0.0, the OA epoch itself, instead of throwing.
            return 0.0;
        }
        if (value < TICKS_PER_DAY)
        {
            // A pure time of day is read as a time on 1899-12-30.
            value += OA_EPOCH_TICKS;
        }
        // Values below this bound are not representable as OA dates and throw OverflowException.
        if (value < 31241376000000000L)
        {
            throw new OverflowException("Not a legal OleAut date.");
        }
        long millis = (value - OA_EPOCH_TICKS) / TICKS_PER_MILLISECOND;
        if (millis < 0)
        {
            // This reverses the reflection in fromOADate. For 1899-12-29 06:00, millis =
            // −64,800,000, and subtracting (86,400,000 − 64,800,000) × 2 gives −108,000,000, which
            // is −1.25 days.
            long frac = millis % 86400000;
            if (frac != 0)
            {
                millis -= (86400000 + frac) * 2;
            }
        }
        return (double) millis / 86400000;
    }

    /**
     * The java.util.Date of the same instant; an unspecified value is taken as local time.
     */
    public static Date toDate(DateTime value)
    {
        // Integer division drops any sub-millisecond ticks.
        return new Date((value.toUniversalTime().ticks - UNIX_EPOCH_TICKS) / TICKS_PER_MILLISECOND);
    }

    public Date toJavaDate()
    {
        return toDate(this);
    }

    /**
     * The local time of a java.util.Date; null gives the default value.
     */
    public static DateTime fromDate(Date date)
    {
        if (date == null)
        {
            return new DateTime();
        }
        // The result always has local kind. A Date reaching past the tick range makes the
        // constructor throw.
        return new DateTime(UNIX_EPOCH_TICKS + date.getTime() * TICKS_PER_MILLISECOND, KIND_UTC).toLocalTime();
    }

    /**
     * The local time of a count of milliseconds since 1970-01-01 UTC.
     */
    public static DateTime fromMillis(long millis)
    {
        return new DateTime(UNIX_EPOCH_TICKS + millis * TICKS_PER_MILLISECOND, KIND_UTC).toLocalTime();
    }

    // ---- text ----

    /**
     * The date format of the provider, or of the current culture when there is none.
     */
    private static DateFormatInfo info(IFormatProvider provider)
    {
        // An explicit provider wins. With no provider, the culture current at call time is used.
        return DateFormatInfo.getInstance(provider != null ? provider : CultureInfo.getCurrentCulture());
    }

    @Override
    public String toString()
    {
        return DateTimeFormatting.format(this, null, info(null));
    }

    public String toString(String format)
    {
        return DateTimeFormatting.format(this, format, info(null));
    }

    public String toString(IFormatProvider provider)
    {
        return DateTimeFormatting.format(this, null, info(provider));
    }

    public String toString(String format, IFormatProvider provider)
    {
        return DateTimeFormatting.format(this, format, info(provider));
    }

    public static DateTime parse(String s)
    {
        return DateTimeFormatting.parse(s, info(null), 0);
    }

    public static DateTime parse(String s, IFormatProvider provider)
    {
        return DateTimeFormatting.parse(s, info(provider), 0);
    }

    /**
     * Reads a date in any of the forms the provider's culture writes, or ISO 8601; styles are
     * DateTimeStyles bits.
     */
    public static DateTime parse(String s, IFormatProvider provider, int styles)
    {
        return DateTimeFormatting.parse(s, info(provider), styles);
    }

    public static DateTime parseExact(String s, String format, IFormatProvider provider)
    {
        return DateTimeFormatting.parseExact(s, new String[] {format}, info(provider), 0);
    }

    public static DateTime parseExact(String s, String format, IFormatProvider provider, int styles)
    {
        return DateTimeFormatting.parseExact(s, new String[] {format}, info(provider), styles);
    }

    public static DateTime parseExact(String s, String[] formats, IFormatProvider provider, int styles)
    {
        return DateTimeFormatting.parseExact(s, formats, info(provider), styles);
    }

    /**
     * Parses into result[0]; false, with result[0] the default value, when s is not a date.
     */
    public static boolean tryParse(String s, DateTime[] result)
    {
        // This uses the current culture and no styles. result must have at least one element.
        return tryParse(s, null, 0, result);
    }

    public static boolean tryParse(String s, IFormatProvider provider, int styles, DateTime[] result)
    {
        // Only FormatException and ArgumentException are turned into false; any other exception
        // from parsing propagates to the caller.
        try
        {
            result[0] = parse(s, provider, styles);
            return true;
        }
        catch (FormatException e)
        {
            result[0] = new DateTime();
            return false;
        }
        catch (ArgumentException e)
        {
            result[0] = new DateTime();
            return false;
        }
    }

    public static boolean tryParseExact(String s, String format, IFormatProvider provider, int styles, DateTime[] result)
    {
        // The single format is wrapped in an array so that both overloads share the same catch
        // logic.
        return tryParseExact(s, new String[] {format}, provider, styles, result);
    }

    public static boolean tryParseExact(String s, String[] formats, IFormatProvider provider, int styles, DateTime[] result)
    {
        try
        {
            result[0] = parseExact(s, formats, provider, styles);
            return true;
        }
        catch (FormatException e)
        {
            result[0] = new DateTime();
            return false;
        }
        catch (ArgumentException e)
        {
            result[0] = new DateTime();
            return false;
        }
    }
}
