package com.aspose.slides.ms.globalization;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.ArrayUtil;
import com.aspose.slides.ms.convert.IDeepCloneable;
import com.aspose.slides.ms.convert.IFormatProvider;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.Internal;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.core.calendar.CalendarFactory;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Contains culture-specific date formatting information.
 */
@Internal
public final class DateFormatInfo implements IDeepCloneable, IFormatProvider,
        Cloneable {
    /**
     * Message for the exception that every guarded setter throws once the instance is read-only.
     */
    private static final String readOnlyMessage = "This instance is read only";
    private static final String[] defaultAbbreviatedDayNames =
            new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    private static final String[] defaultDayNames = new String[]{"Sunday",
            "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    private static final String[] defaultAbbreviatedMonthNames =
            new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep",
                    "Oct", "Nov", "Dec", ""};
    private static final String[] defaultMonthNames =
            new String[]{"January", "February", "March", "April", "May", "June", "July",
                    "August", "September", "October", "November", "December", ""};
    /**
     * The default shortest day names.
     */
    static String[] defaultShortestDayNames =
            new String[]{"Su", "Mo", "Tu", "We", "Th", "Fr", "Sa"};
    /**
     * Filled on the first call to getCurrentInfo and never reset in this class.
     */
    private static DateFormatInfo cachedInvariantInfo = null;

    /**
     * Initializes a new instance of the {@link DateFormatInfo} class with the
     * default names and patterns.
     *
     * @param isReadOnly {@code true} if this DateFormatInfo instance is read only.
     */
    DateFormatInfo(boolean isReadOnly) {
        // Every guarded setter and both name validators check this flag, so an instance still
        // being filled in must start writable.
        this.readOnly = isReadOnly;
        amDesignator = "AM";
        pmDesignator = "PM";
        dateSeparator = "/";
        timeSeparator = ":";
        shortDatePattern = "MM/dd/yyyy";
        longDatePattern = "dddd, dd MMMM yyyy";
        shortTimePattern = "HH:mm";
        longTimePattern = "HH:mm:ss z";
        monthDayPattern = "MMMM dd";
        yearMonthPattern = "MMMM, yyyy";
        fullDateTimePattern = "dddd, dd MMMM yyyy HH:mm:ss zzz";
        rfc1123Pattern = "ddd, dd MMM yyyy HH':'mm':'ss 'GMT'";
        sortableDateTimePattern = "yyyy'-'MM'-'dd'T'HH':'mm':'ss";
        universalSortableDateTimePattern = "yyyy'-'MM'-'dd HH':'mm':'ss'Z'";
        // 0 lies inside the 0 through 6 range that setCalendarType enforces.
        calendarType = 0;
        // The default name arrays are assigned by reference and shared by every instance this
        // constructor builds; the public setters replace these fields with copies rather than
        // writing into them.
        abbreviatedDayNames = defaultAbbreviatedDayNames;
        dayNames = defaultDayNames;
        abbreviatedMonthNames = defaultAbbreviatedMonthNames;
        monthNames = defaultMonthNames;
        // Genitive month names start out as the same arrays as the plain month names.
        abbreviatedMonthGenitiveNames = defaultAbbreviatedMonthNames;
        monthGenitiveNames = defaultMonthNames;
        shortestDayNames = defaultShortestDayNames;
    }

    /**
     * Initializes a new writable instance of the {@link DateFormatInfo} class
     * with the default names and patterns.
     */
    public DateFormatInfo() {
        this(false);
    }

    /**
     * The string designator for hours that are "ante meridiem" (before noon).
     * The default is "AM".
     */
    private String amDesignator;

    /**
     * Returns the DateFormatInfo instance supplied by the specified
     * {@link IFormatProvider}.
     *
     * @param provider The {@link IFormatProvider} to use to obtain the {@link DateFormatInfo}.
     * @return The {@link DateFormatInfo} returned by the provider, if any; otherwise
     * the result of {@link #getInvariantInfo()}.
     */
    public static DateFormatInfo getInstance(IFormatProvider provider) {
        // A null provider, or one that yields null for this type, falls back to getInvariantInfo.
        if (provider != null) {
            // If the provider answers with an object of another class, this cast throws
            // ClassCastException.
            DateFormatInfo info =
                    (DateFormatInfo) provider.getFormat(TypeConverter.typeOf(
                            DateFormatInfo.class));
            if (info != null) {
                return info;
            }
        }
        return getInvariantInfo();
    }

    /**
     * Indicates whether this instance is read-only.
     */
    private boolean readOnly;

    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * Returns a read-only DateFormatInfo wrapper around the specified
     * DateFormatInfo.
     *
     * @param dtfi The {@link DateFormatInfo} to wrap.
     * @return A read-only {@link DateFormatInfo} wrapper around dtfi.
     */
    public static DateFormatInfo asReadOnly(DateFormatInfo dtfi) {
        // Clone first, then lock: the copy is filled through guarded setters, which would throw if
        // the flag were already set.
        DateFormatInfo newInstance = (DateFormatInfo) dtfi.deepClone();
        newInstance.readOnly = true;
        return newInstance;
    }

    /**
     * Creates a new DateFormatInfo which is a deep copy of the current
     * instance.
     *
     * @return The new {@link DateFormatInfo} instance.
     */
    @Override
    public Object deepClone() {
        // createCopy fills a writable instance through the public setters but copies only the
        // calendar id; the calendar object is handled here.
        DateFormatInfo newInstance = (DateFormatInfo) createCopy();
        // getCalendar may build this instance's calendar on this call; the copy then holds that
        // same calendar object rather than building its own.
        newInstance.setCalendar(getCalendar());
        // The copy is writable even when this instance is read-only.
        newInstance.readOnly = false;
        return newInstance;
    }

    /**
     * Gets the object of the specified type that provides date format
     * information.
     *
     * @param formatType The type of the required date format information.
     * @return This instance if formatType is the {@link DateFormatInfo} type;
     * otherwise, {@code null}.
     */
    @Override
    public Object getFormat(ParameterType formatType) {
        // Only a request for the DateFormatInfo type returns this. Any other type gives null,
        // which getInstance treats as not found.
        return (formatType.isSameType(
                TypeConverter.typeOf(DateFormatInfo.class))) ? this :
                null;
    }

    /**
     * Gets the abbreviated name of the specified era.
     *
     * @param era The number of the era.
     * @return The string containing the abbreviated name of the specified era.
     * @throws ArgumentOutOfRangeException era is outside the range supported by the calendar.
     */
    public String getEraAbbreviation(int era) {
        boolean flag = false;
        // eraAbbreviations is read at the index where era appears in the calendar's era list, so
        // both arrays must be in the same order.
        int[] eras = getCalendar().getEras();
        int i;
        for (i = 0; i < eras.length; i++) {
            if (era == eras[i]) {
                flag = true;
                break;
            }
        }
        // An era the calendar does not list throws, even if eraAbbreviations has more entries.
        if (!flag) {
            throw new ArgumentOutOfRangeException("era", Integer.toString(era));
        }
        return eraAbbreviations[i];
    }

    /**
     * Gets the abbreviated name of the specified month.
     *
     * @param month An integer from 1 through 13 for the thirteen months.
     * @return The string containing the abbreviated name of the specified
     * month.
     * @throws ArgumentOutOfRangeException month is not a value from 1 through 13.
     */
    public String getAbbreviatedMonthName(int month) {
        // Month numbers are 1-based: month 1 reads index 0, and month 13 reads index 12, which is
        // empty in the default arrays.
        if (month < 1 || month > 13) {
            throw new ArgumentOutOfRangeException();
        }
        return abbreviatedMonthNames[month - 1];
    }

    /**
     * Returns the date format information of the culture returned by
     * {@link CultureInfo#getDefaultCulture()}.
     *
     * @return The date format information of that culture.
     */
    public static DateFormatInfo getInvariantInfo() {
        return CultureInfo.getInvariantCulture().getDateTimeFormat();
    }

    /**
     * Gets a cached read-only {@link DateFormatInfo} instance with the default
     * names and patterns.
     *
     * @return The cached read-only instance.
     */
    public static DateFormatInfo getCurrentInfo() {
        // Built once; later calls return the same object.
        if (cachedInvariantInfo == null) {
            // asReadOnly returns a locked clone, so the pattern lists cannot be filled through
            // public setters here; initializePatterns writes the fields directly instead.
            cachedInvariantInfo = DateFormatInfo.asReadOnly(new DateFormatInfo());
            cachedInvariantInfo.initializePatterns();
        }
        return cachedInvariantInfo;
    }

    /**
     * Fills the pattern lists of the current DateFormatInfo object with
     * fixed default patterns.
     */
    private void initializePatterns() {
        // Fields are assigned directly, bypassing the read-only guard, which is why getCurrentInfo
        // can call this after the instance is locked.
        this.shortDatePatterns = new String[]{"MM/dd/yyyy"};
        this.longDatePatterns = new String[]{"dddd, dd MMMM yyyy"};
        // This entry omits the " z" that the single longTimePattern default carries.
        this.longTimePatterns = new String[]{"HH:mm:ss"};
        // Both 24-hour and 12-hour forms, each with and without a leading zero on the hour.
        this.shortTimePatterns = new String[]{
                "HH:mm", "hh:mm tt",
                "H:mm",
                "h:mm tt"
        };
        this.monthDayPatterns = new String[]{"MMMM dd"};
        this.yearMonthPatterns = new String[]{"yyyy MMMM"};
    }

    /**
     * Returns every pairing of one pattern from each list, joined by a single space and ordered by
     * patterns1 first; null if either list is null. Example: {"MM/dd/yyyy"} and {"HH:mm", "hh:mm
     * tt"} give {"MM/dd/yyyy HH:mm", "MM/dd/yyyy hh:mm tt"}.
     */
    static String[] combinePatterns(String[] patterns1,
                                    String[] patterns2) {
        if ((patterns1 == null) || (patterns2 == null)) {
            return null;
        }
        int pos = 0;
        // The result length is the product of the two lengths, so an empty list on either side
        // yields an empty array.
        String[] newPatterns = new String[patterns1.length * patterns2.length];
        for (String p1 : patterns1) {
            for (String p2 : patterns2) {
                newPatterns[pos++] =
                        StringHelper.concat(p1, " ", p2);
            }
        }
        return newPatterns;
    }

    /**
     * The calendar type, a value from 0 through 6.
     */
    private int calendarType;

    public int getCalendarType() {
        return calendarType;
    }

    /**
     * The read-only check comes before the range check, so a locked instance always reports the
     * read-only error.
     */
    public void setCalendarType(int value) {
        if (isReadOnly()) {
            throw new ImageOutputException(readOnlyMessage);
        }
        if ((value < 0) || (value > 6)) {
            throw new ArgumentOutOfRangeException();
        }
        calendarType = value;
    }

    /**
     * The calendar of this instance; created from the calendar id when first
     * requested.
     */
    private Calendar2 calendar = null;

    public Calendar2 getCalendar() {
        // Built from calendarId on first use and then cached; a later setCalendarId does not
        // replace a calendar that already exists.
        if (calendar == null) {
            calendar = CalendarFactory.createCalendar(calendarId);
        }
        return calendar;
    }

    /**
     * Null is rejected; a calendar built from calendarId comes only from the lazy path in
     * getCalendar.
     */
    public void setCalendar(Calendar2 value) {
        if (isReadOnly()) {
            throw new ImageOutputException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        calendar = value;
    }

    /**
     * The first day of the week.
     */
    private int firstDayOfWeek;

    public int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    /**
     * No range check is made; any int is stored.
     */
    public void setFirstDayOfWeek(int value) {
        if (isReadOnly()) {
            throw new ImageOutputException(readOnlyMessage);
        }
        firstDayOfWeek = value;
    }

    /**
     * Gets an array of abbreviated names of days of the week that are
     * associated with the current {@link DateFormatInfo} object (for example, "Sun",
     * "Mon", "Tue", "Wed", "Thu", "Fri", and "Sat").
     *
     * @return An array of abbreviated day names.
     */
    private String[] abbreviatedDayNames;

    public void setAbbreviatedDayNames(String[] value) {
        this.setAbbreviatedDayNamesInternal(value);
    }

    /**
     * Returns a fresh copy that callers may modify; getAbbreviatedDayNames instead returns the
     * stored array itself.
     */
    public String[] getAbbreviatedDayNamesCopy() {
        return this.copyArray(this.getAbbreviatedDayNames());
    }

    public String[] getAbbreviatedDayNames() {
        return abbreviatedDayNames;
    }

    /**
     * Validation runs before the copy, so a rejected array leaves the current names unchanged.
     */
    void setAbbreviatedDayNamesInternal(String[] value) {
        this.validateDayNames(value);
        abbreviatedDayNames = copyArray(value);
    }

    /**
     * Gets an array of the abbreviated names of the months.
     *
     * @return A string array that contains the abbreviated names of the months.
     */
    private String[] abbreviatedMonthNames;

    public void setAbbreviatedMonthNames(String[] value) {
        this.setAbbreviatedMonthNamesInternal(value);
    }

    public String[] getAbbreviatedMonthNamesCopy() {
        return this.copyArray(this.getAbbreviatedMonthNames());
    }

    public String[] getAbbreviatedMonthNames() {
        return abbreviatedMonthNames;
    }

    void setAbbreviatedMonthNamesInternal(String[] value) {
        this.validateMonthNames(value);
        abbreviatedMonthNames = copyArray(value);
    }

    /**
     * Gets an array of the full names of the days of the week.
     *
     * @return An array of strings that contains the full names of the days
     * of the week.
     */
    private String[] dayNames;

    public void setDayNames(String[] value) {
        this.setDayNamesInternal(value);
    }

    public String[] getDayNamesCopy() {
        return this.copyArray(this.getDayNames());
    }

    public String[] getDayNames() {
        return dayNames;
    }

    void setDayNamesInternal(String[] value) {
        this.validateDayNames(value);
        dayNames = copyArray(value);
    }

    /**
     * Gets an array of the full names of the months.
     *
     * @return A string array that contains the full names of the months.
     */
    private String[] monthNames;

    public void setMonthNames(String[] value) {
        this.setMonthNamesInternal(value);
    }

    public String[] getMonthNamesCopy() {
        return this.copyArray(this.getMonthNames());
    }

    public String[] getMonthNames() {
        return monthNames;
    }

    void setMonthNamesInternal(String[] value) {
        this.validateMonthNames(value);
        monthNames = copyArray(value);
    }

    /**
     * Gets an array of abbreviated genitive month names.
     *
     * @return An array of abbreviated genitive month names.
     */
    private String[] abbreviatedMonthGenitiveNames = defaultAbbreviatedMonthNames;

    public String[] getAbbreviatedMonthGenitiveNames() {
        return copyArray(this.abbreviatedMonthGenitiveNames);
    }

    public void setAbbreviatedMonthGenitiveNames(String[] value) {
        this.validateMonthNames(value);
        abbreviatedMonthGenitiveNames = value;
    }

    /**
     * Gets an array of full genitive month names.
     *
     * @return An array of full genitive month names.
     */
    private String[] monthGenitiveNames = defaultMonthNames;

    public String[] getMonthGenitiveNames() {
        return copyArray(monthGenitiveNames);
    }

    public void setMonthGenitiveNames(String[] value) {
        this.validateMonthNames(value);
        monthGenitiveNames = value;
    }

    /**
     * Returns an empty string.
     *
     * @return An empty string.
     */

    public String getEmptyString() {
        return "";
    }

    /**
     * Gets an array of shortest names of the days of the week that are
     * associated with the current {@link DateFormatInfo} object (for example, "Su",
     * "Mo", "Tu", "We", "Th", "Fr", and "Sa").
     *
     * @return An array of shortest day names.
     */
    private String[] shortestDayNames = defaultShortestDayNames;

    public String[] getShortestDayNamesCopy() {
        return copyArray(shortestDayNames);
    }

    public void setShortestDayNames(String[] value) {
        this.validateDayNames(value);
        shortestDayNames = value;
    }

    /**
     * Gets the string designator for hours that are "ante meridiem" (before noon).
     *
     * @return The string designator for hours that are "ante meridiem"
     * (before noon). The default is "AM".
     */

    public String getAMDesignator() {
        return (amDesignator);
    }

    /**
     * Each guarded string setter follows the same order: read-only check, then null check, then
     * store.
     */
    public void setAMDesignator(String value) {
        if (isReadOnly()) {
            throw new ImageOutputException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        amDesignator = value;
    }

    /**
     * Gets the string designator for hours that are "post meridiem" (after
     * noon).
     *
     * @return The string designator for hours that are "post meridiem"
     * (after noon). The default is "PM".
     */
    private String pmDesignator;

    public String getPMDesignator() {
        return (pmDesignator);
    }

    public void setPMDesignator(String value) {
        if (isReadOnly()) {
            throw new ImageOutputException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        pmDesignator = value;
    }

    /**
     * Gets or sets the string that separates the components of a date, that
     * is, the year, month, and day.
     *
     * @return The string that separates the components of a date, that is,
     * the year, month, and day. The default is "/".
     */
    private String dateSeparator;

    public String getDateSeparator() {
        return (dateSeparator);
    }

    public void setDateSeparator(String value) {
        if (isReadOnly()) {
            throw new ImageOutputException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        dateSeparator = value;
    }

    /**
     * Gets or sets the string that separates the components of time, that is,
     * the hour, minutes, and seconds.
     *
     * @return The string that separates the components of time, that is, the
     * hour, minutes, and seconds. The default is ":".
     */
    private String timeSeparator;

    public String getTimeSeparator() {
        return (timeSeparator);
    }

    public void setTimeSeparator(String value) {
        if (isReadOnly()) {
            throw new ImageOutputException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        timeSeparator = value;
    }

    /**
     * Gets or sets the custom format string for a long date value.
     *
     * @return The long date format string. The default is "dddd, dd MMMM yyyy".
     */
    private String longDatePattern;
    String[] customLongDatePatterns;

    public String getLongDatePattern() {
        return (longDatePattern);
    }

    public void setLongDatePattern(String value) {
        if (isReadOnly()) {
            throw new ImageOutputException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        longDatePattern = value;
    }

    /**
     * Gets or sets the custom format string for a short date value.
     *
     * @return A string that contains the short date format pattern. The initial value of this property is
     * "MM/dd/yyyy".
     */
    private String shortDatePattern;

    public String getShortDatePattern() {
        return shortDatePattern;
    }

    public void setShortDatePattern(String value) {
        if (isReadOnly()) {
            throw new ImageOutputException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        shortDatePattern = value;
    }

    /**
     * Gets or sets the custom format string for a short time value.
     *
     * @return A string that contains the short time format pattern. The initial value of this property is
     * "HH:mm".
     */
    private String shortTimePattern;

    public String getShortTimePattern() {
        return (shortTimePattern);
    }

    public void setShortTimePattern(String value) {
        if (isReadOnly()) {
            throw new ImageOutputException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        shortTimePattern = value;
    }

    /**
     * Gets or sets the custom format string for a long time value.
     *
     * @return The long time format string. The initial value of
     * this property is "HH:mm:ss z".
     */
    private String longTimePattern;

    public String getLongTimePattern() {
        return (longTimePattern);
    }

    public void setLongTimePattern(String value) {
        if (isReadOnly()) {
            throw new ImageOutputException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        longTimePattern = value;
    }

    /**
     * Gets or sets the format pattern for day and month values.
     *
     * @return The month date format string. The initial value of this property is
     * "MMMM dd".
     */
    private String monthDayPattern;

    public String getMonthDayPattern() {
        return (monthDayPattern);
    }

    public void setMonthDayPattern(String value) {
        if (isReadOnly()) {
            throw new ImageOutputException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        monthDayPattern = value;
    }

    /**
     * Gets or sets the format pattern for year and month values.
     *
     * @return The year month date format string. The initial value of this property is
     * "MMMM, yyyy".
     */
    private String yearMonthPattern;

    public String getYearMonthPattern() {
        return (yearMonthPattern);
    }

    public void setYearMonthPattern(String value) {
        if (isReadOnly()) {
            throw new ImageOutputException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        yearMonthPattern = value;
    }

    /**
     * Gets or sets the format pattern for full date-time values
     *
     * @return The long day-long time format string. The initial value is "dddd, dd MMMM yyyy HH:mm:ss zzz".
     */
    private String fullDateTimePattern;

    public String getFullDateTimePattern() {
        return (fullDateTimePattern);
    }

    public void setFullDateTimePattern(String value) {
        if (isReadOnly()) {
            throw new ImageOutputException(readOnlyMessage);
        }
        if (value == null) {
            throw new ArgumentNullException();
        }
        fullDateTimePattern = value;
    }

    /**
     * The RFC 1123 pattern.
     */
    private String rfc1123Pattern;

    /**
     * This setter and the two sortable-pattern setters skip the read-only and null checks that the
     * other pattern setters make.
     */
    public void setRfc1123Pattern(String rfc1123Pattern) {
        this.rfc1123Pattern = rfc1123Pattern;
    }

    public String getRfc1123Pattern() {
        return (rfc1123Pattern);
    }

    /**
     * Gets the round-trip format pattern for the DateFormatInfo class.
     *
     * @return The round-trip format pattern.
     */
    private static final String roundtripPattern =
            "yyyy'-'MM'-'dd'T'HH':'mm':'ss.fffffffK";

    /**
     * Fixed for all instances, so createCopy and equals have no field to carry for it.
     */
    public String getRoundtripPattern() {
        return roundtripPattern;
    }

    /**
     * The sortable date-time pattern.
     */
    private String sortableDateTimePattern;

    public void setSortableDateTimePattern(String sortableDateTimePattern) {
        this.sortableDateTimePattern = sortableDateTimePattern;
    }

    public String getSortableDateTimePattern() {
        return (sortableDateTimePattern);
    }

    /**
     * The universal sortable date-time pattern.
     */
    private String universalSortableDateTimePattern;

    public void setUniversalSortableDateTimePattern(
            String universalSortableDateTimePattern) {
        this.universalSortableDateTimePattern = universalSortableDateTimePattern;
    }

    public String getUniversalSortableDateTimePattern() {
        return (universalSortableDateTimePattern);
    }

    /**
     * Reads customLongDatePatterns, not the longDatePatterns field. Returns null when no custom
     * list was set and a copy otherwise.
     */
    public String[] getLongDatePatterns() {
        if (this.customLongDatePatterns != null) {
            return this.copyArray(this.customLongDatePatterns);
        }
        return null;
    }

    /**
     * Stores the array as given, without copying.
     */
    public void setCustomLongDatePatterns(String[] patterns) {
        this.customLongDatePatterns = patterns;
    }

    /**
     * A dictionary of format specifier (eg, "D", "g", "o") to culture-specific format strings.
     */
    HashMap<Character, String[]> patternsByChar;

    public void setPatternsByChar(HashMap<Character, String[]> patternsByChar) {
        this.patternsByChar = patternsByChar;
    }

    /**
     * Requires setPatternsByChar to have been called with a map; a specifier missing from the map
     * yields null.
     */
    public String[] getPatternsForChar(char key) {
        return this.patternsByChar.get(key);
    }

    /**
     * dayOfWeek is 0-based; in the default names 0 is Sunday and 6 is Saturday.
     */
    public String getDayName(int dayOfWeek) {
        if ((dayOfWeek < 0) || (dayOfWeek > 6)) {
            throw new ArgumentOutOfRangeException();
        }
        return dayNames[dayOfWeek];
    }

    public String getAbbreviatedDayName(int dayOfWeek) {
        if ((dayOfWeek < 0) || (dayOfWeek > 6)) {
            throw new ArgumentOutOfRangeException();
        }
        return abbreviatedDayNames[dayOfWeek];
    }

    /**
     * Supported format specifiers.
     */
    private static char[] formatSpecifierChars = new char[]{
            'd', 'D', 'f', 'F', 'g', 'G', 'm', 'M', 'o', 'O', 'r', 'R', 's', 't', 'T',
            'u', 'U', 'y', 'Y'
    };

    // Pattern lists, filled only for the cached default instance
    private String[] shortDatePatterns;
    private String[] longDatePatterns;
    private String[] shortTimePatterns;
    private String[] longTimePatterns;
    private String[] monthDayPatterns;
    private String[] yearMonthPatterns;

    /**
     * Same 0 through 6 range as getDayName.
     */
    public String getShortestDayName(int dayOfWeek) {
        if ((dayOfWeek < 0) || (dayOfWeek > 6)) {
            throw new ArgumentOutOfRangeException();
        }
        return shortestDayNames[dayOfWeek];
    }

    private int reservedInt;
    private boolean reservedFlag1;
    private boolean reservedFlag2;
    /**
     * Source id for the calendar that getCalendar builds lazily.
     */
    private int calendarId;
    private boolean reservedFlag3;
    private String reservedString2;
    private String reservedString3;
    private String[] eraNames;
    private String[] eraAbbreviations;
    private String[] reservedStrings1;
    private String[] reservedStrings2;
    private int[] reservedInts;
    private String[] reservedStrings3;
    private String[] reservedStrings4;
    private String reservedString;

    public int getCalendarId() {
        return calendarId;
    }

    /**
     * Does not clear a calendar already built by getCalendar, and is not guarded by the read-only
     * flag.
     */
    public void setCalendarId(int value) {
        calendarId = value;
    }

    /**
     * Null or empty input installs a single default era name instead of clearing the list.
     */
    public void setEraNames(String[] names) {
        if ((names != null) && (names.length > 0)) {
            eraNames = copyArray(names);
        } else {
            eraNames = new String[]{"A.D."};
        }
    }

    /**
     * Null or empty input installs a single default abbreviation, matching setEraNames.
     */
    public void setEraAbbreviations(String[] abbreviations) {
        if ((abbreviations != null) && (abbreviations.length > 0)) {
            eraAbbreviations = copyArray(abbreviations);
        } else {
            eraAbbreviations = new String[]{"AD"};
        }
    }

    /**
     * Null stays null, and an empty array is returned as is because it has no elements to share.
     * Any other array gets a shallow copy.
     */
    private String[] copyArray(String[] source) {
        String[] newInstance = null;
        if (source == null) {
            return null;
        }
        int length = source.length;
        if (length == 0) {
            return source;
        } else {
            newInstance = new String[length];
            System.arraycopy(source, 0, newInstance, 0, length);
            return newInstance;
        }
    }

    /**
     * Era names are tried before abbreviations. The first case-insensitive match returns the
     * calendar era at the same index, so both lists must follow the calendar's era order. Returns
     * -1 when nothing matches.
     */
    public int parseEra(String value) {
        if (value == null) {
            throw new ArgumentNullException();
        }

        // compare options 1: ignore case
        String[] eras = (eraNames != null) ? eraNames : new String[0];
        for (int i = 0; i < eras.length; i++) {
            if (0 == CultureInfo.getInvariantCulture().getCompareInfo().compare(value,
                    eras[i],
                    1L)) {
                return getCalendar().getEras()[i];
            }
        }

        String[] eraAbbr = (eraAbbreviations != null) ? eraAbbreviations : new String[0];
        for (int i = 0; i < eraAbbr.length; i++) {
            if (0 == CultureInfo.getInvariantCulture().getCompareInfo().compare(value,
                    eraAbbr[i],
                    1L)) {
                return getCalendar().getEras()[i];
            }
        }
        return -1;
    }

    /**
     * Same lookup as getEraAbbreviation, reading eraNames instead.
     */
    public String getEraName(int era) {
        boolean flag = false;
        int[] eras = getCalendar().getEras();
        int i;
        for (i = 0; i < eras.length; i++) {
            if (era == eras[i]) {
                flag = true;
                break;
            }
        }
        if (!flag) {
            throw new ArgumentOutOfRangeException("era", Integer.toString(era));
        }
        return eraNames[i];
    }

    public String getMonthName(int month) {
        if (month < 1 || month > 13) {
            throw new ArgumentOutOfRangeException();
        }
        return monthNames[month - 1];
    }

    /**
     * The read-only check comes first, so a locked instance throws it whatever the argument. After
     * that the array must hold exactly 7 names with no null among them, and the first null index
     * is reported.
     */
    private void validateDayNames(String[] names) {
        if (isReadOnly()) {
            throw new ImageOutputException(readOnlyMessage);
        }
        if (names == null) {
            throw new ArgumentNullException();
        }
        if (names.length != 7) {
            throw new ArgumentException(
                    "An array with exactly 7 elements is required");
        }
        int i = ArrayUtil.indexOf(names, null, 0, names.length);
        if (i >= 0) {
            throw new ArgumentNullException(
                    StringHelper.format("Element at index {0} is null", i));
        }
    }

    /**
     * Same rules as validateDayNames, but with 13 entries, one per possible month number.
     */
    private void validateMonthNames(String[] names) {
        if (isReadOnly()) {
            throw new ImageOutputException(readOnlyMessage);
        }
        if (names == null) {
            throw new ArgumentNullException();
        }
        if (names.length != 13) {
            throw new ArgumentException(
                    "An array with exactly 13 elements is required");
        }

        int i = ArrayUtil.indexOf(names, null, 0, names.length);
        if (i >= 0) {
            throw new ArgumentNullException(
                    StringHelper.format("Element at index {0} is null", i));
        }
    }

    protected Object createCopy() {
        DateFormatInfo dateFormatInfo = new DateFormatInfo(false);
        dateFormatInfo.setFirstDayOfWeek(this.getFirstDayOfWeek());
        dateFormatInfo.setCalendarType(this.getCalendarType());
        // Skipped when null because setEraNames would replace null with the default single era,
        // and the copy would then differ from this instance.
        if (eraNames != null) {
            dateFormatInfo.setEraNames(eraNames);
        }
        if (eraAbbreviations != null) {
            dateFormatInfo.setEraAbbreviations(eraAbbreviations);
        }
        dateFormatInfo.setAbbreviatedDayNames(this.getAbbreviatedDayNamesCopy());
        // The genitive getters already return copies and their setters store the given array, so
        // the copy does not share these arrays with this instance.
        dateFormatInfo.setAbbreviatedMonthGenitiveNames(
                this.getAbbreviatedMonthGenitiveNames());
        dateFormatInfo.setAbbreviatedMonthNames(this.getAbbreviatedMonthNamesCopy
                ());
        dateFormatInfo.setDayNames(this.getDayNamesCopy());
        dateFormatInfo.setMonthGenitiveNames(this.getMonthGenitiveNames());
        dateFormatInfo.setMonthNames(this.getMonthNamesCopy());
        dateFormatInfo.setShortestDayNames(this.getShortestDayNamesCopy());
        dateFormatInfo.setAMDesignator(this.getAMDesignator());
        dateFormatInfo.setPMDesignator(this.getPMDesignator());
        dateFormatInfo.setDateSeparator(this.getDateSeparator());
        dateFormatInfo.setTimeSeparator(this.getTimeSeparator());
        dateFormatInfo.setFullDateTimePattern(this.getFullDateTimePattern());
        dateFormatInfo.setLongDatePattern(this.getLongDatePattern());
        dateFormatInfo.setLongTimePattern(this.getLongTimePattern());
        dateFormatInfo.setShortDatePattern(this.getShortDatePattern());
        dateFormatInfo.setShortTimePattern(this.getShortTimePattern());
        dateFormatInfo.setRfc1123Pattern(this.getRfc1123Pattern());
        dateFormatInfo.setUniversalSortableDateTimePattern(this
                .getUniversalSortableDateTimePattern());
        dateFormatInfo.setSortableDateTimePattern(this.getSortableDateTimePattern
                ());
        dateFormatInfo.setMonthDayPattern(this.getMonthDayPattern());
        dateFormatInfo.setYearMonthPattern(this.getYearMonthPattern());
        dateFormatInfo.setCustomLongDatePatterns(this.getLongDatePatterns());
        if (patternsByChar != null) {
            // The map is new, but its String[] values are the same array objects as in this
            // instance.
            dateFormatInfo.setPatternsByChar(
                    new HashMap<Character, String[]>(patternsByChar));
        }
        // Only the id is copied; deepClone sets the calendar object itself.
        dateFormatInfo.setCalendarId(this.getCalendarId());
        return dateFormatInfo;
    }

    @Override
    public boolean equals(Object obj) {
        // readOnly, the calendar object and the pattern-list fields are not compared, so a
        // read-only clone can equal its source.
        if ((obj == null) || !(obj instanceof DateFormatInfo)) {
            return false;
        }
        DateFormatInfo dfi = (DateFormatInfo) obj;
        return (this.getCalendarId() == dfi.getCalendarId())
                && (this.getFirstDayOfWeek() == dfi.getFirstDayOfWeek())
                && (this.getCalendarType() == dfi.getCalendarType())
                && Arrays.equals(eraNames, dfi.eraNames)
                && Arrays.equals(eraAbbreviations, dfi.eraAbbreviations)
                && Arrays.equals(this.getAbbreviatedDayNamesCopy(), dfi.getAbbreviatedDayNamesCopy())
                && Arrays.equals(this.getAbbreviatedMonthGenitiveNames(), dfi.getAbbreviatedMonthGenitiveNames())
                && Arrays.equals(this.getAbbreviatedMonthNamesCopy(), dfi.getAbbreviatedMonthNamesCopy())
                && Arrays.equals(this.getDayNamesCopy(), dfi.getDayNamesCopy())
                && Arrays.equals(this.getMonthGenitiveNames(), dfi.getMonthGenitiveNames())
                && Arrays.equals(this.getMonthNamesCopy(), dfi.getMonthNamesCopy())
                && Arrays.equals(this.getShortestDayNamesCopy(), dfi.getShortestDayNamesCopy())
                && StringHelper.equals(this.getAMDesignator(), dfi.getAMDesignator())
                && StringHelper.equals(this.getPMDesignator(), dfi.getPMDesignator())
                && StringHelper.equals(this.getDateSeparator(), dfi.getDateSeparator())
                && StringHelper.equals(this.getTimeSeparator(), dfi.getTimeSeparator())
                && StringHelper.equals(this.getFullDateTimePattern(), dfi.getFullDateTimePattern())
                && StringHelper.equals(this.getLongDatePattern(), dfi.getLongDatePattern())
                && StringHelper.equals(this.getShortDatePattern(), dfi.getShortDatePattern())
                && StringHelper.equals(this.getShortTimePattern(), dfi.getShortTimePattern())
                && StringHelper.equals(this.getLongTimePattern(), dfi.getLongTimePattern())
                && StringHelper.equals(this.getYearMonthPattern(), dfi.getYearMonthPattern())
                && StringHelper.equals(this.getMonthDayPattern(), dfi.getMonthDayPattern())
                && StringHelper.equals(this.getRfc1123Pattern(), dfi.getRfc1123Pattern())
                && StringHelper.equals(this.getUniversalSortableDateTimePattern(),
                dfi.getUniversalSortableDateTimePattern())
                && StringHelper.equals(this.getSortableDateTimePattern(), dfi.getSortableDateTimePattern())
                && Arrays.equals(this.getLongDatePatterns(), dfi.getLongDatePatterns())
                ;
    }

    @Override
    public int hashCode() {
        // Fields are combined with the usual multiply-by-31 step. Only state that equals compares
        // takes part.
        int result = 0;
        result = 31 * result + ((amDesignator != null) ? amDesignator.hashCode() : 0);
        result = 31 * result + ((pmDesignator != null) ? pmDesignator.hashCode() : 0);
        result = 31 * result + ((dateSeparator != null) ? dateSeparator.hashCode() : 0);
        result = 31 * result + ((timeSeparator != null) ? timeSeparator.hashCode() : 0);
        result = 31 * result + ((shortDatePattern != null) ? shortDatePattern.hashCode() : 0);
        result = 31 * result + ((longDatePattern != null) ? longDatePattern.hashCode() : 0);
        result = 31 * result + ((shortTimePattern != null) ? shortTimePattern.hashCode() : 0);
        result = 31 * result + ((longTimePattern != null) ? longTimePattern.hashCode() : 0);
        result = 31 * result + ((monthDayPattern != null) ? monthDayPattern.hashCode() : 0);
        result = 31 * result + ((yearMonthPattern != null) ? yearMonthPattern.hashCode() : 0);
        result = 31 * result + ((fullDateTimePattern != null) ? fullDateTimePattern.hashCode() : 0);
        result = 31 * result + ((rfc1123Pattern != null) ? rfc1123Pattern.hashCode() : 0);
        result = 31 * result + ((sortableDateTimePattern != null) ? sortableDateTimePattern.hashCode() : 0);
        result = 31 * result + ((universalSortableDateTimePattern != null)
                ? universalSortableDateTimePattern.hashCode() : 0);
        result = 31 * result + calendarType;
        result = 31 * result + firstDayOfWeek;
        result = 31 * result + ((abbreviatedDayNames != null) ? Arrays.hashCode(abbreviatedDayNames) : 0);
        result = 31 * result + ((dayNames != null) ? Arrays.hashCode(dayNames) : 0);
        result = 31 * result + ((monthNames != null) ? Arrays.hashCode(monthNames) : 0);
        result = 31 * result + ((abbreviatedMonthNames != null) ? Arrays.hashCode(abbreviatedMonthNames) : 0);
        result = 31 * result + ((shortestDayNames != null) ? Arrays.hashCode(shortestDayNames) : 0);
        result = 31 * result + reservedInt;
        result = 31 * result + (reservedFlag1 ? 1 : 0);
        result = 31 * result + (reservedFlag2 ? 1 : 0);
        result = 31 * result + calendarId;
        result = 31 * result + (reservedFlag3 ? 1 : 0);
        result = 31 * result + ((reservedString2 != null) ? reservedString2.hashCode() : 0);
        result = 31 * result + ((reservedString3 != null) ? reservedString3.hashCode() : 0);
        result = 31 * result + ((eraNames != null) ? Arrays.hashCode(eraNames) : 0);
        result = 31 * result + ((eraAbbreviations != null) ? Arrays.hashCode(eraAbbreviations) : 0);
        result = 31 * result + ((reservedStrings1 != null) ? Arrays.hashCode(reservedStrings1) : 0);
        result = 31 * result + ((reservedStrings2 != null) ? Arrays.hashCode(reservedStrings2) : 0);
        result = 31 * result + ((reservedInts != null) ? Arrays.hashCode(reservedInts) : 0);
        result = 31 * result + ((reservedStrings3 != null) ? Arrays.hashCode(reservedStrings3) : 0);
        result = 31 * result + ((monthGenitiveNames != null) ? Arrays.hashCode(monthGenitiveNames) : 0);
        result = 31 * result + ((abbreviatedMonthGenitiveNames != null)
                ? Arrays.hashCode(abbreviatedMonthGenitiveNames) : 0);
        result = 31 * result + ((reservedStrings4 != null) ? Arrays.hashCode(reservedStrings4) : 0);
        result = 31 * result + ((reservedString != null) ? reservedString.hashCode() : 0);
        result = 31 * result + ((customLongDatePatterns != null) ? Arrays.hashCode(customLongDatePatterns) : 0);
        return result;
    }
}
