package com.aspose.slides.internal.odf;

/**
 * A chart group element that can hold c:varyColors (whether each data point gets its own color).
 */
public interface ChartGroup
{
	/**
	 * Creates the varyColors child; a group holds at most one.
	 */
	VaryColors addVaryColors();
}
