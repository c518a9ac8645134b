/*
 * Holds the 20-byte body of an animation node record: four unsigned 32-bit times and a 32-bit flag
 * word. readFrom loads them and writeTo emits them in the same field order. The accessors expose
 * the times directly and four single-bit flags packed into flags.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

public class AnimationNode extends  EscherRecord 
{
	/**
	 * Animation Node record id
	 */
	static final int TYPE_ID = 0xF140;
	
	private long startTime;
	private long endTime;
	private long holdTime;
	private long repeatTime;
	/**
	 * Bit field with 1 for auto-play, 2 for looping, 4 for hidden and 8 for muted; any other bits
	 * read from the stream are kept and written back unchanged.
	 */
	private int flags;
	
	AnimationNode()
	{
		// Stamps the header with TYPE_ID so a node built in code carries this record's type.
		getHeader().setRecordType(TypeConverter.toInt(TYPE_ID, 9));
	}

	@Override
	protected void readFrom(BinaryReader reader)
	{
		// Field order here must match writeTo exactly; reading the times as unsigned keeps values
		// above 2^31 positive in the long fields.
		this.startTime = reader.readUInt32();
		this.endTime = reader.readUInt32();
		this.holdTime = reader.readUInt32();
		this.repeatTime = reader.readUInt32();
		this.flags = reader.readInt32();
	}

	@Override
	public void writeTo(CipherOutputStream writer)
	{
		writer.writeValue(TypeConverter.encode(startTime, 10));
		writer.writeValue(TypeConverter.encode(endTime, 10));
		writer.writeValue(TypeConverter.encode(holdTime, 10));
		writer.writeValue(TypeConverter.encode(repeatTime, 10));
		writer.writeInt32(flags);
	}

	@Override
	public int getSize()
	{
		// 20 bytes, from five 4-byte fields, matching what readFrom consumes.
		return 0x14;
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

	public long getHoldTime()
	{
		return holdTime;
	}

	public void setHoldTime(long value)
	{
		holdTime = value;
	}

	public long getRepeatTime()
	{
		return repeatTime;
	}

	public void setRepeatTime(long value)
	{
		repeatTime = value;
	}

	public boolean isAutoPlay()
	{
		return (flags & 1) == 1;
	}

	public void setAutoPlay(boolean value)
	{
		// Sets or clears only bit 1: flags 6 becomes 7 when set to true and stays 6 when set to
		// false.
		if (value)
			flags |= 1;
		else
			flags &= ~1;
	}

	public boolean isLooping()
	{
		return (flags & 2) == 2;
	}

	public void setLooping(boolean value)
	{
		if (value)
			flags |= 2;
		else
			flags &= ~2;
	}

	public boolean isHidden()
	{
		return (flags & 0x4) == 0x4;
	}

	public void setHidden(boolean value)
	{
		if (value)
			flags |= 4;
		else
			flags &= ~4;
	}

	public boolean isMuted()
	{
		return (flags & 0x8) == 0x8;
	}

	public void setMuted(boolean value)
	{
		if (value)
			flags |= 8;
		else
			flags &= ~8;
	}

	
}
