/*
 * Holds the 32-byte body of an effect timing record: six unsigned 32-bit times, a signed repeat
 * count and a flag word, read and written in one fixed order. Accessors cover duration, repeat
 * time, fill time, repeat count and four flag bits. The start, accel and decel times have no
 * accessors, so they only pass from readFrom to writeTo.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

/**
* Represents an effect timing node.
*/
public class EffectTimingNode extends  EscherRecord 
{
	static final int TYPE_ID=0xF127;
	
	private long startTime;
	private long duration;
	private long repeatTime;
	private long fillTime;
	private long accelTime;
	private long decelTime;
	private int repeatCount;
	/**
	 * Bits in use are 1 for reversed, 2 for frozen, 8 for removed and 0x10 for hidden; bit 4 and
	 * any other bits are stored and written back as read.
	 */
	private int flags;
	
	public EffectTimingNode()
	{
		getHeader().setRecordType(TypeConverter.toInt(TYPE_ID, 9));
	}

	@Override
	protected void readFrom(BinaryReader reader)
	{
		// This read order is the record layout and must stay in step with writeTo; each time is a
		// 4-byte unsigned value held in a long.
		this.startTime = reader.readUInt32();
		this.duration = reader.readUInt32();
		this.repeatTime = reader.readUInt32();
		this.fillTime = reader.readUInt32();
		this.accelTime = reader.readUInt32();
		this.decelTime = reader.readUInt32();
		this.repeatCount = reader.readInt32();
		this.flags = reader.readInt32();
	}

	@Override
	public void writeTo(CipherOutputStream writer)
	{
		writer.writeValue(TypeConverter.encode(startTime, 10));
		writer.writeValue(TypeConverter.encode(duration, 10));
		writer.writeValue(TypeConverter.encode(repeatTime, 10));
		writer.writeValue(TypeConverter.encode(fillTime, 10));
		writer.writeValue(TypeConverter.encode(accelTime, 10));
		writer.writeValue(TypeConverter.encode(decelTime, 10));
		writer.writeInt32(repeatCount);
		writer.writeInt32(flags);
	}

	@Override
	public int getSize()
	{
		// Eight 4-byte fields, so 8 × 4 = 32 bytes.
		return 32;
	}

	/**
	 * Gets the duration of the animation.
	* @return duration
	*/
	public long getDuration()
	{
		return duration;
	}

	public void setDuration(long value)
	{
		duration = value;
	}

	/**
	 * Gets the repeat time for the animation.
	* @return repeat time
	*/
	public int getRepeatTime()
	{
		// Narrows the stored long to int through TypeConverter, while setRepeatTime widens an int
		// back, so a negative argument is kept as a negative long.
		return com.aspose.slides.ms.lang.TypeConverter.toInt(repeatTime, 10);
	}

	public void setRepeatTime(int value)
	{
		repeatTime = value;
	}

	/**
	 * Gets the fill time.
	* @return fill time
	*/
	public long getFillTime()
	{
		return fillTime;
	}

	public void setFillTime(long value)
	{
		fillTime = value;
	}

	/**
	 * Gets the repeat count.
	* @return int
	*/
	public int getRepeatCount()
	{
		return repeatCount;
	}

	public void setRepeatCount(int value)
	{
		repeatCount = value;
	}

	public boolean isReversed()
	{
		return (flags & 1) == 1;
	}

	public void setReversed(boolean value)
	{
		if (value)
			flags |= 1;
		else
			flags &= ~1;
	}

	public boolean isFrozen()
	{
		return (flags & 2) == 2;
	}

	public void setFrozen(boolean value)
	{
		if(value)
			flags |= 2;
		else
			flags &= ~2;
	}

	public boolean isRemoved()
	{
		return (flags & 0x8) == 0x8;
	}

	public void setRemoved(boolean value)
	{
		if (value)
			flags |= 8;
		else
			flags &=(~ 8);
	}

	public boolean isHiddenFlag()
	{
		return (flags & 0x10) == 0x10;
	}

	public void setHiddenFlag(boolean value)
	{
		if (value)
			flags |= 0x10;
		else
			flags &=(~ 0x10);
	}
}
