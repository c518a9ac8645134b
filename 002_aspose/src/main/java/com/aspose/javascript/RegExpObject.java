package com.aspose.javascript;

import com.aspose.slides.internal.regex.Regex;

/**
 * A script regular expression object: the pattern source with its global, ignoreCase and
 * multiline flags, run by the program's {@link Regex}. Like every RegExp it has the read-only
 * properties source, global, ignoreCase and multiline and the writable lastIndex, which starts at
 * 0.
 */
public class RegExpObject extends ScriptObject {

    /** Regex option bits for ignoreCase: case-insensitive matching, Unicode-aware. */
    private static final int IGNORE_CASE = java.util.regex.Pattern.CASE_INSENSITIVE
            | java.util.regex.Pattern.UNICODE_CASE;

    private final String pattern;

    private final boolean global;

    private final int options;

    private final Regex regex;

    /**
     * A regular expression object.
     *
     * @param pattern    The pattern source.
     * @param global     Whether the g flag is set.
     * @param ignoreCase Whether the i flag is set.
     * @param multiline  Whether the m flag is set.
     * @param prototype  The RegExp prototype (null for none).
     */
    public RegExpObject(String pattern, boolean global, boolean ignoreCase, boolean multiline,
            ScriptObject prototype) {
        super(prototype);
        this.pattern = pattern;
        this.global = global;
        this.options = (ignoreCase ? IGNORE_CASE : 0) | (multiline ? java.util.regex.Pattern.MULTILINE : 0);
        this.regex = new Regex(pattern, options);
        int fixed = PropertySlot.READ_ONLY | PropertySlot.DONT_ENUM | PropertySlot.DONT_DELETE;
        defineSlot("source", new StringValue(pattern), fixed);
        defineSlot("global", BooleanValue.valueOf(global), fixed);
        defineSlot("ignoreCase", BooleanValue.valueOf(ignoreCase), fixed);
        defineSlot("multiline", BooleanValue.valueOf(multiline), fixed);
        defineSlot("lastIndex", new NumberValue(0), PropertySlot.DONT_ENUM | PropertySlot.DONT_DELETE);
    }

    /** The pattern source. */
    public String getPattern() {
        return pattern;
    }

    /** The option bits the pattern is compiled with (see {@link Regex}). */
    public int getOptions() {
        return options;
    }

    /** Whether the g flag is set. */
    public boolean isGlobal() {
        return global;
    }

    /** The compiled expression. */
    public Regex getRegex() {
        return regex;
    }

    @Override
    public String getClassName() {
        return "RegExp";
    }

    @Override
    public String toString() {
        // "/source/flags" with the flags in the order g, i, m.
        StringBuilder sb = new StringBuilder("/").append(pattern).append('/');
        if (global) {
            sb.append('g');
        }
        if ((options & IGNORE_CASE) != 0) {
            sb.append('i');
        }
        if ((options & java.util.regex.Pattern.MULTILINE) != 0) {
            sb.append('m');
        }
        return sb.toString();
    }
}
