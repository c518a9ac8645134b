package com.aspose.opentype;

/**
 * Matcher for complete Ligature substitution lookup
 */
public class LigatureMatcher  implements GlyphMatcher {
    private LigatureSubstTable ligatureSubtable;
    private LookupTable lookup;

    LigatureMatcher(LigatureSubstTable ligatureSubtable, LookupTable lookup) {
        this.ligatureSubtable = ligatureSubtable;
        this.lookup = lookup;
    }

    /**
     * Try to match and replace at current position
     */
    @Override
    public boolean matchAt(GlyphRun run, int[] cursor) {
        // Check that at least the first char matches to the coverage
        int coverage_index = ligatureSubtable.getCoverage().getCoverageIndex(run.getGlyph(cursor[0]).getGlyph());
        if (coverage_index == -1) {
            return false;
        }

        TableEntry ligature = findLigature(run, cursor[0], coverage_index);
        if (ligature == null) {
            return false;
        }

        // The ligature components must lie within the remaining glyphs of the run
        if (ligature.getComponentCount() < 1 || ligature.getComponentCount() > run.size() - cursor[0]) {
            return false;
        }

        // Glpyh has been matched so we can just replace it
        run.getGlyphs().set_Item(cursor[0], new GlyphEntry(ligature.getLigatureGlyph()));

        // Remove the rest of the glyphs matched
        run.getGlyphs().removeRange(cursor[0] + 1, ligature.getComponentCount() - 1);

        // The ligature glyph replaced the first component in place, and removeRange(start, count)
        // dropped the rest, e.g. 3 components at index 2 keep the ligature at 2 and remove 3 and
        // 4. The cursor then moves past the ligature only.
        cursor[0]++;
        return true;
    }

    private TableEntry findLigature(GlyphRun run, int position, int coverage_index) {
        TableEntryList ligature_set = ligatureSubtable.getLigatureSet(coverage_index);

        int i = 0;
        for (TableEntry entry : ligature_set.getEntries()) {
            if (LookupUtils.doesNotMatchSequence(run, position, entry.getComponents(), i == 0)) {
                return entry;
            }
        }

        return null;
    }
}
