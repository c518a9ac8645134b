/*
 * Allocates int buffers, clears ranges of any array, and copies between primitive arrays as if
 * they were raw memory. copy takes a fast path through System.arraycopy when both arrays have the
 * same type and every offset and the count fall on element boundaries. Otherwise it moves one byte
 * at a time. getByte and setByte split an element into bytes, and rebuild it, through the
 * element's raw bit pattern held in a long.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs;

import java.lang.reflect.Array;

/**
 * Allocates, clears and copies the primitive arrays that the codecs work on. copy works on bytes
 * (the runtime's Buffer.BlockCopy): offsets and counts are byte positions in the arrays' memory,
 * whose elements are laid out little-endian.
 */
public final class IntArrayAllocator {
	private IntArrayAllocator() {
	}

	public static int[] allocate(int length) {
		return new int[length];
	}

	/**
	 * Sets length elements from index on to zero.
	 */
	public static void clear(Object array, int index, int length) {
		Object zero = Array.get(Array.newInstance(array.getClass().getComponentType(), 1), 0);
		for (int i = index; i < index + length; i++) {
			Array.set(array, i, zero);
		}
	}

	/**
	 * Copies count bytes from byte offset srcOffset of src to byte offset dstOffset of dst.
	 */
	public static void copy(Object src, int srcOffset, Object dst, int dstOffset, int count) {
		int srcSize = elementSize(src);
		int dstSize = elementSize(dst);
		// For example, two int arrays with srcOffset 8, dstOffset 4 and count 12 become an
		// arraycopy of 3 elements from index 2 to index 1.
		if (src.getClass() == dst.getClass() && srcOffset % srcSize == 0 && dstOffset % dstSize == 0
				&& count % srcSize == 0) {
			System.arraycopy(src, srcOffset / srcSize, dst, dstOffset / dstSize, count / srcSize);
			return;
		}
		// All source bytes are gathered before any destination byte is written, so overlapping
		// ranges of the same array copy correctly.
		byte[] bytes = new byte[count];
		for (int i = 0; i < count; i++) {
			bytes[i] = getByte(src, srcSize, srcOffset + i);
		}
		for (int i = 0; i < count; i++) {
			setByte(dst, dstSize, dstOffset + i, bytes[i]);
		}
	}

	private static int elementSize(Object array) {
		Class<?> type = array.getClass().getComponentType();
		if (type == byte.class || type == boolean.class) {
			return 1;
		}
		if (type == short.class || type == char.class) {
			return 2;
		}
		if (type == int.class || type == float.class) {
			return 4;
		}
		if (type == long.class || type == double.class) {
			return 8;
		}
		// Arrays of objects, and non-arrays, have no byte layout, so they are rejected here.
		throw new IllegalArgumentException("Only arrays of primitive values can be copied by bytes.");
	}

	/**
	 * Floats and doubles give their raw bits, chars are read unsigned and booleans become 0 or 1.
	 * Byte, short, int and long values sign-extend, which only sets bits above the element's own
	 * size.
	 */
	private static long bits(Object array, int index) {
		Object value = Array.get(array, index);
		if (value instanceof Float) {
			return Float.floatToRawIntBits((Float) value);
		}
		if (value instanceof Double) {
			return Double.doubleToRawLongBits((Double) value);
		}
		if (value instanceof Character) {
			return (Character) value;
		}
		if (value instanceof Boolean) {
			return ((Boolean) value) ? 1 : 0;
		}
		return ((Number) value).longValue();
	}

	private static byte getByte(Object array, int size, int offset) {
		// Byte k of an element is found by shifting right by 8*k. For example, offset 6 in an int
		// array is element 1, shift 16.
		return (byte) (bits(array, offset / size) >>> (8 * (offset % size)));
	}

	private static void setByte(Object array, int size, int offset, byte value) {
		int index = offset / size;
		int shift = 8 * (offset % size);
		long mask = 0xFFL << shift;
		// Only the addressed byte is replaced. For example, writing 0xAB at byte offset 1 of the
		// int 0x11223344 gives 0x1122AB44.
		long updated = (bits(array, index) & ~mask) | ((value & 0xFFL) << shift);
		Class<?> type = array.getClass().getComponentType();
		if (type == byte.class) {
			Array.setByte(array, index, (byte) updated);
		} else if (type == boolean.class) {
			// A boolean holds only one bit, so any nonzero result becomes true.
			Array.setBoolean(array, index, updated != 0);
		} else if (type == short.class) {
			Array.setShort(array, index, (short) updated);
		} else if (type == char.class) {
			Array.setChar(array, index, (char) updated);
		} else if (type == int.class) {
			Array.setInt(array, index, (int) updated);
		} else if (type == float.class) {
			Array.setFloat(array, index, Float.intBitsToFloat((int) updated));
		} else if (type == long.class) {
			Array.setLong(array, index, updated);
		} else {
			Array.setDouble(array, index, Double.longBitsToDouble(updated));
		}
	}
}
