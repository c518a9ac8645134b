package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.IndexMath;

/**
 * Binary Writer
 */
public class BinaryWriter implements com.aspose.slides.ms.System.IDisposable
{
	/**
	 * By default the writer owns the stream and closes it in dispose.
	 */
	public BinaryWriter(SeekableStream stream)
	{
		this(stream, true);
	}

	public BinaryWriter(SeekableStream stream, boolean ownsStream)
	{
		this.stream = stream;
		this.ownsStream = ownsStream;
	}

	private SeekableStream stream;
	private boolean ownsStream;

	/**
	 * Gets the position of writer within font data stream.
	 */
	public final long getPosition()
	{
		return stream.getPosition();
	}

	/**
	 * Sets the position of writer within font data stream.
	 * 
	 * @param value {@link long} Writing position.
	 */
	public final void setPosition(long value)
	{
		stream.setPosition(value);
	}

	/**
	 * Writes unsigned byte value to font data stream at current position.
	 * 
	 * @param val {@link byte}: Value to write.
	 */
	public final void writeByte(byte val)
	{
		stream.writeByte(val);
	}

	/**
	 * Writes signed byte value to font data stream at current position. In case
	 * of negative value writes unsigned value equal to value + 256
	 * 
	 * @param val {@link byte}: Value to write.
	 */

	public final void writeSByte(byte val)
	{
		// The cast to byte already holds the two's complement pattern, so -1 is written as 255.
		writeByte(val);
	}

	/**
	 * Writes array of bytes to font data stream at current position.
	 * 
	 * @param data {@link byte[]} Array of bytes to write.
	 */
	public final void writeBytes(byte[] data)
	{
		stream.write(data, 0, data.length);
	}

	/**
	 * Writes portion of array of bytes to font data stream at current position.
	 * 
	 * @param data {@link byte[]} Array of bytes to write.
	 * @param lengthOfDataToWriteToFontStream Number of bytes in
	 *        passing array to write.
	 */

	public final void writeBytes(byte[] data, int lengthOfDataToWriteToFontStream)
	{
		stream.write(data, 0, lengthOfDataToWriteToFontStream);
	}

	/**
	 * Writes string data to font data stream at the current position.
	 * 
	 * @param value {@link String} String data to write.
	 * @return {@link int} Number of written bytes.
	 */

	public final int writeString(String value)
	{
		byte[] buffer = Encodings.getDefault().getBytes(value);
		stream.write(buffer, 0, buffer.length);

		return buffer.length;
	}

	/**
	 * Writes string data to font data stream at the current position
	 * passing data to specific encoding.
	 * 
	 * @param str {@link String} String data to write.
	 * @param unicodeEncoding {@link String} Encoding name.
	 * @return {@link int} Number of written bytes.
	 */

	public final int writeEncodedString(String str, String unicodeEncoding)
	{
		byte[] buffer = ByteArrayUtil.parseName(unicodeEncoding).getBytes(str);
		stream.write(buffer, 0, buffer.length);

		return buffer.length;
	}

	/**
	 * Writes short value to font data stream at current position.
	 * 
	 * @param v short value to write.
	 * @return int Number of written bytes.
	 */
	public final int writeInt16(short v)
	{
		// Big-endian, high byte first; the cast keeps only the low 8 bits of each shift.
		stream.writeByte((byte)(v >> 8));
		stream.writeByte((byte)(v));

		return 2;
	}

	/**
	 * Writes unsigned short value to font data stream at current position.
	 * 
	 * @param v Unsigned short value to write.
	 * @return Number of written bytes.
	 */
	public final int writeUInt16(int v)
	{
		// The mask drops bits above 16, so values beyond 0..65535 are written modulo 65536; e.g.
		// 0x12345 writes 0x23 0x45.
		stream.writeByte((byte)(((v) & 0xffff) >> 8));
		stream.writeByte((byte)(v));

		return 2;
	}

	/**
	 * Writes int value to font data stream at current position.
	 * 
	 * @param v int value to write.
	 * @return Number of written bytes.
	 */

	public final int writeInt32(int v)
	{
		stream.writeByte((byte)(v >> 24));
		stream.writeByte((byte)(v >> 16));
		stream.writeByte((byte)(v >> 8));
		stream.writeByte((byte)(v));

		return 4;
	}

