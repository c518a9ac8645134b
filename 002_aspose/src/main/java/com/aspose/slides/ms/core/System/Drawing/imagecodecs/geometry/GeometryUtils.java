package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;
import com.aspose.slides.internal.imaging3.PointF;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * General-purpose geometric helpers shared across the geometry primitives
 * ({@link Rectangle2}, {@link Size}, {@link PointF}, etc).
 */
public class GeometryUtils {

    /**
     * Rounds num up to the next multiple of four. For example, 13 gets 3 added and becomes 16,
     * while 16 is returned unchanged.
     */
    public static long alignToMultipleOfFour(long num)
    {
        long num2 = num;
        // num3 is the padding needed, from 1 to 4. A value of 4 means the remainder was 0, so num
        // is already aligned and nothing is added.
        long num3 = 4L - TypeConverter.toLong(TypeConverter.toLong(num, 10) % 4L, 10);
        if (TypeConverter.toLong((Object)num3, 10) != 4L)
        {
            num2 = TypeConverter.toLong(TypeConverter.toLong(num2, 10) + TypeConverter.toLong(num3, 10), 10);
        }
        return num2;
    }

    /**
        Computes the Euclidean distance between two <see cref="PointF"/> instances.
     */
    public static double distance(final PointF p1, final PointF p2)
    {
        // Plain Euclidean distance. For example, (0,0) and (3,4) give 5.
        return MathHelper.sqrt(MathHelper.pow(p1.getX() - p2.getX(), 2.0) + MathHelper.pow(p1.getY() - p2.getY(), 2.0));
    }

    /**
     * The factor is pi/180, so 180 degrees gives pi.
     */
    public static double toRadians(final double degrees)
    {
        return 0.017453292519943295 * degrees;
    }

    /**
     * The factor is 180/pi, so pi gives 180 degrees.
     */
    public static double toDegrees(final double radians)
    {
        return 57.29577951308232 * radians;
    }

    /**
        Constructs the smallest <see cref="RectangleF"/> that contains both
        <see cref="PointF"/> points.
     */
    public static RectangleF floatRectOf(final PointF p1, final PointF p2)
    {
        // Taking min and max per axis gives a normalised rectangle whichever corner comes first,
        // so the width and height are never negative.
        return RectangleF.fromLTRB(MathHelper.minFloat(p1.getX(), p2.getX()), MathHelper.minFloat(p1.getY(), p2.getY()), MathHelper.maxFloat(p1.getX(), p2.getX()), MathHelper.maxFloat(p1.getY(), p2.getY()));
    }

    /**
        Constructs the smallest <see cref="Rectangle2"/> that contains both
        <see cref="Point2"/> points.
     */
    public static Rectangle2 rectOf(final Point2 p1, final Point2 p2)
    {
        return Rectangle2.fromLTRB(MathHelper.minInt(p1.getX(), p2.getX()), MathHelper.minInt(p1.getY(), p2.getY()), MathHelper.maxInt(p1.getX(), p2.getX()), MathHelper.maxInt(p1.getY(), p2.getY()));
    }

    /**
     * Integer division truncates toward zero, so (0,0) and (3,1) give (1,0). A very large
     * coordinate sum can overflow int before the division.
     */
    public static Point2 midpoint(final Point2 p1, final Point2 p2)
    {
        return new Point2((p1.getX() + p2.getX()) / 2, (p1.getY() + p2.getY()) / 2);
    }

    public static PointF midpointF(final PointF p1, final PointF p2)
    {
        return new PointF((p1.getX() + p2.getX()) / 2.0f, (p1.getY() + p2.getY()) / 2.0f);
    }

    public static Point2 center(final Rectangle2 rect)
    {
        // Same truncating integer division as midpoint. A rectangle from 0 to 5 has centre 2.
        return new Point2((rect.getLeft() + rect.getRight()) / 2, (rect.getTop() + rect.getBottom()) / 2);
    }

