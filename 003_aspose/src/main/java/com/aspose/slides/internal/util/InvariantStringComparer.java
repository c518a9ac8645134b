/*
 * Orders strings case-insensitively: nulls sort first, ASCII letters are folded to upper case,
 * other characters are compared through CharKeys primary and secondary keys, and when one string
 * is a prefix of the other the shorter sorts first.
 */
package com.aspose.slides.internal.util;

import com.aspose.slides.internal.globalization.CharKeys;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Comparator;

public class InvariantStringComparer implements Comparator {
	public static final Comparator<String> INSTANCE = new InvariantStringComparer();

	private InvariantStringComparer() {
	}

	public final int compareStrings(String x, String y) {
		if (StringExtensions.equals(x, y)) {
			return 0;
		}

		if (x == null) {
			return -1;
		}

		if (y == null) {
			return 1;
		}

		// Compare the characters case-insensitively until the first mismatch
		String string1 = x, string2 = y;
		int ls1 = string1.length();
		int ls2 = string2.length();
		int index = 0;
		int diffIndex = 0;

		for (; index < ls1 && diffIndex < ls2; ++index, ++diffIndex) {
			int ch1 = string1.charAt(index);
			int ch2 = string2.charAt(diffIndex);
			// Both characters are ASCII only when their OR is at most 0x7F; "abc" against "ABD"
			// returns 'C' minus 'D', which is -1.
			if ((ch1 | ch2) <= 0x7F) {
				if ('a' <= ch1 && ch1 <= 'z')
					ch1 = 'A' + (ch1 - 'a');

				if ('a' <= ch2 && ch2 <= 'z')
					ch2 = 'A' + (ch2 - 'a');

				if (ch1 == ch2)
					continue;

				return ch1 - ch2;
			} else {
				if (ch1 == ch2) {
					continue;
				}

				char k1 = CharKeys.primaryKey((char) ch1);
				char k2 = CharKeys.primaryKey((char) ch2);
				if (k1 == k2) {
					continue;
				}

				char w1 = CharKeys.secondaryKey(k1);
				char w2 = CharKeys.secondaryKey(k2);
				// Characters whose primary keys differ but share a secondary key count as equal
				// here, and the loop moves on.
				if (w1 != w2) {
					return w1 - w2;
				}
			}
		}

		return ls1 - ls2;
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareStrings((String) o1, (String) o2);
	}
}
