/*
 * Twenty-four-byte record made of five 32-bit fields and a trailing word, carrying header instance
 * 1 when built in code. ObjectFinder.findGroupById compares its id argument with width, so width
 * acts as the lookup key for the group that holds this record.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class ObjectDataRecord extends EscherRecord {
	/**
	 * Package-private, so only code in this package builds one.
	 */
	ObjectDataRecord() {
		getHeader().setType(TYPE);
		getHeader().setInstance((byte) 1);

		version = 1;
		flags = 0;
		width = 0;
		height = 4;
		depth = 0;
	}
	@Override
	protected void readFrom(BinaryReader reader) {
		version = reader.readInt32();
		flags = reader.readInt32();
		// width and depth are read unsigned into longs, and writeTo keeps only their low 32 bits.
		width = reader.readUInt32();
		height = reader.readInt32();
		depth = reader.readUInt32();
		// The sixth word is read and discarded; writeTo always writes a fixed constant there
		// instead of the value that was read.
		reader.readInt32();
	}

	@Override
	public void writeTo(CipherOutputStream writer) {
		writer.writeInt32(version);
		writer.writeInt32(flags);
		writer.writeInt32((int) width);
		writer.writeInt32(height);
		writer.writeInt32((int) depth);
		writer.writeInt32(0x007A4F00);
	}

	@Override
	public int getSize() {
		return 24;
	}

	private int version;

	public int getVersion() {
		return version;
	}

	public void setVersion(int value) {
		version = value;
	}

	private int flags;

	public int getFlags() {
		return flags;
	}

	public void setFlags(int value) {
		flags = value;
	}

	private long width;

	public long getWidth() {
		return width;
	}

	public void setWidth(long value) {
		width = value;
	}

	private int height;

	public int getHeight() {
		return height;
	}

	public void setHeight(int value) {
		height = value;
	}

	private long depth;

	public long getDepth() {
		return depth;
	}

	public void setDepth(long value) {
		depth = value;
	}

	final static int TYPE = 0xFC3;
}
