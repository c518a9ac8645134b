/*
 * Holds one 16-bit record header word split into size, kind and flag fields.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

class RecordHeader extends BaseSheetRecord
{
	private long size;
	private byte kind;
	private byte flag;

	// 12 bits of size, 3 bits of kind and 1 bit of flag packed in one word
	@Override
	void read(BinaryReader reader)
	{
		int header = reader.readUInt16();
		this.size = ((long)((header & 4095)));
		this.kind = (byte)((header>> 12) & 7);
		this.flag = (byte)((header>> 15) & 1);
	}

	@Override
	void write(CipherOutputStream writer)
	{
		int header = 0;

		// Fields are added without masking to their own widths, so values must fit the layout:
		// size 0–4095, kind 0–7, flag 0–1. Example: size 4095, kind 3 and flag 1 give 4095 + 12288
		// + 32768 = 49151.
		header += size & 65535;
		header += (kind << 12) & 65535;
		header += (flag << 15) & 65535;

		writer.writeUInt16(header & 65535);
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public byte getKind() {
		return kind;
	}

	public void setKind(byte kind) {
		this.kind = kind;
	}

	public byte getFlag() {
		return flag;
	}

	public void setFlag(byte flag) {
		this.flag = flag;
	}

}
