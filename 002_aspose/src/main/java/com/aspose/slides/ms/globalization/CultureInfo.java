/*
 * Models a named culture whose number, date, comparison and text data are built lazily from the
 * JDK locale for that name, alongside a fixed invariant culture. Names map to Windows language
 * codes through a static table that is filled when the class loads. Shared read-only instances are
 * cached by lowercased name under a lock on the cache map, and the same lock guards the current
 * culture. A read-only culture hands out read-only formats. Date data is converted from Java
 * patterns into the runtime's pattern letters.
 */
package com.aspose.slides.ms.globalization;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.ms.convert.IDeepCloneable;
import com.aspose.slides.ms.convert.IFormatProvider;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.system.globalization.GregorianCalendar;
import com.aspose.slides.runtime.system.ArgumentException;

import java.text.DateFormatSymbols;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A named culture (language and region) with its number and date formats, as the runtime's
 * CultureInfo. Specific cultures take their data from the JDK's locale data; the invariant
 * culture (name "") has fixed data.
 */
public class CultureInfo implements IFormatProvider, IDeepCloneable
{
    /** LCID of the invariant culture. */
    private static final int LOCALE_INVARIANT = 0x007F;
    /** LCID given to cultures that have no identifier of their own. */
    private static final int LOCALE_CUSTOM_UNSPECIFIED = 0x1000;

    /**
     * Maps each lowercased culture name to its language code, so lookups ignore case.
     */
    private static final Map<String, Integer> LCIDS = new HashMap<String, Integer>();
    /**
     * Maps each language code back to the name as written in the table; getCultureInfo(int) reads
     * it.
     */
    private static final Map<Integer, String> NAMES = new HashMap<Integer, String>();
    /**
     * Holds the shared read-only cultures, keyed by the lowercased requested name; its monitor
     * also guards currentCulture.
     */
    private static final Map<String, CultureInfo> CACHE = new HashMap<String, CultureInfo>();
    private static final CultureInfo INVARIANT;
    private static CultureInfo currentCulture;

    static
    {
        // Pairs of a culture name and a decimal language code; each pair fills both maps.
        String[] table = {
                "ar-SA", "1025", "bg-BG", "1026", "ca-ES", "1027", "zh-TW", "1028", "cs-CZ", "1029",
                "da-DK", "1030", "de-DE", "1031", "el-GR", "1032", "en-US", "1033", "fi-FI", "1035",
                "fr-FR", "1036", "he-IL", "1037", "hu-HU", "1038", "is-IS", "1039", "it-IT", "1040",
                "ja-JP", "1041", "ko-KR", "1042", "nl-NL", "1043", "nb-NO", "1044", "pl-PL", "1045",
                "pt-BR", "1046", "ro-RO", "1048", "ru-RU", "1049", "hr-HR", "1050", "sk-SK", "1051",
                "sq-AL", "1052", "sv-SE", "1053", "th-TH", "1054", "tr-TR", "1055", "ur-PK", "1056",
                "id-ID", "1057", "uk-UA", "1058", "be-BY", "1059", "sl-SI", "1060", "et-EE", "1061",
                "lv-LV", "1062", "lt-LT", "1063", "fa-IR", "1065", "vi-VN", "1066", "hy-AM", "1067",
                "eu-ES", "1069", "mk-MK", "1071", "af-ZA", "1078", "ka-GE", "1079", "hi-IN", "1081",
                "ms-MY", "1086", "kk-KZ", "1087", "sw-KE", "1089", "bn-IN", "1093", "ta-IN", "1097",
                "te-IN", "1098", "mr-IN", "1102", "mn-MN", "1104", "gl-ES", "1110", "xh-ZA", "1076",
                "zu-ZA", "1077", "zh-CN", "2052", "de-CH", "2055", "en-GB", "2057", "es-MX", "2058",
                "fr-BE", "2060", "it-CH", "2064", "nl-BE", "2067", "pt-PT", "2070", "sr-Latn-CS", "2074",
                "sv-FI", "2077", "ar-EG", "3073", "zh-HK", "3076", "de-AT", "3079", "en-AU", "3081",
                "es-ES", "3082", "fr-CA", "3084", "zh-SG", "4100", "de-LU", "4103", "en-CA", "4105",
                "fr-CH", "4108", "en-NZ", "5129", "en-IE", "6153", "en-ZA", "7177", "en-IN", "16393",
                "ar", "1", "bg", "2", "ca", "3", "zh-Hans", "4", "cs", "5", "da", "6", "de", "7",
                "el", "8", "en", "9", "es", "10", "fi", "11", "fr", "12", "he", "13", "hu", "14",
                "is", "15", "it", "16", "ja", "17", "ko", "18", "nl", "19", "no", "20", "pl", "21",
                "pt", "22", "ro", "24", "ru", "25", "hr", "26", "sk", "27", "sq", "28", "sv", "29",
                "th", "30", "tr", "31", "ur", "32", "id", "33", "uk", "34", "be", "35", "sl", "36",
                "et", "37", "lv", "38", "lt", "39", "fa", "41", "vi", "42", "hy", "43", "eu", "45",
                "mk", "47", "af", "54", "ka", "55", "hi", "57", "ms", "62", "kk", "63", "sw", "65",
                "zh-Hant", "31748"};
        for (int i = 0; i < table.length; i += 2)
        {
            Integer id = Integer.valueOf(table[i + 1]);
            LCIDS.put(table[i].toLowerCase(Locale.ROOT), id);
            NAMES.put(id, table[i]);
        }
        INVARIANT = new CultureInfo();
    }

