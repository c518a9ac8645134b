/*
 * Parses SMIL-style time text into floats: a time with an optional trailing "s", and a duration
 * that may be "indefinite". Text that fails the CssValues.hasText check falls back to a
 * caller-supplied default, which is 1 for parseTime and NaN for parseDuration.
 */
package com.aspose.slides;

import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;

class TimeValueParser
{
	public static float parseTime(String source)
	{
		float defaultValue = 1;
		return parseTimeOrDefault(source, defaultValue);
	}

	public static float parseTimeOrDefault(String source, float defaultValue)
	{
		if (!CssValues.hasText(source))
			return defaultValue;

		// Without the suffix the parsed number is multiplied by 1000, and so is the default on a
		// failed parse. So "2" gives 2000, "2s" gives 2, and "abc" with default 1 gives 1000.
		if (!StringHelper.endsWith(source, "s"))
		{
			float value = parseSecondsOrDefault(source, defaultValue);
			return value * 1000;
		}
		else
		{
			String seconds = StringHelper.substring(source, 0, (source.length() - 1));
			return parseSecondsOrDefault(seconds, defaultValue);
		}
	}

	static float parseDuration(String source)
	{
		float defaultValue = Float.NaN;
		return parseDurationOrDefault(source, defaultValue);
	}
	
	static float parseDurationOrDefault(String source, float defaultValue)
	{
		if (!CssValues.hasText(source))
			return defaultValue;

		// Matches only the exact, case-sensitive text "indefinite".
		if ("indefinite".equals(source))
			return Float.POSITIVE_INFINITY;

		return NumberParser.toFloat(source);
	}

	private static float parseSecondsOrDefault(String source, float defaultValue)
	{
		float[] tempValue = new float[] {0f};
		// The en-US culture makes '.' the decimal separator whatever the default culture is, and
		// the single-element array receives the parsed value.
		boolean failed = !FloatHelper.tryParse(source, 111, CultureInfo.getCultureInfo("en-US"), tempValue);
		float value = tempValue[0];
		if (failed)
			return defaultValue;
		else
			return value;
	}
}
