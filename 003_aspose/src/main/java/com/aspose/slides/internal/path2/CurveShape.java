/*
 * A drawing node that holds one cubic Bezier curve and a fill mode. Constructors copy the given
 * curve or points into the node's own BezierCurve, and the three-point form builds the cubic
 * equivalent of a quadratic curve. transform runs the four points through the matrix in one batch
 * and writes them back, and copy returns a node with separate point objects.
 */
package com.aspose.slides.internal.path2;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.ms.System.ArrayBase;

/**
 
 Represents a shape consisting of a single cubic Bezier curve.
 
*/
public class CurveShape extends PathNode implements TransformableNode, CopyableNode
{
    private BezierCurve curve = new BezierCurve();
    /**
     * Alternate unless the curve-and-fill-mode constructor supplies another mode; copy carries it
     * over.
     */
    private com.aspose.slides.internal.drawing.FillMode fillMode = com.aspose.slides.internal.drawing.FillMode.Alternate;
    
    public CurveShape()
    {
    }
    
    public CurveShape(BezierCurve curve)
    {
        curve.copyTo(this.curve);
    }
    
    /**
     * Delegates to the single-curve constructor for the points, then replaces the default fill
     * mode.
     */
    public CurveShape(BezierCurve curve, com.aspose.slides.internal.drawing.FillMode fillMode)
    {
        this(curve.copy());
        this.fillMode = fillMode;
    }
    
    public CurveShape(PointF start, PointF control1, PointF control2, PointF end)
    {
        curve = new BezierCurve();
        curve.setStartPoint(start.copy());
        curve.setControlPoint1(control1.copy());
        curve.setControlPoint2(control2.copy());
        curve.setEndPoint(end.copy());
    }
    
    public CurveShape(PointF start, PointF control, PointF end)
    {
        curve = new BezierCurve(start.copy(), control.copy(), end.copy());
    }
    
    public final BezierCurve getCurve()
    {
        return curve;
    }
    
    public final void setCurve(BezierCurve value)
    {
        value.copyTo(curve);
    }
    
    /**
     * Points go into the array in the order start, control 1, control 2, end and are read back by
     * the same indices, so that order must match on both sides of transformPoints; the elements
     * are filled with copyTo and so must already exist in the created array.
     */
    @Override
    public final void transform(com.aspose.slides.internal.geometry3.ShapeSource matrix)
    {
        PointF[] points = (PointF[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(PointF.class),
                4));
        curve.getStartPoint().copyTo(points[0]);
        curve.getControlPoint1().copyTo(points[1]);
        curve.getControlPoint2().copyTo(points[2]);
        curve.getEndPoint().copyTo(points[3]);
        
        matrix.transformPoints(points);
        
        curve.setStartPoint(points[0].copy());
        curve.setControlPoint1(points[1].copy());
        curve.setControlPoint2(points[2].copy());
        curve.setEndPoint(points[3].copy());
    }
    
    /**
     * Builds the new curve from raw coordinates so the copy shares no PointF with this node; the
     * new shape receives the same fill mode.
     */
    @Override
    public final PathNode copy()
    {
        BezierCurve curve = new BezierCurve();
        curve.setStartPoint(new PointF(this.curve.getStartPoint().getX(), this.curve.getStartPoint().getY()));
        curve.setEndPoint(new PointF(this.curve.getEndPoint().getX(), this.curve.getEndPoint().getY()));
        curve.setControlPoint1(new PointF(this.curve.getControlPoint1().getX(), this.curve.getControlPoint1().getY()));
        curve.setControlPoint2(new PointF(this.curve.getControlPoint2().getX(), this.curve.getControlPoint2().getY()));
        
        CurveShape shape = new CurveShape(curve.copy(), fillMode);
        
        curve.copyTo(shape.curve);
        return shape;
    }
}
