/*
 * Static geometry helpers for shapes: sizing a rectangle that fits under rotation, segment, line
 * and circle intersections, point-on-segment and tolerance tests, angle normalisation,
 * aspect-ratio scaling, clipping toward a rectangle's edge, and projection onto an ellipse or
 * circle. The class keeps no state. Where a method needs a second result, it writes it into
 * element 0 of an array the caller passes in, sometimes by copyTo into an object already held
 * there. computeRotatedBounds chains computeRectForAngle, foldAngle and getTransformedBounds.
 * computeArcPoint prepares its input for ComputeHpoint, which uses Bissection, and
 * findBoundaryPoint relies on computeOutcode.
 */
package com.aspose.slides;
import com.aspose.slides.ms.convert.drawing.Dimension2;

import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.System.IndexMath;

class ShapeGeometry
{
	/** 
	 Compute the size of given rectange rotated.
	 
	 <param name="bounds">The rectange.</param>
	 <param name="angle">The rotation angle.</param>
	 <returns>The size of rectangle after rotation.</returns>
	*/
	public static Dimension2 computeRotatedBounds(Dimension2 bounds, double angle, Rectangle2[] newRect)
	{
		// newRect[0] must already hold a Rectangle2, because the rotated box is copied into it
		// rather than assigned; that box is the computed size turned about its own centre.
		Dimension2 dimension = computeRectForAngle(bounds.getWidth(), bounds.getHeight(), angle).<Dimension2>deepClone();
		getTransformedBounds(dimension.<Dimension2>deepClone(), angle).copyTo(newRect[0]);
		return dimension;
	}

	/**
	 * The band of 0.001 is inclusive on both sides, so 89.9995 counts as 90.
	 */
	private static boolean isNearlyEqual(double a, double b)
	{
		double epsilon = 0.001;
		return a <= b + epsilon && a >= b - epsilon;
	}

	/**
	 * Angles within 0.001 of 0 or 180 keep the size, and angles within 0.001 of 90 or 270 swap it,
	 * so 100 by 40 at 90 degrees gives 40 by 100; if no sampled candidate passes the test below,
	 * the default-constructed Dimension2 is returned.
	 */
	private static Dimension2 computeRectForAngle(double width, double height, double angle)
	{
		Dimension2 realSize = new Dimension2();
		if (angle < 0)
			angle += 360;
		double angle90 = angle % 360.0;
		if (isNearlyEqual(angle90, 0) || isNearlyEqual(angle90, 180))
		{
			return new Dimension2(width, height);
		}
		else if (isNearlyEqual(angle90, 90) || isNearlyEqual(angle90, 270))
		{
			return new Dimension2(height, width);
		}

		// Folding into 0 to 90 lets one sin/cos pair serve every quadrant, and because angles near
		// the axes have already returned, angles of -360 or more keep sinTheta and cosTheta away
		// from zero for the divisions below.
		double degree = ShapeGeometry.foldAngle(angle90);
		double angler = degree * (Math.PI / 180.0);

		double sinTheta = IndexMath.sin(angler);
		double cosTheta = IndexMath.cos(angler);

		double biggestSurroundingSideLen = IndexMath.max(width, height);
		double theShortSide = IndexMath.min(width, height);

		// loop through all possibilities that the center corner of rectangle moves from
		// 0 to the biggestSurroundingSide.
		// step is 1%. to improve accuracy change step to 10000 or finer
		double step = 100.0;
		// There are 101 samples; at i = 25 the surrounding width is three quarters of the longer
		// side, and a candidate replaces realSize only when its area is strictly larger, so ties
		// keep the earlier sample.
		for (int i = 0; i <= step; i++)
		{
			// move up the diagonal and calculate the rectangle height and width.

			double curSurroundRectWidth = biggestSurroundingSideLen * ((step - i) / step);
			double heightAlongSide = (biggestSurroundingSideLen - curSurroundRectWidth) / sinTheta;

			double smallSide1 = heightAlongSide * cosTheta;
			double widthAlongSide = curSurroundRectWidth / cosTheta;
			double smallSide2 = widthAlongSide * sinTheta;

			double surroundingSmallSide = smallSide1 + smallSide2 - theShortSide;
			double offsetSide = surroundingSmallSide * sinTheta;
			double surroundingBigSide = theShortSide - smallSide2 + offsetSide * sinTheta;

			if (surroundingSmallSide >= 0 && surroundingBigSide <= theShortSide && surroundingBigSide >= 0)
			{
				double smallSide3 = surroundingSmallSide * cosTheta;

				Dimension2 newSize = new Dimension2();

				if (width < height)
				{
					newSize = new Dimension2(widthAlongSide - offsetSide, heightAlongSide - smallSide3);
				}
				else
				{
					newSize = new Dimension2(heightAlongSide - smallSide3, widthAlongSide - offsetSide);
				}

				if (newSize.getHeight() * newSize.getWidth() > realSize.getWidth() * realSize.getHeight())
				{
					newSize.copyTo(realSize);
				}
			}
		}
		return realSize;
	}

