/*
 * Implements the runtime's String members as static methods on Java strings, most of them Java
 * calls with the runtime's null, range and argument checks added around them. Text from values
 * goes through toDisplayString, which concat, join and the format-item fallback all share, so
 * null, booleans and floating numbers read the same wherever they appear. Equality and comparison
 * by code funnel into equals(a, b, type) and compare(a, b, type): the ordinal modes are handled
 * here and the culture modes go to StringComparisons. Splitting with characters turns them into
 * one-character strings and hands off to the single string splitter, and composite formatting
 * parses each item and formats it through formatItem. Many public members are aliases that
 * delegate to one of these core methods unchanged.
 */
package com.aspose.slides.ms.convert;

import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.core.System.NumberFormatter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Static string operations with the behaviour of the runtime's String type: null-tolerant
 * concatenation and equality, Substring/Remove/Insert with start and length, Split and Trim with
 * character sets, comparison by StringComparison code (0 current culture, 1 current culture
 * ignoring case, 2 invariant, 3 invariant ignoring case, 4 ordinal, 5 ordinal ignoring case), and
 * composite formatting ("{0}", "{1,-8}", "{0:F2}", "{{") with the culture given.
 */
public class StringHelper {

    /** The empty string. */
    public static final String EMPTY = "";
    /**
     * Each of these constants holds the same empty text as EMPTY, so any one of them can stand in
     * for another.
     */
    public static final String Empty = "";
    public static final String empty = "";
    public static final String DEFAULT_STRING = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_BASE_URI = "";
    public static final String DEFAULT_OPTIONS = "";
    public static final String ELEMENT_NAME = "";
    public static final String ERROR_CODE = "";
    public static final String EMPTY_STRING = "";
    public static final String EMPTY_NAME = "";
    public static final String emptyString = "";
    /** The universal selector text. */
    public static final String ASTERISK = "*";

    /** The directory the process started in (the application's start path). */
    public static final String START_PATH = System.getProperty("user.dir");

    /**
     * Protected rather than private, so there are no instances from outside the package and its
     * subclasses, while classes can still extend this one.
     */
    protected StringHelper() {
    }

    // ------------------------------------------------------------------ text of values

