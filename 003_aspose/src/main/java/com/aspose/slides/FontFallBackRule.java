package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * A fallback rule: the fonts to draw the characters of one Unicode range with when the font of the
 * text lacks them. The range bounds are read as unsigned 32-bit codes, both inclusive.
 */
public class FontFallBackRule {
    private final int rangeStartIndex;
    private final int rangeEndIndex;
    private final List<FontCandidate2> fontCandidates = new List<FontCandidate2>();

    /**
     * A rule for the codes from startIndex to endIndex, with no fonts yet.
     */
    public FontFallBackRule(int startIndex, int endIndex) {
        rangeStartIndex = startIndex;
        rangeEndIndex = endIndex;
    }

    /**
     * The first code of the range.
     */
    public final int getRangeStartIndex() {
        return rangeStartIndex;
    }

    /**
     * The last code of the range.
     */
    public final int getRangeEndIndex() {
        return rangeEndIndex;
    }

    /**
     * The fallback fonts of the range, in the order they are tried.
     */
    final List<FontCandidate2> getFontCandidates() {
        return fontCandidates;
    }

    /**
     * Whether the code (read as unsigned 32-bit) lies within the range.
     */
    final boolean contains(long code) {
        return code >= (rangeStartIndex & 0xFFFFFFFFL) && code <= (rangeEndIndex & 0xFFFFFFFFL);
    }
}
