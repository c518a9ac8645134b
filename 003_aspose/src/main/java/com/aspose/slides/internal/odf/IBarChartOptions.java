package com.aspose.slides.internal.odf;

/**
 * A 3-D chart group element that can hold c:gapDepth (the gap between series in depth).
 */
public interface IBarChartOptions
{
	/**
	 * Creates the gapDepth child; a group holds at most one.
	 */
	GapDepth addGapDepth();
}
