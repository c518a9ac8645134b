/*
 * Holds the 32-byte body of a geometry node record: a flag word, six floats for position, size,
 * rotation and opacity, and an unsigned duration. Each float travels in the stream as a 4-byte
 * word. readFrom turns the unsigned word into bytes and reads them as a float, and writeTo turns
 * the float back into bytes taken as an int before encoding. Seven flag bits are exposed through
 * paired getters and setters.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.ByteConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

/**
* Represents a geometry node record.
*/
public class GeometryNode extends  EscherRecord
{
	static final int TYPE_ID=0xF137;
	
	/**
	 * Bits in use are 1 for visible, 2 for enabled, 4 for locked, 8 for selected, 0x10 for pinned,
	 * 0x40 for reversed and 0x80 for absolute; bit 0x20 has no accessor and keeps its value from
	 * the read.
	 */
	private int flags;
	private float posX;
	private float posY;
	private float width;
	private float height;
	private float rotation;
	private float opacity;
	private long duration;

	public GeometryNode()
	{
		getHeader().setRecordType(TypeConverter.toInt(TYPE_ID, 9));
	}
	 
	@Override
	protected void readFrom(BinaryReader reader)
	{
		this.flags = reader.readInt32();
		
		// The floats must be read in this order (posX and posY, then width and height, then
		// rotation and opacity), and writeTo mirrors that order field for field.
		this.posX = ByteConverter.toFloat(ByteConverter.getBytes(reader.readUInt32()), 0);
		this.posY = ByteConverter.toFloat(ByteConverter.getBytes(reader.readUInt32()), 0);
	
		this.width = ByteConverter.toFloat(ByteConverter.getBytes(reader.readUInt32()), 0);
		this.height = ByteConverter.toFloat(ByteConverter.getBytes(reader.readUInt32()), 0);
	
		this.rotation = ByteConverter.toFloat(ByteConverter.getBytes(reader.readUInt32()), 0);
		this.opacity = ByteConverter.toFloat(ByteConverter.getBytes(reader.readUInt32()), 0);
		// duration is a plain unsigned count and is not converted to a float.
		this.duration = reader.readUInt32();
	}

	@Override
	public void writeTo(CipherOutputStream writer)
	{
		writer.writeInt32(flags);
		// Each float goes back out as its bytes taken as an int, mirroring the conversion in
		// readFrom.
		writer.writeValue(TypeConverter.encode(ByteConverter.toInt32(ByteConverter.getBytes(posX), 0), 10));
		writer.writeValue(TypeConverter.encode(ByteConverter.toInt32(ByteConverter.getBytes(posY), 0), 10));
		writer.writeValue(TypeConverter.encode(ByteConverter.toInt32(ByteConverter.getBytes(width), 0), 10));
		writer.writeValue(TypeConverter.encode(ByteConverter.toInt32(ByteConverter.getBytes(height), 0), 10));
		writer.writeValue(TypeConverter.encode(ByteConverter.toInt32(ByteConverter.getBytes(rotation), 0), 10));
		writer.writeValue(TypeConverter.encode(ByteConverter.toInt32(ByteConverter.getBytes(opacity), 0), 10));
		writer.writeValue(TypeConverter.encode(duration, 10));
	}

	@Override
	public int getSize()
	{
		// Eight 4-byte fields (flags, six floats and duration) make 32 bytes.
		return 32;
	}

	public float getPosX()
	{
		return posX;
	}

	public void setPosX(float value)
	{
		posX = value;
	}

	public float getPosY()
	{
		return posY;
	}

	public void setPosY(float value)
	{
		posY = value;
	}

	public float getWidth()
	{
		return width;
	}

	public void setWidth(float value)
	{
		width = value;
	}

	public float getHeight()
	{
		return height;
	}

	public void setHeight(float value)
	{
		height = value;
	}

	public float getRotation()
	{
		return rotation;
	}

	public void setRotation(float value)
	{
		rotation = value;
	}

	public float getOpacity()
	{
		return opacity;
	}

	public void setOpacity(float value)
	{
		opacity = value;
	}

	public long getDuration()
	{
		return duration;
	}

	public void setDuration(long value)
	{
		duration = value;
	}

	/**
	 * Visible flag.
	* @return bool
	*/
	public boolean isVisible()
	{
		return (flags & 1) == 1;
	}


	public void setVisible(boolean value)
	{
		// Only bit 1 changes: flags 0x82 becomes 0x83 when set, and 0x83 becomes 0x82 when
		// cleared.
		if (value)
			flags |= 1;
		else
			flags &= ~1;
	}

	/**
	 * Enabled flag.
	* @return bool
	*/
	public boolean isEnabled()
	{
		return (flags & 0x2) == 0x2;
	}

	public void setEnabled(boolean value)
	{
		if (value)
			flags |= 2;
		else
			flags &= ~2;
	}

	/**
	 * Locked flag.
	* @return bool
	*/
	public boolean isLocked()
	{
		return (flags & 0x4) == 0x4;
	}

	public void setLocked(boolean value)
	{
		if (value)
			flags |= 4;
		else
			flags &= ~4;
	}

	/**
	 * Selected flag.
	* @return bool
	*/
	public boolean isSelected()
	{
		return (flags & 0x8) == 0x8;
	}

	public void setSelected(boolean value)
	{
		if (value)
			flags |= 8;
		else
			flags &= ~8;
	}

	/**
	 * Pinned flag.
	* @return bool
	*/
	public boolean isPinned()
	{
		return (flags & 0x10) == 0x10;
	}

	public void setPinned(boolean value)
	{
		if (value)
			flags |= 0x10;
		else
			flags &= ~0x10;
	}

	/**
	 * Reversed flag.
	* @return bool
	*/
	public boolean isReversed()
	{
		// Mask 0x40 skips bit 0x20, so a flag word of 0x20 reports false both here and from
		// isPinned.
		return (flags & 0x40) == 0x40;
	}

	public void setReversed(boolean value)
	{
		if (value)
			flags |= 0x40;
		else
			flags &= ~0x40;
	}

	/**
	 * Absolute flag.
	* @return bool
	*/
	public boolean isAbsolute()
	{
		return (flags & 0x80) == 0x80;
	}

	public void setAbsolute(boolean value)
	{
		if (value)
			flags |= 0x80;
		else
			flags &= ~0x80;
	}

}
