package com.aspose.slides.internal.odf;

/**
 * A chart group element that can hold c:hiLowLines and c:upDownBars (line and stock charts).
 */
public interface IMarkerContainer
{
	/**
	 * Creates the hiLowLines child; a group holds at most one.
	 */
	GridlinesElement addHiLowLines();

	/**
	 * Creates the upDownBars child; a group holds at most one.
	 */
	UpDownBars addUpDownBars();
}
