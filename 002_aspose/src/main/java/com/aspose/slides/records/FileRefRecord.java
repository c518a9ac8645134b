/*
 * Four-byte record holding an unsigned 32-bit value, read into a long and written back as its low
 * 32 bits; LinkGroup returns it from getLinkRecord.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class FileRefRecord extends EscherRecord {
	public FileRefRecord() {
		getHeader().setType(TYPE);
	}

	@Override
	protected void readFrom(BinaryReader reader) {
		value = reader.readUInt32();
	}

	@Override
	public void writeTo(CipherOutputStream writer) {
		// Only the low 32 bits survive the cast, so a value above 4294967295 loses its high bits.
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

	final static int TYPE = 0x1018;
}
