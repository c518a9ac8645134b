package com.aspose.slides.internal.fonts;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.DateTime;

/**
 * Binary reader
 */
public class BinaryReader implements com.aspose.slides.ms.System.IDisposable
{
	/**
	 * The reader shares the owner's stream, so reads and seeks move the same position the owner
	 * sees; the stream is closed only if the owner says it owns it.
	 */
	public BinaryReader(FontFile owner)
	{
		this.stream = owner.getStream();
		this.owner = owner;
	}

	private SeekableStream stream;
	private FontFile owner;

	/**
	 * Gets the position of the reader in the stream.
	 */
	public final long getPosition()
	{
		return stream.getPosition();
	}

	/**
	 * Gets the length of the stream in bytes.
	 */
	public final long getLength()
	{
		return stream.getLength();
	}

	/**
	 * Sets the position of the reader in the stream.
	 * 
	 * @param position The position to set.
	 */
	public final void seek(long position)
	{
		// Origin 0 means the position is absolute from the start of the stream, not relative to
		// the current position.
		stream.seek(position, 0);
	}

	/**
	 * Returns an 8-bit unsigned integer from the stream.
	 */
	public final byte readByte()
	{
		int value = stream.readByte();
		if (value == -1)
		{
			throw new EndOfStreamException();
		}
		return (byte)value;
	}

	/**
	 * Reads a specified number of bytes from the stream.
	 * 
	 * @param numberOfBytes {@link int} Number of bytes to read.
	 * 
	 * @return Returns array of bytes.
	 */
	public final byte[] readBytes(int numberOfBytes)
	{
		byte[] data = new byte[numberOfBytes];
		readFully(numberOfBytes, data, 0);

		return data;
	}

	/**
	 * Reads specified number of bytes to array.
	 * 
	 * @param size The number of bytes to read from the stream.
	 * @param readArray {@link byte[]}  Array of bytes.
	 * @param startIndex The zero-based byte offset in readArray at which to
	 *        begin storing the data read from the stream.
	 */

	public final void readFully(int size, byte[] readArray, int startIndex)
	{
		// Only end of stream (-1) throws; a read that returns fewer than size bytes is accepted
		// and leaves the rest of readArray unchanged.
		if (stream.read(readArray, startIndex, size) == -1)
		{
			throw new EndOfStreamException();
		}
	}

	/**
	 * Gets string from font data passing data to encoding.
	 * 
	 * @param strLength The number of bytes to read from the stream.
	 * @return Returns string.
	 */
	public final String readString(int strLength)
	{
		byte[] buffer = new byte[strLength];
		int length = stream.read(buffer, 0, strLength);
		// Any short read throws, so a returned string always decodes exactly strLength bytes.
		if (length == 0 || length < strLength)
		{
			throw new EndOfStreamException();
		}
		return Encodings.getDefault().getString(buffer);
	}

	/**
	 * Gets string from font data passing data to encoding specified by name.
	 * 
	 * @param numBytes The number of bytes to read from the stream.
	 * @param unicodeEncoding {@link String} Encoding name.
	 * @return Returns string.
	 */
	public final String readEncodedString(int numBytes, String unicodeEncoding)
	{
		return readEncodedStringLenient(numBytes, unicodeEncoding, false);
	}

	/**
	 * Gets string from font data passing data to encoding specified by name.
	 * In lenient mode a short read does not throw.
	 * 
	 * @param numBytes The number of bytes to read from the stream.
	 * @param unicodeEncoding {@link String} Encoding name.
	 * @param lenient Lenient mode flag.
	 * @return Returns string.
	 */
	public final String readEncodedStringLenient(int numBytes, String unicodeEncoding, boolean lenient)
	{
		byte[] buffer = new byte[numBytes];
		// A zero length skips the read, so an empty string can be decoded even at end of stream.
		if (numBytes != 0)
		{
			int length = stream.read(buffer, 0, numBytes);
			// In lenient mode a short read keeps the unread tail of the buffer as zero bytes, and
			// those are still decoded.
			if (!lenient && (length == 0 || length < numBytes))
			{
				throw new EndOfStreamException();
			}
		}
		if ("big5".equals(unicodeEncoding))
		{
			// zero bytes are dropped before decoding
			byte[] chars = new byte[numBytes];
			int position = 0;
			for (byte b : buffer)
			{
				if (((b) & 0xFF) == 0)
				{
					continue;
				}
				chars[position++] = b;
			}

			return ByteArrayUtil.parseName(unicodeEncoding).getString(chars, 0, position);
		}
		return ByteArrayUtil.parseName(unicodeEncoding).getString(buffer);
	}

	/**
	 * Gets date time data from font data.
	 * @param lenient Lenient mode flag.
	 * @return {@link DateTime}  Date time data corresponding font data.
	 */
	public final DateTime readDateTime(boolean lenient)
	{

		long val = readInt64();

		// Values count seconds from midnight on 1 January 1904, read as a signed big-endian 64-bit
		// number.
		DateTime t = new DateTime(1904, 1, 1);
		try
		{
			// Out of range, lenient mode keeps the base date 1904-01-01 instead of throwing.
			t.addSeconds(val).copyTo(t);
		}
		catch (ArgumentOutOfRangeException e)
		{
			if (!lenient)
			{
				throw e;
			}
		}

		return t;
	}

