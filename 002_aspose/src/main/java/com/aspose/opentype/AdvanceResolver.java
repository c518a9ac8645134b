package com.aspose.opentype;

import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Class for resilving advance and accumulating
 */
class AdvanceResolver {
    private TrueTypeFont font;

    AdvanceResolver(TrueTypeFont font) {
        this.font = font;
    }

    /**
     * Resolves horizontal advance in ordinal units in respect to current direction
     */
    public void resolveAdvances(GlyphRun run) {
        for (GlyphEntry entry : run.getGlyphs()) {
            if (run.isReversed() && font.getContext().getGdefTable().getGlyphClassDef().getClassValue(entry.getGlyph()) == 3) {
                // Marks have 0 advance in RTL
                entry.getMetrics().setXPlacement(0);
            } else {
                // Default horizontal advance
                entry.getMetrics().setXPlacement(TypeConverter.toInt32(font.getLongLock()
                        .getAdvance(entry.getGlyph()), 14));
            }
        }
    }

    /**
     * Adds accumulation of offset to place current caret according to positions
     */
    public void accumulatePositions(GlyphRun result) {
        // Accumulate positions
        for (int i = 0; i < result.size(); i++) {
            GlyphEntry value = result.getGlyph(i);
            value.getMetrics().setXPlacement(value.getMetrics().getXPlacement() + value.getMetrics().getYPlaDevice());
            result.getGlyph(i).getMetrics().setYPlacement(result.getGlyph(i).getMetrics()
                    .getYPlacement() + value.getMetrics().getYAdvance());
            result.getGlyph(i).getMetrics().setXAdvance(result.getGlyph(i).getMetrics()
                    .getXAdvance() - value.getMetrics().getXPlaDevice());
        }
    }
}
