/*
 * Turns cell values into display text under spreadsheet-style number format codes, using only
 * static methods and no per-instance state. formatValue dispatches on the runtime type. Doubles
 * and integers go through formatDouble and formatConditional, which split the code on ';' and pick
 * a section either by a leading bracketed comparison or by the value's sign; formatNumberCore then
 * renders that section. DateTime values take the first section through formatSection.
 * formatNumberCore rewrites tokens with convertFormatTokens, treats a number as a date serial when
 * DATE_TOKENS matches, peels off bracketed blocks, and otherwise hands off to
 * applyThousandsScaling and formatFraction, with final pattern rendering left to DoubleHelper and
 * DateTime.toString.
 */
package com.aspose.slides;

import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.Decimal;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.globalization.DateFormatInfo;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.internal.regex.GroupCollection;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.ms.pbdb106a0.threading.ManagedThread;
import com.aspose.slides.ms.lang.ObjectBase;
import com.aspose.slides.ms.lang.OperatorSet;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

/**
 * Holds no fields, so the copy, clone and equality members at the end of the class have nothing to
 * transfer or compare, and every instance equals every other.
 */
class NumberFormatter2 extends ObjectBase {
    /**
     * Regex alternation that formatNumberCore matches against a converted format whose quoted
     * literals are stripped; any hit makes the number render as a date. The alternatives cover
     * month, day and year letters beside '/', '-' or a backslash, MM and DD and YYYY runs, a
     * format that is just D (^D$), elapsed hours [H], H:MM and MM:SS, plus a further group of
     * non-ASCII tokens kept as written.
     */
    static final String DATE_TOKENS = StringHelper.concat("MMM|DD|YYYY|M/|/M|D/|D\\\\|/D|Y/|/Y|-M|M-|-D|D-|-Y|Y-|MM|M/D|D/M|",
            "M-D|D-M|^D$|\\[H\\]|H:MM|MM:SS|",
            "\u0414\u043a|\u0424\u0412|\u0418\u0425|\u041a\u00b1|\u00b7\u0426|\u0413\u043b");

    /**
     * compareByOperator switches on the index this set reports for an operator, 0 for "=" through
     * 5 for "<>", so the order of these entries decides which comparison runs.
     */
    private static final OperatorSet OPERATORS = new OperatorSet("=", "<", ">", "<=", ">=", "<>");

    public NumberFormatter2() {
    }

    /**
     * The checks run in a fixed order: null yields null, a Boolean yields TRUE or FALSE, and a
     * String comes back untouched, all without consulting the format. useDateFormat reaches only
     * the DateTime path, where it selects the current DateFormatInfo.
     */
    static String formatValue(Object value, String format, boolean useDateFormat) {
        if (value == null) {
            return null;
        }

        if (TypeConverter.isInstanceOf(value, Boolean.class)) {
            return TypeConverter.cast(value, boolean.class).booleanValue() ? "TRUE" : "FALSE";
        }

        if (TypeConverter.isInstanceOf(value, String.class)) {
            return (String) value;
        }

        try {
            if (TypeConverter.isInstanceOf(value, Double.class)) {
                return formatDouble(format, TypeConverter.cast(value, double.class).doubleValue());
            } else if (TypeConverter.isInstanceOf(value, Integer.class)) {
                // An Integer is widened to double so it shares the floating-point path, e.g. 42
                // under "0.00" is formatted from 42.0.
                return formatDouble(format, ((Integer) value).intValue());
            } else if (TypeConverter.isInstanceOf(value, DateTime.class)) {
                // Backslash escapes are removed from the format before sectioning, and the callee
                // receives the result of copy() rather than the caller's DateTime.
                return formatSectioned(StringHelper.replace(format, "\\", null), TypeConverter.cast(value, DateTime.class).copy(), useDateFormat);
            }

            // Any type not matched above ignores the format and uses its own toString.
            return value.toString();
        } catch (RuntimeException e) {
            Util.ignoreException(e);
            return value.toString();
        }
    }

    /**
     * Rewrites a date/time code toward DateTime pattern letters. Each run of lowercase m becomes
     * minutes (m) when the character just before or just after the run is h, s or ':', and months
     * (M) otherwise, keeping the run length. h becomes H, '*' is dropped, and '_' is dropped
     * together with the character after it. So "h:mm" becomes "H:mm", "mmm d" becomes "MMM d" and
     * "mm:ss" stays as it is. A result equal to General in any letter case becomes empty.
     */
    private static String normalizeDateFormat(String s) {
        int length = s.length();
        StringBuilder r = new StringBuilder(length);

        for (int i = 0; i < length; i++) {
            if (s.charAt(i) == 'm') {
                int j = i + 1;
                while (j < length && s.charAt(j) == 'm') {
                    ++j;
                }

                // The neighbours are read from the input s, not from r, so an h already written
                // out as H still marks the run as minutes.
                r.appendRepeated(i > 0 && isTimeSeparator(s.charAt(i - 1)) || j < length && isTimeSeparator(s.charAt(j)) ? 'm' : 'M', j - i);
                i = j - 1;

            } else if (s.charAt(i) == '_') {
                // A trailing '_' has no following character, so only the underscore itself is
                // dropped.
                if (i != length - 1) {
                    ++i;
                }
            } else if (s.charAt(i) == '*') {
                // fill characters are dropped
            } else if (s.charAt(i) == 'h') {
                r.appendChar('H');
            } else {
                r.appendChar((s.charAt(i)));
            }
        }

        if (StringHelper.equalsIgnoreCase(r.toString(), "General")) {
            return "";
        }

        return r.toString();
    }

    /**
     * Only lowercase h and s count; an uppercase H or S in the input does not turn an adjacent m
     * run into minutes.
     */
    private static boolean isTimeSeparator(char c) {
        return c == 'h' || c == 's' || c == ':';
    }

    /**
     * Dates only ever use the first ';' section; a format without ';' is passed whole, which is
     * the same text as its single section.
     */
    private static String formatSectioned(String format, DateTime value, boolean useDateFormat) {
        String[] sections = StringHelper.split(format, ';');

        if (sections.length == 1) {
            return formatSection(format, value.copy(), useDateFormat);
        } else {
            return formatSection(sections[0], value.copy(), useDateFormat);
        }
    }

