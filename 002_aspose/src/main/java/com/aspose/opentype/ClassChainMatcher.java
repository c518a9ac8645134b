/*
 * Attaches a mark glyph to the glyph directly before it, using MarkToBaseAttachment anchors.
 * matchAt checks the mark and the base against their coverage tables. applyRule then writes the
 * resulting offsets into the mark's placement and moves the caller's index past the mark.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.lang.TypeConverter;

class ClassChainMatcher implements GlyphMatcher {
	private MarkToBaseAttachment rule;
	private LookupTable lookupTable;

	ClassChainMatcher(MarkToBaseAttachment rule, LookupTable lookupTable) {
		this.rule = rule;
		this.lookupTable = lookupTable;
	}

	@Override
	public boolean matchAt(GlyphRun glyphRun, int[] index) {
		int markCoverageIndex = rule.getMarkCoverage().getCoverageIndex(glyphRun.getGlyph(index[0]).getGlyphId());
		if (markCoverageIndex == -1) {
			return false;
		}
		// The base must sit immediately before the mark and no glyphs are skipped, so a mark at
		// position 0 never matches.
		int baseGlyphIndex = index[0] - 1;
		if (baseGlyphIndex < 0) {
			return false;
		}
		int baseCoverageIndex = rule.getBaseCoverage().getCoverageIndex(glyphRun.getGlyph(baseGlyphIndex).getGlyphId());
		if (baseCoverageIndex == -1) {
			return false;
		}
		return applyRule(glyphRun, markCoverageIndex, baseCoverageIndex, index, baseGlyphIndex);
	}

	private boolean applyRule(GlyphRun glyphRun, int markCoverageIndex, int baseCoverageIndex, int[] index, int classGlyphIndex) {
		int markAnchorX = 0, markAnchorY = 0, baseAnchorX = 0, baseAnchorY = 0;

		// Get mark anchor record
		PairRecord2 markRecord = rule.getMarkArray().getRecord(markCoverageIndex);

		// Get mark anchor data
		int[] anchorX = {markAnchorX}; int[] anchorY = {markAnchorY};
		LookupUtils.computePlacement(markRecord.getCoverage(), glyphRun, anchorX, anchorY);
		markAnchorX = anchorX[0];
		markAnchorY = anchorY[0];

		// Get base anchor array
		BaseRecord baseRecord = rule.getBaseArray().getBaseRecord(baseCoverageIndex);

		// Get base anchor data
		int[] baseX = {baseAnchorX}; int[] baseY = {baseAnchorY};
		// The base anchor is picked from the base record by the mark record's glyph id.
		LookupUtils.computePlacement(baseRecord.getAnchor(markRecord.getGlyphId()), glyphRun, baseX, baseY);
		baseAnchorX = baseX[0];
		baseAnchorY = baseY[0];

		// Mark placement relative to the base glyph
		glyphRun.getGlyph(index[0]).getPlacement().setYAdvance(baseAnchorX - markAnchorX - TypeConverter.toInt32(glyphRun.getFont().getMetrics().getAdvanceWidth(glyphRun.getGlyph(classGlyphIndex).getGlyphId()), 14));

		// With the line above, base anchor X 500, mark anchor X 100 and base advance 600 give a Y
		// advance of 500 - 100 - 600 = -200. The Y anchor difference is stored in XPlaDevice.
		glyphRun.getGlyph(index[0]).getPlacement().setXPlaDevice(baseAnchorY - markAnchorY);
		glyphRun.getGlyph(index[0]).getPlacement().setXPlacement(0);
		glyphRun.getGlyph(index[0]).getPlacement().setYPlacement(0);
		// Only the mark is consumed, so the next call starts at the glyph after it.
		index[0]++;
		return true;
	}
}