    private final String name;
    private final Locale locale;
    private final int lcid;
    private final boolean useUserOverride;
    /**
     * Set only for the invariant culture and for the cached shared cultures; it decides whether
     * formats built later are wrapped read-only.
     */
    private boolean readOnly;
    /**
     * Each of these stays null until first requested; flush nulls the two formats again on a
     * writable culture.
     */
    private NumberFormatInfo numberFormat;
    private DateFormatInfo dateTimeFormat;
    private CompareInfo compareInfo;
    private TextInfo textInfo;
    private Calendar2 calendar;

    /**
     * The invariant culture.
     */
    private CultureInfo()
    {
        // Unlike new CultureInfo(""), this instance is read-only and has its formats built up
        // front.
        this.name = "";
        this.locale = Locale.ROOT;
        this.lcid = LOCALE_INVARIANT;
        this.useUserOverride = false;
        this.numberFormat = NumberFormatInfo.readOnly(NumberFormatInfo.createInvariant());
        this.dateTimeFormat = DateFormatInfo.asReadOnly(createInvariantDateFormat());
        this.readOnly = true;
    }

    /**
     * The culture of the given name, such as "en-US" or "fr"; "" is the invariant culture.
     */
    public CultureInfo(String name)
    {
        this(name, true);
    }

    public CultureInfo(String name, boolean useUserOverride)
    {
        if (name == null)
        {
            throw new ArgumentNullException("name", "String reference not set to an instance of a String.");
        }
        this.useUserOverride = useUserOverride;
        // The empty name gives a writable invariant culture: its formats stay null and are built
        // from the root locale on first use.
        if (name.length() == 0)
        {
            this.name = "";
            this.locale = Locale.ROOT;
            this.lcid = LOCALE_INVARIANT;
            return;
        }
        Locale found = findLocale(name);
        this.locale = found;
        // A request of "en_us" is stored as "en-US".
        this.name = canonicalName(name, found);
        Integer id = LCIDS.get(this.name.toLowerCase(Locale.ROOT));
        // A name outside the table, such as "en-DE", still passes findLocale and gets the custom
        // code 0x1000.
        this.lcid = id != null ? id.intValue() : LOCALE_CUSTOM_UNSPECIFIED;
    }

    private static Locale findLocale(String name)
    {
        // Underscores are accepted, as in "en_US"; a tag from which no language can be parsed
        // throws.
        Locale candidate = Locale.forLanguageTag(name.replace('_', '-'));
        if (candidate.getLanguage().length() == 0)
        {
            throw new ArgumentException("Culture is not supported. " + name + " is an invalid culture identifier.");
        }
        // Only the language must be known to the JDK. The requested script and region are kept
        // even when no available locale has them, and the parsed candidate is returned.
        for (Locale available : Locale.getAvailableLocales())
        {
            if (available.getLanguage().equals(candidate.getLanguage()))
            {
                return candidate;
            }
        }
        throw new ArgumentException("Culture is not supported. " + name + " is an invalid culture identifier.");
    }