    /**
     * With no format the DateTime's default text is produced, using the current DateFormatInfo
     * when useDateFormat is set.
     */
    private static String formatSection(String format, DateTime value, boolean useDateFormat) {
        if (format == null || "".equals(format)) {
            return useDateFormat ? value.toString(DateFormatInfo.getCurrentInfo()) : value.toString();
        }

        format = normalizeDateFormat(format);
        // "[HH]" is unwrapped before the bracket search, so it survives as an hour pattern instead
        // of being removed as a bracket block.
        format = StringHelper.replace(format, "[HH]", "HH");

        int openIndex = StringHelper.indexOf(format, "[");

        if (openIndex == -1) {
            if (useDateFormat) {
                return value.toString(format, DateFormatInfo.getCurrentInfo());
            }

            return value.toString(format);
        }

        // A '[' without a matching ']' abandons the pattern and returns the default text.
        int endIndex = StringHelper.indexOf(format, "]");

        if (endIndex == -1) {
            return value.toString();
        }

        // Only the first bracket block is removed, e.g. "[$-409]MMM" becomes "MMM"; any later
        // bracket stays in the pattern.
        format = StringHelper.remove(format, openIndex, endIndex - openIndex + 1);
        String result;

        if (useDateFormat) {
            result = value.toString(format, DateFormatInfo.getCurrentInfo());
        } else {
            result = value.toString(format);

            // Five M's, formatted without the culture argument, are cut to the first character of
            // whatever DateTime.toString produced for that pattern.
            if ("MMMMM".equals(format)) {
                result = StringHelper.substring(result, 0, 1);
            }
        }

        return result;
    }

    /**
     * Null, empty and exact "General" use the general double text. A format that contains General
     * elsewhere gets the general number followed by everything after the first seven characters
     * (the length of "General") of the backslash-free format, so "General\ kg" gives the number
     * followed by " kg". Every other format goes to formatConditional.
     */
    private static String formatDouble(String format, double value) {
        if (format == null || "".equals(format) || "General".equals(format)) {
            return DoubleHelper.formatDouble(value);
        }

        if (StringHelper.contains(format, "General")) {
            String fraction = StringHelper.replace(format, "\\", null);

            return StringHelper.concat(DoubleHelper.formatDouble(value), StringHelper.substringFrom(fraction, 7));
        }

        return formatConditional(format, value, false);
    }

    /**
     * Formats a single section. Without brackets the format is normalized by normalizeDateFormat,
     * and '?' placeholders are removed for zero. A '[' without ']' falls back to the general text,
     * a bracket starting with '$' is treated as a currency block, and any other first bracket
     * block is removed before formatting.
     */
    private static String formatNumberSection(String format, double value) {
        if (format == null || "".equals(format) || "General".equals(format)) {
            return DoubleHelper.formatDouble(value);
        }

        int openIndex = StringHelper.indexOf(format, "[");

        if (openIndex == -1) {
            format = normalizeDateFormat(format);
            if (value == 0) {
                format = StringHelper.replace(format, "?", null);
            }
            return DoubleHelper.toStringWithFormat(value, format);
        }

        int endIndex = StringHelper.indexOf(format, "]");

        if (endIndex == -1) {
            return DoubleHelper.formatDouble(value);
        }

        char nextChar = format.charAt(openIndex + 1);

        if (nextChar == '$') {
            if (openIndex == 0) {
                // Takes the text between "[$" and "]" and cuts it at the first '-':
                // "[$€-407]#,##0" has endIndex 7, so characters 2 through 6 give "€-407", then
                // "€", and "#,##0" is formatted separately.
                String currency = StringHelper.substring(format, 2, endIndex - 2);
                int i = StringHelper.indexOf(currency, "-");

                if (i != -1) {
                    currency = StringHelper.substring(currency, 0, i);
                }

                String tail = DoubleHelper.toStringWithFormat(value, StringHelper.substringFrom(format, endIndex + 1));

                return StringHelper.concat(currency, tail);
            } else {
                // A format wrapped in parentheses is split by the regex into the currency block,
                // the spaces after it and the non-space pattern before the closing ')'. When the
                // group collection reports one group, the text between the outer parentheses is
                // formatted as a whole and re-wrapped.
                if ((format.charAt(0) == '(') && (format.charAt(format.length() - 1) == ')')) {
                    String pattern = "([[]\\$\\S*-\\S*[]])([ ]*)(\\S+)\\)";
                    Match match = new Regex(pattern, 66).match(format);

                    GroupCollection groups = match.getGroups();

                    if (groups.getCount() == 1) {
                        return StringHelper.concat("(", DoubleHelper.toStringWithFormat(value, StringHelper.substring(format, 1, format.length() - 2)), ")");
                    } else {
                        String tail = "";

                        for (int i = 1; i < groups.getCount(); i++) {
                            String tmp = groups.get(i).getValue();

                            if (StringHelper.indexOf(tmp, "$") != -1) {
                                // A group holding '$' contributes its third character, the one
                                // after "[$"; when the group is exactly three characters long or
                                // that character is '-', a plain "$" is used instead. So
                                // "[$€-407]" adds '€' and "[$-409]" adds "$".
                                if ((tmp.length() != 3) && (tmp.charAt(2) != '-')) {
                                    tail = StringHelper.appendChar(tail, TypeConverter.charToString(tmp.charAt(2)));
                                } else {
                                    tail = StringHelper.append(tail, "$");
                                }
                            } else if ("".equals(StringHelper.replace(tmp, " ", null))) {
                                // Blank groups are copied as is, and any remaining group is
                                // formatted as a number pattern with the value.
                                tail = StringHelper.append(tail, tmp);
                            } else {
                                tail = StringHelper.append(tail, DoubleHelper.toStringWithFormat(value, tmp));
                            }
                        }

                        return tail;
                    }
                } else {
                    // For a currency block after the number, the part before '[' is formatted and
                    // the whole text between "[$" and "]" is appended without cutting at '-', so
                    // "0.00[$USD]" gives the formatted number followed by "USD".
                    String current = StringHelper.substring(format, 0, openIndex);
                    String tail = StringHelper.substring(format, openIndex + 2, endIndex - openIndex - 2);

                    return StringHelper.concat(DoubleHelper.toStringWithFormat(value, current), tail);
                }
            }
        }

        // A first bracket that does not start with '$' is dropped, and the remainder is formatted.
        return DoubleHelper.toStringWithFormat(value, StringHelper.remove(format, openIndex, endIndex - openIndex + 1));
    }

