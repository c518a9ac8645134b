/*
 * Eight-byte record made of a signed 32-bit value followed by three single-byte fields and one
 * padding byte. readFrom and writeTo handle the fields in the same order, and a record built in
 * code starts with every field at zero.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class ExtendedRecord extends EscherRecord {
	public ExtendedRecord() {
		getHeader().setType(TYPE);
		value = 0;
		kind = 0;
		mode = 0;
		extra = 0;
	}

	@Override
	protected void readFrom(BinaryReader reader) {
		value = reader.readInt32();
		kind = reader.readByte();
		mode = reader.readByte();
		extra = reader.readByte();
		// Skips the fourth byte so that the read consumes all eight bytes reported by getSize.
		reader.readByte();
	}

	@Override
	public void writeTo(CipherOutputStream writer) {
		writer.writeInt32(value);
		writer.writeByte(kind);
		writer.writeByte(mode);
		writer.writeByte(extra);
		// The padding byte is always written as zero, whatever value was read into that position.
		writer.writeByte((byte) 0);
	}

	@Override
	public int getSize() {
		return 8;
	}

	private int value;

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	private byte kind;

	public byte getKind() {
		return kind;
	}

	public void setKind(byte value) {
		kind = value;
	}

	private byte mode;

	public byte getMode() {
		return mode;
	}

	public void setMode(byte value) {
		mode = value;
	}

	private byte extra;

	public byte getExtra() {
		return extra;
	}

	public void setExtra(byte value) {
		extra = value;
	}

	static final int TYPE = 0xFCD;
}