	public static double distance(PointD2 p1, PointD2 p2)
	{
		double dx = p2.getX() - p1.getX();
		double dy = p2.getY() - p1.getY();
		return IndexMath.sqrt(dx * dx + dy * dy);
	}

	/**
	 * a is the cross product of the two directions with its sign flipped; below 1e-7 the lines
	 * count as parallel and 0 is returned. t is the position along the first segment and r the
	 * position along the second, and a hit needs t in [0,1] and r of at least 0, each widened by
	 * 1e-7, so the second input acts as a ray from par2s. Example: (0,0)-(2,0) against
	 * (1,-1)-(1,1) gives a = -4, b = -2, c = -2, t = r = 0.5 and the point (1,0). A miss returns
	 * -1.
	 */
	public static int intersectSegments(PointD2 par1s, PointD2 par1e, PointD2 par2s, PointD2 par2e, PointD2[] point)
	{
		double EPS = 1E-07;
		double a = (par1s.getX() - par1e.getX()) * (par2e.getY() - par2s.getY()) - (par1s.getY() - par1e.getY()) * (par2e.getX() - par2s.getX());
		double b = (par1s.getX() - par2s.getX()) * (par2e.getY() - par2s.getY()) - (par1s.getY() - par2s.getY()) * (par2e.getX() - par2s.getX());
		double c = (par1s.getX() - par1e.getX()) * (par1s.getY() - par2s.getY()) - (par1s.getY() - par1e.getY()) * (par1s.getX() - par2s.getX());
		if (IndexMath.abs(a) < EPS)
		{
			point[0] = new PointD2();
			return 0;
		}
		double t = b / a;
		double r = c / a;
		if (-EPS <= t && t <= 1 + EPS && -EPS <= r)
		{
			point[0] = new PointD2(par1s.getX() + t * (par1e.getX() - par1s.getX()), par1s.getY() + t * (par1e.getY() - par1s.getY()));
			return 1;
		}
		point[0] = new PointD2();
		return -1;
	}

	/**
	 * Crossing the line s-e with the perpendicular through center gives the foot of the
	 * perpendicular. The method then steps back from the foot against the direction s to e by the
	 * half-chord sqrt(radius² - distance²). Only that one crossing is tested against the segment;
	 * if it is off the segment, false is returned with a default point.
	 */
	public static boolean intersectCircleSegment(PointD2 center, double radius, PointD2 s, PointD2 e, PointD2[] point)
	{
		DoubleVector v1 = new DoubleVector(e.getX() - s.getX(), e.getY() - s.getY());
		PointD2 intersect = new PointD2();
		{
			PointD2[] intersectHolder = new PointD2[] {intersect};
			boolean hasIntersection = intersectLines(center.<PointD2>deepClone(), new PointD2(center.getX() + v1.perpendicular().getDx(), center.getY() + v1.perpendicular().getDy()), s.<PointD2>deepClone(), e.<PointD2>deepClone(), intersectHolder) > 0;
			intersectHolder[0].copyTo(intersect);
			if (hasIntersection)
			{
				double len = distance(intersect.<PointD2>deepClone(), center.<PointD2>deepClone());
				len = IndexMath.sqrt(radius * radius - len * len);
				DoubleVector dd = v1.normalize().<DoubleVector>deepClone();
				point[0] = new PointD2(intersect.getX() - dd.getDx() * len, intersect.getY() - dd.getDy() * len);
				if (isPointOnSegment(s.<PointD2>deepClone(), e.<PointD2>deepClone(), point[0].<PointD2>deepClone()))
				{
					return true;
				}
			}
		}
		point[0] = new PointD2();
		return false;
	}

