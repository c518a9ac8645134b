/*
 * Holds a cubic Bezier curve as four mutable points and turns it into a list of simpler segments.
 * flatten copies the curve, collectSubdivisions splits it recursively at its parameter midpoint
 * through subdivide, and toPathPoint reduces each piece to a start, one control point and an end
 * stored in an ArgumentInfo. Getters hand out the stored PointF objects, while setters and copyTo
 * write coordinates into the existing point objects instead of replacing them. A constructor also
 * builds the cubic form of a quadratic curve by weighting each end point against the shared
 * control point.
 */
package com.aspose.slides.internal.path2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.StructBase;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ObjectEquality;

/**
 
 Represents a cubic Bezier curve.
 
*/
public class BezierCurve extends StructBase
{
    /**
     * Each point starts as a new PointF, so copyTo and the setters have a target object to write
     * into.
     */
    private PointF startPoint = new PointF();
    private PointF controlPoint1 = new PointF();
    private PointF controlPoint2 = new PointF();
    private PointF endPoint = new PointF();
    
    public BezierCurve()
    {
    }
    
    // Builds the cubic curve equivalent to the quadratic curve given by start, control and end.
    public BezierCurve(com.aspose.slides.internal.imaging3.PointF start, com.aspose.slides.internal.imaging3.PointF control, com.aspose.slides.internal.imaging3.PointF end)
    {
        // The control points come from weightedAverage, which puts each one two thirds of the way
        // from its end point to the quadratic control; for start (0,0), control (3,3) and end
        // (6,0) this gives (2,2) and (4,2).
        start.copyTo(startPoint);
        
        controlPoint1 = new PointF(weightedAverage(start.getX(), control.getX()), weightedAverage(start.getY(), control.getY()));
        controlPoint2 = new PointF(weightedAverage(end.getX(), control.getX()), weightedAverage(end.getY(), control.getY()));
        
        end.copyTo(endPoint);
    }
    
    /**
     * Weights f once and f1 twice, giving the point one third of the way from f1 back towards f;
     * for f = 0 and f1 = 3 the result is 2.
     */
    private static float weightedAverage(float f, float f1)
    {
        return (f + 2.0f * f1) / 3.0f;
    }
    
    /**
     * Returns the stored object itself, so changes made to the returned point alter this curve.
     */
    public final PointF getStartPoint()
    {
        return startPoint;
    }
    
    /**
     * Copies the coordinates into the existing start point, so the caller's object stays separate
     * from the curve.
     */
    public final void setStartPoint(PointF value)
    {
        value.copyTo(startPoint);
    }
    
    public final PointF getControlPoint1()
    {
        return controlPoint1;
    }
    
    public final void setControlPoint1(PointF value)
    {
        value.copyTo(controlPoint1);
    }
    
    public final PointF getControlPoint2()
    {
        return controlPoint2;
    }
    
    public final void setControlPoint2(PointF value)
    {
        value.copyTo(controlPoint2);
    }
    
    public final PointF getEndPoint()
    {
        return endPoint;
    }
    
    public final void setEndPoint(PointF value)
    {
        value.copyTo(endPoint);
    }
    
    /**
     * Works on a copy so the subdivision cannot touch this curve's points, and returns four
     * segments, one per quarter of the curve's parameter range.
     */
    public final ArgumentInfo[] flatten()
    {
        return flattenCurve(this.copy());
    }
    
    private static ArgumentInfo[] flattenCurve(BezierCurve curve)
    {
        List<BezierCurve> curves = new List<BezierCurve>();
        
        // With depth 4 the first level splits the curve in two and recurses with depth 2, which
        // splits each half again and stores the pieces, so the list ends with four curves in order
        // from start to end.
        collectSubdivisions(curve.copy(), 4, curves);
        
        // The array is sized to the collected piece count, and its elements are filled in place by
        // copyTo rather than assigned.
        ArgumentInfo[] pathPoints = (ArgumentInfo[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(ArgumentInfo.class),
                curves.size()));
        
        for (int i = 0; i < curves.size(); i++)
        {
            toPathPoint(curves.get_Item(i).copy()).copyTo(pathPoints[i]);
        }
        
        return pathPoints;
    }
    
    // Approximates the cubic curve by a quadratic one whose control point lies between the two cubic control points.
    private static ArgumentInfo toPathPoint(BezierCurve curve)
    {
        ArgumentInfo pathPoint = new ArgumentInfo();
        
        pathPoint.setStartPoint(curve.getStartPoint().copy());
        // Averaging the two cubic control points gives the single control; for control points
        // (0,4) and (4,4) the stored control is (2,4).
        pathPoint.setControlPoint(midpoint(curve.getControlPoint1().copy(), curve.getControlPoint2().copy()).copy());
        pathPoint.setEndPoint(curve.getEndPoint().copy());
        
        return pathPoint;
    }
    
