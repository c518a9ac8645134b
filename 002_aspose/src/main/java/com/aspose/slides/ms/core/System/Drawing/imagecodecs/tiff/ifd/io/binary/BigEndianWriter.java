/*
 * Supplies the byte-layout conversions for ByteOrderWriter by overriding every protected array
 * hook except rationalArrayToBytes. Each override is a loop that decodes or encodes one value at
 * offset i times the value size through BlockReader's static helpers. The base class's multi-byte
 * and rational read and write methods all route through these overrides, so they share one layout.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockReader;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

public final class BigEndianWriter extends ByteOrderWriter
{
	public BigEndianWriter(FontSource strm)
	{
		super(strm);
	}

	public BigEndianWriter(FontSource strm, boolean leaveOpened)
	{
		super(strm, leaveOpened);
	}

	@Override
        protected double[] toDoubleArray(byte[] bytes)
	{
		// Eight bytes per double, and a trailing partial group is dropped, so 20 bytes give 2
		// values.
		double[] ret = new double[bytes.length/8];
		for (int i = 0; i < bytes.length/8; i++)
			ret[i] = BlockReader.readDouble(bytes,i*8);
		return ret;
	}
	
	@Override
        protected float[] toFloatArray(byte[] bytes)
	{
		float[] ret = new float[bytes.length/4];
        for (int i = 0; i < bytes.length / 4; i++) {
            ret[i] = BlockReader.readFloat(bytes, i * 4);
        }
		return ret;
	}
	
	@Override
        protected int[] toInt32Array(byte[] bytes)
	{
		int[] ret = new int[bytes.length/4];
        for (int i = 0; i < bytes.length / 4; i++) {
            ret[i] = BlockReader.readInt(bytes, i * 4);
        }
		return ret;
	}
	
	@Override
        protected short[] toInt16Array(byte[] bytes)
	{
		short[] ret = new short[bytes.length/2];
        for (int i = 0; i < bytes.length / 2; i++) {
            ret[i] = BlockReader.readShort(bytes, i * 2);
        }
		return ret;
	}
	
	@Override
        protected long[] toUInt32Array(byte[] bytes)
	{
		long[] ret = new long[bytes.length/4];
        for (int i = 0; i < bytes.length / 4; i++) {
            // readInt yields a signed int; widening and masking keep it unsigned, so -1 becomes
            // 4294967295.
            ret[i] = (long)BlockReader.readInt(bytes, i * 4) & 0xffffffffL;
        }
		return ret;
	}
	
	@Override
        protected int[] toUInt16Array(byte[] bytes)
	{
		int[] ret = new int[bytes.length/2];
        for (int i = 0; i < bytes.length / 2; i++) {
            // Masking turns the signed short into the range 0..65535, so -2 becomes 65534.
            ret[i] = BlockReader.readShort(bytes, i * 2) & 0xffff;
        }
		return ret;
	}

	@Override
        protected void int32ArrayToBytes(int[] values, byte[] bytes)
	{
        // The caller must size bytes to at least four per value; value i lands at offset i*4.
        for (int i = 0; i < values.length; i++) {
            BlockReader.writeInt(values[i], bytes, i * 4);
        }
    }

	@Override
    protected void uint32ArrayToBytes(long[] values, byte[] bytes)
	{
        for (int i = 0; i < values.length; i++) {
            BlockReader.writeUInt(values[i], bytes, i * 4);
        }
    }

	@Override
    protected void int16ArrayToBytes(short[] values, byte[] bytes)
	{
        for (int i = 0; i < values.length; i++) {
            BlockReader.writeShort(values[i], bytes, i * 2);
        }
    }

	@Override
    protected void uint16ArrayToBytes(int[] values, byte[] bytes)
	{
        // Uses the same writeShort helper as int16ArrayToBytes, so signed and unsigned 16-bit
        // values share the two-bytes-at-i*2 layout.
        for (int i = 0; i < values.length; i++) {
            BlockReader.writeShort(values[i], bytes, i * 2);
        }
    }

	@Override
    protected void floatArrayToBytes(float[] values, byte[] bytes)
	{
        for (int i = 0; i < values.length; i++) {
            BlockReader.writeFloat(values[i], bytes, i * 4);
        }
    }

	@Override
    protected void doubleArrayToBytes(double[] values, byte[] bytes)
	{
        for (int i = 0; i < values.length; i++) {
            BlockReader.writeDouble(values[i], bytes, i * 8);
        }
    }
}
