/*
 * Provides the shared line-breaking logic for text wrappers. The available width is fixed once at
 * construction from the text run and its measurer. Subclasses supply findFirstBreak, and
 * findBreakPosition moves that raw break back to a word boundary. The tab helpers compute
 * cumulative tab-stop offsets: fitWithTabs uses them to find how far a line fits, and
 * applyTabStops uses them to record each segment's starting x.
 */
package com.aspose.slides.internal.textlayout3;

import com.aspose.slides.internal.text.LineBreaker;
import com.aspose.slides.internal.text.TextLine;
import com.aspose.slides.internal.text.TextMeasurer;
import com.aspose.slides.ms.System.Chars;

/**
 * Wraps text while keeping the line context and the maximum available width between calls.
 */
public abstract class TextWrapper implements LineBreaker {
    protected TextLine textRun;
    /**
     * The -1 default is replaced in the constructor, which assigns metrics and textRun before
     * computing the width because computeMaxWidth reads both.
     */
    protected float maxWidth = -1.0f;
    private TextMeasurer metrics;

    protected TextWrapper(TextMeasurer metrics, TextLine textRun) {
        this.metrics = metrics;
        this.textRun = textRun;
        this.maxWidth = computeMaxWidth(textRun);
    }

    /**
     * Find a position to break the text into two lines.
     *
     * @param line The line to break.
     * @return position of break
     */
    protected int findBreakPosition(TextLine line) {
        int startwidth = findFirstBreak(line);

        int endwidth = startwidth;

        // A break at or past the end of the text means the rest fits. When the measurer cannot
        // wrap, the raw break is kept as is.
        if (endwidth >= line.text.length())
            return endwidth;

        if (!metrics.canWrap(true))
            return endwidth;

        // Adjust to avoid breaking in the middle of a word.
        if (!isSpecialBreak() && !Chars.isWhiteSpace(line.text.charAt(endwidth))) {
            int curpos = endwidth;
            while (curpos > line.start && isWordChar(line.text, curpos - 1))
                curpos--;

            // Avoid breaking between a character and opening bracket.
            if (isOpeningBracketAt(line.text, curpos - 1))
                curpos--;

            endwidth = curpos > line.start ? curpos : endwidth;
        }

        // Adjust to end at the break position.
        if (Chars.isWhiteSpace(line.text.charAt(endwidth)))
            endwidth += 1;

        return endwidth;
    }

    protected abstract int findFirstBreak(TextLine line);

    /**
     * Fits characters in available widths.
     */
    protected int fitCharsInWidth(TextLine line) {
        float avwidth = maxWidth;
        return metrics.fitChars(line.start, avwidth);
    }

    /**
     * Breaks a line at tabs positions.
     *
     * @return end of line
     */
    protected int fitWithTabs(TextLine line) {
        float avwidth = maxWidth;

        int tabcnt = 0;
        float offset = 0.0f;

        int linebreak = line.text.indexOf(line.lineBreak, line.start);
        if (linebreak == -1)
            linebreak = line.text.length();

        int next = -1;
        int start = line.start;

        // Only tabs before the first line break are considered. Consecutive tabs jump straight to
        // the next stop. Text that extends past a stop takes the max, so the tab adds nothing
        // more. A segment that overflows is fitted into the leftover width, and a tab that lands
        // past the width ends the line just after it.
        while ((next = line.text.indexOf("\t", start)) != -1 && next < linebreak) {
            if (next == start)
                offset = Math.max(offset, getTabOffset(line, tabcnt++));
            else {
                float width = metrics.measure(start, next);
                if (offset + width > avwidth)
                    return fitRemainingWidth(start, offset, avwidth);
                offset = Math.max(offset + width, getTabOffset(line, tabcnt++));
            }
            if (offset > avwidth)
                return next + 1;

            start = next + 1;
        }

        // Fit the last chunk
        return fitRemainingWidth(start, offset, avwidth);
    }