    /**
     * Chooses the section for the value. A single section handles every value. With a usable
     * leading comparison such as "[>100]0.0;0", the first section is used when the comparison
     * holds and the second otherwise. Without one, positives take section 0, negatives section 1,
     * and zero section 2 when present, else section 0. The chosen section is passed whole, bracket
     * included, to formatNumberCore.
     */
    private static String formatConditional(String format, double value, boolean useDateFormat) {
        String[] sections = StringHelper.split(format, ';');

        if (sections.length == 1) {
            return formatNumberCore(format, value, false);
        }

        if ((format.length() > 2) && (format.charAt(0) == '[')) {

            String sign = null;

            switch (format.charAt(1)) {
                case '=':
                    sign = "=";
                    break;

                case '>':
                    // '>' followed by '=' means ">="; otherwise the second character already
                    // belongs to the operand.
                    sign = (format.charAt(2) == '=') ? ">=" : ">";
                    break;

                case '<':
                    // After '<', a '>' means "<>", an '=' means "<=", and anything else leaves
                    // plain "<".
                    switch (format.charAt(2)) {
                        case '>':
                            sign = "<>";
                            break;

                        case '=':
                            sign = "<=";
                            break;

                        default:
                            sign = "<";
                            break;
                    }

                    break;
            }

            if (sign != null) {
                int i = StringHelper.indexOfChar(format, (']'));
                // The operand lies between the operator and the first ']'; for "[>100]0.0;0" that
                // is start 2 and length 5 - 2 = 3, giving "100".
                String operand = StringHelper.substring(format, sign.length() + 1, i - (sign.length() + 1));

                // An operand that fails isNumericString skips the comparison and falls through to
                // the sign rules.
                if (isNumericString(operand)) {
                    try {
                        // The operand is parsed with the invariant culture. For 150 under
                        // "[>100]0.0;0" the comparison holds and "[>100]0.0" is formatted. For 50,
                        // section "0" is used with the value unchanged, which still carries its
                        // sign if negative.
                        if (compareByOperator(value, ValueConverter.stringToDouble(operand, CultureInfo.getInvariantCulture()), sign)) {
                            return formatNumberCore(sections[0], value, false);
                        } else {
                            return formatNumberCore(sections[1], value, false);
                        }
                    } catch (RuntimeException e) {
                        // A parse or comparison failure is ignored, and the sign rules below
                        // decide instead.
                        Util.ignoreException(e);
                    }
                }
            }
        }

        if (value > 0) {
            return formatNumberCore(sections[0], value, false);
        } else if (value < 0) {
            // The negative section receives the magnitude, so its own text supplies any sign:
            // "0;(0)" renders -5 by applying "(0)" to 5.
            return formatNumberCore(sections[1], MathHelper.abs(value), false);
        } else if (sections.length < 3) {
            // Zero with only two sections uses the positive section.
            return formatNumberCore(sections[0], value, false);
        }

        return formatNumberCore(sections[2], value, false);
    }

    /**
     * Removes double-quoted literals together with their quotes, so literal words in a format
     * cannot match DATE_TOKENS. An unclosed quote drops everything after it.
     */
    private static String stripQuotedText(String format) {
        int length = format.length();
        StringBuilder r = new StringBuilder(length);

        for (int i = 0; i < length; i++) {

            switch (format.charAt(i)) {
                case '"': {
                    while (++i < length && format.charAt(i) != '"') {
                    }
                    break;
                }
                default: {
                    r.appendChar(format.charAt(i));
                    break;
                }

            }
        }

        return r.toString();
    }

    /**
     * Returns the divisor implied by commas that directly follow the last digit placeholder: 1000
     * for each comma in that run, or 1 when a 0 or # is reached first. Scanning runs from the end
     * and skips quoted text. For "#,##0,," the two trailing commas give 1000 * 1000 = 1000000,
     * while "#,##0" returns 1 at its final '0'. A comma run at the very start with nothing before
     * it also counts. The divisor is an int, so a run of four or more commas overflows and wraps.
     */
    private static int countThousandsSeparators(String format, char thousandsSeparator) {
        int length = format.length();
        int result = 1;

        for (int i = length - 1; i >= 0; i--) {
            char ch = format.charAt(i);

            switch (ch) {
                case '"':
                    // Steps back to the opening quote, so commas inside quoted text are not
                    // counted.
                    while (--i >= 0 && format.charAt(i) != '"') {
                    }
                    break;

                case '0':
                case '#':
                    return 1;

                default:
                    if (ch == thousandsSeparator) {
                        result = 1000;
                        --i;

                        while (i >= 0) {
                            ch = format.charAt(i);

                            if (ch == '0' || ch == '#') {
                                return result;
                            }

                            // On a non-comma character, i is moved up by one and the outer loop's
                            // decrement brings it back, so the switch examines that character on
                            // its next pass.
                            if (ch != thousandsSeparator) {
                                // the separators do not follow a digit placeholder; resume scanning here
                                ++i;
                                result = 1;
                                break;
                            }

                            result *= 1000;
                            --i;
                        }
                    }
                    break;
            }
        }

        return result;
    }

