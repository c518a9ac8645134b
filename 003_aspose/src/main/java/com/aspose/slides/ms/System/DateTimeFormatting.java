/*
 * Converts DateTime values to text and reads them back, following a DateFormatInfo's names,
 * separators and patterns. For output, format turns a one-letter standard specifier into a full
 * pattern, and formatCustom then walks that pattern; each run of one repeated letter becomes a
 * single field, and quoted or escaped text is copied as written. For free-form input, parse scans
 * the text once into a Parsed record, assignDate uses the culture's short-date order to decide
 * which bare number is the day, month or year, and build turns the record into a DateTime
 * according to the DateTimeStyles flags. For input in a known format, parseExact calls matchExact,
 * which steps through the pattern and the text together and fills a fresh Parsed for each
 * candidate format before handing it to build. The class keeps no state between calls.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.globalization.DateFormatInfo;
import com.aspose.slides.ms.globalization.DateTimeStyles;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes and reads DateTime values with the runtime's standard ("d", "G", "o", "s" ...) and
 * custom ("yyyy-MM-dd HH:mm") format strings, using the names and patterns of a DateFormatInfo.
 */
final class DateTimeFormatting
{
    /**
     * Round-trip pattern: the separators are quoted so that culture separators never replace them,
     * seven 'f' digits keep every tick of the fraction, and 'K' writes "Z", an offset or nothing
     * depending on the value's kind.
     */
    private static final String ROUNDTRIP = "yyyy'-'MM'-'dd'T'HH':'mm':'ss.fffffffK";
    /**
     * The "GMT" suffix is literal text. format converts only local values to UTC before applying
     * this pattern; parseExact marks a match against it as UTC.
     */
    private static final String RFC1123 = "ddd, dd MMM yyyy HH':'mm':'ss 'GMT'";
    private static final String SORTABLE = "yyyy'-'MM'-'dd'T'HH':'mm':'ss";
    /**
     * The trailing 'Z' is literal text. The value is not converted here; format converts local
     * values before using this pattern.
     */
    private static final String UNIVERSAL_SORTABLE = "yyyy'-'MM'-'dd HH':'mm':'ss'Z'";

    /**
     * Only the static methods are meant to be used, so no instance can be created.
     */
    private DateTimeFormatting()
    {
    }

    /**
     * Used by the culture-independent formats (o, r, s, u) so that their day and month names and
     * their output do not change with the caller's culture.
     */
    private static DateFormatInfo invariantInfo()
    {
        return CultureInfo.getInvariantCulture().getDateTimeFormat();
    }

    // ---- formatting ----

    static String format(DateTime value, String format, DateFormatInfo dtfi)
    {
        // A null or empty specifier is treated as "G", which is the short date pattern followed by
        // the long time pattern.
        if (format == null || format.length() == 0)
        {
            format = "G";
        }
        // A specifier of exactly one character is always read as a standard format; a single
        // custom field has to be written with a leading '%' (for example "%d").
        if (format.length() == 1)
        {
            switch (format.charAt(0))
            {
                case 'o':
                case 'O':
                    // No kind conversion happens here, so the 'K' in the pattern shows the value's
                    // own kind: 'Z' for UTC, an offset for local, nothing for unspecified.
                    return formatCustom(value, ROUNDTRIP, invariantInfo());
                case 'r':
                case 'R':
                    // Only local values are converted. An unspecified value is written unchanged,
                    // with "GMT" appended.
                    return formatCustom(value.getKind() == DateTime.KIND_LOCAL ? value.toUniversalTime() : value, RFC1123, invariantInfo());
                case 's':
                    return formatCustom(value, SORTABLE, invariantInfo());
                case 'u':
                    return formatCustom(value.getKind() == DateTime.KIND_LOCAL ? value.toUniversalTime() : value, UNIVERSAL_SORTABLE, invariantInfo());
                // Unlike 'u', 'U' always converts to universal time and uses the culture's full
                // date-time pattern rather than a fixed invariant one.
                case 'U':
                    return formatCustom(value.toUniversalTime(), dtfi.getFullDateTimePattern(), dtfi);
                default:
                    // Every remaining letter is expanded by expandStandard, which throws
                    // FormatException for a letter it does not know, for example "x".
                    return formatCustom(value, expandStandard(format.charAt(0), dtfi), dtfi);
            }
        }
        // Any specifier of two or more characters is used directly as a custom pattern.
        return formatCustom(value, format, dtfi);
    }

    /**
     * The culture pattern that a one-letter standard format stands for.
     */
    private static String expandStandard(char c, DateFormatInfo dtfi)
    {
        switch (c)
        {
            case 'd':
                return dtfi.getShortDatePattern();
            case 'D':
                return dtfi.getLongDatePattern();
            case 'f':
                return dtfi.getLongDatePattern() + " " + dtfi.getShortTimePattern();
            case 'F':
            case 'U':
                return dtfi.getFullDateTimePattern();
            case 'g':
                return dtfi.getShortDatePattern() + " " + dtfi.getShortTimePattern();
            case 'G':
                return dtfi.getShortDatePattern() + " " + dtfi.getLongTimePattern();
            case 'm':
            case 'M':
                return dtfi.getMonthDayPattern();
            case 'o':
            case 'O':
                return ROUNDTRIP;
            case 'r':
            case 'R':
                return RFC1123;
            case 's':
                return SORTABLE;
            case 't':
                return dtfi.getShortTimePattern();
            case 'T':
                return dtfi.getLongTimePattern();
            case 'u':
                return UNIVERSAL_SORTABLE;
            case 'y':
            case 'Y':
                return dtfi.getYearMonthPattern();
            default:
                throw new FormatException("Input string was not in a correct format.");
        }
    }

