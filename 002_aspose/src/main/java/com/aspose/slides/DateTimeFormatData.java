/*
 * Formats a date-time value as text for a named culture and a named date-time field type. A static
 * table maps culture names, ignoring case, to format data objects, each holding calendars, an
 * optional number formatter and an array of patterns, while a second table maps field-type names
 * to pattern slots. format picks the culture and pattern, falling back to en-US. formatWithCulture
 * strips leading culture and calendar prefixes from the pattern, then formatPattern walks the
 * rest, groups runs of the same field letter and hands each run to appendField, which writes one
 * field. Both tables are filled once in the static initializer and nothing in the class adds to
 * them afterwards.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.InvalidFormatException;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringComparer;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.text.StringBuilder;

class DateTimeFormatData {
    /**
     * Keyed by culture name with case ignored, so "EN-us" and "en-US" find the same entry; format
     * falls back to the "en-US" entry, so that entry has to be registered here.
     */
    private static final Dictionary<String, DateTimeFormatData> cultures = new Dictionary<String, DateTimeFormatData>(
            StringComparer.invariantCultureIgnoreCase());
    private String cultureName;
    /**
     * formatWithCulture starts from element 0 and swaps in another element only when a calendar
     * prefix names it, so this array needs at least one element.
     */
    private CalendarData[] calendars;
    /**
     * Passed on only for fields written just before a {spec} block in a pattern; when it is null,
     * formatNumber uses the plain integer formats instead.
     */
    private StringNumberFormatter numberFormatter;
    /**
     * Indexed by the values stored in patternIndexes; an empty string in a slot makes format use
     * the en-US pattern for that slot instead.
     */
    private String[] patterns;

    /**
     * Maps field-type names, ignoring case, to slots in patterns: "datetime" and "datetime1" share
     * slot 0, and "datetimeN" for N from 2 to 13 maps to slot N-1.
     */
    private static final Dictionary<String, Integer> patternIndexes = new Dictionary<String, Integer>(
            StringComparer.invariantCultureIgnoreCase());

    static
    {
        patternIndexes.addItem("datetime", 0);
        patternIndexes.addItem("datetime1", 0);
        patternIndexes.addItem("datetime2", 1);
        patternIndexes.addItem("datetime3", 2);
        patternIndexes.addItem("datetime4", 3);
        patternIndexes.addItem("datetime5", 4);
        patternIndexes.addItem("datetime6", 5);
        patternIndexes.addItem("datetime7", 6);
        patternIndexes.addItem("datetime8", 7);
        patternIndexes.addItem("datetime9", 8);
        patternIndexes.addItem("datetime10", 9);
        patternIndexes.addItem("datetime11", 10);
        patternIndexes.addItem("datetime12", 11);
        patternIndexes.addItem("datetime13", 12);

        // register the culture-specific format data
        NullCultures.addCultures(cultures);
        NullCultures.addCultures(cultures);
        NullCultures.addCultures(cultures);
        NullCultures.addCultures(cultures);
        NullCultures.addCultures(cultures);
        NullCultures.addCultures(cultures);
        NullCultures.addCultures(cultures);
        NullCultures.addCultures(cultures);
        NullCultures.addCultures(cultures);
        NullCultures.addCultures(cultures);
        NullCultures.addCultures(cultures);
        NullCultures.addCultures(cultures);
        NullCultures.addCultures(cultures);
        NullCultures.addCultures(cultures);
        OccitanOriyaCultures.addCultures(cultures);
        NullCultures.addCultures(cultures);
        QuechuaCultures.addCultures(cultures);
        NullCultures.addCultures(cultures);
        NullCultures.addCultures(cultures);
        NullCultures.addCultures(cultures);
        NullCultures.addCultures(cultures);
        NullCultures.addCultures(cultures);
        NullCultures.addCultures(cultures);
        XhosaCultures.addCultures(cultures);
        NullCultures.addCultures(cultures);
        NullCultures.addCultures(cultures);
    }


    /**
     * Stores the given arrays and formatter as they are, without copying them.
     */
    DateTimeFormatData(String cultureName, CalendarData[] calendars,
                       StringNumberFormatter numberFormatter, String[] patterns) {
        super();
        this.cultureName = cultureName;
        this.calendars = calendars;
        this.patterns = patterns;
        this.numberFormatter = numberFormatter;
    }

    /**
     * Writes one field to builder for a run of count copies of fieldChar. Every calendar read gets
     * its own copy of dateTime. A count that the letter does not support throws
     * InvalidFormatException naming the run, for example "ddddd" or a single "t". A letter with no
     * case writes nothing, but formatPattern only builds runs from letters that have a case here.
     */
    private void appendField(String formatSpec, StringBuilder builder,
                             char fieldChar, int count, DateTime dateTime,
                             CalendarData calendarData,
                             StringNumberFormatter numberFormatter) {

        switch (fieldChar) {
            case 'd':
                switch (count) {
                    case 1:
                        builder.append(formatNumber(numberFormatter, formatSpec,
                                1, calendarData.calendar.getDayOfMonth(dateTime.copy())));
                        break;
                    case 2:
                        builder.append(formatNumber(numberFormatter, formatSpec,
                                2, calendarData.calendar.getDayOfMonth(dateTime.copy())));
                        break;
                    case 3:
                        builder.append(calendarData.monthGenitiveNames[calendarData.calendar
                                .getDayOfWeek(dateTime.copy())]);
                        break;
                    case 4:
                        builder.append(calendarData.monthNames[calendarData.calendar
                                .getDayOfWeek(dateTime.copy())]);
                        break;
                    default:
                        throw new InvalidFormatException(StringHelper.concat("invalid format: ", StringHelper.charRepeatString(fieldChar, count)));
                }
                break;
            case 'h':
                // Converts the 24-hour value to a 12-hour clock: 0 becomes 12, 13 becomes 1, and
                // 12 stays 12 because 12 % 12 is 0.
                int hour = calendarData.calendar.getHour(dateTime.copy()) % 12;

                if (hour == 0) hour = 12;

                switch (count) {
                    case 1:
                        builder.append(formatNumber(numberFormatter, formatSpec, 1,
                                hour));
                        break;
                    case 2:
                        builder.append(formatNumber(numberFormatter, formatSpec, 2,
                                hour));
                        break;
                    default:
                        throw new InvalidFormatException(StringHelper.concat("invalid format: ", StringHelper.charRepeatString(fieldChar, count)));
                }

                break;
            case 'H':
                switch (count) {
                    case 1:
                        builder.append(formatNumber(numberFormatter, formatSpec,
                                1, calendarData.calendar.getHour(dateTime.copy())));
                        break;
                    case 2:
                        builder.append(formatNumber(numberFormatter, formatSpec,
                                2, calendarData.calendar.getHour(dateTime.copy())));
                        break;
                    default:
                        throw new InvalidFormatException(StringHelper.concat("invalid format: ", StringHelper.charRepeatString(fieldChar, count)));
                }

                break;
            case 'm':
                switch (count) {
                    case 1:
                        builder.append(formatNumber(numberFormatter, formatSpec,
                                1, calendarData.calendar.getMinute(dateTime.copy())));
                        break;
                    case 2:
                        builder.append(formatNumber(numberFormatter, formatSpec,
                                2, calendarData.calendar.getMinute(dateTime.copy())));
                        break;
                    default:
                        throw new InvalidFormatException(StringHelper.concat("invalid format: ", StringHelper.charRepeatString(fieldChar, count)));
                }
                break;
            case 's':
                switch (count) {
                    case 1:
                        builder.append(formatNumber(numberFormatter, formatSpec,
                                1, calendarData.calendar.getSecond(dateTime.copy())));
                        break;
                    case 2:
                        builder.append(formatNumber(numberFormatter, formatSpec,
                                2, calendarData.calendar.getSecond(dateTime.copy())));
                        break;
                    default:
                        throw new InvalidFormatException(StringHelper.concat("invalid format: ", StringHelper.charRepeatString(fieldChar, count)));
                }
                break;
            case 't':
                switch (count) {
                    case 2:                        
                        int h = calendarData.calendar.getHour(dateTime.copy());
                        // "tt" picks eraNames[0] (AM) for hours 0 to 11 and eraNames[1] (PM) for
                        // hours 12 to 23. Any other count of 't' throws.
                        builder.append(((h < 12) ?
                                calendarData.eraNames[0] :
                                calendarData.eraNames[1]));
                        break;
                    default:
                        throw new InvalidFormatException(StringHelper.concat("invalid format: ", StringHelper.charRepeatString(fieldChar, count)));
                }
                break;
            case 'M':
                switch (count) {
                    case 1:
                        builder.append(formatNumber(numberFormatter, formatSpec,
                                1, calendarData.calendar.getMonth(dateTime.copy())));
                        break;
                    case 2:
                        builder.append(formatNumber(numberFormatter, formatSpec,
                                2, calendarData.calendar.getMonth(dateTime.copy())));
                        break;
                    case 3:
                        builder.append(calendarData.abbreviatedDayNames[calendarData.calendar
                                .getMonth(dateTime.copy()) - 1]);
                        break;
                    case 4:
                        builder.append(calendarData.dayNames[calendarData.calendar
                                .getMonth(dateTime.copy()) - 1]);
                        break;
                    default:
                        throw new InvalidFormatException(StringHelper.concat("invalid format: ", StringHelper.charRepeatString(fieldChar, count)));
                }
                break;

            case 'G':
                switch (count) {
                    case 3:
                        builder.append(calendarData.abbreviatedDayNamesGenitive[calendarData.calendar
                                .getMonth(dateTime.copy()) - 1]);
                        break;
                    case 4:
                        builder.append(calendarData.dayNamesGenitive[calendarData.calendar
                                .getMonth(dateTime.copy()) - 1]);
                        break;
                    default:
                        throw new InvalidFormatException(StringHelper.concat("invalid format: ", StringHelper.charRepeatString(fieldChar, count)));
                }
                break;
            // Shorter runs keep only the low digits of the year: for 2024, "y" gives 2024 % 10 =
            // 4, "yy" gives 24 and "yyy" gives 24, and the width is passed on so the number is
            // formatted as d, d2 or d3.
            case 'y':
                switch (count) {
                    case 1:
                        builder.append(formatNumber(numberFormatter, formatSpec,
                                1, calendarData.calendar.getYear(dateTime.copy()) % 10));
                        break;
                    case 2:
                        builder.append(formatNumber(numberFormatter, formatSpec,
                                2, calendarData.calendar.getYear(dateTime.copy()) % 100));
                        break;
                    case 3:
                        builder.append(formatNumber(numberFormatter, formatSpec,
                                3, calendarData.calendar.getYear(dateTime.copy()) % 1000));
                        break;
                    case 4:
                        builder.append(formatNumber(numberFormatter, formatSpec,
                                4, calendarData.calendar.getYear(dateTime.copy())));
                        break;
                    default:
                        throw new InvalidFormatException(StringHelper.concat("invalid format: ", StringHelper.charRepeatString(fieldChar, count)));
                }
                break;   
        }
    }

    
    /**
     * Indexed by field width 1 to 4, giving "d", "d2", "d3" and "d4"; element 0 is never read,
     * because appendField never asks for width 0.
     */
    private static String[] numberFormats = new String[] {"d", "d", "d2", "d3", "d4" };

    /**
     * Uses the culture's formatter with the braced spec when one was given; otherwise it formats
     * with the fixed integer format for the width. For example, width 2 selects "d2".
     */
    private String formatNumber(StringNumberFormatter formatter, String formatSpec,
                                int numberLength, int number) {
        if (formatter == null) {
            return Int32Converter.format(number, numberFormats[numberLength]);
        } else {
            return formatter.format(formatSpec, number);
        }
    }

    /**
     * Scans pattern from pos and counts how many times the same field letter repeats in a row.
     * When a different character arrives, it writes the finished run through appendField before
     * handling that character. Quoted text and any character after a backslash are copied as they
     * are. The int sentinel Integer.MIN_VALUE in lastPatternChar means no run is open, so it never
     * equals a real character.
     */
    private String formatPattern(CalendarData calendarData, String pattern, int pos,
            DateTime dateTime) {
        int length = 0;
        boolean insidePatternString = false;
        int lastPatternChar = Integer.MIN_VALUE;
        StringBuilder builder = new StringBuilder();
        boolean shouldQuote = false;
        while (pos < pattern.length()) {
            char ch = pattern.charAt(pos++);
            // a character after a backslash is copied as is
            if (shouldQuote) {
                builder.append(ch);
                shouldQuote = false;
                continue;
            }
            if (ch != '\'' && insidePatternString) {
                builder.append(ch);
                continue;
            }
            // A pending run is flushed here, before the new character is looked at, so a quote,
            // backslash or literal that ends a run still lets the run be written first.
            if (ch != lastPatternChar && length > 0) {

                String formatSpec = null;
                StringNumberFormatter numberFormatter = null;

                // A '{' right after a run carries a spec for that run: the text up to the next '}'
                // becomes formatSpec, and the culture's number formatter is used. A '{' with no
                // open run falls through to the default case and is copied literally.
                if (ch == '{') {
                    int posStart = pos;
                    while (pos < pattern.length() && pattern.charAt(pos) != '}') {
                        pos++;
                    }
                    if (posStart < pos) formatSpec = StringHelper.substring(pattern, posStart, pos - posStart);
                    numberFormatter = this.numberFormatter;

                    // Skips the closing '}' and reads the character after it, so for "dd{00}/" the
                    // "dd" run is written with spec "00" and then '/' is handled. At the end of
                    // the pattern it yields 0, which the '\0' case ignores.
                    ++pos; ch = (pos < pattern.length()) ? pattern.charAt(pos++) : 0;
                }


                appendField(
                    formatSpec, builder, (char) lastPatternChar, length, dateTime.copy(),
                    calendarData, numberFormatter);
                length = 0;
            }
            switch (ch) {
                case '\0':
                    break;

                case '\\':
                    shouldQuote = true;
                    break;

                // Entering or leaving quoted text also clears the run state, so letters on either
                // side of a quote are never merged into one run.
                case '\'':
                    insidePatternString = !insidePatternString;
                    lastPatternChar = Integer.MIN_VALUE;
                    length = 0;
                    break;

                case 'd':
                case 'h':
                case 'H':
                case 'm':
                case 'M':
                case 's':
                case 'y':
                case 'G':
                case 't':
                    // Repeating the current letter extends the run; any other field letter starts
                    // a new run of length 1, for example "MMM" gives M with count 3.
                    if (ch == lastPatternChar) {
                        length++;
                    } else {
                        lastPatternChar = ch;
                        length = 1;
                    }
                    break;
                default:
                    builder.append(ch);
                    break;
            }
        }
        // Writes the run that reached the end of the pattern. No spec or number formatter is
        // passed here, so the final field always uses the plain integer formats.
        if (length > 0) {
            appendField(null, builder, (char) lastPatternChar, length, dateTime.copy(),
                calendarData, null);
        }
        return builder.toString();
    }

    /**
     * Looks up the culture by name and falls back to "en-US" when it is unknown. It then gets the
     * pattern slot from the field type's internal string and formats with the chosen culture's
     * pattern.
     */
    public static String format(DateTime dateTime, String cultureName,
            IFieldType fieldType) {
        DateTimeFormatData[] dtfdHolder = new DateTimeFormatData[] {null};
        boolean formatNotFound = !cultures.tryGetValue(cultureName, dtfdHolder);
        DateTimeFormatData dtfd = dtfdHolder[0];
        if (formatNotFound) {
            dtfd = cultures.get_Item("en-US");
        }
        Integer[] bsTmp = new Integer[] {0};

        patternIndexes.tryGetValue(fieldType.getInternalString(), bsTmp);
        int formatId = bsTmp[0];
        String pattern = dtfd.patterns[formatId];
        // An empty pattern means the culture defines nothing for this slot, so both the data and
        // the pattern switch to the en-US entry at the same slot.
        if ("".equals(pattern)) {
            dtfd = cultures.get_Item("en-US");
            pattern = dtfd.patterns[formatId];
        }
        // The pattern may begin with prefixes that switch culture or calendar, so the actual data
        // used can still change in formatWithCulture.
        return formatWithCulture(dtfd, pattern, dateTime.copy());
    }

    /**
     * Reads leading prefixes of the form "l<culture>;" or "c<calendar id>;" from the pattern, then
     * formats the rest. For "lfr-FR;dd", the culture key is "fr-FR" and formatting starts at "dd".
     * A prefix with no ';' after it stops the scan, and the text from that point is formatted as
     * is.
     */
    private static String formatWithCulture(DateTimeFormatData dtfd,
            String pattern, DateTime dateTime) {
        CalendarData calendarData = dtfd.calendars[0];
        int i = 0;
        while (i < pattern.length()
                && (pattern.charAt(i) == 'c' || pattern.charAt(i) == 'l')) {
            int colon = StringHelper.indexOf(pattern, ';', i);
            if (colon < 0) {
                break;
            }
            // A culture prefix whose name is not registered is skipped and the current data is
            // kept. A known one resets the calendar to element 0 of the new culture, so a calendar
            // prefix written before it has no effect.
            if (pattern.charAt(i) == 'l') {
                DateTimeFormatData[] dtfdHolder = new DateTimeFormatData[] {null};
                boolean found = cultures.tryGetValue(StringHelper.substring(pattern,
                        i + 1, colon - 1 - i), dtfdHolder);
                DateTimeFormatData dtfdNew = dtfdHolder[0];
                if (found) {
                    dtfd = dtfdNew;
                    calendarData = dtfd.calendars[0];
                }
                i = colon + 1;
            } else {
                // The id is searched only among the current culture's calendars; if several match,
                // the last one wins, and an unknown id keeps the calendar already chosen.
                String calendarId = StringHelper.substring(pattern, i + 1, colon
                        - 1 - i);
                for (int k = 0; k < dtfd.calendars.length; k++) {
                    if (StringHelper.stringEquals(dtfd.calendars[k].calendarId,
                            calendarId)) {
                        calendarData = dtfd.calendars[k];
                    }
                }
                i = colon + 1;
            }
        }

        // Formatting starts just after the last prefix, so the prefix text never shows up in the
        // output.
        return dtfd.formatPattern(calendarData, pattern, i, dateTime.copy());
    }
}
