/*
 * Static 2D helpers for the path and mesh code: tolerance comparisons, side-of-line and on-segment
 * tests, line, segment and ray intersections, distances, projection and an angle test on quads.
 * Most tests use cross and dot products that are not normalized, so EPSILON is compared against
 * products of lengths and its effect depends on coordinate scale. The intersection routines share
 * one parametric solve, with t along a–b and u along c–d, and differ in which parameters they
 * bound and what they leave in p[0]. They return 0 when the directions are within EPSILON of
 * parallel, -1 when a bounded parameter falls outside its range, and a positive code for a hit.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

public final class GeometryUtils
{
	public static final double TINY_EPSILON = 1e-13;

	public static final double EPSILON = 1e-07;

	public static final float LOOSE_EPSILON = 1e-05f;

	public static final float COARSE_EPSILON = 1e-03f;

	public static boolean isAbsLessOrEqual(double d, double eps)
	{
		return MathHelper.abs(d) <= eps;
	}

	public static boolean isAbsLessOrEqualFloat(float f, float eps)
	{
		return MathHelper.abs(f) <= eps;
	}

	/**
	 * True when p lies in a square of half-width eps centred on the origin. Each axis is tested
	 * separately, not the Euclidean length.
	 */
	public static boolean isWithinBox(PathPoint2 p, double eps)
	{
		return (MathHelper.abs(p.getX()) <= eps) && (MathHelper.abs(p.getY()) <= eps);
	}

	/**
	 * The tolerance scales with the larger magnitude. For a=1000, b=1000.5 and epsRate 0.001 the
	 * limit is 1.0005, so they match. Two zeros match, but zero against any nonzero value fails
	 * whenever epsRate is below 1.
	 */
	public static boolean isRelativelyEqual(double a, double b, double epsRate)
	{
		return MathHelper.abs(a - b) <= (MathHelper.max(MathHelper.abs(a), MathHelper.abs(b)) * epsRate);
	}

	public static boolean isRelativelyEqualFloat(float a, float b, float epsRate)
	{
		return MathHelper.abs(a - b) <= (MathHelper.max(MathHelper.abs(a), MathHelper.abs(b)) * epsRate);
	}

	/**
	 * The relative test is applied per axis, so a coordinate near zero needs a near-exact match
	 * even when the other axis is large.
	 */
	public static boolean isRelativelyEqualPoints(PathPoint2 pa, PathPoint2 pb, double epsRate)
	{
		return (MathHelper.abs(pa.getX() - pb.getX()) <= (MathHelper.max(MathHelper.abs(pa.getX()), MathHelper.abs(pb.getX())) * epsRate))
				&& (MathHelper.abs(pa.getY() - pb.getY()) <= (MathHelper.max(MathHelper.abs(pa.getY()), MathHelper.abs(pb.getY())) * epsRate));
	}

	/**
	 * An absolute per-axis tolerance, which gives a square neighbourhood rather than a circle.
	 */
	public static boolean arePointsClose(PathPoint2 pa, PathPoint2 pb, double eps)
	{
		return (MathHelper.abs(pa.getX() - pb.getX()) <= eps) && (MathHelper.abs(pa.getY() - pb.getY()) <= eps);
	}

	/**
	 * Tells whether p3 and p4 lie on the same side of the line through p1 and p2. r1 and r2 are
	 * the cross products for each point. The result is 1 for same sign, -1 for opposite sides, and
	 * 0 when p4 is within EPSILON of the line or r1 is exactly zero.
	 */
	public static int orientation(PathPoint2 p1, PathPoint2 p2, PathPoint2 p3, PathPoint2 p4)
	{
		int rv;
		double r1 = ((p1.getX() - p3.getX()) * (p2.getY() - p3.getY())) - ((p2.getX() - p3.getX()) * (p1.getY() - p3.getY()));
		double r2 = ((p1.getX() - p4.getX()) * (p2.getY() - p4.getY())) - ((p2.getX() - p4.getX()) * (p1.getY() - p4.getY()));
		// Only r2 gets the tolerance; a tiny but nonzero r1 still yields a signed result.
		if (isAbsLessOrEqual(r2, EPSILON))
		{
			rv = 0;
		}
		else if ((r2 * r1) > 0)
		{
			rv = 1;
		}
		else if ((r2 * r1) < 0)
		{
			rv = -1;
		}
		else
		{
			rv = 0;
		}

		return rv;
	}

	public static boolean isPointOnSegment(PathPoint2 p1, PathPoint2 p2, PathPoint2 pInv)
	{
		boolean rv;
		// Endpoint hits are accepted first, with a per-axis tolerance of 1e-5 that is looser than
		// the EPSILON used below.
		if (arePointsClose(p1.copy(), pInv.copy(), 0.00001f))
		{
			rv = true;
		}
		else if (arePointsClose(p2.copy(), pInv.copy(), 0.00001f))
		{
			rv = true;
		}
		else
		{
			PathPoint2 l1 = new PathPoint2(p2.getX() - p1.getX(), p2.getY() - p1.getY());
			PathPoint2 l2 = new PathPoint2(pInv.getX() - p1.getX(), pInv.getY() - p1.getY());
			PathPoint2 l3 = new PathPoint2(pInv.getX() - p2.getX(), pInv.getY() - p2.getY());

			// v1 tests collinearity, v2 that pInv is not behind p1, and v3 that it is not past p2.
			// For p1=(0,0), p2=(2,0) and pInv=(1,0) they are 0, 2 and -2, so the result is true;
			// pInv=(3,0) gives v3=2 and false. The allowed off-line distance is EPSILON divided by
			// the segment length.
			double v1 = (l1.getX() * l2.getY()) - (l2.getX() * l1.getY());
			double v2 = (l1.getX() * l2.getX()) + (l1.getY() * l2.getY());
			double v3 = (l1.getX() * l3.getX()) + (l1.getY() * l3.getY());

			if (isAbsLessOrEqual(v1, EPSILON) && (v2 > -EPSILON) && (v3 < EPSILON))
			{
				rv = true;
			}
			else
			{
				rv = false;
			}
		}

		return rv;
	}

	/**
	 * The same test as isPointOnSegment without the far-end check, so the ray starts at p1 and
	 * passes through p2 without limit.
	 */
	public static boolean isPointOnRay(PathPoint2 p1, PathPoint2 p2, PathPoint2 pInv)
	{
		boolean rv;
		if (arePointsClose(p1.copy(), pInv.copy(), 0.00001f))
		{
			rv = true;
		}
		else
		{
			PathPoint2 l1 = new PathPoint2(p2.getX() - p1.getX(), p2.getY() - p1.getY());
			PathPoint2 l2 = new PathPoint2(pInv.getX() - p1.getX(), pInv.getY() - p1.getY());

			double v1 = (l1.getX() * l2.getY()) - (l2.getX() * l1.getY());
			double v2 = (l1.getX() * l2.getX()) + (l1.getY() * l2.getY());

			if (isAbsLessOrEqual(v1, EPSILON) && (v2 > -EPSILON))
			{
				rv = true;
			}
			else
			{
				rv = false;
			}
		}

		return rv;
	}

	/**
	 * The cross product at p2 is not normalized, so the allowed deviation depends on the lengths
	 * of p1–p2 and p3–p2.
	 */
	public static boolean isCollinear(PathPoint2 p1, PathPoint2 p2, PathPoint2 p3)
	{
		return isAbsLessOrEqual(((p1.getX() - p2.getX()) * (p3.getY() - p2.getY())) - ((p3.getX() - p2.getX()) * (p1.getY() - p2.getY())), EPSILON);
	}

	/**
	 * For each index i, orientation checks whether v is on the same side of edge i as vertex i. v
	 * is accepted only when no edge puts it on the opposite side; on rejection triangleSide[0]
	 * stays -1.
	 */
	public static boolean tryGetTriangleSide(ShapeVertex v, MeshTriangle t, int[] triangleSide)
	{
		boolean rv;
		triangleSide[0] = -1;

		int r1 = orientation(
				t.getEdges()[0].getVertices()[0].getPoint().getLocation(),
				t.getEdges()[0].getVertices()[1].getPoint().getLocation(),
				t.getVertex(0).getPoint().getLocation(),
				v.getPoint().getLocation());
		int r2 = orientation(
				t.getEdges()[1].getVertices()[0].getPoint().getLocation(),
				t.getEdges()[1].getVertices()[1].getPoint().getLocation(),
				t.getVertex(1).getPoint().getLocation(),
				v.getPoint().getLocation());
		int r3 = orientation(
				t.getEdges()[2].getVertices()[0].getPoint().getLocation(),
				t.getEdges()[2].getVertices()[1].getPoint().getLocation(),
				t.getVertex(2).getPoint().getLocation(),
				v.getPoint().getLocation());

		if (((r1 == 0) || (r1 == 1)) && ((r2 == 0) || (r2 == 1)) && ((r3 == 0) || (r3 == 1)))
		{
			// Each result is 0 or 1 here, so this counts the zero results. For example, r1=1,
			// r2=1, r3=0 gives 1, meaning one edge line is touched. A count of 0 means v is
			// strictly on the vertex side of all three edges.
			triangleSide[0] = 3 - (r1 + r2 + r3);
			rv = true;
		}
		else
		{
			rv = false;
		}

		return rv;
	}

	/**
	 * Solves a + t(b−a) = c + u(d−c). For a=(0,0), b=(2,0), c=(1,−1), d=(1,1), denom is −4, t and
	 * u are both 0.5, and p[0] becomes (1,0). It returns 1 only when both parameters lie in [0,1]
	 * widened by EPSILON; p[0] stays null for 0 and -1.
	 */
	public static int intersectSegmentsPoint(ShapeVertex a, ShapeVertex b, ShapeVertex c, ShapeVertex d, ShapeVertex[] p)
	{
		int rv;
		double denom = ((a.getX() - b.getX()) * (d.getY() - c.getY())) - ((a.getY() - b.getY()) * (d.getX() - c.getX()));
		double numer1 = ((a.getX() - c.getX()) * (d.getY() - c.getY())) - ((a.getY() - c.getY()) * (d.getX() - c.getX()));
		double numer2 = ((a.getX() - b.getX()) * (a.getY() - c.getY())) - ((a.getY() - b.getY()) * (a.getX() - c.getX()));
		p[0] = null;
		if (MathHelper.abs(denom) < EPSILON)
		{
			rv = 0;
		}
		else
		{
			double t = numer1 / denom;
			double u = numer2 / denom;

			if (((-EPSILON) <= t) && (t <= (1 + EPSILON)) && ((-EPSILON) <= u) && (u <= (1 + EPSILON)))
			{
				rv = 1;
				p[0] = new ShapeVertex(a.getX() + (t * (b.getX() - a.getX())), a.getY() + (t * (b.getY() - a.getY())));
			}
			else
			{
				rv = -1;
			}
		}
		return rv;
	}

	/**
	 * The same solve as intersectSegmentsPoint, but p[0] holds a fresh default point instead of
	 * null when there is no hit.
	 */
	public static int intersectSegments(PathPoint2 a, PathPoint2 b, PathPoint2 c, PathPoint2 d, PathPoint2[] p)
	{
		int rv;
		double denom = ((a.getX() - b.getX()) * (d.getY() - c.getY())) - ((a.getY() - b.getY()) * (d.getX() - c.getX()));
		double numer1 = ((a.getX() - c.getX()) * (d.getY() - c.getY())) - ((a.getY() - c.getY()) * (d.getX() - c.getX()));
		double numer2 = ((a.getX() - b.getX()) * (a.getY() - c.getY())) - ((a.getY() - b.getY()) * (a.getX() - c.getX()));

		p[0] = new PathPoint2();

		if (MathHelper.abs(denom) < EPSILON)
		{
			rv = 0;
		}
		else
		{
			double t = numer1 / denom;
			double u = numer2 / denom;

			if (((-EPSILON) <= t) && (t <= (1 + EPSILON)) && ((-EPSILON) <= u) && (u <= (1 + EPSILON)))
			{
				rv = 1;
				p[0] = new PathPoint2(a.getX() + (t * (b.getX() - a.getX())), a.getY() + (t * (b.getY() - a.getY())));
			}
			else
			{
				rv = -1;
			}
		}

		return rv;
	}

	public static double distance(PathPoint2 p1, PathPoint2 p2)
	{
		return MathHelper.sqrt(((p1.getX() - p2.getX()) * (p1.getX() - p2.getX())) + ((p1.getY() - p2.getY()) * (p1.getY() - p2.getY())));
	}

	public static double squaredDistance(PathPoint2 p1, PathPoint2 p2)
	{
		return ((p1.getX() - p2.getX()) * (p1.getX() - p2.getX())) + ((p1.getY() - p2.getY()) * (p1.getY() - p2.getY()));
	}

	/**
	 * l1 and l4 are absolute cross products and l2 and l3 are dot products at c and a, so d11 + d2
	 * is proportional to the sine of the sum of the angles at a and c, each taken between the
	 * edges to b and d. True means that sum is at most 180 degrees. loose_eps lets an exact 180,
	 * where the terms cancel, pass despite rounding.
	 */
	public static boolean isConvexQuad(ShapeVertex a, ShapeVertex b, ShapeVertex c, ShapeVertex d)
	{
		boolean rv;
		double l1 = MathHelper.abs(((a.getX() - b.getX()) * (a.getY() - d.getY())) - ((a.getX() - d.getX()) * (a.getY() - b.getY())));
		double l2 = ((c.getX() - b.getX()) * (c.getX() - d.getX())) + ((c.getY() - b.getY()) * (c.getY() - d.getY()));
		double l3 = ((a.getX() - b.getX()) * (a.getX() - d.getX())) + ((a.getY() - b.getY()) * (a.getY() - d.getY()));
		double l4 = MathHelper.abs(((c.getX() - b.getX()) * (c.getY() - d.getY())) - ((c.getX() - d.getX()) * (c.getY() - b.getY())));
		double d11 = (l1 * l2);
		double d2 = (l3 * l4);
		double loose_eps = (-TINY_EPSILON * MathHelper.max(MathHelper.abs(d11), MathHelper.abs(d2)));
		if ((d11 + d2) >= loose_eps)
		{
			rv = true;
		}
		else
		{
			rv = false;
		}

		return rv;
	}

	public static boolean isOutsideTriangle(ShapeVertex p, MeshTriangle t, double[] paramCircle)
	{
		return !t.inCircumcircle(p, paramCircle);
	}

	/**
	 * Works on the infinite lines through a–b and c–d. Only t is solved and it is not
	 * range-checked, so any pair that is not parallel returns 1. With the earlier example, denom
	 * is 4, numer1 is 2, t is 0.5 and the point is (1,0).
	 */
	public static int intersectLines(PathPoint2 a, PathPoint2 b, PathPoint2 c, PathPoint2 d, PathPoint2[] p)
	{
		int rv;

		double denom = ((a.getX() - b.getX()) * (c.getY() - d.getY())) - ((a.getY() - b.getY()) * (c.getX() - d.getX()));
		double numer1 = ((a.getX() - c.getX()) * (c.getY() - d.getY())) - ((a.getY() - c.getY()) * (c.getX() - d.getX()));

		if (MathHelper.abs(denom) < EPSILON)
		{
			p[0] = new PathPoint2();

			rv = 0;
		}
		else
		{
			double t = numer1 / denom;
			p[0] = new PathPoint2(a.getX() + (t * (b.getX() - a.getX())), a.getY() + (t * (b.getY() - a.getY())));
			rv = 1;
		}
		return rv;
	}

	/**
	 * a–b is bounded by t in [−EPSILON, 1+EPSILON], while c–d is an infinite line. Misses and
	 * parallels leave a default point in p[0].
	 */
	public static int intersectSegmentWithLine(PathPoint2 a, PathPoint2 b, PathPoint2 c, PathPoint2 d, PathPoint2[] p)
	{
		int rv;
		double denom = ((a.getX() - b.getX()) * (c.getY() - d.getY())) - ((a.getY() - b.getY()) * (c.getX() - d.getX()));
		double numer1 = ((a.getX() - c.getX()) * (c.getY() - d.getY())) - ((a.getY() - c.getY()) * (c.getX() - d.getX()));

		if (MathHelper.abs(denom) < EPSILON)
		{
			p[0] = new PathPoint2();

			rv = 0;
		}
		else
		{
			double t = numer1 / denom;

			if (((-EPSILON) <= t) && (t <= (1 + EPSILON)))
			{
				p[0] = new PathPoint2((a.getX() + (t * (b.getX() - a.getX()))), a.getY() + (t * (b.getY() - a.getY())));
				rv = 1;
			}
			else
			{
				p[0] = new PathPoint2();
				rv = -1;
			}
		}

		return rv;
	}

	/**
	 * t0 is bounded to the a–b segment and u0 must be at least −EPSILON, so c–d is limited only at
	 * c and extends past d without end.
	 */
	public static int intersectRayWithSegment(PathPoint2 a, PathPoint2 b, PathPoint2 c, PathPoint2 d, PathPoint2[] p)
	{
		int rv;
		double denom = ((a.getX() - b.getX()) * (d.getY() - c.getY())) - ((a.getY() - b.getY()) * (d.getX() - c.getX()));
		double numer1 = ((a.getX() - c.getX()) * (d.getY() - c.getY())) - ((a.getY() - c.getY()) * (d.getX() - c.getX()));
		double numer2 = ((a.getX() - b.getX()) * (a.getY() - c.getY())) - ((a.getY() - b.getY()) * (a.getX() - c.getX()));
		if (MathHelper.abs(denom) < EPSILON)
		{
			p[0] = new PathPoint2();

			rv = 0;
		}
		else
		{
			double t0 = numer1 / denom;
			double u0 = numer2 / denom;

			if (((-EPSILON) <= t0) && (t0 <= (1 + EPSILON)) && ((-EPSILON) <= u0))
			{
				p[0] = new PathPoint2((a.getX() + (t0 * (b.getX() - a.getX()))), a.getY() + (t0 * (b.getY() - a.getY())));
				rv = 1;
			}
			else
			{
				p[0] = new PathPoint2();

				rv = -1;
			}
		}

		return rv;
	}

	/**
	 * a–b is unbounded and c–d starts at c. The u0 check has no tolerance, so a hit exactly at c
	 * counts but one a rounding step behind it does not.
	 */
	public static int intersectRayWithLine(PathPoint2 a, PathPoint2 b, PathPoint2 c, PathPoint2 d, PathPoint2[] p)
	{
		int rv;
		double denom = ((a.getX() - b.getX()) * (d.getY() - c.getY())) - ((a.getY() - b.getY()) * (d.getX() - c.getX()));
		double numer1 = ((a.getX() - c.getX()) * (d.getY() - c.getY())) - ((a.getY() - c.getY()) * (d.getX() - c.getX()));
		double numer2 = ((a.getX() - b.getX()) * (a.getY() - c.getY())) - ((a.getY() - b.getY()) * (a.getX() - c.getX()));
		if (MathHelper.abs(denom) < EPSILON)
		{
			p[0] = new PathPoint2();

			rv = 0;
		}
		else
		{
			double t0 = numer1 / denom;
			double u0 = numer2 / denom;
			if (0 <= u0)
			{
				rv = 1;
				p[0] = new PathPoint2((a.getX() + (t0 * (b.getX() - a.getX()))), a.getY() + (t0 * (b.getY() - a.getY())));
			}
			else
			{
				p[0] = new PathPoint2();
				rv = -1;
			}
		}
		return rv;
	}

	/**
	 * Like intersectRayWithLine, but a hit is also classified by where it falls along a–b: 1
	 * beyond a toward b, 2 exactly at a, and 3 on the far side of a from b. These comparisons are
	 * exact, with no EPSILON.
	 */
	public static int intersectRayWithLineSide(PathPoint2 a, PathPoint2 b, PathPoint2 c, PathPoint2 d, PathPoint2[] p)
	{
		int rv;
		double denom = ((a.getX() - b.getX()) * (d.getY() - c.getY())) - ((a.getY() - b.getY()) * (d.getX() - c.getX()));
		double numer1 = ((a.getX() - c.getX()) * (d.getY() - c.getY())) - ((a.getY() - c.getY()) * (d.getX() - c.getX()));
		double numer2 = ((a.getX() - b.getX()) * (a.getY() - c.getY())) - ((a.getY() - b.getY()) * (a.getX() - c.getX()));

		if (MathHelper.abs(denom) < EPSILON)
		{
			p[0] = new PathPoint2();
			rv = 0;
		}
		else
		{
			double t0 = numer1 / denom;
			double u0 = numer2 / denom;

			if (0 <= u0)
			{
				p[0] = new PathPoint2((a.getX() + (t0 * (b.getX() - a.getX()))), a.getY() + (t0 * (b.getY() - a.getY())));

				if (0 < t0)
				{
					rv = 1;
				}
				else if (0 == t0)
				{
					rv = 2;
				}
				else
				{
					rv = 3;
				}
			}
			else
			{
				p[0] = new PathPoint2();
				rv = -1;
			}
		}

		return rv;
	}

	/**
	 * Returns the foot of the perpendicular from c onto the line through a and b. For a=(0,0),
	 * b=(4,0) and c=(1,3), l2 is 16, d is 4 and the result is (1,0). a and b must differ; if they
	 * coincide, l2 and d are both zero and the coordinates are NaN.
	 */
	public static PathPoint2 projectPointOnLine(PathPoint2 a, PathPoint2 b, PathPoint2 c)
	{
		PathPoint2 l = new PathPoint2(b.getX() - a.getX(), b.getY() - a.getY());

		PathPoint2 v = new PathPoint2(c.getX() - a.getX(), c.getY() - a.getY());

		double l2 = (l.getX() * l.getX()) + (l.getY() * l.getY());

		double d = (l.getX() * v.getX()) + (l.getY() * v.getY());

		return new PathPoint2(a.getX() + ((d * l.getX()) / l2), a.getY() + ((d * l.getY()) / l2));
	}

}
