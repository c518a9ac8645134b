/*
 * Matches one format 2 chain context subtable at the cursor. It checks that the current glyph is
 * covered, takes its input class, picks the first rule in that class's rule set whose sequences
 * match, and then runs nested lookups across the input span. The cursor is a one-element array, so
 * the nested matchers can move it and the caller sees where matching ended.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Matcher for individual rules
 */
public class ChainContextRuleMatcher implements GlyphMatcher {
    private ChainContextFormat2Subtable table;
    private LookupTable lookupList;
    private int lookupIndex;
    private LookupFlags lookups;

    ChainContextRuleMatcher(ChainContextFormat2Subtable table, LookupTable lookupList, int lookupIndex, LookupFlags lookups) {
        this.table = table;
        this.lookupList = lookupList;
        this.lookups = lookups;
        this.lookupIndex = lookupIndex;
    }

    @Override
    public boolean matchAt(GlyphRun run, int[] cursor) {
        // Check that first glyph is in the coverage table
        int coverageIndex = table.getCoverage().getCoverageIndex(run.getGlyph(cursor[0]).getGlyph());
        // -1 means the glyph is outside coverage, so no rule set applies and the cursor stays
        // where it is.
        if (coverageIndex == -1) {
            return false;
        }

        // Get the input class of the current glyph
        int tableIndex = table.getInputClassDef().getClassValue(run.getGlyph(cursor[0]).getGlyph());

        // Find matching rule for this glyph class
        RuleTable rule = findRule(run, cursor[0], tableIndex);
        if (rule == null) {
            return false;
        }

        // Zero-match check, currently disabled
        if (0 != 0) {
            return false;
        }

        return applyRule(run, cursor, rule);
    }

    /**
     * Returns the first rule, in rule set order, for which all three sequence checks pass at
     * run_position. Returns null when the class has no rule set or when no rule matches.
     */
    protected RuleTable findRule(GlyphRun run, int run_position, int class_value) {
        RuleSetTable rule_set = table.getRuleSet(class_value);
        if (rule_set == null) {
            return null;
        }

        for (RuleTable rule : rule_set.getRules()) {
            if (LookupUtils.matchesGlyphSequence(run, run_position, rule.getInputIndices(), table.getInputClassDef(), true)
                    && LookupUtils.matchesGlyphSequence(run, run_position, rule.getInputGlyphs(), table.getBacktrackClassDef(), false)
                    && LookupUtils.matchesGlyphSequence(run, run_position, rule.getLookaheadGlyphs(), table.getLookaheadClassDef(), true)) {
                return rule;
            }
        }
        return null;
    }

    private boolean applyRule(GlyphRun run, int[] cursor, RuleTable rule) {
        int data_position = 0;
        // Stops once every input position is consumed or the cursor reaches the end of the run.
        while (data_position < rule.getTotalInputCount() && cursor[0] < run.size()) {
            // Glyphs caught by the mark filter are stepped over without using up an input
            // position. Running off the end while skipping still counts as a match.
            while (LookupUtils.matchesMarkFilter(run.getGlyph(cursor[0]).getGlyph(), run.getFont().getContext().getGdefTable(), lookupList)) {
                cursor[0]++;
                if (cursor[0] == run.size()) { // end of glyphs
                    return true;
                }
            }

            // Saved so that the input position can advance by exactly the number of glyphs the
            // nested lookup consumed.
            int old_iterator = cursor[0];
            // Nested lookup
            boolean result = lookups.getMatcher(lookupIndex, TypeConverter.toInt32(rule.getLookupRecord(data_position).getEnd(), 8))
                    .matchRange(run, cursor, cursor[0] + rule.getTotalInputCount());
            // On a miss, one glyph and one input position are both consumed, so the loop always
            // makes progress.
            if (!result) {
                // No match: bump the iterator and continue
                cursor[0]++;
                data_position++;
                continue;
            }

            // Advance the data pointer if there was a successful match
            data_position += (cursor[0] - old_iterator);
        }
        // Once a rule has been found, the result is true whatever the nested lookups did.
        return true;
    }
}