    private static String canonicalName(String requested, Locale locale)
    {
        // Keeps only the language, script and region, dropping variants and extensions; the letter
        // case comes from Locale, so "zh-hant-tw" gives "zh-Hant-TW".
        StringBuilder sb = new StringBuilder(locale.getLanguage());
        if (locale.getScript().length() > 0)
        {
            sb.append('-').append(locale.getScript());
        }
        if (locale.getCountry().length() > 0)
        {
            sb.append('-').append(locale.getCountry());
        }
        return sb.toString();
    }

    /**
     * The culture-independent culture, with fixed number and date formats.
     */
    public static CultureInfo getInvariantCulture()
    {
        return INVARIANT;
    }

    /** Same as {@link #getInvariantCulture()}. */
    public static CultureInfo invariant()
    {
        return INVARIANT;
    }

    /** Same as {@link #getInvariantCulture()}. */
    public static CultureInfo getInvariant()
    {
        return INVARIANT;
    }

    /**
     * The culture of the current thread, which follows the JVM's default locale.
     */
    public static CultureInfo getCurrentCulture()
    {
        // Rebuilt whenever the JVM default locale has changed since the last call; the result is a
        // new writable culture, not one taken from CACHE.
        synchronized (CACHE)
        {
            Locale def = Locale.getDefault();
            if (currentCulture == null || !currentCulture.locale.equals(def))
            {
                currentCulture = fromLocale(def);
            }
            return currentCulture;
        }
    }

    /**
     * A shared read-only culture of the given name.
     */
    public static CultureInfo getCultureInfo(String name)
    {
        if (name == null)
        {
            throw new ArgumentNullException("name");
        }
        // Checked before the cache, so "" never enters it.
        if (name.length() == 0)
        {
            return INVARIANT;
        }
        synchronized (CACHE)
        {
            // Keyed by the requested text lowercased, so "EN-US" and "en-us" share one instance,
            // while "en_US" gets its own entry with the same name.
            String key = name.toLowerCase(Locale.ROOT);
            CultureInfo culture = CACHE.get(key);
            if (culture == null)
            {
                // readOnly is set before the culture is stored, so every format it builds later is
                // read-only.
                culture = new CultureInfo(name, false);
                culture.readOnly = true;
                CACHE.put(key, culture);
            }
            return culture;
        }
    }

    /**
     * A shared read-only culture of the given Windows language code; the invariant code gives the
     * invariant culture, and a code of no known culture throws.
     */
    public static CultureInfo getCultureInfo(int culture)
    {
        // The invariant code is checked first because it is not in the table.
        if (culture == LOCALE_INVARIANT)
        {
            return INVARIANT;
        }
        // For example, 1036 gives "fr-FR", which then resolves to the cached culture of that name.
        String name = NAMES.get(Integer.valueOf(culture));
        if (name == null)
        {
            throw new ArgumentException("Culture is not supported. " + culture + " is an invalid culture identifier.", "culture");
        }
        return getCultureInfo(name);
    }

    /**
     * The culture of a Java locale; the root locale gives the invariant culture.
     */
    public static CultureInfo fromLocale(Locale locale)
    {
        // A locale without a language, such as Locale.ROOT, gives the shared invariant culture.
        // Any other locale gives a new writable culture built from its language tag.
        if (locale == null || locale.getLanguage().length() == 0)
        {
            return INVARIANT;
        }
        return new CultureInfo(locale.toLanguageTag());
    }

    /**
     * The Java locale of a culture; the invariant culture gives the root locale.
     */
    public static Locale toLocale(CultureInfo culture)
    {
        return culture.locale;
    }

    /**
     * Forgets the cached shared cultures and the current culture, so that they are read again.
     */
    public void flush()
    {
        // Clears shared static state for every caller, not just for this instance.
        synchronized (CACHE)
        {
            CACHE.clear();
            currentCulture = null;
        }
        // Only writable cultures drop their formats; those are rebuilt from the locale on next
        // access, which discards any edits or copies set by deepClone. CompareInfo, TextInfo and
        // the calendar are kept.
        if (!readOnly)
        {
            numberFormat = null;
            dateTimeFormat = null;
        }
    }

    public String getName()
    {
        return name;
    }

    public int getLCID()
    {
        return lcid;
    }

    /**
     * True for a culture of a language alone, such as "fr", which has no region.
     */
    public boolean isNeutralCulture()
    {
        // The invariant culture has an empty name and is not neutral; "fr" is neutral, "fr-FR" is
        // not.
        return name.length() > 0 && locale.getCountry().length() == 0;
    }

