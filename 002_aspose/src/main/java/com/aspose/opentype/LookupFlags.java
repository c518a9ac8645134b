package com.aspose.opentype;

/**
 * Gives the matchers of the lookups of a font's layout tables, and the appliers of its features.
 * A kind of 0 names one layout table (as {@link LookupFactory} pairs them), any other value the
 * other.
 */
public interface LookupFlags extends FeatureLookupSource
{
    /**
     * Makes the matcher that applies a lookup.
     *
     * @param kind Which layout table the lookup is in.
     * @param lookupIndex The index of the lookup in the table's lookup list.
     */
    GlyphSequenceMatcher create(int kind, int lookupIndex);

    /**
     * Gets the applier of the features of a layout table, made once per table.
     */
    FeatureLookup getCache(int kind);

    /**
     * Gets the applier of the features of a layout table, as {@link #getCache}.
     */
    @Override
    default FeatureLookup getLookup(int kind)
    {
        return getCache(kind);
    }

    /**
     * Gets the matcher that applies a lookup, as {@link #create}.
     */
    default GlyphSequenceMatcher getMatcher(int kind, int lookupIndex)
    {
        return create(kind, lookupIndex);
    }
}
