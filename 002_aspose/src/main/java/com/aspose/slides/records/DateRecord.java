/*
 * Keeps one DateTime that is stored in the file as a 64-bit value, converted with Util.longToTicks
 * when read and Util.ticksToLong when written. A new record starts at a copy of
 * DateTime.MIN_VALUE. If conversion on read throws SystemException, the value falls back to
 * DateTime(0L) and the read continues.
 */
package com.aspose.slides.records;

import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import java.util.Date;

public class DateRecord extends EscherRecord
{
	static final int RECORD_TYPE = 0x2EEB;
	
	private DateTime value = new DateTime();

	public DateRecord()
	{
		getHeader().setType(RECORD_TYPE);
		DateTime.MIN_VALUE.copy().copyTo(value);
	}
	
	@Override
	protected void readFrom(final BinaryReader reader)
	{	
		long temp;

    	try
    	{	
    		temp = reader.readUInt64();    		    					
			Util.longToTicks(temp).copyTo(value);
    	}
    	catch (SystemException ex)
    	{    		
    		Util.ignoreException(ex);
    		new DateTime(0L).copyTo(value);
    	}
	}

	@Override
	public void writeTo(final CipherOutputStream writer)
	{		
		writer.writeInt64(Util.ticksToLong(value.copy()));
	}

	@Override
	public int getRecordSize()
	{		
		return 8;
	}
	
	DateTime getRawValue()
	{
		// Returns the field itself, so changes to the returned DateTime change the record;
		// setRawValue instead copies its argument into the field.
		return value;
	}

	public Date getDate()
	{
		return DateTime.toDate(getRawValue());
	}
	
	void setRawValue(DateTime value)
	{
		value.copyTo(this.value);
	}

	public void setDate(Date value)
	{
		setRawValue(DateTime.fromDate(value));
	}
}