	/**
	 * Writes unsigned int value to font data stream at current position.
	 * 
	 * @param v Unsigned int value to write.
	 * @return Number of written bytes.
	 */
	public final int writeUInt32(long v)
	{
		// Only the low 32 bits are written, high byte first, matching readUInt32.
		stream.writeByte((byte)(((v) & 0xffffffffl) >> 24));
		stream.writeByte((byte)(((v) & 0xffffffffl) >> 16));
		stream.writeByte((byte)(((v) & 0xffffffffl) >> 8));
		stream.writeByte((byte)(v));

		return 4;
	}

	public final int writeUInt32Masked(long v)
	{
		stream.writeByte((byte)(((v) & 0xffffffffl) >> 24));
		stream.writeByte((byte)(((v) & 0xffffffffl) >> 16));
		stream.writeByte((byte)(((v) & 0xffffffffl) >> 8));
		stream.writeByte((byte)(v));

		return 4;
	}

	/**
	 * Writes long value to font data stream at current position.
	 * 
	 * @param v long value to write.
	 * @return Number of written bytes.
	 */
	public final int writeInt64(long v)
	{
		// Big-endian, most significant byte first, matching readInt64.
		stream.writeByte((byte)(v >> 56));
		stream.writeByte((byte)(v >> 48));
		stream.writeByte((byte)(v >> 40));
		stream.writeByte((byte)(v >> 32));
		stream.writeByte((byte)(v >> 24));
		stream.writeByte((byte)(v >> 16));
		stream.writeByte((byte)(v >> 8));
		stream.writeByte((byte)(v));

		return 8;
	}

	/**
	 * Writes float value to font data stream at current position.
	 * 
	 * @param v float value to write.
	 * @return Number of written 16-bit values.
	 */

	public final int writeSingle(float v)
	{
		// Writes a 16.16 fixed value as two shorts: the floor, then the remainder scaled by
		// 65536. For 1.5 that gives 1 and then 0.5 * 65536 = 32768.
		writeInt16(ValueConverter.toShort(Math.floor(v), 14));
		writeInt16(ValueConverter.toShort((v - ValueConverter.toShort(Math.floor(v), 14)) * 65536, 13));

		// The return value counts 16-bit words, not bytes, unlike the integer writers.
		return 2;
	}

	/**
	 * Writes fixed point value with 14 bit after comma to font data stream at
	 * current position.
	 * 
	 * @param v {@link double} Fixed point value with 14 bit after comma to
	 *        write.
	 * @return {@link int} Number of written 16-bit values.
	 */
	public final int writeF2Dot14(double v)
	{
		// The value is scaled by 2^14 and rounded, e.g. 1.75 * 16384 = 28672 (0x7000), matching
		// readF2Dot14.
		writeInt16(ValueConverter.toShort(IndexMath.round(v * 16384), 14));
		// One 16-bit value was written, which is 2 bytes.
		return 1;
	}

	/**
	 * Writes {@link DateTime} value to font data stream at current position.
	 * 
	 * @param dateTime {@link DateTime} Date time value to write.
	 * @return {@link int} Number of written bytes.
	 */
	public final int writeDateTime(DateTime dateTime)
	{
		// The value is stored as whole seconds since 1904-01-01, the same base readDateTime uses.
		writeInt64(ValueConverter.toLong(DateTime.subtract(dateTime, new DateTime(1904, 1, 1)).getTotalSeconds(), 14));
		return 8;
	}

	/**
	 * Writes {@link short} value to font data stream at current position.
	 * 
	 * @param value {@link short} Value to write.
	 * @return {@link int} Number of written bytes.
	 */

	public final int writeShort(short value)
	{
		return writeInt16(value);
	}

	/**
	 * Writes unsigned {@link int} value to font data stream at current position.
	 * 
	 * @param value {@link int} Value to write.
	 * @return {@link int} Number of written bytes.
	 */

	public final int writeUInt16Value(int value)
	{
		return writeUInt16(value);
	}

	/**
	 * Destroys current BinaryWriter instance.
	 */

	@Override
	public final void dispose()
	{
		// A stream that is not owned stays open for the caller after dispose.
		if (ownsStream)
		{
			stream.close();
		}
	}
}