    /**
     * Returns how many times the character at pos repeats from pos onward, always at least 1. For
     * example, "yyyy-MM" at position 0 gives 4, and at position 5 gives 2.
     */
    private static int repeatCount(String format, int pos)
    {
        char c = format.charAt(pos);
        int i = pos + 1;
        while (i < format.length() && format.charAt(i) == c)
        {
            i++;
        }
        return i - pos;
    }

    /**
     * Zero-pads on the left up to width but never shortens, so pad(5, 2) writes "05" and pad(123,
     * 2) writes "123".
     */
    private static void pad(StringBuilder sb, long value, int width)
    {
        String s = Long.toString(value);
        for (int i = s.length(); i < width; i++)
        {
            sb.append('0');
        }
        sb.append(s);
    }

    /**
     * Reads a quoted literal starting at the opening quote; returns the position after the closing one.
     */
    private static int quoted(String format, int pos, StringBuilder out)
    {
        char quote = format.charAt(pos);
        int i = pos + 1;
        while (i < format.length())
        {
            char c = format.charAt(i);
            if (c == quote)
            {
                return i + 1;
            }
            if (c == '\\' && i + 1 < format.length())
            {
                i++;
                c = format.charAt(i);
            }
            out.append(c);
            i++;
        }
        throw new FormatException("Cannot find a matching quote character for the character '" + quote + "'.");
    }

    /**
     * Returns the local offset from UTC in ticks: zero for UTC values, and for local or
     * unspecified values (unspecified ones are treated as local) the local ticks minus the
     * universal ticks. A zone two hours ahead gives 2 * TICKS_PER_HOUR.
     */
    private static long offsetTicks(DateTime value)
    {
        if (value.getKind() == DateTime.KIND_UTC)
        {
            return 0;
        }
        DateTime local = value.getKind() == DateTime.KIND_LOCAL ? value : DateTime.specifyKind(value, DateTime.KIND_LOCAL);
        return local.getTicks() - local.toUniversalTime().getTicks();
    }

    /**
     * The sign comes from the original value and '+' is used for zero. Hours and minutes are taken
     * from the absolute value. len 1 writes unpadded hours ("+2"), len 2 writes padded hours
     * ("+02"), and len 3 or more adds minutes ("+02:00"); minus five and a half hours with len 3
     * gives "-05:30".
     */
    private static void appendOffset(StringBuilder sb, long offset, int len)
    {
        sb.append(offset < 0 ? '-' : '+');
        offset = Math.abs(offset);
        long hours = offset / DateTime.TICKS_PER_HOUR;
        long minutes = offset / DateTime.TICKS_PER_MINUTE % 60;
        if (len == 1)
        {
            sb.append(hours);
        }
        else
        {
            pad(sb, hours, 2);
            if (len >= 3)
            {
                sb.append(':');
                pad(sb, minutes, 2);
            }
        }
    }

