/*
 * Holds an interval as a single signed long count of 100-nanosecond ticks, and every other value
 * is derived from that count. Constructors and the from* factories turn components or doubles into
 * ticks and reject results that would not fit in a long. The getters recover components by integer
 * division and remainder. add and subtract detect sign overflow. toString and parse convert to and
 * from the form "[-][d.]hh:mm:ss[.fffffff]", and tryParse wraps parse. Instances are mutable only
 * through copyTo and cloneTo, which overwrite the ticks of an existing object.
 */
package com.aspose.slides.ms.convert;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.OverflowException;

/**
 * A time interval as a signed count of 100-nanosecond ticks, the runtime's TimeSpan.
 * A mutable value type: callers copy it with copy or copyTo where they need value semantics.
 */
public class Duration implements Comparable<Duration>, Cloneable
{
    /**
     * One tick is 100 ns, so a millisecond is 10,000 ticks. The rest multiply out to 10,000,000
     * ticks per second, 600,000,000 per minute, 36,000,000,000 per hour and 864,000,000,000 per
     * day.
     */
    public static final long TICKS_PER_MILLISECOND = 10000L;
    public static final long TICKS_PER_SECOND = TICKS_PER_MILLISECOND * 1000;
    public static final long TICKS_PER_MINUTE = TICKS_PER_SECOND * 60;
    public static final long TICKS_PER_HOUR = TICKS_PER_MINUTE * 60;
    public static final long TICKS_PER_DAY = TICKS_PER_HOUR * 24;

    /** The zero interval; callers copy it before changing it. */
    public static final Duration ZERO = new Duration(0);
    /**
     * negate and duration reject this value, because its magnitude has no positive long.
     */
    public static final Duration MIN_VALUE = new Duration(Long.MIN_VALUE);
    public static final Duration MAX_VALUE = new Duration(Long.MAX_VALUE);

    /**
     * The only state of the object: ordering, equality and hashing all depend on it alone.
     */
    private long ticks;

    /**
     * Leaves ticks at 0, the zero interval.
     */
    public Duration()
    {
    }

    public Duration(long ticks)
    {
        this.ticks = ticks;
    }

    public Duration(int hours, int minutes, int seconds)
    {
        this.ticks = timeToTicks(0, hours, minutes, seconds, 0);
    }

    public Duration(int days, int hours, int minutes, int seconds)
    {
        this.ticks = timeToTicks(days, hours, minutes, seconds, 0);
    }

    public Duration(int days, int hours, int minutes, int seconds, int milliseconds)
    {
        this.ticks = timeToTicks(days, hours, minutes, seconds, milliseconds);
    }

    private static long timeToTicks(int days, int hours, int minutes, int seconds, int milliseconds)
    {
        // The int arguments are widened to long before multiplying, so even extreme inputs fit in
        // the millisecond total. For example, 1 day and 2 hours give (86,400 + 7,200) * 1000 =
        // 93,600,000 ms, which is 936,000,000,000 ticks.
        long millis = ((long) days * 3600 * 24 + (long) hours * 3600 + (long) minutes * 60 + seconds) * 1000 + milliseconds;
        // Keeps millis within the range whose product with 10,000 still fits in a long.
        if (millis > Long.MAX_VALUE / TICKS_PER_MILLISECOND || millis < Long.MIN_VALUE / TICKS_PER_MILLISECOND)
        {
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException(null, "TimeSpan overflowed because the duration is too long.");
        }
        return millis * TICKS_PER_MILLISECOND;
    }

