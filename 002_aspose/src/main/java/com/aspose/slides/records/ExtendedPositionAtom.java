/*
 * Fixed 32-byte record with a flag word, six floats for left, top, width, rotation and skew, and a
 * mode byte padded to a four-byte boundary. Each float travels as its raw 32-bit pattern rather
 * than being converted numerically. readFrom reinterprets the unsigned integer's bytes as a
 * single-precision float, and writeTo turns the float's bytes back into an unsigned integer
 * through the same ByteConverter pair. Flag bits 0 to 3 are exposed as visible, locked, hidden and
 * selected, and all other flag bits survive a read and write unchanged.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.ByteConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

public class ExtendedPositionAtom extends EscherRecord {
	
	static final int RECORD_TYPE = 0xF139;

	public ExtendedPositionAtom() {
		getHeader().setRecordType(TypeConverter.castToUInt16(RECORD_TYPE, 9));
	}
	
	private int flags;
	private float left;
	private float top;
	private float width;
	private float rotation;
	private float skewX;
	private float skewY;
	/**
	 * Occupies one byte of the last four-byte slot; the other three bytes are padding.
	 */
	private byte mode;
	
	@Override
	protected void readFrom(BinaryReader reader) {
		flags = reader.readInt32();
		// getUInt32Bytes and then toSingle at offset 0 reinterpret the four bytes. A stored
		// pattern of 0x3F800000 therefore reads back as 1.0f, not as the integer 1065353216. The
		// same applies to each float below.
		left = ByteConverter.toSingle(ByteConverter.getUInt32Bytes(reader.readUInt32()), 0);
		top = ByteConverter.toSingle(ByteConverter.getUInt32Bytes(reader.readUInt32()), 0);
		width = ByteConverter.toSingle(ByteConverter.getUInt32Bytes(reader.readUInt32()), 0);
		rotation = ByteConverter.toSingle(ByteConverter.getUInt32Bytes(reader.readUInt32()), 0);
		skewX = ByteConverter.toSingle(ByteConverter.getUInt32Bytes(reader.readUInt32()), 0);
		skewY = ByteConverter.toSingle(ByteConverter.getUInt32Bytes(reader.readUInt32()), 0);
		mode = reader.readByte();
		// Consumes the three padding bytes so the read ends on the 32-byte record size; their
		// contents are discarded.
		reader.readBytes(3);
	}
	
	@Override
	public void writeTo(CipherOutputStream writer) { 
		writer.writeInt32(flags);
        // Reverses the read conversion, so 1.0f is written as the unsigned pattern 0x3F800000.
        writer.writeUInt32(TypeConverter.castToUInt32(ByteConverter.toUInt32(ByteConverter.getSingleBytes(left), 0), 10));
        writer.writeUInt32(TypeConverter.castToUInt32(ByteConverter.toUInt32(ByteConverter.getSingleBytes(top), 0), 10));
        writer.writeUInt32(TypeConverter.castToUInt32(ByteConverter.toUInt32(ByteConverter.getSingleBytes(width), 0), 10));
        writer.writeUInt32(TypeConverter.castToUInt32(ByteConverter.toUInt32(ByteConverter.getSingleBytes(rotation), 0), 10));
        writer.writeUInt32(TypeConverter.castToUInt32(ByteConverter.toUInt32(ByteConverter.getSingleBytes(skewX), 0), 10));
        writer.writeUInt32(TypeConverter.castToUInt32(ByteConverter.toUInt32(ByteConverter.getSingleBytes(skewY), 0), 10));
		writer.writeByte(mode);
        // Writes three zero padding bytes after mode, whatever values were read there.
        writer.writeByte(TypeConverter.castToByte(0, 9));
        writer.writeByte(TypeConverter.castToByte(0, 9));
        writer.writeByte(TypeConverter.castToByte(0, 9));
	}
	
	@Override
	public int getRecordSize() { 
		// Eight four-byte slots: flags, the six floats, and mode with its padding.
		return 4 * 8;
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

	public float getRotation() {
		return rotation;
	}
	
	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public float getSkewX() {
		return skewX;
	}
	
	public void setSkewX(float skewX) {
		this.skewX = skewX;
	}

	public float getSkewY() {
		return skewY;
	}
	
	public void setSkewY(float skewY) {
		this.skewY = skewY;
	}
	
	public byte getMode() {
		return mode;
	}

	public void setMode(byte mode) {
		this.mode = mode;
	}
	
	public boolean isVisible() {
		return (flags & 0x1) == 0x1;
	}
	
	/**
	 * Each flag setter sets or clears just its own bit: visible is 0x1, locked 0x2, hidden 0x4 and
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