    /**
     * Translates a spreadsheet format code into the pattern text that DoubleHelper and
     * DateTime.toString receive. d and y letters are lowercased, m runs are split into minutes or
     * months as in normalizeDateFormat, and h becomes H. A '_' is removed with the character after
     * it, and '*' is removed. Single-quoted text becomes a double-quoted literal, double-quoted
     * text is copied as is, and AM/PM becomes tt. Some letters map differently for particular
     * localeId values. formatNumberCore passes 1 for whole sections and 0 for the text after a
     * leading currency block.
     */
    private static String convertFormatTokens(String format, int localeId) {
        int length = format.length();
        StringBuilder r = new StringBuilder(length);

        for (int i = 0; i < length; i++) {
            switch (format.charAt(i)) {
                case 'd':
                case 'D':
                    r.appendChar('d');
                    break;

                case 'y':
                case 'Y':
                    r.appendChar('y');
                    break;

                case 'm':
                // Only lowercase m extends a run, so "MM" is handled as two runs of one, each
                // written as M unless it sits next to h, s or ':'.
                case 'M':
                    int j = i + 1;

                    while (j < length && format.charAt(j) == 'm') {
                        ++j;
                    }

                    r.appendRepeated(i > 0 && isTimeSeparator(format.charAt(i - 1)) || j < length && isTimeSeparator(format.charAt(j)) ? 'm' : 'M', j - i);
                    i = j - 1;
                    break;

                case 'h':
                case 'H':
                    // A second h right after an h is dropped unless a ':' follows it, so "hh"
                    // becomes "H" while "hh:mm" becomes "HH:mm".
                    if (i != 0 && format.charAt(i - 1) == 'h' && (i >= format.length() - 1 || format.charAt(i + 1) != ':')) {
                        break;
                    }

                    r.appendChar('H');
                    break;

                case '_':
                    if (i != length - 1) {
                        // The underscore and the character after it are both skipped, as in
                        // normalizeDateFormat.
                        ++i;
                    }
                    break;

                case '*':
                    break;

                // Opens a double-quoted literal that starts with an apostrophe. Further
                // apostrophes are copied, and a backslash copies the next character. The first
                // other character closes the quote and is stepped back over, so the outer loop
                // processes it. For example, "''0" becomes "''" inside double quotes followed by
                // 0. formatNumberCore looks for the resulting quote-apostrophe pair and formats
                // such patterns directly.
                case '\'': {
                    r.append("\"'");
                    boolean closed = false;

                    while (++i < length) {
                        if (format.charAt(i) == '\'') {
                            r.appendChar((char) 39);
                        } else if (format.charAt(i) == '\\') {
                            r.appendChar(format.charAt(i + 1));
                            ++i;
                        } else {
                            r.appendChar('"');
                            --i;
                            closed = true;
                            break;
                        }
                    }

                    // If the format ends inside the apostrophe run, the literal is closed here.
                    if (!closed) {
                        r.appendChar('"');
                    }
                    break;
                }

                // Double-quoted text is copied with both quotes; an unclosed quote copies the rest
                // of the format.
                case '"':
                    r.appendChar(format.charAt(i));

                    while (++i < length) {
                        r.appendChar(format.charAt(i));

                        if (format.charAt(i) == '"') {
                            break;
                        }
                    }
                    break;

                // A backslash before '-', an apostrophe, '/' or a space is dropped, and that
                // character is then handled by the next iteration. Before any other character the
                // backslash is kept. A trailing backslash is dropped.
                case '\\':
                    if (i + 1 < length) {
                        switch (format.charAt(i + 1)) {
                            case '-':
                            case '\'':
                            case '/':
                            case ' ':
                                break;

                            default:
                                r.appendChar(format.charAt(i));
                                break;
                        }
                    }

                    break;

                case 'g':
                case 'G': {
                    switch (localeId) {
                        case 0x0027: {
                            r.appendChar('d');
                            break;
                        }

                        default:
                            r.appendChar(format.charAt(i));
                            break;
                    }

                    break;
                }

                // An A or a with at least three characters left counts itself plus every lowercase
                // a in the rest of the format, not only adjacent ones. A count of three writes
                // "ddd", four or more writes "dddd", and i skips the count minus one characters,
                // so "aaaa" becomes "dddd".
                case 'a':
                case 'A':
                    if (format.length() - i >= 3) {
                        j = 1;

                        for (int k = i + 1; k < format.length(); ++k) {
                            if (format.charAt(k) == 'a') {
                                ++j;
                            }
                        }

                        if (j >= 3) {
                            if (j == 3) {
                                r.append("ddd");
                            } else {
                                r.append("dddd");
                            }

                            i += j - 1;
                            break;
                        }
                    }

                    // "AM/PM" becomes "tt", and every 'H' already written to r is turned into 'h';
                    // an H produced after this point is left alone. For localeId 0x0031, nothing
                    // is written when the format holds "[$-F400]", though the five characters are
                    // still skipped.
                    if ((format.length() > i + 4) && (format.charAt(i + 1) == 'M') &&
                            (format.charAt(i + 2) == '/') && (format.charAt(i + 3) == 'P') &&
                            (format.charAt(i + 4) == 'M')) {

                        switch (localeId) {
                            case 0x0031:
                                if (!StringHelper.contains(format, "[$-F400]")) {
                                    r.append("tt");
                                    r.replace('H', 'h');
                                }
                                break;

                            default:
                                r.append("tt");
                                r.replace('H', 'h');
                                break;
                        }

                        i += 4;
                        break;
                    }

                    // An a or A not consumed above becomes 'y' for localeId 0x0027 and is copied
                    // otherwise.
                    switch (localeId) {
                        case 0x0027: {
                            r.appendChar('y');
                            break;
                        }
                        default:
                            r.appendChar(format.charAt(i));
                            break;
                    }

                    break;

                case 'J': {
                    if (localeId == 0x0031) {
                        r.appendChar('y');
                    } else {
                        r.appendChar('J');
                    }
                    break;
                }

                case 'T': {
                    if (localeId == 0x0031) {
                        r.appendChar('d');
                    } else {
                        r.appendChar('T');
                    }
                    break;
                }

                default:
                    r.appendChar(format.charAt(i));
                    break;
            }
        }

        String result = r.toString();

        // For localeId 0x0031, a format marked "[$-F800]" has the escaped long-month-then-day
        // sequence rewritten as day, period, month.
        switch (localeId) {
            case 0x0031: {
                if (StringHelper.contains(result, "[$-F800]")) {
                    result = StringHelper.replace(result, "MMMM\\ dd\\,", "dd. MMMM");
                }

                break;
            }
        }

        return result;
    }

