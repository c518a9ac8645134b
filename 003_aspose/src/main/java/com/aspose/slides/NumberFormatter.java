/*
 * Turns a value into display text under a spreadsheet-style number format. formatValue sorts by
 * type: booleans become TRUE/FALSE and strings pass through. Doubles and integers go to
 * formatGeneralNumber, which either handles General itself or calls formatConditionalSection; that
 * method picks a ';' section by a bracketed condition or by sign and hands it to
 * formatNumberSection. That method rewrites the code with convertFormatCode, then routes to date
 * output, currency-tag handling, quoted-literal splicing or formatScaledNumber, which applies
 * comma scaling and fractions. Dates go through selectFormatSection and formatDateSection. All
 * formatting is static and shares only the read-only pattern, name list and operator index.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.regex.GroupCollection;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.pbdb106a0.threading.ManagedThread;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.convert.Decimal;
import com.aspose.slides.ms.System.DoubleFormatter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.System.ObjectHelper;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

/**
 * This class provides the static formatValue for formatting cell value into the string according the format string specified.
 *
 */
class NumberFormatter extends com.aspose.slides.internal.conversion.CloneableObject {
    /**
     * Regex alternation that formatNumberSection tests against the converted format, with quoted
     * text removed; a hit on any alternative, such as "[H]" or "m:ss", makes the number be printed
     * as a date serial through getDateValue.
     */
    static final String datePatternChars = "MMM|DD|YYYY|M/|/M|D/|D\\\\|/D|Y/|/Y|-M|M-|-D|D-|-Y|Y-|MM|M/D|D/M|" + "M-D|D-M|^D$|\\[H\\]|H:MM|MM:SS|m:ss|" + "\u0414\u043a|\u0424\u0412|\u0418\u0425|\u041a\u00b1|\u00b7\u0426|\u0413\u043b";
    /**
     * Names treated as General; formatGeneralNumber compares the raw format with them, while
     * normalizeTimeFormat compares with the first letter raised to upper case.
     */
    static final List<String> generalFormatNames = new List<String>();

    static {
        generalFormatNames.addItem("General");
        generalFormatNames.addItem("Yleinen");
        generalFormatNames.addItem("Standard");

    }

    /**
     * Instances hold no fields; createCopy builds copies through this constructor.
     */
    public NumberFormatter() {
    }