    public static PointF centerF(final RectangleF rect)
    {
        return new PointF((rect.getLeft() + rect.getRight()) / 2.0f, (rect.getTop() + rect.getBottom()) / 2.0f);
    }

    /**
        Computes the centroid of the given array of points. This function returns <see cref="PointF.getEmpty()"/> if the
        given array is empty, and throws if <paramref name="points"/> is null.
     */
    public static PointF centroid(final PointF[] points)
    {
        if (points == null)
        {
            throw new ArgumentNullException("points");
        }
        // An empty array returns PointF.getEmpty() instead of dividing by zero.
        if (points.length > 0)
        {
            float num = 0.0f;
            float num2 = 0.0f;
            for (final PointF vec : points)
            {
                num += vec.getX();
                num2 += vec.getY();
            }
            // This is the arithmetic mean of the coordinates, summed in float, so long arrays can
            // accumulate rounding error.
            return new PointF(num / points.length, num2 / points.length);
        }
        return PointF.EMPTY.copy();
    }

    /**
        Computes the bounding box (Rectangle) for the given array of points. This function returns <see cref="Rectangle2.getEmpty()"/>
        if the given array is empty, and throws if <paramref name="points"/> is null.
     */
    public static Rectangle2 boundingRect(final Point2[] points)
    {
        if (points == null)
        {
            throw new ArgumentNullException("points");
        }
        if (points.length == 0)
        {
            return Rectangle2.getEmpty();
        }
        // The extreme sentinels make the first point set all four bounds. The result is normalised
        // with left <= right and top <= bottom.
        int num = Integer.MAX_VALUE;
        int num2 = Integer.MIN_VALUE;
        int num3 = Integer.MAX_VALUE;
        int num4 = Integer.MIN_VALUE;
        for (final Point2 point : points)
        {
            if (point.getX() < num)
            {
                num = point.getX();
            }
            if (point.getX() > num2)
            {
                num2 = point.getX();
            }
            if (point.getY() > num4)
            {
                num4 = point.getY();
            }
            if (point.getY() < num3)
            {
                num3 = point.getY();
            }
        }
        return Rectangle2.fromLTRB(num, num3, num2, num4);
    }

    /**
        Computes the bounding box (Rectangle) for the given array of points. This function returns <see cref="RectangleF.getEmpty()"/>
        if the given array is empty, and throws if <paramref name="points"/> is null.
     */
    public static RectangleF boundingRectF(final PointF[] points)
    {
        if (points == null)
        {
            throw new ArgumentNullException("points");
        }
        if (points.length == 0)
        {
            return RectangleF.getEmpty();
        }
        // -3.4028235E+38f is -Float.MAX_VALUE, the float counterpart of the int sentinels above.
        float num = Float.MAX_VALUE;
        float num2 = -3.4028235E+38f;
        float num3 = Float.MAX_VALUE;
        float num4 = -3.4028235E+38f;
        for (final PointF point : points)
        {
            if (point.getX() < num)
            {
                num = point.getX();
            }
            if (point.getX() > num2)
            {
                num2 = point.getX();
            }
            if (point.getY() > num4)
            {
                num4 = point.getY();
            }
            if (point.getY() < num3)
            {
                num3 = point.getY();
            }
        }
        return RectangleF.fromLTRB(num, num3, num2, num4);
    }

    /**
        Computes the union of an array of RectangleF.
     */
    public static RectangleF unionRect(final RectangleF[] rectangles)
    {
        if (rectangles == null)
        {
            throw new ArgumentNullException("rectangles");
        }
        // The accumulator starts empty. Empty rectangles are skipped, and the first non-empty one
        // is copied rather than unioned. An empty or all-empty array returns an empty rectangle.
        final RectangleF empty = RectangleF.getEmpty().copy();
        final RectangleF[] array = rectangles;
        for (int i = 0; i < array.length; i++)
        {
            final RectangleF item = array[i];
            if (!item.isEmpty())
            {
                RectangleF rectangleF;
                if (empty.isEmpty())
                {
                    rectangleF = item.copy();
                }
                else
                {
                    rectangleF = RectangleF.union(item.copy(), empty.copy());
                }
                rectangleF.copyTo(empty);
            }
        }
        return empty;
    }

