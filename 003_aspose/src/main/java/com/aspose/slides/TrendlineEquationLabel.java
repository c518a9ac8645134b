/*
 * Holds an optional R-squared label for a trendline and sizes itself from that child, plus a
 * helper that trims trailing zeros from formatted numbers. The child exists only when the
 * trendline options ask for the R-squared value.
 */
package com.aspose.slides;

import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

class TrendlineEquationLabel extends ChartElement
{
	private RSquaredTrendlineLabel equationLabel;

	private TrendlineBase owner;

	TrendlineEquationLabel(TrendlineBase owner)
	{
		this.owner = owner;
		if (this.owner.getTrendlineModel().getOptions().getDisplayEquation())
		{
		}

		if (this.owner.getTrendlineModel().getOptions().getDisplayRSquaredValue())
		{
			equationLabel = new RSquaredTrendlineLabel(owner);
			this.addChild(equationLabel);
		}

	}

	@Override
	protected void measureContent(ShapeContext renderContext)
	{
		if (equationLabel != null)
		{
			equationLabel.measure(renderContext);
			// Width grows to the child's width, and height adds the child's height, so the label
			// fits the child.
			setWidth(IndexMath.max(getWidth(), equationLabel.getWidth()));
			setHeight(getHeight() + equationLabel.getHeight());
		}

	}

	@Override
	protected void arrangeContent(ShapeContext context)
	{
		if (equationLabel != null)
		{
			equationLabel.markDirty();
		}

	}

	@Override
	protected void copyStateFrom(ShapeContext context)
	{
	}

	/**
	 * Returns "" for null or empty input. With "." as the separator, "12.500" gives "12.5",
	 * "3.000" gives "3", and "1200" comes back unchanged.
	 */
	static String trimTrailingZeros(String str)
	{
		if (StringExtensions.isNullOrEmpty(str))
		{
			return "";
		}

		// Uses the current culture's decimal separator, so trimming depends on the locale that
		// formatted the string.
		final char decimalSeparator = ConvertHelper.toChar(NumberFormatInfo.getCurrent().getNumberDecimalSeparator());
		if (str.indexOf(decimalSeparator) < 0)
		{
			// Only a fractional part has zeros to trim.
			return str;
		}

		int index = str.length() - 1;
		char c = str.charAt(index);
		// Walks back over trailing zeros. It stops at the separator at the latest, because the
		// string is known to contain one.
		while (c == '0')
		{
			index--;
			if (index < 0)
			{
				break;
			}

			c = str.charAt(index);
		}

		// A separator left at the end is dropped as well, so "3.000" becomes "3", not "3.".
		if (index >= 0 && c == decimalSeparator)
		{
			index--;
		}

		return StringExtensions.substring(str, 0, index + 1);
	}
}
