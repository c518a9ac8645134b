package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

/**
* Represents a behavior node record.
*/
public class BehaviorNode extends EscherRecord
{
	static final int TYPE_ID = 0xF136;
	
	private int flags;
	private long duration;

	public BehaviorNode()
	{
		getHeader().setRecordType(TypeConverter.toInt(TYPE_ID, 9));
	}
	 

	/**
	 * The order is flags then duration, matching writeTo. Duration is unsigned and so is held in a
	 * long.
	 */
	@Override
	protected void readFrom(BinaryReader reader)
	{
		this.flags = reader.readInt32();
		this.duration = reader.readUInt32();
	}

	@Override
	public void writeTo(CipherOutputStream writer)
	{
		writer.writeInt32(flags);
		writer.writeValue(TypeConverter.encode(duration, 10));
	}


	/**
	 * Two 4-byte fields: 4 + 4 = 8 bytes.
	 */
	@Override
	public int getSize()
	{
		return 8;
	}

	/**
	 * Gets the rewind flag (bit 0x1).
	* @return bool
	*/
	public boolean isRewind()
	{
		return (flags & 1) == 1;
	}

	/**
	 * Each setter changes only its own bit, so bits without an accessor survive a read and write
	 * round trip.
	 */
	public void setRewind(boolean value)
	{
		if (value)
			flags |= 1;
		else
			flags &= ~1;
	}

	/**
	 * Gets the loop flag (bit 0x2).
	* @return bool
	*/
	public boolean isLoop()
	{
		return (flags & 2) == 2;
	}

	public void setLoop(boolean value)
	{
		if (value)
			flags |= 2;
		else
			flags &= ~2;
	}

	/**
	 * Gets the reverse flag (bit 0x4).
	* @return bool
	*/
	public boolean isReverse()
	{
		return (flags & 4) == 4;
	}

	public void setReverse(boolean value)
	{
		if (value)
			flags |= 4;
		else
			flags &= ~4;
	}

	/**
	 * Gets the hidden flag (bit 0x8).
	* @return bool
	*/
	public boolean isHidden()
	{
		return (flags & 8) == 8;
	}

	public void setHidden(boolean value)
	{
		if (value)
			flags |= 8;
		else
			flags &= ~8;
	}

	/**
	 * Gets the duration of this behavior.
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
}
