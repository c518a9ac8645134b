/*
 * Breaks a string into lines that fit a box and lays each one out with java.awt.font. A caller
 * keeps calling nextLine, which cuts the next paragraph at the newline sequence, builds a
 * TextMeasurer for it, and hands off to layoutLine. layoutLine picks a break index, pulls it back
 * over break characters, builds a LineLayout and adds its height to a running total. The fields
 * textOffset, lineStart and lineLength carry the cursor between calls, and usedHeight feeds both
 * the stop test and getOffsetTransform. Static helpers apply the same width, leading and baseline
 * corrections when the options are not grid fitted.
 */
package com.aspose.slides.ms.convert.drawing.text;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.ConsoleMarker;
import com.aspose.slides.gradientfill.CharClassifier;
import com.aspose.slides.ms.convert.drawing.DrawingFont;
import com.aspose.slides.ms.convert.drawing.FontEntry;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.ms.convert.drawing.LayoutOptions;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;

import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.font.TextMeasurer;
import java.awt.geom.AffineTransform;
import java.text.AttributedString;
import java.util.HashMap;
import java.util.Map;

public final class TextWrapper {
    /**
     * Box size in the caller's units; for vertical text the roles swap, so height bounds line
     * length and width bounds the stack of lines.
     */
    float width;
    float height;
    LayoutOptions options;
    FontRenderContext fontRenderContext;
    String text;
    String paragraph;
    /**
     * Text of the line laid out last.
     */
    String currentLine;
    DrawingFont font;
    /**
     * Font size scaled by the family's line spacing over its em height; for example size 12 with
     * line spacing 2400 and em height 2000 gives 14.4.
     */
    float scaledAdvance;
    Graphics graphics;
    int unit;
    boolean compact = false;
    static String newLine;
    /**
     * A quarter turn (pi/2 radians) used by getRotation for vertical text; the same instance is
     * returned on every vertical call.
     */
    static AffineTransform verticalRotation = AffineTransform.getRotateInstance(1.5707963267948966);
    private TextMeasurer measurer;
    private TextMeasurer trimmedMeasurer;
    /**
     * Start of the current paragraph within text; lineStart and lineLength below are relative to
     * it.
     */
    private int textOffset = 0;
    /**
     * Paragraph-relative index where the next line begins, while lineLength is the paragraph's
     * full length with its terminator.
     */
    private int lineStart = 0;
    private int lineLength = 0;
    /**
     * Sum of the adjusted heights of lines laid out so far, compared with getAdjustedHeight to
     * stop once the box is full.
     */
    private float usedHeight = 0.0f;
    public static final int MODE_NONE = 0;
    public static final int MODE_WRAP = 1;
    private int wrapMode = MODE_NONE;
    /**
     * Widths at or above this are treated as unbounded; the 2.14748365E9 substitute used for zero
     * or infinite widths is always past it.
     */
    private static int unboundedWidth = 999999;
    /**
     * Built on the first non-empty createAttributedString call and reused for every later
     * paragraph.
     */
    Map<TextAttribute, Object> attributes = null;

    public TextWrapper(Graphics graphicsContext, String str, DrawingFont drawingFont, FontRenderContext fontRenderContext, LayoutOptions layoutOptions, float width, float height) {
        // The ternary only avoids a NullPointerException here, so the main constructor's null
        // check can report the missing font.
        this(graphicsContext, str, drawingFont, drawingFont != null ? drawingFont.getUnit() : 0, fontRenderContext, layoutOptions, width, height, false, 0);
    }

    public TextWrapper(Graphics graphicsContext, String str, DrawingFont drawingFont, int unit, FontRenderContext fontRenderContext, LayoutOptions layoutOptions, float width, float height) {
        this(graphicsContext, str, drawingFont, unit, fontRenderContext, layoutOptions, width, height, false, 0);
    }

    public TextWrapper(Graphics graphicsContext, String str, DrawingFont drawingFont, FontRenderContext fontRenderContext, LayoutOptions layoutOptions, float width, float height, boolean compact) {
        this(graphicsContext, str, drawingFont, drawingFont != null ? drawingFont.getUnit() : 0, fontRenderContext, layoutOptions, width, height, compact, 0);
    }

