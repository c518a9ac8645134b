package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.io.MemoryStream;

/**
 * The 'hhea' table of an sfnt font: the horizontal line metrics (ascender, descender, line gap),
 * the extremes of the horizontal metrics and the number of long metrics in 'hmtx'. The table is
 * read on first use.
 */
public class HheaTable extends TableBase
{
	private float version = 1f;
	private short ascender;
	private short descender;
	private short lineGap;
	private int advanceWidthMax;
	private short minLeftSideBearing;
	private short minRightSideBearing;
	private short xMaxExtent;
	private short caretSlopeRise = 1;
	private short caretSlopeRun;
	private short caretOffset;
	private short metricDataFormat;
	private int numberOfHMetrics;

	/**
	 * Makes a table held in memory, with no metrics yet.
	 */
	public HheaTable(FontContext3 owner, TrueTypeFont font)
	{
		super(owner, font);
	}

	public HheaTable(FontFile2 source, long offset, long length, long checksum)
	{
		super(source, offset, length, checksum);
	}

	@Override
	public void readHeader(BinaryReader reader)
	{
		super.readHeader(reader);
		if (isCompressedFlag())
		{
			return;
		}

		reader.seek(getLength() & 0xFFFFFFFFL);
		version = reader.readSingle();
		ascender = reader.readInt16();
		descender = reader.readInt16();
		lineGap = reader.readInt16();
		advanceWidthMax = reader.readUInt16();
		minLeftSideBearing = reader.readInt16();
		minRightSideBearing = reader.readInt16();
		xMaxExtent = reader.readInt16();
		caretSlopeRise = reader.readInt16();
		caretSlopeRun = reader.readInt16();
		caretOffset = reader.readInt16();
		// four reserved 16-bit fields
		for (int i = 0; i < 4; i++)
		{
			reader.readInt16();
		}
		metricDataFormat = reader.readInt16();
		numberOfHMetrics = reader.readUInt16();
	}

	/**
	 * Gets the typographic descent (distance below the baseline, usually negative).
	 */
	public short getDescender()
	{
		ensureLoaded();
		return descender;
	}

	/**
	 * Gets the largest advance width in 'hmtx'.
	 */
	public int getAdvanceWidthMax()
	{
		ensureLoaded();
		return advanceWidthMax;
	}

	/**
	 * Gets the number of long horizontal metrics (advance width and left side bearing pairs) at
	 * the start of 'hmtx'.
	 */
	public int getNumberOfHMetrics()
	{
		ensureLoaded();
		return numberOfHMetrics;
	}

	public void setNumberOfHMetrics(int value)
	{
		ensureLoaded();
		numberOfHMetrics = value & 0xFFFF;
	}

	/**
	 * Writes the fields of a table held in memory; a table read from a file is copied as it is.
	 */
	@Override
	public void serialize(byte[][] data, long[] length, long[] checksum)
	{
		if (!isCompressedFlag())
		{
			super.serialize(data, length, checksum);
			return;
		}

		ensureLoaded();
		MemoryStream stream = new MemoryStream();
		try
		{
			BinaryWriter writer = new BinaryWriter(stream, true);
			try
			{
				writer.writeSingle(version);
				writer.writeInt16(ascender);
				writer.writeInt16(descender);
				writer.writeInt16(lineGap);
				writer.writeUInt16(advanceWidthMax);
				writer.writeInt16(minLeftSideBearing);
				writer.writeInt16(minRightSideBearing);
				writer.writeInt16(xMaxExtent);
				writer.writeInt16(caretSlopeRise);
				writer.writeInt16(caretSlopeRun);
				writer.writeInt16(caretOffset);
				for (int i = 0; i < 4; i++)
				{
					writer.writeInt16((short) 0);
				}
				writer.writeInt16(metricDataFormat);
				writer.writeUInt16(numberOfHMetrics);
				finishSerialize(writer, stream, data, length, checksum);
			}
			finally
			{
				writer.dispose();
			}
		}
		finally
		{
			stream.dispose();
		}
	}
}
