/*
 * Reads and writes binary values over a BlockStream, turning byte blocks into typed arrays
 * (doubles, floats, signed and unsigned 16- and 32-bit integers, rationals) and back. Multi-value
 * reads compute a byte count, fetch the bytes through readBytes or readUpTo, and pass them to a
 * protected to...Array hook. Writes fill a buffer through a protected ...ToBytes hook and then
 * call write. Most single-value methods wrap a one-element array around the array methods.
 * Subclasses override the hooks to fix the byte layout, and the throw-on-short-read flag is the
 * only mutable state.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.Rational;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.Rational2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.tiff.BitState;
import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ArrayCopy;
import com.aspose.slides.ms.convert.ByteConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

public class ByteOrderWriter extends BlockStream
{
	/**
	 * Threshold and chunk size for readUpTo: counts up to 65536 bytes are read in one call, and
	 * larger ones in pieces of this size.
	 */
	private static final int READ_CHUNK_SIZE = 65536;

	/**
	 * Chooses, in readBytes, between throwing EndOfStreamException and returning null on a short
	 * read. readRational, readRational2 and the two rational array readers never consult it and
	 * return null instead.
	 */
	private boolean _throwOnShortRead = true;

	public ByteOrderWriter(FontSource strm)
	{
		super(strm);
	}

	public ByteOrderWriter(FontSource strm, boolean leaveOpened)
	{
		super(strm, leaveOpened);
	}

	public boolean isThrowOnShortRead()
	{
		return _throwOnShortRead;
	}

	public void setThrowOnShortRead(boolean value)
	{
		_throwOnShortRead = value;
	}

	private byte[] readUpTo(int count)
	{
		// One read call fills the buffer; if it returns fewer bytes the result is trimmed to that
		// many, and a negative return gives an empty array.
		if (count <= READ_CHUNK_SIZE)
		{
			byte[] bytes = new byte[count];
			int read = read(bytes);
			return read == count ? bytes : Arrays.copyOf(bytes, Math.max(read, 0));
		}

		// Larger counts are gathered piecewise, e.g. 150000 bytes arrive as 65536 + 65536 + 18928.
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(READ_CHUNK_SIZE);
		byte[] chunk = new byte[READ_CHUNK_SIZE];
		int remaining = count;
		while (remaining > 0)
		{
			int wanted = Math.min(remaining, READ_CHUNK_SIZE);
			// The shared chunk is reused for full pieces; only the final smaller piece gets its
			// own array, so read asks for exactly the bytes still needed.
			byte[] part = wanted == chunk.length ? chunk : new byte[wanted];
			int read = read(part);
			if (read > 0)
				buffer.write(part, 0, read);
			// A short piece ends the loop and the bytes gathered so far are returned; callers
			// detect the shortfall from the array length.
			if (read != wanted)
				break;
			remaining -= read;
		}
		return buffer.toByteArray();
	}

	public byte[] readBytes(long count)
	{
		// The count is taken as unsigned 32-bit. Sizes above Integer.MAX_VALUE are not read at all
		// and produce an empty array, which then counts as a short read.
		long size = count & 0xffffffffL;
		byte[] bytes = size <= Integer.MAX_VALUE ? readUpTo((int) size) : new byte[0];
		int read = bytes.length;

		// Example: asking for 10 bytes when only 6 remain gives a 6-byte array, so this either
		// throws with requested 10 and read 6, or returns null.
		if (read != size)
		{
			if (_throwOnShortRead)
			{
				throw new EndOfStreamException("Cannot read " + count + " bytes from stream.", (int)count, read);
			}
			else
			{
				bytes = null;
			}
		}

		return bytes;
	}

	public byte[] readBytes(int count)
	{
		// Negative counts are rejected here rather than being reinterpreted as large unsigned
		// values by the long overload.
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Expected a positive count value.");
		}

		return readBytes(count & 0xffffffffL);
	}

	public double readDouble()
	{
		double[] value = readDoubles(1);
		// A null from readDoubles, which happens only on a short read with throwing off, yields 0.
		double ret = 0;
		if (value != null && value.length == 1)
			ret = value[0];
		return ret;
	}

	public double[] readDoubles(int numberOfValues)
	{
		if (numberOfValues < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Expected a positive number.");
		}

		return readDoubles(numberOfValues & 0xffffffffL);
	}

	public double[] readDoubles(long numberOfValues)
	{
		double[] value = null;

		byte[] bytes = readBytes(8 * (numberOfValues & 0xffffffffL) & 0xffffffffL);

		if (bytes != null)
		{
			value = toDoubleArray(bytes);
		}

		return value;
	}

	public float readFloat()
	{
		float[] value = readFloats(1);
		float ret = 0;
		if (value != null && value.length == 1)
			ret = value[0];
		return ret;
	}

	public float[] readFloats(int numberOfValues)
	{
		if (numberOfValues < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Expected a positive number.");
		}

		return readFloats(numberOfValues & 0xffffffffL);
	}

	public float[] readFloats(long numberOfValues)
	{
		float[] value = null;

		byte[] bytes = readBytes(4 * (numberOfValues & 0xffffffffL) & 0xffffffffL);

		if (bytes != null)
		{
			value = toFloatArray(bytes);
		}

		return value;
	}

	public Rational readRational()
	{
		Rational value = null;

		// Reads the eight bytes directly rather than through readBytes, so a short read returns
		// null whatever the throw flag says.
		byte[] bytes = new byte[8];
		int read = read(bytes);

		if (read == 8)
		{
			// The numerator comes from the first four bytes and the denominator from the next
			// four, both unsigned via toUInt32Array.
			long[] numerAndDenom = toUInt32Array(bytes);
			value = new Rational(numerAndDenom[0], numerAndDenom[1]);
		}

		return value;
	}

	public Rational2 readRational2()
	{
		Rational2 value = null;

		byte[] bytes = new byte[8];
		int read = read(bytes);

		if (read == 8)
		{
			// Same layout as readRational but signed, via toInt32Array.
			int[] numerAndDenom = toInt32Array(bytes);
			value = new Rational2(numerAndDenom[0], numerAndDenom[1]);
		}

		return value;
	}

	public Rational[] readRationals(long numberOfValues)
	{
		Rational[] values = null;

		long size = 8 * (numberOfValues & 0xffffffffL);
		// Uses readUpTo, not readBytes, so a short stream returns null instead of throwing; byte
		// counts above Integer.MAX_VALUE also give null.
		byte[] bytes = size <= Integer.MAX_VALUE ? readUpTo((int) size) : null;

		if (bytes != null && bytes.length == size)
		{
			long[] numerAndDenom = toUInt32Array(bytes);

			values = new Rational[(int)((numberOfValues & 0xffffffffL))];
            // Each value takes a pair of words: rational i uses words 2i and 2i+1, so 16 bytes
            // give words w0..w3 and the rationals (w0,w1) and (w2,w3).
            for (int i = 0; i < (numberOfValues & 0xffffffffL); i++) {
                values[i] = new Rational(numerAndDenom[i * 2], numerAndDenom[i * 2 + 1]);
            }
		}

		return values;
	}

	public Rational[] readRationals(int numberOfValues)
	{
		if (numberOfValues < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Expected a positive number.");
		}

		return readRationals(numberOfValues & 0xffffffffL);
	}

	public Rational2[] readRational2s(int numberOfValues)
	{
		if (numberOfValues < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Expected a positive number.");
		}

		return readRational2s(numberOfValues & 0xffffffffL);
	}

	public Rational2[] readRational2s(long numberOfValues)
	{
		Rational2[] values = null;

		long size = 8 * (numberOfValues & 0xffffffffL);
		// As in readRationals, a short or oversize read gives null and the throw flag is not
		// consulted.
		byte[] bytes = size <= Integer.MAX_VALUE ? readUpTo((int) size) : null;

		if (bytes != null && bytes.length == size)
		{
			int[] numerAndDenom = toInt32Array(bytes);

			values = new Rational2[(int)((numberOfValues & 0xffffffffL))];
            for (int i = 0; i < (numberOfValues & 0xffffffffL); i++) {
                values[i] = new Rational2(numerAndDenom[i * 2], numerAndDenom[i * 2 + 1]);
            }
		}

		return values;
	}

	public int readByte()
	{
		// Goes through readBytesCopy, so a short read follows the throw flag; with throwing off,
		// the result is 0.
		byte[] data = readBytesCopy(1);
		byte ret = 0;
		if (data != null && data.length == 1)
		{
			ret = data[0];
		}
		// Returned unsigned, so byte 0xF0 yields 240, whereas readSingleByte returns the signed
		// value -16.
		return ret & 0xFF;
	}


	public byte[] readBytesCopy(long count)
	{
		byte[] value = null;

		byte[] bytes = readBytes(count);

		if (bytes != null)
		{
			// A fresh array of the requested length receives the bytes, so the result is separate
			// from the array that readBytes produced.
			value = new byte[(int)((count & 0xffffffffL))];

			if ((count & 0xffffffffL) <= Integer.MAX_VALUE)
			{
                ArrayCopy.copy(ArrayBase.wrap(bytes), 0, ArrayBase.wrap(value), 0, (int) (count & 0xffffffffL));
            }
            else {
                ArrayCopy.copy(ArrayBase.wrap(bytes), 0, ArrayBase.wrap(value), 0, Integer.MAX_VALUE);
                long till = (count & 0xffffffffL) - Integer.MAX_VALUE;
                till &= 0xffffffffL;
                long dest = Integer.MAX_VALUE;

                // the part beyond Integer.MAX_VALUE is copied element by element
                for (long src = 0; (src & 0xffffffffL) < (till & 0xffffffffL); src++) {
                    value[(int) dest] = bytes[(int) dest];
                    dest++;
                }
            }
        }

		return value;
	}

	public byte[] readBytesCopy(int count)
	{
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Expected a positive number.");
		}

		return readBytesCopy(count & 0xffffffffL);
	}

	public int readInt32()
	{
		int[] data = readInt32s(1);
		int ret = 0;
		if (data != null && data.length == 1)
			ret = data[0];
		return ret;
	}

	public int[] readInt32s(int numberOfValues)
	{
		if (numberOfValues < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Expected a positive number.");
		}

		return readInt32s(numberOfValues & 0xffffffffL);
	}

	public int[] readInt32s(long numberOfValues)
	{
		int[] value = null;

		byte[] bytes = readBytes(4 * (numberOfValues & 0xffffffffL) & 0xffffffffL);

		if (bytes != null)
		{
			value = toInt32Array(bytes);
		}

		return value;
	}

	public short readInt16()
	{
		short[] data = readInt16s(1);
		short ret = 0;
		if (data != null && data.length == 1)
			ret = data[0];
		return ret;
	}

	public short[] readInt16s(int numberOfValues)
	{
		if (numberOfValues < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Expected a positive number.");
		}

		return readInt16s(numberOfValues & 0xffffffffL);
	}

	public short[] readInt16s(long numberOfValues)
	{
		short[] value = null;

		byte[] bytes = readBytes(2 * (numberOfValues & 0xffffffffL) & 0xffffffffL);

		if (bytes != null)
		{
			value = toInt16Array(bytes);
		}

		return value;
	}

	public byte readSingleByte()
	{
		// Unlike readByte, this calls readBytes directly and keeps the sign.
		byte[] data = readBytes(1);
		byte ret = 0;
		if (data != null && data.length == 1)
		{
			ret = data[0];
		}
		return ret;
	}

	public long readUInt32()
	{
		long[] data = readUInt32s(1);
		long ret = 0;
		if (data != null && data.length == 1)
			ret = data[0];
		return ret;
	}

	public long[] readUInt32s(int numberOfValues)
	{
		if (numberOfValues < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Expected a positive number.");
		}

		return readUInt32s(numberOfValues & 0xffffffffL);
	}

	public long[] readUInt32s(long numberOfValues)
	{
		long[] value = null;

		byte[] bytes = readBytes(4 * (numberOfValues & 0xffffffffL) & 0xffffffffL);

		if (bytes != null)
		{
			value = toUInt32Array(bytes);
		}

		return value;
	}

	public int readUInt16()
	{
		int[] data = readUInt16s(1);
		int ret = 0;
		if (data != null && data.length == 1)
			ret = data[0];
		return ret;
	}

	public int[] readUInt16s(int numberOfValues)
	{
		if (numberOfValues < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Expected a positive number.");
		}

		return readUInt16s(numberOfValues & 0xffffffffL);
	}

	public int[] readUInt16s(long numberOfValues)
	{
		int[] value = null;

		// Two bytes per value; a null from readBytes passes through as a null result.
		byte[] bytes = readBytes(2 * (numberOfValues & 0xffffffffL) & 0xffffffffL);

		if (bytes != null)
		{
			value = toUInt16Array(bytes);
		}

		return value;
	}

	public void writeDouble(double value)
	{
        double[] wrVal = new double[1];
		wrVal[0] = value;
		writeDoubles(wrVal);
	}

	public void writeDoubles(double[] values)
	{
        // The buffer is sized as the value count times an entry from BitState's per-type size
        // table, then filled by the overridable doubleArrayToBytes.
        byte[] marshaled = new byte[(values.length * BitState.getSizes()[12])];
		doubleArrayToBytes(values, marshaled);
		write(marshaled);
	}

	public void writeFloat(float value)
	{
        float[] wrVal = new float[1];
		wrVal[0] = value;
		writeFloats(wrVal);
	}

	public void writeFloats(float[] values)
	{
        // Floats use a literal four bytes each instead of the BitState size table.
        byte[] marshaled = new byte[(values.length * 4)];
		floatArrayToBytes(values, marshaled);
		write(marshaled);
	}

	public void writeRational(Rational value)
	{
        Rational[] wrVal = new Rational[1];
		wrVal[0] = value;
		writeRationals(wrVal);
	}

	public void writeRational2(Rational2 value)
	{
        Rational2[] wrVal = new Rational2[1];
		wrVal[0] = value;
		writeRational2s(wrVal);
	}

	public void writeRationals(Rational[] values)
	{
		for (int i = 0; i < values.length; i++)
		{
			Rational value = values[i];

            // Each rational is written as two separate four-byte writes, numerator then
            // denominator, through uint32ArrayToBytes so the order matches readRational.
            byte[] num = new byte[4];
            uint32ArrayToBytes(new long[]{value.getNumerator()}, num);

            byte[] denom = new byte[4];
            uint32ArrayToBytes(new long[]{value.getDenominator()}, denom);

			write(num);
			write(denom);
		}
	}

	public void writeRational2s(Rational2[] values)
	{
		for (int i = 0; i < values.length; i++)
		{
			Rational2 value = values[i];

            byte[] num = new byte[4];
            // Signed counterpart of writeRationals, matching the layout that readRational2
            // expects.
            int32ArrayToBytes(new int[]{value.getNumerator()}, num);

            byte[] denom = new byte[4];
            int32ArrayToBytes(new int[]{value.getDenominator()}, denom);

			write(num);
			write(denom);
		}
	}

	public void writeByte(byte value)
	{
        byte[] wrVal = new byte[1];
		wrVal[0] = value;
		write(wrVal);
	}

	public void writeBytesCopy(byte[] values)
	{
        // The data is copied into a new array before writing, so write receives its own buffer.
        byte[] copiedData = new byte[values.length];

        ArrayCopy.copy(ArrayBase.wrap(values), 0, ArrayBase.wrap(copiedData), 0, copiedData.length);

		write(copiedData);
	}

	public void writeInt32s(int[] values)
	{
        byte[] marshaled = new byte[(values.length * BitState.getSizes()[9])];
		int32ArrayToBytes(values, marshaled);
		write(marshaled);
	}

	public void writeInt16(short value)
	{
        short[] wrVal = new short[1];
		wrVal[0] = value;
		writeInt16s(wrVal);
	}

	public void writeInt16s(short[] values)
	{
        byte[] marshaled = new byte[(values.length * BitState.getSizes()[8])];
		int16ArrayToBytes(values, marshaled);
		write(marshaled);
	}

	public void writeInt32(int value)
	{
        int[] wrVal = new int[1];
		wrVal[0] = value;
		writeInt32s(wrVal);
	}

	public void writeSingleByte(byte value)
	{
        byte[] wrVal = new byte[1];
		wrVal[0] = value;
		write(wrVal);
	}

	public void writeUInt32(long value)
	{
        long[] wrVal = new long[1];
		wrVal[0] = value;
		writeUInt32s(wrVal);
	}

	public void writeUInt32s(long[] values)
	{
        byte[] marshaled = new byte[(values.length * BitState.getSizes()[4])];
		uint32ArrayToBytes(values, marshaled);
		write(marshaled);
	}

	public void writeUInt16(int value)
	{
        int[] wrVal = new int[1];
		wrVal[0] = value;
		writeUInt16s(wrVal);
	}

	public void writeUInt16s(int[] values)
	{
        byte[] marshaled = new byte[(values.length * BitState.getSizes()[3])];
		uint16ArrayToBytes(values, marshaled);
		write(marshaled);
	}

	protected double[] toDoubleArray(byte[] bytes)
	{
		// The default decoding hands the whole byte range to ArrayCopy with bytes.length as the
		// count; subclasses replace this with per-value decoding.
		double[] values = new double[bytes.length / 8];

        ArrayCopy.copy(ArrayBase.wrap(bytes), 0, ArrayBase.wrap(values), 0, bytes.length);

		return values;
	}

	protected float[] toFloatArray(byte[] bytes)
	{
		float[] values = new float[bytes.length / 4];

        ArrayCopy.copy(ArrayBase.wrap(bytes), 0, ArrayBase.wrap(values), 0, bytes.length);

		return values;
	}

	protected int[] toInt32Array(byte[] bytes)
	{
		int[] values = new int[bytes.length / 4];

        ArrayCopy.copy(ArrayBase.wrap(bytes), 0, ArrayBase.wrap(values), 0, bytes.length);

		return values;
	}

	protected short[] toInt16Array(byte[] bytes)
	{
		short[] values = new short[bytes.length / 2];

        ArrayCopy.copy(ArrayBase.wrap(bytes), 0, ArrayBase.wrap(values), 0, bytes.length);

		return values;
	}

	protected long[] toUInt32Array(byte[] bytes)
	{
		// Trailing bytes past a multiple of four are dropped, e.g. 10 bytes give 2 values, each
		// decoded by ByteConverter.toUInt32 at offset 4i.
		long[] values = new long[bytes.length / 4];

        for (int i = 0; i < values.length; i++) {
            values[i] = ByteConverter.toUInt32(bytes, i * 4);
        }

		return values;
	}

	protected int[] toUInt16Array(byte[] bytes)
	{
		int[] values = new int[bytes.length / 2];

        // Two bytes per value through ByteConverter.toUInt16; an odd trailing byte is ignored.
        for (int i = 0; i < values.length; i++) {
            values[i] = ByteConverter.toUInt16(bytes, i * 2);
        }

		return values;
	}

	protected void int32ArrayToBytes(int[] values, byte[] bytes)
	{
        ArrayCopy.copy(ArrayBase.wrap(values), 0, ArrayBase.wrap(bytes), 0, (values.length * 4));
	}

	protected void rationalArrayToBytes(Rational[] values, byte[] bytes)
	{
		// bytes must hold eight per rational: the numerator goes at offset 8i and the denominator
		// at 8i+4, each from ByteConverter.getUInt32Bytes.
		for (int i = 0; i < values.length; i++)
		{
            byte[] num = ByteConverter.getUInt32Bytes(values[i].getNumerator());
            ArrayCopy.copy(ArrayBase.wrap(num), 0, ArrayBase.wrap(bytes), i * 8, 4);
            byte[] denom = ByteConverter.getUInt32Bytes(values[i].getDenominator());
            ArrayCopy.copy(ArrayBase.wrap(denom), 0, ArrayBase.wrap(bytes), i * 8 + 4, 4);
        }
    }

	protected void uint32ArrayToBytes(long[] values, byte[] bytes)
	{
        // Each value is encoded by ByteConverter.getUInt32Bytes and its four bytes are placed at
        // offset 4i, so bytes must hold 4 × values.length.
        for (int i = 0; i < values.length; i++) {
            byte[] src = ByteConverter.getUInt32Bytes(values[i]);

            bytes[4 * i + 0] = src[0];
            bytes[4 * i + 1] = src[1];
            bytes[4 * i + 2] = src[2];
            bytes[4 * i + 3] = src[3];
        }
    }

	protected void int16ArrayToBytes(short[] values, byte[] bytes)
	{
        ArrayCopy.copy(ArrayBase.wrap(values), 0, ArrayBase.wrap(bytes), 0, (values.length * 2));
	}

	protected void uint16ArrayToBytes(int[] values, byte[] bytes)
	{
        // Two bytes per value from ByteConverter.uint16ToBytes, placed at offset 2i.
        for (int i = 0; i < values.length; i++) {
            byte[] src = ByteConverter.uint16ToBytes(values[i]);
            bytes[i * 2 + 0] = src[0];
            bytes[i * 2 + 1] = src[1];
        }
    }

	protected void floatArrayToBytes(float[] values, byte[] bytes)
	{
        // The count passed to ArrayCopy is the byte length at four per float; the double variant
        // below uses eight.
        ArrayCopy.copy(ArrayBase.wrap(values), 0, ArrayBase.wrap(bytes), 0, (values.length * 4));
	}

	protected void doubleArrayToBytes(double[] values, byte[] bytes)
	{
        ArrayCopy.copy(ArrayBase.wrap(values), 0, ArrayBase.wrap(bytes), 0, (values.length * 8));
	}
}
