/*
 * Reads and writes two unsigned 32-bit values as an 8-byte fixed atom, first then second.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * Fixed-size atom of type 0xF014 holding two unsigned 32-bit values.
 */
public class CoordinatePairAtom extends  EscherFixedAtom
{
	static final int RECORD_TYPE = 0xF014;

    CoordinatePairAtom()
	{
        super(RECORD_TYPE, (byte)0);
	}
	
	/**
	 * Held in a long so the full unsigned range returned by readUInt32 fits without going
	 * negative.
	 */
	private long first;
    public long getFirst()
	{
		return first;
	}
    public void setFirst(long value)
	{
		first = value;
	}
	
	private long second;
    public long getSecond()
	{
		return second;
	}
    public void setSecond(long value)
	{
		second = value;
	}
	
	@Override
	protected void readFrom(BinaryReader reader)
	{
        first = reader.readUInt32();
        second = reader.readUInt32();
	}
	
	@Override
	public void writeTo(CipherOutputStream writer)
	{
        writer.writeUInt32(first);
        writer.writeUInt32(second);
	}
	
	@Override
	public int getRecordSize()
	{
		// Two 4-byte fields, the same ones readFrom and writeTo move.
		return 8;
	}
}
