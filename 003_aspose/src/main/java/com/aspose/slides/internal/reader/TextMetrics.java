package com.aspose.slides.internal.reader;

/**
 * The vertical metrics of the selected font in logical units: the ascent above the baseline and
 * the descent below it, both positive.
 */
public class TextMetrics {
    private final float ascent;
    private final float descent;

    public TextMetrics(float ascent, float descent) {
        this.ascent = ascent;
        this.descent = descent;
    }

    public final float getAscent() {
        return ascent;
    }

    public final float getDescent() {
        return descent;
    }

    @Override
    public TextMetrics clone() {
        return new TextMetrics(ascent, descent);
    }
}
