/*
 * Holds a quadratic path segment as a control point (startPoint) and an end point, and emits it as
 * a cubic curve that begins at the point passed to applyTo.
 */
package com.aspose.slides.presetgeometry;

final class BezierSegment extends PathSegment {
	
	private PathPoint2 startPoint;

	private PathPoint2 endPoint;

	public PathPoint2 getStartPoint() { return startPoint; }
	public void copyStartTo(PathPoint2 p) { p.copyTo(startPoint); }

	public PathPoint2 getEndPoint() { return endPoint; }
	public void copyEndTo(PathPoint2 p) { p.copyTo(endPoint); }
	
	public BezierSegment(PathPoint2 p1, PathPoint2 p2) 
	{
		// The fields get new PathPoint2 objects here, so the segment never stores the caller's p1
		// or p2 instances.
		startPoint = new PathPoint2();
		endPoint = new PathPoint2();
		p1.copy().copyTo(startPoint);
		p2.copy().copyTo(endPoint);
	}

	@Override
	public PathSegment copy()
	{
		return new BezierSegment(startPoint.copy(), endPoint.copy());
	}
	
	// Raises the quadratic segment to a cubic one before handing it to the graphics context.
	@Override
	PathPoint2 applyTo(GraphicsContext g, PathPoint2 from)
	{
		// cp1 lies two thirds of the way from `from` to startPoint, and cp2 at two thirds of
		// startPoint plus one third of endPoint; e.g. from (0,0), startPoint (3,6) and endPoint
		// (9,0) give dx=2, dy=4, dx2=5, dy2=4, so cp1=(2,4) and cp2=(5,4).
		double dx = startPoint.getX()-from.getX();
		double dy = startPoint.getY()-from.getY();
		double dx2 = endPoint.getX()-from.getX();
		double dy2 = endPoint.getY()-from.getY();
		dx = dx * 2.0 / 3.0;
		dy = dy * 2.0 / 3.0;
		dx2 = dx + dx2/3;
		dy2 = dy + dy2/3;
		PathPoint2 cp1 = new PathPoint2(from.getX()+dx, from.getY()+dy);
		PathPoint2 cp2 = new PathPoint2(from.getX()+dx2, from.getY()+dy2);

		g.cubicTo((from.toVector().toFloatVector()), cp1.toVector().toFloatVector(), cp2.toVector().toFloatVector(), endPoint.toVector().toFloatVector());

		// Returns the stored endPoint object itself, so a caller that changes it changes this
		// segment.
		return endPoint;
	}
	
	@Override
	public Object cloneT() {
		return copy();
	}		
}