    private int fitRemainingWidth(int startoffset, float offset, float availablewidth) {
        return metrics.fitChars(startoffset, availablewidth - offset);
    }

    /**
     * Gets tab offset.
     *
     * @param line The line.
     * @param tabIndex The tab index.
     * @return Tab offset
     */
    protected float getTabOffset(TextLine line, int tabIndex) {
        float offset = line.tabOrigin;
        // Stops are cumulative widths from tabOrigin, and the last stop repeats beyond the array.
        // With stops [50, 30], tab index 3 gives origin + 50 + 30 + 30 + 30 = origin + 140.
        for (int i = 0; i <= tabIndex; i++) {
            if (i >= line.tabStops.length)
                offset += line.tabStops[line.tabStops.length - 1];
            else
                offset += line.tabStops[i];
        }
        return offset;
    }

    /**
     * Applies tabs stops and sets offset on line.
     *
     * @param linebreak The line break.
     */
    protected void applyTabStops(int linebreak) {
        int start = textRun.start;
        float offset = 0.0f;
        int tabcnt = 0;

        // Uses the same advance rule as fitWithTabs, but records each text segment's starting x
        // with setOffset instead of checking the width. The segment after the last tab gets the
        // final offset.
        for (int next = textRun.text.indexOf("\t", textRun.start); next != -1 && next < linebreak; next = textRun.text.indexOf("\t", start), tabcnt++) {
            if (start < next) {
                textRun.setOffset(start, next, offset);
                offset = Math.max(getTabOffset(textRun, tabcnt), offset + metrics.measure(start, next));
            } else {
                offset = Math.max(getTabOffset(textRun, tabcnt), offset);
            }

            start = next + 1;
        }

        if (start < linebreak) {
            textRun.setOffset(start, linebreak, offset);
        }
    }

    private float computeMaxWidth(TextLine line) {
        if (isUnlimitedWidth())
            return Integer.MAX_VALUE;
        // The width is raised to at least the widest single character in the whole text, so at
        // least one character always fits.
        return Math.max(metrics.toLayoutWidth(line.width), computeMaxCharWidth(line));
    }

    private float computeMaxCharWidth(TextLine line) {
        float charMaxWidth = 0;
        for (int i = 0; i < line.text.length(); i++) {
            charMaxWidth = Math.max(charMaxWidth, metrics.measure(i, i + 1));
        }
        return charMaxWidth;
    }

    protected boolean isUnlimitedWidth() {
        // A width of zero, NaN, infinity or exactly Integer.MAX_VALUE means no wrapping limit.
        return textRun.width == 0.0f || Float.isNaN(textRun.width) || Float.isInfinite(textRun.width) ||
                (textRun.width == Integer.MAX_VALUE);
    }

    private boolean isWordChar(String text, int pos) {
        char ch = text.charAt(pos);
        // The backward word walk stops at whitespace and at break punctuation, so "well-known" can
        // break right after the hyphen.
        return !Chars.isWhiteSpace(ch) && !isBreakPunctuation(ch);
    }

    private boolean isOpeningBracketAt(String text, int pos) {
        // Position 0 is never treated as a bracket, which keeps the break from moving to the very
        // start of the text.
        if (pos > 0) {
            char ch = text.charAt(pos);
            return '(' == ch || '[' == ch || '{' == ch;
        }
        return false;
    }

    private boolean isBreakPunctuation(char ch) {
        return '-' == ch || '!' == ch || '%' == ch
                || '(' == ch || ')' == ch || '?' == ch
                || '[' == ch || ']' == ch || '{' == ch
                || '}' == ch;
    }

    protected boolean hasBreakMarker() {
        // Both format checks return false when the run has no format.
        return textRun.format != null && textRun.format.hasBreakMarker() ? true : false;
    }

    protected boolean isSpecialBreak() {
        return textRun.format != null && textRun.format.isSpecialBreak() ? true : false;
    }
}
