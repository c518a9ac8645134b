package com.aspose.opentype;

import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import java.util.Date;

/** 
 The header table (<b>Tag: 'head'</b>)contains global information for the font.
*/
public class HeadTable2 extends FontTableBase
{
	private float version;
	
	/**
	 Gets the version.
	*/
	public float getVersion()
	{
		return version;
	}
	private int flags;
	
	/**
	 Gets the flags.
	*/
	public int getFlags()
	{
		return flags;
	}
	/**
	 Sets the flags.
	*/
	public void setFlags(int value)
	{
		flags = value;
	}
	private float fontRevision;
	
	/**
	 Gets the font revision.
	*/
	public float getFontRevision()
	{
		return fontRevision;
	}

	/**
	 Sets the font revision.
	*/
	public void setFontRevision(float value)
	{
		fontRevision = value;
	}
	private long checkSumAdjustment;
	
	/**
	 Where the checkSumAdjustment field lies in the table, in bytes from its start (after the
	 version and the font revision).
	*/
	static final long checksumAdjustmentOffset = 8;

	/**
	 Gets the check sum adjustment.
	*/
	public long getCheckSumAdjustment()
	{
		return checkSumAdjustment;
	}
	private long magicNumber;
	
	/**
	 Gets the magic number.
	*/
	public long getMagicNumber()
	{
		return magicNumber;
	}
	private long unitsPerEm;
	
	/**
	 Gets the units per em.
	*/
	public long getUnitsPerEm()
	{
		return unitsPerEm;
	}
	/**
	 Sets the units per em.
	*/
	public void setUnitsPerEm(long value)
	{
		unitsPerEm = value;
	}
	private com.aspose.slides.ms.System.DateTime created = new com.aspose.slides.ms.System.DateTime();
	
	/**
	 Gets the created.
	*/
	com.aspose.slides.ms.System.DateTime getCreatedRecord()
	{
		return created;
	}
	
	/**
	 Gets the created.
	*/
	public Date getCreated()
	{
		return com.aspose.slides.ms.System.DateTime.toDate(getCreatedRecord());
	}

	/**
	 Sets the created date.
	*/
	public void setCreated(Date value)
	{
		created = com.aspose.slides.ms.System.DateTime.fromDate(value);
	}
	private com.aspose.slides.ms.System.DateTime modified = new com.aspose.slides.ms.System.DateTime();
	
	/**
	 Gets the modified.
	*/
	com.aspose.slides.ms.System.DateTime getModifiedRecord()
	{
		return modified;
	}
	
	/**
	 Gets the modified.
	*/
	public Date getModified()
	{
		return com.aspose.slides.ms.System.DateTime.toDate(getModifiedRecord());
	}

	/**
	 Sets the modified date.
	*/
	public void setModified(Date value)
	{
		modified = com.aspose.slides.ms.System.DateTime.fromDate(value);
	}
	private short xMin;
	
	/**
	 Gets the x min.
	*/
	public short getXMin()
	{
		return xMin;
	}
	/**
	 Sets the x min.
	*/
	public void setXMin(short value)
	{
		xMin = value;
	}
	private short yMin;
	
	/**
	 Gets the y min.
	*/
	public short getYMin()
	{
		return yMin;
	}
	/**
	 Sets the y min.
	*/
	public void setYMin(short value)
	{
		yMin = value;
	}
	private short xMax;
	
	/**
	 Gets the x max.
	*/
	public short getXMax()
	{
		return xMax;
	}
	/**
	 Sets the x max.
	*/
	public void setXMax(short value)
	{
		xMax = value;
	}
	private short yMax;
	
	/**
	 Gets the y max.
	*/
	public short getYMax()
	{
		return yMax;
	}
	/**
	 Sets the y max.
	*/
	public void setYMax(short value)
	{
		yMax = value;
	}
	private int macStyle;
	
	/**
	 Gets the mac style.
	*/
	public int getMacStyle()
	{
		return macStyle;
	}
	/**
	 Sets the mac style.
	*/
	public void setMacStyle(int value)
	{
		macStyle = value;
	}
	private int lowestRecPPEM;
	
	/**
	 Gets the lowest rec PPEM.
	*/
	public int getLowestRecPPEM()
	{
		return lowestRecPPEM;
	}

	/**
	 Sets the lowest rec PPEM.
	*/
	public void setLowestRecPPEM(int value)
	{
		lowestRecPPEM = value;
	}
	private short fontDirectionHint;
	
	/**
	 Gets the font direction hint.
	*/
	public short getFontDirectionHint()
	{
		return fontDirectionHint;
	}
	/**
	 Sets the font direction hint.
	*/
	public void setFontDirectionHint(short value)
	{
		fontDirectionHint = value;
	}
	private short indexToLocFormat;
	
	/**
	 Gets the index to loc format.
	*/
	public short getIndexToLocFormat()
	{
		return indexToLocFormat;
	}
	/**
	 Sets the index to loc format.
	*/
	public void setIndexToLocFormat(short value)
	{
		indexToLocFormat = value;
	}
	private short glyphDataFormat;
	
	/**
	 Gets the glyph data format.
	*/
	public short getGlyphDataFormat()
	{
		return glyphDataFormat;
	}

	public static final String TAG = "head";
	static final String NAME = "head";

	long entrySize;