    /**
     * Each branch sets len to the number of pattern characters it used, and i moves forward by
     * that amount, so one whole run of a letter becomes one field. For example, "HH:mm" at 9:05
     * yields "09", then the culture time separator, then "05".
     */
    static String formatCustom(DateTime value, String format, DateFormatInfo dtfi)
    {
        StringBuilder sb = new StringBuilder();
        // Computed once for the whole pattern, so every month name in it takes the same form.
        boolean genitive = usesDayNumber(format);
        int i = 0;
        while (i < format.length())
        {
            char c = format.charAt(i);
            int len = 1;
            switch (c)
            {
                case 'g':
                    len = repeatCount(format, i);
                    // Always writes the name of era 1, however many 'g' characters there are.
                    sb.append(dtfi.getEraName(1));
                    break;
                case 'h':
                {
                    len = repeatCount(format, i);
                    // Converts to a 12-hour clock where both 0 and 12 show as 12 and 13 shows as
                    // 1. The width is capped at 2, so "hhh" gives the same result as "hh".
                    int h = value.getHour() % 12;
                    pad(sb, h == 0 ? 12 : h, Math.min(len, 2));
                    break;
                }
                case 'H':
                    len = repeatCount(format, i);
                    pad(sb, value.getHour(), Math.min(len, 2));
                    break;
                case 'm':
                    len = repeatCount(format, i);
                    pad(sb, value.getMinute(), Math.min(len, 2));
                    break;
                case 's':
                    len = repeatCount(format, i);
                    pad(sb, value.getSecond(), Math.min(len, 2));
                    break;
                case 'f':
                case 'F':
                {
                    len = repeatCount(format, i);
                    // The fraction is kept to seven digits, so more than seven 'f' or 'F'
                    // characters cannot be satisfied.
                    if (len > 7)
                    {
                        throw new FormatException("Input string was not in a correct format.");
                    }
                    // Takes the ticks within the current second and drops the low digits until len
                    // remain, truncating rather than rounding. A fraction of 1234567 with "fff" is
                    // divided four times and becomes 123.
                    long fraction = value.getTicks() % DateTime.TICKS_PER_SECOND;
                    for (int k = len; k < 7; k++)
                    {
                        fraction /= 10;
                    }
                    StringBuilder digits = new StringBuilder();
                    pad(digits, fraction, len);
                    // For 'F', trailing zeros are removed. If nothing is left and the previous
                    // output character is '.', the dot is removed too, so "ss.FFF" with a zero
                    // fraction gives "05" rather than "05.".
                    if (c == 'F')
                    {
                        int end = digits.length();
                        while (end > 0 && digits.charAt(end - 1) == '0')
                        {
                            end--;
                        }
                        digits.setLength(end);
                        if (end == 0 && sb.length() > 0 && sb.charAt(sb.length() - 1) == '.')
                        {
                            sb.setLength(sb.length() - 1);
                        }
                    }
                    sb.append(digits);
                    break;
                }
                case 't':
                {
                    len = repeatCount(format, i);
                    // Hours before 12 use the AM designator. A single 't' writes only its first
                    // character, and an empty designator writes nothing.
                    String designator = value.getHour() < 12 ? dtfi.getAMDesignator() : dtfi.getPMDesignator();
                    if (len == 1)
                    {
                        if (designator.length() > 0)
                        {
                            sb.append(designator.charAt(0));
                        }
                    }
                    else
                    {
                        sb.append(designator);
                    }
                    break;
                }
                case 'd':
                    len = repeatCount(format, i);
                    // One or two 'd' characters give the day number; three give the abbreviated
                    // weekday name; four or more give the full weekday name.
                    if (len <= 2)
                    {
                        pad(sb, value.getDay(), len);
                    }
                    else if (len == 3)
                    {
                        sb.append(dtfi.getAbbreviatedDayName(value.getDayOfWeek()));
                    }
                    else
                    {
                        sb.append(dtfi.getDayName(value.getDayOfWeek()));
                    }
                    break;
                case 'M':
                    len = repeatCount(format, i);
                    // The genitive arrays are indexed from zero (month - 1), while the name
                    // getters take the month number itself. Which form is used depends on
                    // usesDayNumber.
                    if (len <= 2)
                    {
                        pad(sb, value.getMonth(), len);
                    }
                    else if (len == 3)
                    {
                        sb.append(genitive ? dtfi.getAbbreviatedMonthGenitiveNames()[value.getMonth() - 1] : dtfi.getAbbreviatedMonthName(value.getMonth()));
                    }
                    else
                    {
                        sb.append(genitive ? dtfi.getMonthGenitiveNames()[value.getMonth() - 1] : dtfi.getMonthName(value.getMonth()));
                    }
                    break;
                case 'y':
                {
                    len = repeatCount(format, i);
                    int year = value.getYear();
                    // One or two 'y' characters give the last two digits of the year (year 2009
                    // prints as "9" for "y" and "09" for "yy"). Longer runs pad the whole year, so
                    // "yyyyy" gives "02009".
                    if (len <= 2)
                    {
                        pad(sb, year % 100, len);
                    }
                    else
                    {
                        pad(sb, year, len);
                    }
                    break;
                }
                case 'z':
                    len = repeatCount(format, i);
                    // The offset's width follows the run length, as described in appendOffset.
                    appendOffset(sb, offsetTicks(value), len);
                    break;
                case 'K':
                    // 'K' does not count repeats, so "KK" writes the marker twice. An unspecified
                    // kind writes nothing.
                    if (value.getKind() == DateTime.KIND_UTC)
                    {
                        sb.append('Z');
                    }
                    else if (value.getKind() == DateTime.KIND_LOCAL)
                    {
                        appendOffset(sb, offsetTicks(value), 3);
                    }
                    break;
                case ':':
                    // An unquoted ':' or '/' is replaced by the culture's separator; this is why
                    // the fixed patterns above quote theirs.
                    sb.append(dtfi.getTimeSeparator());
                    break;
                case '/':
                    sb.append(dtfi.getDateSeparator());
                    break;
                case '\'':
                case '"':
                    // len includes both quote characters, so i moves past the whole literal.
                    len = quoted(format, i, sb) - i;
                    break;
                case '%':
                    // The single following character is formatted as a one-character custom
                    // pattern, so "%d" gives the day number instead of the short date. "%%" and a
                    // '%' at the end of the pattern throw.
                    if (i + 1 < format.length() && format.charAt(i + 1) != '%')
                    {
                        sb.append(formatCustom(value, format.substring(i + 1, i + 2), dtfi));
                        len = 2;
                        break;
                    }
                    throw new FormatException("Input string was not in a correct format.");
                case '\\':
                    // The next character is copied as it is. A backslash at the very end throws.
                    if (i + 1 < format.length())
                    {
                        sb.append(format.charAt(i + 1));
                        len = 2;
                        break;
                    }
                    throw new FormatException("Input string was not in a correct format.");
                default:
                    // Any other character, such as '-', ',' or a space, is copied unchanged.
                    sb.append(c);
                    break;
            }
            i += len;
        }
        return sb.toString();
    }

    /**
     * Month names take the genitive form when the pattern also writes the day as a number.
     */
    private static boolean usesDayNumber(String format)
    {
        int i = 0;
        boolean inQuote = false;
        char quote = 0;
        while (i < format.length())
        {
            char c = format.charAt(i);
            if (inQuote)
            {
                if (c == quote)
                {
                    inQuote = false;
                }
                i++;
                continue;
            }
            if (c == '\'' || c == '"')
            {
                inQuote = true;
                quote = c;
                i++;
                continue;
            }
            if (c == '\\')
            {
                // Steps over the backslash and the character it escapes, so "\d" does not count as
                // a day field.
                i += 2;
                continue;
            }
            if (c == 'd')
            {
                int len = repeatCount(format, i);
                if (len <= 2)
                {
                    return true;
                }
                i += len;
                continue;
            }
            i++;
        }
        return false;
    }

    // ---- parsing ----