    public NumberFormatInfo getNumberFormat()
    {
        if (numberFormat == null)
        {
            NumberFormatInfo info = createNumberFormat(locale);
            // A read-only culture gets a read-only wrapper; a writable one gets the plain info,
            // which callers may change.
            numberFormat = readOnly ? NumberFormatInfo.readOnly(info) : info;
        }
        return numberFormat;
    }

    public DateFormatInfo getDateTimeFormat()
    {
        if (dateTimeFormat == null)
        {
            DateFormatInfo info = createDateFormat(locale);
            dateTimeFormat = readOnly ? DateFormatInfo.asReadOnly(info) : info;
        }
        return dateTimeFormat;
    }

    public CompareInfo getCompareInfo()
    {
        if (compareInfo == null)
        {
            compareInfo = new CompareInfo(name, locale);
        }
        return compareInfo;
    }

    public TextInfo getTextInfo()
    {
        if (textInfo == null)
        {
            // Built from the number format, so this call also creates that format if it does not
            // exist yet.
            textInfo = new TextInfo(getNumberFormat(), locale);
        }
        return textInfo;
    }

    /**
     * The default calendar of the culture.
     */
    public Calendar2 getCalendar()
    {
        if (calendar == null)
        {
            // Taken once from the date format and kept, even if the date format is later replaced
            // or flushed.
            calendar = getDateTimeFormat().getCalendar();
        }
        return calendar;
    }

    /**
     * The NumberFormatInfo or DateFormatInfo of this culture when asked for one, otherwise null.
     */
    @Override
    public Object getFormat(ParameterType formatType)
    {
        if (formatType == null)
        {
            return null;
        }
        Class<?> c = formatType.getJavaClass();
        // Matches the exact class only, so a subclass of either format class gives null.
        if (c == NumberFormatInfo.class)
        {
            return getNumberFormat();
        }
        if (c == DateFormatInfo.class)
        {
            return getDateTimeFormat();
        }
        return null;
    }

    /**
     * A writable copy of this culture with copies of its formats.
     */
    @Override
    public Object deepClone()
    {
        // The copy is built through the public constructors, so it is writable even when this
        // culture is read-only or the invariant one. Its formats are clones of this culture's,
        // which are built first if needed.
        CultureInfo copy = name.length() == 0 ? new CultureInfo("") : new CultureInfo(name, useUserOverride);
        copy.numberFormat = (NumberFormatInfo) getNumberFormat().deepClone();
        copy.dateTimeFormat = (DateFormatInfo) getDateTimeFormat().deepClone();
        return copy;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Equality and hash use only the name, so a shared read-only "en-US" equals a writable
        // one.
        return obj instanceof CultureInfo && ((CultureInfo) obj).name.equals(name);
    }

    @Override
    public int hashCode()
    {
        return name.hashCode();
    }

    @Override
    public String toString()
    {
        return name;
    }

    // ---- culture data ----

    private static NumberFormatInfo createNumberFormat(Locale locale)
    {
        // The root locale gives the invariant number data; any other locale reads the JDK's
        // decimal symbols.
        if (locale.getLanguage().length() == 0)
        {
            return NumberFormatInfo.createInvariant();
        }
        return NumberFormatInfo.fromSymbols(DecimalFormatSymbols.getInstance(locale));
    }

    private static DateFormatInfo createInvariantDateFormat()
    {
        DateFormatInfo info = new DateFormatInfo();
        // Fixed invariant data, used both by the read-only invariant culture and by writable
        // cultures with the empty name.
        info.setEraNames(new String[] {"A.D."});
        info.setEraAbbreviations(new String[] {"AD"});
        info.setLongTimePattern("HH:mm:ss");
        info.setShortTimePattern("HH:mm");
        info.setLongDatePattern("dddd, dd MMMM yyyy");
        info.setShortDatePattern("MM/dd/yyyy");
        info.setFullDateTimePattern("dddd, dd MMMM yyyy HH:mm:ss");
        info.setYearMonthPattern("yyyy MMMM");
        info.setMonthDayPattern("MMMM dd");
        return info;
    }

    private static String[] thirteen(String[] months)
    {
        String[] result = new String[13];
        for (int i = 0; i < 13; i++)
        {
            // The result always has 13 entries; missing or null months become "", so a 12-month
            // array gets an empty thirteenth name.
            result[i] = i < months.length && months[i] != null ? months[i] : "";
        }
        return result;
    }

