/*
 * Rewrites a .NET-syntax pattern through PatternTranslator, then compiles the Java form with the
 * caller's flags plus UNIX_LINES and UNICODE_CHARACTER_CLASS. Every search goes through run, which
 * maps the Java group positions back onto .NET group slots and builds a Match. Match.nextMatch
 * calls run again, so matches, replace and split all walk that chain of matches. The static
 * helpers share a least-recently-used cache of compiled instances keyed by options and pattern,
 * guarded by a lock on the cache. All fields are final and set once in the constructor.
 */
package com.aspose.slides.internal.regex;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * An immutable regular expression, like the .NET Regex: a pattern in .NET syntax, run by
 * java.util.regex once the pattern has been rewritten (see {@link PatternTranslator}). Groups are
 * numbered and named as .NET numbers them; Match, Matches, Replace (with $1, ${name}, $&amp;, $`,
 * $', $+, $_ and $$ in the replacement, or an evaluator), Split (which also returns the captured
 * groups) and Escape behave as in .NET. The options are the java.util.regex.Pattern flag bits the
 * callers pass (for example 66, CASE_INSENSITIVE | UNICODE_CASE, for IgnoreCase); line ends are
 * only \n and \w, \d, \s and \b are Unicode-aware, as in .NET.
 */
public class Regex {

    private static final int CACHE_SIZE = 32;
    /**
     * With access order on, each get moves its entry to the end, so the eldest entry is always the
     * least recently used one.
     */
    private static final Map<String, Regex> CACHE = new LinkedHashMap<String, Regex>(CACHE_SIZE, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Regex> eldest) {
            // Runs after each put, so the map never holds more than 32 entries; the 33rd insertion
            // evicts the least recently used pattern.
            return size() > CACHE_SIZE;
        }
    };

    private final String pattern;
    private final Pattern compiled;
    private final int[] numbers;
    private final int[][] javaGroups;
    /**
     * Kept after translation because slotOfNumber and slotOfName read its number and name maps on
     * every group lookup.
     */
    private final PatternTranslator translator;

    public Regex(String pattern) {
        this(pattern, 0);
    }

    public Regex(String pattern, int options) {
        if (pattern == null) {
            throw new ArgumentNullException("pattern");
        }
        this.pattern = pattern;
        this.translator = new PatternTranslator(pattern, options);
        // Must run before getNumbers and getJavaGroups, which are only filled during translation;
        // it throws ArgumentException itself for constructs it rejects.
        String javaPattern = translator.translate();
        try {
            // The two added flags are always ORed in, whatever the caller passes, so \n is the
            // only line terminator and \w, \d, \s and \b use Unicode classes.
            this.compiled = Pattern.compile(javaPattern,
                    options | Pattern.UNIX_LINES | Pattern.UNICODE_CHARACTER_CLASS);
        } catch (PatternSyntaxException e) {
            // Reported with the same "parsing" prefix that the translator uses for its own errors,
            // so callers see one exception type for any bad pattern.
            throw new ArgumentException("parsing \"" + pattern + "\" - " + e.getDescription(), e);
        }
        this.numbers = translator.getNumbers();
        this.javaGroups = translator.getJavaGroups();
    }

    private static Regex cached(String pattern, int options) {
        if (pattern == null) {
            throw new ArgumentNullException("pattern");
        }
        // For options 66 and pattern "a+" the key is "66:a+"; the option digits always end at the
        // first colon, so two different pairs cannot produce the same key.
        String key = options + ":" + pattern;
        // The lock is needed even for get, because an access-ordered map reorders itself on reads;
        // construction also happens inside it, so two callers with the same key get the same
        // instance.
        synchronized (CACHE) {
            Regex r = CACHE.get(key);
            if (r == null) {
                r = new Regex(pattern, options);
                CACHE.put(key, r);
            }
            return r;
        }
    }

    /**
     * The java.util.regex form of the given expression. Its group indices are the .NET numbers as
     * long as the pattern has no named groups.
     */
    public static Pattern toJavaPattern(Regex regex) {
        // With (?<x>a)(b), .NET numbers (b) as group 1 and x as group 2, while the returned Java
        // pattern has (?<x>a) at index 1 and (b) at index 2.
        return regex.compiled;
    }

    @Override
    public String toString() {
        return pattern;
    }

    // ---- group numbering ----

    int slotOfNumber(int number) {
        return translator.slotOfNumber(number);
    }

    int slotOfName(String name) {
        return translator.slotOfName(name);
    }

    // ---- matching ----

    public boolean isMatch(String input) {
        // Builds a full Match, group positions included, and uses only its success flag.
        return match(input).isSuccess();
    }

    public static boolean isMatch(String input, String pattern) {
        return cached(pattern, 0).isMatch(input);
    }

    public static boolean isMatch(String input, String pattern, int options) {
        return cached(pattern, options).isMatch(input);
    }

    public Match match(String input) {
        checkInput(input);
        return run(input, 0, input.length(), 0, false);
    }

    public Match match(String input, int startat) {
        checkInput(input);
        if (startat < 0 || startat > input.length()) {
            throw new ArgumentOutOfRangeException("startat", "Start index cannot be less than 0 or greater than input length.");
        }
        return run(input, 0, input.length(), startat, false);
    }

    /**
     * Searches only input[beginning, beginning + length), which then counts as the whole input:
     * ^ matches at beginning and nothing outside the range is seen.
     */
    public Match match(String input, int beginning, int length) {
        checkInput(input);
        if (beginning < 0 || beginning > input.length()) {
            throw new ArgumentOutOfRangeException("beginning", "Start index cannot be less than 0 or greater than input length.");
        }
        if (length < 0 || length > input.length() - beginning) {
            throw new ArgumentOutOfRangeException("length", "Length cannot be less than 0 or exceed input length.");
        }
        // Both bounds are passed so that run searches only this range and nextMatch keeps to it.
        return run(input, beginning, beginning + length, beginning, false);
    }

    public static Match match(String input, String pattern) {
        return cached(pattern, 0).match(input);
    }

    public static Match match(String input, String pattern, int options) {
        return cached(pattern, options).match(input);
    }

    public MatchCollection matches(String input) {
        checkInput(input);
        // The collection starts from the first match already found and finds the later ones only
        // when they are asked for.
        return new MatchCollection(match(input));
    }

    public static MatchCollection matches(String input, String pattern) {
        return cached(pattern, 0).matches(input);
    }

    public static MatchCollection matches(String input, String pattern, int options) {
        return cached(pattern, options).matches(input);
    }

    private static void checkInput(String input) {
        if (input == null) {
            throw new ArgumentNullException("input");
        }
    }

    /**
     * One search of text[beg, end) from startat; after an empty match (bump) the search starts one
     * character further, as .NET does for NextMatch.
     */
    Match run(String text, int beg, int end, int startat, boolean bump) {
        // Searching a subsequence makes the range look like the whole input to Java, so anchors
        // and lookarounds stop at its bounds; all positions found are relative to beg.
        CharSequence view = beg == 0 && end == text.length() ? text : text.subSequence(beg, end);
        int from = startat - beg;
        // After an empty match the next search starts one character later; for x* on "ab" this
        // gives empty matches at 0, 1 and 2, and then EMPTY once from reaches the length of the
        // view.
        if (bump) {
            if (from >= view.length()) {
                return Match.EMPTY;
            }
            from++;
        }
        Matcher m = compiled.matcher(view);
        if (!m.find(from)) {
            return Match.EMPTY;
        }
        // One start and end per .NET slot, with -1 meaning the group did not capture.
        int[] starts = new int[numbers.length];
        int[] ends = new int[numbers.length];
        for (int slot = 0; slot < numbers.length; slot++) {
            starts[slot] = -1;
            ends[slot] = -1;
            // Where several groups share a name, the one that captured last wins.
            for (int javaIndex : javaGroups[slot]) {
                // Java reports -1 for a group that took no part. Among groups sharing a slot, the
                // one with the greatest end is taken, and a tie goes to the later one: Java groups
                // 1 at [0,2) and 3 at [2,4) give the slot [2,4).
                int s = m.start(javaIndex);
                if (s >= 0 && (starts[slot] < 0 || m.end(javaIndex) >= ends[slot])) {
                    starts[slot] = s + beg;
                    ends[slot] = m.end(javaIndex) + beg;
                }
            }
        }
        // The match keeps the full text and the searched range so that nextMatch searches the same
        // range again.
        return new Match(this, text, beg, end, starts, ends);
    }

    // ---- replacing ----

    public String replace(String input, String replacement) {
        if (replacement == null) {
            throw new ArgumentNullException("replacement");
        }
        // The replacement pattern is parsed once per call; the evaluator then only substitutes the
        // parsed parts for each match.
        final ArrayList<Object> parts = parseReplacement(replacement);
        return replace(input, new MatchEvaluator() {
            @Override
            public String evaluate(Match match) {
                return substitute(match, parts);
            }
        }, -1, 0);
    }

    public String replace(String input, MatchEvaluator evaluator) {
        return replace(input, evaluator, -1, 0);
    }

    public String replace(String input, MatchEvaluator evaluator, int count, int startat) {
        checkInput(input);
        if (evaluator == null) {
            throw new ArgumentNullException("evaluator");
        }
        if (count < -1) {
            throw new ArgumentOutOfRangeException("count", "Count cannot be less than -1.");
        }
        // The -1 that means "no limit" never reaches 0 through the decrement below, since it only
        // goes down to -2, -3 and so on.
        if (count == 0) {
            return input;
        }
        Match m = match(input, startat);
        if (!m.isSuccess()) {
            return input;
        }
        StringBuilder sb = new StringBuilder(input.length());
        // prevat starts at 0 rather than startat, so any text before startat is copied to the
        // result unchanged.
        int prevat = 0;
        do {
            if (m.getIndex() != prevat) {
                sb.append(input, prevat, m.getIndex());
            }
            prevat = m.getIndex() + m.getLength();
            sb.append(evaluator.evaluate(m));
            // With count 2 the loop stops after the second replacement, and the remaining text is
            // appended after the loop.
            if (--count == 0) {
                break;
            }
            // nextMatch moves past an empty match, so the loop cannot stay at the same position.
            m = m.nextMatch();
        } while (m.isSuccess());
        if (prevat < input.length()) {
            sb.append(input, prevat, input.length());
        }
        return sb.toString();
    }

    public static String replace(String input, String pattern, String replacement) {
        return cached(pattern, 0).replace(input, replacement);
    }

    /**
     * Negative sentinels, so they can never be confused with a .NET group number, which is 0 or
     * more.
     */
    private static final Integer LEFT = -1;
    private static final Integer RIGHT = -2;
    private static final Integer LAST_GROUP = -3;
    private static final Integer WHOLE_INPUT = -4;

    /**
     * Splits a .NET replacement pattern into literal strings and group references (Integer: a
     * group number, or one of LEFT, RIGHT, LAST_GROUP, WHOLE_INPUT).
     */
    private ArrayList<Object> parseReplacement(String replacement) {
        ArrayList<Object> parts = new ArrayList<Object>();
        StringBuilder literal = new StringBuilder();
        int n = replacement.length();
        int i = 0;
        while (i < n) {
            char c = replacement.charAt(i);
            // A $ that is the last character stays a literal $.
            if (c != '$' || i + 1 >= n) {
                literal.append(c);
                i++;
                continue;
            }
            char next = replacement.charAt(i + 1);
            Object part = null;
            int after = i + 2;
            if (next == '$') {
                literal.append('$');
                i += 2;
                continue;
            } else if (next == '&') {
                part = 0;
            } else if (next == '`') {
                part = LEFT;
            } else if (next == '\'') {
                part = RIGHT;
            } else if (next == '+') {
                part = LAST_GROUP;
            } else if (next == '_') {
                part = WHOLE_INPUT;
            } else if (next == '{') {
                // An empty or unclosed ${} does not set part, so the $ and the text after it are
                // copied literally.
                int close = replacement.indexOf('}', i + 2);
                if (close > i + 2) {
                    String name = replacement.substring(i + 2, close);
                    int slot = slotOfName(name);
                    // A name lookup also finds numbered groups by their plain number text, so this
                    // second step only matters for forms like "01", which resolve to group 1.
                    if (slot < 0 && isDigits(name)) {
                        slot = slotOfNumber(parseNumber(name));
                    }
                    if (slot >= 0) {
                        part = numbers[slot];
                        after = close + 1;
                    }
                }
            } else if (next >= '0' && next <= '9') {
                // The longest run of digits that still names a group.
                int number = -1;
                int value = 0;
                int k = i + 1;
                // For "$10" with groups 0 and 1 only, 1 names a group and 10 does not, so group 1
                // is used and "0" stays literal. The 100000000 limit stops value*10 from
                // overflowing an int.
                while (k < n && replacement.charAt(k) >= '0' && replacement.charAt(k) <= '9' && value < 100000000) {
                    value = value * 10 + (replacement.charAt(k) - '0');
                    k++;
                    if (slotOfNumber(value) >= 0) {
                        number = value;
                        after = k;
                    }
                }
                if (number >= 0) {
                    part = number;
                }
            }
            // An unknown reference such as $x is copied as a literal $, and scanning resumes at
            // the character after it.
            if (part == null) {
                literal.append('$');
                i++;
                continue;
            }
            // The pending literal is flushed first so the parts keep their order in the output.
            if (literal.length() > 0) {
                parts.add(literal.toString());
                literal.setLength(0);
            }
            parts.add(part);
            i = after;
        }
        if (literal.length() > 0) {
            parts.add(literal.toString());
        }
        return parts;
    }

    private static boolean isDigits(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) < '0' || s.charAt(i) > '9') {
                return false;
            }
        }
        // At most nine digits, so parseNumber cannot overflow; an empty string is rejected.
        return s.length() > 0 && s.length() < 10;
    }

    private static int parseNumber(String s) {
        return Integer.parseInt(s);
    }

    private String substitute(Match match, ArrayList<Object> parts) {
        StringBuilder sb = new StringBuilder();
        String text = match.getInput();
        for (Object part : parts) {
            if (part instanceof String) {
                sb.append((String) part);
                continue;
            }
            int ref = (Integer) part;
            if (ref >= 0) {
                // ref is a .NET group number, and GroupCollection.get maps it to its slot.
                sb.append(match.getGroups().get(ref).getValue());
            } else if (ref == LEFT) {
                // $` and $' cover the text from the start and up to the end of the whole input
                // string, not just the searched range.
                sb.append(text, 0, match.getIndex());
            } else if (ref == RIGHT) {
                sb.append(text, match.getIndex() + match.getLength(), text.length());
            } else if (ref == LAST_GROUP) {
                // numbers is sorted in ascending order and always holds 0, so $+ is the
                // highest-numbered group, or the whole match when the pattern has no groups.
                sb.append(match.getGroups().get(numbers[numbers.length - 1]).getValue());
            } else {
                // WHOLE_INPUT is the only sentinel left at this point.
                sb.append(text);
            }
        }
        return sb.toString();
    }

    // ---- splitting ----

    public String[] split(String input) {
        return split(input, 0);
    }

    /**
     * Splits input at the matches, at most count pieces (0 for no limit). Text captured by groups
     * is returned between the pieces, and empty pieces are kept.
     */
    public String[] split(String input, int count) {
        checkInput(input);
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "Count cannot be less than -1.");
        }
        if (count == 1) {
            return new String[] { input };
        }
        // With count 0 the decrement gives -1, which never reaches 0, so there is no limit. With
        // count 2 the loop stops after the first match, which leaves two text pieces.
        count--;
        Match m = match(input);
        if (!m.isSuccess()) {
            return new String[] { input };
        }
        ArrayList<String> pieces = new ArrayList<String>();
        int prevat = 0;
        do {
            // Empty pieces are kept: splitting "a,,b" on "," gives "a", "", "b", and a match at
            // index 0 gives a leading "".
            pieces.add(input.substring(prevat, m.getIndex()));
            prevat = m.getIndex() + m.getLength();
            GroupCollection groups = m.getGroups();
            // Slot 0, the whole match, is skipped; captured groups follow in ascending .NET number
            // order, and groups that did not capture add nothing.
            for (int slot = 1; slot < numbers.length; slot++) {
                Group g = groups.get(numbers[slot]);
                if (g.isSuccess()) {
                    pieces.add(g.getValue());
                }
            }
            if (--count == 0) {
                break;
            }
            m = m.nextMatch();
        } while (m.isSuccess());
        // The text after the last match is always added, even when it is empty.
        pieces.add(input.substring(prevat));
        return pieces.toArray(new String[0]);
    }

    public static String[] split(String input, String pattern) {
        return cached(pattern, 0).split(input);
    }

    // ---- escaping ----

    /**
     * Escapes \, *, +, ?, |, {, [, (, ), ^, $, ., #, and white space, as .NET Regex.Escape does.
     */
    public static String escape(String str) {
        if (str == null) {
            throw new ArgumentNullException("str");
        }
        StringBuilder sb = new StringBuilder(str.length() + 8);
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            switch (c) {
                case '\\':
                case '*':
                case '+':
                case '?':
                case '|':
                case '{':
                case '[':
                case '(':
                case ')':
                case '^':
                case '$':
                case '.':
                case '#':
                // Spaces and # are escaped so that the text still matches itself under the x
                // option, which would otherwise skip them.
                case ' ':
                    sb.append('\\').append(c);
                    break;
                // Control white space becomes a letter escape, which keeps it from being skipped
                // under the x option.
                case '\t':
                    sb.append("\\t");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                default:
                    sb.append(c);
                    break;
            }
        }
        return sb.toString();
    }
}
