/*
 * Four-byte record holding a signed 32-bit count that starts at 1 when built in code; ObjectFinder
 * exposes it through getCountRecord.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class CountRecord extends EscherRecord {
	public CountRecord() {
        getHeader().setType(TYPE);
		value = 1;
	}

	@Override
	protected void readFrom(BinaryReader reader) {
		value = reader.readInt32();
	}

	@Override
	public void writeTo(CipherOutputStream writer) {
		writer.writeInt32(value);
	}

	@Override
	public int getSize() {
		return 4;
	}

	private int value;

	public long getValue() {
		return value;
	}

	public void setValue(long value) {
		// Keeps the low 32 bits as a signed int, so setValue(4294967295L) stores -1 and getValue
		// then returns -1, not 4294967295.
		this.value = (int)(value & 0xFFFFFFFFL);
	}

	final static int TYPE = 0x40A;
}
