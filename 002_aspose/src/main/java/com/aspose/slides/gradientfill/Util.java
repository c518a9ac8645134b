package com.aspose.slides.gradientfill;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.core.logging.DebugLog;

/**
 * Small static helpers the ported code shares: unsigned conversions, null tests for boxed values,
 * equality of floats and float arrays, clamping, array fills, boxed-list to array copies, the
 * 0x00BBGGRR colour form of the binary formats, and a marker for exceptions swallowed on purpose.
 */
public final class Util {
	private Util() {
	}

	/**
	 * Marks an exception that the caller swallows on purpose; it goes to the debug log only.
	 */
	public static void ignoreException(Throwable ex) {
		DebugLog.printException("Exception ignored", ex);
	}

	/**
	 * The low 16 bits of value as an unsigned number: -1 gives 0xFFFF, 0x12345 gives 0x2345.
	 */
	public static int intToUnsignedShort(int value) {
		return value & 0xFFFF;
	}

	/**
	 * A 16-bit value read as unsigned: (short) -1 gives 65535.
	 */
	public static int shortToUnsigned(short value) {
		return value & 0xFFFF;
	}

	/**
	 * A byte value (such as a colour channel) read as unsigned: (byte) -1 gives 255.
	 */
	public static int toUnsignedInt(int value) {
		return value & 0xFF;
	}

	/**
	 * Float equality as the runtime's float.Equals: equal values, or both NaN.
	 */
	public static boolean floatEquals(float a, float b) {
		return a == b || (Float.isNaN(a) && Float.isNaN(b));
	}

	/**
	 * True when both arrays are null, or both have the same length and floatEquals elements.
	 */
	public static boolean floatArrayEquals(float[] a, float[] b) {
		if (a == b) {
			return true;
		}
		if (a == null || b == null || a.length != b.length) {
			return false;
		}
		for (int i = 0; i < a.length; i++) {
			if (!floatEquals(a[i], b[i])) {
				return false;
			}
		}
		return true;
	}

	public static boolean isNonNullLong(Long value) {
		return value != null;
	}

	public static boolean isNonNullInteger(Integer value) {
		return value != null;
	}

	public static boolean isNonNullRandomSource(Guid value) {
		return value != null;
	}

	/**
	 * value limited to [min, max].
	 */
	public static int clampInt(int value, int min, int max) {
		if (value < min) {
			return min;
		}
		return value > max ? max : value;
	}

	/**
	 * value limited to [min, max]; NaN stays NaN.
	 */
	public static float clamp(float value, float min, float max) {
		if (value < min) {
			return min;
		}
		return value > max ? max : value;
	}

	public static float clampFloat(float value, float min, float max) {
		return clamp(value, min, max);
	}

	public static void fillBytes(byte[] array, byte value) {
		java.util.Arrays.fill(array, value);
	}

	public static void fillInts(int[] array, int value) {
		java.util.Arrays.fill(array, value);
	}

	/**
	 * Number of set bits in the 64-bit value.
	 */
	public static long bitCount(long value) {
		return Long.bitCount(value);
	}

	public static byte[] toByteArray(List<Byte> list) {
		byte[] result = new byte[list.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = list.get_Item(i);
		}
		return result;
	}

	public static Byte[] toByteObjects(byte[] array) {
		Byte[] result = new Byte[array.length];
		for (int i = 0; i < array.length; i++) {
			result[i] = array[i];
		}
		return result;
	}

	public static int[] toIntArray(List<Integer> list) {
		int[] result = new int[list.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = list.get_Item(i);
		}
		return result;
	}

	public static long[] toLongArray(List<Long> list) {
		long[] result = new long[list.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = list.get_Item(i);
		}
		return result;
	}

	public static double[] toDoubleArray(List<Double> list) {
		double[] result = new double[list.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = list.get_Item(i);
		}
		return result;
	}

	/**
	 * The colour in the binary formats' 0x00BBGGRR form (red in the low byte); alpha is dropped.
	 */
	public static long colorToLong(ColorValue color) {
		return (color.getR() & 0xFFL) | ((color.getG() & 0xFFL) << 8) | ((color.getB() & 0xFFL) << 16);
	}

	/**
	 * An opaque colour from the 0x00BBGGRR form: 0x00FF8040 gives red 0x40, green 0x80, blue 0xFF.
	 */
	public static ColorValue toColor(long value) {
		return ColorValue.fromArgb((int) (value & 0xFF), (int) ((value >> 8) & 0xFF), (int) ((value >> 16) & 0xFF));
	}

	/**
	 * A date from its tick count; out of range ticks throw as the DateTime constructor does.
	 */
	public static DateTime longToTicks(long ticks) {
		return new DateTime(ticks);
	}

	public static long ticksToLong(DateTime value) {
		return value.getTicks();
	}
}