	/**
	 * This uses the same determinant as intersectSegments but does not range-check t, so any pair
	 * that is not parallel returns 1, even when the crossing lies outside both segments.
	 */
	public static int intersectLines(PointD2 par1s, PointD2 par1e, PointD2 par2s, PointD2 par2e, PointD2[] point)
	{
		double EPS = 1E-07;
		double a = (par1s.getX() - par1e.getX()) * (par2e.getY() - par2s.getY()) - (par1s.getY() - par1e.getY()) * (par2e.getX() - par2s.getX());
		double b = (par1s.getX() - par2s.getX()) * (par2e.getY() - par2s.getY()) - (par1s.getY() - par2s.getY()) * (par2e.getX() - par2s.getX());
		if (IndexMath.abs(a) < EPS)
		{
			point[0] = new PointD2();
			return 0;
		}
		double t = b / a;
		point[0] = new PointD2(par1s.getX() + t * (par1e.getX() - par1s.getX()), par1s.getY() + t * (par1e.getY() - par1s.getY()));

		return 1;
	}

	public static boolean isWithinTolerance(double number, double precision)
	{
		return IndexMath.abs(number) <= precision;
	}

	public static boolean isClose(PointD2 a, PointD2 b, double prec)
	{
		return IndexMath.abs(a.getX() - b.getX()) <= prec && IndexMath.abs(a.getY() - b.getY()) <= prec;
	}

	/**
	 * Endpoints are matched first, with a looser tolerance of 1e-5 on each axis. Otherwise c must
	 * be collinear and lie between a and b: with a = (0,0) and b = (2,0), c = (1,0) gives
	 * dotProduct2 = -2 and true, while c = (3,0) gives 2 and false.
	 */
	public static boolean isPointOnSegment(PointD2 a, PointD2 b, PointD2 c)
	{
		double prec = 1E-07;
		double dPrec = 1E-05f;
		// check vertexes
		if (isClose(a.<PointD2>deepClone(), c.<PointD2>deepClone(), dPrec))
			return true;
		if (isClose(b.<PointD2>deepClone(), c.<PointD2>deepClone(), dPrec))
			return true;

		PointD2 a1 = new PointD2(b.getX() - a.getX(), b.getY() - a.getY());
		PointD2 a2 = new PointD2(c.getX() - a.getX(), c.getY() - a.getY());
		PointD2 a3 = new PointD2(c.getX() - b.getX(), c.getY() - b.getY());

		double crossProduct = a1.getX() * a2.getY() - a2.getX() * a1.getY();
		double dotProduct1 = a1.getX() * a2.getX() + a1.getY() * a2.getY();
		double dotProduct2 = a1.getX() * a3.getX() + a1.getY() * a3.getY();

		if (isWithinTolerance(crossProduct, prec) && dotProduct1 > -prec && dotProduct2 < prec)
			return true;
		return false;
	}

	public static double toAngleUnits(double signedNumber)
	{
		return signedNumber * 360.0 / (255 / 2);
	}

	public static double fromAngleUnits(double signedNumber)
	{
		return signedNumber / 360.0 * (255 / 2);
	}

	/**
	 * Java's % keeps the sign of the dividend, so a negative result is lifted once: -30 gives 330
	 * and 370 gives 10.
	 */
	public static double normalizeAngle(double v)
	{
		double res = v % 360;
		if (res < 0)
		{
			res += 360;
			return res;
		}
		else
		{
			return res;
		}
	}

	/**
	 * Returns true unless |x| and |y| agree to within 0.01 percent: (1,0) and (3,1) give true,
	 * while (2,-2) gives false, and so does (0,0), which skips the division.
	 */
	public static boolean isNotAxisAligned(double x, double y)
	{
		if (x != 0 || y != 0)
		{
			double a = IndexMath.abs(x);
			double b = IndexMath.abs(y);
			double min = IndexMath.min(a, b);
			double max = IndexMath.max(a, b);

			if (isLessThanUnit(min / max))
			{
				return true;
			}
		}
		return false;
	}

	public static boolean isLessThanUnit(double x)
	{
		double unit = 0.9999;
		if (x < unit)
		{
			return true;
		}
		return false;
	}

