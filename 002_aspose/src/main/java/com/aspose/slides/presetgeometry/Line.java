/*
 * Holds a segment as start and end points, optionally linked to a LineChain that answers neighbour
 * queries. The setters pass the given point to copyTo with the held object as target, so the start
 * and end fields keep referring to the same objects for the line's lifetime. intersectionPoint
 * solves the infinite lines through two segments and throws on input that is parallel or nearly
 * so.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.MathHelper;

final class Line
{
	private PathPoint2 start = new PathPoint2();

	private PathPoint2 end = new PathPoint2();
	
	private final LineChain chain;


	public Line(PathPoint2 startPoint, PathPoint2 endPoint, LineChain chain)
	{
		setStart(startPoint.copy());
		setEnd(endPoint.copy());
		this.chain = chain;
	}
	
	public Line(PathPoint2 startPoint, PathPoint2 endPoint)
	{
		setStart(startPoint.copy());
		setEnd(endPoint.copy());
		this.chain = null;
	}

	public PathPoint2 getStart()
	{
		return start;
	}

	public void setStart(PathPoint2 value)
	{
		value.copyTo(start);
	}

	public PathPoint2 getEnd()
	{
		return end;
	}

	public void setEnd(PathPoint2 value)
	{
		value.copyTo(end);
	}
	
	/**
	 * Returns null for a line built with the two-argument constructor; otherwise the chain decides
	 * the neighbour.
	 */
	public Line getNext()
	{
		Line rv = null;
		
		if (chain != null)
		{
			rv = chain.nextOf(this);
		}
		
		return rv;
	}
	
	/**
	 * Like getNext, this returns null when there is no chain.
	 */
	public Line getPrevious()
	{
		Line rv = null;
		
		if (chain != null)
		{
			rv = chain.previousOf(this);
		}
		
		return rv;
	}

	public boolean isParallel(Line line)
	{
		double u1 = getEnd().getY() - getStart().getY();
		double v1 = getStart().getX() - getEnd().getX();
		
		double u2 = line.getEnd().getY() - line.getStart().getY();
		double v2 = line.getStart().getX() - line.getEnd().getX();
		
		return MathHelper.abs((u1 * v2) - (u2 * v1)) > 1E-06;
	}
	
	/**
	 * Uses Cramer's rule on the Ax + By = C forms of both lines, so the crossing may lie beyond
	 * either segment. For (0,0)–(2,2) and (0,2)–(2,0), delta is −8 and the result is (1,1).
	 * Callers must handle ImageOutputException when delta is below 1e-6.
	 */
	public PathPoint2 intersectionPoint(Line line)
	{
		// form equation of first line Ax + By = C
		double a1 = getEnd().getY() - getStart().getY();
		double b1 = getStart().getX() - getEnd().getX();
		double c1 = (a1 * getStart().getX()) + (b1 * getStart().getY());

		// Form equation of second line A2x + B2y = C2
		double a2 = line.getEnd().getY() - line.getStart().getY();
		double b2 = line.getStart().getX() - line.getEnd().getX();
		double c2 = (a2 * line.getStart().getX()) + (b2 * line.getStart().getY());
		
		double delta = (a1 * b2) - (a2 * b1);
		// If lines are parallel intersection point will contain infinite values 
		if (MathHelper.abs(delta) < 1E-06)
		{
			throw new ImageOutputException("Lines don't have cross point.");			
		}

		return new PathPoint2(((b2 * c1) - (b1 * c2)) / delta, ((a1 * c2) - (a2 * c1)) / delta);
	}

	public Vector2D toIntVector()
	{
		return Vector2D.between(getStart().copy(), getEnd().copy());
	}
}
