package com.aspose.slides.internal.formatting;

import com.aspose.slides.internal.pdfwriter.ResultInfo;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.NumberFormatter;
import com.aspose.slides.ms.globalization.CultureInfo;

/**
 * Writes numbers and dates in the forms PDF syntax takes: culture-independent integers, reals
 * with at most four decimals and no exponent, and dates as in a PDF date string.
 */
public final class PdfValueFormatter
{
	private PdfValueFormatter()
	{
	}

	/**
	 * An integer in plain digits with a leading '-' when negative, e.g. "-12".
	 */
	public static String formatInt(int value)
	{
		return NumberFormatter.format((long)value, CultureInfo.getInvariantCulture());
	}

	/**
	 * A real number rounded to four decimals, without trailing zeros, e.g. "0.5" or "12".
	 */
	public static String formatFloat(float value)
	{
		return ResultInfo.formatNumber(value);
	}

	/**
	 * The date part of a PDF date string (the text after "D:") for a time already in UTC:
	 * year to second followed by "Z", e.g. "20240131235959Z".
	 */
	public static String formatDate(DateTime utcValue)
	{
		return utcValue.toString("yyyyMMddHHmmss", CultureInfo.getInvariantCulture()) + "Z";
	}
}
