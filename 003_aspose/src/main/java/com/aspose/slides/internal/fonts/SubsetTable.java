/*
 * A font table whose bytes are either held in memory in data or copied from the font file. The
 * first constructor builds a compressed table owned by a FontContext3, and the second describes a
 * range of an existing file. serialize writes data for compressed tables and defers to TableBase
 * otherwise.
 */
package com.aspose.slides.internal.fonts;

public class SubsetTable extends TableBase {
	public byte[] data;

	public SubsetTable(
		com.aspose.slides.internal.fonts.FontContext3 owner,
		com.aspose.slides.internal.fonts.TrueTypeFont source) {
		super(owner, source);
	}

	public SubsetTable(
		com.aspose.slides.internal.fonts.FontFile2 source,
		long offset,
		long length,
		long checksumOffset) {
		super(source, offset, length, checksumOffset);
	}

	public final byte[] getData() {
		// Loads the header on first use so that data is filled in.
		ensureLoaded();
		return data;
	}

	@Override
	public void readBody(com.aspose.slides.internal.fonts.BinaryReader reader) {
		super.readBody(reader);
	}

	@Override
	public void readHeader(com.aspose.slides.internal.fonts.BinaryReader reader) {
		super.readHeader(reader);
		// Seeks to the getLength() value and reads getChecksumOffset() bytes into data, the same
		// span that TableBase.serialize copies.
		reader.seek(getLength() & 0xFFFFFFFFL);
		data = reader.readBytes((int) (getChecksumOffset()));
	}

	@Override
	public void serialize(byte[][] data, long[] length, long[] checksum) {
		if (isCompressedFlag()) {
			com.aspose.slides.internal.io.MemoryStream memoryStream = new com.aspose.slides.internal.io.MemoryStream();

			try {
				com.aspose.slides.internal.fonts.BinaryWriter writer = new com.aspose.slides.internal.fonts.BinaryWriter(
					memoryStream,
					true);
				try {
					// A null data writes an empty table, which finishSerialize still pads and
					// checksums.
					if (this.data != null) {
						writer.writeBytes(this.data);
					}

					finishSerialize(writer, memoryStream, data, length, checksum);
				} finally {
					if (writer != null) {
						writer.dispose();
					}
				}
			} finally {
				if (memoryStream != null) {
					memoryStream.dispose();
				}
			}
		} else {
			super.serialize(data, length, checksum);
		}
	}
}
