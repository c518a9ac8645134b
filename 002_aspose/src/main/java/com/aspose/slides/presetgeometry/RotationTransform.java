/*
 * A path segment that rotates each point it is applied to about a stored centre, by a start angle
 * and a swing angle. Both angles are held in 60000ths of a degree and converted to degrees just
 * before graphicsContext.rotatePoint is called. copy and cloneT both return a new instance
 * carrying the same four values.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.drawing.Point2;

final class RotationTransform extends PathSegment
{
	public double getCenterX()
	{
		return centerX;
	}
	public void setCenterX(double value)
	{
		centerX = value;
	}
	public double getCenterY()
	{
		return centerY;
	}
	public void setCenterY(double value)
	{
		centerY = value;
	}
	public double getStartAngle()
	{
		return startAngle;
	}
	public void setStartAngle(double value)
	{
		startAngle = value;
	}
	public double getSwingAngle()
	{
		return swingAngle;
	}
	public void setSwingAngle(double value)
	{
		swingAngle = value;
	}

	private double centerY;
	private double centerX;
	private double startAngle;
	private double swingAngle;


	public RotationTransform(double centerX,double centerY,double startAngle,double swingAngle)
	{
		setStartAngle(startAngle);
		setCenterY(centerY);
		setCenterX(centerX);
		setSwingAngle(swingAngle);
	}

	@Override
	public PathSegment copy()
	{
		return new RotationTransform(centerX, centerY, startAngle, swingAngle);
	}

	@Override
	PathPoint2 applyTo(GraphicsContext graphicsContext, PathPoint2 point)
	{
		// A centre at the origin returns an unrotated copy, whatever the angles are.
		if (centerX == 0.0 && centerY == 0.0) {
			return new PathPoint2(point.getX(), point.getY());
		}
		// Angles are stored in 60000ths of a degree
		Point2 rotated = graphicsContext.rotatePoint(point.getX(), point.getY(), centerX, centerY, startAngle / 60000.0, swingAngle / 60000.0).toPoint2();
		return new PathPoint2(rotated.getX(),rotated.getY());
	}
	@Override
	public Object cloneT()
	{
		return this.copy();
	}
}
