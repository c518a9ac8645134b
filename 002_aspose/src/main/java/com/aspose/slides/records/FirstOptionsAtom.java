/*
 * Carries two unsigned 32-bit values as its 8-byte body. Its option count is kept in the record
 * header's instance field, not in the body.
 */
package com.aspose.slides.records;

import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class FirstOptionsAtom extends EscherRecord
{
	static final int RECORD_TYPE = 0xF008;

    public FirstOptionsAtom()
	{
		super(RECORD_TYPE, (byte)0);
	}

    public int getOptionCount()
	{
		// The count lives in the header's short instance and is converted through
		// Util.shortToUnsigned.
		return Util.shortToUnsigned(getHeader().getInstance());
	}
	
    public void setOptionCount(int value)
	{
        // Only the low 16 bits are checked and stored: 0x10005 masks to 5 and is accepted, while
        // 0x1000 is greater than 0xFEF and throws.
        if ((value & 0xFFFF) > 0xFEF)
			throw new ArgumentOutOfRangeException("value", "Value MUST be less than or equal to 0xFFE.");
		
        getHeader().setInstance((short)(value & 0xFFFF));
	}
	
	private long firstValue;
    public long getFirstValue()
	{
		return firstValue;
	}
    public void setFirstValue(long value)
	{
		firstValue = value;
	}
	
	private long secondValue;
    public long getSecondValue()
	{
		return secondValue;
	}
    public void setSecondValue(long value)
	{
		secondValue = value;
	}
	
	@Override
	protected void readFrom(BinaryReader reader)
	{
        firstValue = reader.readUInt32();
        secondValue = reader.readUInt32();
	}
	
	@Override
	public void writeTo(CipherOutputStream writer)
	{
        writer.writeUInt32(firstValue);
        writer.writeUInt32(secondValue);
	}
	
	@Override
	public int getRecordSize()
	{
		// Only the two body values count toward the size; the option count adds nothing because it
		// sits in the header.
		return 8;
	}
}
