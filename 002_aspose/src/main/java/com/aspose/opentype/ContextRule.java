package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.List;

/**
 * A rule of a context substitution subtable in format 2 (ClassRule): the classes of the glyphs
 * after the first one of the input sequence, and the lookups applied at positions of the
 * sequence when it matches.
 */
class ContextRule extends OpenTypeTable
{
    private int[] inputClasses = new int[0];
    private final List<IndexRange> lookupRecords = new List<IndexRange>();

    ContextRule(long offset)
    {
        super(offset);
    }

    /**
     * Gets the number of glyphs of the input sequence, the first one included.
     */
    public int getGlyphCount()
    {
        return inputClasses.length + 1;
    }

    /**
     * Gets the classes of the input glyphs after the first one.
     */
    public int[] getInputClasses()
    {
        return inputClasses;
    }

    /**
     * Gets the lookup records: the position in the input sequence and the lookup applied there.
     */
    public List<IndexRange> getLookupRecords()
    {
        return lookupRecords;
    }

    @Override
    void read(BinaryReader reader, Class<?> type)
    {
        reader.seek(offset);
        int glyphCount = reader.readUInt16Value() & 0xFFFF;
        int lookupCount = reader.readUInt16Value() & 0xFFFF;
        inputClasses = new int[Math.max(0, glyphCount - 1)];
        for (int i = 0; i < inputClasses.length; i++)
        {
            inputClasses[i] = reader.readUInt16Value() & 0xFFFF;
        }
        for (int i = 0; i < lookupCount; i++)
        {
            lookupRecords.addItem(new IndexRange(reader.readUInt16Value() & 0xFFFF, reader.readUInt16Value() & 0xFFFF));
        }
        RuleTable2.validateSequenceIndices(lookupRecords, getGlyphCount());
    }
}
