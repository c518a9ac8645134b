/*
 * Holds the 8-byte body of a time range record: two unsigned 32-bit values, start then end, read
 * and written in that order.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

/**
* Represents a time range record.
*/
public class TimeRangeNode extends  EscherRecord 
{
	static final int TYPE_ID=0xF129;
	
	private long startTime;
	private long endTime;

	public TimeRangeNode()
	{
		getHeader().setRecordType(TypeConverter.toInt(TYPE_ID, 9));
	}
	 
	@Override
	protected void readFrom(BinaryReader reader)
	{
		// Order matches writeTo; nothing ties start to end, so a start later than the end is read
		// and kept as is.
		this.startTime = reader.readUInt32();
		this.endTime = reader.readUInt32();
	}

	@Override
	public void writeTo(CipherOutputStream writer)
	{
		writer.writeValue(TypeConverter.encode(startTime, 10));
		writer.writeValue(TypeConverter.encode(endTime, 10));
	}

	@Override
	public int getSize()
	{
		// Two 4-byte fields.
		return 8;
	}

	public long getStartTime()
	{
		return startTime;
	}

	public void setStartTime(long value)
	{
		startTime = value;
	}

	public long getEndTime()
	{
		return endTime;
	}

	public void setEndTime(long value)
	{
		endTime = value;
	}

	
}