	/**
	 * One side is changed so that w/h equals ratio, then both sides shrink by one factor so that
	 * neither exceeds the input. With ratio 2 and 100 by 30, h becomes 50, the height factor is
	 * 0.6, and the result is 60 by 30; a ratio of exactly 1 uses the smaller side for both.
	 */
	public static Dimension2 scaleToRatio(double ratio, double width, double height)
	{
		double h = height;
		double w = width;

		if (width == 0 || height == 0)
			return new Dimension2(width, height);

		if (ratio < 1.0)
		{
			w = h * ratio;
		}
		else if (ratio == 1.0)
		{
			if (width < height)
			{
				h = width;
			}
			else
			{
				w = h;
			}
		}
		else
		{
			h = w / ratio;
		}

		double factorWidth1 = IndexMath.min(1, width / w);
		double factorHeight1 = IndexMath.min(1, height / h);
		h *= IndexMath.min(factorWidth1, factorHeight1);
		w *= IndexMath.min(factorWidth1, factorHeight1);
		return new Dimension2(w, h);
	}

	public static boolean isRoundedShapeCode(int shapeCode)
	{
		return (shapeCode == 61 || shapeCode == 15);
	}

	/**
	 * True for the attributes derived from an origin and a size rather than stored: the right
	 * and bottom edges and the two centres (r, b, ctrX, ctrY).
	 */
	public static boolean isDependentAttribute(int shapeCode)
	{
		return shapeCode == 24 || shapeCode == 1 || shapeCode == 8 || shapeCode == 10;
	}

	public static boolean isRectShapeCode(int shapeCode)
	{
		return shapeCode == 22 || shapeCode == 27;
	}

	public static boolean isPresetRange(int shapeCode)
	{
		return shapeCode >= 35 && shapeCode <= 60;
	}

	/**
	 * True for the signed edge and centre offset codes (lOff, rOff, tOff, bOff, ctrXOff, ctrYOff),
	 * whose bounds are compared by magnitude.
	 */
	public static boolean isAngle(int shapeCode)
	{
		return shapeCode == 20 || shapeCode == 26 || shapeCode == 34 || shapeCode == 6
			|| shapeCode == 9 || shapeCode == 11;
	}

	/**
	 * The angle is narrowed to float, and the Rectangle2 is built from the left, top, right and
	 * bottom of the transformed rectangle.
	 */
	private static Rectangle2 getTransformedBounds(Dimension2 dimension, double angle)
	{
		ShapeSource ss = new ShapeSource();
		ss.rotateAt((float)angle,
			new PointF((dimension.getWidth() / 2), (dimension.getHeight() / 2)));
		RectangleF bounds = ss.transform(new RectangleF(0, 0,
			dimension.getWidth(),
			dimension.getHeight()));

		return new Rectangle2(
			bounds.getLeft(),
			bounds.getTop(),
			bounds.getRight(),
			bounds.getBottom());
	}

	/**
	 * Clips the segment from the rectangle's centre to P2 step by step with outcodes and returns
	 * the P2 end after clipping. outcodeP2 holds the centre's code, so each pass moves x1 and y1.
	 * With left 0, top 0, right 10, bottom 10 and P2 at (20,5), the right bit gives (10,5); a P2
	 * beyond a corner takes two passes, top or bottom first.
	 */
	public static PointD2 findBoundaryPoint(Rectangle2 rect, PointD2 P2)
	{
		double left = rect.getLeft();
		double right = rect.getRight();
		double top = rect.getTop();
		double bottom = rect.getBottom();

		double width = right - left;
		double height = bottom - top;

		double xc = left + (width / 2);
		double yc = top + (height / 2);

		// the point supposed to be withing the rect
		double x0 = xc;
		double y0 = yc;
		double x1 = P2.getX();
		double y1 = P2.getY();

		int outcodeP2 = computeOutcode(rect.<Rectangle2>deepClone(), x0, y0);
		int outcode1 = computeOutcode(rect.<Rectangle2>deepClone(), x1, y1);

		while (true)
		{
			if ((outcodeP2 | outcode1) == 0)
			{
				// both points are inside the rectangle
				break;
			}
			else if ((outcodeP2 & outcode1) != 0)
			{
				// both points are outside on the same side. no intersection
				break;
			}
			else
			{
				// calculate intersection point
				double x, y;
				int outcodeOut = outcodeP2 != 0 ? outcodeP2 : outcode1;

				// point is above the top of rectangle
				if ((outcodeOut & 0x1000) == 0x1000)
				{
					x = x0 + (x1 - x0) * (top - y0) / (y1 - y0);
					y = top;
				}
				// point is below the bottom of rectangle
				else if ((outcodeOut & 0x100) == 0x100)
				{
					x = x0 + (x1 - x0) * (bottom - y0) / (y1 - y0);
					y = bottom;
				}
				// point is outside the right side of rectangle
				else if ((outcodeOut & 0x10) == 0x10)
				{
					y = y0 + (y1 - y0) * (right - x0) / (x1 - x0);
					x = right;
				}
				// point is outside the left side of rectangle
				else if ((outcodeOut & 1) == 1)
				{
					y = y0 + (y1 - y0) * (left - x0) / (x1 - x0);
					x = left;
				}
				else
				{
					// should not happen
					x = 0;
					y = 0;
				}

				// now we move outside point to intersection point to clip
				if (outcodeOut == outcodeP2)
				{
					x0 = x;
					y0 = y;
					outcodeP2 = computeOutcode(rect.<Rectangle2>deepClone(), x0, y0);
				}
				else
				{
					x1 = x;
					y1 = y;
					outcode1 = computeOutcode(rect.<Rectangle2>deepClone(), x1, y1);
				}
			}
		}

		return new PointD2(x1, y1);
	}

