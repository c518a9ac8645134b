package com.aspose.slides.internal.odf;

/**
 * A pie or doughnut chart group element that can hold c:firstSliceAng (the angle of the first
 * slice).
 */
public interface IChartContainer
{
	/**
	 * Creates the firstSliceAng child; a group holds at most one.
	 */
	FirstSliceAngle addFirstSliceAngle();
}
