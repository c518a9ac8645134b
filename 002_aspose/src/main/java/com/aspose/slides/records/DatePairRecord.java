package com.aspose.slides.records;

import com.aspose.slides.ms.convert.Ticks;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;
import java.util.Date;

/**
 * Two time records, always read and written in the same order: first, then second.
 */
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
		// The 32-byte size assumes each SystemTimeRecord occupies 16 bytes.
		return 32;
	}
	
	Ticks getFirstRaw()
	{
		return firstTime.getSystemTime();
	}

	/**
	 * Converts the stored first time through Ticks on every call, so each call returns a new Date.
	 */
	public Date getFirstTime()
	{
		return Ticks.toDate(getFirstRaw());
	}	

	void setFirstRaw(Ticks value)
	{
		firstTime.copyTo(value.toRaw());
	}

	public void setFirstTime(Date value)
	{
		setFirstRaw(Ticks.fromDate(value));
	}

	Ticks getSecondRaw()
	{
		return secondTime.getSystemTime();
	}

	public Date getSecondTime()
	{
		return Ticks.toDate(getSecondRaw());
	}

    void setSecondRaw(Ticks value)
	{
		secondTime.copyTo(value.toRaw());
	}

	public void setSecondTime(Date value)
	{
		setSecondRaw(Ticks.fromDate(value));
	}
}