    /** The fields read from a text, before they become a DateTime. */
    private static final class Parsed
    {
        /**
         * A value of -1 in year, month and day means that field was not read; build fills it in
         * later. The time fields start at zero.
         */
        int year = -1;
        int month = -1;
        int day = -1;
        int hour;
        int minute;
        int second;
        /**
         * The fraction of a second, in ticks, as produced by fractionTicks.
         */
        long fraction;
        /**
         * -1 means no designator was read, 0 means AM and 1 means PM.
         */
        int ampm = -1;
        boolean hasTime;
        boolean hasOffset;
        /**
         * The offset in ticks that the text's clock is ahead of UTC; it is read only when
         * hasOffset is set.
         */
        long offset;
        boolean utc;
    }

    /**
     * Applies the designator first: 12 AM becomes hour 0, and a PM hour below 12 gets 12 added, so
     * "3 PM" becomes 15 while "15 PM" stays 15. If no date field was read, the date is 0001-01-01
     * when NO_CURRENT_DATE_DEFAULT is set, and today's date otherwise. If only part of the date
     * was read, a missing year becomes the current year and a missing month or day becomes 1.
     */
    private static DateTime build(Parsed p, int styles)
    {
        if (p.ampm == 0 && p.hour == 12)
        {
            p.hour = 0;
        }
        else if (p.ampm == 1 && p.hour < 12)
        {
            p.hour += 12;
        }
        int year = p.year;
        int month = p.month;
        int day = p.day;
        if (year < 0 && month < 0 && day < 0)
        {
            if ((styles & DateTimeStyles.NO_CURRENT_DATE_DEFAULT) != 0)
            {
                year = 1;
                month = 1;
                day = 1;
            }
            else
            {
                DateTime today = DateTime.getNow();
                year = today.getYear();
                month = today.getMonth();
                day = today.getDay();
            }
        }
        else
        {
            if (year < 0)
            {
                year = DateTime.getNow().getYear();
            }
            if (day < 0)
            {
                day = 1;
            }
            if (month < 0)
            {
                month = 1;
            }
        }
        long ticks;
        try
        {
            // Any RuntimeException thrown while the date and time are turned into ticks is
            // rethrown as a FormatException.
            ticks = DateTime.dateToTicks(year, month, day) + DateTime.timeToTicks(p.hour, p.minute, p.second) + p.fraction;
        }
        catch (RuntimeException e)
        {
            throw new FormatException("String was not recognized as a valid DateTime.");
        }
        boolean toUniversal = (styles & DateTimeStyles.ADJUST_TO_UNIVERSAL) != 0;
        // The parsed clock time is taken as local time at the given offset, and subtracting the
        // offset gives UTC. For example, "10:00 +02:00" becomes 08:00 UTC. A "Z", "GMT" or "UTC"
        // marker means an offset of zero. The range check is done before the DateTime is built.
        if (p.hasOffset || p.utc)
        {
            long utcTicks = ticks - (p.utc ? 0 : p.offset);
            if (utcTicks < DateTime.MIN_TICKS || utcTicks > DateTime.MAX_TICKS)
            {
                throw new FormatException("The DateTime represented by the string is out of range.");
            }
            DateTime utc = new DateTime(utcTicks, DateTime.KIND_UTC);
            // The UTC value is returned as it is when ADJUST_TO_UNIVERSAL is set, or when the text
            // was marked UTC and ROUNDTRIP_KIND is set. In every other case it is converted to
            // local time.
            if (toUniversal || (p.utc && (styles & DateTimeStyles.ROUNDTRIP_KIND) != 0))
            {
                return utc;
            }
            return utc.toLocalTime();
        }
        // ASSUME_UNIVERSAL is tested before ASSUME_LOCAL, so if both flags are set, the universal
        // reading wins.
        if ((styles & DateTimeStyles.ASSUME_UNIVERSAL) != 0)
        {
            DateTime utc = new DateTime(ticks, DateTime.KIND_UTC);
            return toUniversal ? utc : utc.toLocalTime();
        }
        if ((styles & DateTimeStyles.ASSUME_LOCAL) != 0)
        {
            DateTime local = new DateTime(ticks, DateTime.KIND_LOCAL);
            return toUniversal ? local.toUniversalTime() : local;
        }
        // With no zone in the text and no assumption flag, the ticks are used with the
        // one-argument constructor.
        return new DateTime(ticks);
    }

    /**
     * This single message is shared by every parse failure that does not need its own text.
     */
    private static FormatException bad()
    {
        return new FormatException("String was not recognized as a valid DateTime.");
    }

