/*
 * Stores a 20-byte body of five 32-bit fields: an unsigned source id, a flag word, an index, an
 * unsigned value and a reserved word. The reserved word is stored only so that what readFrom reads
 * is written back unchanged. Two bits of the flag word are exposed as shared and hidden.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class ShapeAtom extends ParentRecord
{
	public static final int RECORD_TYPE = 0x03F3;
    private long sourceId = 0;
    private int flags = 0;
    private int index = 0;
    private long value = 0;
    private int reserved;

    public ShapeAtom(TextBlock parent)
	{
    	super(parent);
		getHeader().setType(RECORD_TYPE);
	}
	
	@Override
	protected void readFrom(final BinaryReader reader)
	{	
		// The unsigned fields are held in longs, so values up to 0xFFFFFFFF, such as the
		// 0x80000000 that RecordContainer stores, stay positive.
		sourceId = reader.readUInt32();
		flags = reader.readInt32();
		index = reader.readInt32();
		value = reader.readUInt32();
        reserved = reader.readInt32();
	}

	@Override
	public void writeTo(final CipherOutputStream writer)
	{		
		writer.writeUInt32(sourceId);
		writer.writeInt32(flags);
		writer.writeInt32(index);
        writer.writeUInt32(value);
        writer.writeInt32(reserved);
	}

	@Override
	public int getRecordSize()
	{		
		return 20;
	}
	
	public long getSourceId()
	{
		return sourceId;
	}

	public void setSourceId(long sourceId)
	{
		this.sourceId = sourceId;
	}
	
	public boolean isShared()
	{
        return (flags & 0x2) == 0x2;
	}

	public void setShared(boolean shared)
	{
        // Only bit 0x2 changes here, and only bit 0x4 in setHidden, so the other flag bits read
        // from the file are preserved.
        if (shared)
			flags |= 0x2;
		else
			flags &= ~0x2;
	}
	
	public boolean isHidden()
	{
        return (flags & 0x4) == 0x4;
	}
    public void setHidden(boolean hidden)
	{
		if (hidden)
			flags |= 0x4;
		else
			flags &= ~0x4;
	}
	
	public int getIndex()
	{
		return index;
	}

	public void setIndex(int index)
	{
		this.index = index;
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
