package com.aspose.slides.internal.fonts;

/**
 * An OpenType coverage table: the glyphs a subtable applies to, each with its coverage
 * index.
 */
public final class CoverageTable
{
	private int[] glyphs = new int[0];
	private int[] starts = new int[0];
	private int[] ends = new int[0];
	private int[] startIndices = new int[0];
	private final boolean ranges;

	/**
	 * Reads a coverage table (format 1, a glyph list, or format 2, glyph ranges).
	 *
	 * @param reader The reader of the font file; its position is kept.
	 * @param offset Where the table starts.
	 * @throws LookupException When the format is unknown.
	 */
	public CoverageTable(BinaryReader reader, long offset)
	{
		long position = reader.getPosition();
		reader.seek(offset);
		int format = reader.readUInt16() & 0xFFFF;
		int count = reader.readUInt16() & 0xFFFF;
		if (format == 1)
		{
			ranges = false;
			glyphs = new int[count];
			for (int i = 0; i < count; i++)
			{
				glyphs[i] = reader.readUInt16() & 0xFFFF;
			}
		}
		else if (format == 2)
		{
			ranges = true;
			starts = new int[count];
			ends = new int[count];
			startIndices = new int[count];
			for (int i = 0; i < count; i++)
			{
				starts[i] = reader.readUInt16() & 0xFFFF;
				ends[i] = reader.readUInt16() & 0xFFFF;
				startIndices[i] = reader.readUInt16() & 0xFFFF;
			}
		}
		else
		{
			throw new LookupException("Unknown coverage format " + format + ".");
		}
		reader.seek(position);
	}

	/**
	 * Gets the coverage index of a glyph, or -1 when the table does not cover it.
	 */
	public int indexOf(int glyph)
	{
		if (!ranges)
		{
			int found = java.util.Arrays.binarySearch(glyphs, glyph);
			return found >= 0 ? found : -1;
		}
		int lo = 0;
		int hi = starts.length - 1;
		while (lo <= hi)
		{
			int mid = (lo + hi) >>> 1;
			if (glyph < starts[mid])
			{
				hi = mid - 1;
			}
			else if (glyph > ends[mid])
			{
				lo = mid + 1;
			}
			else
			{
				return startIndices[mid] + glyph - starts[mid];
			}
		}
		return -1;
	}

	/**
	 * Gets the coverage index of a glyph, as {@link #indexOf}.
	 */
	public int getCoverageIndex(int glyph)
	{
		return indexOf(glyph);
	}

	/**
	 * Tells whether the table covers a glyph given by its index; a glyph given by name is not
	 * covered.
	 */
	public boolean contains(GlyphKey key)
	{
		return key instanceof GlyphIndex && indexOf(((GlyphIndex) key).getValue()) >= 0;
	}
}
