package com.aspose.slides.internal.odf;

/**
 * A chart series element whose data points have x values (c:xVal): the series of scatter and
 * bubble charts.
 */
public interface ISeriesFormat
{
	/**
	 * Creates the xVal child; a series holds at most one.
	 */
	AxisDataSource addXValues();
}