    public TextWrapper(Graphics graphicsContext, String str, DrawingFont drawingFont, FontRenderContext fontRenderContext, LayoutOptions layoutOptions, float width, float height, int wrapMode) {
        this(graphicsContext, str, drawingFont, drawingFont != null ? drawingFont.getUnit() : 0, fontRenderContext, layoutOptions, width, height, false, wrapMode);
    }

    public TextWrapper(Graphics graphicsContext, String str, DrawingFont drawingFont, int unit, FontRenderContext fontRenderContext, LayoutOptions layoutOptions, float width, float height, boolean compact) {
        this(graphicsContext, str, drawingFont, unit, fontRenderContext, layoutOptions, width, height, compact, 0);
    }

    /**
     * Every other constructor delegates here, defaulting compact to false and wrapMode to
     * MODE_NONE when not given.
     */
    public TextWrapper(Graphics graphicsContext, String str, DrawingFont drawingFont, int unit, FontRenderContext fontRenderContext, LayoutOptions layoutOptions, float width, float height, boolean compact, int wrapMode) {
        if (drawingFont == null) {
            throw new ArgumentNullException("Value of 'font' cannot be null");
        }
        this.options = layoutOptions != null ? layoutOptions : new LayoutOptions();
        this.compact = compact;
        this.font = drawingFont;
        // Null text becomes empty, and every U+FFFF character is replaced with U+FFFE before
        // layout.
        this.text = str != null ? str.replaceAll("\uffff", "\ufffe") : "";
        this.fontRenderContext = fontRenderContext;
        FontEntry family = drawingFont.getFamily2();
        this.scaledAdvance = drawingFont.getSize() * family.getLineSpacing(drawingFont.getStyle()) / family.getEmHeight(drawingFont.getStyle());
        this.width = width;
        this.height = height;
        this.graphics = graphicsContext;
        this.unit = unit;
        this.wrapMode = wrapMode;
    }

    /**
     * Line length available for layout: height for vertical text, width otherwise, reduced when
     * not grid fitted; width 100 with a 10 point font gives (100 - 4.63) / 1.028, about 92.77.
     */
    public float getAdjustedWidth() {
        float width = this.options.isVertical() ? getHeight() : getWidth2();
        if (!this.options.isGridFitted()) {
            width = ((this.options.isVertical() ? getHeight() : getWidth2()) - (0.463f * getFontSize())) / 1.028f;
        }
        return width;
    }

    /**
     * Static form of getAdjustedWidth for callers without an instance; null options are replaced
     * by defaults rather than rejected.
     */
    public static float computeLineWidth(LayoutOptions layoutOptions, DrawingFont drawingFont, float width, float height) {
        if (layoutOptions == null) {
            layoutOptions = new LayoutOptions();
        }
        float lineWidth = layoutOptions.isVertical() ? height : width;
        if (!layoutOptions.isGridFitted()) {
            lineWidth = ((layoutOptions.isVertical() ? height : width) - (0.463f * getFontSizeOf(drawingFont))) / 1.028f;
        }
        return lineWidth;
    }

    /**
     * Inverse of adjustHeight: when not grid fitted, a 100 unit box allows 100 / 1.08864, about
     * 91.86, of raw line height.
     */
    public float getAdjustedHeight() {
        float height = this.options.isVertical() ? getWidth2() : getHeight();
        if (!this.options.isGridFitted()) {
            height = (this.options.isVertical() ? getWidth2() : getHeight()) / 1.08864f;
        }
        return height;
    }

    float getWidth2() {
        return this.width;
    }

    float getHeight() {
        return this.height;
    }

    LayoutOptions getOptions() {
        return this.options;
    }

    boolean isCompact() {
        return this.compact;
    }

    /**
     * Grid-fitted layouts get no offset; otherwise d is scaled by 0.19 less a small log term, so d
     * = 10 gives ln 10 = 2.30, 2.30^0.25 / 100 = 0.0123, and 10 * 0.1777, about 1.78.
     */
    public static float computeBaselineOffset(LayoutOptions layoutOptions, double d, double lineWidth) {
        if (layoutOptions.isGridFitted()) {
            return 0.0f;
        }
        double log = Math.log(d);
        return (float) (d * (0.19d - (log > 1.0d ? Math.pow(log, 0.25d) / 100.0d : 0.0d)));
    }

