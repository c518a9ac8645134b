package com.aspose.slides.ms.convert.text.regex;

import com.aspose.slides.Collections.Generic.List;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A match backed by a Matcher. Start, length and text are read from the result of this match's own
 * find, so a later find on the matcher does not change them.
 */
public class RegexMatch extends PatternMatch {

    private Matcher matcher;
    private boolean matched;
    MatchResult result;
    private GroupCollection groupSet;

    RegexMatch(Pattern regex, String input) {
        // The input goes up as text, and the pattern source is stored so that extractGroupPatterns
        // can parse it.
        super(input, regex.pattern(), false);
        this.matcher = regex.matcher(input);
        matched = this.matcher.find();
        result = this.matcher.toMatchResult();
    }

    RegexMatch(Pattern regex, String input, int index) {
        super(input, regex.pattern(), false);

        this.matcher = regex.matcher(input);
        // find(index) resets the matcher and searches from index. An index outside the input
        // throws IndexOutOfBoundsException.
        matched = this.matcher.find(index);
        result = this.matcher.toMatchResult();
    }

    private RegexMatch(Matcher matcher) {
        // The text is read before find(), so the text passed up belongs to the previous match. If
        // there is no earlier successful find, empty text is passed up. The stored pattern is
        // empty here.
        super(currentText(matcher), false);
        this.matcher = matcher;
        // This advances the shared matcher; the RegexMatch that created this one keeps its own
        // result.
        matched = this.matcher.find();
        result = this.matcher.toMatchResult();
    }

    private static String currentText(Matcher matcher) {
        try {
            return matcher.group();
        } catch (IllegalStateException e) {
            return "";
        }
    }

    public GroupCollection getGroupSet() {
        if (groupSet == null) {
            List<String> groupNames = extractGroupPatterns();
            groupSet = new GroupCollection(this, groupNames);
        }

        return groupSet;
    }

    /**
     * Returns the whole pattern first, then the body of each top-level capturing group in order.
     * For example, "a(b(c))(d)" gives "a(b(c))(d)", "b(c)" and "d".
     */
    private List<String> extractGroupPatterns() {
        String pattern = this.pattern;
        List<String> names = new List<String>();
        int openParenCount = 0;
        List<GroupSpan> groupSpans = new List<GroupSpan>();
        GroupSpan span = new GroupSpan();
        int inSquareBrackets = 0;
        // A single pass that tracks square-bracket depth and paren depth. Only a paren at depth
        // one can open a span, and "(?" constructs and parens preceded by a backslash never do.
        for (int i = 0; i < pattern.length(); ++i) {
            // if we are processing a new bracket pair and it isn't escaped, adjust count
            if (pattern.charAt(i) == '[' && !isEscaped(pattern, i)) {
                ++inSquareBrackets;
            } else if (pattern.charAt(i) == ']' && !isEscaped(pattern, i)) {
                --inSquareBrackets;
            }
            // are we inside of square brackets? if so, skip ahead to the end of them
            else if (inSquareBrackets > 0) {
                // Parens inside a character class are literals, so they are not counted.
                continue;
            }
            // are we processing an open paren?
            else if (pattern.charAt(i) == '(' && !isEscaped(pattern, i)) {

                // increase the paren count
                ++openParenCount;

                // if this is the first open paren, do sanity checks and mark the span
                if (openParenCount <= 1) {
                    // is this paren preceded by a slash?
                    if (i > 0 && pattern.charAt(i - 1) == '\\') continue;

                    // is this a special (?...) group
                    if (pattern.charAt(i + 1) == '?') continue;


                    // is the paren escaped by a single slash?
                    if (i > 0 && pattern.charAt(i - 1) == '\\' && (i > 1 && pattern.charAt(i - 2) != '\\'))
                        continue; // it was escaped, it's not a group of interest


                    // it appears to be a legitimate group of interest, lets mark it
                    span.start = i + 1;
                }
            }
            // is this a close paren
            else if (pattern.charAt(i) == ')' && !isEscaped(pattern, i)) {

                // remove an open paren from the count
                --openParenCount;

                // if this is a close paren, at the root level
                // we mark its position
                if ((openParenCount <= 0) && ((pattern.charAt(i - 1) != '\\') || ((i > 1 && pattern.charAt(i - 2) == '\\'))) && span.start >= 0) {
                    // end is the index of the ')' and is exclusive, so substring gives the group
                    // body without its parentheses.
                    span.end = i;
                    groupSpans.addItem(span);
                    // The fresh span starts at -1, so a later ')' at depth 0 with no marked '(' is
                    // ignored.
                    span = new GroupSpan();
                }
            }
        }

        // Entry 0 is the whole pattern, lining up with group 0.
        names.addItem(pattern); 
        for (GroupSpan g : groupSpans) {
            names.addItem(pattern.substring(g.start, g.end));
        }
        return names;
    }

    /**
     * Counts the backslashes directly before the position. An odd count means the char is escaped,
     * so one backslash before '[' escapes it and two do not.
     */
    private boolean isEscaped(String pattern, int position) {
        boolean escaped = false;
        while (--position >= 0) {
            if (pattern.charAt(position) == '\\') escaped = !escaped;
            else break;
        }
        return escaped;
    }

    @Override
    public boolean isSuccess() {
        return matched;
    }

    @Override
    public int getStart() {
        // With no successful find, the result throws IllegalStateException here, and the same
        // holds for getLength and getText.
        return result.start();
    }

    @Override
    public int getLength() {
        return result.end() - result.start();
    }

    @Override
    public String getText() {
        return result.group();
    }

    @Override
    public String toString() {
        return getText();
    }

    public RegexMatch nextMatch() {
        // Advances the shared matcher; this match's getters still report this match.
        return new RegexMatch(matcher);
    }

    /**
     * Both bounds at -1 mark a span that is not yet set.
     */
    private class GroupSpan {
        private int start = -1;
        private int end = -1;

        private GroupSpan() {
        }

        private GroupSpan(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    /**
     * Returns the matcher behind the given match, or null.
     */
    public static Matcher getMatcher(RegexMatch m) {
        // A null match gives a null matcher.
        if (m == null) {
            return null;
        }
        return m.matcher;
    }

    /**
     * Wraps the given matcher in a match, or returns null.
     */
    public static RegexMatch wrap(Matcher m) {
        // A null matcher gives null. Otherwise the wrap advances the matcher by one find.
        if (m == null) {
            return null;
        }
        return new RegexMatch(m);
    }
}
