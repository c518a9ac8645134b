/*
 * Reads and writes one module entry: a packed record header, then a body whose byte count and
 * compression come from that header.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

class ModuleRecord extends BaseSheetRecord
{
	private RecordHeader header;

	private ModuleStream stream;

	public ModuleRecord()
	{

	}

	@Override
	void read(BinaryReader reader) {
		header = new RecordHeader();
		header.read(reader);
		// ModuleStream reads its skipOffset minus 2 bytes, so the body is size + 1 bytes long. A
		// size of 4095 gives 4096 bytes. A flag of 1 marks the body as compressed.
		stream = new ModuleStream ((header.getSize() + 3), (header.getFlag() == 1));
		stream.read(reader);
	}

	@Override
	void write(CipherOutputStream writer) {
		header.write(writer);
		stream.write(writer);
	}

	public RecordHeader getHeader() {
		return header;
	}

	public void setHeader(RecordHeader header) {
		this.header = header;
	}

	public ModuleStream getStream() {
		return stream;
	}

	public void setStream(ModuleStream stream) {
		this.stream = stream;
	}
}