    /**
     * Position in this index is the case number in compareValues: 0 is "=", 1 "<", 2 ">", 3 "<=",
     * 4 ">=", 5 "<>", so reordering the names changes which comparison each operator runs.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex comparisonOperators = new com.aspose.slides.internal.conversion.NameIndex("=", "<", ">", "<=", ">=", "<>");

    /**
     * Formats a cell value into a text representation using the definition
     * given in a number format string.
     * <p>
     * <p>If error occurred while formatting (e.g. illegal definition of the format string)
     * the original value will be converted to string.
     *
     * @param value  A value to format.
     *               Value is one of the following types: <b>bool, double, int, string</b> or a date.
     * @param format A format definition string.
     * @return Formatted string. If error occured while formatting - original value will be converted to string.
     */
    static String formatValue(Object value, String format, boolean is1904) {
        // A null value yields null rather than text.
        String result = null;
        if (value == null) {
            return result;
        }

        // Booleans and strings are handled outside the try block, so only numeric, date and other
        // values use the toString fallback.
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(value, Boolean.class)) {
            result = com.aspose.slides.internal.conversion.ValueConverter.castNonNull(value, boolean.class).booleanValue() ? "TRUE" : "FALSE";
        } else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(value, String.class)) {
            result = (String) value;
        } else {
            try {
                if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(value, Double.class)) {
                    // Both numeric paths end in formatGeneralNumber, which takes a double; an
                    // Integer is widened, so 7 is formatted exactly like 7.0.
                    result = formatGeneralNumber(format, com.aspose.slides.internal.conversion.ValueConverter.castNonNull(value, double.class).doubleValue());
                } else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(value, Integer.class)) {
                    result = formatGeneralNumber(format, (Integer) value);
                } else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(value, com.aspose.slides.ms.System.DateTime.class)) {
                    // Dates use only the first section of the format, chosen in
                    // selectFormatSection, with is1904 passed through.
                    result = selectFormatSection(format, com.aspose.slides.internal.conversion.ValueConverter.castNonNull(value, com.aspose.slides.ms.System.DateTime.class).copy(), is1904);
                } else {
                    // Any other type is shown with its own toString and ignores the format.
                    result = value.toString();
                }
            } catch (RuntimeException tempVar) {
                ValueHelper.swallow(tempVar);
                result = value.toString();
            }


        }
        return result;
    }

    /**
     * Rewrites an already lowercased date format into a DateTime pattern. Runs of 'm' become
     * minutes or months by their neighbours, 'h' becomes 24-hour 'H', and the padding and fill
     * markers are dropped. For example "mm/dd/yy h:mm" becomes "MM/dd/yy H:mm". Because 'h' is
     * turned into 'H' as it is copied, neighbour checks still read the input string.
     */
    private static String normalizeTimeFormat(String f) {
        int length = f.length();

        StringAccumulator r = new StringAccumulator(length);
        int i = 0;
        while (i < length) {
            if (f.charAt(i) == 'm') {
                // Only lowercase 'm' extends the run, which holds because the caller lowercases
                // the format first.
                int j = i + 1;
                while (j < length && f.charAt(j) == 'm') {
                    j++;
                }
                // The run is minutes when the character just before or just after it is 'h', 's'
                // or ':'; "h:mm" keeps "mm", while "mmm yy" gives "MMM".
                char minutes = i > 0 && isTimeChar(f.charAt(i - 1)) || j < length && isTimeChar(f.charAt(j)) ? 'm' : 'M';
                // The whole run is written at once and i jumps past it, so the continue skips the
                // shared increment below.
                r.appendRepeated(minutes, j - i);
                i = j;
                continue;
            } else if (f.charAt(i) == '_') {
                // '_' drops itself and the following padding character, so "0_)" becomes "0"; a
                // '_' at the very end is dropped alone.
                if (i != length - 1) {

                    i++;
                }
            } else if (f.charAt(i) == '*') {

            } else if (f.charAt(i) == 'h') {
                // Every lowercase 'h' becomes 'H'; formatDateSection lowers it again when an am/pm
                // designator was present.
                r.appendChar('H');
            } else {
                r.appendChar(f.charAt(i));
            }

            // Shared advance for every branch except the 'm' run, which has already moved i.
            i++;
        }

        // A result equal to a General name yields an empty format. The caller lowercases the
        // format, so the name is compared with its first letter raised again.
        String name = r.toString();
        if (name.length() > 0 && generalFormatNames.containsItem(Character.toUpperCase(name.charAt(0)) + name.substring(1))) {
            return StringExtensions.Empty;
        } else {
            return r.toString();
        }
    }

    /**
     * Only lowercase 'h' counts, so a neighbour check must read characters before they are raised
     * to 'H'.
     */
    private static boolean isTimeChar(char c) {
        return c == 'h' || c == 's' || c == ':';
    }

    /**
     * Dates never use the number sections for negatives or zero: "yyyy-mm-dd;@" is formatted with
     * "yyyy-mm-dd" alone.
     */
    private static String selectFormatSection(String format, com.aspose.slides.ms.System.DateTime d, boolean is1904) {
        String[] sections = StringExtensions.split(format, (';'));
        if (sections.length == 1) {
            return formatDateSection(format, d.copy(), is1904);
        } else {

            return formatDateSection(sections[0], d.copy(), is1904);
        }
    }

    /**
     * Builds the date text from one section. The section is lowercased, "am/pm" is mapped to "tt",
     * the code is normalized and the first bracket pair is removed. With is1904 set the current
     * culture's DateFormatInfo is passed to every toString call.
     */
    private static String formatDateSection(String sc, com.aspose.slides.ms.System.DateTime dt, boolean is1904) {
        // No format gives the DateTime's default text.
        if ((sc == null) || ("".equals(sc))) {
            return is1904 ? dt.toString(com.aspose.slides.ms.globalization.DateFormatInfo.getCurrentInfo()) : dt.toString();
        }
        // Lowercasing and normalizing turn "[hh]" into "[HH]", which is then unbracketed to plain
        // "HH".
        // "am/pm" becomes the designator "tt" before its 'm' can be read as a month, and the hours
        // then use the 12-hour clock.
        sc = StringExtensions.toLower(sc);
        // The designator must be detected before it is replaced, because the replaced text no
        // longer contains "am/pm".
        boolean hasDesignator = StringExtensions.contains(sc, "am/pm");
        sc = StringExtensions.replace(normalizeTimeFormat(StringExtensions.replace(sc, "am/pm", "tt")), "[HH]", "HH");
        if (hasDesignator) {
            // Example: "h:MM AM/PM" lowercases to "h:mm am/pm", becomes "h:mm tt", normalizes to
            // "H:mm tt" and then "h:mm tt" for the 12-hour clock.
            sc = sc.replace('H', 'h');
        }
        String res = null;
        // Only the first '[' is looked at; any later bracket pair stays in the pattern.
        int start = StringExtensions.indexOf(sc, "[");


        if (start == -1) {

            if (is1904) {
                return dt.toString(sc, com.aspose.slides.ms.globalization.DateFormatInfo.getCurrentInfo());
            } else {
                return dt.toString(sc);
            }
        }
        int end = StringExtensions.indexOf(sc, "]");
        // An opening bracket with no ']' falls back to the default date text.
        if (end == -1) {
            return dt.toString();
        }
        // Removes the bracket pair and everything between, inclusive; "[$-409]mmmm" becomes "MMMM"
        // after normalizing.
        String pat = StringExtensions.remove(sc, start, (end - start) + 1);
        if (is1904) {
            res = dt.toString(pat, com.aspose.slides.ms.globalization.DateFormatInfo.getCurrentInfo());
        } else {


            res = dt.toString(pat);

            // A five-letter month pattern keeps only the first character of the formatted text;
            // this trim applies only when is1904 is false.
            if ("MMMMM".equals(pat)) {
                res = StringExtensions.substring(res, 0, 1);
            }
        }

        return res;
    }

    /**
     * Chooses one of three routes by the format text: an empty or General name, a format
     * containing "General" with extra text, or any other code passed to section selection.
     */
    private static String formatGeneralNumber(String fmt, double dv) {
        String format = fmt;


        // containsItem matches the three stored spellings exactly, so "general" in lower case
        // skips this branch and reaches formatNumberSection, which checks it case-insensitively.
        if (StringExtensions.isNullOrEmpty(format) || generalFormatNames.containsItem(format)) {
            // General output is kept to at most nine characters when the integer part allows it.
            int maxLength = 9;
            // The pattern "0." followed by 339 '#' writes every significant fraction digit without
            // an exponent, so the length test below sees the full text.
            String res = DoubleFormatter.format(dv, StringExtensions.concat("0.", StringExtensions.repeat('#', 339)));
            if (res.length() > maxLength) {
                double intPart = MathHelper.truncate(dv);
                double fraction = dv - intPart;
                // Too long: round so that the whole text fits into the maximum length
                if (intPart != 0.0 && DoubleFormatter.toGeneralString(intPart).length() <= maxLength) {
                    // Worked case: 123.456789123 first prints with 13 characters; the integer text
                    // "123" has 3, so the value is rounded to 9 - (3 + 1) = 5 decimals, giving
                    // 123.45679. A zero integer part, such as 0.1234567891, or an integer longer
                    // than nine digits leaves the long text as it is.
                    res = DoubleFormatter.toGeneralString(MathHelper.round(dv,
                            maxLength - (DoubleFormatter.toGeneralString(intPart).length() + 1)));
                }
            }
            return res;
        } else if (StringExtensions.contains(format, "General")) {
            // Backslash escapes are stripped before the trailing text is taken.
            format = StringExtensions.replace(format, "\\", null);

            // Everything after the first seven characters is appended to the General text, so
            // "General\ m" with 5 gives "5" followed by " m".
            return StringExtensions.concat(DoubleFormatter.toGeneralString(dv), StringExtensions.substringFrom(format, 7));
        } else {
            // All other codes, including ones with several ';' sections, are chosen by condition
            // or sign next.
            return formatConditionalSection(format, dv, false);
        }

    }

    /**
     * Splits on ';' and returns the formatted section that applies. A leading "[op number]"
     * condition picks the first section when it holds and otherwise recurses on the remaining
     * sections. Without a usable condition the sign decides: positive uses the first section,
     * negative uses the second, and zero uses the third when there is one.
     */
    private static String formatConditionalSection(String format, double v, boolean is1904) {
        String[] tokens = StringExtensions.split(format, (';'));
        String cond = null;
        String sign = null;
        if (tokens.length == 1) {
            // A single section is used for every value; any bracket it holds is dealt with in
            // formatNumberSection.
            return formatNumberSection(format, v, false);
        } else if (format.length() > 2 && format.charAt(0) == '[') {
            // The operator is read from the one or two characters after '[': "[<=", "[<>", "[<",
            // "[=", "[>=" or "[>"; any other character leaves sign null and skips the condition.
            switch (format.charAt(1)) {
                case '<':
                    switch (format.charAt(2)) {
                        case '=':
                            sign = "<=";
                            break;
                        case '>':
                            sign = "<>";
                            break;
                        default:
                            sign = "<";
                            break;
                    }
                    break;
                case '=':
                    sign = "=";
                    break;
                case '>':
                    if (format.charAt(2) == '=') {
                        sign = ">=";
                    } else {
                        sign = ">";
                    }
                    break;
            }


            if (sign != null) {
                int i = StringExtensions.indexOfChar(format, (']'));
                // The number lies between the operator and the first ']': for "[>=10]0;0.0" the
                // sign has length 2, ']' is at index 5, and substring(3, 2) gives "10".
                cond = StringExtensions.substring(format, sign.length() + 1, i - (sign.length() + 1));


                // A non-numeric condition, or one whose parse throws, falls through to sign-based
                // selection with the raw sections.
                if (isNumericString(cond)) {
                    try {
                        double tv = com.aspose.slides.ms.core.System.DoubleParser.parse(cond, com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture());
                        if (compareValues(v, tv, sign)) {
                            // The chosen section still starts with its condition text;
                            // formatNumberSection removes that bracket in its non-currency branch.
                            return formatNumberSection(tokens[0], v, false);
                        } else {
                            if (tokens.length > 1) {
                                String[] tmp = new String[tokens.length - 1];
                                System.arraycopy(tokens, 1, tmp, 0, tmp.length);
                                // The rest is joined and selected again, so a later section may
                                // carry its own condition. Example: "[>=10]0;[<0]-0;0.00" with 5
                                // fails ">=10", then fails "<0" in "[<0]-0;0.00", and finally
                                // formats "0.00" to give "5.00".
                                return formatConditionalSection(StringExtensions.join(";", tmp), v, false);
                            } else {

                                return StringExtensions.Empty;
                            }
                        }
                    } catch (RuntimeException tempVar) {
                        ValueHelper.swallow(tempVar);

                    }

                }
            }
        }

        // Sign-based choice applies to formats of at least two sections, so tokens[1] always
        // exists in the negative branch.
        if (v > 0) {
            return formatNumberSection(tokens[0], v, false);
        } else if (v < 0) {
            // A negative value is passed as its absolute value, so the second section supplies any
            // minus sign or parentheses itself.
            return formatNumberSection(tokens[1], MathHelper.abs(v), false);
        } else {
            // Zero falls back to the first section when only two sections exist.
            if (tokens.length < 3) {
                return formatNumberSection(tokens[0], v, false);
            } else {
                return formatNumberSection(tokens[2], v, false);
            }

        }
    }

    /**
     * Formats one section. The code is cleaned and run through convertFormatCode. Without
     * brackets, the text decides whether the value prints as a date, as General, with quoted
     * literals spliced around numbers, or through formatScaledNumber. With brackets, "[$...]"
     * currency or locale tags are expanded into literal text, and other brackets (colours,
     * conditions) are dropped before the rest is formatted.
     */
    private static String formatNumberSection(String format, double value, boolean is1904) {
        // A null or empty section, such as the empty third part of "0;-0;", produces empty text.
        if ((format == null) || ("".equals(format))) {
            return StringExtensions.Empty;
        }


        // Formats made only of '?' placeholders, or of the form "??/??", skip all conversion.
        Match questionMarks = Regex.match(format, "(^\\?+$)|(^\\?+/\\?+$)");
        if (questionMarks.isSuccess()) {
            if (questionMarks.getGroups().get(1).isSuccess()) {
                // A run of question marks alone prints the value as an integer, so "??" with 2.6
                // uses the "0" pattern.
                return DoubleFormatter.format(value, "0");
            }
            return DoubleFormatter.format(value, format);
        } else {
            String fmt = format;
            // "_(" padding is removed and "G/" is reduced to "/" before the general code
            // conversion, which is run with culture index 1.
            fmt = StringExtensions.replace(StringExtensions.replace(format, "_(", null), "G/", "/");
            fmt = convertFormatCode(fmt, 1);
            // The first '[' decides between the plain path and the bracket path.
            int start = StringExtensions.indexOf(fmt, "[");
            if (start == -1) {


                // A zero value drops every '?' from the format before any further choice.
                if (value == 0) {
                    fmt = StringExtensions.replace(fmt, "?", null);
                }
                // Quoted literals are removed before the date test, so words inside quotes cannot
                // make a number print as a date.
                if (Regex.isMatch(stripQuotedText(fmt), datePatternChars, 66)) {
                    return getDateValue(value, false).copy().toString(fmt);
                } else if ("GENERAL".equals(StringExtensions.toUpper(fmt)) || "@".equals(fmt)) {

                    return DoubleFormatter.toGeneralString(value);
                } else if (StringExtensions.indexOf(fmt, "\"'") != -1) {
                    return DoubleFormatter.format(value, fmt);
                } else if (StringExtensions.indexOf(fmt, "\"") != -1) {
                    StringAccumulator sb = new StringAccumulator();

                    int startIndex = 0;
                    for (int i = 0; i < fmt.length(); i++) {
                        if (fmt.charAt(i) == '"') {
                            if (startIndex < i) {

                                // Runs before a quote get the value with its sign; only the run
                                // after the last quote gets the sign handling further below.
                                sb.appendString(formatScaledNumber(StringExtensions.substring(fmt, startIndex, (i - startIndex)), value));
                            }

                            // The inner loop moves the shared index to the closing quote, and the
                            // outer increment steps past it; an unclosed quote copies the rest as
                            // literal text.
                            for (i = i + 1; i < fmt.length(); i++) {
                                if (fmt.charAt(i) == '"') {

                                    startIndex = i + 1;
                                    break;
                                } else {

                                    sb.appendChar(fmt.charAt(i));
                                }
                            }

                        }
                    }

                    // A trailing unquoted run with a negative value puts '-' at the very front of
                    // the whole output and formats the magnitude, so "\"x\"0" with -2 gives "-x2".
                    if (startIndex < fmt.length()) {
                        if (value < 0) {
                            sb.insert(0, '-');

                            sb.appendString(formatScaledNumber(StringExtensions.substringFrom(fmt, startIndex), -value));
                        } else {

                            sb.appendString(formatScaledNumber(StringExtensions.substringFrom(fmt, startIndex), value));
                        }
                    }
                    return sb.toString();
                } else {
                    // Plain numeric code with no quotes goes through comma scaling and fraction
                    // handling.
                    return formatScaledNumber(fmt, value);
                }
            } else {

                int end = StringExtensions.indexOf(fmt, "]");
                if (end == -1) {
                    // An unclosed '[' gives up on the format and prints General text.
                    return DoubleFormatter.toGeneralString(value);
                }
                // A '$' after the bracket marks a currency or locale tag.
                if (fmt.charAt(start + 1) == '$') {

                    if (start == 0) {
                        String suffix = null;


                        // The text between "[$" and ']' is cut at its first '-', so "[$£-809]0.00"
                        // yields "£" and leaves "0.00" as the number format.
                        suffix = StringExtensions.substring(fmt, 2, (end - 2));
                        int indexOfMinus = StringExtensions.indexOf(suffix, "-");


                        if (indexOfMinus != -1) {
                            suffix = StringExtensions.substring(suffix, 0, indexOfMinus);
                        }

                        String subfmt = StringExtensions.substringFrom(fmt, end + 1);
                        if ("general".equals(StringExtensions.toLower(subfmt))) {
                            return DoubleFormatter.toGeneralString(value);
                        } else {


                            // The number part is converted again with culture index 0, and its '?'
                            // placeholders are removed.
                            subfmt = StringExtensions.replace(convertFormatCode(subfmt, 0), "?", "");

                            // Trailing commas after the last placeholder scale the value down:
                            // "0.0," divides by 1000 before formatting.
                            int ec = countThousandsScaling(subfmt, (','));
                            if (ec > 1) {
                                value = value / ec;
                            }
                            subfmt = DoubleFormatter.format(value, subfmt);
                            // With "[$£-809]0.00" and 3.5 this returns "£3.50": the tag text goes
                            // in front of the number.
                            return StringExtensions.concat(suffix, subfmt);

                        }
                    } else if (fmt.charAt(0) == '(' && fmt.charAt(fmt.length() - 1) == ')') {

                        // Splits "([$tag-locale] number)" into the tag, the spaces after it, and
                        // the number part before the closing parenthesis.
                        GroupCollection groups = new Regex("(\\[\\$\\S*\\-\\S*\\])([ ]*)(\\S+)\\)", 66).match(fmt).getGroups();
                        int groupCount;
                        if ((groupCount = groups.getCount()) == 1) {
                            // When the group collection holds only the whole-match entry, the text
                            // inside the parentheses is formatted as one code and wrapped in
                            // parentheses again.
                            return StringExtensions.concat("(", DoubleFormatter.format(value, StringExtensions.substring(fmt, 1, (fmt.length() - 2))), ")");
                        } else {

                            String suffix = "";


                            for (int i = 1; i < groupCount; i++) {
                                String s = groups.get(i).getValue();

                                // For the tag group, only a single-character symbol is kept:
                                // "[$£-809]" has '-' at index 3, so '£' is added, while longer
                                // symbols add nothing.
                                if (i == 1 && s.charAt(1) == '$') {

                                    if (s.length() > 3 && s.charAt(3) == '-') {
                                        suffix = StringExtensions.concatChar(suffix, s.charAt(2));
                                    }
                                } else if ("".equals(StringExtensions.replace(s, " ", null))) {
                                    // A group of spaces is kept as it is; any other group is
                                    // formatted with the value as a number code.
                                    suffix = StringExtensions.combine(suffix, s);
                                } else {

                                    suffix = StringExtensions.combine(suffix, DoubleFormatter.format(value, s));
                                }
                            }

                            return StringExtensions.concat("(", suffix, ")");
                        }
                    } else {

                        // Tags that sit in the middle are replaced by their symbol text, the text
                        // between "[$" and the first '-', while the text around them is kept; the
                        // rebuilt string is then formatted once.
                        StringAccumulator sb = new StringAccumulator();
                        int pos = 0;


                        Iterator enumerator = Regex.matches(fmt, "\\[\\$\\S*\\-\\S*\\]", 66).iterator();
                        try {
                            while (enumerator.hasNext()) {
                                Match m = (Match) enumerator.next();
                                if (m.isSuccess()) {
                                    start = m.getIndex();
                                    int matchEnd = m.getLength() + start;
                                    sb.appendString(StringExtensions.substring(fmt, pos, start));
                                    // Characters are copied from after "[$" until the first '-' or
                                    // the end of the match.
                                    for (int i = start + 2; i < matchEnd; i++) {


                                        if (fmt.charAt(i) == '-') {
                                            break;
                                        }

                                        sb.appendChar(fmt.charAt(i));

                                    }

                                    pos = matchEnd;

                                }
                            }

                        } finally {
                            // The match iterator is disposed when it supports disposal, even if
                            // building the text throws.
                            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(enumerator, IDisposable.class)) {
                                ((IDisposable) enumerator).dispose();
                            }
                        }

                        // After the last tag, a '*' fill marker is skipped and the remainder is
                        // appended without a trailing "_-" padding pair.
                        if (pos != 0) {
                            if (pos < fmt.length() - 1) {
                                if (fmt.charAt(pos) == '*') {

                                    pos++;
                                }
                            }

                            // ec is a length, not an end index: the characters from pos to the
                            // end, less two for "_-".
                            int ec = fmt.length() - pos;
                            if (StringExtensions.endsWith(fmt, "_-")) {
                                ec -= 2;
                            }
                            sb.appendString(StringExtensions.substring(fmt, pos, ec));
                        }

                        if (sb.getLength() != 0) {
                            return DoubleFormatter.format(value, sb.toString());
                        } else {

                            // Fallback when nothing was built: the text before the first bracket
                            // is the number code, and the bracket content after "[$" is appended
                            // as literal text.
                            String prefix = StringExtensions.substring(fmt, 0, start);
                            String suffix = StringExtensions.substring(fmt, start + 2, end - start - 2);
                            String val1 = DoubleFormatter.format(value, prefix);
                            return StringExtensions.concat(val1, suffix);
                        }

                    }
                } else {

                    // A non-currency bracket, such as "[Red]" or a "[>=10]" condition, is removed
                    // and the rest trimmed; "[Red]0.00" leaves "0.00".
                    String fmt2 = StringExtensions.trim(StringExtensions.remove(fmt, start, ((end - start) + 1)));
                    int start2 = StringExtensions.indexOf(fmt2, "[");
                    int end2 = StringExtensions.indexOf(fmt2, "]");
                    // A '$' tag may follow the removed bracket; start2 and end2 refer to fmt2, not
                    // to fmt.
                    if ((start2 != -1) && (fmt2.charAt(start2 + 1) == '$')) {

                        if (start2 == 0) {

                            String suffix = null;

                            // As in the first tag branch, the tag text is cut at its first '-'.
                            suffix = StringExtensions.substring(fmt2, 2, (end2 - 2));
                            int indexOfMinus = StringExtensions.indexOf(suffix, "-");
                            if (indexOfMinus != -1) {
                                suffix = StringExtensions.substring(suffix, 0, indexOfMinus);
                            }

                            String subfmt = StringExtensions.substringFrom(fmt2, end2 + 1);


                            // A leading '*' fill marker and its surrounding spaces are dropped
                            // from the number part.
                            if (subfmt.charAt(0) == '*') {

                                subfmt = StringExtensions.trim(StringExtensions.substringFrom(subfmt, 1));
                            }
                            // A trailing '_' padding marker is dropped.
                            if (StringExtensions.endsWith(subfmt, "_")) {

                                subfmt = StringExtensions.substring(subfmt, 0, subfmt.length() - 1);
                            }

                            // A number part of just "M", in either case, prints the month of the
                            // value read as a date serial instead of a number.
                            if (StringExtensions.compare("M", subfmt, true) == 0) {
                                int month = getDateValue(value, false).getMonth();
                                // The check reads the original format, because the "[DBNum1]"
                                // bracket was already removed from fmt2; each month 1 to 12 then
                                // returns its fixed string.
                                if (StringExtensions.contains(format, "[DBNum1]")) {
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
                                }
                                // Without "[DBNum1]" the month number is printed, so March gives
                                // "3".
                                return IntegerParser.toText(month);
                            } else {

                                String val = DoubleFormatter.format(value, subfmt);

                                // Any "_)" the formatter left at the end of the output is cut off
                                // before the tag text is put in front.
                                if (StringExtensions.endsWith(val, "_)")) {


                                    val = StringExtensions.substring(val, 0, val.length() - 2);


                                }

                                return StringExtensions.concat(suffix, val);

                            }

                        } else if (fmt2.charAt(0) == '(' && fmt2.charAt(fmt2.length() - 1) == ')') {

                            // Same split as the earlier parenthesized case, applied to the text
                            // left after the first bracket was removed.
                            GroupCollection groups = new Regex("([[]\\$\\S*-\\S*[]])([ ]*)(\\S+)\\)", 66).match(fmt2).getGroups();
                            int groupCount;

                            if ((groupCount = groups.getCount()) == 1) {

                                return StringExtensions.concat("(", DoubleFormatter.format(value, StringExtensions.substring(fmt2, 1, (fmt2.length() - 2))), ")");
                            } else {


                                String suffix = "";

                                for (int i = 1; i < groupCount; i++) {
                                    String s = groups.get(i).getValue();
                                    if (StringExtensions.indexOf(s, "$") != -1) {
                                        // A tag group with no symbol, such as "[$-409]" with '-'
                                        // at index 2, contributes "$"; otherwise the character at
                                        // index 2 is used.
                                        if (s.length() == 3 || s.charAt(2) == '-') {
                                            suffix = StringExtensions.combine(suffix, "$");
                                        } else {

                                            suffix = StringExtensions.concatChar(suffix, s.charAt(2));
                                        }
                                    } else if ("".equals(StringExtensions.replace(s, " ", null))) {
                                        suffix = StringExtensions.combine(suffix, s);
                                    } else {

                                        suffix = StringExtensions.combine(suffix, DoubleFormatter.format(value, s));
                                    }
                                }


                                return StringExtensions.concat("(", suffix, ")");
                            }
                        } else {

                            // A tag after the number: the text before it is the number code, and
                            // the bracket text after "[$" is appended. "0.00 [$£]" with 3.5 gives
                            // "3.50 " followed by "£".
                            return StringExtensions.concat(DoubleFormatter.format(value, StringExtensions.substring(fmt2, 0, start2)), (StringExtensions.substring(fmt2, (start2 + 2), (end2 - start2 - 2))));

                        }

                    } else {

                        // No tag remains, so only comma scaling is applied before DoubleFormatter
                        // formats the rest.
                        int ec = countThousandsScaling(fmt2, (','));
                        if (ec > 1) {
                            value = value / ec;
                        }
                        return DoubleFormatter.format(value, fmt2);
                    }
                }
            }
        }
    }

    /**
     * Drops every double-quoted run, quotes included, so `0" mm"` becomes "0"; an unclosed quote
     * drops everything after it.
     */
    private static String stripQuotedText(String fmt) {
        int length = fmt.length();

        StringAccumulator sb = new StringAccumulator(length);
        for (int i = 0; i < length; i++) {
            switch (fmt.charAt(i)) {
                case '"':
                    for (i = i + 1; i < length; i++) {
                        if (fmt.charAt(i) == '"') {
                            break;
                        }
                    }

                    break;
                default:
                    sb.appendChar(fmt.charAt(i));
                    break;
            }
        }


        return sb.toString();

    }

    // Returns the divisor implied by thousands separators that follow the last digit placeholder.
    private static int countThousandsScaling(String fmt, char thousandsSep) {
        // Scans backwards so that only commas after the last '#' or '0' count; quoted text is
        // skipped.
        int length = fmt.length();
        int scale = 1;

        for (int i = length - 1; i >= 0; i--) {
            char ch = fmt.charAt(i);
            outer:
            switch (ch) {
                case '"':
                    // Moves back to the opening quote; the outer decrement then steps past it.
                    for (i = i - 1; i >= 0 && fmt.charAt(i) != '"'; i--) {
                    }

                    break;
                case '#':
                case '0':
                    // Reaching a placeholder before any comma means no scaling.
                    return 1;
                default:
                    if (ch == thousandsSep) {
                        // Each comma in a run directly after a placeholder multiplies the divisor
                        // by 1000: "0,," returns 1000000.
                        scale = 1000;

                        for (i = i - 1; i >= 0; i--) {
                            char prev = fmt.charAt(i);
                            if (prev == '#' || prev == '0') {
                                return scale;
                            }
                            if (prev != thousandsSep) {
                                // A comma run not directly preceded by a placeholder is ignored: i
                                // is moved back so the outer loop looks at that character again,
                                // and "0 ," returns 1.
                                i++;
                                scale = 1;
                                break outer;
                            }
                            scale *= 1000;
                        }
                    }
                    break;
            }
        }


        return scale;
    }

    /**
     * Rewrites a spreadsheet code into the pattern syntax used by DoubleFormatter and DateTime.
     * Day and year letters are lowercased, month and minute runs are told apart, hours become 'H',
     * "AM/PM" becomes "tt", and padding, fill and some escapes are dropped. cultureIndex selects
     * letter substitutions for values 39 and 49; the calls shown here pass 1 or 0.
     */
    private static String convertFormatCode(String fmt, int cultureIndex) {
        int length = fmt.length();

        StringAccumulator sb = new StringAccumulator(length);
        int i = 0;
        while (i < length) {
            formatSwitch:
            switch (fmt.charAt(i)) {
                // Double-quoted literals are copied unchanged, quotes included, so their letters
                // are not converted.
                case '"':
                    sb.appendChar(fmt.charAt(i));
                    for (i = i + 1; i < length; i++) {
                        sb.appendChar(fmt.charAt(i));
                        if (fmt.charAt(i) == '"') {
                            break;
                        }
                    }
                    break;
                // A run of apostrophes, with any backslash-escaped characters, becomes one
                // double-quoted literal that starts with "\"'". "''0" becomes "\"''\"0": the first
                // character that is neither an apostrophe nor a backslash closes the literal and
                // is handled again on the next pass.
                case '\'':
                    sb.appendString("\"'");
                    while (++i < length) {
                        if (fmt.charAt(i) == '\'') {
                            sb.appendChar('\'');
                            continue;
                        } else if (fmt.charAt(i) == '\\') {
                            sb.appendChar(fmt.charAt(i + 1));
                            i++;
                            continue;
                        }
                        sb.appendChar('"');
                        i--;
                        break formatSwitch;
                    }
                    sb.appendChar('"');
                    break;
                case 'A':
                case 'a':
                    // Counts every lowercase 'a' after this position, adjacent or not; three give
                    // "ddd" and more give "dddd", and that many characters minus one are skipped.
                    if (fmt.length() - i >= 3) {
                        int count = 1;
                        for (int j = i + 1; j < fmt.length(); j++) {
                            if (fmt.charAt(j) == 'a') {
                                count++;
                            }
                        }
                        if (count >= 3) {
                            if (count == 3) {
                                sb.appendString("ddd");
                            } else {
                                sb.appendString("dddd");
                            }
                            i += count - 1;
                            break;
                        }
                    }
                    // "AM/PM" becomes the designator "tt", and 'H' already written is lowered to
                    // 'h' for the 12-hour clock. With culture index 49 this is skipped when the
                    // format contains "[$-F400]". i moves four places, and the shared increment
                    // consumes the fifth.
                    if (fmt.length() > i + 4 && fmt.charAt(i + 1) == 'M' && fmt.charAt(i + 2) == '/' && fmt.charAt(i + 3) == 'P' && fmt.charAt(i + 4) == 'M') {
                        switch (cultureIndex) {
                            case 49:
                                if (!StringExtensions.contains(fmt, "[$-F400]")) {
                                    sb.appendString("tt");
                                    sb.replace('H', 'h');
                                }
                                break;
                            default:
                                sb.appendString("tt");
                                sb.replace('H', 'h');
                                break;
                        }
                        i += 4;
                        break;
                    }
                    // A lone 'a' or 'A' becomes 'y' for culture index 39 and is kept otherwise.
                    switch (cultureIndex) {
                        case 39:
                            sb.appendChar('y');
                            break;
                        default:
                            sb.appendChar(fmt.charAt(i));
                            break;
                    }
                    break;
                case 'G':
                case 'g':
                    // 'g' becomes 'd' only for culture index 39.
                    switch (cultureIndex) {
                        case 39:
                            sb.appendChar('d');
                            break;
                        default:
                            sb.appendChar(fmt.charAt(i));
                            break;
                    }
                    break;
                case 'D':
                case 'd':
                    // Day and year letters are lowercased to match the DateTime pattern letters.
                    sb.appendChar('d');
                    break;
                case 'Y':
                case 'y':
                    sb.appendChar('y');
                    break;
                case 'M':
                case 'm':
                    int j = i + 1;
                    while (j < length && fmt.charAt(j) == 'm') {
                        j++;
                    }
                    // Same rule as in normalizeTimeFormat, with neighbours read from the
                    // unconverted code: "h:mm" keeps minutes and "mm/dd" gives months.
                    char minutes = i > 0 && isTimeChar(fmt.charAt(i - 1)) || j < length && isTimeChar(fmt.charAt(j)) ? 'm' : 'M';
                    sb.appendRepeated(minutes, j - i);
                    i = j;
                    // The whole run has been written, so the shared increment is skipped.
                    continue;
                case 'h':
                case 'H':
                    // Repeated 'h' collapses unless it comes before ':'. "hh:mm" keeps "HH"
                    // because the second 'h' comes before ':', while "hh" alone becomes "H". An
                    // uppercase 'H' before does not count as a repeat.
                    if (i == 0 || fmt.charAt(i - 1) != 'h' || i < fmt.length() - 1 && fmt.charAt(i + 1) == ':') {
                        sb.appendChar('H');
                    }
                    break;
                case 'J':
                    // 'J' and 'T' are mapped to year and day only for culture index 49.
                    if (cultureIndex == 49) {
                        sb.appendChar('y');
                    } else {
                        sb.appendChar('J');
                    }
                    break;
                case 'T':
                    if (cultureIndex == 49) {
                        sb.appendChar('d');
                    } else {
                        sb.appendChar('T');
                    }
                    break;
                case '_':
                    // '_' drops itself and the padding character after it.
                    if (i != length - 1) {

                        i++;
                    }
                    break;
                // '*' is dropped, but the fill character after it is processed on the next pass.
                case '*':
                    break;
                case '\\':
                    // A backslash is dropped before '/', '\'', ' ' or '-' and kept before anything
                    // else; in both cases the next character is handled on the next pass. A
                    // trailing backslash is dropped.
                    if (i + 1 < length) {
                        switch (fmt.charAt((i + 1))) {
                            case '/':
                            case '\'':
                            case ' ':
                            case '-':
                                break;
                            default:
                                sb.appendChar(fmt.charAt(i));
                                break;

                        }

                    }
                    break;
                default:
                    sb.appendChar(fmt.charAt(i));
                    break;
            }
            // Shared advance; the month and minute case continues past it.
            i++;
        }
        String converted = sb.toString();
        switch (cultureIndex) {
            case 49:
                // For culture index 49 with "[$-F800]" a month-day pattern is reordered after
                // conversion.
                if (StringExtensions.contains(converted, "[$-F800]")) {
                    converted = StringExtensions.replace(converted, "MMMM\\ dd\\,", "dd. MMMM");
                }
                break;
        }


        return converted;
    }

    /**
     * Accepts condition text that parses as a plain number: an optional leading sign, digits, at
     * most one decimal mark, one "E+" or "E-" exponent, and group separators. It returns true only
     * when at least one digit was seen. "1E+5" passes while "1E5" and "+" do not.
     */
    private static boolean isNumericString(String s) {
        if ((s == null) || ("".equals(s))) {
            return false;
        }

        s = StringExtensions.trim(s);
        if (s.length() == 0) {
            return false;
        }

        int digitsCount = 0;
        int lettersCount = 0;
        boolean isDigit = false;
        // Both the current culture's decimal separator and '.' count as decimal marks.
        char decimalSeparator = ManagedThread.current().getCurrentCulture().getNumberFormat().getNumberDecimalSeparator().charAt(0);
        char millinerSeparator;

        int pos = -1;
        {
            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) >= '0' && s.charAt(i) <= '9') {
                    isDigit = true;
                } else if (s.charAt(i) == decimalSeparator || s.charAt(i) == '.') {
                    digitsCount++;
                    // A second decimal mark, or a string that is just the mark, fails.
                    if (digitsCount > 1 || s.length() == 1) {
                        return false;
                    }
                } else {
                    switch (s.charAt(i)) {
                        case 'E':
                            // 'E' needs a character before it and at least two after it, the first
                            // of them a sign; the sign is consumed here so the '+'/'-' case does
                            // not reject it.
                            if (s.length() == 1 || i == 0 || i > s.length() - 3) {
                                return false;
                            }
                            if (s.charAt(i + 1) == '+' || s.charAt(i + 1) == '-') {
                                lettersCount++;
                                if (lettersCount > 1) {
                                    return false;
                                }
                                i++;
                            } else {
                                return false;
                            }
                            break;
                        case '-':
                        case '+':
                            // A sign is allowed only as the first character and never alone.
                            if (i != 0 || s.length() == 1) {
                                return false;
                            }
                            break;
                        default:
                            // Any other character is allowed only as a group separator before the
                            // decimal mark.
                            if (digitsCount != 0) {
                                return false;
                            }
                            millinerSeparator = com.aspose.slides.ms.globalization.CultureInfo.getCurrentCulture().getNumberFormat().getNumberGroupSeparator().charAt(0);
                            if (s.charAt(i) == millinerSeparator) {
                                // A group separator needs at least three characters after it, and
                                // at least four positions since the previous one: "1,000,000"
                                // passes while "1,00" fails.
                                if (pos == -1 || i - pos > 3) {
                                    pos = i;
                                    if (i + 3 >= s.length()) {
                                        return false;
                                    }
                                } else {
                                    return false;
                                }
                            } else {
                                return false;
                            }
                    }
                }
            }
        }

        return isDigit;
    }

    /**
     * Tests value against limit with the operator from the bracketed condition. "=" allows
     * near-equality; "<" and ">" fail on near-equality. "<=" and ">=" use a 1E-16 tolerance
     * instead of isApproxEqual. "<>" is true unless the difference is at most Double.MIN_VALUE. An
     * unknown operator gives false.
     */
    private static boolean compareValues(double value, double limit, String compType) {
        switch (comparisonOperators.indexOf(compType)) {
            case 0:
                if (isApproxEqual(value, limit)) {
                    return true;
                }

                if (MathHelper.abs((value - limit)) <= 1E-16D) {
                    return true;
                }

                return false;
            case 1:
                if (isApproxEqual(value, limit)) {
                    return false;
                }

                if (value < limit) {
                    return true;
                }

                return false;
            case 2:
                if (isApproxEqual(value, limit)) {
                    return false;
                }

                if (value > limit) {
                    return true;
                }

                return false;
            case 3:
                if (value < limit || MathHelper.abs(value - limit) <= 1E-16D) {
                    return true;
                }

                return false;
            case 4:
                if (value > limit || MathHelper.abs(value - limit) <= 1E-16D) {
                    return true;
                }

                return false;
            case 5:
                if (MathHelper.abs(value - limit) <= Double.MIN_VALUE) {
                    return false;
                }

                return true;
            default:
                return false;
        }

    }

    /**
     * A difference below Double.MIN_VALUE means the values are exactly equal. Small differences
     * under 0.0001 are settled by comparing both values as Decimal, provided v1 lies within
     * Decimal range. Anything else falls back to exact double equality.
     */
    private static boolean isApproxEqual(double v1, double v2) {

        double dif = MathHelper.abs((v1 - v2));
        if (dif < Double.MIN_VALUE) {
            return true;
        }

        if (dif < 0.0001D && MathHelper.abs(v1) < com.aspose.slides.internal.conversion.ValueConverter.toDouble(Decimal.MAX_VALUE, 15)) {
            return Decimal.areEqual(com.aspose.slides.internal.conversion.ValueConverter.toDecimal(v1, 14),
                    com.aspose.slides.internal.conversion.ValueConverter.toDecimal(v2, 14));
        }

        return v1 == v2;
    }


    /**
     * Turns a spreadsheet serial number into a DateTime. Serials above the limit give
     * DateTime.MAX_VALUE, so fromOADate is never asked for larger dates.
     */
    private static com.aspose.slides.ms.System.DateTime getDateValue(double dbl, boolean is1904) {
        if (dbl > 2.95846599E06) {
            return com.aspose.slides.ms.System.DateTime.MAX_VALUE;
        }

        if (is1904) {
            // With is1904 the serial is shifted by 1462 days, so serial 0 becomes 1462.
            dbl += 1462;
        }

        if (dbl < 60) {
            // Serials below 60 get one day added before conversion: 59 becomes 60, while 61 stays
            // 61.
            dbl++;
        }

        return com.aspose.slides.ms.System.DateTime.fromOADate(dbl);
    }

    /**
     * Applies thousands scaling by removing commas that follow the last digit and dividing by 1000
     * for each. It then sends fractions to formatFraction and quoted or exponent formats straight
     * to DoubleFormatter. Everything else has leading and trailing letters split off around the
     * numeric part.
     */
    private static String formatScaledNumber(String fmt, double value) {
        int thousandSeparatorCount = 0;
        // Trailing commas, possibly before a closing parenthesis: "#,##0," with 1234567 divides by
        // 1000 and formats with "#,##0".
        if (StringExtensions.endsWith(fmt, ",") || StringExtensions.endsWith(fmt, ",)")) {
            int i = fmt.length() - 1;
            if (fmt.charAt(i) == ')') {
                i--;
            }

            for (int j = i; j >= 0; j--) {
                if (fmt.charAt(j) == ',') {
                    thousandSeparatorCount++;
                } else {
                    break;
                }
            }

            value /= MathHelper.pow(1000.0, thousandSeparatorCount);
            // Only the trailing comma run is cut; i points at its last comma, before any ')'.
            fmt = StringExtensions.remove(fmt, i - thousandSeparatorCount + 1, thousandSeparatorCount);
        } else {
            // Count the thousands separators after the last digit placeholder
            int i = fmt.length() - 1;
            while (i >= 0) {
                char ch = fmt.charAt(i);

                // The backward scan stops at a digit, '#' or '.'; commas after it are counted and
                // other characters are passed over.
                if (CharHelper.isDigit(ch) || ch == '#' || ch == '.') {
                    break;
                } else if (ch == ',') {
                    thousandSeparatorCount++;
                }

                i--;
            }

            if (thousandSeparatorCount > 0) {
                value /= MathHelper.pow(1000.0, thousandSeparatorCount);
                if (i < 0) {
                    // With no placeholder at all, the first count characters are dropped instead.
                    fmt = StringExtensions.substringFrom(fmt, thousandSeparatorCount);
                } else {
                    fmt = StringExtensions.remove(fmt, i + 1, thousandSeparatorCount);
                }
            }
        }

        // "?/" or "/?" marks a fraction pattern.
        if (StringExtensions.indexOf(fmt, "/?") != -1 || StringExtensions.indexOf(fmt, "?/") != -1) {
            return formatFraction(fmt, value);
        } else if (StringExtensions.indexOfChar(fmt, ('"')) != -1) {
            return DoubleFormatter.format(value, fmt);
        } else if (StringExtensions.indexOfChar(fmt, ('E')) != -1 || StringExtensions.indexOfChar(fmt, ('e')) != -1) {
            return DoubleFormatter.format(value, fmt);
        } else if (StringExtensions.contains(fmt, "\\")) {
            // Backslash escapes are removed before the literal-text split below.
            fmt = StringExtensions.replace(fmt, "\\", null);
        }


        // Splits a leading run of letters or '(' and a trailing run of letters or ')' from the
        // numeric middle. "0 pcs" with 3 gives "3 " and then "pcs"; the '|' in the classes is
        // matched as a literal character.
        Match match = new Regex("^([a-z|A-Z|(]*)([^a-z|A-Z]+)([a-z|A-Z|)]*)$").match(fmt);
        if (match.isSuccess()) {
            return StringExtensions.concat(match.getGroups().get(1).getValue(), DoubleFormatter.format(value, StringExtensions.replace(match.getGroups().get(2).getValue(), "?", null)), match.getGroups().get(3).getValue());
        } else {

            return DoubleFormatter.format(value, fmt);
        }

    }

    /**
     * Prints a value as a fraction. Text before the first space is the integer format, and the
     * rest is numerator/denominator. A fixed denominator is used as given, while '?' digits
     * trigger a search for the denominator that best fits the fractional part.
     */
    private static String formatFraction(String fmt, double value) {
        int spacepos = StringExtensions.indexOfChar(fmt, (' '));
        String intFmt = null;

        // floor keeps the fractional part non-negative, so -1.25 splits into -2 and 0.75.
        double intValue = MathHelper.floor(value);
        double fractValue = value - intValue;

        // Prebuild integer part of the fraction format string
        if (spacepos != -1) {
            intFmt = StringExtensions.substring(fmt, 0, spacepos);
            fmt = StringExtensions.substringFrom(fmt, spacepos + 1);

        }

        StringAccumulator sbRes = new StringAccumulator();


        // Whole numbers print with the integer format, or "0" when there is none, and never show a
        // fraction.
        if (intValue == value) {
            if (intFmt != null) {
                return DoubleFormatter.format(value, intFmt);
            } else {

                return DoubleFormatter.format(value, "0");
            }
        } else {

            // With an integer format the whole part is printed first and only the fraction is left
            // in value. Without one, value keeps its whole part, so the numerator below includes
            // it.
            if (intFmt != null) {
                sbRes.appendString(DoubleFormatter.format(intValue, intFmt));
                sbRes.appendChar(' ');
                value -= intValue;
            }

            String[] split = StringExtensions.split(fmt, '/');
            // A format without '/' prints only the integer part.
            if (split.length == 1) {
                return sbRes.toString();
            }


            // In the search branch num ends up holding the chosen denominator, not a numerator.
            int num = 2, denom = 2;
            double minFractError = 1.0;
            if (StringExtensions.indexOfChar(split[1], ('?')) == -1) {
                // If denominator specified exactly
                denom = IntegerParser.parse(split[1]);
                // Fixed denominator, as in "# ?/8": the numerator comes from value * 8 + 0.5.
                num = com.aspose.slides.internal.conversion.ValueConverter.toInt((value * denom) + 0.5, 14);
                if (num == denom) {
                    // A numerator equal to the denominator carries over into the next whole
                    // number.
                    return DoubleFormatter.format((intValue + 1.0), intFmt);
                } else if (num == 0) {
                    // A zero numerator leaves only the integer part text.
                    return sbRes.toString();
                } else {

                    sbRes.appendInt(num);
                    sbRes.appendString("/");
                    sbRes.appendString(split[1]);
                    return sbRes.toString();
                }
            } else {

                // Calculate estimated denominator
                int denomMax = com.aspose.slides.internal.conversion.ValueConverter.toInt(MathHelper.pow(10.0, split[1].length()), 14);
                // Tries every denominator from 2 up to 10^digits - 1, so "??" tries 2 to 99. It
                // keeps the one whose scaled fraction lies nearest a whole number; the strict '<'
                // keeps the smaller denominator on ties. For 2.5 with "?/?" the choice is 2.
                for (int denomCurr = 2; denomCurr < denomMax; denomCurr++) {
                    double nom = (fractValue * denomCurr);
                    double nomTrunc = nom - com.aspose.slides.internal.conversion.ValueConverter.toInt(nom, 14);
                    if (nomTrunc < 0.5) {
                        if (nomTrunc < minFractError) {
                            num = denomCurr;
                            minFractError = nomTrunc;
                        }

                    } else {

                        if (1 - nomTrunc < minFractError) {
                            num = denomCurr;
                            minFractError = 1 - nomTrunc;
                        }

                    }

                }

                // The numerator uses value, which is the fraction alone when the integer part was
                // printed and the whole value otherwise.
                int nominator = com.aspose.slides.internal.conversion.ValueConverter.toInt((value * num) + 0.5, 14);
                // A numerator rounding to zero leaves only the integer part, or "0" when the whole part is 0.
                if (nominator == 0) {
                    return intValue != 0 ? sbRes.toString() : "0";
                }

                sbRes.appendInt(nominator);
                sbRes.appendString("/");
                sbRes.appendInt(num);
                return sbRes.toString();
            }
        }
    }

    /// <summary>
    /// Copies the properties of this object to the parameter
    /// </summary>
    /// <param name="other">The entity that takes the property values.</param>
    public void copyFrom(NumberFormatter other) {

    }

    /// <summary>
    /// Produces a deep copy of this entity.
    /// </summary>
    /// <returns>A newly created deep copy of the entity.
    /// </returns>

    public NumberFormatter createCopy() {
        // createCopy passes the new instance to copyFrom, whose body is empty; with no instance
        // fields, the copy carries no state.
        NumberFormatter __value = new NumberFormatter();
        this.copyFrom(__value);
        return __value;
    }

    @Override
    public Object clone() {
        // Both clone forms delegate to createCopy.
        return createCopy();
    }

    private boolean isEqualTo(NumberFormatter other) {



        return true;

    }

    @Override
    public boolean equals(Object obj) {
        // Null and other types are never equal; two NumberFormatter instances always compare
        // equal, because isEqualTo returns true.
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }

        if (!(obj instanceof NumberFormatter)) {
            return false;
        } else {

            return isEqualTo((NumberFormatter) obj);
        }
    }

    @Override
    public Object Clone() {
        return createCopy();
    }

    @Override
    public void CloneTo(Object dest) {
        // dest must be a NumberFormatter, otherwise the cast throws ClassCastException.
        copyFrom((NumberFormatter) dest);
    }
}
