/*
 * Reads and writes an 8-byte record body: an unsigned 32-bit value, kept in a long, followed by a
 * signed 32-bit flags word.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class ValueFlagsAtom extends EscherRecord
{
	static final int recordType = 0x1013;
	private long value;
	private int flags;

	/**
	 * The constructor is package-private, so records are created inside this package, for example
	 * by ValueContainer. New headers get instance 1 and version 1.
	 */
	ValueFlagsAtom()
	{
		getHeader().setType(recordType);
		getHeader().setInstance((short) 1);
		getHeader().setVersion((byte) 1);
	}

	@Override
	protected void readFrom(BinaryReader reader)
	{
		value = reader.readUInt32();
		flags = reader.readInt32();
	}

	@Override
	public void writeTo(CipherOutputStream writer)
	{
		writer.writeUInt32(value);
		writer.writeInt32(flags);
	}

	@Override
	public int getSize()
	{
		return 8;
	}

	public long getValue()
	{
		return value;
	}
	public void setValue(long value)
	{
		this.value = value;
	}

	public int getFlags()
	{
		return flags;
	}
	public void setFlags(int value)
	{
		flags = value;
	}
}
