/*
 * Flattens a cubic Bézier curve into a polyline. flatten seeds a list with the start point,
 * subdivide recursively splits the curve at its midpoint and appends vertices once a piece is flat
 * enough, and then the end point is added. In adaptive mode, trimToRadius then cuts the polyline
 * near each end at a radius scaled by the ratio of the two control-leg lengths, and
 * intersectCircle places the new vertex next to that end. One-element list arrays carry the
 * working list between these calls, and subdivide reads the tolerance fields on every step.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.lang.TypeConverter;

class CurveFlattener
{
	/**
	 * Limit, in radians (pi/36), on the summed turn across the three control legs; a flat piece
	 * whose turn is below it emits its midpoint.
	 */
	private double angleTolerance = Math.PI/36;
	/**
	 * A control point whose turn exceeds this, in radians, is emitted as a cusp vertex; a value of
	 * zero disables the cusp test.
	 */
	private double cuspLimit = 2.8797932657906435;
	private double smoothnessLimit = .1;
	/**
	 * A control point's cross product with the chord below this counts as zero, which selects one
	 * of the four flatness cases in subdivide.
	 */
	private double epsilon = 1e-30;
	private boolean adaptive = true;
	/**
	 * Recursion past this level returns without emitting anything, so levels 0 to 32 are the only
	 * ones processed.
	 */
	private long maxDepth = 32L;
	/**
	 * Used as a squared distance: subdivide compares the control points' summed offset from the
	 * chord, squared, against it.
	 */
	private double distanceTolerance = MathHelper.pow(4762.0, 2.0);
	
	/**
	 * Appends the flattened curve to points[0] and only reads the four input points; subdivide
	 * receives the working list inside a one-element array, so the list is read back from temp[0].
	 */
	public void flatten(Point2 startPoint, Point2 startControlPoint, Point2 endControlPoint, Point2 endPoint, List<Point2>[] points)
	{
		//Start points
		List<Point2> controlPoints = new List<Point2>();
		controlPoints.addItem(new Point2(startPoint.getX(),
		startPoint.getY()));
		List<Point2>[] temp = new List[] {controlPoints};
		subdivide(startPoint.getX(), startPoint.getY(), startControlPoint.getX(), startControlPoint.getY(), endControlPoint.getX(), endControlPoint.getY(), endPoint.getX(), endPoint.getY(), 0, temp);
		//End point
		controlPoints = temp[0];
		controlPoints.addItem(new Point2(endPoint.getX(), endPoint.getY()));
		if (adaptive)
		{
			double startDist = MathHelper.sqrt(MathHelper.pow(startPoint.getX() - startControlPoint.getX(), 2.0) + MathHelper.pow(startPoint.getY() - startControlPoint.getY(), 2.0));
			double endDist = MathHelper.sqrt(MathHelper.pow(endPoint.getX() - endControlPoint.getX(), 2.0) + MathHelper.pow(endPoint.getY() - endControlPoint.getY(), 2.0));
			
			// Each end's trim radius scales with the ratio of the control-leg lengths. For
			// example, startDist 100 and endDist 200 give l1s 0.5 and l1e 2, so the radius is
			// 27200 at the start and 108800 at the end. A zero leg gives a ratio of 0, which
			// trimToRadius ignores.
			double l1s = endDist > 0 ? startDist / endDist : 0;
			double l1e = startDist > 0 ? endDist / startDist : 0;
			
			double maxLength = 54400.0;
			temp[0] = controlPoints;
			trimToRadius(temp, TypeConverter.toFloat(maxLength * l1s, 14), false);
			temp[0] = temp[0];
			// The start trim never removes the last point, so the end trim still measures from the
			// original end point.
			trimToRadius(temp, TypeConverter.toFloat(maxLength * l1e, 14), true);
			controlPoints = temp[0];
		}
		
		//Add flattened vertices to the polygon
		points[0].addRange(controlPoints);
	}
	
	public boolean isAdaptive()
	{
		return adaptive;
	}
	public void setAdaptive(boolean value)
	{
		adaptive = value;
	}
	public double getDistanceTolerance()
	{
		return distanceTolerance;
	}
	public void setDistanceTolerance(double value)
	{
		distanceTolerance = value;
	}
	
	/**
	 * Walks from the first point, or from the last when reverse is set, until a point lies farther
	 * than r from it. The points in between are replaced by the crossing of that segment with the
	 * circle of radius r, and both endpoints are kept. Lists of fewer than two points, and an r of
	 * zero or less, are left as they are.
	 */
	private void trimToRadius(List<Point2>[] points, float r, boolean reverse)
	{
		int count = points[0].size();
		if (count < 2)
		{
			return;
		}
		if (r <= 0)
		{
			return;
		}
		
		// The radius is squared so that squared lengths can be compared without square roots.
		double radius = r*r;
		
		Point2 p = new Point2();
		Point2 p0 = new Point2();
		Point2 p1 = new Point2();
		
		//Search the corner
		if (reverse)
		{
			int i = count - 1;
			points[0].get_Item(i).copyTo(p1);
			while (i > 0)
			{
				i--;
				points[0].get_Item(i).copyTo(p0);
				double length = MathHelper.pow(p0.getX() - p1.getX(), 2.0) + MathHelper.pow(p0.getY() - p1.getY(), 2.0);
				if (length > radius)
				{
					// The crossing lies on the segment from the first point beyond the radius to
					// its neighbour, on a circle centred on the end point p1.
					intersectCircle(p0.copy(), points[0].get_Item(i + 1).copy(), p1.copy(), r).copyTo(p);
					//Trim the corner
					if (i + 2 < points[0].size())
					{
						// Removes the points between index i and the last point, and the crossing
						// goes just before the last point; with five points and i = 1, items 2 and
						// 3 are dropped.
						points[0].removeRange(i + 1, points[0].size() - 2 - i);
					}
					points[0].insertItem(points[0].size() - 1, p.copy());
					return;
				}
				// A point on the circle, within 1e-10 on squared lengths, becomes the end point's
				// new neighbour, so no crossing is inserted.
				if (MathHelper.abs(MathHelper.abs(length) - MathHelper.abs(radius)) < 1E-10)
				{
					//Trim points behind the corner
					if (i + 2 < points[0].size())
					{
						points[0].removeRange(i + 1, points[0].size() - 2 - i);
					}
					return;
				}
			}
		}
		else
		{
			// If no point lies beyond the radius, the loop ends and every inner point is removed
			// after it.
			int i = 0;
			points[0].get_Item(i).copyTo(p1);
			while (i < count - 1)
			{
				i++;
				points[0].get_Item(i).copyTo(p0);
				double length = MathHelper.pow(p0.getX() - p1.getX(), 2.0) + MathHelper.pow(p0.getY() - p1.getY(), 2.0);
				if (length > radius)
				{
					intersectCircle(p0.copy(), points[0].get_Item(i - 1).copy(), p1.copy(), r).copyTo(p);
					//Trim the corner
					if (i > 1)
					{
						// Drops items 1 to i-1 and keeps the first point and point i; with i = 3,
						// the points at 1 and 2 go and the crossing takes index 1.
						points[0].removeRange(1, i - 1);
					}
					points[0].insertItem(1, p.copy());
					return;
				}
				if (MathHelper.abs(MathHelper.abs(length) - MathHelper.abs(radius)) < 1E-10)
				{
					//Trim points behind the corner
					if (i > 1)
					{
						points[0].removeRange(1, i - 1);
					}
					return;
				}
			}
		}
		//Not enough points to trim
		points[0].removeRange(1, points[0].size() - 2);
	}
	
	/**
	 * Intersects the infinite line through p1 and p2 with the circle of radius r around c, and
	 * returns the crossing whose summed squared distance to p1 and p2 is smaller; c itself is
	 * returned when the line and circle do not meet.
	 */
	private Point2 intersectCircle(Point2 p1, Point2 p2, Point2 c, float r)
	{
		Point2 p[] = new Point2[2];
		// A near-vertical line has no finite slope, so x is fixed and y = c.y ± sqrt(r² − (x −
		// c.x)²); with x = 3, c at the origin and r = 5, the candidates are (3, −4) and (3, 4).
		if (MathHelper.abs(p1.getX() - p2.getX()) < 1E-10)
		{
			//Current line is vertical
			if (MathHelper.abs(p1.getX() - c.getX()) > r)
			{
				//No intersection
				return c;
			}
			double delta = MathHelper.sqrt(r*r - (p1.getX()-c.getX())*(p1.getX()-c.getX()));
			p[0] = new Point2(p1.getX(), TypeConverter.toFloat(Double.valueOf(c.getY() - delta), 14));
			p[1] = new Point2(p1.getX(), TypeConverter.toFloat(Double.valueOf(c.getY() + delta), 14));
		}
		else
		{
			//Calculate slope
			double a, b, r2, n, x1, x2, y1, y2;
			a = (p1.getY() - p2.getY()) / (p1.getX() - p2.getX());
			b = p1.getY() - a * p1.getX();
			// Substituting y = a·x + b into the circle gives (1 + a²)x² + n·x + (b² + c.x² + c.y²
			// − 2·c.y·b − r²) = 0, whose discriminant is computed next.
			n = 2 * a * b - 2 * c.getX() - 2 * c.getY() * a;
			r2 = r * r;
			//Calculate discriminant
			double d = MathHelper.pow(n, 2.0) - (4 + 4 * (a * a)) * (b * b - r2 + (c.getX() * c.getX()) + (c.getY() * c.getY()) - 2 * c.getY() * b);
			if (d < 0)
			{
				//Line does not intersect with the circle
				return c;
			}
			d = MathHelper.sqrt(d);
			x1 = (-n + d) / (2 + 2 * (a * a));
			y1 = a * x1 + b;
			// A discriminant root near zero means the line is tangent, so the single touching
			// point is returned.
			if (MathHelper.abs(d) < 1E-10)
			{
				return new Point2(TypeConverter.toFloat(Double.valueOf(x1), 14), TypeConverter.toFloat(Double.valueOf(y1), 14));
			}
			else
			{
				p[0] = new Point2(TypeConverter.toFloat(Double.valueOf(x1), 14), TypeConverter.toFloat(Double.valueOf(y1), 14));
				x2 = (-n - d) / (2 + 2 * (a * a));
				p[1] = new Point2(TypeConverter.toFloat(Double.valueOf(x2), 14), TypeConverter.toFloat(Double.valueOf(a * x2 + b), 14));
			}
		}
		
		//Find the closest intersection point
		double dist1 = MathHelper.pow(p[0].getX() - p1.getX(), 2.0) + MathHelper.pow(p[0].getY() - p1.getY(), 2.0) + MathHelper.pow(p[0].getX() - p2.getX(), 2.0) + MathHelper.pow(p[0].getY() - p2.getY(), 2.0);
		double dist2 = MathHelper.pow(p[1].getX() - p1.getX(), 2.0) + MathHelper.pow(p[1].getY() - p1.getY(), 2.0) + MathHelper.pow(p[1].getX() - p2.getX(), 2.0) + MathHelper.pow(p[1].getY() - p2.getY(), 2.0);
		// On a tie, the second root is chosen.
		if (dist1 < dist2)
		{
			return p[0];
		}
		else
		{
			return p[1];
		}
	}
	
	/**
	 * Splits the cubic (x1,y1)…(x4,y4) at t = 0.5 and recurses on both halves, first half first,
	 * so vertices reach points[0] in curve order. A piece that passes a flatness test appends one
	 * or two vertices instead of splitting. Neither end point is appended here, because flatten
	 * adds them.
	 */
	private void subdivide(double x1, double y1, double x2, double y2, double x3, double y3, double x4, double y4, long level, List<Point2>[] points)
	{
		if (level > maxDepth)
		{
			return;
		}
		
		// De Casteljau midpoints: (x1234, y1234) is the curve point at t = 0.5; x1, x12, x123,
		// x1234 and x1234, x234, x34, x4 are the control points of the two halves.
		double x12 = (x1 + x2) / 2;
		double y12 = (y1 + y2) / 2;
		double x23 = (x2 + x3) / 2;
		double y23 = (y2 + y3) / 2;
		double x34 = (x3 + x4) / 2;
		double y34 = (y3 + y4) / 2;
		double x123 = (x12 + x23) / 2;
		double y123 = (y12 + y23) / 2;
		double x234 = (x23 + x34) / 2;
		double y234 = (y23 + y34) / 2;
		double x1234 = (x123 + x234) / 2;
		double y1234 = (y123 + y234) / 2;
		
		// Level 0 always splits, so no vertex is emitted before the curve has been halved once.
		if (level > 0)
		{
			//Control-point info
			double dx = x4 - x1;
			double dy = y4 - y1;
			
			// Each absolute cross product with the chord (dx, dy) equals a control point's
			// distance from the chord line times the chord length. So (d2 + d3)² <=
			// distanceTolerance·chord² bounds the summed distance, squared, by distanceTolerance.
			double d2 = MathHelper.abs(((x2 - x4) * dy - (y2 - y4) * dx));
			double d3 = MathHelper.abs(((x3 - x4) * dy - (y3 - y4) * dx));
			
			if (d2 > epsilon && d3 > epsilon)
			{
				//Regular case
				if ((d2 + d3) * (d2 + d3) <= distanceTolerance * (dx * dx + dy * dy))
				{
					// With the field values, angleTolerance (about 0.0873) is below
					// smoothnessLimit (0.1), so a piece that is flat enough emits its midpoint
					// here.
					if (angleTolerance < smoothnessLimit)
					{
						points[0].addItem(new Point2(TypeConverter.toFloat(Double.valueOf(x1234), 14), TypeConverter.toFloat(Double.valueOf(y1234), 14)));
						return;
					}
					
					//Angle and cusp condition
					double da1, da2;
					double angleTmp = MathHelper.atan2(y3 - y2, x3 - x2);
					da1 = MathHelper.abs((angleTmp - MathHelper.atan2(y2 - y1, x2 - x1)));
					da2 = MathHelper.abs((MathHelper.atan2(y4 - y3, x4 - x3) - angleTmp));
					// The absolute angle difference lies in [0, 2π]; folding values of π or more
					// gives the smaller turn, so 3π/2 becomes π/2.
					if (da1 >= Math.PI)
					{
						da1 = 2 * Math.PI - da1;
					}
					if (da2 >= Math.PI)
					{
						da2 = 2 * Math.PI - da2;
					}
					if ((da1 + da2) < angleTolerance)
					{
						points[0].addItem(new Point2(TypeConverter.toFloat(Double.valueOf(x1234), 14), TypeConverter.toFloat(Double.valueOf(y1234), 14)));
						return;
					}
					
					// A cuspLimit of zero skips this test; otherwise a sharp turn emits the
					// control point where it occurs.
					if ((MathHelper.abs(cuspLimit) > 1E-10))
					{
						if (da1 > cuspLimit)
						{
							points[0].addItem(new Point2(TypeConverter.toFloat(Double.valueOf(x2), 14), TypeConverter.toFloat(Double.valueOf(y2), 14)));
							return;
						}
						
						if (da2 > cuspLimit)
						{
							points[0].addItem(new Point2(TypeConverter.toFloat(Double.valueOf(x3), 14), TypeConverter.toFloat(Double.valueOf(y3), 14)));
							return;
						}
					}
				}
			}
			else if (d2 > epsilon)
			{
				//p1, p3, p4
				if (d2 * d2 <= distanceTolerance * (dx * dx + dy * dy))
				{
					if (angleTolerance < smoothnessLimit)
					{
						points[0].addItem(new Point2(TypeConverter.toFloat(Double.valueOf(x1234), 14), TypeConverter.toFloat(Double.valueOf(y1234), 14)));
						return;
					}
					
					//Angle condition
					double da1 = MathHelper.abs((MathHelper.atan2(y3 - y2, x3 - x2) - MathHelper.atan2(y2 - y1, x2 - x1)));
					if (da1 >= Math.PI)
					{
						da1 = 2 * Math.PI - da1;
					}
					if (da1 < angleTolerance)
					{
						points[0].addItem(new Point2(TypeConverter.toFloat(Double.valueOf(x2), 14), TypeConverter.toFloat(Double.valueOf(y2), 14)));
						points[0].addItem(new Point2(TypeConverter.toFloat(Double.valueOf(x3), 14), TypeConverter.toFloat(Double.valueOf(y3), 14)));
						return;
					}
					if ((MathHelper.abs(cuspLimit) > 1E-10))
					{
						if (da1 > cuspLimit)
						{
							points[0].addItem(new Point2(TypeConverter.toFloat(Double.valueOf(x2), 14), TypeConverter.toFloat(Double.valueOf(y2), 14)));
							return;
						}
					}
				}
			}
			else if (d3 > epsilon)
			{
				//p1, p2, p4
				if (d3 * d3 <= distanceTolerance * (dx * dx + dy * dy))
				{
					if (angleTolerance < smoothnessLimit)
					{
						points[0].addItem(new Point2(TypeConverter.toFloat(Double.valueOf(x1234), 14), TypeConverter.toFloat(Double.valueOf(y1234), 14)));
						return;
					}
					
					//Angle condition
					double da1 = MathHelper.abs((MathHelper.atan2(y4 - y3, x4 - x3) - MathHelper.atan2(y3 - y2, x3 - x2)));
					if (da1 >= Math.PI)
					{
						da1 = Math.PI * 2 - da1;
					}
					if (da1 < angleTolerance)
					{
						points[0].addItem(new Point2(TypeConverter.toFloat(Double.valueOf(x2), 14), TypeConverter.toFloat(Double.valueOf(y2), 14)));
						points[0].addItem(new Point2(TypeConverter.toFloat(Double.valueOf(x3), 14), TypeConverter.toFloat(Double.valueOf(y3), 14)));
						return;
					}
					if ((MathHelper.abs(cuspLimit) > 1E-10))
					{
						if (da1 > cuspLimit)
						{
							points[0].addItem(new Point2(TypeConverter.toFloat(Double.valueOf(x3), 14), TypeConverter.toFloat(Double.valueOf(y3), 14)));
							return;
						}
					}
				}
			}
			else
			{
				//Collinear case
				dx = x1234 - (x1 + x4) / 2;
				dy = y1234 - (y1 + y4) / 2;
				// All four points lie on one line, so flatness is the squared distance between the
				// t = 0.5 point and the chord midpoint.
				if (dx * dx + dy * dy <= distanceTolerance)
				{
					points[0].addItem(new Point2(TypeConverter.toFloat(Double.valueOf(x1234), 14), TypeConverter.toFloat(Double.valueOf(y1234), 14)));
					return;
				}
			}
		}
		// Nothing was emitted, so both halves are recursed on, first then second, which keeps the
		// output ordered from start to end.
		subdivide(x1, y1, x12, y12, x123, y123, x1234, y1234, level + 1, points);
		subdivide(x1234, y1234, x234, y234, x34, y34, x4, y4, level + 1, points);
	}
}
