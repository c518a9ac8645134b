package com.aspose.slides.internal.odf;

/**
 * A chart series element whose data is given as categories and values (c:cat and c:val): the
 * series of area, line, bar, pie and similar charts.
 */
public interface SeriesContainer
{
	/**
	 * Creates the cat child; a series holds at most one.
	 */
	AxisDataSource addCategories();

	/**
	 * Creates the val child; a series holds at most one.
	 */
	ValueData addValues();
}