    float getBaselineOffset(float f) {
        return computeBaselineOffset(getOptions(), getFontSize(), f);
    }

    /**
     * Half of the extra height the non-grid-fitted correction adds to d: d = 12 with a 10 point
     * font gives (0.028 * 12 + 4.63) / 2, about 2.48; grid fitted it returns 0.
     */
    public static float computeLeading(LayoutOptions layoutOptions, FontRenderContext fontRenderContext, DrawingFont drawingFont, double d) {
        double adjusted;
        if (layoutOptions.isGridFitted()) {
            adjusted = d;
        } else {
            adjusted = (1.02799999713897705078125d * d) + (0.463f * drawingFont.getSize());
        }
        return (float) (adjusted - d) / 2.0f;
    }

    /**
     * A weighted sum: 0.0134 times the character's string-bounds width, plus 2.208 times a size
     * term (0.19 less the same log correction as computeBaselineOffset), plus 0.00804 times d.
     */
    public static float computeCharWidth(LayoutOptions layoutOptions, char c, FontRenderContext fontRenderContext, DrawingFont drawingFont, double d) {
        double width = DrawingFont.unwrap(drawingFont).getMaxCharBounds(fontRenderContext).getWidth();
        double charWidth = DrawingFont.unwrap(drawingFont).getStringBounds(new char[]{c}, 0, 1, fontRenderContext).getWidth();
        double sizeLog = Math.log(drawingFont.getSize());
        double size = 0.19d - (sizeLog > 1.0d ? Math.pow(sizeLog, 0.25d) / 100.0d : 0.0d);
        double widthLog = Math.log(width);
        double widthFactor = 0.15d - (widthLog > 1.0d ? Math.pow(widthLog, 0.25d) / 100.0d : 0.0d);
        double scale = 0.0536d;
        return (float) (scale * 0.25d * charWidth + widthFactor * (scale * 0.0d) + size * (scale * 41.2d) + d * (scale * 0.15d));
    }

    float getLeading(float f) {
        return computeLeading(getOptions(), this.fontRenderContext, this.font, f);
    }

    /**
     * Turns a raw width back into box units, undoing getAdjustedWidth: 92.77 at 10 points gives
     * 92.77 * 1.028 + 4.63, about 100.
     */
    float adjustWidth(float f) {
        if (getOptions().isGridFitted()) {
            return f;
        }
        return (f * 1.028f) + (0.463f * getFontSize());
    }

    float applyWidthPadding(float f) {
        return adjustWidth(f);
    }

    /**
     * Inverse of getAdjustedHeight; layoutLine passes each line's ascent plus descent through it,
     * so 12 becomes about 13.06 when not grid fitted.
     */
    float adjustHeight(float f) {
        if (getOptions().isGridFitted()) {
            return f;
        }
        return f * 1.08864f;
    }

    float getFontSize() {
        return this.font.getNativeFont().getSize2D();
    }

    static float getFontSizeOf(DrawingFont drawingFont) {
        return drawingFont.getNativeFont().getSize2D();
    }

    /**
     * Where the current paragraph starts in text, or where layout stopped once the box filled.
     */
    public int getTextOffset() {
        return this.textOffset;
    }

    int getLineLength() {
        return this.lineLength;
    }

    public int getLineStart() {
        return this.lineStart;
    }

    public float getUsedHeight() {
        return this.usedHeight;
    }

    /**
     * Delegates to the current paragraph's measurer, so indices are paragraph-relative and
     * nextLine must have run first.
     */
    public float getAdvanceBetween(int i, int end) {
        return this.measurer.getAdvanceBetween(i, end);
    }

    public AffineTransform getRotation() {
        return getOptions().isVertical() ? verticalRotation : AffineMatrix.IDENTITY.toAffineTransform();
    }

