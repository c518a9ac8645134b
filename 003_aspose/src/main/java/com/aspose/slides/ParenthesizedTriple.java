/*
 * Parses text such as "(a b c)" into three lengths through CssValues.parseAbsoluteLength, after
 * removing every parenthesis.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.StringExtensions;

class ParenthesizedTriple {
	public ParenthesizedTriple(String value) {
		if (StringExtensions.isNullOrEmpty(value))
		{
			throw new ArgumentNullException("value");
		}

		value = StringExtensions.replace(value, "(", "");
		value = StringExtensions.replace(value, ")", "");

		// Null or empty input throws. Text made only of parentheses, or with fewer than three
		// space-separated parts, leaves x, y and z at 0.
		if ("".equals(value))
		{
			return;
		}

		String[] parts = StringExtensions.split(value, ' ');
		if (parts.length < 3)
		{
			return;
		}

		x = CssValues.parseAbsoluteLength(parts[0]);
		y = CssValues.parseAbsoluteLength(parts[1]);
		z = CssValues.parseAbsoluteLength(parts[2]);
	}

	private double x;
	private double y;
	private double z;
}