    /**
     * Reads the forms DateTime.Parse accepts: ISO 8601, and free forms of day, month (number or
     * name), year, time with optional AM/PM designator and a zone ("Z", "GMT", "+hh:mm").
     */
    static DateTime parse(String s, DateFormatInfo dtfi, int styles)
    {
        if (s == null)
        {
            throw new ArgumentNullException("s");
        }
        List<Object> tokens = new ArrayList<Object>();
        Parsed p = new Parsed();
        List<int[]> numbers = new ArrayList<int[]>();
        int monthByName = -1;
        int i = 0;
        int n = s.length();
        while (i < n)
        {
            char c = s.charAt(i);
            if (Character.isWhitespace(c) || c == ',')
            {
                i++;
                continue;
            }
            if (Character.isDigit(c))
            {
                int start = i;
                while (i < n && Character.isDigit(s.charAt(i)))
                {
                    i++;
                }
                String digits = s.substring(start, i);
                // A time: h:mm[:ss[.fffffff]]
                if (i < n && (s.charAt(i) == ':' || s.startsWith(dtfi.getTimeSeparator(), i)) && i + 1 < n && Character.isDigit(s.charAt(i + 1)))
                {
                    // A second time in the same text, or an hour written with more than two
                    // digits, is rejected.
                    if (p.hasTime || digits.length() > 2)
                    {
                        throw bad();
                    }
                    p.hasTime = true;
                    p.hour = Integer.parseInt(digits);
                    i++;
                    int[] next = readInt(s, i, 2);
                    p.minute = next[0];
                    i = next[1];
                    if (i + 1 < n && s.charAt(i) == ':' && Character.isDigit(s.charAt(i + 1)))
                    {
                        next = readInt(s, i + 1, 2);
                        p.second = next[0];
                        i = next[1];
                        // The fraction may follow either '.' or ','. All its digits are consumed,
                        // but fractionTicks keeps only the first seven.
                        if (i + 1 < n && (s.charAt(i) == '.' || s.charAt(i) == ',') && Character.isDigit(s.charAt(i + 1)))
                        {
                            int fs = i + 1;
                            i = fs;
                            while (i < n && Character.isDigit(s.charAt(i)))
                            {
                                i++;
                            }
                            p.fraction = fractionTicks(s.substring(fs, i));
                        }
                    }
                    continue;
                }
                // Each number is stored as {value, digit count}. Only the first nine digits are
                // parsed, which keeps the value within an int. The count records the full length,
                // which is how assignDate tells a year ("2007", "045") apart from a day or month.
                numbers.add(new int[] {Integer.parseInt(digits.length() > 9 ? digits.substring(0, 9) : digits), digits.length()});
                // ISO date-time separator
                if (i < n && s.charAt(i) == 'T' && i + 1 < n && Character.isDigit(s.charAt(i + 1)))
                {
                    i++;
                }
                continue;
            }
            // A sign is read as a zone offset only after a time has been read; before that, '-'
            // falls through and is skipped as a date separator. The offset takes the forms hh,
            // hh:mm or hhmm, so "+05:30" gives five hours and thirty minutes.
            if ((c == '+' || c == '-') && p.hasTime && i + 1 < n && Character.isDigit(s.charAt(i + 1)))
            {
                int[] h = readInt(s, i + 1, 2);
                int j = h[1];
                int minutes = 0;
                if (j < n && s.charAt(j) == ':')
                {
                    j++;
                }
                if (j + 1 < n && Character.isDigit(s.charAt(j)) && Character.isDigit(s.charAt(j + 1)))
                {
                    int[] m = readInt(s, j, 2);
                    minutes = m[0];
                    j = m[1];
                }
                long off = h[0] * DateTime.TICKS_PER_HOUR + minutes * DateTime.TICKS_PER_MINUTE;
                p.offset = c == '-' ? -off : off;
                p.hasOffset = true;
                i = j;
                continue;
            }
            if (Character.isLetter(c))
            {
                int start = i;
                // A word may contain periods, and one trailing period is dropped before matching,
                // so "Jan." matches like "Jan". Words are checked in this order: zone markers,
                // AM/PM designators (the culture's or the English ones), month names (nominative,
                // then genitive), and weekday names, which are accepted and otherwise ignored.
                while (i < n && (Character.isLetter(s.charAt(i)) || s.charAt(i) == '.'))
                {
                    i++;
                }
                String word = s.substring(start, i);
                String bare = word.endsWith(".") ? word.substring(0, word.length() - 1) : word;
                if (bare.equalsIgnoreCase("Z") || bare.equalsIgnoreCase("GMT") || bare.equalsIgnoreCase("UTC"))
                {
                    p.utc = true;
                    continue;
                }
                if (bare.equalsIgnoreCase(dtfi.getAMDesignator()) || bare.equalsIgnoreCase("AM"))
                {
                    p.ampm = 0;
                    continue;
                }
                if (bare.equalsIgnoreCase(dtfi.getPMDesignator()) || bare.equalsIgnoreCase("PM"))
                {
                    p.ampm = 1;
                    continue;
                }
                int month = matchName(bare, dtfi.getMonthNames(), dtfi.getAbbreviatedMonthNames());
                if (month < 0)
                {
                    month = matchName(bare, dtfi.getMonthGenitiveNames(), dtfi.getAbbreviatedMonthGenitiveNames());
                }
                if (month >= 0)
                {
                    // A second month name makes the text ambiguous, so it is rejected. monthByName
                    // is stored 1-based.
                    if (monthByName >= 0)
                    {
                        throw bad();
                    }
                    monthByName = month + 1;
                    tokens.add(Integer.valueOf(numbers.size()));
                    continue;
                }
                if (matchName(bare, dtfi.getDayNames(), dtfi.getAbbreviatedDayNames()) >= 0)
                {
                    continue;
                }
                throw bad();
            }
            // Date separators are skipped without being recorded; the meaning of the numbers comes
            // only from their order and digit counts.
            if (c == '/' || c == '-' || c == '.' || s.startsWith(dtfi.getDateSeparator(), i))
            {
                i++;
                continue;
            }
            throw bad();
        }
        assignDate(p, numbers, monthByName, dtfi);
        // The parse fails only when neither a date field nor a time was found, for example for
        // text that holds nothing but a weekday name.
        if (p.year < 0 && p.month < 0 && p.day < 0 && !p.hasTime)
        {
            throw bad();
        }
        return build(p, styles);
    }

