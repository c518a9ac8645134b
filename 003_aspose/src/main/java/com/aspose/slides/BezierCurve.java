package com.aspose.slides;

/** 
 Describes a cubic Bezier curve.
*/
class BezierCurve extends com.aspose.slides.internal.conversion.StructBase {
    /**
     * Each point starts as a fresh instance so that copyTo can write into the fields without
     * allocating or sharing them with another curve.
     */
    public BezierCurve() {
        start = new FloatPoint();
        end = new FloatPoint();
        control1 = new FloatPoint();
        control2 = new FloatPoint();
    }

    /**
     Gets the chord length of the Bezier curve, the distance between its start and end points.
    
     @return The length.
    */
    public final double getChordLength() {
        // This is the straight-line distance only, and it ignores the control points, so it is
        // shorter than or equal to the arc length.
        return FloatPoint.subtract(end, start).getLength();
    }

    /**
     Gets a point on the Bezier curve.
    
     @param t A parameter in the range 0-1.
     @return The point on the curve that corresponds to the parameter t.
    */
    public final FloatPoint evaluate(float t)
    {
        //Calculate the simples linear interpolation between the four control points
        FloatPoint ab = com.aspose.slides.LineCurve.interpolate(start.copy(), control1.copy(), t).copy();
        // Every input is copied before interpolation, so this method never changes the curve's own
        // points.
        FloatPoint bc = com.aspose.slides.LineCurve.interpolate(control1.copy(), control2.copy(), t).copy();
        FloatPoint cd = com.aspose.slides.LineCurve.interpolate(control2.copy(), end.copy(), t).copy();
        FloatPoint abbc = com.aspose.slides.LineCurve.interpolate(ab.copy(), bc.copy(), t).copy();
        FloatPoint bccd = com.aspose.slides.LineCurve.interpolate(bc.copy(), cd.copy(), t).copy();

        //Now linearly interpolate between the 2 remaining points
        return com.aspose.slides.LineCurve.interpolate(abbc.copy(), bccd.copy(), t);
    }

    /**
     The first point of the Bezier curve.
    */
    public FloatPoint start;

    /**
     The last point of the Bezier curve.
    */
    public FloatPoint end;

    /**
     The control point that fixes the tangent at the start point.
    */
    public FloatPoint control1;

    /**
     The control point that fixes the tangent at the end point.
    */
    public FloatPoint control2;

    /**
     * This copies values into the target's existing point objects, so the target's fields must be
     * non-null and stay owned by the target.
     */
    public void copyTo(BezierCurve target) {
        start.copyTo(target.start);
        control1.copyTo(target.control1);
        control2.copyTo(target.control2);
        end.copyTo(target.end);
    }

    public BezierCurve copy() {
        BezierCurve result = new BezierCurve();
        copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public int hashCode() {
        // The hash combines the same four points that pointsEqual compares, which keeps hashCode
        // consistent with equals.
        return com.aspose.slides.internal.hashing.HashCodeHelper.combine(start, control1, control2, end);
    }

    private boolean pointsEqual(BezierCurve other) {
        if (!com.aspose.slides.ms.System.ObjectEquality.areEqual(other.start, start))
            return false;
        if (!com.aspose.slides.ms.System.ObjectEquality.areEqual(other.control1, control1))
            return false;
        if (!com.aspose.slides.ms.System.ObjectEquality.areEqual(other.control2, control2))
            return false;
        if (!com.aspose.slides.ms.System.ObjectEquality.areEqual(other.end, end))
            return false;
        return true;
    }

    @Override
    public boolean equals(Object value) {
        // A null argument yields false rather than an exception.
        if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(null, value)) {
            return false;
        }
        if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(this, value)) {
            return true;
        }
        if (!(value instanceof BezierCurve)) {
            return false;
        }
        return pointsEqual((BezierCurve)value);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((BezierCurve)target);
    }
}