    /**
     * Subdivides first, then either recurses into each half with the depth halved or appends both
     * halves once depth is 2 or less; depth 2 or less yields two pieces, depth 3 to 5 yields four,
     * and appending in split order keeps the pieces in order along the curve.
     */
    private static void collectSubdivisions(BezierCurve curve, int depth, List<BezierCurve> curves)
    {
        BezierCurve[] subdivisions = subdivide(curve.copy());
        
        if (depth > 2)
        {
            int newDepth = depth / 2;
            for (BezierCurve subdivision : subdivisions)
            {
                collectSubdivisions(subdivision.copy(), newDepth, curves);
            }
        }
        else
        {
            for (BezierCurve subdivision : subdivisions)
            {
                curves.addItem(subdivision.copy());
            }
        }
    }
    
    /**
     * Splits the curve at its parameter midpoint by repeated midpoints (de Casteljau's
     * construction); for points (0,0), (0,4), (4,4), (4,0) the shared point abcd is (2,3), the
     * first half is (0,0), (0,2), (1,3), (2,3) and the second is (2,3), (3,3), (4,2), (4,0).
     */
    private static BezierCurve[] subdivide(BezierCurve curve)
    {
        BezierCurve[] result = (BezierCurve[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(BezierCurve.class),
                2));
        
        PointF ab = midpoint(curve.getStartPoint().copy(), curve.getControlPoint1().copy()).copy();
        PointF bc = midpoint(curve.getControlPoint1().copy(), curve.getControlPoint2().copy()).copy();
        PointF cd = midpoint(curve.getControlPoint2().copy(), curve.getEndPoint().copy()).copy();
        
        PointF abc = midpoint(ab.copy(), bc.copy()).copy();
        PointF bcd = midpoint(bc.copy(), cd.copy()).copy();
        
        PointF abcd = midpoint(abc.copy(), bcd.copy()).copy();
        
        result[0] = new BezierCurve();
        result[0].setStartPoint(curve.getStartPoint().copy());
        result[0].setControlPoint1(ab.copy());
        result[0].setControlPoint2(abc.copy());
        result[0].setEndPoint(abcd.copy());
        
        result[1] = new BezierCurve();
        result[1].setStartPoint(abcd.copy());
        result[1].setControlPoint1(bcd.copy());
        result[1].setControlPoint2(cd.copy());
        result[1].setEndPoint(curve.getEndPoint().copy());
        
        return result;
    }
    
    private static PointF midpoint(PointF a, PointF b)
    {
        return new PointF((a.getX() + b.getX()) / 2.0f, (a.getY() + b.getY()) / 2.0f);
    }
    
    /**
     * Copies coordinates into the target's existing point objects, so the target keeps its own
     * PointF instances.
     */
    public void copyTo(BezierCurve copied)
    {
        startPoint.copyTo(copied.startPoint);
        controlPoint1.copyTo(copied.controlPoint1);
        controlPoint2.copyTo(copied.controlPoint2);
        endPoint.copyTo(copied.endPoint);
    }
    
    /**
     * Produces a separate curve whose points are fresh objects holding the same coordinates;
     * Clone, CloneTo and clone all route through copy or copyTo.
     */
    public BezierCurve copy()
    {
        BezierCurve bezier = new BezierCurve();
        copyTo(bezier);
        return bezier;
    }
    
    private boolean pointsEqual(BezierCurve other)
    {
        return ObjectEquality.areEqual(other.startPoint, startPoint) && ObjectEquality.areEqual(other.controlPoint1,
                controlPoint1) && ObjectEquality.areEqual(other.controlPoint2, controlPoint2) && ObjectEquality.areEqual(other.endPoint, endPoint);
    }
    
    @Override
    public Object Clone()
    {
        return copy();
    }
    
    @Override
    public void CloneTo(Object target)
    {
        copyTo((BezierCurve)target);
    }
    
    @Override
    public Object clone()
    {
        return copy();
    }
    
    /**
     * Two curves are equal when all four points match under ObjectEquality.areEqual; null and
     * objects of other types are unequal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (ObjectEquality.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectEquality.referenceEquals(this, obj))
        {
            return true;
        }
        if (!(obj instanceof BezierCurve))
        {
            return false;
        }
        return pointsEqual((BezierCurve)obj);
    }
}