	// Projects P onto the ellipse of radii W and H centered at 0,0.
	// Returns the distance to the projected point and copies that point into controlPoint.
	public static double computeArcPoint(Dimension2 rrect, PointD2 P, PointD2[] controlPoint)
	{
		double aa;
		double bb;

		double x, y, x1, y1, d;

		double Px = P.getX();
		double Py = P.getY();

		if (rrect.getHeight() > rrect.getWidth())
		{
			aa = rrect.getHeight();
			bb = rrect.getWidth();

			Px = P.getY();
			Py = P.getX();
		}
		else
		{
			aa = rrect.getWidth();
			bb = rrect.getHeight();
		}

		x = IndexMath.abs(Px);
		y = IndexMath.abs(Py);

		x1 = 0;
		y1 = 0;

		double[] projectedX = new double[] {x1};
		double[] projectedY = new double[] {y1};
		d = ComputeHpoint(aa, bb, x, y, projectedX, projectedY);
		x1 = projectedX[0];
		y1 = projectedY[0];
		if (Px < 0)
		{
			x1 = -x1;
		}
		if (Py < 0)
		{
			y1 = -y1;
		}

		if (rrect.getWidth() < rrect.getHeight())
		{
			new PointD2(y1, x1).copyTo(controlPoint[0]);
		}
		else
		{
			new PointD2(x1, y1).copyTo(controlPoint[0]);
		}
		return d;
	}

	/**
	 * Finds the nearest point on x²/W² + y²/H² = 1 to (x0, y0), with x0 and y0 at least 0 and W ≥
	 * H. Off both axes it solves x = rr·x0/(t+rr), y = y0/(t+1) for t by bisection, with rr =
	 * (W/H)², and only an exact f of 0 skips that step; on the y axis it returns (0, H).
	 */
	private static double ComputeHpoint(double W, double H, double x0, double y0, double[] x1, double[] y1)
	{
		double d;

		if (y0 > 0)
		{
			if (x0 > 0)
			{
				double xw = x0 / W;
				double yh = y0 / H;
				double f = xw * xw + yh * yh - 1;

				if (f == 0)
				{
					x1[0] = x0;
					y1[0] = y0;
					d = 0;
				}
				else
				{
					double rr = W / H;
					rr = rr * rr;
					double tt = Bissection(rr, xw, yh, f);
					x1[0] = rr * x0 / (tt + rr);
					y1[0] = y0 / (tt + 1);
					xw = x1[0] - x0;
					yh = y1[0] - y0;
					d = IndexMath.sqrt(xw * xw + yh * yh);
				}
			}
			else
			{
				x1[0] = 0;
				y1[0] = H;
				d = IndexMath.abs(y0 - H);
			}
		}
		else if (W * x0 < W * W - H * H)
		{
			double lambda = W * x0 / (W * W - H * H);
			x1[0] = W * lambda;
			y1[0] = H * IndexMath.sqrt(1 - lambda * lambda);
			double xw = x1[0] - x0;
			double yh = y1[0];
			d = IndexMath.sqrt(xw * xw + yh * yh);
		}
		else
		{
			x1[0] = W;
			y1[0] = 0;
			d = IndexMath.abs(x0 - W);
		}
		return d;
	}