    /**
     * Turns fraction digits into ticks by reading exactly seven digit positions: missing positions
     * count as zero and any extra digits are ignored. "5" gives 5000000, "123" gives 1230000, and
     * "123456789" gives 1234567.
     */
    private static long fractionTicks(String digits)
    {
        long f = 0;
        for (int k = 0; k < 7; k++)
        {
            f = f * 10 + (k < digits.length() ? digits.charAt(k) - '0' : 0);
        }
        return f;
    }

    /**
     * Reads up to maxDigits digits starting at pos and returns {value, position after the last
     * digit}. It throws if no digit is found there.
     */
    private static int[] readInt(String s, int pos, int maxDigits)
    {
        int i = pos;
        int v = 0;
        while (i < s.length() && i - pos < maxDigits && Character.isDigit(s.charAt(i)))
        {
            v = v * 10 + (s.charAt(i) - '0');
            i++;
        }
        if (i == pos)
        {
            throw bad();
        }
        return new int[] {v, i};
    }

    /**
     * Full names are checked before abbreviations, case is ignored, and an abbreviation's trailing
     * period is dropped before comparing. Empty entries never match. The result is the zero-based
     * index, or -1 if nothing matches.
     */
    private static int matchName(String word, String[] full, String[] abbreviated)
    {
        for (int k = 0; k < full.length; k++)
        {
            if (full[k].length() > 0 && full[k].equalsIgnoreCase(word))
            {
                return k;
            }
        }
        for (int k = 0; k < abbreviated.length; k++)
        {
            String a = abbreviated[k];
            if (a.endsWith("."))
            {
                a = a.substring(0, a.length() - 1);
            }
            if (a.length() > 0 && a.equalsIgnoreCase(word))
            {
                return k;
            }
        }
        return -1;
    }

    /**
     * The order of year, month and day in the culture's short date pattern: "MDY", "DMY" or "YMD".
     */
    private static String dateOrder(DateFormatInfo dtfi)
    {
        String pattern = dtfi.getShortDatePattern();
        StringBuilder order = new StringBuilder();
        for (int k = 0; k < pattern.length(); k++)
        {
            char c = Character.toUpperCase(pattern.charAt(k));
            if ((c == 'Y' || c == 'M' || c == 'D') && order.indexOf(String.valueOf(c)) < 0)
            {
                order.append(c);
            }
        }
        return order.length() == 3 ? order.toString() : "MDY";
    }

    /**
     * The digit count decides whether this window applies: "07" becomes 2007 and "45" becomes
     * 1945, while "045" has three digits and stays 45.
     */
    private static int fullYear(int[] number)
    {
        if (number[1] <= 2)
        {
            // Two-digit years fall in 1930..2029, the runtime's default window.
            return number[0] < 30 ? 2000 + number[0] : 1900 + number[0];
        }
        return number[0];
    }

    /**
     * When a month name was found, it fixes the month. One remaining number is the year if it has
     * more than two digits or is above 31, and the day otherwise. Two remaining numbers are read
     * as year then day, or day then year. Without a month name, three numbers are read in the
     * culture's order and two numbers give a year and month or a day and month. A single bare
     * number, or more than three numbers, is rejected.
     */
    private static void assignDate(Parsed p, List<int[]> numbers, int monthByName, DateFormatInfo dtfi)
    {
        String order = dateOrder(dtfi);
        int count = numbers.size();
        if (count == 0)
        {
            if (monthByName > 0)
            {
                p.month = monthByName;
            }
            return;
        }
        if (monthByName > 0)
        {
            p.month = monthByName;
            if (count == 1)
            {
                if (numbers.get(0)[1] > 2 || numbers.get(0)[0] > 31)
                {
                    p.year = fullYear(numbers.get(0));
                }
                else
                {
                    p.day = numbers.get(0)[0];
                }
            }
            else if (count == 2)
            {
                int[] a = numbers.get(0);
                int[] b = numbers.get(1);
                // The first number is the year if it has more than two digits, or if the culture
                // writes the year first and the second number is short. Otherwise the text is read
                // as day then year: "5 May 07" gives day 5 and year 2007.
                if (a[1] > 2 || (order.startsWith("Y") && b[1] <= 2))
                {
                    p.year = fullYear(a);
                    p.day = b[0];
                }
                else
                {
                    p.day = a[0];
                    p.year = fullYear(b);
                }
            }
            else
            {
                throw bad();
            }
            return;
        }
        if (count == 3)
        {
            int[] a = numbers.get(0);
            int[] b = numbers.get(1);
            int[] c = numbers.get(2);
            // A first number longer than two digits is always taken as the year. Otherwise the
            // culture order decides. With "DMY", "12/5/07" gives day 12, month 5 and year 2007;
            // any order other than YMD or DMY is read month first.
            if (a[1] > 2 || order.equals("YMD"))
            {
                p.year = fullYear(a);
                p.month = b[0];
                p.day = c[0];
            }
            else if (order.equals("DMY"))
            {
                p.day = a[0];
                p.month = b[0];
                p.year = fullYear(c);
            }
            else
            {
                p.month = a[0];
                p.day = b[0];
                p.year = fullYear(c);
            }
            return;
        }
        if (count == 2)
        {
            int[] a = numbers.get(0);
            int[] b = numbers.get(1);
            // A number with more than two digits is the year. When both numbers are short, the
            // culture decides between day-month and month-day, and no year is set, so build uses
            // the current year.
            if (a[1] > 2)
            {
                p.year = a[0];
                p.month = b[0];
            }
            else if (b[1] > 2)
            {
                p.month = a[0];
                p.year = b[0];
            }
            else if (order.indexOf('D') < order.indexOf('M'))
            {
                p.day = a[0];
                p.month = b[0];
            }
            else
            {
                p.month = a[0];
                p.day = b[0];
            }
            return;
        }
        throw bad();
    }

