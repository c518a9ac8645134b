package com.aspose.slides.internal.odf;

/**
 * A chart group element that can hold c:serLines (lines joining the series of stacked bars or of
 * a pie of pie).
 */
public interface IBarChartWithOverlap
{
	/**
	 * Creates a serLines child and appends it.
	 */
	GridlinesElement addSerLines();
}
