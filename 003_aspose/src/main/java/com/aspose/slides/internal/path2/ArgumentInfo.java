package com.aspose.slides.internal.path2;

import com.aspose.slides.internal.conversion.StructBase;
import com.aspose.slides.internal.imaging3.PointF;

/**
 
 Represents a quadratic Bezier segment: a start point, one control point and an end point, as
 produced by flattening a cubic curve.
 
*/
public class ArgumentInfo extends StructBase<ArgumentInfo>
{
    private PointF startPoint = new PointF();
    private PointF controlPoint = new PointF();
    private PointF endPoint = new PointF();
    
    public ArgumentInfo()
    {
    }
    
    public final PointF getStartPoint()
    {
        return startPoint;
    }
    
    public final void setStartPoint(PointF value)
    {
        value.copyTo(startPoint);
    }
    
    public final PointF getControlPoint()
    {
        return controlPoint;
    }
    
    public final void setControlPoint(PointF value)
    {
        value.copyTo(controlPoint);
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
     * Copies the values into the target's own points, so the two segments share no PointF.
     */
    public void copyTo(ArgumentInfo target)
    {
        startPoint.copyTo(target.startPoint);
        controlPoint.copyTo(target.controlPoint);
        endPoint.copyTo(target.endPoint);
    }
    
    public ArgumentInfo copy()
    {
        ArgumentInfo result = new ArgumentInfo();
        copyTo(result);
        return result;
    }
    
    @Override
    public Object Clone()
    {
        return copy();
    }
    
    @Override
    public void CloneTo(ArgumentInfo target)
    {
        copyTo(target);
    }
    
    @Override
    public Object clone()
    {
        return copy();
    }
}
