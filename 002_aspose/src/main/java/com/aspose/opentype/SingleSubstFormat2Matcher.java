/*
 * Replaces the glyph at the cursor with its format 2 substitute. The coverage index of the current
 * glyph selects the entry in the substitute array, and the cursor then moves on by one. A glyph
 * outside coverage leaves the run and the cursor unchanged.
 */
package com.aspose.opentype;
import com.aspose.slides.exceptions.FormatException;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Matcher for single substitution format 2 subtables
 */
public class SingleSubstFormat2Matcher implements GlyphMatcher {
    private SingleSubstFormat2Table singleSubtable;
    private LookupTable lookup;

    SingleSubstFormat2Matcher(SingleSubstFormat2Table singleSubtable, LookupTable lookupTable) {
        this.singleSubtable = singleSubtable;
        this.lookup = lookupTable;
    }

    @Override
    public boolean matchAt(GlyphRun run, int[] cursor) {
        int coverage_index = singleSubtable.getCoverage().getCoverageIndex(run.getGlyph(cursor[0]).getGlyph());
        if (coverage_index == -1) {
            return false;
        }

        // A substitution always succeeds once the glyph is covered, unless the index check below
        // throws.
        return applySingle(run, cursor, coverage_index);
    }

    private boolean applySingle(GlyphRun run, int[] iteratorArr, int coverage_index) {
        // A coverage index past the substitute array throws instead of indexing out of range; for
        // example, 3 substitutes accept indices 0 to 2.
        if (coverage_index > singleSubtable.getGlyphCount() - 1) {
            throw new FormatException(StringHelper.format("Incorrect coverage index for lookup {0}", singleSubtable.getTypeName()));
        }

        // The new entry has fresh zero metrics and a source value of 0, so the old entry's value
        // is not carried over.
        run.getGlyphs().set_Item(iteratorArr[0], new GlyphEntry(new IntValue(TypeConverter.toInt32(Integer.valueOf(singleSubtable.getGlyphs()[coverage_index]), 8))));

        // Moves past the replaced glyph, so the same glyph is not substituted again.
        iteratorArr[0]++;

        return true;
    }
}
