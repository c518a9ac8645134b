package com.aspose.opentype;

/**
 * Applies a single adjustment positioning subtable at one glyph: a covered glyph gets the value
 * record of its coverage index added to its metrics.
 */
class SingleAdjustmentMatcher implements GlyphMatcher
{
    private final SingleAdjustmentSubtable table;

    SingleAdjustmentMatcher(SingleAdjustmentSubtable table)
    {
        this.table = table;
    }

    @Override
    public boolean matchAt(GlyphRun glyphRun, int[] index)
    {
        int coverageIndex = table.getCoverage().getCoverageIndex(glyphRun.getGlyph(index[0]).getGlyph());
        if (coverageIndex == -1)
        {
            return false;
        }
        ValueRecord value = table.getValue(coverageIndex);
        if (value != null)
        {
            LookupUtils.applyValueRecord(value, glyphRun.getGlyph(index[0]).getMetrics(), glyphRun);
        }
        index[0]++;
        return true;
    }
}