    private static Duration interval(double value, int scale)
    {
        if (Double.isNaN(value))
        {
            throw new ArgumentException("TimeSpan does not accept floating point Not-a-Number values.");
        }
        // The cast below truncates toward zero, so shifting by half a millisecond first rounds to
        // the nearest millisecond, with halves away from zero. A product of 2.7 ms becomes 3.2 and
        // then 3, and -2.7 becomes -3.2 and then -3.
        double millis = value * scale + (value >= 0 ? 0.5 : -0.5);
        // The comparison is done in double, against the same millisecond bounds used by
        // timeToTicks.
        if (millis > Long.MAX_VALUE / TICKS_PER_MILLISECOND || millis < Long.MIN_VALUE / TICKS_PER_MILLISECOND)
        {
            throw new OverflowException("TimeSpan overflowed because the duration is too long.");
        }
        // Only whole milliseconds survive, because the cast happens before the scaling to ticks.
        return new Duration((long) millis * TICKS_PER_MILLISECOND);
    }

    /**
     * Each scale is the number of milliseconds in one unit: 86,400,000 per day, 3,600,000 per
     * hour, 60,000 per minute and 1,000 per second.
     */
    public static Duration fromDays(double value)
    {
        return interval(value, 86400000);
    }

    public static Duration fromHours(double value)
    {
        return interval(value, 3600000);
    }

    public static Duration fromMinutes(double value)
    {
        return interval(value, 60000);
    }

    public static Duration fromSeconds(double value)
    {
        return interval(value, 1000);
    }

    /** An interval of the given number of seconds, as properties stored in seconds are read. */
    public static Duration fromDouble(double seconds)
    {
        return fromSeconds(seconds);
    }

    /** The total number of seconds of the interval, fractions included. */
    public static double toDouble(Duration value)
    {
        return value.getTotalSeconds();
    }

    /** The total number of seconds of the interval, fractions included. */
    public static double toSeconds(Duration value)
    {
        return value.getTotalSeconds();
    }

    public long getTicks()
    {
        return ticks;
    }

    public int getHours()
    {
        // Hours wrap at 24 and no day getter exists. Division truncates toward zero, so negative
        // intervals give negative components. For -25 hours, -25 % 24 is -1.
        return (int) ((ticks / TICKS_PER_HOUR) % 24);
    }

    public int getMinutes()
    {
        return (int) ((ticks / TICKS_PER_MINUTE) % 60);
    }

    public int getSeconds()
    {
        return (int) ((ticks / TICKS_PER_SECOND) % 60);
    }

    public int getMilliseconds()
    {
        return (int) ((ticks / TICKS_PER_MILLISECOND) % 1000);
    }

    public double getTotalDays()
    {
        // Unlike the component getters, the totals keep fractions. 36 hours gives 1.5 days.
        return (double) ticks / TICKS_PER_DAY;
    }

    public double getTotalSeconds()
    {
        return (double) ticks / TICKS_PER_SECOND;
    }

    public double getTotalMilliseconds()
    {
        double millis = (double) ticks / TICKS_PER_MILLISECOND;
        // For ticks near the long limits, rounding in the double division can land just past the
        // whole-millisecond bound. The result is then clamped to that bound.
        if (millis > Long.MAX_VALUE / TICKS_PER_MILLISECOND)
        {
            return (double) (Long.MAX_VALUE / TICKS_PER_MILLISECOND);
        }
        if (millis < Long.MIN_VALUE / TICKS_PER_MILLISECOND)
        {
            return (double) (Long.MIN_VALUE / TICKS_PER_MILLISECOND);
        }
        return millis;
    }

    public Duration add(Duration value)
    {
        long result = ticks + value.ticks;
        // Shifting right by 63 gives 0 or -1, which is the sign. Overflow can only occur when both
        // operands share a sign and the sum has the other sign. MAX_VALUE plus one tick wraps to a
        // negative result and throws.
        if ((ticks >> 63 == value.ticks >> 63) && (ticks >> 63 != result >> 63))
        {
            throw new OverflowException("TimeSpan overflowed because the duration is too long.");
        }
        return new Duration(result);
    }

    public Duration subtract(Duration value)
    {
        long result = ticks - value.ticks;
        // Subtraction overflows only when the signs differ and the result's sign differs from this
        // interval's. MIN_VALUE minus one tick wraps to a positive result and throws.
        if ((ticks >> 63 != value.ticks >> 63) && (ticks >> 63 != result >> 63))
        {
            throw new OverflowException("TimeSpan overflowed because the duration is too long.");
        }
        return new Duration(result);
    }