    /**
        Returns a point on an ellipse for the given angle (in degrees)
     */
    public static PointF pointOnEllipse(final RectangleF eRect, final double angleDegree)
    {
        // The semi-axes are half the width and height, and the centre is the middle of eRect. For
        // example, rect (0,0,100,50) at 90 degrees gives (50,50).
        final double num = eRect.getWidth() / 2.0;
        final double num2 = eRect.getHeight() / 2.0;
        final double radians = toRadians(angleDegree);
        return new PointF(TypeConverter.toFloat((Object)(MathHelper.cos(radians) * num), 14) + eRect.getLeft() + eRect.getWidth() / 2.0f, TypeConverter.toFloat((Object)(MathHelper.sin(radians) * num2), 14) + eRect.getTop() + eRect.getHeight() / 2.0f);
    }

    /**
        Returns the angle (in radians) of the line from p1 to p2, or zero when p1 lies
        left of p2 on the same row or either distance from p1 is not positive.
     */
    public static double angleAt(final PointF p1, final PointF p2, final PointF p3)
    {
        double num = 0.0;
        // A line running rightwards along the same row returns 0 directly. p3 is used only in the
        // check that both distances are positive.
        if (p1.getX() < p2.getX() && p1.getY() == p2.getY())
        {
            return num;
        }
        final double distance = distance(p1.copy(), p2.copy());
        final double distance2 = distance(p1.copy(), p3.copy());
        if (distance > 0.0 && distance2 > 0.0)
        {
            // asin covers only -pi/2..pi/2. When p2 lies left of p1, the angle is mirrored to pi -
            // num to reach the left half-plane.
            num = MathHelper.asin((p2.getY() - p1.getY()) / distance);
            if (p2.getX() < p1.getX())
            {
                num = 3.141592653589793 - num;
            }
        }
        return num;
    }

    /**
        Returns the point at the given skew angle (in degrees) on the ellipse centred
        between pointB and pointC, whose radii are half the distances from pointA
        to pointB and to pointC.
     */
    public static PointF curvePoint(final PointF pointA, final PointF pointB, final PointF pointC, final double skewAngle)
    {
        final double distance = distance(pointA.copy(), pointB.copy());
        final double distance2 = distance(pointA.copy(), pointC.copy());
        final double num = distance / 2.0;
        final double num2 = distance2 / 2.0;
        // The distance to pointC is passed only for the positivity check inside angleBetween. The
        // angle itself comes from pointA and pointB.
        final double n = angleBetween(pointA.copy(), pointB.copy(), distance, distance2);
        final double radians = toRadians(skewAngle);
        final double n2 = n + radians;
        // The ellipse centre is the midpoint of pointC and pointB. The skew angle is added to the
        // A-to-B direction.
        final PointF vec = midpointF(pointC.copy(), pointB.copy()).copy();
        return new PointF(TypeConverter.toFloat((Object)(num * MathHelper.cos(n2) + vec.getX()), 14), TypeConverter.toFloat((Object)(num2 * MathHelper.sin(n2) + vec.getY()), 14));
    }

    /**
     * Same angle rule as angleAt, but it reuses precomputed distances. It returns 0 when either
     * distance is not positive.
     */
    private static double angleBetween(final PointF p1, final PointF p2, final double a, final double b)
    {
        double num = 0.0;
        if (((p1.getX() < p2.getX() && p1.getY() == p2.getY()) || !(a > 0.0)) || !(b > 0.0))
        {
            return num;
        }
        num = MathHelper.asin((p2.getY() - p1.getY()) / a);
        if (p2.getX() < p1.getX())
        {
            num = 3.141592653589793 - num;
        }
        return num;
    }
}
