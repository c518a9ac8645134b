package com.aspose.slides.internal.odf;

/**
 * A chart group element that can hold c:dropLines (lines from the data points down to the
 * category axis).
 */
public interface ChartGroupWriter
{
	/**
	 * Creates the dropLines child; a group holds at most one.
	 */
	GridlinesElement addDropLines();
}
