package com.aspose.slides.internal.odf;

/**
 * A chart series element that can be drawn smoothed (c:smooth): the series of line and scatter
 * charts.
 */
public interface ISeriesContainer
{
	/**
	 * Creates the smooth child; a series holds at most one.
	 */
	VaryColors addSmooth();
}
