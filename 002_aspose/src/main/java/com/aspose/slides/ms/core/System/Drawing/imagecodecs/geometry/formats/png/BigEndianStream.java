/*
 * Reads and writes 16-bit and 32-bit integers most significant byte first, using the byte-level
 * read and write of BlockStream. Each constructor records where the stream stood, so mark() can
 * rewind there for another pass over the same bytes.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.exceptions.ImageException;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.lang.TypeConverter;

public class BigEndianStream extends BlockStream {
	/**
	 * The position of the stream when this reader was made; mark() goes back to it.
	 */
	private final long origin;

	public BigEndianStream(FontSource stream) {
		super(stream);
		// A stream that can't seek has no position to record, so origin falls back to 0.
		origin = stream.canSeek() ? stream.getPosition() : 0;
	}

	BigEndianStream(FontSource stream, boolean ownStream) {
		super(stream, ownStream);
		origin = stream.canSeek() ? stream.getPosition() : 0;
	}

	/**
	 * Moves back to the position the stream had when this reader was made, so that several
	 * probes can each read from the same place.
	 */
	public void mark() {
		setPosition(origin);
	}

	public int readUInt16() {

		byte[] buffer = new byte[2];

		// A short read throws ImageException instead of returning a value built from partial
		// bytes.
		if (read(buffer, 0, buffer.length) < buffer.length) {
			throw new ImageException(
					"Could not read data.");
		}

		// The first byte is the high byte: bytes 0x01, 0x02 give 0x0102 = 258.
		return TypeConverter.castToUInt16(
				(TypeConverter.castToInt32(buffer[0], 6) << 8) + TypeConverter.castToInt32(buffer[1], 6), 9);
	}

	public int readInt32() {

		byte[] buffer = new byte[4];

		if (read(buffer, 0, buffer.length) < buffer.length) {
			throw new ImageException(
					"Could not read data.");
		}

		// The bytes are combined high byte first, so bytes 00 00 01 00 give 256.
		return (TypeConverter.castToInt32(buffer[0], 6) << 24)
				+ (TypeConverter.castToInt32(buffer[1], 6) << 16)
				+ (TypeConverter.castToInt32(buffer[2], 6) << 8)
				+ TypeConverter.castToInt32(buffer[3], 6);
	}

	public void writeUInt16(int value) {

		byte[] buffer = new byte[2];
		// 258 is written as 0x01 then 0x02, and only the low 16 bits of the value reach the
		// stream.
		buffer[0] = TypeConverter.castToByte((TypeConverter.castToUInt16(value, 8) >> 8) & 0xFF, 9);
		buffer[1] = TypeConverter.castToByte(TypeConverter.castToInt32(value, 8) & 0xFF, 9);
		write(buffer, 0, buffer.length);
	}

	public void writeInt32(long value) {

		byte[] buffer = new byte[4];
		// The value is taken as unsigned 32-bit and cut into bytes high byte first, so 0x01020304
		// is written as 01 02 03 04.
		buffer[0] = TypeConverter.castToByte(TypeConverter.castToUInt32(
				TypeConverter.castToUInt32(TypeConverter.castToUInt32(value, 10) >> 24, 10) & 0xFFL, 10), 10);
		buffer[1] = TypeConverter.castToByte(TypeConverter.castToUInt32(
				TypeConverter.castToUInt32(TypeConverter.castToUInt32(value, 10) >> 16, 10) & 0xFFL, 10), 10);
		buffer[2] = TypeConverter.castToByte(TypeConverter.castToUInt32(
				TypeConverter.castToUInt32(TypeConverter.castToUInt32(value, 10) >> 8, 10) & 0xFFL, 10), 10);
		buffer[3] = TypeConverter
				.castToByte(TypeConverter.castToUInt32(TypeConverter.castToUInt32(value, 10) & 0xFFL, 10), 10);
		write(buffer, 0, buffer.length);
	}
}
