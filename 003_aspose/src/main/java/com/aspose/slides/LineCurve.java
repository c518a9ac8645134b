package com.aspose.slides;

/**
 * A straight line of a motion path, held as a start point and a direction (the vector from the
 * start to the end); the point at parameter t (0 at the start, 1 at the end) is start + direction * t.
 */
class LineCurve
{
	private final FloatPoint start;
	private final FloatPoint direction;

	LineCurve(FloatPoint start, FloatPoint direction)
	{
		this.start = start.copy();
		this.direction = direction.copy();
	}

	/**
	 * The point at parameter t along the line; t outside 0..1 extends the line.
	 */
	final FloatPoint getPoint(float t)
	{
		return FloatPoint.add(start, FloatPoint.multiply(direction, t));
	}

	/**
	 * The linear interpolation between two points: a at t = 0, b at t = 1.
	 */
	static FloatPoint interpolate(FloatPoint a, FloatPoint b, float t)
	{
		return FloatPoint.add(a, FloatPoint.multiply(FloatPoint.subtract(b, a), t));
	}
}
