package com.aspose.opentype;

/**
 * Base of the matchers of GPOS lookups: a {@link LookupMatcher} whose subclasses build one
 * {@link GlyphMatcher} per subtable into {@link #matchers} in {@link #init()}.
 */
abstract class LookupSubtableBase extends LookupMatcher
{
    /**
     * The lookup applied.
     */
    protected LookupTable lookupTable;

    /**
     * The index of the lookup in the lookup list.
     */
    protected int lookupIndex;

    /**
     * The matcher of each subtable, in subtable order.
     */
    protected GlyphMatcher[] matchers;

    LookupSubtableBase(LookupTable lookupTable, int lookupIndex)
    {
        super(lookupTable, lookupIndex);
        this.lookupTable = lookupTable;
        this.lookupIndex = lookupIndex;
    }

    /**
     * Builds the matchers on first use, then tries them in subtable order.
     */
    @Override
    public boolean matchAt(GlyphRun glyphRun, int[] pos)
    {
        if (matchers == null)
        {
            init();
        }
        children = matchers;
        return super.matchAt(glyphRun, pos);
    }
}
