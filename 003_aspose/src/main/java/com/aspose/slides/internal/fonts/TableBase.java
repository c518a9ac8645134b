/*
 * Base for font tables that are either backed by a range of a font file or built in memory for a
 * FontContext3. Header loading is lazy: ensureLoaded calls readHeader once, under a lock. It
 * passes a reader over the file for file-backed tables and null for compressed ones. serialize and
 * finishSerialize turn a table's bytes into padded data, an unpadded length and a checksum,
 * returned through one-element arrays.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.internal.conversion.ValueConverter;

public class TableBase {
	private boolean isCompressed;
	private com.aspose.slides.internal.fonts.FontContext3 owner;
	private com.aspose.slides.internal.fonts.FontFile2 source;
	private long offset;
	private long length;
	private long checksumOffset;
	private Object loadLock = new Object();
	/**
	 * Set after the first load attempt, even one that fails, so loading is not retried.
	 */
	private boolean loaded;

	TableBase(com.aspose.slides.internal.fonts.FontContext3 owner,
		com.aspose.slides.internal.fonts.TrueTypeFont source) {
		this.isCompressed = true;
		this.owner = owner;
		// A compressed table wraps the source font and owner in a new FontFile2 whose first
		// argument is null.
		this.source = new com.aspose.slides.internal.fonts.FontFile2(null, source, owner);
	}

	TableBase(com.aspose.slides.internal.fonts.FontFile2 source,
		long offset,
		long length,
		long checksumOffset) {
		this.isCompressed = false;
		this.source = source;
		// A file-backed table takes its owner from the file.
		this.owner = source.getOwner();
		this.offset = offset;
		this.length = length;
		this.checksumOffset = checksumOffset;
	}

	public final com.aspose.slides.internal.fonts.FontContext3 getOwner() {
		return owner;
	}

	public final com.aspose.slides.internal.fonts.FontFile2 getSource() {
		return source;
	}

	final boolean isCompressedFlag() {
		return isCompressed;
	}

	public final long getLength() {
		return length;
	}

	/**
	 * Gets where the table starts in its font file.
	 */
	public final long getOffset() {
		return offset;
	}

	protected final long getChecksumOffset() {
		return checksumOffset;
	}

	final void ensureLoaded() {
		if (!loaded) {
			synchronized (loadLock) {
				if (!loaded) {
					try {
						// File-backed tables read through a new reader that is disposed after
						// readHeader; compressed tables get null.
						if (!isCompressedFlag()) {
							com.aspose.slides.internal.fonts.BinaryReader reader = new com.aspose.slides.internal.fonts.BinaryReader(
								getSource().getStream());
							try {
								readHeader(reader);
							} finally {
								if (reader != null) {
									reader.dispose();
								}
							}
						} else {
							readHeader(null);
						}
					} catch (EndOfStreamException e) {
						// In error mode 1 a truncated stream is tolerated and the table counts as
						// loaded; in any other mode the exception propagates.
						if (Config.getInstance().getErrorMode() != 1) {
							throw e;
						}
					} finally {
						loaded = true;
					}
				}
			}
		}
	}

	/**
	 * Hooks for subclasses; they do nothing here.
	 */
	void readHeader(com.aspose.slides.internal.fonts.BinaryReader reader) {
	}

	void readBody(com.aspose.slides.internal.fonts.BinaryReader reader) {
	}

	void serialize(byte[][] data, long[] length, long[] checksum) {
		try {
			com.aspose.slides.internal.fonts.BinaryReader reader = new com.aspose.slides.internal.fonts.BinaryReader(
				getSource().getStream());
			try {
				// Reads getChecksumOffset() bytes starting at the getLength() value, then pads and
				// checksums them.
				reader.seek(ValueConverter.toInt64(getLength(), 10));

				com.aspose.slides.internal.io.MemoryStream memoryStream = new com.aspose.slides.internal.io.MemoryStream();
				try {
					com.aspose.slides.internal.fonts.BinaryWriter writer = new com.aspose.slides.internal.fonts.BinaryWriter(
						memoryStream);
					try {
						writer.writeBytes(reader.readBytes(ValueConverter.toInt32(getChecksumOffset(), 10)));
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
			} finally {
				if (reader != null) {
					reader.dispose();
				}
			}
		} catch (EndOfStreamException e) {
			if (Config.getInstance().getErrorMode() != 1) {
				throw e;
			}

			// In error mode 1 a truncated read yields an empty table with length 0 and checksum 0.
			data[0] = new byte[0];
			length[0] = 0;
			checksum[0] = computeChecksum(data[0]);
		}
	}

	final void finishSerialize(com.aspose.slides.internal.fonts.BinaryWriter writer,
		com.aspose.slides.internal.io.MemoryStream memoryStream,
		byte[][] data,
		long[] length,
		long[] checksum) {
		// Length is the unpadded size; for example, 10 bytes written give length 10, and padding
		// brings data to 12 bytes.
		length[0] = ValueConverter.toUInt32(writer.getPosition(), 11);

		// Pad the table data to a 4-byte boundary.
		while (writer.getPosition() % 4 != 0) {
			writer.writeByte((byte) 0L);
		}

		memoryStream.close();
		data[0] = memoryStream.toArray();
		checksum[0] = computeChecksum(data[0]);
	}

	static long computeChecksum(byte[] data) {
		// Bytes past the last full 4-byte word are ignored, which is why finishSerialize pads
		// first.
		int words = data.length / 4;

		int sum0 = 0;
		int sum1 = 0;
		int sum2 = 0;
		int sum3 = 0;

		int dataPos = 0;

		// Sums each byte position separately; shifting and adding the four sums gives the sum of
		// big-endian 32-bit words, with int wraparound modulo 2^32. For example, words 00 00 01 02
		// and 00 00 00 03 give sum3 = 5 and sum2 = 1, so the result is 5 + 256 = 261.
		for (int i = 0; i < words; i++) {
			sum0 += ValueConverter.toInt32(data[dataPos++], 6)
				& 0xFF;
			sum1 += ValueConverter.toInt32(data[dataPos++], 6)
				& 0xFF;
			sum2 += ValueConverter.toInt32(data[dataPos++], 6)
				& 0xFF;
			sum3 += ValueConverter.toInt32(data[dataPos++], 6)
				& 0xFF;
		}

		return ValueConverter.toUInt32(sum3 + (sum2 << 8) + (sum1 << 16) + (sum0 << 24), 9);
	}
}
