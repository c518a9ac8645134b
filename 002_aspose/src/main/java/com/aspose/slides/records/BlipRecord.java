/*
 * Holds a fixed 80-byte record body: an unsigned 32-bit size, a 32-bit id, two 16-bit dimensions,
 * a 64-byte payload and a 32-bit flag word, read and written in that order. readFrom, writeTo and
 * getRecordSize must stay matched field for field. The boolean, alignment and display-mode
 * accessors all read and write bits of the one flags field, and some of them share bits, so
 * changing one can change what another reports.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class BlipRecord extends EscherRecord
{
	public static final int RECORD_TYPE = 0x0401;
	
	private long uncompressedSize;
	private int blipId;
	private short width;
	private short height;
	private byte[] payload;
	private int flags;

	public BlipRecord()
	{
		getHeader().setType(RECORD_TYPE);
		getHeader().setVersion((byte)0x01);		
		uncompressedSize = 0x1000000;
		blipId = 0x7FFFFFFF;
		width = (short)0;
		height = (short)0;
		// With flags at 1, a new record reports isLocked false, isHidden, isFixed and isVisible
		// true, isSelected false, alignment 2 and display mode 0.
		flags = 1;
		payload = new byte[64];
	}
	
	@Override
	protected void readFrom(final BinaryReader reader)
	{
		long temp = reader.readUInt32();
		uncompressedSize = temp;
		blipId = reader.readInt32();
		width = reader.readInt16();
		height = reader.readInt16();		
		payload = reader.readBytes(64);
		flags = reader.readInt32();
	}

	@Override
	public void writeTo(final CipherOutputStream writer)
	{
		writer.writeUInt32(uncompressedSize);
		writer.writeInt32(blipId);
		writer.writeInt16(width);
		writer.writeInt16(height);
        // Exactly 64 bytes are copied, so a longer payload is cut to 64 bytes and a payload
        // shorter than 64 bytes makes System.arraycopy throw.
        byte[] buffer = new byte[64];
        System.arraycopy(payload, 0, buffer, 0, 64);
		writer.writeBytes(buffer);	
		writer.writeInt32(flags);
	}

	@Override
	public int getRecordSize()
	{		
		// 4 + 4 + 2 + 2 + 64 + 4 = 80 bytes, the same count readFrom consumes and writeTo emits.
		return 80;
	}
	
	public long getUncompressedSize()
	{
		return uncompressedSize;
	}

	public void setUncompressedSize(long uncompressedSize)
	{
		this.uncompressedSize = uncompressedSize;
	}
	
	public int getBlipId()
	{
		return blipId;
	}

	public void setBlipId(int blipId)
	{
		this.blipId = blipId;
	}
	
	public short getWidth()
	{
		return width;
	}

	public void setWidth(short width)
	{
		this.width = width;
	}
	
	public short getHeight()
	{
		return height;
	}

	public void setHeight(short height)
	{
		this.height = height;
	}
	
	public byte[] getPayload()
	{
		return payload;
	}

	public void setPayload(byte[] payload)
	{
		this.payload = payload;
	}
	
	public boolean isLocked()
	{
		// The locked, hidden, fixed and visible bits are inverted: a clear bit means true, so
		// their setters set the bit for false and clear it for true.
		return ((flags & 0x1) == 0);
	}
    public void setLocked(boolean locked)
	{
		if (locked == false)
			flags |= 0x1;
		else
			flags &= ~0x1;
	}
	
	public boolean isHidden()
	{
		return ((flags & 0x2) == 0);
	}
    public void setHiddenFlag(boolean hidden)
	{
		if (hidden == false)
			flags |= 0x2;
		else
			flags &= ~0x2;
	}
	
	public boolean isFixed()
	{
		return ((flags & 0x40) == 0);
	}
    public void setFixed(boolean fixed)
	{
		if (fixed == false)
			flags |= 0x40;
		else
			flags &= ~0x40;
	}
	
	public boolean isSelected()
	{
		return (flags & 0x80) != 0;
	}
    public void setSelected(boolean selected)
	{
		if (selected)
			flags |= 0x80;
		else
			flags &= ~0x80;
	}
	
	public boolean isVisible()
	{
		return ((flags & 0x100) == 0);
	}
    public void setVisible(boolean visible)
	{
		if (visible == false)
			flags |= 0x100;
		else
			flags &= ~0x100;
	}
	
	public int getAlignment()
	{
		// Mask 0x1A0 spans bits 0x20, 0x80 and 0x100, and the last two are the bits isSelected and
		// isVisible read; all three set gives 0, otherwise bit 0x10 gives 1, otherwise 2.
		if ((flags & 0x1A0) == 0x1A0)
			return 0;
		if ((flags & 0x10) == 0x10)
			return 1;
		return 2;
	}
    public void setAlignment(int alignment)
	{
		// Clear bits
		if (alignment == 2)
		{
			flags &= ~(0x1A0 + 0x10);
		}
		else if (alignment == 1)
		{
			flags &= ~(0x1A0);
			flags |= 0x10;
		}
		else
		{
			// Any alignment other than 1 or 2 is stored as 0, and setting 0x1A0 also sets 0x80 and
			// 0x100, so isSelected becomes true and isVisible becomes false.
			flags &= ~(0x10);
			flags |= 0x1A0;
		}
	}
	
	public int getDisplayMode()
	{
		// Bit 0x4 is tested first, so when both 0x4 and 0x8 are set the mode is 2.
		if ((flags & 0x4) == 0x4)
			return 2;
		if ((flags & 0x8) == 0x8)
			return 1;
		return 0;
	}
    public void setDisplayMode(int displayMode)
	{
		// Mask 0xe clears bits 0x2, 0x4 and 0x8, so mode 0 also clears the bit isHidden reads and
		// makes isHidden true; any mode other than 0 or 1 is stored as 2.
		if (displayMode == 0)
			flags &= ~(0xe);
		else if (displayMode == 1)
		{
			flags &= ~(0x4);
			flags |= 0x8;
		}
		else
		{
			flags &= ~(0x8);
			flags |= 0x4;
		}
	}

}
