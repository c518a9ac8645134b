/*
 * Writes an integer with the digit characters in DIGITS, padded with DIGITS[0] to a minimum width
 * read from the format string.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.convert.StringHelper;

class DevanagariNumberFormatter implements NumberFormatter
{
	public static final DevanagariNumberFormatter INSTANCE = new DevanagariNumberFormatter();

	private static final char[] DIGITS = new char[] { 2406, 2407, 2408, 2409, 2410, 2411, 2412, 2413, 2414, 2415 };

	@Override
	public String format(String format, int num)
	{
		StringBuilder sb = new StringBuilder();
		int n = num;
		// Digits come out least significant first and are then reversed in place; for num 0 or
		// below the buffer stays empty, so padding alone forms the result.
		while (n > 0)
		{
			int digit = n % 10;
			n /= 10;
			sb.append(DIGITS[digit]);
		}
		if (sb.length() > 0)
		{
			int len = sb.length() / 2;
			for (int i = 0; i < len; i++)
			{
				char ch = sb.charAt(i);
				sb.setCharAt(i, sb.charAt(sb.length() - 1 - i));
				sb.setCharAt(sb.length() - 1 - i, ch);
			}
		}

		int ndigits = 1;
		if (format != null)
		{
			int i = 0;
			while (i < format.length())
			{
				if (format.charAt(i) < '0' || format.charAt(i) > '9')
				{
					break;
				}
				i++;
			}

			// Only a leading run of ASCII digits counts: "03x" gives width 3, and no digits keeps
			// width 1. So 7 with format "3" yields DIGITS[0] twice, then DIGITS[7].
			if (i > 0)
			{
				String digitsPart = (i == format.length()) ? format : StringHelper.substring(format, 0, i);
				ndigits = IntegerParser.parse(digitsPart);
			}
		}
		if (ndigits > sb.length())
		{
			sb.insert(0, StringHelper.repeatChar(DIGITS[0], ndigits - sb.length()));
		}

		return sb.toString();
	}
}
