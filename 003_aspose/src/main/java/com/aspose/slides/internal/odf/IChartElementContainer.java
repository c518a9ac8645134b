package com.aspose.slides.internal.odf;

/**
 * A chart group element that can hold c:gapWidth (the gap between bar clusters).
 */
public interface IChartElementContainer
{
	/**
	 * Creates the gapWidth child; a group holds at most one.
	 */
	GapDepth addGapWidth();
}
