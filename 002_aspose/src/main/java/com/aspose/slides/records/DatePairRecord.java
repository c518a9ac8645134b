/*
 * Holds two system-time values, read and written back to back with the first one before the
 * second, in a body reported as a fixed 32 bytes. The public getters and setters convert between
 * java.util.Date and DateTime with DateTime.toDate and DateTime.fromDate, and pass through
 * package-private raw accessors that work on each SystemTimeRecord.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;
import java.util.Date;

public class DatePairRecord extends EscherRecord
{
	static final int RECORD_TYPE = 0x3715;
	
	private SystemTimeRecord firstTime = new SystemTimeRecord();
	private SystemTimeRecord secondTime = new SystemTimeRecord();

	public DatePairRecord()
	{
		getHeader().setType(TypeConverter.convertInt(RECORD_TYPE, 9));
	}
	
	@Override
	protected void readFrom(final BinaryReader reader)
	{		
		// The first value is read before the second, in the same order writeTo uses, so swapping
		// either pair of calls would exchange the two times in the file.
		firstTime.readFrom(reader);
		secondTime.readFrom(reader);
	}

	@Override
	public void writeTo(final CipherOutputStream writer)
	{		
		firstTime.writeTo(writer);
		secondTime.writeTo(writer);
	}

	@Override
	public int getRecordSize()
	{		
		return 32;
	}
	
	DateTime getFirstRaw()
	{
		return firstTime.getSystemTime();
	}

	public Date getFirstTime()
	{
		return DateTime.toDate(getFirstRaw());
	}	

	void setFirstRaw(DateTime value)
	{
		firstTime.copyTo(value.copy());
	}

	public void setFirstTime(Date value)
	{
		setFirstRaw(DateTime.fromDate(value));
	}

	DateTime getSecondRaw()
	{
		return secondTime.getSystemTime();
	}

	public Date getSecondTime()
	{
		return DateTime.toDate(getSecondRaw());
	}

    void setSecondRaw(DateTime value)
	{
		secondTime.copyTo(value.copy());
	}

	public void setSecondTime(Date value)
	{
		setSecondRaw(DateTime.fromDate(value));
	}
}