	/**
	 * Solves (v1/(t+Rr))² + (v2/(t+1))² = 1. At Alpha = Yh - 1 the second term alone is 1, so f ≥
	 * 0 there. Beta is 0 when the point is inside and hypot - 1 when it is outside, where f ≤ 0
	 * because Rr ≥ 1. At most 10 halvings shrink the bracket to 1/1024, and the last midpoint is
	 * returned.
	 */
	private static double Bissection(double Rr, double Xw, double Yh, double F)
	{
		double v1 = Rr * Xw;
		double v2 = Yh;

		double Alpha = v2 - 1;
		double Beta;

		if (F < 0)
		{
			Beta = 0;
		}
		else
		{
			Beta = hypot(v1, v2) - 1;
		}

		double Gamma = 0;
		double f;

		int n = 0;

		while (n < 10)
		{
			Gamma = (Alpha + Beta) / 2;

			if (Gamma == Alpha || Gamma == Beta)
				break;

			double xx = v1 / (Gamma + Rr);
			double yy = v2 / (Gamma + 1);
			f = xx * xx + yy * yy - 1;

			if (f > 0)
			{
				Alpha = Gamma;
			}
			else if (f < 0)
			{
				Beta = Gamma;
			}
			else
			{
				break;
			}
			++n;
		}

		return Gamma;
	}

	/** 
	 Calculates the hypotenuse.
	*/
	private static double hypot(double a, double b)
	{
		return IndexMath.sqrt(a * a + b * b);
	}

	/**
	 * The bits are 1 for left, 0x10 for right, 0x1000 for top and 0x100 for bottom. The
	 * comparisons are strict, so a point clipped onto an edge scores 0 and ends the clipping loop.
	 */
	private static int computeOutcode(Rectangle2 rect, double x, double y)
	{
		int code = 0;

		if (x < rect.getLeft())
		{
			code |= 1;
		}
		else if (x > rect.getRight())
		{
			code |= 0x10;
		}

		if (y < rect.getTop())
		{
			code |= 0x1000;
		}
		else if (y > rect.getBottom())
		{
			code |= 0x100;
		}

		return code;
	}

	// this method projects a point onto the circle centered in 'rect'
	// with the radius of half of its bigger side.
	// the projected point is returned
	// the point is returned in absolute coords
	public static PointD2 projectOntoEllipse(Rectangle2 rect, PointD2 p)
	{
		// radius to be used
		double radius = (IndexMath.max(rect.getWidth(), rect.getHeight()) / 2);
		// center point of rect
		PointD2 center = rect.getCenter().<PointD2>deepClone();
		// vector of p relative center point
		DoubleVector vec = PointD2.vectorBetween(p, center).<DoubleVector>deepClone();

		// A vector shorter than 1e-6 is zeroed rather than normalised, so the centre itself is
		// returned.
		if (!isWithinTolerance(vec.getLength(), 1E-06))
			vec = DoubleVector.scale(vec.normalize(), radius).<DoubleVector>deepClone();
		else
			vec = new DoubleVector();

		return new PointD2(center.getX() + vec.getDx(), center.getY() + vec.getDy());
	}

	// determines whether a point is inside an ellipse
	public static boolean isInsideEllipse(Rectangle2 rect, PointD2 p)
	{
		double xdiff = p.getX() - rect.getCenter().getX();
		double ydiff = p.getY() - rect.getCenter().getY();
		return (xdiff * xdiff) / (rect.getWidth() * rect.getWidth()) + (ydiff * ydiff) / (rect.getHeight() * rect.getHeight()) <= 1;
	}

	/**
	 * 300 gives 60 and 120 gives 60, but the band from 180 to 270 is shifted rather than mirrored,
	 * so 200 gives 20.0001.
	 */
	private static double foldAngle(double angle)
	{
		if (angle < 0)
		{
			angle += 360;
		}

		if (angle > 270)
		{
			angle = 360 - angle;
		}
		else if (angle >= 180)
		{
			angle = angle - 180 + 0.0001;
		}
		else if (angle > 90)
		{
			angle = 180 - angle;
		}

		return angle;
	}
}