    private static String[] seven(String[] weekdays)
    {
        // Java's arrays are indexed by Calendar.SUNDAY (1) .. SATURDAY (7).
        String[] result = new String[7];
        for (int i = 0; i < 7; i++)
        {
            // Java's index 1 (Sunday) lands at 0, so the result runs from Sunday at 0 to Saturday
            // at 6.
            result[i] = weekdays[i + 1];
        }
        return result;
    }

    /**
     * Turns a Java date pattern into the runtime's form: "EEEE" day names become "dddd",
     * "a" becomes "tt" and the text quotes stay as they are.
     */
    static String fromJavaPattern(String pattern)
    {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        // Walks runs of one repeated character, and the run length picks the runtime token: "EEEE,
        // d MMMM y" becomes "dddd, d MMMM yyyy", and "h:mm a" becomes "h:mm tt".
        while (i < pattern.length())
        {
            char c = pattern.charAt(i);
            int j = i;
            while (j < pattern.length() && pattern.charAt(j) == c)
            {
                j++;
            }
            int len = j - i;
            if (c == '\'')
            {
                int end = pattern.indexOf('\'', i + 1);
                // Two quotes in a row are an escaped quote and become \'. Otherwise the quoted
                // text, quotes included, is copied up to the closing quote, or to the end when
                // none closes it.
                if (len == 2)
                {
                    sb.append("\\'");
                    i += 2;
                    continue;
                }
                if (end < 0)
                {
                    end = pattern.length() - 1;
                }
                sb.append(pattern, i, end + 1);
                i = end + 1;
                continue;
            }
            switch (c)
            {
                case 'E':
                    sb.append(len >= 4 ? "dddd" : "ddd");
                    break;
                case 'a':
                    sb.append("tt");
                    break;
                case 'L':
                    sb.append(repeat('M', len));
                    break;
                case 'y':
                case 'u':
                    // Only a run of exactly two keeps the short year; runs of one, three or more
                    // become "yyyy".
                    sb.append(len == 2 ? "yy" : "yyyy");
                    break;
                case 'k':
                    sb.append(repeat('H', len));
                    break;
                case 'K':
                    sb.append(repeat('h', len));
                    break;
                case 'S':
                    // Fractions are capped at seven digits.
                    sb.append(repeat('f', Math.min(len, 7)));
                    break;
                case 'z':
                case 'Z':
                case 'X':
                case 'x':
                case 'v':
                case 'V':
                case 'O':
                    // Every zone form maps to the offset token "zzz".
                    sb.append("zzz");
                    break;
                case 'G':
                    sb.append('g');
                    break;
                case 'd':
                case 'M':
                case 'H':
                case 'h':
                case 'm':
                case 's':
                    sb.append(pattern, i, j);
                    break;
                default:
                    // Any other letter is quoted as literal text; punctuation and spaces pass
                    // through unchanged.
                    if (Character.isLetter(c))
                    {
                        sb.append('\'').append(pattern, i, j).append('\'');
                    }
                    else
                    {
                        sb.append(pattern, i, j);
                    }
                    break;
            }
            i = j;
        }
        return sb.toString();
    }