    public Duration negate()
    {
        // -Long.MIN_VALUE wraps back to Long.MIN_VALUE in two's complement.
        if (ticks == Long.MIN_VALUE)
        {
            throw new OverflowException("Negating the minimum value of a twos complement number is invalid.");
        }
        return new Duration(-ticks);
    }

    /** The absolute value of the interval. */
    public Duration duration()
    {
        if (ticks == Long.MIN_VALUE)
        {
            throw new OverflowException("The duration cannot be returned for TimeSpan.MinValue because the absolute value of TimeSpan.MinValue exceeds the value of TimeSpan.MaxValue.");
        }
        return new Duration(ticks >= 0 ? ticks : -ticks);
    }

    /** The operator a + b. */
    public static Duration add(Duration a, Duration b)
    {
        return a.add(b);
    }

    /** The operator a - b. */
    public static Duration subtract(Duration a, Duration b)
    {
        return a.subtract(b);
    }

    public static int compare(Duration a, Duration b)
    {
        return Long.compare(a.ticks, b.ticks);
    }

    @Override
    public int compareTo(Duration other)
    {
        return Long.compare(ticks, other.ticks);
    }

    /**
     * Both arguments are dereferenced, so a null argument raises NullPointerException.
     */
    public static boolean equals(Duration a, Duration b)
    {
        return a.ticks == b.ticks;
    }

    public static boolean notEquals(Duration a, Duration b)
    {
        return a.ticks != b.ticks;
    }

    public static boolean lessThan(Duration a, Duration b)
    {
        return a.ticks < b.ticks;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Agrees with hashCode, since both look only at ticks.
        return obj instanceof Duration && ((Duration) obj).ticks == ticks;
    }

    @Override
    public int hashCode()
    {
        // XORs the low and high 32 bits of ticks into one int.
        return (int) ticks ^ (int) (ticks >> 32);
    }

    public Duration copy()
    {
        return new Duration(ticks);
    }

    public void copyTo(Duration target)
    {
        // Overwrites target in place, so every holder of that reference sees the new interval.
        target.ticks = ticks;
    }

    public void cloneTo(Duration target)
    {
        // Behaves the same as copyTo.
        target.ticks = ticks;
    }

    @Override
    public Duration clone()
    {
        return copy();
    }

