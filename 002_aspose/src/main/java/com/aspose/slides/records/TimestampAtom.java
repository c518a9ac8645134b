/*
 * Reads and writes a 4-byte record body holding one unsigned 32-bit value. The value is kept in a
 * long so that values above Integer.MAX_VALUE stay positive.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class TimestampAtom extends EscherRecord
{
	static final int recordType = 0x2B00;
	private long value;

	public TimestampAtom()
	{
		getHeader().setType(recordType);
	}

	@Override
	protected void readFrom(BinaryReader reader)
	{
		value = reader.readUInt32();
	}

	@Override
	public void writeTo(CipherOutputStream writer)
	{
		writer.writeUInt32(value);
	}

	@Override
	public int getSize()
	{
		return 4;
	}

	public long getValue()
	{
		return value;
	}
	public void setValue(long value)
	{
		this.value = value;
	}
}
