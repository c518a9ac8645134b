package com.aspose.slides.internal.text;

/**
 * Character classes for breaking text into lines: where a line may break (spaces, ideographs,
 * hyphens), which punctuation must stay with its neighbour (the East Asian line-start and line-end
 * rules), which characters join or are not drawn, and the script group of a character. The general
 * layout classes (spaces, ideographs, hanging punctuation, font slots) come from the layout's
 * character classifier.
 */
public final class CharClassifier
{
    /** Characters that may not start a line besides closing punctuation (small kana, marks). */
    private static final String NO_LINE_START = "\u3041\u3043\u3045\u3047\u3049\u3063\u3083\u3085\u3087\u308e"
        + "\u30a1\u30a3\u30a5\u30a7\u30a9\u30c3\u30e3\u30e5\u30e7\u30ee\u30f5\u30f6\u30fc\u3005\u309d\u309e"
        + "\u30fd\u30fe\u30fb\u203c\u2047\u2048\u2049";

    /** Characters that are kept in pairs in East Asian text (two-em dashes and ellipses). */
    private static final String PAIRED = "\u2014\u2015\u2025\u2026";

    private CharClassifier()
    {
    }

    /**
     * A character that stays upright in vertical text.
     */
    public static boolean isUpright(char c)
    {
        return com.aspose.slides.gradientfill.CharClassifier.isUprightChar(c);
    }

    /**
     * A character at which a line may break: a breaking space, an ideograph or a hyphen.
     */
    public static boolean isBreakCandidate(char c)
    {
        return isBlank(c) || isSoftBreak(c) || isHardBreak(c);
    }

    /**
     * A white-space or space-separator character, the no-break spaces included.
     */
    public static boolean isSeparator(char c)
    {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * A space that allows a line break (every space separator except the no-break spaces).
     */
    public static boolean isBlank(char c)
    {
        return com.aspose.slides.gradientfill.CharClassifier.isSpace(c);
    }

    /**
     * A character that is a break unit of its own, so a line may break before and after it without
     * a space: ideographs, kana, Hangul and the zero-width space.
     */
    public static boolean isSoftBreak(char c)
    {
        return c == '\u200b' || com.aspose.slides.gradientfill.CharClassifier.isIdeograph(c);
    }

    /**
     * A hyphen or dash after which a line may break.
     */
    public static boolean isHardBreak(char c)
    {
        return c == '-' || c >= '\u2010' && c <= '\u2014';
    }

    /**
     * Closing punctuation, which must not be split from the text before it: closing brackets and
     * quotes, and the commas, stops and marks that may hang at a line end.
     */
    public static boolean isClosingPunct(char c)
    {
        int type = Character.getType(c);
        return type == Character.END_PUNCTUATION || type == Character.FINAL_QUOTE_PUNCTUATION
            || com.aspose.slides.gradientfill.CharClassifier.isHangingPunctuation(c);
    }

    /**
     * Opening punctuation, which must not be split from the text after it: opening brackets and
     * quotes.
     */
    public static boolean isOpeningPunct(char c)
    {
        int type = Character.getType(c);
        return type == Character.START_PUNCTUATION || type == Character.INITIAL_QUOTE_PUNCTUATION;
    }

    /**
     * Punctuation that may stay on a line past its end (commas, full stops, closing brackets).
     */
    public static boolean isTrailingPunct(char c)
    {
        return com.aspose.slides.gradientfill.CharClassifier.isHangingPunctuation(c);
    }

    /**
     * The script group of a character: 0 Latin, 1 East Asian, 2 complex script, 3 symbol.
     */
    public static int getScriptCategory(char c)
    {
        return com.aspose.slides.gradientfill.CharClassifier.getFontType(c);
    }

    /**
     * Whether two characters form a pair kept on one line: the same dash or ellipsis twice.
     */
    public static boolean isPairBreak(short first, short second)
    {
        return first == second && PAIRED.indexOf((char) first) >= 0;
    }

    /**
     * A character that no line break may follow: opening punctuation may not end a line.
     */
    public static boolean isNoBreakAfter(char c)
    {
        return isOpeningPunct(c);
    }

    /**
     * A character that no line break may precede: closing punctuation, small kana, the prolonged
     * sound mark and the iteration marks may not start a line.
     */
    public static boolean isNoBreakBefore(char c)
    {
        return isClosingPunct(c) || NO_LINE_START.indexOf(c) >= 0;
    }

    /**
     * A combining mark (nonspacing, spacing or enclosing), which stays with the character before
     * it.
     */
    public static boolean isCombiningMark(int codePoint)
    {
        int type = Character.getType(codePoint);
        return type == Character.NON_SPACING_MARK || type == Character.COMBINING_SPACING_MARK
            || type == Character.ENCLOSING_MARK;
    }

    /**
     * A character that is not drawn: a format control or a variation selector.
     */
    public static boolean isIgnorable(char c)
    {
        return Character.getType(c) == Character.FORMAT || c >= '\ufe00' && c <= '\ufe0f';
    }

    /**
     * A joiner that binds the characters on both sides: zero-width joiner and non-joiner, word
     * joiner and combining grapheme joiner.
     */
    public static boolean isJoiner(char c)
    {
        return c == '\u200c' || c == '\u200d' || c == '\u2060' || c == '\u034f';
    }
}