    /**
     * Reads s with one of the given formats, matched exactly (white space only as the styles allow).
     */
    static DateTime parseExact(String s, String[] formats, DateFormatInfo dtfi, int styles)
    {
        if (s == null)
        {
            throw new ArgumentNullException("s");
        }
        if (formats == null)
        {
            throw new ArgumentNullException("formats");
        }
        String text = s;
        if ((styles & DateTimeStyles.ALLOW_LEADING_WHITE) != 0)
        {
            text = text.replaceAll("^\\s+", "");
        }
        if ((styles & DateTimeStyles.ALLOW_TRAILING_WHITE) != 0)
        {
            text = text.replaceAll("\\s+$", "");
        }
        for (String format : formats)
        {
            if (format == null || format.length() == 0)
            {
                throw new FormatException("Format specifier was invalid.");
            }
            String pattern = format;
            DateFormatInfo info = dtfi;
            if (format.length() == 1)
            {
                char c = format.charAt(0);
                // These fixed patterns are matched with invariant names and separators, while 'U'
                // and the remaining letters use the caller's culture.
                if (c == 'o' || c == 'O' || c == 'r' || c == 'R' || c == 's' || c == 'u')
                {
                    info = invariantInfo();
                }
                pattern = expandStandard(c, dtfi);
            }
            Parsed p = new Parsed();
            if (matchExact(text, pattern, info, p, (styles & DateTimeStyles.ALLOW_INNER_WHITE) != 0))
            {
                // The r, R and u patterns end in literal "GMT" or 'Z' rather than a 'K' field, so
                // the UTC flag has to be set here after a match.
                if (format.equals("u") || format.equals("r") || format.equals("R"))
                {
                    p.utc = true;
                }
                return build(p, styles);
            }
        }
        throw bad();
    }

