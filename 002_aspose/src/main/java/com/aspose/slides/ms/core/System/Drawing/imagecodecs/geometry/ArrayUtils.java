/*
 * Copies primitive arrays, compares byte, float and int arrays element by element, and checks that
 * an offset and a count describe a range inside an ArrayBase. The copy methods return null for
 * null input and otherwise a new array of the same length filled by System.arraycopy; cloneBytes
 * and cloneInts simply delegate to copyBytes and copyInts. The equal methods treat null as length
 * 0, so null and an empty array compare equal. validateSegment passes fixed parameter names to
 * validateArraySegment, which runs the three check methods before its own range tests.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.lang.TypeConverter;

public class ArrayUtils {
	public static byte[] cloneBytes(byte[] arr) {
		return copyBytes(arr);
	}

	public static short[] cloneShorts(short[] arr) {
		short[] result = null;
		// A zero-length input yields a new zero-length array rather than null; only null input
		// returns null.
		if (arr != null) {
			result = new short[arr.length];
			System.arraycopy(arr, 0, result, 0, arr.length);
		}
		return result;
	}

	public static int[] cloneInts(int[] arr) {
		return copyInts(arr);
	}

	public static int[] copyInts(int[] arr) {
		int[] result = null;
		if (arr != null) {
			result = new int[arr.length];
			System.arraycopy(arr, 0, result, 0, arr.length);
		}
		return result;
	}

	public static long[] cloneLongs(long[] arr) {
		long[] result = null;
		if (arr != null) {
			result = new long[arr.length];
			System.arraycopy(arr, 0, result, 0, arr.length);
		}
		return result;
	}

	public static byte[] copyBytes(byte[] arr) {
		byte[] result = null;
		if (arr != null) {
			result = new byte[arr.length];
			System.arraycopy(arr, 0, result, 0, arr.length);
		}
		return result;
	}

	public static float[] cloneFloats(float[] arr) {
		float[] result = null;
		if (arr != null) {
			result = new float[arr.length];
			System.arraycopy(arr, 0, result, 0, arr.length);
		}
		return result;
	}

	public static double[] cloneDoubles(double[] arr) {
		double[] result = null;
		if (arr != null) {
			result = new double[arr.length];
			System.arraycopy(arr, 0, result, 0, arr.length);
		}
		return result;
	}

	public static boolean equalBytes(byte[] expected, byte[] actual) {
		// Null counts as length 0, so equalBytes(null, new byte[0]) is true. The loop below runs
		// only when both lengths are positive, which also means neither array is null there.
		int expectedLength = (expected == null) ? 0 : expected.length;
		int actualLength = (actual == null) ? 0 : actual.length;

		if (expectedLength != actualLength) {
			return false;
		}

		if (expectedLength > 0) {
			for (int i = 0; i < expected.length; i++) {

				byte e = expected[i];
				byte a = actual[i];
				// both values are compared after conversion with type code 6
				if (TypeConverter.convert(Byte.valueOf(e), 6) != TypeConverter.convert(Byte.valueOf(a), 6)) {
					return false;
				}
			}
		}
		return true;
	}

	public static boolean equalFloats(float[] expected, float[] actual) {
		int expectedLength = (expected == null) ? 0 : expected.length;
		int actualLength = (actual == null) ? 0 : actual.length;

		if (expectedLength != actualLength) {
			return false;
		}

		if (expectedLength > 0) {
			for (int i = 0; i < expected.length; i++) {

				float e = expected[i];
				float a = actual[i];
				// Plain float != means NaN never matches itself while 0.0f matches -0.0f, so
				// comparing {NaN} with {NaN} returns false.
				if (e != a) {
					return false;
				}
			}
		}
		return true;
	}

	public static boolean equalInts(int[] expected, int[] actual) {
		int expectedLength = (expected == null) ? 0 : expected.length;
		int actualLength = (actual == null) ? 0 : actual.length;

		if (expectedLength != actualLength) {
			return false;
		}

		if (expectedLength > 0) {
			for (int i = 0; i < expected.length; i++) {
				int e = expected[i];
				int a = actual[i];
				if (e != a) {
					return false;
				}
			}
		}
		return true;
	}

	public static void validateSegment(ArrayBase array, int offset, int count) {
		validateArraySegment(array, offset, count, "array", "offset", "count"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public static void validateArraySegment(ArrayBase array, int offset, int count, String arrayParamName, String offsetParamName, String countParamName) {
		// The null array is checked first, then count, then offset, so when several arguments are
		// bad the exception names the first failing one in that order.
		checkNotNull(array, arrayParamName);
		checkNonNegative(count, countParamName);
		checkNonNegative(offset, offsetParamName);

		// An offset equal to the length is rejected unless it is 0, which lets offset 0 with count
		// 0 pass on an empty array; for length 5, offset 5 throws here.
		if (array.getLength() <= offset && offset != 0) {
			throw new ArgumentOutOfRangeException(offsetParamName, "The specified starting offset lies outside of the array bounds.");
		}


		// End check: for length 5, offset 3 with count 2 passes because 5 < 5 is false, while
		// count 3 gives 6 and throws.
		if (array.getLength() < offset + count) {
			throw new ArgumentOutOfRangeException(countParamName, "The specified ending offset lies outside of the array bounds.");
		}
	}

	public static void checkNonNegative(int n, String paramName) {
		if (n < 0) {
			throw new ArgumentOutOfRangeException(paramName, "Non-negative number required.");
		}
	}

	public static void checkNonNegativeLong(long n, String paramName) {
		if (n < 0) {
			throw new ArgumentOutOfRangeException(paramName, "Non-negative number required.");
		}
	}

	public static void checkNotNull(ArrayBase array, String paramName) {
		if (array == null) {
			throw new ArgumentNullException(paramName);
		}
	}
}