    /**
     * Renders one section. An empty section gives empty text. Otherwise "_(" is removed and tokens
     * are converted. A format with no '[' is checked for date tokens, General or "@", quoted
     * literals and thousands scaling. A bracketed format is split into currency blocks,
     * parenthesized forms, or other blocks such as a leading comparison.
     */
    private static String formatNumberCore(String format, double value, boolean useDateFormat) {
        if (format == null || "".equals(format)) {
            return "";
        }

        // Group 1 matches formats made only of '?' and group 2 fractions like "??/??". The first
        // kind is formatted with "0", and the second is passed to DoubleHelper as given.
        Match match = Regex.match(format, "(^\\?+$)|(^\\?+/\\?+$)");

        if (match.isSuccess()) {
            if (match.getGroups().get(1).isSuccess()) {
                return DoubleHelper.toStringWithFormat(value, "0");
            }

            return DoubleHelper.toStringWithFormat(value, format);
        }

        // The untouched section is kept so the "[DBNum1]" test further down can still see that
        // block after the first bracket has been removed.
        String originalFormat = format;
        // Removing "_(" first also keeps convertFormatTokens from treating that '(' as the
        // character after a padding '_'.
        format = convertFormatTokens(StringHelper.replace(format, "_(", null), 1);
        int openIndex = StringHelper.indexOf(format, "[");

        if (openIndex == -1) {
            // For zero, the '?' placeholders are deleted.
            if (value == 0) {
                format = StringHelper.replace(format, "?", null);
            }

            // When a date token survives outside quoted text, the value is read as a day serial
            // without the 1904 offset, and the converted format is applied to that DateTime.
            if (Regex.isMatch(stripQuotedText(format), NumberFormatter2.DATE_TOKENS, 66)) {
                return getCalendarDate(value, false).copy().toString(format);
            }

            if (!"GENERAL".equals(StringHelper.toUpperCase(format)) && !"@".equals(format)) {
                // convertFormatTokens writes this quote-apostrophe pair for apostrophe literals.
                // Such formats, and any double-quoted literal that starts with an apostrophe, go
                // whole to DoubleHelper.
                if (StringHelper.indexOf(format, "\"'") != -1) {
                    return DoubleHelper.toStringWithFormat(value, format);
                } else if (StringHelper.indexOf(format, "\"") != -1) {
                    // Splits the format at double-quoted literals. Each stretch between literals
                    // goes through applyThousandsScaling with the signed value, and each literal
                    // is copied without its quotes. For 3 with 0" items", the stretch "0" gives 3,
                    // the literal adds " items", and nothing follows the closing quote.
                    StringBuilder result = new StringBuilder();
                    int startIndex = 0;

                    for (int i = 0; i < format.length(); i++) {
                        if (format.charAt(i) == '"') {
                            if (startIndex < i) {
                                result.append(applyThousandsScaling(StringHelper.substring(format, startIndex, i - startIndex), value));
                            }

                            i++;

                            while (i < format.length()) {
                                if (format.charAt(i) == '"') {
                                    startIndex = i + 1;
                                    break;
                                } else {
                                    result.appendChar(format.charAt(i));
                                }

                                i++;
                            }
                        }
                    }

                    // The stretch after the last literal is formatted with the magnitude, and a
                    // negative value puts '-' at the very start of the result, ahead of any
                    // earlier text.
                    if (startIndex < format.length()) {
                        if (value < 0) {
                            result.insert(0, '-');
                            result.append(applyThousandsScaling(StringHelper.substringFrom(format, startIndex), -value));
                        } else {
                            result.append(applyThousandsScaling(StringHelper.substringFrom(format, startIndex), value));
                        }
                    }

                    return result.toString();
                } else {
                    return applyThousandsScaling(format, value);
                }

            } else {
                // General in any letter case, and "@", fall back to the general double text.
                return DoubleHelper.formatDouble(value);
            }

        } else {
            int endIndex = StringHelper.indexOf(format, "]");

            // An unclosed '[' gives the general text.
            if (endIndex == -1) {
                return DoubleHelper.formatDouble(value);
            }

            char nextChar = format.charAt(openIndex + 1);

            if (nextChar == '$') {
                if (openIndex == 0) {
                    String currency = StringHelper.substring(format, 2, endIndex - 2);
                    int i = StringHelper.indexOf(currency, "-");

                    if (i != -1) {
                        currency = StringHelper.substring(currency, 0, i);
                    }

                    // A leading currency block followed by General yields only the general number
                    // text; the symbol is dropped.
                    String tail = StringHelper.substringFrom(format, endIndex + 1);
                    if ("general".equals(StringHelper.toLowerCase(tail))) {
                        return DoubleHelper.formatDouble(value);
                    }

                    // The tail is converted again with localeId 0, '?' is removed, and the value
                    // is divided per trailing comma. For "[$$-409]#,##0.0," the prefix is "$" and
                    // 12345 is passed on as 12.345.
                    tail = StringHelper.replace(convertFormatTokens(tail, 0), "?", "");

                    int thousandsFactor = countThousandsSeparators(tail, ',');

                    if (thousandsFactor > 1) {
                        value = value / thousandsFactor;
                    }

                    tail = DoubleHelper.toStringWithFormat(value, tail);

                    return StringHelper.concat(currency, tail);
                } else {
                    // In the parenthesized form, group 1 (the currency block) contributes its
                    // symbol only when the block is longer than three characters and has '-' at
                    // index 3, i.e. a one-character symbol as in "[$€-407]"; "[$USD-409]"
                    // contributes nothing. Other groups are copied if blank or formatted
                    // otherwise, and the result is re-wrapped in parentheses.
                    if ((format.charAt(0) == '(') && (format.charAt(format.length() - 1) == ')')) {
                        String pattern = "([[]\\$\\S*-\\S*[]])([ ]*)(\\S+)\\)";

                        Match rMatch = new Regex(pattern, 66).match(format);
                        GroupCollection groups = rMatch.getGroups();

                        if (groups.getCount() == 1) {
                            return StringHelper.concat("(",
                                    DoubleHelper.toStringWithFormat(value, StringHelper.substring(format, 1, format.length() - 2)), ")");
                        } else {
                            String tail = "";

                            for (int i = 1; i < groups.getCount(); i++) {
                                String tmp = groups.get(i).getValue();

                                if (i == 1 && tmp.charAt(1) == '$') {
                                    if (tmp.length() > 3 && tmp.charAt(3) == '-') {
                                        tail = StringHelper.appendChar(tail, TypeConverter.charToString(tmp.charAt(2)));
                                    }
                                } else {
                                    if ("".equals(StringHelper.replace(tmp, " ", null))) {
                                        tail = StringHelper.append(tail, tmp);
                                    } else {
                                        tail = StringHelper.append(tail, DoubleHelper.toStringWithFormat(value, tmp));
                                    }
                                }
                            }

                            return StringHelper.concat("(", tail, ")");
                        }
                    }

                    // In the general case, every "[$...-...]" block is replaced by the text
                    // between "[$" and its first '-', the text between blocks is kept, and the
                    // assembled string is formatted as one pattern. So "#,##0.00 [$€-407]" becomes
                    // "#,##0.00 €".
                    StringBuilder tail = new StringBuilder();
                    int startIndex = 0;
                    int i1 = openIndex;
                    String pattern = "[[]\\$\\S*-\\S*[]]";

                    Iterator iterator = Regex.matches(format, pattern, 66).iterator();

                    try {
                        while (iterator.hasNext()) {
                            Match rMatch = (Match) iterator.next();

                            if (rMatch.isSuccess()) {
                                i1 = rMatch.getIndex();
                                int i = i1 + rMatch.getLength();

                                tail.append(StringHelper.substring(format, startIndex, i1 - startIndex));

                                for (int j = i1 + 2; j < i; j++) {
                                    if (format.charAt(j) == '-') {
                                        break;
                                    } else {
                                        tail.appendChar(format.charAt(j));
                                    }
                                }

                                startIndex = i;
                            }
                        }
                    } finally {
                        // The iterator is disposed in the finally block when it implements
                        // IDisposable, even if building the pattern throws.
                        if (TypeConverter.isInstanceOf(iterator, IDisposable.class)) {
                            ((IDisposable) iterator).dispose();
                        }
                    }

                    // Text after the last block is appended as well, minus a leading '*' when at
                    // least two characters remain, and minus two characters when the whole format
                    // ends in "_-".
                    if (startIndex != 0) {
                        if (startIndex < format.length() - 1 && format.charAt(startIndex) == '*') {
                            startIndex++;
                        }

                        int endLen = format.length() - startIndex;

                        if (StringHelper.endsWith(format, "_-")) {
                            endLen -= 2;
                        }

                        tail.append(StringHelper.substring(format, startIndex,
                                endLen));
                    }

                    if (tail.length() != 0) {
                        return DoubleHelper.toStringWithFormat(value, tail.toString());
                    }

                    // With no matching block, e.g. "0.00[$USD]", which has no '-', i1 is still
                    // openIndex. The number part before '[' is formatted, and the text after "[$"
                    // up to ']' is appended.
                    return StringHelper.concat(DoubleHelper.toStringWithFormat(value, StringHelper.substring(format, 0, i1)),
                            StringHelper.substring(format, i1 + 2, endIndex - i1 - 2));
                }

            } else {
                // A first bracket without '$', such as a comparison left in place by
                // formatConditional, is removed and the rest is trimmed. A second bracket may
                // still hold a currency block.
                String exception = StringHelper.trim(StringHelper.remove(format, openIndex, endIndex - openIndex + 1));
                int i1 = StringHelper.indexOf(exception, "[");
                int i = StringHelper.indexOf(exception, "]");

                if ((i1 != -1) && (exception.charAt(i1 + 1) == '$')) {
                    if (i1 == 0) {
                        // Currency extraction works as above, but within the reduced text:
                        // "[>0][$€-407]#,##0" leaves currency "€" and tail "#,##0".
                        String currency = StringHelper.substring(exception, 2, i - 2);
                        int j = StringHelper.indexOf(currency, "-");

                        if (j != -1) {
                            currency = StringHelper.substring(currency, 0, j);
                        }

                        String tail = StringHelper.substringFrom(exception, i + 1);

                        // A leading '*' is removed and the remainder trimmed, which also drops a
                        // space that followed it.
                        if (tail.charAt(0) == '*') {
                            tail = StringHelper.trim(StringHelper.substringFrom(tail, 1));
                        }

                        if (StringHelper.endsWith(tail, "_")) {
                            tail = StringHelper.substring(tail, 0, tail.length() - 1);
                        }

                        // A tail of just M (either case) prints the month of the value read as a
                        // date serial. With "[DBNum1]" in the original section, months 1 to 12 map
                        // to the fixed strings below; otherwise, and for any month outside that
                        // table, the month number is written as text.
                        if (StringHelper.compare("M", tail, true) == 0) {
                            int month = getCalendarDate(value, false).getMonth();

                            if (StringHelper.contains(originalFormat, "[DBNum1]")) {
                                switch (month) {
                                    case 1:
                                        return "\u0422\u00bb";
                                    case 2:
                                        return "\u00b6\u044e";
                                    case 3:
                                        return "\u0418\u044d";
                                    case 4:
                                        return "\u041b\u0414";
                                    case 5:
                                        return "\u041e\u0435";
                                    case 6:
                                        return "\u0411\u0449";
                                    case 7:
                                        return "\u0416\u042f";
                                    case 8:
                                        return "\u00b0\u041b";
                                    case 9:
                                        return "\u0455\u0415";
                                    case 10:
                                        return "\u041a\u00ae";
                                    case 11:
                                        return "\u041a\u00ae\u0422\u00bb";
                                    case 12:
                                        return "\u041a\u00ae\u00b6\u044e";
                                }

                                return Int32Converter.toText(month);
                            } else {
                                return Int32Converter.toText(month);
                            }

                        } else {
                            // Any trailing "_)" is cut from the formatted text before the currency
                            // is prefixed.
                            tail = DoubleHelper.toStringWithFormat(value, tail);
                            if (StringHelper.endsWith(tail, "_)")) {
                                tail = StringHelper.substring(tail, 0, tail.length() - 2);
                            }
                            return StringHelper.concat(currency, tail);
                        }

                    } else if ((exception.charAt(0) == '(') && (exception.charAt(exception.length() - 1) == ')')) {
                        String pattern = "([[]\\$\\S*-\\S*[]])([ ]*)(\\S+)\\)";
                        Match rMatch = new Regex(pattern, 66).match(exception);
                        GroupCollection groups = rMatch.getGroups();

                        if (groups.getCount() == 1) {
                            return StringHelper.concat("(",
                                    DoubleHelper.toStringWithFormat(value, StringHelper.substring(exception, 1, exception.length() - 2)), ")");
                        } else {
                            String tail = "";

                            for (int j = 1; j < groups.getCount(); j++) {
                                String tmp = groups.get(j).getValue();

                                if (StringHelper.indexOf(tmp, "$") != -1) {
                                    if ((tmp.length() != 3) && (tmp.charAt(2) != '-')) {
                                        tail = StringHelper.appendChar(tail, TypeConverter.charToString(tmp.charAt(2)));
                                    } else {
                                        tail = StringHelper.append(tail, "$");
                                    }
                                } else if ("".equals(StringHelper.replace(tmp, " ", null))) {
                                    tail = StringHelper.append(tail, tmp);
                                } else {
                                    tail = StringHelper.append(tail, DoubleHelper.toStringWithFormat(value, tmp));
                                }
                            }

                            return StringHelper.concat("(", tail, ")");
                        }
                    } else {
                        String tail = StringHelper.substring(exception, i1 + 2, i - i1 - 2);
                        return StringHelper.concat(DoubleHelper.toStringWithFormat(value,
                                StringHelper.substring(exception, 0, i1)), tail);
                    }
                } else {
                    // With no currency block, trailing commas scale the value, so "[>0]#,##0,"
                    // passes 2500 on as 2.5.
                    int thousandsFactor = countThousandsSeparators(exception, ',');

                    if (thousandsFactor > 1) {
                        value = value / thousandsFactor;
                    }

                    return DoubleHelper.toStringWithFormat(value, exception);
                }
            }
        }
    }

