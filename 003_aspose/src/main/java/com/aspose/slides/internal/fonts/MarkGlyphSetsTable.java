package com.aspose.slides.internal.fonts;

/**
 * The mark glyph sets of a GDEF table (version 1.2): one coverage table per set, which a lookup
 * with the UseMarkFilteringSet flag picks by index.
 */
public class MarkGlyphSetsTable
{
	/**
	 * The sets of a GDEF table that has none.
	 */
	static final MarkGlyphSetsTable EMPTY = new MarkGlyphSetsTable(new CoverageTable[0]);

	private final CoverageTable[] coverageSets;

	private MarkGlyphSetsTable(CoverageTable[] coverageSets)
	{
		this.coverageSets = coverageSets;
	}

	/**
	 * Reads the mark glyph sets.
	 *
	 * @param reader The reader of the font file; its position is kept.
	 * @param offset Where the MarkGlyphSetsDef table starts.
	 */
	public MarkGlyphSetsTable(BinaryReader reader, long offset)
	{
		long position = reader.getPosition();
		reader.seek(offset);
		reader.readUInt16();
		int count = reader.readUInt16();
		long[] offsets = new long[count];
		for (int i = 0; i < count; i++)
		{
			offsets[i] = reader.readUInt32();
		}
		coverageSets = new CoverageTable[count];
		for (int i = 0; i < count; i++)
		{
			coverageSets[i] = new CoverageTable(reader, offset + offsets[i]);
		}
		reader.seek(position);
	}

	/**
	 * Gets the coverage table of each set.
	 */
	public final CoverageTable[] getCoverageSets()
	{
		return coverageSets;
	}
}
