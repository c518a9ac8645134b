/*
 * Holds the 16-byte body of a timing node record: delay, duration and repeat count as unsigned
 * 32-bit values, plus a flag word, read and written in one fixed order. The flags are exposed as a
 * whole int rather than as single bits, so callers mask bits themselves.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

/**
* Represents a timing node record.
*/
public class TimingNode extends  EscherRecord 
{
	static final int TYPE_ID=0xF128;
	
	private long delay;
	private long duration;
	private long repeatCount;
	private int flags;

	public TimingNode()
	{
		getHeader().setRecordType(TypeConverter.toInt(TYPE_ID, 9));
	}
	 
	@Override
	protected void readFrom(BinaryReader reader)
	{
		// This order is the record layout and must match writeTo.
		this.delay = reader.readUInt32();
		this.duration = reader.readUInt32();
		this.repeatCount = reader.readUInt32();
		this.flags = reader.readInt32();
	}

	@Override
	public void writeTo(CipherOutputStream writer)
	{
		writer.writeValue(com.aspose.slides.ms.lang.TypeConverter.encode(delay, 10));
		writer.writeValue(com.aspose.slides.ms.lang.TypeConverter.encode(duration, 10));
		writer.writeValue(com.aspose.slides.ms.lang.TypeConverter.encode(repeatCount, 10));
		writer.writeInt32(flags);
	}

	@Override
	public int getSize()
	{
		// Four 4-byte fields make 16 bytes.
		return 16;
	}

	public int getDelay()
	{
		// delay is kept as a long but returned narrowed through TypeConverter; setDelay widens an
		// int, so -1 is stored as -1L.
		return com.aspose.slides.ms.lang.TypeConverter.toInt(delay, 10);
	}

	public void setDelay(int value)
	{
		delay = value;
	}

	public long getDuration()
	{
		return duration;
	}

	public void setDuration(long value)
	{
		duration = value;
	}

	public long getRepeatCount()
	{
		return repeatCount;
	}

	public void setRepeatCount(long value)
	{
		repeatCount = value;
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
