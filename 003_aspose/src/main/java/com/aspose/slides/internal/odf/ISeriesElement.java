package com.aspose.slides.internal.odf;

/**
 * A chart series element whose data points have y values (c:yVal): the series of scatter and
 * bubble charts.
 */
public interface ISeriesElement
{
	/**
	 * Creates the yVal child; a series holds at most one.
	 */
	ValueData addYValues();
}