    // Fallback when the measurer fails: stops at a newline or at the first glyph wider than the limit.
    private int findFallbackBreak(float f) {
        // Returns a character count from lineStart; on reaching the end of text it returns the
        // rest of the text, or 0 if no glyph had any advance.
        GlyphVector glyphVector = DrawingFont.unwrap(this.font).createGlyphVector(this.fontRenderContext, this.text);
        float totalAdvance = 0.0f;
        int i = this.lineStart;
        while (true) {
            if (i >= this.text.length()) {
                break;
            }
            if (this.text.charAt(i) == '\n') {
                return i - this.lineStart;
            }
            float advanceX = glyphVector.getGlyphMetrics(i).getAdvanceX();
            totalAdvance += advanceX;
            if (advanceX > f) {
                return i - this.lineStart < 0 ? 0 : i - this.lineStart;
            }
            i++;
        }
        return totalAdvance == 0.0f ? 0 : this.text.length() - this.lineStart;
    }

    public int findLineBreak(int i, float f) {
        return findBreakInText(this.text, i, f);
    }

    /**
     * Returns the index in str where the line should end. The measurer decides unless a graphics
     * context, a non-default wrap mode and grid-fitted options are all present and the text has no
     * tab; then prefixes from i are measured one character longer at a time.
     */
    public int findBreakInText(String str, int i, float f) {
        if (this.graphics == null || isDefaultWrapMode() || this.options == null || !this.options.isGridFitted() || str.contains("\t")) {
            return this.measurer.getLineBreakIndex(i, f);
        }
        int length = str.length();
        // With room for "abc " but not "abc d", starting at 0 this returns 4; a newline returns
        // the index just past it, and if not even the first character fits it still returns i + 1
        // so each call advances.
        for (int end = i; end < str.length(); end++) {
            if (str.charAt(end) == '\n') {
                length = end + 1;
                return length;
            }
            String substring = str.substring(i, end + 1);
            if (this.graphics.measureString(substring, this.font, Integer.MAX_VALUE, this.options).getWidth() > f) {
                length = end;
                if (end == i) {
                    length++;
                }
                return length;
            }
        }
        return length;
    }

    boolean isCalibriTrimmed() {
        // Needs paragraph to be set; when true, nextLine also builds trimmedMeasurer over the
        // paragraph minus its final space, and layoutLine takes line height from that layout.
        return this.font.getName4().equalsIgnoreCase("Calibri") && this.options != null && this.options.isTrimSpaces() && this.options.isGridFitted() && getLineLength() > 1 && this.paragraph.endsWith(" ");
    }

    boolean isDefaultWrapMode() {
        return this.wrapMode == MODE_NONE;
    }

