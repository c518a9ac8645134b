package com.aspose.slides.internal.imaging3;

import com.aspose.slides.internal.drawing.TextRange;

/**
 * Layout settings for drawn text (the runtime's drawing StringFormat): format flags (for example
 * 0x0004 fit black box, 0x1000 no wrap, 0x2000 line limit, 0x4000 no clip), horizontal and
 * vertical alignment (0 near, 1 center, 2 far), trimming (0 none, 1 character) and digit
 * substitution.
 */
public class StringFormat {
    private int formatFlags;
    private int alignment;
    private int lineAlignment;
    private int trimming = 1;
    private int digitSubstitutionLanguage;
    private int digitSubstitutionMethod;
    private TextRange[] ranges = new TextRange[0];
    private float firstTabOffset;
    private float[] tabStops = new float[0];

    public StringFormat() {
    }

    public StringFormat(int formatFlags) {
        this.formatFlags = formatFlags;
    }

    /**
     * A copy of the format.
     */
    public StringFormat(StringFormat format) {
        this(format.formatFlags);
        alignment = format.alignment;
        lineAlignment = format.lineAlignment;
        trimming = format.trimming;
        digitSubstitutionLanguage = format.digitSubstitutionLanguage;
        digitSubstitutionMethod = format.digitSubstitutionMethod;
        ranges = format.ranges;
        firstTabOffset = format.firstTabOffset;
        tabStops = format.tabStops;
    }

    /**
     * A new format with the runtime's generic default settings.
     */
    public static StringFormat getGenericDefault() {
        return new StringFormat();
    }

    /**
     * A new format for typographic text: fit black box, line limit and no clip, no trimming.
     */
    public static StringFormat getGenericTypographic() {
        StringFormat f = new StringFormat(0x0004 | 0x2000 | 0x4000);
        f.trimming = 0;
        return f;
    }

    public int getFormatFlags() {
        return formatFlags;
    }

    public void setFormatFlags(int value) {
        formatFlags = value;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int value) {
        if (value < 0 || value > 2) {
            throw new IllegalArgumentException("alignment " + value);
        }
        alignment = value;
    }

    public int getLineAlignment() {
        return lineAlignment;
    }

    public void setLineAlignment(int value) {
        if (value < 0 || value > 2) {
            throw new IllegalArgumentException("line alignment " + value);
        }
        lineAlignment = value;
    }

    public int getTrimming() {
        return trimming;
    }

    /**
     * Sets the language used to substitute digits and how (0 user, 1 none, 2 national,
     * 3 traditional).
     */
    public void setDigitSubstitution(int language, int method) {
        digitSubstitutionLanguage = language;
        digitSubstitutionMethod = method;
    }

    /**
     * The character ranges a graphics measures with this format (SetMeasurableCharacterRanges).
     */
    public void setRanges(TextRange[] value) {
        ranges = value == null ? new TextRange[0] : value.clone();
    }

    public TextRange[] getRanges() {
        return ranges.clone();
    }

    /**
     * Sets the tab stops (SetTabStops): the first stop lies firstTabOffset plus the first
     * distance from the line start, each further stop the next distance after the one before,
     * and the last distance repeats past the end.
     */
    public void setTabStops(float firstTabOffset, float[] tabStops) {
        this.firstTabOffset = firstTabOffset;
        this.tabStops = tabStops == null ? new float[0] : tabStops.clone();
    }

    public float getFirstTabOffset() {
        return firstTabOffset;
    }

    public float[] getTabStops() {
        return tabStops.clone();
    }

    /**
     * Releases the character ranges of the format; the other settings stay readable.
     */
    public void dispose() {
        ranges = new TextRange[0];
    }

    public StringFormat deepClone() {
        StringFormat f = new StringFormat(formatFlags);
        f.alignment = alignment;
        f.lineAlignment = lineAlignment;
        f.trimming = trimming;
        f.digitSubstitutionLanguage = digitSubstitutionLanguage;
        f.digitSubstitutionMethod = digitSubstitutionMethod;
        f.ranges = ranges;
        f.firstTabOffset = firstTabOffset;
        f.tabStops = tabStops;
        return f;
    }
}
