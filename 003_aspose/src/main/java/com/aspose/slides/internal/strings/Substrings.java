package com.aspose.slides.internal.strings;

/**
 * Cuts pieces out of strings by begin and end index (the end is exclusive), as Java's
 * String.substring does.
 */
public final class Substrings {
    private Substrings() {
    }

    /**
     * The characters from beginIndex up to, not including, endIndex; indexes outside the string or
     * an end before the begin throw.
     */
    public static String substring(String s, int beginIndex, int endIndex) {
        return s.substring(beginIndex, endIndex);
    }
}