    // Lays out the next line of the current paragraph; returns null when the box is full or nothing is left.
    private LineLayout layoutLine() {
        // Box already full: record how far the text was consumed in textOffset and stop.
        if (this.usedHeight >= getAdjustedHeight() && getAdjustedHeight() > 0.0f) {
            this.textOffset += this.lineStart;
            return null;
        }
        float availableWidth = getWidth2();
        // Horizontal lines with a finite width lose the baseline offset, about 1.78 for a 10 point
        // font.
        if (availableWidth != Float.POSITIVE_INFINITY && (this.options == null || !this.options.isVertical())) {
            availableWidth -= computeBaselineOffset(this.options == null ? new LayoutOptions() : this.options, this.font.getSize(), getAdjustedWidth());
        }
        int lineEnd = this.lineLength;
        if (this.options == null || !this.options.isVertical()) {
            // A zero adjusted width or an infinite width becomes 2.14748365E9, which is above
            // unboundedWidth, so the line runs to the paragraph's first newline, or the whole
            // paragraph if there is none.
            float adjustedWidth = (getAdjustedWidth() == 0.0f || availableWidth == Float.POSITIVE_INFINITY) ? 2.14748365E9f : availableWidth;
            try {
                if (adjustedWidth >= unboundedWidth) {
                    int indexOf = this.paragraph.indexOf("\n");
                    lineEnd = indexOf >= 0 ? indexOf : this.lineLength;
                } else {
                    lineEnd = findBreakInText(this.paragraph, this.lineStart, adjustedWidth);
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                lineEnd = findFallbackBreak(adjustedWidth);
            }
        } else {
            // Vertical text measures line length against the box height, with the same huge
            // substitute for an unbounded box.
            float adjustedHeight = (getAdjustedHeight() == 0.0f || availableWidth == Float.POSITIVE_INFINITY) ? 2.14748365E9f : getHeight();
            try {
                lineEnd = (adjustedHeight < ((float) unboundedWidth) ? findBreakInText(this.paragraph, this.lineStart, adjustedHeight) : this.measurer.getLineBreakIndex(this.lineStart, adjustedHeight));
            } catch (ArrayIndexOutOfBoundsException e) {
                lineEnd = findFallbackBreak(adjustedHeight);
            }
        }
        int breakIndex = lineEnd;
        // When the line is cut before the paragraph end, walk back over characters that
        // CharClassifier's soft-break, hyphen-break or punctuation-break tests accept; textOffset
        // is added because the break index is paragraph-relative but the tests read the whole
        // text.
        if (breakIndex < this.lineLength) {
            while (breakIndex >= this.lineStart && (CharClassifier.isSoftBreak(this.text, this.textOffset + breakIndex) || CharClassifier.isHyphenBreak(this.text, this.textOffset + breakIndex) || CharClassifier.isPunctuationBreak(this.text, this.textOffset + breakIndex))) {
                breakIndex--;
            }
            // The pulled-back break is used only if it leaves some text on the line; a space at
            // that spot stays on this line by moving the end one past it.
            if (breakIndex > this.lineStart) {
                int adjustedEnd = breakIndex;
                if (this.text.charAt(this.textOffset + breakIndex) == ' ') {
                    adjustedEnd++;
                }
                lineEnd = adjustedEnd;
            }
        }
        TextLayout layout;
        TextLayout trimmedLayout = null;
        try {
            // No progress is possible, so stop rather than produce an empty line.
            if (this.lineStart >= lineEnd) {
                return null;
            }
            layout = this.measurer.getLayout(this.lineStart, lineEnd);
            if (isCalibriTrimmed()) {
                // The trimmed measurer is one character shorter, so a line reaching the paragraph
                // end must end one earlier in it.
                trimmedLayout = this.trimmedMeasurer.getLayout(this.lineStart, lineEnd == this.paragraph.length() ? lineEnd - 1 : lineEnd);
            }
        } catch (NullPointerException e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        }
        this.currentLine = this.paragraph.substring(this.lineStart, lineEnd);
        LineLayout lineLayout = new LineLayout(layout, trimmedLayout, this, this.usedHeight);
        float lineHeight = adjustHeight(isCalibriTrimmed() ? trimmedLayout.getAscent() + trimmedLayout.getDescent() : lineLayout.getAscent() + lineLayout.getDescent());
        // With word wrap and strict width, a line that would overflow a positive box height is
        // dropped and layout stops, so usedHeight never exceeds the adjusted height in that mode.
        if (getOptions().isWordWrap() && getOptions().isStrictWidth() && this.usedHeight + lineHeight > getAdjustedHeight() && getAdjustedHeight() > 0.0f) {
            this.textOffset += this.lineStart;
            return null;
        }
        // Commit the line: grow usedHeight, move lineStart to its end, and skip characters
        // CharClassifier.isSkippable accepts so the next line does not start with them.
        this.usedHeight += lineHeight;
        this.lineStart = lineEnd;
        while (this.lineStart < this.lineLength && CharClassifier.isSkippable(this.text, this.textOffset + this.lineStart)) {
            this.lineStart++;
        }
        return lineLayout;
    }

    private AttributedString createAttributedString(String str) {
        AttributedString attributedString = new AttributedString(str);
        // AttributedString.addAttributes rejects an empty range, so an empty paragraph gets no
        // attributes.
        if (str.length() == 0) {
            return attributedString;
        }
        if (this.attributes != null) {
            attributedString.addAttributes(this.attributes, 0, str.length());
            return attributedString;
        }
        // Built once from the font; style bit 4 adds underline, 8 strikethrough, 2 oblique posture
        // and 1 bold weight.
        this.attributes = new HashMap<>();
        this.attributes.put(TextAttribute.FONT, this.font.getNativeFont());
        if ((this.font.getStyle() & 4) != 0) {
            this.attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
        }
        if ((this.font.getStyle() & 8) != 0) {
            this.attributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
        }
        if ((this.font.getStyle() & 2) != 0) {
            this.attributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
        } else {
            this.attributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
        }
        if ((this.font.getStyle() & 1) != 0) {
            this.attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
        }
        this.attributes.put(TextAttribute.CHAR_REPLACEMENT, null);
        this.attributes.put(TextAttribute.FAMILY, DrawingFont.unwrap(this.font).getFamily());
        this.attributes.put(TextAttribute.JUSTIFICATION, TextAttribute.JUSTIFICATION_FULL);
        this.attributes.put(TextAttribute.SIZE, DrawingFont.unwrap(this.font).getSize());
        this.attributes.put(TextAttribute.WIDTH, TextAttribute.WIDTH_REGULAR);
        this.attributes.put(TextAttribute.RUN_DIRECTION, TextAttribute.RUN_DIRECTION_LTR);
        attributedString.addAttributes(this.attributes, 0, str.length());
        return attributedString;
    }

    public LineLayout nextLine() {
        // Continue the current paragraph while it has unlaid text; with the line-break option on,
        // each call instead moves to the next paragraph, so at most one line per paragraph is laid
        // out.
        if (this.lineStart < this.lineLength && !getOptions().isLineBreakEnabled()) {
            return layoutLine();
        }
        // Skip past the paragraph just finished; once textOffset reaches the end of text there are
        // no more lines.
        this.textOffset += this.lineLength;
        if (this.textOffset >= this.text.length()) {
            return null;
        }
        // The paragraph runs through its terminator: for "ab\ncd" the first is "ab\n" with
        // lineLength 3, and the next call starts at offset 3 with "cd".
        int indexOf = this.text.indexOf(newLine, this.textOffset);
        String substring = indexOf >= 0 ? this.text.substring(this.textOffset, this.textOffset + ((indexOf - this.textOffset) + newLine.length())) : this.text.substring(this.textOffset);
        this.paragraph = substring;
        this.lineLength = substring.length();
        this.lineStart = 0;
        AttributedString attributedString = createAttributedString(substring);
        if (isCalibriTrimmed()) {
            this.trimmedMeasurer = new TextMeasurer(createAttributedString(substring.substring(0, substring.length() - 1)).getIterator(), this.fontRenderContext);
        }
        this.measurer = new TextMeasurer(attributedString.getIterator(), this.fontRenderContext);
        return layoutLine();
    }

    public AffineTransform getOffsetTransform() {
        // Alignment 0 needs no shift. Otherwise the shift is the height left over: a box of 100
        // with 40 used gives 60, halved to 30 for alignment 1. An unbounded box counts as 0, so
        // the shift turns negative, e.g. -20 for alignment 1 with 40 used.
        if (getOptions().getAlignment() == 0) {
            return null;
        }
        float adjustedHeight = getAdjustedHeight();
        if (FloatUtils.isPositiveInfinity(adjustedHeight)) {
            adjustedHeight = 0.0f;
        }
        float usedHeight = adjustedHeight - getUsedHeight();
        if (adjustedHeight > 0.0f && usedHeight <= 0.0f) {
            return null;
        }
        float f = usedHeight;
        if (getOptions().getAlignment() == 1) {
            f = usedHeight / 2.0f;
        } else if (getOptions().isVertical() && getOptions().isOverflowHidden()) {
            return null;
        }
        return getOptions().isVertical() ? AffineTransform.getTranslateInstance(f, 0.0d) : AffineTransform.getTranslateInstance(0.0d, f);
    }

    static {
        String lineSeparator = ConsoleMarker.lineSeparator;
        // Any separator ending in \n, such as \r\n, becomes plain \n, as does a missing or empty
        // one; other separators are used as they are.
        newLine = (lineSeparator == null || lineSeparator.length() == 0 || lineSeparator.charAt(lineSeparator.length() - 1) == '\n') ? "\n" : lineSeparator;
    }
}
