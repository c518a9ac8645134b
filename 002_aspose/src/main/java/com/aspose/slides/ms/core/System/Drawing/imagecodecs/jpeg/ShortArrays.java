/*
 * Static helpers for short arrays: an element-by-element equality check that rejects null
 * arguments, and a hash from Arrays.hashCode widened to long.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg;

import com.aspose.slides.exceptions.ArgumentNullException;
import java.util.Arrays;

public class ShortArrays {
	public static boolean contentEquals(short[] first, short[] second) {
		if (first == null) throw new ArgumentNullException("buffer1");
		if (second == null) throw new ArgumentNullException("buffer2");
		int len = first.length;
		// Arrays of different lengths differ; two empty arrays are equal.
		if (len != second.length) {
			return false;
		}
		for (int i = 0; i < len; i++) {
			if (first[i] != second[i]) {
				return false;
			}
		}
		return true;
	}
	public static long contentHash(short[] values) {
		return Arrays.hashCode(values);
	}
}
