/*
 * Reads three space-separated numbers with invariant number formatting into x, y and z. Null or
 * empty text leaves all three at 0; any other text must hold at least three parts.
 */
package com.aspose.slides;

import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.StringExtensions;

class TripleFromString
{
	public TripleFromString(String s)
	{
		if (!StringExtensions.isNullOrEmpty(s))
		{
			String[] parts = StringExtensions.split(s, ' ');
			x = ConvertHelper.parse(parts[0], NumberFormatInfo.getInvariant());
			y = ConvertHelper.parse(parts[1], NumberFormatInfo.getInvariant());
			z = ConvertHelper.parse(parts[2], NumberFormatInfo.getInvariant());
		}
	}

	private double x;
	private double y;
	private double z;
}
