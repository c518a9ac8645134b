/*
 * Describes an elliptical arc by the bounding rectangle of its ellipse plus a start angle and a
 * sweep, both in degrees, and turns it into cubic Bezier curves. getBezierPoints cuts the sweep
 * into steps, and buildSegment converts each step into one curve. pointAt and scaleAngle map an
 * angle onto the ellipse using the half radii and the center, and both are recomputed from origin
 * and radii on every call.
 */
package com.aspose.slides.internal.path2;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.GeometryUtils;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IndexMath;

public class ArcShape
{
    private PointF origin = PointF.EMPTY.copy();
    private ShapeContext radii = ShapeContext.EMPTY.copy();
    private double startAngle;
    private double sweepAngle;

    public ArcShape()
    {
    }

    /**
     * The rectangle's location and size are written into the origin and radii objects created by
     * the field initializers; radii keeps the full width and height, and getHalfRadii halves them.
     */
    public ArcShape(RectangleF rect, double startAngle, double sweepAngle)
    {
        rect.getLocation().copyTo(this.origin);
        rect.getSize().copyTo(this.radii);
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    public ArcShape(RectangleF rect)
    {
        this(rect.copy(), 0, 360);
    }

    public final PointF getStartPoint()
    {
        return pointAt(GeometryUtils.toRadians(getStartAngle()));
    }

    public final BezierCurve[] getBezierPoints()
    {
        // Splits the arc into segments of at most 45 degrees, each approximated by a cubic Bezier curve

        int segments = ValueConverter.toInt32(IndexMath.abs(getSweepAngle()) / 45, 14);
        if (getSweepAngle() % 45 != 0) segments++;
        // Example: a 90° sweep gives 90 / 45 = 2 with no remainder, so two segments. The count is
        // then capped at toInt32(8, 14).
        segments = IndexMath.min(segments, ValueConverter.toInt32(8, 14));
        BezierCurve[] bezierPoints = (BezierCurve[])ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.getTypeInfo(BezierCurve.class), segments));
        double bezierStart = getStartAngle();
        double cleanAngle = IndexMath.sign(getSweepAngle());
        for (int j = 0; j < segments; ++j)
        {
            // Each step is 45° or whatever remains up to startAngle + sweepAngle, and the sign of
            // the sweep sets its direction. A 100° sweep from 0° split into three segments steps
            // 45, 45 and 10, and a -90° sweep steps -45 twice.
            double dx = IndexMath.min(45, IndexMath.abs(getStartAngle() + getSweepAngle() - bezierStart)) * cleanAngle;
            buildSegment(bezierStart, dx).copyTo(bezierPoints[j]);
            bezierStart += dx;
        }
        return bezierPoints;
    }

    private BezierCurve buildSegment(double start, double deltaT)
    {
        start = GeometryUtils.toRadians(start);
        deltaT = GeometryUtils.toRadians(deltaT);

        // Angles go to radians and then to the ellipse's parametric angles, so the control points
        // follow the ellipse's tangent rather than the circle's tangent.
        double etaStart = scaleAngle(start);
        double etaEnd = scaleAngle(start + deltaT);

        // kappa sets the tangent length. For a circular quarter step the difference is π/2, so
        // kappa = 1 × (√7 − 1) / 3 ≈ 0.549 of the radius.
        double kappa = IndexMath.sin(etaEnd - etaStart) *
                       (IndexMath.sqrt(4 + 3 * IndexMath.pow(IndexMath.tan((etaEnd - etaStart) / 2), 2)) - 1) / 3;

        BezierCurve bezierCurve = new BezierCurve();
        bezierCurve.setStartPoint(pointAt(start).copy());
        bezierCurve.setEndPoint(pointAt(start + deltaT).copy());

        // The first control point moves from the start point along the tangent (−a·sin η, b·cos
        // η), where a and b are the half width and half height. The second control point moves
        // back from the end point along the tangent at the end.
        bezierCurve.setControlPoint1(new PointF(
            (float)(bezierCurve.getStartPoint().getX() - kappa * getHalfRadii().getWidth() * IndexMath.sin(etaStart)),
            (float)(bezierCurve.getStartPoint().getY() + kappa * getHalfRadii().getHeight() * IndexMath.cos(etaStart))));

        bezierCurve.setControlPoint2(new PointF(
            (float)(bezierCurve.getEndPoint().getX() + kappa * getHalfRadii().getWidth() * IndexMath.sin(etaEnd)),
            (float)(bezierCurve.getEndPoint().getY() - kappa * getHalfRadii().getHeight() * IndexMath.cos(etaEnd))));

        return bezierCurve;
    }

    private PointF pointAt(double start)
    {
        double eta = scaleAngle(start);
        return new PointF(
            (float)(getCenter().getX() + getHalfRadii().getWidth() * IndexMath.cos(eta)),
            (float)(getCenter().getY() + getHalfRadii().getHeight() * IndexMath.sin(eta)));
    }

    /**
     * atan2 of sin/halfHeight and cos/halfWidth turns a geometric angle into the ellipse's
     * parametric angle. For a circle it returns the same angle within −π..π.
     */
    private double scaleAngle(double start)
    {
        return IndexMath.atan2(
            (1.0 / getHalfRadii().getHeight()) * IndexMath.sin(start),
            (1.0 / getHalfRadii().getWidth()) * IndexMath.cos(start));
    }

    public final PointF getOrigin()
    {
        return origin;
    }

    public final ShapeContext getRadii()
    {
        return radii;
    }

    public final double getStartAngle()
    {
        return this.startAngle;
    }

    public final double getSweepAngle()
    {
        return this.sweepAngle;
    }

    public final ShapeContext getHalfRadii()
    {
        return new ShapeContext(getRadii().getWidth() / 2, getRadii().getHeight() / 2);
    }

    /**
     * Example: origin (10, 20) with radii 100 × 50 gives half radii 50 × 25 and center (60, 45).
     */
    public final PointF getCenter()
    {
        return new PointF(getOrigin().getX() + getHalfRadii().getWidth(), getOrigin().getY() + getHalfRadii().getHeight());
    }
}
