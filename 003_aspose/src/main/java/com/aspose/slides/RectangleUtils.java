package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;

/**
 * Grows a rectangle, held in slot 0 of a one-element array, so that it reaches a vertical line, a
 * horizontal line or a point. The slot receives a new rectangle; sides already past the target are
 * kept.
 */
final class RectangleUtils
{
	private RectangleUtils()
	{
	}

	/**
	 * Widens the rectangle left or right until it reaches x.
	 */
	static void clipVertical(RectangleF[] rect, float x)
	{
		RectangleF r = rect[0];
		float left = Math.min(r.getX(), x);
		float right = Math.max(r.getRight(), x);
		rect[0] = new RectangleF(left, r.getY(), right - left, r.getHeight());
	}

	/**
	 * Makes the rectangle taller, up or down, until it reaches y.
	 */
	static void clipHorizontal(RectangleF[] rect, float y)
	{
		RectangleF r = rect[0];
		float top = Math.min(r.getY(), y);
		float bottom = Math.max(r.getBottom(), y);
		rect[0] = new RectangleF(r.getX(), top, r.getWidth(), bottom - top);
	}

	/**
	 * Grows the rectangle until it contains the point.
	 */
	static void clipCorner(RectangleF[] rect, PointF point)
	{
		clipVertical(rect, point.getX());
		clipHorizontal(rect, point.getY());
	}
}
