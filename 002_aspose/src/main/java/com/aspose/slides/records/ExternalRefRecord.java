/*
 * Four-byte record holding an unsigned 32-bit value that it reads and writes with the unsigned
 * calls, and that it can copy into a FillInfo.
 */
package com.aspose.slides.records;

import com.aspose.slides.gradientfill.FillInfo;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class ExternalRefRecord extends EscherRecord {
	public ExternalRefRecord() {
		getHeader().setType(TYPE);
	}

	@Override
	protected void readFrom(BinaryReader reader) {
		value = reader.readUInt32();
	}

	@Override
	public void writeTo(CipherOutputStream writer) {
		writer.writeUInt32(value);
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

	/**
	 * Copies the stored value into fillInfo; when fillInfo is null the call does nothing.
	 */
	public void applyTo(FillInfo fillInfo) {
		if (fillInfo != null) {
			fillInfo.setValue(this.value);
		}
	}

	final static int TYPE = 0xBC1;
}
