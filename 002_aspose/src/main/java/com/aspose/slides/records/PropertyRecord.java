/*
 * Reads and writes a fixed 8-byte record: an unsigned 32-bit value, a 16-bit flags word and a
 * 16-bit version, always in that order on both paths. The low three flag bits are exposed as
 * opaque, locked and hidden, and the value's low byte is exposed on its own.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.lang.TypeConverter;

/** 
 Record holding a 32-bit value followed by 16-bit flags and a 16-bit version.
*/
public class PropertyRecord extends com.aspose.slides.records.EscherRecord
{
	protected long value;
	protected int flags;
	/**
	 * Kept when a record is written without being read first, since readFrom overwrites it.
	 */
	protected int version = 0x300a;

	@Override
	protected void readFrom(com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader stream)
	{
		value = stream.readUInt32();
		flags = TypeConverter.toInt(stream.readUInt16(), 8);
		version = stream.readUInt16();
	}

	@Override
	public void writeTo(com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream stream)
	{
		stream.writeUInt32(value);
		stream.writeUInt16(TypeConverter.toInt(flags, 9));
		stream.writeUInt16(version);
	}

	@Override
	public int getRecordSize()
	{
		// 4 bytes of value, plus 2 of flags, plus 2 of version.
		return 8;
	}

	public boolean isOpaque()
	{
		return (flags & 1) == 1;
	}

	public void setOpaque(boolean value)
	{
		if (value)
		{
			// Each setter changes only its own bit (1, 2 or 4) and leaves the other flag bits as
			// they were.
			flags |= 1;
		}
		else
		{
			flags &= ~1;
		}
	}

	public boolean isLocked()
	{
		return (flags & 2) == 2;
	}

	public void setLocked(boolean value)
	{
		if (value)
		{
			flags |= 2;
		}
		else
		{
			flags &= ~2;
		}
	}

	public boolean isHidden()
	{
		return (flags & 4) == 4;
	}

	public void setHidden(boolean value)
	{
		if (value)
		{
			flags |= 4;
		}
		else
		{
			flags &= ~4;
		}
	}

	public long getValue()
	{
		return value;
	}

	/**
	 * The low byte of the value.
	 */
	public byte getByteValue()
	{
		// The cast keeps only the low 8 bits, so a value of 0x1FF yields -1 as a signed byte.
		return (byte) value;
	}

	public boolean isFlagged()
	{
		// True only when the low byte, converted back to an int, equals 1.
		return TypeConverter.toInt(Byte.valueOf(getByteValue()), 6) == 1;
	}
}
