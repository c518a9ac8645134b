/*
 * Holds a 16-byte record body: two 32-bit anchor coordinates, a wrap-type byte, an anchor-type
 * byte, a 16-bit spacing, a direction byte and three padding bytes. readFrom and writeTo go
 * through the fields in the same order. clampWrapType changes wrapType according to anchorType.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

public class ShapeAnchor extends EscherRecord
{
	static final int RECORD_TYPE = 0x03F9;
	
	private int anchorX;
	private int anchorY;
	private byte wrapType;
	private byte anchorType;
	private short spacing;
	private byte direction;

	public ShapeAnchor()
	{
		getHeader().setType(RECORD_TYPE);
		
		// Defaults are spacing 1, wrap type 2 and 0 for everything else; with anchorType 0, a new
		// anchor falls in the second group of clampWrapType.
		spacing = 1;
		wrapType = 2;
		anchorX = 0;
		anchorY = 0;
		direction = 0;
		anchorType = 0;
	}
	
	@Override
	protected void readFrom(final BinaryReader reader)
	{
		anchorX = reader.readInt32();
		anchorY = reader.readInt32();
		wrapType = reader.readByte();
		anchorType = reader.readByte();
		spacing = reader.readInt16();
		direction = reader.readByte();
		// for alignment
		reader.readByte();
		reader.readByte();
		reader.readByte();
	}

	@Override
	public void writeTo(final CipherOutputStream writer)
	{
		writer.writeInt32(anchorX);
		writer.writeInt32(anchorY);
		writer.writeByte(wrapType);
		writer.writeByte(anchorType);
		writer.writeInt16(spacing);
		writer.writeByte(direction);
		// The three padding bytes are always written as zero, whatever was read, giving 4 + 4 + 1
		// + 1 + 2 + 1 + 3 = 16 bytes to match getRecordSize.
		byte padding = 0x00;
		writer.writeByte(padding);
		writer.writeByte(padding);
		writer.writeByte(padding);
	}
	
	@Override
	public int getRecordSize()
	{		
		return 16;
	}
	
	public int getAnchorX()
	{
		return anchorX;
	}

	public void setAnchorX(int anchorX)
	{
		this.anchorX = anchorX;
	}
	
	public int getAnchorY()
	{
		return anchorY;
	}

	public void setAnchorY(int anchorY)
	{
		this.anchorY = anchorY;
	}
	
	public byte getWrapType()
	{
		return wrapType;
	}

	public void setWrapType(byte wrapType)
	{
		this.wrapType = wrapType;
	}
	
	public byte getAnchorType()
	{
		return anchorType;
	}

	public void setAnchorType(byte anchorType)
	{
		this.anchorType = anchorType;
	}
	
	public short getSpacing()
	{
		return spacing;
	}

	public void setSpacing(short spacing)
	{
		this.spacing = spacing;
	}
	
	public byte getDirection()
	{
		return direction;
	}

	public void setDirection(byte direction)
	{
		this.direction = direction;
	}

	/**
	 * For the anchor types in the first group, wrapType always becomes 0. For the second group it
	 * becomes 0 only when TypeConverter.toInt(wrapType, 6) exceeds 1. Any other anchorType
	 * leaves wrapType unchanged.
	 */
	public void clampWrapType()
	{
		// anchorType is a signed byte, so a stored value of 128 or more arrives here as a negative
		// number and matches no case.
		switch (anchorType)
		{
		case 18:
		case 17:
		case 1:
		case 5:
		case 22:
		case 6:
		case 23:
		case 27:
		case 19:
			wrapType = 0;
			break;
		case 3:
		case 21:
		case 2:
		case 8:
		case 0:
		case 11:
            if (TypeConverter.toInt(wrapType, 6) > 1)
				wrapType = 0;
			break;
		}
	}
}