    /**
     * Accepts the operand of a bracket condition. Allowed are digits, one decimal mark (the
     * current culture's or '.'), a sign only in first position, and one exponent written as E
     * followed by a sign and at least one more character. Group separators are allowed only before
     * the decimal mark, more than three characters apart, with at least three characters after
     * each. Anything else, including lowercase e, returns false, and at least one digit is
     * required. With ',' as group separator, "1,000" passes while "1,00" fails.
     */
    private static boolean isNumericString(String s) {
        if (s != null && !"".equals(s)) {
            s = StringHelper.trim(s);

            if (s.length() == 0) {
                return false;
            }

            boolean dotUsed = false;
            boolean TUsed = false;
            boolean intSeen = false;
            String decSeparator = ManagedThread.current().getCurrentCulture().getNumberFormat().getNumberDecimalSeparator();
            char decChar = decSeparator.charAt(0);
            int separatorPos = -1;

            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) >= '0' && s.charAt(i) <= '9') {
                    intSeen = true;
                    continue;
                }

                if (s.charAt(i) == decChar || s.charAt(i) == '.') {
                    // A string that is only a decimal mark, such as ".", is rejected.
                    if (dotUsed || s.length() == 1) {
                        return false;
                    }

                    dotUsed = true;
                    continue;
                }

