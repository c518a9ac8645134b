package com.aspose.slides;

/**
 * A region of a slide that an effect player plays in: its corner and its size in points.
 */
abstract class RectNotifiable
{
	/**
	 * The region's top left corner on the slide.
	 */
	public abstract FloatPoint getOrigin();

	/**
	 * The region's width (x) and height (y).
	 */
	public abstract FloatPoint getExtent();
}
