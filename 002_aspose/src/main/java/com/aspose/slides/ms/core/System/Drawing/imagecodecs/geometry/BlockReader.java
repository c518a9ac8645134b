/*
 * Static helpers that pack and unpack big-endian integers and floating-point values at an offset
 * in a byte array. Floats and doubles pass through their bit patterns, so their values are not
 * rounded. Only the array's own bounds checks apply.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

/**
 * Reads and writes numbers in byte arrays with the most significant byte first (big-endian), as
 * PNG chunks and stored ARGB pixels hold them.
 */
public final class BlockReader {
	private BlockReader() {
	}

	public static int readInt(byte[] data, int offset) {
		// Each byte is masked with 0xFF before shifting, so a byte such as 0x80 adds 128 rather
		// than a sign-extended -128.
		return ((data[offset] & 0xFF) << 24) | ((data[offset + 1] & 0xFF) << 16)
				| ((data[offset + 2] & 0xFF) << 8) | (data[offset + 3] & 0xFF);
	}

	public static short readShort(byte[] data, int offset) {
		return (short) (((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF));
	}

	public static float readFloat(byte[] data, int offset) {
		return Float.intBitsToFloat(readInt(data, offset));
	}

	public static double readDouble(byte[] data, int offset) {
		// Both words are masked to unsigned so that the low word's sign cannot fill the high 32
		// bits when they are combined.
		long high = readInt(data, offset) & 0xFFFFFFFFL;
		long low = readInt(data, offset + 4) & 0xFFFFFFFFL;
		return Double.longBitsToDouble((high << 32) | low);
	}

	/**
	 * Writes the low 32 bits of the value.
	 */
	public static void writeInt(long value, byte[] data, int offset) {
		data[offset] = (byte) (value >> 24);
		data[offset + 1] = (byte) (value >> 16);
		data[offset + 2] = (byte) (value >> 8);
		data[offset + 3] = (byte) value;
	}

	public static void writeUInt(long value, byte[] data, int offset) {
		// Writes the same bytes as writeInt, keeping only the low 32 bits. For example,
		// 0xFFFFFFFFL is written as FF FF FF FF.
		writeInt(value, data, offset);
	}

	public static void writeShort(int value, byte[] data, int offset) {
		data[offset] = (byte) (value >> 8);
		data[offset + 1] = (byte) value;
	}

	public static void writeFloat(float value, byte[] data, int offset) {
		writeInt(Float.floatToIntBits(value), data, offset);
	}

	public static void writeDouble(double value, byte[] data, int offset) {
		long bits = Double.doubleToLongBits(value);
		// The high word goes first, at offset, and the low word follows at offset + 4.
		writeInt(bits >>> 32, data, offset);
		writeInt(bits, data, offset + 4);
	}
}
