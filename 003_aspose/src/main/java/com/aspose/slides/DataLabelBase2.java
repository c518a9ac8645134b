package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.MathUtil;

abstract class DataLabelBase2 extends DataLabelBase
{
	private DataPoint context;

	protected DataLabelBase2(DataPoint context)
	{
		super(context.getDataLabel());
		this.context = context;
	}

	protected final String computeMargins()
	{
		return context.getOwner().getName();
	}

	/**
	 * Returns the data point of this label.
	 */
	protected final DataPoint getContext()
	{
		return context;
	}

	/**
	 * Formats one part of the label text (a category, a value or a percentage) with the given
	 * number format, the way label values are formatted everywhere in charts.
	 */
	protected static String formatText(Object value, String numberFormat)
	{
		return ChartDataLabelRenderer.formatLabelValue(value, numberFormat, false);
	}

	// Limits the fractional digits of a value whose text form is longer than 11 characters.
	protected static double roundToSignificantDigits(double value)
	{
		// For example, with text 14 characters long and a fractional part printing 6 digits, the 3
		// extra characters come off the fraction, leaving 3 decimals. If the extra count exceeds
		// the fraction digits, the value rounds to an integer. Values printing in 11 characters or
		// fewer pass through unchanged.
		if (FloatUtil.format(MathUtil.abs(value)).length() > 11)
		{
			int predecCount = FloatUtil.format(MathUtil.abs(value)).length();
			// The -2 drops the leading "0." of the fractional part's text. abs keeps a minus sign
			// out of both counts.
			double fractCount = MathUtil.abs(value % 1) > 0 ? FloatUtil.format(MathUtil.abs(value % 1)).length() - 2 : 0;
			if (fractCount > 0)
			{
				if ((predecCount - 11) <= fractCount)
				{
					int roundCount = ValueConverter.toInt32((fractCount - (predecCount - 11)), 14);
					// Caps the number of decimals at 15.
					roundCount = roundCount > 15 ? 15 : roundCount;
					value = MathUtil.round(value, roundCount);
				}
				else
				{
					value = MathUtil.round(value, 0);
				}
			}
		}
		return value;
	}
}
