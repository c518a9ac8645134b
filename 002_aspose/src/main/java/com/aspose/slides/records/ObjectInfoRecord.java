/*
 * Eight-byte record holding an unsigned 32-bit id, a 16-bit flag word and a 16-bit z-order word;
 * ObjectFinder compares its value with the requested id. Three independent bits of the flag word
 * are exposed as visible, locked and hidden.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

public class ObjectInfoRecord extends EscherRecord {
	public ObjectInfoRecord() {
        getHeader().setType(TypeConverter.toInt(TYPE, 9));
		flags = 0;
		// zOrder has no accessor, so it is only carried from readFrom to writeTo or written with
		// this default.
		zOrder = 1077;
	}

	@Override
	protected void readFrom(BinaryReader reader) {
		value = reader.readUInt32();
		flags = TypeConverter.toInt(reader.readUInt16(), 8);
		zOrder = TypeConverter.toInt(reader.readUInt16(), 8);
	}

	@Override
	public void writeTo(CipherOutputStream writer) {
		writer.writeUInt32(value);
        writer.writeUInt16(TypeConverter.toInt(flags, 9));
        writer.writeUInt16(TypeConverter.toInt(zOrder, 9));
	}

	@Override
	public int getSize() {
		return 8;
	}

	private long value;

	public long getValue() {
		return value;
	}

	public void setValue(long value) {
		this.value = value;
	}

	private int flags;

	/**
	 * The bits are independent: flags 0x5 report visible and hidden at once, and setVisible(false)
	 * turns 0x5 into 0x4.
	 */
	public boolean isVisible()
	{
		return (flags & 0x0001) == 0x01;
	}

	public void setVisible(boolean value)
	{
		if (value)
		{
			flags |= 0x01;
		}
		else
		{
			flags &= ~0x01;
		}
	}

	public boolean isLocked()
	{
		return (flags & 0x0002) == 0x02;
	}

	/**
	 * Changes only bit 0x2 and leaves the visible and hidden bits as they were.
	 */
	public void setLocked(boolean value)
	{
		if (value)
		{
			flags |= 0x02;
		}
		else
		{
			flags &= ~0x02;
		}
	}

	public boolean isHidden()
	{
		return (flags & 0x0004) == 0x04;
	}

	public void setHidden(boolean value)
	{
		if (value)
		{
			flags |= 0x04;
		}
		else
		{
			flags &= ~0x04;
		}
	}

	private int zOrder;

	final static int TYPE = 0x1004;
}