    /**
     * Moves through the pattern (fi) and the text (si) together. Each case consumes one field of
     * the pattern and the matching text. It returns false on the first mismatch, and true only
     * when the pattern ends exactly where the text does.
     */
    private static boolean matchExact(String s, String format, DateFormatInfo dtfi, Parsed p, boolean innerWhite)
    {
        int si = 0;
        int fi = 0;
        int n = s.length();
        while (fi < format.length())
        {
            char c = format.charAt(fi);
            int len = repeatCount(format, fi);
            switch (c)
            {
                case 'd':
                case 'M':
                case 'y':
                case 'h':
                case 'H':
                case 'm':
                case 's':
                {
                    // Name fields try the nominative and genitive lists and keep the longest
                    // match, so a name that begins with a shorter name is still matched
                    // completely. A weekday name is consumed but not stored, so it is never
                    // checked against the date.
                    if ((c == 'd' || c == 'M') && len >= 3)
                    {
                        String[] names;
                        String[] genitive;
                        if (c == 'd')
                        {
                            names = len == 3 ? dtfi.getAbbreviatedDayNames() : dtfi.getDayNames();
                            genitive = names;
                        }
                        else
                        {
                            names = len == 3 ? dtfi.getAbbreviatedMonthNames() : dtfi.getMonthNames();
                            genitive = len == 3 ? dtfi.getAbbreviatedMonthGenitiveNames() : dtfi.getMonthGenitiveNames();
                        }
                        int found = -1;
                        int foundLen = 0;
                        for (String[] list : new String[][] {names, genitive})
                        {
                            for (int k = 0; k < list.length; k++)
                            {
                                String name = list[k];
                                if (name.length() > foundLen && s.regionMatches(true, si, name, 0, name.length()))
                                {
                                    found = k;
                                    foundLen = name.length();
                                }
                            }
                        }
                        if (found < 0)
                        {
                            return false;
                        }
                        if (c == 'M')
                        {
                            p.month = found + 1;
                        }
                        si += foundLen;
                        break;
                    }
                    // A single letter reads up to two digits, and a run of n letters reads up to n
                    // digits, so "HH" needs exactly two digits. For years, "y" and "yy" read up to
                    // two digits, while longer runs need at least len digits and take up to
                    // max(len, 4), so "yyyy" needs exactly four.
                    int maxDigits = len == 1 ? 2 : len;
                    if (c == 'y')
                    {
                        maxDigits = len <= 2 ? 2 : Math.max(len, 4);
                    }
                    int start = si;
                    int v = 0;
                    while (si < n && si - start < maxDigits && Character.isDigit(s.charAt(si)))
                    {
                        v = v * 10 + (s.charAt(si) - '0');
                        si++;
                    }
                    int digits = si - start;
                    // A one-letter field accepts a single digit, but a two-letter field other than
                    // the year rejects a lone digit, so "H" accepts "7" while "HH" needs "07".
                    if (digits == 0 || (len == 2 && digits < 2 && c != 'y') || (c == 'y' && len > 2 && digits < len))
                    {
                        return false;
                    }
                    switch (c)
                    {
                        case 'd':
                            p.day = v;
                            break;
                        case 'M':
                            p.month = v;
                            break;
                        case 'y':
                            // Only one- or two-letter year fields go through the two-digit window;
                            // longer ones are used as written.
                            p.year = len <= 2 ? fullYear(new int[] {v, digits}) : v;
                            break;
                        // 'h' is stored as it is read; build adjusts it only if a 't' field
                        // supplied a designator.
                        case 'h':
                            p.hour = v;
                            p.hasTime = true;
                            break;
                        case 'H':
                            p.hour = v;
                            p.hasTime = true;
                            break;
                        case 'm':
                            p.minute = v;
                            break;
                        default:
                            p.second = v;
                            break;
                    }
                    break;
                }
                case 'f':
                case 'F':
                {
                    // Reads up to len digits. 'f' requires exactly len digits, while 'F' accepts
                    // fewer or none, and an empty fraction counts as zero ticks.
                    int start = si;
                    while (si < n && si - start < len && Character.isDigit(s.charAt(si)))
                    {
                        si++;
                    }
                    if (c == 'f' && si - start != len)
                    {
                        return false;
                    }
                    p.fraction = fractionTicks(s.substring(start, si));
                    break;
                }
                case 't':
                {
                    // A single 't' compares only the first character of each designator. AM is
                    // tested first and case is ignored.
                    String am = dtfi.getAMDesignator();
                    String pm = dtfi.getPMDesignator();
                    if (len == 1)
                    {
                        am = am.length() > 0 ? am.substring(0, 1) : am;
                        pm = pm.length() > 0 ? pm.substring(0, 1) : pm;
                    }
                    if (am.length() > 0 && s.regionMatches(true, si, am, 0, am.length()))
                    {
                        p.ampm = 0;
                        si += am.length();
                    }
                    else if (pm.length() > 0 && s.regionMatches(true, si, pm, 0, pm.length()))
                    {
                        p.ampm = 1;
                        si += pm.length();
                    }
                    else
                    {
                        return false;
                    }
                    break;
                }
                case 'z':
                case 'K':
                {
                    // A 'Z' letter is accepted only for 'K'. 'z' needs a signed offset, while 'K'
                    // also accepts no zone at all. In the offset the minutes and the colon are
                    // both optional, so "+05", "+0530" and "+05:30" are all accepted.
                    if (si < n && (s.charAt(si) == 'Z' || s.charAt(si) == 'z'))
                    {
                        if (c == 'z')
                        {
                            return false;
                        }
                        p.utc = true;
                        si++;
                        break;
                    }
                    if (si < n && (s.charAt(si) == '+' || s.charAt(si) == '-'))
                    {
                        boolean negative = s.charAt(si) == '-';
                        si++;
                        int start = si;
                        int h = 0;
                        while (si < n && si - start < 2 && Character.isDigit(s.charAt(si)))
                        {
                            h = h * 10 + (s.charAt(si) - '0');
                            si++;
                        }
                        if (si == start)
                        {
                            return false;
                        }
                        int m = 0;
                        if (si < n && s.charAt(si) == ':')
                        {
                            si++;
                        }
                        int mstart = si;
                        while (si < n && si - mstart < 2 && Character.isDigit(s.charAt(si)))
                        {
                            m = m * 10 + (s.charAt(si) - '0');
                            si++;
                        }
                        long off = h * DateTime.TICKS_PER_HOUR + m * DateTime.TICKS_PER_MINUTE;
                        p.offset = negative ? -off : off;
                        p.hasOffset = true;
                        break;
                    }
                    if (c == 'z')
                    {
                        return false;
                    }
                    break;
                }
                case 'g':
                {
                    // The era name is accepted when present.
                    String era = dtfi.getEraName(1);
                    if (s.regionMatches(true, si, era, 0, era.length()))
                    {
                        si += era.length();
                    }
                    break;
                }
                case ':':
                case '/':
                {
                    // Each ':' or '/' must match the culture's separator exactly. len is reset to
                    // 1 so that doubled separators are matched one at a time.
                    String sep = c == ':' ? dtfi.getTimeSeparator() : dtfi.getDateSeparator();
                    if (!s.startsWith(sep, si))
                    {
                        return false;
                    }
                    si += sep.length();
                    len = 1;
                    break;
                }
                case '\'':
                case '"':
                {
                    StringBuilder literal = new StringBuilder();
                    // The quoted literal must appear exactly, with case respected, and len skips
                    // past both quotes in the pattern.
                    len = quoted(format, fi, literal) - fi;
                    if (!s.startsWith(literal.toString(), si))
                    {
                        return false;
                    }
                    si += literal.length();
                    break;
                }
                case '%':
                    // Only the '%' itself is skipped, so the following letter is read as an
                    // ordinary field on the next pass.
                    len = 1;
                    break;
                case '\\':
                    // The character after the backslash must appear in the text exactly as
                    // written.
                    if (fi + 1 >= format.length() || si >= n || s.charAt(si) != format.charAt(fi + 1))
                    {
                        return false;
                    }
                    si++;
                    len = 2;
                    break;
                default:
                    len = 1;
                    // One whitespace character in the pattern matches one in the text. With
                    // ALLOW_INNER_WHITE, any further whitespace is consumed and missing whitespace
                    // is also allowed. len stays 1, so each pattern space is handled on its own.
                    if (Character.isWhitespace(c))
                    {
                        if (si < n && Character.isWhitespace(s.charAt(si)))
                        {
                            si++;
                            if (innerWhite)
                            {
                                while (si < n && Character.isWhitespace(s.charAt(si)))
                                {
                                    si++;
                                }
                            }
                        }
                        else if (!innerWhite)
                        {
                            return false;
                        }
                        break;
                    }
                    // Every other pattern character, such as '-', 'T' or ',', must match the text
                    // character exactly.
                    if (si >= n || s.charAt(si) != c)
                    {
                        return false;
                    }
                    si++;
                    break;
            }
            fi += len;
        }
        // If text remains after the pattern ends, the match fails.
        return si == n;
    }
}
