/*
 * Packs values into a stream bit by bit, most significant bit first, on top of a byte writer.
 * currentByte collects pending bits and bitCount counts how many of its high bits are used; the
 * byte is emitted when all 8 are filled or a caller asks for a flush. The byte-level writers send
 * bytes straight to the output and ignore pending bits, so bit fields must be flushed before them.
 * Rectangles, transforms and fixed-point pairs write a 5-bit width field followed by values of
 * that width.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.util.BinaryUtils;

public class BitStreamWriter 
{
	private byte currentByte;
	private int bitCount;
	private ByteBufferWriter output;

	public BitStreamWriter(SeekableStream stream)
	{
		output = new ByteBufferWriter(stream);
	}

	public final void writeByte(int value)
	{
		output.writeByte((byte)value);
	}

	public final void writeBytes(byte[] bytes)
	{
		output.writeBytes(bytes);
	}

	public final void writeShort(int value)
	{
		output.writeInt16((short)value);
	}

	public final void writeInt(int value)
	{
		output.writeInt32(value);
	}

	public final void writeBit(boolean bit, boolean shouldFlush)
	{
		bitCount++;

		if (bit)
		{
			// The n-th pending bit goes to bit 8 - n, so the first one is 0x80.
			currentByte |= (byte)((1 << (8 - bitCount)));
		}

		flushIfFull(shouldFlush);
	}

	// Writes a sign bit followed by the two's complement of the value in the remaining bits.
	public final void writeSignedValue(int value, int length, boolean shouldFlush)
	{
		writeBit(value < 0, false);

		if (length <= 1)
		{
			return;
		}

		// For a negative value, 2^32 + value is its 32-bit two's complement, and the mask keeps
		// the low length - 1 bits. Example: -3 with length 4 gives sign 1 and then 101, so 1101 is
		// written.
		long signedVal = value < 0 ? (((4294967295L) + value + 1)) & ((4294967295L) >> (32 - length + 1)) : com.aspose.slides.ms.System.IndexMath.abs(value);
		writeBits((int)signedVal, length - 1, shouldFlush);
	}

	public final void writeBits(int value, int length, boolean shouldFlush)
	{
		// The value is split into 4 little-endian bytes and written from the highest byte used
		// down to the lowest. The top byte contributes only its low startByteLength bits. Example:
		// length 10 gives 2 bytes, so 2 bits come from bytes[1] and then 8 from bytes[0]. Length
		// must not exceed 32.
		int byteCount = length / 8 + (length % 8 > 0 ? 1 : 0);
		int startByteLength = 8 + length - byteCount * 8;
		byte[] bytes = new byte[4];
		BinaryUtils.writeIntLE(value, bytes, 0);

		for (int i = byteCount - 1; i >= 0; i--)
		{
			if (i == byteCount - 1)
			{
				writePartialByte(bytes[i], startByteLength, false);
			}
			else
			{
				writePartialByte(bytes[i], 8, false);
			}
		}

		flushIfFull(shouldFlush);
	}

	// Writes a 16.16 fixed-point value: the signed integer part followed by 16 fraction bits.
	public final void writeFixedPoint(double value, int length, boolean shouldFlush)
	{
		if (length < 17)
		{
			throw new ArgumentException("length cannot be less than 18");
		}

		boolean isNegative = value < 0;
		if (isNegative)
		{
			// Negative values are raised by 2^31 so the split works on a non-negative number.
			// Later the integer part is lowered by Integer.MAX_VALUE, one less than was added;
			// writeFloatPair subtracts 1 from negative inputs beforehand.
			value = (Integer.MAX_VALUE) + value + 1;
		}

		int intValue = ValueConverter.toInt32(value, 14);
		int decValue = ValueConverter.toInt32((value - intValue) * 65536, 14);

		if (isNegative)
		{
			intValue -= Integer.MAX_VALUE;
		}

		writeSignedValue(intValue, length - 16, false);
		writeBits(decValue, 16, false);
		flushIfFull(shouldFlush);
	}

	private void writePartialByte(byte value, int length, boolean shouldFlush)
	{
		while (length > 0)
		{
			// The low length bits are shifted to the top of the byte, then right by bitCount into
			// the free bits. Bits that do not fit carry over to the next pass after the flush,
			// where the byte cast drops the bits already written. Example: with bitCount 6,
			// writing 1011 puts 10 in this byte and 11 at the top of the next one.
			currentByte |= (byte)(((value & 0xFF) << (8 - length)) >> bitCount);
			int originalBitCount = bitCount;
			bitCount += length < 8 - bitCount ? length : 8 - bitCount;
			length -= bitCount - originalBitCount;
			flushIfFull(false);
		}

		flushIfFull(shouldFlush);
	}

	public final void flush()
	{
		if (bitCount == 0)
		{
			return;
		}

		if (bitCount != 8)
		{
			// Padding only advances bitCount, because bits are set by OR, so the unused low bits
			// of the emitted byte stay zero.
			writeBits(0, 8 - bitCount - 1, false);
		}

		output.writeByte(currentByte);
		currentByte = 0;
		bitCount = 0;
	}

	private void flushIfFull(boolean shouldFlush)
	{
		if ((shouldFlush && bitCount != 0) || bitCount == 8)
		{
			flush();
		}
	}

	public final void writeString(String value)
	{
		byte[] bytes = Encodings.utf8().getBytes(value);
		output.writeBytes(bytes);
		output.writeByte((byte)0);
	}

	public final void writeColor(CaseOption color)
	{
		output.writeByte(color.getRed());
		output.writeByte(color.getGreen());
		output.writeByte(color.getBlue());
	}

	public final void writeColorWithAlpha(CaseOption color)
	{
		writeColor(color);
		output.writeByte(color.getAlpha());
	}

	public final void writeRectangle(int left, int top, int right, int bottom)
	{
		int neededBits = bitsNeeded(new int[]{left, top, right, bottom});
		writeBits(neededBits, 5, false);
		writeSignedValue(left, neededBits, false);
		writeSignedValue(top, neededBits, false);
		writeSignedValue(right, neededBits, false);
		writeSignedValue(bottom, neededBits, true);
	}

	public final void writeTransform(ShapeSource transform)
	{
		boolean hasScale = transform.getM11() != 1.0f || transform.getM22() != 1.0f;
		boolean hasTranslate = transform.getM12() != 0.0f || transform.getM21() != 0.0f;

		writeBit(hasScale, false);
		if (hasScale)
		{
			writeFloatPair(transform.getM11(), transform.getM22());
		}

		writeBit(hasTranslate, false);
		if (hasTranslate)
		{
			writeFloatPair(transform.getM12(), transform.getM21());
		}

		int skewX = BinaryUtils.toRoundedInt(transform.getDx());
		int skewY = BinaryUtils.toRoundedInt(transform.getDy());
		int neededBits = bitsNeeded(new int[]{skewX, skewY});
		writeBits(neededBits, 5, false);
		writeSignedValue(skewX, neededBits, false);
		writeSignedValue(skewY, neededBits, true);
	}

	private void writeFloatPair(float a, float b)
	{
		float valueA = a < 0 ? a - 1 : a;
		float valueB = b < 0 ? b - 1 : b;

		int valA = ValueConverter.toInt32(valueA, 13);
		int valB = ValueConverter.toInt32(valueB, 13);

		// For two values, bitsNeeded is at least 2, so the width is at least 18 and passes
		// writeFixedPoint's check.
		int neededBits = 16 + bitsNeeded(new int[]{valA, valB});
		writeBits(neededBits, 5, false);
		writeFixedPoint(valueA, neededBits, false);
		writeFixedPoint(valueB, neededBits, false);
	}

	public final void writeMarker(int markerType, int writerPos)
	{
		// The type sits above the six low bits, which are all set, and the 32-bit position
		// follows.
		int markerTag = 0 | (markerType << 6) | 0x3F;
		writeShort((short)markerTag);
		writeInt(writerPos);
	}

	// Bits needed for the values as signed numbers, including the sign bit.
	public static int bitsNeeded(int[] values)
	{
		if (values.length == 0)
		{
			return 0;
		}

		long[] nonNegativeValues = new long[values.length];

		for (int i = 0; i < values.length; i++)
		{
			// Integer.MIN_VALUE counts as 0 because its absolute value does not fit in an int.
			// Example: all-zero input gives 1 bit from bitsRequired plus 1 sign bit, so 2.
			nonNegativeValues[i] = values[i] == Integer.MIN_VALUE ? 0 : (((long)com.aspose.slides.ms.System.IndexMath.abs(values[i]))) & (0xFFFFFFFFL);
		}

		return bitsRequired(nonNegativeValues) + 1;
	}

	// Bits needed for the combined magnitude of the values, without a sign bit.
	public static int bitsRequired(long[] values)
	{
		long combined = values[0];

		for (int i = 0; i < values.length; i++)
		{
			combined = combined | values[i];
		}

		int neededBits = (combined & (0xFFFFFFFFL)) == 0 ? 0 : ValueConverter.toInt32(Double.valueOf(com.aspose.slides.ms.System.IndexMath.logBase((combined & (0xFFFFFFFFL)), 2.0)), 14);

		return neededBits + 1;
	}

	public final ByteBufferWriter getOutput()
	{
		return output;
	}
}