	HeadTable2(FontTables tables, TrueTypeFont owner)
	{
		super(tables, owner);
		// Set some defaults
		version = 1.0f;
		flags = 0;
		fontRevision = 0;
		checkSumAdjustment = 0;
		magicNumber = 1594834165; // 0x5f0f3cf5
		unitsPerEm = 2048;

		// Both timestamps start as the empty DateTime; decodeTable writes them through getTicks().
		com.aspose.slides.ms.System.DateTime.MIN_VALUE.copy().copyTo(created);
		com.aspose.slides.ms.System.DateTime.MIN_VALUE.copy().copyTo(modified);

		xMin = yMin = 0;
		// The default glyph box runs from 0 to unitsPerEm on both axes: 2048 & 0xFFFFFFFF is 2048,
		// which fits in a short. These are copied once here, so a later setUnitsPerEm does not
		// move the box.
		xMax = (short)(unitsPerEm & 0xFFFFFFFFL);
		yMax = (short)(unitsPerEm & 0xFFFFFFFFL);
		macStyle = 0;
		lowestRecPPEM = 6;
		fontDirectionHint = 0;
		// LocaTable reads and writes offsets by this value: 0 means 16-bit offsets stored halved,
		// and 1 means 32-bit offsets.
		indexToLocFormat = 1;
		glyphDataFormat = 0;
	}

	HeadTable2(ContextNode tableNode, long offset, long rawSize, long loadedSize)
	{
		super(tableNode, offset, rawSize, loadedSize);
	}

	@Override
	void afterLoad(BinaryReader reader)
	{
		// The offset is masked to its unsigned 32-bit value before seeking to the start of the
		// table.
		reader.seek(getOffset() & 0xFFFFFFFFL);

		// The read order follows the head table layout and must stay in step with the write order
		// in decodeTable.
		version = reader.readFixed();
		fontRevision = reader.readFixed();
		checkSumAdjustment = reader.readUInt32();
		magicNumber = reader.readUInt32();
		// The mask keeps the 16-bit field in the range 0 to 65535 inside an int.
		flags = reader.readUInt16Value() & 0xffff;
		unitsPerEm = reader.readUInt16Value() & 0xffff;
		reader.readDateOptional(true).copyTo(created);
		reader.readDateOptional(true).copyTo(modified);
		xMin = reader.readInt16Short();
		yMin = reader.readInt16Short();
		xMax = reader.readInt16Short();
		yMax = reader.readInt16Short();
		macStyle = reader.readUInt16Value() & 0xffff;
		lowestRecPPEM = reader.readUInt16Value();
		fontDirectionHint = reader.readInt16();
		indexToLocFormat = reader.readInt16();
		glyphDataFormat = reader.readInt16();

		// The base afterLoad runs only after every field has been read.
		super.afterLoad(reader);
	}

	@com.aspose.slides.ms.convert.EnumAttribute
	public static final class HeadIntTagB extends com.aspose.slides.ms.convert.EnumBase
	{
		static
		{
			com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.FlagsEnumInfo(HeadTable2.HeadIntTagB.class, Integer.class) {});
		}

		private HeadIntTagB()
		{
		}
	}

	@com.aspose.slides.ms.convert.EnumAttribute
	public static final class HeadIntTagA extends com.aspose.slides.ms.convert.EnumBase
	{
		static
		{
			com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.FlagsEnumInfo(HeadTable2.HeadIntTagA.class, Integer.class) {});
		}

		private HeadIntTagA()
		{
		}
	}

	@Override
	void decodeTable(byte[][] rawData, long[] offsets, long[] lengths)
	{
		// This is assigned on every call, before the branch, so both paths see the same value.
		entrySize = 8;
		// Only a top-level table with version 1.0 is serialized from its fields. Any other table
		// goes to the base decodeTable, so the setters here do not reach that output.
		if (isTopLevel() && version == 1.0f)
		{
			ByteStream newRaw = new ByteStream();
			try
			{
				BinaryWriter writer = new BinaryWriter(newRaw, true);
				try
				{
					writer.writeFixed(version);
					writer.writeFixed(fontRevision);
					writer.writeUInt32Value(checkSumAdjustment);
					writer.writeUInt32Value(magicNumber);
					writer.writeUInt16(flags);
					// unitsPerEm is held as a long but written as 16 bits.
					writer.writeUInt16((int)(unitsPerEm & 0xFFFFFFFFL));
					writer.writeDate(created.getTicks());
					writer.writeDate(modified.getTicks());
					writer.writeShortRaw(xMin);
					writer.writeShortRaw(yMin);
					writer.writeShortRaw(xMax);
					writer.writeShortRaw(yMax);
					writer.writeUInt16(macStyle);
					writer.writeUInt16(lowestRecPPEM);
					writer.writeInt16(fontDirectionHint);
					writer.writeInt16(indexToLocFormat);
					writer.writeInt16(glyphDataFormat);

					// The encoded bytes are handed on before the writer and then the stream are
					// disposed, in that order, by the nested finally blocks.
					finishDecode(writer, newRaw, rawData, offsets, lengths);
				}
				finally
				{
					writer.dispose();
				}
			}
			finally
			{
				newRaw.dispose();
			}
		}
		else
		{
			super.decodeTable(rawData, offsets, lengths);
		}
	}
}
