package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 * Conversions between slide-relative animation coordinates and points on the slide.
 */
class GeometryUtils
{
	/**
	 * The position of the shape on the slide, its left and top edge in points; relative motion
	 * coordinates are measured from there.
	 */
	static FloatPoint getShapeOffset(IShape shape)
	{
		return new FloatPoint(shape.getX(), shape.getY());
	}

	/**
	 * The factors that turn slide-relative coordinates (fractions of the slide) into points: the
	 * slide width and height.
	 */
	static FloatPoint toScale(ShapeContext slideSize)
	{
		return new FloatPoint(slideSize.getWidth(), slideSize.getHeight());
	}

	/**
	 * The same point as a FloatPoint.
	 */
	static FloatPoint toFloatPoint(PointF point)
	{
		return new FloatPoint(point.getX(), point.getY());
	}
}