                switch (s.charAt(i)) {
                    case '-':
                    case '+':
                        if ((i != 0) || (s.length() == 1)) {
                            return false;
                        }
                        break;
                    case 'E':
                        // E cannot be first, must be followed by a sign, and needs a character
                        // after that sign, so "1E+5" passes while "1E5" and "1E+" fail.
                        if (s.length() == 1 || i == 0 || i > s.length() - 3 ||
                                (s.charAt(i + 1) != '+' && s.charAt(i + 1) != '-')) {
                            return false;
                        }

                        if (TUsed) {
                            return false;
                        }

                        TUsed = true;
                        // The sign after E is skipped here so the first-position rule for signs
                        // does not reject it.
                        ++i;
                        break;
                    default:
                        if (dotUsed) {
                            return false;
                        }

                        // group separators must be at least three digits apart and followed by three more characters
                        if (CultureInfo.getCurrentCulture().getNumberFormat().getNumberGroupSeparator().charAt(0) == s.charAt(i)) {
                            if ((separatorPos != -1) && (i - separatorPos <= 3)) {
                                return false;
                            }

                            separatorPos = i;

                            if (i + 3 >= s.length()) {
                                return false;
                            }
                        } else {
                            return false;
                        }
                        break;
                }
            }

            return intSeen;
        } else {
            return false;
        }
    }

    /**
     * Applies a bracket condition with small tolerances. "=" holds under approxEquals or for a
     * difference of at most 1.0E-16. "<" and ">" fail whenever approxEquals holds. "<=" and ">="
     * accept a difference up to 1.0E-16. "<>" treats only a difference of at most Double.MIN_VALUE
     * as equal. For 0.1 + 0.2 against 0.3 the difference is about 5.6E-17, so "=" and "<=" both
     * hold. An operator outside the set gives false.
     */
    private static boolean compareByOperator(double value, double threshold, String opcode) {
        switch (OPERATORS.indexOf(opcode)) {
            case 0:
                if (approxEquals(value, threshold)) {
                    return true;
                }
                if (MathHelper.abs(value - threshold) <= 1.0E-16) {
                    return true;
                }
                return false;

            case 1:
                if (approxEquals(value, threshold)) {
                    return false;
                }

                if (value < threshold) {
                    return true;
                }

                return false;

            case 2:
                if (approxEquals(value, threshold)) {
                    return false;
                }

                if (value > threshold) {
                    return true;
                }

                return false;

            case 3:
                if ((value < threshold) || (MathHelper.abs(value - threshold) <= 1.0E-16)) {
                    return true;
                }

                return false;

            case 4:
                if ((value > threshold) || (MathHelper.abs(value - threshold) <= 1.0E-16)) {
                    return true;
                }

                return false;

            case 5:
                if (MathHelper.abs(value - threshold) <= Double.MIN_VALUE) {
                    return false;
                }

                return true;

            default:
                return false;
        }
    }

    /**
     * A difference below Double.MIN_VALUE can only be zero. Differences under 1.0E-4, where value1
     * is smaller in magnitude than Decimal.DEFAULT_DECIMAL as a double, are decided by comparing
     * both values converted to Decimal. Everything else needs exact equality.
     */
    private static boolean approxEquals(double value1, double value2) {
        double diff = MathHelper.abs(value1 - value2);
        if (diff < Double.MIN_VALUE) {
            return true;
        }

        if (diff < 1.0E-4 && MathHelper.abs(value1) < TypeConverter.toDouble(Decimal.DEFAULT_DECIMAL, 15)) {
            return Decimal.areEqual(TypeConverter.toDecimal(value1, 14), TypeConverter.toDecimal(value2, 14));
        }

        return value1 == value2;
    }

    /**
     * Converts a day serial to a DateTime. Serials above 2958465.99 give DateTime.MAX_VALUE, and
     * isDate1904 adds 1462. Serials below 60 are raised by one before fromOADate, so 59 is read as
     * 60 while 60 itself passes unchanged.
     */
    private static DateTime getCalendarDate(double d, boolean isDate1904) {
        if (d > 2.95846599E06) {
            return DateTime.MAX_VALUE;
        }

        if (isDate1904) {
            d += 1462;
        }

        return DateTime.fromOADate((d < 60.0) ? (d + 1.0) : d);
    }

    /**
     * Strips scaling commas, divides by 1000 for each one, then renders what is left. Commas at
     * the very end, or just before a final ')', are counted from there. Otherwise the commas
     * between the last digit, '#' or '.' and the end are counted. For example, "#,##0,," with
     * 5000000 becomes "#,##0" with 5.
     */
    private static String applyThousandsScaling(String format, double value) {
        if (StringHelper.endsWith(format, ",") || StringHelper.endsWith(format, ",)")) {
            int i = 0;
            int endPos = format.length() - 1;

            if (format.charAt(endPos) == ')') {
                --endPos;
            }

            // For "0.0,)" endPos first steps back over ')', one comma is counted, and removing it
            // leaves "0.0)".
            for (int j = endPos; j >= 0 && format.charAt(j) == ','; --j) {
                ++i;
            }

            value /= MathHelper.pow(1000.0, i);
            format = StringHelper.remove(format, endPos - i + 1, i);
        } else {
            int i = 0;
            int endPos;

            for (endPos = format.length() - 1; endPos >= 0; --endPos) {
                char ch = format.charAt(endPos);

                if (CharHelper.isDigit(ch) || (ch == '#') || (ch == '.')) {
                    break;
                }

                if (ch == ',') {
                    ++i;
                }
            }

            // For "0,k" one comma lies after the final 0, so the value is divided by 1000 and the
            // format becomes "0k". With no digit, '#' or '.' at all, the first i characters are
            // cut instead.
            if (i > 0) {
                value /= MathHelper.pow(1000.0, i);

                if (endPos < 0) {
                    format = StringHelper.substringFrom(format, i);
                } else {
                    format = StringHelper.remove(format, endPos + 1, i);
                }
            }
        }

        // Fraction codes containing "/?" or "?/" go to formatFraction; formats with a quote or an
        // exponent letter go straight to DoubleHelper.
        if ((StringHelper.indexOf(format, "/?") == -1) && (StringHelper.indexOf(format, "?/") == -1)) {
            if (StringHelper.indexOfChar(format, '"') != -1) {
                return DoubleHelper.toStringWithFormat(value, format);
            } else if ((StringHelper.indexOfChar(format, 'E') != -1) || (StringHelper.indexOfChar(format, 'e') != -1)) {
                return DoubleHelper.toStringWithFormat(value, format);
            } else {
                if (StringHelper.contains(format, "\\")) {
                    format = StringHelper.replace(format, "\\", null);
                }

                // Splits the format into a prefix of letters, '(' or '|', a middle without
                // letters, and a suffix of letters, ')' or '|'. Only the middle, with '?' removed,
                // is formatted, and the ends are kept verbatim, so "0.0 kg" formats "0.0 " and
                // appends "kg". A format that does not fit this shape is formatted whole.
                Regex r = new Regex("^([a-z|A-Z|(]*)([^a-z|A-Z]+)([a-z|A-Z|)]*)$");
                Match rMatch = r.match(format);

                if (rMatch.isSuccess()) {
                    GroupCollection groups = rMatch.getGroups();
                    format = StringHelper.concat(groups.get(1).getValue(),
                            DoubleHelper.toStringWithFormat(value, StringHelper.replace(groups.get(2).getValue(), "?", null)),
                            groups.get(3).getValue());
                    return format;
                } else {
                    return DoubleHelper.toStringWithFormat(value, format);
                }
            }
        } else {
            return formatFraction(format, value);
        }
    }

    /**
     * Renders a fraction code such as "# ?/?": text before the first space is the whole-number
     * pattern, and text after it is the fraction. A value that is already whole is formatted with
     * the whole-number pattern, or with "0" when there is none. When a whole-number pattern
     * exists, the whole part is written followed by a space and value is reduced to its fractional
     * part; otherwise later numerators are computed from the full value.
     */
    private static String formatFraction(String format, double value) {
        String integerPart = null;
        int signPos = StringHelper.indexOfChar(format, ' ');
        double intValue = MathHelper.floor(value);
        double fracValue = value - intValue;

        if (signPos != -1) {
            integerPart = StringHelper.substring(format, 0, signPos);
            format = StringHelper.substringFrom(format, signPos + 1);
        }

        StringBuilder result = new StringBuilder();

        if (intValue == value) {
            if (integerPart != null) {
                return DoubleHelper.toStringWithFormat(value, integerPart);
            }

            return DoubleHelper.toStringWithFormat(value, "0");
        }

        if (integerPart != null) {
            result.append(DoubleHelper.toStringWithFormat(intValue, integerPart));
            result.appendChar(' ');
            value -= intValue;
        }

        // A fraction part without '/' leaves just the whole-number text.
        String[] numbers = StringHelper.split(format, '/');

        if (numbers.length == 1) {
            return result.toString();
        }

        double bestDeviation = 1;
        // Starting at deviation 1 makes d = 2 the first choice whenever the search loop runs.
        int bestD = 2;
        double diff;
        int maxDenDigits;

        // With a fixed denominator such as "?/8", the numerator comes from value * 8 + 0.5
        // converted to int. A zero numerator leaves only the whole-number text; otherwise the
        // numerator, '/' and the denominator text are appended.
        if (StringHelper.indexOfChar(numbers[1], '?') == -1) {
            int num = Int32Converter.parseInt(numbers[1]);
            int tmp = TypeConverter.toInt(value * num + 0.5, 14);
            maxDenDigits = tmp;

            if (maxDenDigits == num) {
                // A numerator equal to the denominator means the fraction rounds to one, so the
                // next whole number is formatted with the whole-number pattern instead.
                return DoubleHelper.toStringWithFormat(intValue + 1.0, integerPart);
            } else if (maxDenDigits == 0) {
                return result.toString();
            } else {
                result.appendInt(maxDenDigits);
                result.append("/");
                result.append((numbers[1]));

                return result.toString();
            }

        } else {
            // search for the denominator with the smallest rounding error
            maxDenDigits = TypeConverter.toInt(MathHelper.pow(10, numbers[1].length()), 14);
            double deviation = bestDeviation;

            // Tries denominators from 2 up to one below 10 raised to the length of the denominator
            // pattern, so "?/?" tries 2 to 9 and "??/??" tries 2 to 99. Each d is scored by the
            // distance from fracValue * d to the nearest integer, and a later d wins only if
            // strictly closer. For 0.75 and "?/?", d = 2 and 3 leave 0.5 and 0.25, and d = 4 gives
            // 0, which no later d beats.
            for (int d = 2; d < maxDenDigits; d++) {
                int i;
                diff = fracValue * d;
                i = TypeConverter.toInt(diff, 14);

                double newDeviation = diff - i;

                if (newDeviation < 0.5) {
                    if (newDeviation < bestDeviation) {
                        bestDeviation = newDeviation;
                        bestD = d;
                    }
                } else {
                    newDeviation = 1 - newDeviation;
                    if (newDeviation < bestDeviation) {
                        bestDeviation = newDeviation;
                        bestD = d;
                    }
                }
            }

            // The numerator is built from value, not fracValue, so without a whole-number pattern
            // the whole part is folded in and the fraction can be improper.
            int i = TypeConverter.toInt(value * bestD + 0.5, 14);

            // A zero numerator leaves only the integer text, or "0" when the whole part is 0.
            if (i == 0) {
                return intValue != 0 ? result.toString() : "0";
            }

            result.appendInt(i);
            result.append("/");
            result.appendInt(bestD);

            return result.toString();
        }
    }

    /**
     * There are no fields, so there is nothing to copy.
     */
    public void copyTo(NumberFormatter2 target) {
    }

    /**
     * Returns a fresh instance that has been passed through copyTo.
     */
    public NumberFormatter2 createCopy() {
        NumberFormatter2 copy = new NumberFormatter2();
        copyTo(copy);
        return copy;
    }

    /**
     * clone and Clone both return createCopy().
     */
    @Override
    public Object clone() {
        return createCopy();
    }

    /**
     * With no fields there is nothing to compare, so any two instances count as equal.
     */
    private boolean isEqualTo(NumberFormatter2 other) {
        return true;
    }

    /**
     * Null gives false and the same reference gives true; any other NumberFormatter2 is equal
     * through isEqualTo, and any other type is not.
     */
    @Override
    public boolean equals(Object other) {
        if (TypeUtil.referenceEquals(null, other)) {
            return false;
        }

        if (TypeUtil.referenceEquals(this, other)) {
            return true;
        }

        if (!(other instanceof NumberFormatter2)) {
            return false;
        } else {
            return isEqualTo((NumberFormatter2) other);
        }
    }

    /**
     * Calls equals on a, so a must not be null; a null b gives false.
     */
    public static boolean areEqual(NumberFormatter2 a, NumberFormatter2 b) {
        return a.equals(b);
    }

    @Override
    public Object Clone() {
        return createCopy();
    }

    /**
     * target must be a NumberFormatter2, otherwise the cast throws ClassCastException.
     */
    @Override
    public void CloneTo(Object target) {
        copyTo((NumberFormatter2) target);
    }

}