    private static String repeat(char c, int n)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++)
        {
            sb.append(c);
        }
        return sb.toString();
    }

    private static String javaPattern(int dateStyle, int timeStyle, Locale locale)
    {
        java.text.DateFormat f;
        // A negative style leaves that part out. A formatter that is not a SimpleDateFormat gives
        // null, and the caller then keeps the pattern the info already holds.
        if (dateStyle < 0)
        {
            f = java.text.DateFormat.getTimeInstance(timeStyle, locale);
        }
        else if (timeStyle < 0)
        {
            f = java.text.DateFormat.getDateInstance(dateStyle, locale);
        }
        else
        {
            f = java.text.DateFormat.getDateTimeInstance(dateStyle, timeStyle, locale);
        }
        if (f instanceof java.text.SimpleDateFormat)
        {
            return fromJavaPattern(((java.text.SimpleDateFormat) f).toPattern());
        }
        return null;
    }

    /**
     * The separator that a date pattern puts between its numbers, such as "/" or ".".
     */
    private static String separatorOf(String pattern, String fallback)
    {
        for (int i = 0; i < pattern.length(); i++)
        {
            char c = pattern.charAt(i);
            // Skips letters, quotes and spaces, so "dd.MM.yyyy" gives "." and a pattern with no
            // separator gives fallback.
            if (!Character.isLetter(c) && c != '\'' && !Character.isWhitespace(c))
            {
                return String.valueOf(c);
            }
        }
        return fallback;
    }

    private static DateFormatInfo createDateFormat(Locale locale)
    {
        if (locale.getLanguage().length() == 0)
        {
            return createInvariantDateFormat();
        }
        DateFormatSymbols symbols = DateFormatSymbols.getInstance(locale);
        DateFormatInfo info = new DateFormatInfo();
        // These are defaults. They are replaced by the locale's AD era name at index 1 of Java's
        // era array when that name is non-empty, and both the name and the abbreviation get that
        // one string.
        info.setEraNames(new String[] {"A.D."});
        info.setEraAbbreviations(new String[] {"AD"});
        String[] eras = symbols.getEras();
        if (eras != null && eras.length > 1 && eras[1].length() > 0)
        {
            info.setEraNames(new String[] {eras[1]});
            info.setEraAbbreviations(new String[] {eras[1]});
        }
        info.setDayNames(seven(symbols.getWeekdays()));
        info.setAbbreviatedDayNames(seven(symbols.getShortWeekdays()));
        info.setMonthNames(thirteen(symbols.getMonths()));
        info.setAbbreviatedMonthNames(thirteen(symbols.getShortMonths()));
        // The genitive forms are the same as the plain month names.
        info.setMonthGenitiveNames(thirteen(symbols.getMonths()));
        info.setAbbreviatedMonthGenitiveNames(thirteen(symbols.getShortMonths()));
        String[] ampm = symbols.getAmPmStrings();
        info.setAMDesignator(ampm[0]);
        info.setPMDesignator(ampm[1]);
        java.util.Calendar javaCalendar = java.util.Calendar.getInstance(locale);
        // Java counts Sunday as 1, the runtime as 0.
        info.setFirstDayOfWeek(javaCalendar.getFirstDayOfWeek() - 1);
        // Uses SHORT and FULL for the date patterns, SHORT and MEDIUM for the time patterns.
        String shortDate = javaPattern(java.text.DateFormat.SHORT, -1, locale);
        String longDate = javaPattern(java.text.DateFormat.FULL, -1, locale);
        String shortTime = javaPattern(-1, java.text.DateFormat.SHORT, locale);
        String longTime = javaPattern(-1, java.text.DateFormat.MEDIUM, locale);
        if (shortDate != null)
        {
            // The runtime writes four-digit years in short dates.
            if (shortDate.indexOf("yyyy") < 0)
            {
                // Every "yy" becomes "yyyy", so "M/d/yy" gives "M/d/yyyy".
                shortDate = shortDate.replace("yy", "yyyy");
            }
            info.setShortDatePattern(shortDate);
            // Quotes are removed first, so the letters of a quoted literal count as letters and
            // the first remaining separator is used.
            info.setDateSeparator(separatorOf(shortDate.replace("'", ""), "/"));
        }
        if (longDate != null)
        {
            info.setLongDatePattern(longDate);
        }
        if (shortTime != null)
        {
            info.setShortTimePattern(shortTime);
            // For example, "h:mm tt" gives ":".
            String sep = separatorOf(shortTime.replace("tt", "").replace("'", ""), ":");
            info.setTimeSeparator(sep);
        }
        if (longTime != null)
        {
            info.setLongTimePattern(longTime);
        }
        // Built from whichever long patterns are set at this point, so a null Java pattern leaves
        // the info's existing pattern in place.
        info.setFullDateTimePattern(info.getLongDatePattern() + " " + info.getLongTimePattern());
        // Gives "MMMM d" when month names exist and "MMMM" comes before the first 'd' of the long
        // date, which may belong to a "dddd" day name: "MMMM d, yyyy" gives "MMMM d", while "dddd,
        // MMMM d, yyyy" gives "d MMMM". A long date without "MMMM" counts as having it first.
        info.setMonthDayPattern(info.getMonthNames()[0].length() > 0 && longDate != null && longDate.indexOf("MMMM") < longDate.indexOf('d')
                ? "MMMM d" : "d MMMM");
        info.setYearMonthPattern("MMMM yyyy");
        info.setCalendar(new GregorianCalendar());
        return info;
    }
}
