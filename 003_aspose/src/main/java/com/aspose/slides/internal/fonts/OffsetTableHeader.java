package com.aspose.slides.internal.fonts;

/**
 * The header of the offset table of an sfnt font: the sfnt version and the number of tables with
 * the binary search values that go with it.
 */
public class OffsetTableHeader
{
	private final long version;
	private final int numTables;
	private final int searchRange;
	private final int entrySelector;
	private final int rangeShift;

	public OffsetTableHeader(long version, int numTables, int searchRange, int entrySelector, int rangeShift)
	{
		this.version = version;
		this.numTables = numTables;
		this.searchRange = searchRange;
		this.entrySelector = entrySelector;
		this.rangeShift = rangeShift;
	}

	/**
	 * Gets the sfnt version (0x00010000 for TrueType outlines, 'OTTO' for CFF outlines).
	 */
	public long getVersion()
	{
		return version;
	}

	/**
	 * Gets the number of tables (unsigned 16-bit).
	 */
	public int getNumTables()
	{
		return numTables;
	}

}