	/**
	 * Gets single precision floating point number from font data.
	 * 
	 * @return float Single precision floating point number.
	 */
	public final float readSingle()
	{
		// A 16.16 fixed value: a signed integer part plus an unsigned fraction, e.g. 0x0001 0x8000
		// gives 1 + 32768/65536 = 1.5.
		float value = 0;
		value += readInt16();
		value += ((readUInt16()) & 0xFFFF) / 65536.0f;

		return value;
	}

	/**
	 * Gets unsigned short int from font data.
	 * 
	 * @return {@link int}: Unsigned short int.
	 */
	public final int readUInt16Value()
	{
		return readUInt16();
	}

	/**
	 * Gets short int from font data.
	 * 
	 * @return short int
	 */
	public final short readShort()
	{
		return readInt16();
	}

	/**
	 * Gets byte from font data.
	 * 
	 * @return byte.
	 */
	public final byte readSByte()
	{
		byte value = readUInt8();
		// Bytes 0..126 keep their value and 127..255 map to -129..-1 before the cast to byte.
		return (byte)((((value) & 0xFF)) < 127 ? (value) & 0xFF : ((value) & 0xFF) - 256);
	}

	/**
	 * Gets fixed point number with 14 bit after comma.
	 * 
	 * @return double Fixed point number with 14 bit after comma
	 */
	public final double readF2Dot14()
	{
		short fractionalBits = readInt16();
		// The arithmetic shift takes the signed top two bits as the integer part, -2..1, and the
		// low 14 bits add a fraction; e.g. 0xC000 gives -1 + 0 = -1.0 and 0x7000 gives 1 + 0.75 =
		// 1.75.
		return (fractionalBits >> 14) + ((fractionalBits) & 0x3FFF) / 16384.0;
	}

	/**
	 * Gets short int from font data.
	 * 
	 * @return Short int.
	 */
	public final short readInt16()
	{
		return (short)readUInt16();
	}

	/**
	 * Gets int64 value from font data.
	 * 
	 * @return Int64 value from font data.
	 */
	public final long readInt64()
	{
		byte[] data = new byte[8];
		int length = stream.read(data, 0, 8);
		// A partial read counts as end of stream, so the eight bytes always come from one read.
		if (length == 0 || length < 8)
		{
			throw new EndOfStreamException();
		}

		// Big-endian: data[0] is the most significant byte; the mask stops sign extension of each
		// byte.
		return (((long)(data[0]) & 0xFF) << 56) +
			   (((long)(data[1]) & 0xFF) << 48) +
			   (((long)(data[2]) & 0xFF) << 40) +
			   (((long)(data[3]) & 0xFF) << 32) +
			   (((long)(data[4]) & 0xFF) << 24) +
			   (((long)(data[5]) & 0xFF) << 16) +
			   (((long)(data[6]) & 0xFF) << 8) +
			   (((long)(data[7]) & 0xFF) << 0);
	}

	/**
	 * Returns an 8-bit unsigned integer from the stream.
	 * 
	 * @return An 8-bit unsigned integer.
	 */
	public final byte readUInt8()
	{
		int ch = stream.readByte();
		if (ch < 0)
		{
			throw new EndOfStreamException();
		}
		return (byte)ch;
	}

	/**
	 * Gets Unsigned Short Int from font data.
	 * @return  {@link int} Unsigned Short Int.
	 */
	public final int readUInt16()
	{
		byte[] data = new byte[2];
		int count = stream.read(data, 0, 2);
		if (count == 0 || count < 2)
		{
			throw new EndOfStreamException();
		}
		// Big-endian, e.g. bytes 0x12 0x34 give 0x1234 = 4660; the result is always in 0..65535.
		return ((((int)(data[0]) & 0xFF) << 8) + (((int)(data[1]) & 0xFF))) & 0xFFFF;
	}
	
	/**
	 * Gets Unsigned Long Int from font data.
	 * 
	 * @return Unsigned Long Int.
	 */
	public final long readUInt32()
	{
		byte[] data = new byte[4];
		
		int count = stream.read(data, 0, 4);
		if (count == 0 || count < 4)
		{
			throw new EndOfStreamException();
		}

		// The mask keeps the result in 0..4294967295, so 0xFFFFFFFF reads as 4294967295, not -1.
		return ((((long)(data[0]) & 0xFF) << 24) +
			  (((long)(data[1]) & 0xFF) << 16) +
			  (((long)(data[2]) & 0xFF) << 8) +
			  (((long)(data[3]) & 0xFF) << 0)) & 0xffffffffl;       
	}

	/**
	 * Frees resources allocated by
	 * this reader.
	 */
	@Override
	public final void dispose()
	{
		// Without stream ownership the stream stays open for the owning font file.
		if (owner.isStreamOwner())
		{
			stream.close();
		}
	}
}
