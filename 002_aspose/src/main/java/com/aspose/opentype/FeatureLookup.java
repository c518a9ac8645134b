/*
 * Applies a font feature to a glyph run, chosen by index or by tag.
 */
package com.aspose.opentype;

public interface FeatureLookup {
    void apply(int featureIndex, GlyphRun run);
    void apply(String featureTag, GlyphRun run);
}
