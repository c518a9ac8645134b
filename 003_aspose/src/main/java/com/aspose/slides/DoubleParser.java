package com.aspose.slides;

import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.core.System.NumberParser;
import com.aspose.slides.ms.globalization.CultureInfo;

/**
 * Reads the text of a formula operand or cell as a number for the formula engine.
 */
final class DoubleParser
{
	private DoubleParser()
	{
	}

	/**
	 * Returns the number that the text stands for, or null when it is not a number. The workbook
	 * keeps no number settings of its own, so the text is read with the invariant culture:
	 * surrounding blanks, a sign, a decimal point, thousands separators and an exponent are
	 * accepted, e.g. " -1,234.5e2 ".
	 */
	public static Double parse(String text, FormulaWorkbook workbook)
	{
		if (text == null)
		{
			return null;
		}

		double[] result = { 0d };
		if (!FloatUtil.tryParse(text, NumberParser.FLOAT_AND_THOUSANDS, CultureInfo.getInvariantCulture(), result))
		{
			return null;
		}

		return result[0];
	}
}
