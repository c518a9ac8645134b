package com.aspose.slides;

/**
 * Text measures of one chart axis: the font sizes of the chart's default text and of the axis
 * labels, and the line height of the chart's default text. The axis labels of a chart are laid out
 * as a single paragraph level, so every level reads the same size.
 */
class AxisTextMetrics
{
	private final AxisInfo axis;

	AxisTextMetrics(AxisInfo axis)
	{
		this.axis = axis;
	}

	/**
	 * The font sizes used on the axis.
	 */
	final FontSizes getFonts()
	{
		return new FontSizes();
	}

	/**
	 * Line spacing of the chart's default text font, in whole pixels at 96 dpi.
	 */
	final int getLineHeight()
	{
		return getDefaultFont().getHeight();
	}

	private com.aspose.slides.internal.imaging3.LongOption getDefaultFont()
	{
		Chart chart = axis.getChartContext().getChart();
		return chart.resolveFont(chart.getTextFormat());
	}

	/**
	 * Font sizes by paragraph level, rounded to whole points.
	 */
	final class FontSizes
	{
		/**
		 * Size of the chart's default text at the given level.
		 */
		final int getDefaultFontSize(int level)
		{
			return Math.round(getDefaultFont().getSize());
		}

		/**
		 * Size of the axis label text at the given level.
		 */
		final int getFontSize(int level)
		{
			return Math.round(axis.getChartTextLayout().getSize());
		}
	}
}