    /**
     * The constant form "[-][d.]hh:mm:ss[.fffffff]".
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        long t = ticks;
        if (t < 0)
        {
            sb.append('-');
        }
        // Long.MIN_VALUE has no positive counterpart, so it is printed from MAX_VALUE, one tick
        // smaller in magnitude. The sign has already been appended.
        long abs = t == Long.MIN_VALUE ? Long.MAX_VALUE : Math.abs(t);
        long days = abs / TICKS_PER_DAY;
        long rest = abs % TICKS_PER_DAY;
        // The day part and its dot appear only when there is at least one whole day.
        if (days != 0)
        {
            sb.append(days).append('.');
        }
        // For 1 day, 2 h, 3 min and 4.5 s this builds "1.02:03:04.5000000". The half second is
        // 5,000,000 ticks, printed as seven digits.
        append2(sb, rest / TICKS_PER_HOUR % 24);
        sb.append(':');
        append2(sb, rest / TICKS_PER_MINUTE % 60);
        sb.append(':');
        append2(sb, rest / TICKS_PER_SECOND % 60);
        long fraction = rest % TICKS_PER_SECOND;
        if (fraction != 0)
        {
            String digits = Long.toString(fraction);
            sb.append('.');
            // Left-pads the tick fraction to seven digits, so 5 ticks prints as ".0000005".
            for (int i = digits.length(); i < 7; i++)
            {
                sb.append('0');
            }
            sb.append(digits);
        }
        return sb.toString();
    }

    private static void append2(StringBuilder sb, long v)
    {
        // Every value passed in is below 100 because of the modulo steps, so one pad digit is
        // enough.
        if (v < 10)
        {
            sb.append('0');
        }
        sb.append(v);
    }

    /**
     * Reads "[ws][-]{d | [d.]hh:mm[:ss[.ff]]}[ws]".
     */
    public static Duration parse(String s)
    {
        if (s == null)
        {
            throw new ArgumentNullException("s");
        }
        String text = s.trim();
        // The groups are: 1 the sign, 2 the days, 3 the first number, 4 the minutes, 5 the seconds
        // and 6 up to seven fraction digits. The lazy ?? makes a match without days preferred. So
        // "1:02:03" reads as hours 1, while "1:02:03:04" only matches with days 1.
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("(-)?(?:(\\d+)[.:])??(\\d+)(?::(\\d+)(?::(\\d+)(?:\\.(\\d{1,7}))?)?)?")
                .matcher(text);
        if (!m.matches())
        {
            throw new FormatException("String was not recognized as a valid TimeSpan.");
        }
        try
        {
            long days;
            long hours;
            long minutes = 0;
            long seconds = 0;
            long fraction = 0;
            // A lone number is a count of days, so "5" is five days. A day prefix with no minutes,
            // such as "1.5", matches the pattern but is rejected here.
            if (m.group(4) == null)
            {
                if (m.group(2) != null)
                {
                    throw new FormatException("String was not recognized as a valid TimeSpan.");
                }
                days = Long.parseLong(m.group(3));
                hours = 0;
            }
            else
            {
                days = m.group(2) == null ? 0 : Long.parseLong(m.group(2));
                hours = Long.parseLong(m.group(3));
                minutes = Long.parseLong(m.group(4));
                if (m.group(5) != null)
                {
                    seconds = Long.parseLong(m.group(5));
                }
                if (m.group(6) != null)
                {
                    String f = m.group(6);
                    fraction = Long.parseLong(f);
                    // Scales the fraction to seven digits of ticks, so ".5" becomes 5,000,000
                    // ticks and ".05" becomes 500,000.
                    for (int i = f.length(); i < 7; i++)
                    {
                        fraction *= 10;
                    }
                }
                if (hours > 23 || minutes > 59 || seconds > 59)
                {
                    throw new OverflowException("The TimeSpan could not be parsed because at least one of the numeric components is out of range or contains too many digits.");
                }
            }
            // 10,675,199 is the whole number of days in Long.MAX_VALUE ticks
            // (9,223,372,036,854,775,807 / 864,000,000,000, about 10,675,199.1).
            if (days > 10675199)
            {
                throw new OverflowException("The TimeSpan could not be parsed because at least one of the numeric components is out of range or contains too many digits.");
            }
            long t = days * TICKS_PER_DAY + hours * TICKS_PER_HOUR + minutes * TICKS_PER_MINUTE + seconds * TICKS_PER_SECOND + fraction;
            // The sign applies to the whole total, so "-1.02:00" negates one day and two hours.
            return new Duration(m.group(1) != null ? -t : t);
        }
        catch (NumberFormatException e)
        {
            // Long.parseLong fails on digit runs too long for a long. Such input is reported as
            // out of range, not as badly formed.
            throw new OverflowException("The TimeSpan could not be parsed because at least one of the numeric components is out of range or contains too many digits.");
        }
    }

    /**
     * Parses into result[0]; false, with result[0] zero, when s is not an interval.
     */
    public static boolean tryParse(String s, Duration[] result)
    {
        // result must be a non-null array with at least one slot. Exactly the three exceptions
        // parse throws are caught, and each leaves a zero interval in result[0].
        try
        {
            result[0] = parse(s);
            return true;
        }
        catch (FormatException e)
        {
            result[0] = new Duration();
            return false;
        }
        catch (OverflowException e)
        {
            result[0] = new Duration();
            return false;
        }
        catch (ArgumentNullException e)
        {
            result[0] = new Duration();
            return false;
        }
    }
}
