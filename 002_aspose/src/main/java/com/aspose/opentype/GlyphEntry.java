package com.aspose.opentype;

/**
 * Represents glyph processing entry
 */
public class GlyphEntry {
    private ValueBase glyph;
    private GlyphMetrics2 metrics;
    private long value;

    /**
     * Constructs entry with glyph source value
     *
     * @param glyph Glyph value
     */
    GlyphEntry(ValueBase glyph) {
        // With this constructor the source value stays 0; only the coded-text path sets one.
        this.glyph = glyph;
        // Each entry gets its own metrics, so an entry created by a substitution starts from zero
        // metrics.
        this.metrics = new GlyphMetrics2();
    }

    /**
     * Constructs entry with glyph source value and respective source value
     *
     * @param glyph  Glyph value
     * @param value  Source value
     */
    GlyphEntry(ValueBase glyph, long value) {
        this.glyph = glyph;
        this.metrics = new GlyphMetrics2();
        setValue(value);
    }

    /**
     * Gets glyph value
     */
    public ValueBase getGlyph() {
        return glyph;
    }

    /**
     * Gets GlyphMetircs
     */
    public GlyphMetrics2 getMetrics() {
        return metrics;
    }

    /**
     * Gets source value. For coded text it holds the respective code.
     */
    public long getValue() {
        return value;
    }

    /**
     * Sets source value. For coded text it holds the respective code.
     */
    public void setValue(long value) {
        this.value = value;
    }

    /**
     * Gets glyph value, as {@link #getGlyph()}.
     */
    public ValueBase getGlyphId() {
        return glyph;
    }

    /**
     * Gets GlyphMetrics, as {@link #getMetrics()}.
     */
    public GlyphMetrics2 getPlacement() {
        return metrics;
    }

    /**
     * Gets the feature flags of the source character, as {@link #getValue()}.
     */
    public long getFlags() {
        return value;
    }
}
