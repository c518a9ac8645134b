/*
 * Reads and writes a fixed record of type 0x0FF1 holding a packed color index followed by three
 * 32-bit values, two 16-bit values and eight single bytes. readFrom and writeTo visit the fields
 * in the same order, so a read followed by a write reproduces the layout, and getRecordSize
 * reports the matching 28-byte body. The first word is decoded into a ColorIndexStruct on read and
 * packed again with getPackedValue on write.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.gradientfill.Util;

/**
 * Color index atom record.
 */
public class ColorIndexAtom extends EscherRecord
{
	/// <summary>
	/// Record Type 
	/// </summary>
	static final int recordType = 0x0FF1;

	/**
	 * Stays null until readFrom, reset or setColorIndex assigns it, and writeTo dereferences it,
	 * so one of those must run before writing.
	 */
	private ColorIndexStruct colorIndex;
	private int flags;
	private long longValue;
	private int extra;
	private short shortValue;
	private int intValue;
	private byte slot1;
	private byte slot2;
	private byte slot3;
	private byte slot4;
	private byte slot5;
	private byte slot6;
	private byte slot7;
	private byte slot8;

	public ColorIndexAtom()
	{
		getHeader().setRecordType(recordType);
		getHeader().setVersion((byte)1);
	}

	@Override
	protected void readFrom(BinaryReader reader)
	{
		// ColorIndexStruct splits the word into a color from the low 24 bits and an index from the
		// top byte, so 0xFE112233 gives index 0xFE, the Rgb constant, with color bits 0x112233.
		colorIndex = new ColorIndexStruct(reader.readUInt32());

		flags = reader.readInt32();
		longValue = reader.readUInt32();
		extra = reader.readInt32();
		shortValue = reader.readInt16();
		// Read unsigned into an int so values 0 to 65535 survive, and writeTo narrows it back
		// through Util.intToUnsignedShort.
		intValue = reader.readUInt16();
		slot1 = reader.readByte();
		slot2 = reader.readByte();
		slot3 = reader.readByte();
		slot4 = reader.readByte();
		slot5 = reader.readByte();
		slot6 = reader.readByte();
		slot7 = reader.readByte();
		slot8 = reader.readByte();
	}

	@Override
	public void writeTo(CipherOutputStream output)
	{
		output.writeUInt32(colorIndex.getPackedValue());

		output.writeInt32(flags);
		output.writeUInt32(longValue);
		output.writeInt32(extra);
		output.writeInt16(shortValue);
		output.writeUInt16(Util.intToUnsignedShort(intValue));
		output.writeByte(slot1);
		output.writeByte(slot2);
		output.writeByte(slot3);
		output.writeByte(slot4);
		output.writeByte(slot5);
		output.writeByte(slot6);
		output.writeByte(slot7);
		output.writeByte(slot8);
	}

	@Override
	public int getRecordSize()
	{
		// Sums to 28 bytes, one term per field in read order, with the eight single bytes counted
		// as 8 * 1.
		return 4 + 4 + 4 + 4 + 2 + 2 + 8 * 1;
	}

	@Override
	public void reset()
	{
		// Only the color index is reset, to packed 0, which is index 0 (the Background constant);
		// the other fields keep their values.
		colorIndex = new ColorIndexStruct(0L);
	}

	/**
	 * Packed color index
	 */
	public ColorIndexStruct getColorIndex()
	{
		return colorIndex;
	}

	public void setColorIndex(ColorIndexStruct value)
	{
		colorIndex = value;
	}

	public int getFlags()
	{
		return flags;
	}

	public void setFlags(int value)
	{
		flags = value;
	}

	public long getLongValue()
	{
		return longValue;
	}

	public void setLongValue(long value)
	{
		longValue = value;
	}

	public int getExtra()
	{
		return extra;
	}

	public void setExtra(int value)
	{
		extra = value;
	}

	public short getShortValue()
	{
		return shortValue;
	}

	public void setShortValue(short value)
	{
		shortValue = value;
	}

	public int getIntValue()
	{
		return intValue;
	}

	public void setIntValue(int value)
	{
		intValue = value;
	}

	public byte getSlot1()
	{
		return slot1;
	}

	public void setSlot1(byte value)
	{
		slot1 = value;
	}

	public byte getSlot2()
	{
		return slot2;
	}

	public void setSlot2(byte value)
	{
		slot2 = value;
	}

	public byte getSlot3()
	{
		return slot3;
	}

	public void setSlot3(byte value)
	{
		slot3 = value;
	}

	public byte getSlot4()
	{
		return slot4;
	}

	public void setSlot4(byte value)
	{
		slot4 = value;
	}

	public byte getSlot5()
	{
		return slot5;
	}

	public void setSlot5(byte value)
	{
		slot5 = value;
	}

	public byte getSlot6()
	{
		return slot6;
	}

	public void setSlot6(byte value)
	{
		slot6 = value;
	}

	public byte getSlot7()
	{
		return slot7;
	}

	public void setSlot7(byte value)
	{
		slot7 = value;
	}

	public byte getSlot8()
	{
		return slot8;
	}

	public void setSlot8(byte value)
	{
		slot8 = value;
	}
}
