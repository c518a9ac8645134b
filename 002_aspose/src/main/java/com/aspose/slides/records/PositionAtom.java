/*
 * Fixed 20-byte record with a flag word, three floats for left, top and width, and an unsigned
 * 32-bit height. The floats are stored as raw 32-bit patterns and reinterpreted on read and write.
 * Height is kept as a plain unsigned integer, so it holds whole numbers only. Flag bits 0 to 3 are
 * exposed as visible, locked, hidden and selected; other bits pass through unchanged.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.ByteConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

public class PositionAtom extends EscherRecord {
	
	static final int RECORD_TYPE = 0xF138;

	public PositionAtom() {
		getHeader().setRecordType(TypeConverter.castToUInt16(RECORD_TYPE, 9));
	}
	
	private int flags;
	private float left;
	private float top;
	private float width;
	/**
	 * Unlike the other dimensions this is not a float, and long keeps the unsigned 32-bit range
	 * non-negative.
	 */
	private long height;
	
	@Override
	protected void readFrom(BinaryReader reader) {
		flags = reader.readInt32();
		// Reinterprets the bits, so a stored 0x3F800000 reads as 1.0f; top and width work the same
		// way.
		left = ByteConverter.toSingle(ByteConverter.getUInt32Bytes(reader.readUInt32()), 0);
		top = ByteConverter.toSingle(ByteConverter.getUInt32Bytes(reader.readUInt32()), 0);
		width = ByteConverter.toSingle(ByteConverter.getUInt32Bytes(reader.readUInt32()), 0);
		// Read as a number, not reinterpreted, so a stored 0x3F800000 gives a height of
		// 1065353216.
		height = reader.readUInt32();
	}
	
	@Override
	public void writeTo(CipherOutputStream writer) { 
		writer.writeInt32(flags);
        // Reverses the read by converting the float's bytes back into an unsigned pattern, so 1.0f
        // is written as 0x3F800000.
        writer.writeUInt32(TypeConverter.castToUInt32(ByteConverter.toUInt32(ByteConverter.getSingleBytes(left), 0), 10));
        writer.writeUInt32(TypeConverter.castToUInt32(ByteConverter.toUInt32(ByteConverter.getSingleBytes(top), 0), 10));
        writer.writeUInt32(TypeConverter.castToUInt32(ByteConverter.toUInt32(ByteConverter.getSingleBytes(width), 0), 10));
        writer.writeUInt32(TypeConverter.castToUInt32(height, 10));
	}
	
	@Override
	public int getRecordSize() { 
		// Five four-byte fields: flags, left, top, width and height.
		return 4 * 5;
	}

	public float getLeft() {
		return left;
	}
	
	public void setLeft(float left) {
		this.left = left;
	}

	public float getTop() {
		return top;
	}
	
	public void setTop(float top) {
		this.top = top;
	}

	public float getWidth() {
		return width;
	}
	
	public void setWidth(float width) {
		this.width = width;
	}

	public long getHeight() {
		return height;
	}
	
	public void setHeight(long height) {
		this.height = height;
	}

	public boolean isVisible() {
		return (flags & 0x1) == 0x1;
	}
	
	/**
	 * Each flag setter sets or clears only its own bit: visible is 0x1, locked 0x2, hidden 0x4 and
	 * selected 0x8.
	 */
	public void setVisible(boolean value) {
		if (value)
			flags |= 0x1;
		else
			flags &= ~0x1;
	}

	public boolean isLocked() {
		return (flags & 0x2) == 0x2;
	}
	
	public void setLocked(boolean value) {
		if (value)
			flags |= 0x2;
		else
			flags &= ~0x2;
	}

	public boolean isHidden() {
		return (flags & 0x4) == 0x4;
	}
	
	public void setHidden(boolean value) {
		if (value)
			flags |= 0x4;
		else
			flags &= ~0x4;
	}

	public boolean isSelected() {
		return (flags & 0x8) == 0x8;
	}
	
	public void setSelected(boolean value) {
		if (value)
			flags |= 0x8;
		else
			flags &= ~0x8;
	}
	
}
