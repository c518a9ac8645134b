/*
 * Applies pair adjustments from a class-based pair table. It finds the second glyph of a pair,
 * looks up both glyphs' classes and writes the pair's value records into their placements, then
 * moves the caller's cursor.
 */
package com.aspose.opentype;
import com.aspose.slides.exceptions.FormatException;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * A matcher for pair adjustment tables
 */
class PairAdjustmentMatcher implements GlyphMatcher {
	private PairAdjustmentFormat2 table;
	private LookupTable lookupTable;

	PairAdjustmentMatcher(PairAdjustmentFormat2 table, LookupTable lookupTable) {
		this.table = table;
		this.lookupTable = lookupTable;
	}

	@Override
	public boolean matchAt(GlyphRun glyphRun, int[] index) {
		if (table.getCoverage().getCoverageIndex(glyphRun.getGlyph(index[0]).getGlyphId()) == -1) {
			return false;
		}
		// Scans forward from the first glyph and passes over each glyph for which
		// matchesMarkFilter returns true. Reaching the run's end means there is no pair.
		int nextIndex = index[0];
		while (true) {
			nextIndex++;
			if (nextIndex == glyphRun.size()) {
				return false;
			}
			if (!LookupUtils.matchesMarkFilter(glyphRun.getGlyph(nextIndex).getGlyphId(), glyphRun.getFont().getContext().getGdefTable(), lookupTable)) {
				break;
			}
		}
		int classValue1 = table.getClassDef1().getClassValue(glyphRun.getGlyph(index[0]).getGlyphId());
		// The glyph passed the coverage check, so a missing class is reported as a malformed table
		// rather than as a non-match.
		if (classValue1 == -1) {
			throw new FormatException(StringHelper.format(StringHelper.concat("First glyph in pair with ID={0} presents in coverage but doesn't ",
					"presents in class definition table"), glyphRun.getGlyph(index[0]).getGlyphId()));
		}
		int classValue2 = table.getClassDef2().getClassValue(glyphRun.getGlyph(nextIndex).getGlyphId());
		if (classValue2 == -1) {
			return false;
		}
		// Classes outside the counts give false and leave the cursor unchanged.
		if (classValue1 < table.getClass1Count() && classValue2 < table.getClass2Count()) {
			return applyPair(glyphRun, index, classValue1, classValue2, nextIndex);
		}
		return false;
	}

	private boolean applyPair(GlyphRun glyphRun, int[] index, int classValue1, int classValue2, int nextIndex) {
		boolean result = false;
		PairRecord record = table.getRecords()[classValue1].getPairs()[classValue2];
		if (TypeConverter.toUInt16(Integer.valueOf(table.getValueFormat1()), 8) != 0) {
			LookupUtils.applyValueRecord(record.getFirst(), glyphRun.getGlyph(index[0]).getPlacement(), glyphRun);
			if (!result) {
				result = true;
			}
		}

		if (TypeConverter.toUInt16(Integer.valueOf(table.getValueFormat2()), 8) != 0) {
			LookupUtils.applyValueRecord(record.getSecond(), glyphRun.getGlyph(nextIndex).getPlacement(), glyphRun);
			if (!result) {
				result = true;
			}
			// The second glyph is consumed only when it got a value record. From index 3 with
			// partner 4 the cursor becomes 5, or 4 otherwise.
			nextIndex++;
		}
		// When both value formats are zero nothing is applied and false is returned, yet the
		// cursor still moves to the partner.
		index[0] = nextIndex;
		return result;
	}
}
