package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.io.MemoryStream;

/**
 * The 'head' table of an sfnt font: font revision, units per em, the bounding box of all glyphs,
 * style bits and the format of the loca offsets. The table is read on first use.
 */
public class HeadTable extends TableBase
{
	private static final long MAGIC_NUMBER = 0x5F0F3CF5L;

	/**
	 * The position of the checkSumAdjustment field from the start of the table, where a font
	 * writer stores the value that makes the whole file sum to 0xB1B0AFBA.
	 */
	public final int offset = 8;

	private float version = 1f;
	private float fontRevision = 1f;
	private long checkSumAdjustment;
	private long magicNumber = MAGIC_NUMBER;
	private int flags = 0x000B;
	private int unitsPerEm = 2048;
	private long created;
	private long modified;
	private short xMin;
	private short yMin;
	private short xMax;
	private short yMax;
	private int macStyle;
	private int lowestRecPPEM = 8;
	private short fontDirectionHint = 2;
	private short indexToLocFormat;
	private short glyphDataFormat;

	/**
	 * Makes a table held in memory, with the values of a new font.
	 */
	public HeadTable(FontContext3 owner, TrueTypeFont font)
	{
		super(owner, font);
	}

	public HeadTable(FontFile2 source, long offset, long length, long checksum)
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
		fontRevision = reader.readSingle();
		checkSumAdjustment = reader.readUInt32();
		magicNumber = reader.readUInt32();
		flags = reader.readUInt16();
		unitsPerEm = reader.readUInt16();
		created = reader.readInt64();
		modified = reader.readInt64();
		xMin = reader.readInt16();
		yMin = reader.readInt16();
		xMax = reader.readInt16();
		yMax = reader.readInt16();
		macStyle = reader.readUInt16();
		lowestRecPPEM = reader.readUInt16();
		fontDirectionHint = reader.readInt16();
		indexToLocFormat = reader.readInt16();
		glyphDataFormat = reader.readInt16();
	}

	/**
	 * Gets the head flags (baseline at y=0, left sidebearing at x=0 and so on).
	 */
	public int getFlags()
	{
		ensureLoaded();
		return flags;
	}

	public void setFlags(int value)
	{
		ensureLoaded();
		flags = value & 0xFFFF;
	}

	/**
	 * Gets the number of font units per em (16 to 16384).
	 */
	public int getUnitsPerEm()
	{
		ensureLoaded();
		return unitsPerEm;
	}

	/**
	 * Sets the number of font units per em, for a font made in memory.
	 */
	public void setUnitsPerEm(int value)
	{
		ensureLoaded();
		unitsPerEm = value & 0xFFFF;
	}

	/**
	 * Gets the Mac style bits: bit 0 bold, bit 1 italic, bit 2 underline, bit 3 outline, bit 4
	 * shadow, bit 5 condensed, bit 6 extended.
	 */
	public int getMacStyle()
	{
		ensureLoaded();
		return macStyle;
	}

	public void setMacStyle(int value)
	{
		ensureLoaded();
		macStyle = value & 0xFFFF;
	}

	public short getXMin()
	{
		ensureLoaded();
		return xMin;
	}

	public void setXMin(short value)
	{
		ensureLoaded();
		xMin = value;
	}

	public short getYMin()
	{
		ensureLoaded();
		return yMin;
	}

	public void setYMin(short value)
	{
		ensureLoaded();
		yMin = value;
	}

	public short getXMax()
	{
		ensureLoaded();
		return xMax;
	}

	public void setXMax(short value)
	{
		ensureLoaded();
		xMax = value;
	}

	public short getYMax()
	{
		ensureLoaded();
		return yMax;
	}

	public void setYMax(short value)
	{
		ensureLoaded();
		yMax = value;
	}

	/**
	 * Gets the (deprecated) direction hint of the glyphs; 2 for fonts made now.
	 */
	public short getFontDirectionHint()
	{
		ensureLoaded();
		return fontDirectionHint;
	}

	public void setFontDirectionHint(short value)
	{
		ensureLoaded();
		fontDirectionHint = value;
	}

	/**
	 * Gets the format of the loca offsets: 0 for 16-bit offsets (halved), 1 for 32-bit offsets.
	 */
	public short getIndexToLocFormat()
	{
		ensureLoaded();
		return indexToLocFormat;
	}

	public void setIndexToLocFormat(short value)
	{
		ensureLoaded();
		indexToLocFormat = value;
	}

	/**
	 * Writes the fields of a table held in memory; a table read from a file is copied as it is.
	 * The checksum adjustment is written as 0, to be set once the whole font is written.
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
				writer.writeSingle(fontRevision);
				writer.writeUInt32(0);
				writer.writeUInt32(magicNumber);
				writer.writeUInt16(flags);
				writer.writeUInt16(unitsPerEm);
				writer.writeInt64(created);
				writer.writeInt64(modified);
				writer.writeInt16(xMin);
				writer.writeInt16(yMin);
				writer.writeInt16(xMax);
				writer.writeInt16(yMax);
				writer.writeUInt16(macStyle);
				writer.writeUInt16(lowestRecPPEM);
				writer.writeInt16(fontDirectionHint);
				writer.writeInt16(indexToLocFormat);
				writer.writeInt16(glyphDataFormat);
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
