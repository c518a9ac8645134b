/*
 * Four-byte record holding an unsigned 32-bit shape id, read into a long and written back as its
 * low 32 bits; ShapeGroup returns it from getIdRecord.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class ShapeIdRecord extends EscherRecord {
	/**
	 * Package-private, so only code in this package builds one.
	 */
	ShapeIdRecord() {
		getHeader().setType(TYPE);
	}

	@Override
	protected void readFrom(BinaryReader reader) {
		value = reader.readUInt32();
	}

	@Override
	public void writeTo(CipherOutputStream writer) {
		writer.writeInt32((int) value);
	}

	@Override
	public int getSize() {
		return 4;
	}

	private long value;

	public long getValue() {
		return value;
	}

	public void setValue(long value) {
		this.value = value;
	}

	final static int TYPE = 0xFFB;
}