    /**
     * The text a value contributes to a concatenation: null gives "", booleans give "True" or
     * "False", floating numbers their shortest round-trip text in the current culture.
     */
    public static String toDisplayString(Object value) {
        // Null gives empty text here, where Java's own string concatenation would write "null".
        if (value == null) {
            return "";
        }
        if (value instanceof String) {
            return (String) value;
        }
        // Capitalised as the runtime writes booleans, not as Java's Boolean.toString does.
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "True" : "False";
        }
        // BigDecimal goes with the floating types; the null format and null provider leave the
        // choice of text and culture to NumberFormatter.
        if (value instanceof Double || value instanceof Float || value instanceof java.math.BigDecimal) {
            return NumberFormatter.formatObject(value, null, null);
        }
        // A character array gives its type name, not its characters; fromChars turns the
        // characters into text.
        if (value instanceof char[]) {
            return "System.Char[]";
        }
        // Every other value, integers included, uses its own toString, so no culture is applied to
        // it.
        return value.toString();
    }

    // ------------------------------------------------------------------ concatenation

    public static String concat(Object... values) {
        // A null array, as from concat((Object[]) null), gives empty text rather than throwing.
        if (values == null) {
            return "";
        }
        // Each value goes through toDisplayString, so concat("a", null, true) gives "aTrue".
        StringBuilder sb = new StringBuilder();
        for (Object v : values) {
            sb.append(toDisplayString(v));
        }
        return sb.toString();
    }

    /**
     * This and the concatenation methods below delegate to concat unchanged; they differ only in
     * name and in how many arguments they take.
     */
    public static String concatAll(Object... values) {
        return concat(values);
    }

    public static String concatObjects(Object... values) {
        return concat(values);
    }

    public static String concatObject(Object a, Object b) {
        return concat(a, b);
    }

    public static String concatStrings(Object... values) {
        return concat(values);
    }

    public static String concatThree(Object a, Object b, Object c) {
        return concat(a, b, c);
    }

    public static String concatValue(Object a, Object b) {
        return concat(a, b);
    }

    public static String concatValues(Object... values) {
        return concat(values);
    }

    public static String concatWith(Object a, Object b) {
        return concat(a, b);
    }

    public static String concatenate(Object... values) {
        return concat(values);
    }

    public static String combine(Object a, Object b) {
        return concat(a, b);
    }

    public static String append(Object a, Object b) {
        return concat(a, b);
    }

    public static String appendText(Object a, Object b) {
        return concat(a, b);
    }

    public static String appendChar(Object a, Object b) {
        return concat(a, b);
    }

    public static String joinStrings(Object a, Object b) {
        return concat(a, b);
    }

    /** Joins first, separator and second: ("a", "#", "b") gives "a#b". */
    public static String concatWithSeparator(Object first, Object separator, Object second) {
        return concat(first, separator, second);
    }

    /** String.Join: the values with the separator between them; null values count as "". */
    public static String join(String separator, Object... values) {
        // Unlike concat, a null values array is refused, as String.Join refuses it.
        if (values == null) {
            throw new IllegalArgumentException("values");
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            // A null separator joins with nothing: join(null, "a", "b") gives "ab".
            if (i > 0 && separator != null) {
                sb.append(separator);
            }
            sb.append(toDisplayString(values[i]));
        }
        return sb.toString();
    }

    /**
     * There is no null check here, so a null Iterable fails with a NullPointerException when the
     * loop starts.
     */
    public static String join(String separator, Iterable<?> values) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object v : values) {
            if (!first && separator != null) {
                sb.append(separator);
            }
            first = false;
            sb.append(toDisplayString(v));
        }
        return sb.toString();
    }

    /** String.Join over count values starting at startIndex. */
    public static String join(String separator, String[] values, int startIndex, int count) {
        // The test uses values.length - count so that no int can overflow: startIndex 1 with count
        // Integer.MAX_VALUE fails here instead of wrapping startIndex + count to a negative
        // number.
        if (startIndex < 0 || count < 0 || startIndex > values.length - count) {
            throw new IndexOutOfBoundsException("startIndex");
        }
        // The cast hands the copied range to the varargs overload as its values array.
        return join(separator, (Object[]) Arrays.copyOfRange(values, startIndex, startIndex + count));
    }

    // ------------------------------------------------------------------ empty tests

    public static boolean isNullOrEmpty(String value) {
        // Null and empty both count as empty; isEmpty below does the same test.
        return value == null || value.length() == 0;
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /** Null, empty or white space only. */
    public static boolean isNullOrWhitespace(String value) {
        // An empty string returns true because the loop never runs.
        if (value == null) {
            return true;
        }
        for (int i = 0; i < value.length(); i++) {
            if (!isWhiteSpace(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isBlank(String value) {
        return isNullOrWhitespace(value);
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /** Char.IsWhiteSpace. */
    public static boolean isWhiteSpace(char c) {
        // isWhitespace covers tab, line feed and the other control separators but leaves out
        // no-break spaces; isSpaceChar adds every Unicode space separator, no-break spaces
        // included; U+0085 is added because neither test counts it.
        return Character.isWhitespace(c) || Character.isSpaceChar(c) || c == '\u0085';
    }

    // ------------------------------------------------------------------ equality

    /** Ordinal equality; two nulls are equal. */
    public static boolean equals(String a, String b) {
        // Case-sensitive, character by character, through String.equals.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * These aliases all delegate to the two-argument equals.
     */
    public static boolean areEqual(String a, String b) {
        return equals(a, b);
    }

    public static boolean isEqual(String a, String b) {
        return equals(a, b);
    }

    public static boolean isSameName(String a, String b) {
        return equals(a, b);
    }

    public static boolean stringEquals(String a, String b) {
        return equals(a, b);
    }

    public static boolean equal(String a, String b) {
        return equals(a, b);
    }

    public static boolean equalsName(String a, String b) {
        return equals(a, b);
    }

    public static boolean equalsString(String a, String b) {
        return equals(a, b);
    }

    public static boolean sameText(String a, String b) {
        return equals(a, b);
    }

    public static boolean sameString(String a, String b) {
        return equals(a, b);
    }

    public static boolean sameName(String a, String b) {
        return equals(a, b);
    }

    public static boolean isSame(String a, String b) {
        return equals(a, b);
    }

    public static boolean equalStrings(String a, String b) {
        return equals(a, b);
    }

    public static boolean matches(String a, String b) {
        return equals(a, b);
    }

    /** Equality of two kinds, as Object.Equals does it; two nulls are equal. */
    public static boolean sameKind(Object a, Object b) {
        // The test runs through a's equals, so the result depends on a's type: an Integer 1 and a
        // Long 1 are not equal.
        return a == null ? b == null : a.equals(b);
    }

    /** Ordinal equality ignoring case. */
    public static boolean equalsIgnoreCase(String a, String b) {
        return equals(a, b, StringComparison.ORDINAL_IGNORE_CASE);
    }

    /** String.Equals(a, b, comparisonType). */
    public static boolean equals(String a, String b, int comparisonType) {
        // Comparing references first settles two nulls and the same instance before any mode is
        // looked at.
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        switch (comparisonType) {
            case StringComparison.ORDINAL:
                return a.equals(b);
            case StringComparison.ORDINAL_IGNORE_CASE:
                // The length check is needed because the limit passed in is a's length: without it
                // "abc" against "ABCD" would compare only three characters and report them equal.
                return a.length() == b.length() && compareOrdinalIgnoreCase(a, 0, b, 0, a.length()) == 0;
            default:
                // Every culture code goes through compare, so an unknown code throws
                // IllegalArgumentException there.
                return compare(a, b, comparisonType) == 0;
        }
    }

    /**
     * These aliases all delegate to equals with a comparison type.
     */
    public static boolean areEqual(String a, String b, int comparisonType) {
        return equals(a, b, comparisonType);
    }

    public static boolean equalsIgnoreCase(String a, String b, int comparisonType) {
        return equals(a, b, comparisonType);
    }

    public static boolean equalsWith(String a, String b, int comparisonType) {
        return equals(a, b, comparisonType);
    }

    public static boolean equalsWithComparison(String a, String b, int comparisonType) {
        return equals(a, b, comparisonType);
    }

    public static boolean equalsWithOptions(String a, String b, int comparisonType) {
        return equals(a, b, comparisonType);
    }

    public static boolean areEqualByComparison(String a, String b, int comparisonType) {
        return equals(a, b, comparisonType);
    }

    public static boolean matchesIgnoreCase(String a, String b, int comparisonType) {
        return equals(a, b, comparisonType);
    }

    // ------------------------------------------------------------------ comparison

    /** String.Compare(a, b): culture-sensitive with the current culture; null sorts first. */
    public static int compare(String a, String b) {
        // The two-argument form uses the current culture with case counting.
        return compare(a, b, StringComparison.CURRENT_CULTURE);
    }

    public static int compareStrings(String a, String b) {
        return compare(a, b);
    }

    /** String.Compare(a, b, ignoreCase) with the current culture. */
    public static int compare(String a, String b, boolean ignoreCase) {
        return compare(a, b, ignoreCase ? StringComparison.CURRENT_CULTURE_IGNORE_CASE : StringComparison.CURRENT_CULTURE);
    }

    public static int compareIgnoreCase(String a, String b, boolean ignoreCase) {
        return compare(a, b, ignoreCase);
    }

    /** String.Compare(a, b, comparisonType). */
    public static int compare(String a, String b, int comparisonType) {
        // Null sorts before every string and two nulls are equal, the same in every mode.
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        switch (comparisonType) {
            case StringComparison.ORDINAL:
                // Ordinal gives compareTo's raw difference rather than -1, 0 or 1, so callers
                // should look only at the sign; the culture modes return the signum from
                // StringComparisons.
                return a.compareTo(b);
            case StringComparison.ORDINAL_IGNORE_CASE:
                // The longer length is the limit so that every character is compared and the
                // length difference decides a tie: "ab" against "ABC" gives -1.
                return compareOrdinalIgnoreCase(a, 0, b, 0, Math.max(a.length(), b.length()));
            case StringComparison.INVARIANT_CULTURE:
                // StringComparisons builds a collator for the culture's locale, with case counting
                // unless the flag is true.
                return StringComparisons.compare(a, b, CultureInfo.getInvariantCulture(), false);
            case StringComparison.INVARIANT_CULTURE_IGNORE_CASE:
                return StringComparisons.compare(a, b, CultureInfo.getInvariantCulture(), true);
            case StringComparison.CURRENT_CULTURE_IGNORE_CASE:
                return StringComparisons.compare(a, b, CultureInfo.getCurrentCulture(), true);
            case StringComparison.CURRENT_CULTURE:
                return StringComparisons.compare(a, b, CultureInfo.getCurrentCulture(), false);
            default:
                // Any code other than the six handled above is refused.
                throw new IllegalArgumentException("The string comparison type passed in is currently not supported.");
        }
    }

    public static int compareByType(String a, String b, int comparisonType) {
        return compare(a, b, comparisonType);
    }

    /** String.Compare(a, indexA, b, indexB, length) with the current culture. */
    public static int compare(String a, int indexA, String b, int indexB, int length) {
        // When either string is null the indices are ignored, and null sorts first as in the
        // whole-string compare.
        if (a == null || b == null) {
            return compare(a, b);
        }
        // The end is capped at the string length, so a length past the end compares only the rest:
        // a "hello", indexA 3, length 10 gives "lo". A negative index or one past the end makes
        // substring throw.
        String sa = a.substring(indexA, Math.min(a.length(), indexA + length));
        String sb = b.substring(indexB, Math.min(b.length(), indexB + length));
        return compare(sa, sb);
    }

    /**
     * Characters are upper-cased one at a time, so each stays a single char, and the result is the
     * first difference of upper-cased chars or the difference in lengths: "apple" against "APPLY"
     * gives 'E' - 'Y', which is -20.
     */
    private static int compareOrdinalIgnoreCase(String a, int ia, String b, int ib, int length) {
        // la and lb are how many characters each string has from its start, capped at length.
        int la = Math.min(a.length() - ia, length);
        int lb = Math.min(b.length() - ib, length);
        int n = Math.min(la, lb);
        for (int i = 0; i < n; i++) {
            char ca = Character.toUpperCase(a.charAt(ia + i));
            char cb = Character.toUpperCase(b.charAt(ib + i));
            if (ca != cb) {
                return ca - cb;
            }
        }
        // When all shared characters match, the string with fewer available characters sorts
        // first, and equal counts give 0.
        return la - lb;
    }

    // ------------------------------------------------------------------ searching

    public static int indexOf(String s, char c) {
        // These are Java's searches; a null s throws a NullPointerException.
        return s.indexOf(c);
    }

    public static int indexOf(String s, String value) {
        // A null value throws IllegalArgumentException here instead of the NullPointerException
        // String.indexOf would throw.
        if (value == null) {
            throw new IllegalArgumentException("value");
        }
        return s.indexOf(value);
    }

    public static int indexOf(String s, char c, int startIndex) {
        // checkStart allows a start equal to the length, which searches an empty tail, and throws
        // for anything past it.
        checkStart(s, startIndex);
        return s.indexOf(c, startIndex);
    }

    public static int indexOf(String s, String value, int startIndex) {
        checkStart(s, startIndex);
        return s.indexOf(value, startIndex);
    }

    /** String.IndexOf(value, comparisonType). */
    public static int indexOf(String s, String value, short comparisonType) {
        // An int literal as the third argument picks the startIndex overload above, so a
        // comparison type has to be a short here or go through indexOfWithComparison.
        return indexOf(s, value, 0, comparisonType);
    }

    public static int indexOfWithComparison(String s, String value, int comparisonType) {
        return indexOf(s, value, 0, comparisonType);
    }

    /** String.IndexOf(value, startIndex, comparisonType). */
    public static int indexOf(String s, String value, int startIndex, int comparisonType) {
        checkStart(s, startIndex);
        // Ordinal mode uses Java's own search from the start index.
        if (comparisonType == StringComparison.ORDINAL) {
            return s.indexOf(value, startIndex);
        }
        // Other modes try each start whose window of value.length() characters fits and test the
        // window with equals in that mode: s "aXb", value "x", ordinal ignoring case tests "aX"?
        // no, windows "a", "X", "b" and returns 1.
        for (int i = startIndex; i + value.length() <= s.length(); i++) {
            if (equals(s.substring(i, i + value.length()), value, comparisonType)) {
                return i;
            }
        }
        if (value.length() == 0) {
            return startIndex;
        }
        return -1;
    }

    public static int indexOfChar(String s, char c) {
        return s.indexOf(c);
    }

    public static int indexOfChar(String s, char c, int startIndex) {
        return indexOf(s, c, startIndex);
    }

    public static int indexOfFrom(String s, String value, int startIndex) {
        return indexOf(s, value, startIndex);
    }

    /**
     * Searches from the first character.
     */
    public static int indexOfAny(String s, char[] anyOf) {
        return indexOfAny(s, anyOf, 0);
    }

    public static int indexOfAny(String s, char[] anyOf, int startIndex) {
        // Each character of s is checked against every character of anyOf, so the first position
        // holding any of them is returned.
        checkStart(s, startIndex);
        for (int i = startIndex; i < s.length(); i++) {
            char c = s.charAt(i);
            for (char a : anyOf) {
                if (a == c) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static int lastIndexOf(String s, char c) {
        return s.lastIndexOf(c);
    }

    public static int lastIndexOf(String s, String value) {
        return s.lastIndexOf(value);
    }

    /** String.LastIndexOf(c, startIndex): searches backward from startIndex. */
    public static int lastIndexOf(String s, char c, int startIndex) {
        // Java searches backward from fromIndex: a start at or past the end searches the whole
        // string, and a negative start gives -1.
        return s.lastIndexOf(c, startIndex);
    }

    public static boolean contains(String s, String value) {
        // The null check gives IllegalArgumentException instead of the NullPointerException
        // String.contains would throw.
        if (value == null) {
            throw new IllegalArgumentException("value");
        }
        return s.contains(value);
    }

    public static boolean contains(String s, char c) {
        return s.indexOf(c) >= 0;
    }

    public static boolean startsWith(String s, String value) {
        if (value == null) {
            throw new IllegalArgumentException("value");
        }
        return s.startsWith(value);
    }

    /**
     * The prefix of s with value's length is tested with equals in the mode given: "Hello" with
     * "he", ordinal ignoring case, gives true. A value longer than s gives false before substring
     * can throw.
     */
    public static boolean startsWith(String s, String value, int comparisonType) {
        if (value == null) {
            throw new IllegalArgumentException("value");
        }
        return value.length() <= s.length() && equals(s.substring(0, value.length()), value, comparisonType);
    }

    public static boolean endsWith(String s, String value) {
        if (value == null) {
            throw new IllegalArgumentException("value");
        }
        return s.endsWith(value);
    }

    public static boolean endsWith(String s, String value, int comparisonType) {
        if (value == null) {
            throw new IllegalArgumentException("value");
        }
        // The tail of s with value's length is tested the same way.
        return value.length() <= s.length() && equals(s.substring(s.length() - value.length()), value, comparisonType);
    }

    /**
     * Valid starts run from 0 to the length inclusive; a null s throws a NullPointerException.
     */
    private static void checkStart(String s, int startIndex) {
        if (startIndex < 0 || startIndex > s.length()) {
            throw new IndexOutOfBoundsException("startIndex");
        }
    }

    // ------------------------------------------------------------------ pieces

    /** String.Substring(startIndex, length). */
    public static String substring(String s, int startIndex, int length) {
        // The same overflow-free test as join: s "abc" with start 1, length 2 gives "bc", while
        // length 3 fails because 1 > 3 - 3.
        if (startIndex < 0 || length < 0 || startIndex > s.length() - length) {
            throw new IndexOutOfBoundsException("startIndex or length");
        }
        return s.substring(startIndex, startIndex + length);
    }

    /** String.Substring(startIndex). */
    public static String substring(String s, int startIndex) {
        // A start equal to the length gives empty text.
        checkStart(s, startIndex);
        return s.substring(startIndex);
    }

    public static String substringFrom(String s, int startIndex) {
        return substring(s, startIndex);
    }

    /** The text before the first c, or the whole string when there is none. */
    public static String substringBefore(String s, char c) {
        // Only the first occurrence counts: "a.b.c" with '.' gives "a".
        int i = s.indexOf(c);
        return i < 0 ? s : s.substring(0, i);
    }

    /** The text after the first c, or the whole string when there is none. */
    public static String afterChar(String s, char c) {
        int i = s.indexOf(c);
        // A c in the last position gives empty text: "a.b." with '.' gives "b.".
        return i < 0 ? s : s.substring(i + 1);
    }

    /** String.Remove(startIndex, count). */
    public static String remove(String s, int startIndex, int count) {
        // Same range test as substring: "abcdef" with start 1, count 2 gives "adef".
        if (startIndex < 0 || count < 0 || startIndex > s.length() - count) {
            throw new IndexOutOfBoundsException("startIndex or count");
        }
        return s.substring(0, startIndex) + s.substring(startIndex + count);
    }

    /** String.Remove(startIndex): drops everything from startIndex on. */
    public static String remove(String s, int startIndex) {
        checkStart(s, startIndex);
        return s.substring(0, startIndex);
    }

    /** Removes every occurrence of value. */
    public static String remove(String s, String value) {
        // Java's replace matches literal text, not a regular expression, so characters such as '.'
        // need no escaping.
        return s.replace(value, "");
    }

    /** Removes every occurrence of c. */
    public static String removeChar(String s, char c) {
        // The character becomes one-character text so that the literal replace removes it.
        return s.replace(String.valueOf(c), "");
    }

    /** String.Insert(startIndex, value). */
    public static String replaceAt(String s, int startIndex, String value) {
        // Inserts without replacing anything: "ac" with start 1 and "b" gives "abc". A null value
        // is written as the text "null" by Java's concatenation.
        checkStart(s, startIndex);
        return s.substring(0, startIndex) + value + s.substring(startIndex);
    }

    public static String insert(String s, int startIndex, String value) {
        return replaceAt(s, startIndex, value);
    }

    /** String.Replace(oldValue, newValue); a null newValue removes the matches. */
    public static String replace(String s, String oldValue, String newValue) {
        // An empty oldValue is refused because Java's replace would put newValue between every
        // pair of characters.
        if (oldValue == null || oldValue.length() == 0) {
            throw new IllegalArgumentException("oldValue");
        }
        // A null newValue becomes empty text, so the matches are removed.
        return s.replace(oldValue, newValue == null ? "" : newValue);
    }

    public static String replace(String s, char oldChar, char newChar) {
        return s.replace(oldChar, newChar);
    }

    public static String replaceChars(String s, char oldChar, char newChar) {
        return s.replace(oldChar, newChar);
    }

    /** Removes every occurrence of c. */
    public static String replace(String s, char c) {
        return removeChar(s, c);
    }

    /** Removes every occurrence of c. */
    public static String replaceChar(String s, char c) {
        return removeChar(s, c);
    }

    /** Removes the null characters. */
    public static String stripNulls(String s) {
        return removeChar(s, '\0');
    }

    public static String padLeft(String s, int totalWidth, char paddingChar) {
        // A negative width throws; a width at or below the length returns the text unchanged, and
        // padLeft("7", 3, '0') gives "007".
        if (totalWidth < 0) {
            throw new IndexOutOfBoundsException("totalWidth");
        }
        StringBuilder sb = new StringBuilder();
        for (int i = s.length(); i < totalWidth; i++) {
            sb.append(paddingChar);
        }
        return sb.append(s).toString();
    }

    /** String.PadRight(totalWidth): spaces added on the right up to the width. */
    public static String padRight(String s, int totalWidth) {
        return padRight(s, totalWidth, ' ');
    }

    public static String padRight(String s, int totalWidth, char paddingChar) {
        if (totalWidth < 0) {
            throw new IndexOutOfBoundsException("totalWidth");
        }
        // The builder starts with s, so a null s throws a NullPointerException.
        StringBuilder sb = new StringBuilder(s);
        while (sb.length() < totalWidth) {
            sb.append(paddingChar);
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ trimming

    /** String.Trim(): removes leading and trailing white space. */
    public static String trim(String s) {
        // isWhiteSpace is used instead of String.trim, which removes only characters up to U+0020,
        // so no-break and other Unicode spaces are trimmed too.
        int start = 0;
        int end = s.length();
        while (start < end && isWhiteSpace(s.charAt(start))) {
            start++;
        }
        // end stops at start, so text made only of white space trims to empty text.
        while (end > start && isWhiteSpace(s.charAt(end - 1))) {
            end--;
        }
        return s.substring(start, end);
    }

    public static String trimName(String s) {
        return trim(s);
    }

    /** String.Trim(chars); no chars means white space. */
    public static String trim(String s, char... chars) {
        // trimEnd runs first and trimStart on its result; the order does not change the outcome:
        // "--a--" with '-' gives "a".
        return trimStart(trimEnd(s, chars), chars);
    }

    public static String trimChars(String s, char... chars) {
        return trim(s, chars);
    }

    /** Trims the quote characters given from both ends. */
    public static String quote(String s, char... quotes) {
        return trim(s, quotes);
    }

    public static String trimStart(String s, char... chars) {
        int start = 0;
        // isTrimmed decides each character, so an empty or null set trims white space.
        while (start < s.length() && isTrimmed(s.charAt(start), chars)) {
            start++;
        }
        return s.substring(start);
    }

    public static String trimEnd(String s, char... chars) {
        int end = s.length();
        while (end > 0 && isTrimmed(s.charAt(end - 1), chars)) {
            end--;
        }
        return s.substring(0, end);
    }

    private static boolean isTrimmed(char c, char[] chars) {
        // A null or empty set means white space, as Trim(null) does.
        if (chars == null || chars.length == 0) {
            return isWhiteSpace(c);
        }
        for (char t : chars) {
            if (t == c) {
                return true;
            }
        }
        return false;
    }

    /** Trims the text and turns each run of white space inside it into one space. */
    public static String normalizeWhitespace(String s) {
        // Null passes through here, where trim would throw.
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        boolean space = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (isWhiteSpace(c)) {
                // The flag is set only once some text is written, so leading white space adds
                // nothing, and a trailing run never writes its space because only a following
                // non-space character uses the flag: "  a \t b  " gives "a b".
                space = sb.length() > 0;
            } else {
                if (space) {
                    sb.append(' ');
                    space = false;
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ case

    /** ToLowerInvariant; null stays null. */
    public static String toLowerInvariant(String s) {
        // Locale.ROOT keeps locale-specific case rules, such as the Turkish dotted and dotless i,
        // out of the result.
        return s == null ? null : s.toLowerCase(Locale.ROOT);
    }

    public static String toUpperInvariant(String s) {
        return s == null ? null : s.toUpperCase(Locale.ROOT);
    }

    /**
     * These normalising names all delegate to toLowerInvariant.
     */
    public static String normalize(String s) {
        return toLowerInvariant(s);
    }

    public static String normalizeName(String s) {
        return toLowerInvariant(s);
    }

    public static String canonicalize(String s) {
        return toLowerInvariant(s);
    }

    public static String toSymbolKey(String s) {
        return toLowerInvariant(s);
    }

    /** Scheme text as a URI builder keeps it: lower case, invariant. */
    public static String escape(String s) {
        return toLowerInvariant(s);
    }

    /** ToLower with the current culture. */
    public static String toLower(String s) {
        // The current culture's locale decides the case rules, so the same text can lower
        // differently under a Turkish culture.
        return toLower(s, CultureInfo.getCurrentCulture());
    }

    public static String toLowerCase(String s) {
        return toLower(s);
    }

    public static String toLocaleLowerCase(String s) {
        return toLower(s);
    }

    public static String toLower(String s, CultureInfo culture) {
        // A null culture maps to the root locale through localeOf; a null s throws a
        // NullPointerException.
        return s.toLowerCase(StringComparisons.localeOf(culture));
    }

    public static String toLowerCase(String s, CultureInfo culture) {
        return toLower(s, culture);
    }

    /** ToUpper with the current culture. */
    public static String toUpper(String s) {
        return toUpper(s, CultureInfo.getCurrentCulture());
    }

    public static String toUpperCase(String s) {
        return toUpper(s);
    }

    public static String toLocaleUpperCase(String s) {
        return toUpper(s);
    }

    public static String toUpper(String s, CultureInfo culture) {
        return s.toUpperCase(StringComparisons.localeOf(culture));
    }

    /** Whether the name is a custom property name (starts with two hyphens). */
    public static boolean isCustomProperty(String name) {
        // A null name gives false.
        return name != null && name.startsWith("--");
    }

    // ------------------------------------------------------------------ splitting

    /** String.Split(separators): empty pieces kept; no separators means white space. */
    public static String[] split(String s, char... separators) {
        // Integer.MAX_VALUE as count means no limit on the number of pieces.
        return split(s, separators, Integer.MAX_VALUE, 0);
    }

    public static String[] splitChar(String s, char separator) {
        return split(s, separator);
    }

    /** String.Split(separators, options); options 1 removes empty pieces. */
    public static String[] splitAny(String s, char[] separators, int options) {
        return split(s, separators, Integer.MAX_VALUE, options);
    }

    public static String[] split(String s, char[] separators, int options) {
        return split(s, separators, Integer.MAX_VALUE, options);
    }

    /** String.Split(separators, count, options). */
    public static String[] split(String s, char[] separators, int count, int options) {
        String[] seps;
        // A null or empty set becomes a null string array, which the string splitter reads as
        // white space.
        if (separators == null || separators.length == 0) {
            seps = null;
        } else {
            seps = new String[separators.length];
            for (int i = 0; i < separators.length; i++) {
                // Each character becomes a one-character string separator.
                seps[i] = String.valueOf(separators[i]);
            }
        }
        return split(s, seps, count, options);
    }

    /** String.Split(separators, options) with string separators. */
    public static String[] split(String s, String[] separators, int options) {
        return split(s, separators, Integer.MAX_VALUE, options);
    }

    /** String.Split(separators, count, options) with string separators; null means white space. */
    public static String[] split(String s, String[] separators, int count, int options) {
        // A negative count throws; a count of 0 returns an empty array in the test below.
        if (count < 0) {
            throw new IndexOutOfBoundsException("count");
        }
        // Only the lowest bit of options is read: 1 removes empty pieces and all other bits are
        // ignored.
        boolean removeEmpty = (options & 1) != 0;
        ArrayList<String> parts = new ArrayList<String>();
        // Empty input with empty pieces removed gives no pieces, while without removal it gives
        // one empty piece.
        if (count == 0 || (removeEmpty && s.length() == 0)) {
            return new String[0];
        }
        int start = 0;
        int i = 0;
        // Splitting stops once count - 1 pieces are kept, and the rest becomes the last piece
        // unsplit: "a,b,c" with "," and count 2 gives "a" and "b,c". Removed empty pieces do not
        // count toward count.
        while (i < s.length() && parts.size() < count - 1) {
            int matched = 0;
            if (separators == null || separators.length == 0) {
                matched = isWhiteSpace(s.charAt(i)) ? 1 : 0;
            } else {
                // Separators are tried in array order and the first match wins, so with "\r"
                // listed before "\r\n", "a\r\nb" splits at "\r" alone into "a" and "\nb".
                for (String sep : separators) {
                    // Null and empty entries are skipped; an empty separator would match at every
                    // position without moving forward.
                    if (sep != null && sep.length() > 0 && s.startsWith(sep, i)) {
                        matched = sep.length();
                        break;
                    }
                }
            }
            if (matched > 0) {
                String piece = s.substring(start, i);
                if (!removeEmpty || piece.length() > 0) {
                    parts.add(piece);
                }
                // The search resumes just past the separator, and the next piece starts there.
                i += matched;
                start = i;
            } else {
                i++;
            }
        }
        // The text after the last separator is always a piece, so "a," gives "a" and "" unless
        // empty pieces are removed.
        String last = s.substring(start);
        if (!removeEmpty || last.length() > 0) {
            parts.add(last);
        }
        return parts.toArray(new String[0]);
    }

    /**
     * Splits at each of the separators given (characters or strings), keeping empty pieces.
     */
    public static String[] splitParagraphs(String s, Object... separators) {
        // String.valueOf lets characters and strings both serve as separators; a null entry
        // becomes the separator text "null".
        String[] seps = new String[separators.length];
        for (int i = 0; i < separators.length; i++) {
            seps[i] = String.valueOf(separators[i]);
        }
        return split(s, seps, Integer.MAX_VALUE, 0);
    }

    // ------------------------------------------------------------------ characters

    /** new string(c, count). */
    public static String repeat(char c, int count) {
        // A negative count throws, and a count of 0 gives empty text.
        if (count < 0) {
            throw new IndexOutOfBoundsException("count");
        }
        char[] a = new char[count];
        Arrays.fill(a, c);
        return new String(a);
    }

    /** The text repeated count times. */
    public static String repeat(String s, int count) {
        // A count of 0 gives empty text whatever s is.
        if (count < 0) {
            throw new IndexOutOfBoundsException("count");
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(s);
        }
        return sb.toString();
    }

    public static String charRepeatString(char c, int count) {
        return repeat(c, count);
    }

    public static String fromChar(char c, int count) {
        return repeat(c, count);
    }

    public static String fromChars(char[] chars) {
        // A null array gives empty text, while the range form below throws for a null array.
        return chars == null ? "" : new String(chars);
    }

    public static String fromChars(char[] chars, int startIndex, int length) {
        // Java checks the range and throws IndexOutOfBoundsException when it does not fit.
        return new String(chars, startIndex, length);
    }

    public static String fromCharArray(char[] chars) {
        return fromChars(chars);
    }

    public static String newString(char[] chars) {
        return fromChars(chars);
    }

    public static String newString(char[] chars, int startIndex, int length) {
        return fromChars(chars, startIndex, length);
    }

    /** The text of the value, or null for null. */
    public static String asString(Object value) {
        // Unlike toDisplayString, null stays null and booleans give Java's "true" and "false".
        return value == null ? null : value.toString();
    }

    public static char[] toCharArray(String s) {
        return s.toCharArray();
    }

    public static char[] toCharArray(String s, int startIndex, int length) {
        // Goes through substring, so the same range check applies.
        return substring(s, startIndex, length).toCharArray();
    }

    /** String.CopyTo(sourceIndex, destination, destinationIndex, count). */
    public static void copyTo(String s, int sourceIndex, char[] destination, int destinationIndex, int count) {
        // getChars throws IndexOutOfBoundsException when either the source or the destination
        // range does not fit.
        s.getChars(sourceIndex, sourceIndex + count, destination, destinationIndex);
    }

    /** The UTF-8 bytes of the text. */
    public static byte[] getBytes(String s) {
        // UTF-8 here, while toBytes below writes UTF-16 little-endian.
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /** The integer as text in the current culture. */
    public static String intToString(int value) {
        // The null format and null provider leave the text and the culture to NumberFormatter.
        return NumberFormatter.formatInt32(null, value, null);
    }

    // ------------------------------------------------------------------ composite formatting

    /** String.Format with the current culture. */
    public static String format(String format, Object... args) {
        // The cast picks the provider overload; an uncast null could also match this method's own
        // signature.
        return format((IFormatProvider) null, format, args);
    }

    /** String.Format(provider, format, args). */
    public static String format(IFormatProvider provider, String format, Object... args) {
        if (format == null) {
            throw new IllegalArgumentException("format");
        }
        // A null args array becomes a single null argument, so "{0}" gives empty text instead of
        // an index error.
        if (args == null) {
            args = new Object[]{null};
        }
        // The capacity is the format's length plus some room for the items' text.
        StringBuilder sb = new StringBuilder(format.length() + 16);
        int i = 0;
        int n = format.length();
        while (i < n) {
            char c = format.charAt(i);
            // A '}' outside an item must be doubled: "}}" writes one '}', and a lone one is a
            // format error.
            if (c == '}') {
                if (i + 1 < n && format.charAt(i + 1) == '}') {
                    sb.append('}');
                    i += 2;
                    continue;
                }
                throw formatError();
            }
            if (c != '{') {
                sb.append(c);
                i++;
                continue;
            }
            // "{{" writes one literal '{' and starts no item.
            if (i + 1 < n && format.charAt(i + 1) == '{') {
                sb.append('{');
                i += 2;
                continue;
            }
            i++;
            int index = 0;
            int digits = 0;
            // The index is read as decimal digits; "{}" and "{x}" have none and fail.
            while (i < n && format.charAt(i) >= '0' && format.charAt(i) <= '9') {
                index = index * 10 + (format.charAt(i) - '0');
                i++;
                digits++;
            }
            if (digits == 0) {
                throw formatError();
            }
            // Spaces may follow the index, as in "{0 ,5}".
            while (i < n && format.charAt(i) == ' ') {
                i++;
            }
            int width = 0;
            boolean leftAlign = false;
            // The alignment is a comma, an optional '-' for left alignment and at least one digit:
            // "{0,-8}" left-aligns in 8 columns and "{0,8}" right-aligns.
            if (i < n && format.charAt(i) == ',') {
                i++;
                while (i < n && format.charAt(i) == ' ') {
                    i++;
                }
                if (i < n && format.charAt(i) == '-') {
                    leftAlign = true;
                    i++;
                }
                int wd = 0;
                while (i < n && format.charAt(i) >= '0' && format.charAt(i) <= '9') {
                    width = width * 10 + (format.charAt(i) - '0');
                    i++;
                    wd++;
                }
                if (wd == 0) {
                    throw formatError();
                }
                while (i < n && format.charAt(i) == ' ') {
                    i++;
                }
            }
            String itemFormat = null;
            // The item format runs to the closing brace; inside it "}}" and "{{" give literal
            // braces, while a lone '{' or the end of the format is an error.
            if (i < n && format.charAt(i) == ':') {
                i++;
                StringBuilder f = new StringBuilder();
                while (true) {
                    if (i >= n) {
                        throw formatError();
                    }
                    char fc = format.charAt(i);
                    if (fc == '}') {
                        if (i + 1 < n && format.charAt(i + 1) == '}') {
                            f.append('}');
                            i += 2;
                            continue;
                        }
                        break;
                    }
                    if (fc == '{') {
                        if (i + 1 < n && format.charAt(i + 1) == '{') {
                            f.append('{');
                            i += 2;
                            continue;
                        }
                        throw formatError();
                    }
                    f.append(fc);
                    i++;
                }
                itemFormat = f.toString();
            }
            // Whatever was read must be followed by '}', so "{0 x}" fails here.
            if (i >= n || format.charAt(i) != '}') {
                throw formatError();
            }
            i++;
            // An index with no argument raises a FormatException with its own message rather than
            // the general one.
            if (index >= args.length) {
                throw new com.aspose.slides.exceptions.FormatException("Index (zero based) must be greater than or equal to zero and less than the size of the argument list.");
            }
            String text = formatItem(args[index], itemFormat, provider);
            // When the text is longer than the width, pad is negative and neither loop runs, so
            // the text is never cut: "ab" in "{0,5}" gives "   ab" and in "{0,-5}" gives "ab   ".
            int pad = width - text.length();
            if (!leftAlign) {
                for (int k = 0; k < pad; k++) {
                    sb.append(' ');
                }
            }
            sb.append(text);
            if (leftAlign) {
                for (int k = 0; k < pad; k++) {
                    sb.append(' ');
                }
            }
        }
        return sb.toString();
    }

    /**
     * The exception is returned, not thrown, so callers write "throw formatError()" and the
     * compiler sees that the path ends there.
     */
    private static RuntimeException formatError() {
        return new com.aspose.slides.exceptions.FormatException("Input string was not in a correct format.");
    }

    /** The text of one format item: numbers and formattable values use the item format. */
    private static String formatItem(Object arg, String itemFormat, IFormatProvider provider) {
        // A null argument formats as empty text.
        if (arg == null) {
            return "";
        }
        // NumberFormatter is tried first and any non-null result is used, so its rendering wins
        // over an IFormattable's own.
        String number = NumberFormatter.formatObject(arg, itemFormat, provider);
        if (number != null) {
            return number;
        }
        if (arg instanceof com.aspose.slides.ms.System.IFormattable) {
            return ((com.aspose.slides.ms.System.IFormattable) arg).toString(itemFormat, provider);
        }
        // Any other value falls back to concatenation text, so a boolean gives "True".
        return toDisplayString(arg);
    }

    // ------------------------------------------------------------------ other helpers

    public static String concatChar(Object a, Object b) {
        // These helpers delegate to concat unchanged.
        return concat(a, b);
    }

    public static String concatWithChar(Object... values) {
        return concat(values);
    }

    public static String prefixChar(Object a, Object b) {
        return concat(a, b);
    }

    public static String concatPair(Object a, Object b) {
        return concat(a, b);
    }

    public static String joinParts(Object a, Object b, Object c) {
        return concat(a, b, c);
    }

    /** The text between prefix and suffix: ("[", "a", "]") gives "[a]". */
    public static String surround(Object prefix, Object text, Object suffix) {
        return concat(prefix, text, suffix);
    }

    /** The text of a value as concatenation gives it. */
    public static String valueOf(Object value) {
        return toDisplayString(value);
    }

    /** A boolean as script text: "true" or "false". */
    public static String toStringValue(boolean value) {
        // Lower case, unlike toDisplayString's "True" and "False".
        return value ? "true" : "false";
    }

    public static boolean same(String a, String b) {
        return equals(a, b);
    }

    public static boolean isSameString(String a, String b) {
        return equals(a, b);
    }

    public static boolean equalsValue(String a, String b) {
        return equals(a, b);
    }

    public static boolean stringsEqual(String a, String b) {
        return equals(a, b);
    }

    public static boolean namesEqual(String a, String b) {
        return equals(a, b);
    }

    public static boolean isEqualTo(String a, String b) {
        return equals(a, b);
    }

    public static boolean matchesName(String a, String b) {
        return equals(a, b);
    }

    public static boolean equalsByMode(String a, String b, int comparisonType) {
        return equals(a, b, comparisonType);
    }

    public static boolean matches(String a, String b, int comparisonType) {
        return equals(a, b, comparisonType);
    }

    public static boolean matchesKeyword(String a, String b, int comparisonType) {
        return equals(a, b, comparisonType);
    }

    /** Whether a media query value names the media type given, ignoring case. */
    public static boolean isMediaType(String value, String mediaType) {
        // Two nulls count as the same media type, while one null gives false.
        return equals(value, mediaType, StringComparison.ORDINAL_IGNORE_CASE);
    }

    /** Whether the name is the wildcard name "*". */
    public static boolean isWildcard(String name) {
        // The literal comes first in the call, so a null name gives false.
        return "*".equals(name);
    }

    public static String normalizeCase(String s) {
        return toLowerInvariant(s);
    }

    public static String trimAll(String s) {
        return trim(s);
    }

    public static String trimChar(String s, char c) {
        // The varargs trim with a single character to remove.
        return trim(s, c);
    }

    public static String after(String s, char c) {
        return afterChar(s, c);
    }

    /** String.Copy: a new string with the same characters. */
    public static String copy(String s) {
        if (s == null) {
            // new String over a copied character array gives a distinct instance with the same
            // characters.
            throw new IllegalArgumentException("str");
        }
        return new String(s.toCharArray());
    }

    public static String replaceChar(String s, char oldChar, char newChar) {
        return s.replace(oldChar, newChar);
    }

    public static String removeSubstring(String s, String value) {
        return remove(s, value);
    }

    /** The pieces between runs of white space, without empty ones. */
    public static String[] splitWords(String s) {
        // The cast picks the string-separator overload, whose null means white space, and options
        // 1 drops empty pieces: "  a  b " gives "a" and "b".
        return split(s, (String[]) null, 1);
    }

    public static String[] splitByChar(String s, char separator) {
        return split(s, separator);
    }

    public static String fromCharRange(char[] chars, int startIndex, int length) {
        return fromChars(chars, startIndex, length);
    }

    /** Each byte as one character (code 0 to 255). */
    public static String fromBytes(byte[] bytes) {
        // ISO-8859-1 maps each byte value 0 to 255 to the character with the same code.
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    /** The characters as UTF-16 little-endian bytes, two per character (the reverse of getString). */
    public static byte[] toBytes(String s) {
        return s.getBytes(StandardCharsets.UTF_16LE);
    }

    /** count characters read as UTF-16 little-endian from the bytes at index. */
    public static String getString(byte[] bytes, int index, int count) {
        // index is a byte position and each character takes two bytes, so count 3 reads six bytes
        // from index.
        return new String(bytes, index, count * 2, StandardCharsets.UTF_16LE);
    }

    /** Substring(index, count). */
    public static String getString(String s, int index, int count) {
        return substring(s, index, count);
    }

    /** The pattern as a named group: ("[0-9]+", "n") gives "(?<n>[0-9]+)". */
    public static String createNamedPattern(String pattern, String groupName) {
        // Neither the name nor the pattern is escaped; both go into the group as given.
        return "(?<" + groupName + ">" + pattern + ")";
    }

    public static boolean isNameMatch(String a, String b) {
        return equals(a, b);
    }

    public static boolean isMatch(String a, String b) {
        return equals(a, b);
    }

    /** Whether the text is neither null nor empty. */
    public static boolean hasText(String s) {
        return !isNullOrEmpty(s);
    }

    /** Removes every occurrence of each character given. */
    public static String removeAny(String s, char... chars) {
        // isTrimmed decides which characters go, so an empty set removes white space.
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            if (!isTrimmed(s.charAt(i), chars)) {
                sb.append(s.charAt(i));
            }
        }
        return sb.toString();
    }

    public static String boxSprintf(String format, Object... args) {
        return format(format, args);
    }

    public static String substringRange(String s, int startIndex, int length) {
        return substring(s, startIndex, length);
    }

    public static int indexOfAnyFrom(String s, char[] anyOf, int startIndex) {
        return indexOfAny(s, anyOf, startIndex);
    }

    public static int indexOfString(String s, String value) {
        return indexOf(s, value);
    }

    public static boolean matchesPrefix(String s, String value, int comparisonType) {
        return startsWith(s, value, comparisonType);
    }

    /** String.LocaleCompare: culture-sensitive comparison with the current culture. */
    public static int localeCompare(String a, String b) {
        return compare(a, b);
    }

    public static String prepend(Object a, Object b) {
        return concat(a, b);
    }

    public static String concat4(Object a, Object b, Object c, Object d) {
        return concat(a, b, c, d);
    }

    public static String appendString(Object a, Object b) {
        return concat(a, b);
    }

    public static String withSeparator(Object a, Object b) {
        return concat(a, b);
    }

    public static String wrap(Object prefix, Object text, Object suffix) {
        return concat(prefix, text, suffix);
    }

    public static String trimStartChar(String s, char c) {
        return trimStart(s, c);
    }

    /** Trim(), with null staying null. */
    public static String trimNullable(String s) {
        return s == null ? null : trim(s);
    }

    public static String removeRange(String s, int startIndex, int count) {
        return remove(s, startIndex, count);
    }

    /** The text after the last c, or the whole string when there is none. */
    public static String getSubstringAfterLast(String s, char c) {
        // When c is absent lastIndexOf gives -1, and adding 1 keeps the whole string.
        return s.substring(s.lastIndexOf(c) + 1);
    }

    /** String.Intern. */
    public static String intern(String s) {
        return s.intern();
    }

    /** The characters in reverse order. */
    public static String reverse(String s) {
        // StringBuilder.reverse keeps each surrogate pair in its order, so a character outside the
        // basic plane survives the reversal.
        return new StringBuilder(s).reverse().toString();
    }

    /** The characters in reverse order again, undoing reverse. */
    public static String reverseBack(String s) {
        return reverse(s);
    }

    public static String emptyIfNull(String s) {
        return nullToEmpty(s);
    }

    public static String appendInt(Object a, Object b) {
        return concat(a, b);
    }

    /** String.Remove(start, count), as remove. */
    public static String slice(String s, int start, int count) {
        return remove(s, start, count);
    }

    /** Each character as one Latin-1 byte; characters outside it become '?'. */
    public static byte[] encode(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }

    /** String.Split(separators) with the separators given one by one. */
    public static String[] splitAny(String s, char... separators) {
        // The varargs signature keeps this apart from splitAny(String, char[], int), which takes
        // the options as a third argument.
        return split(s, separators, Integer.MAX_VALUE, 0);
    }

    /**
     * The text elements (user-perceived characters, so a base character with its combining marks
     * or a surrogate pair is one element) of the length characters from start.
     */
    public static String[] getTextElements(String s, int start, int length) {
        // The range is cut first, so breaks are found only within it; start plus length past the
        // end makes substring throw.
        String part = s.substring(start, start + length);
        java.text.BreakIterator breaks = java.text.BreakIterator.getCharacterInstance();
        breaks.setText(part);
        ArrayList<String> elements = new ArrayList<String>();
        // Each element lies between two neighbouring boundaries, and the loop ends when next
        // returns DONE; an empty range yields an empty array.
        for (int begin = breaks.first(), end = breaks.next(); end != java.text.BreakIterator.DONE; begin = end, end = breaks.next()) {
            elements.add(part.substring(begin, end));
        }
        return elements.toArray(new String[0]);
    }
}
