package com.aspose.slides.internal.odf;

/**
 * A chart series element that can invert the fill of negative points (c:invertIfNegative): the
 * series of bar and bubble charts.
 */
public interface ISeriesData
{
	/**
	 * Creates the invertIfNegative child; a series holds at most one.
	 */
	VaryColors addInvertIfNegative();
}
