package com.aspose.slides.internal.geometry3;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;

/**
 * A brush of the drawing model that blends from a start color to an end color along a line
 * (type code 3). The line is given either by two points, or by bounds and an angle (degrees
 * clockwise from the x axis); the start and end points are empty in the second case. Built from
 * points, the bounds are the rectangle that the two points span.
 */
public class LinearGradientBrush extends GradientBrush
{
    private PointF startPoint = new PointF();
    private PointF endPoint = new PointF();
    private RectangleF bounds;
    private final CaseOption startColor;
    private final CaseOption endColor;
    private float angle;
    private boolean angleScalable;
    private boolean gammaCorrection;

    public LinearGradientBrush(RectangleF bounds, CaseOption startColor, CaseOption endColor)
    {
        this.bounds = bounds.copy();
        this.startColor = startColor.copy();
        this.endColor = endColor.copy();
    }

    public LinearGradientBrush(PointF startPoint, PointF endPoint, CaseOption startColor, CaseOption endColor)
    {
        this.startPoint = startPoint.copy();
        this.endPoint = endPoint.copy();
        this.bounds = RectangleF.fromLTRB(Math.min(startPoint.getX(), endPoint.getX()), Math.min(startPoint.getY(), endPoint.getY()),
                Math.max(startPoint.getX(), endPoint.getX()), Math.max(startPoint.getY(), endPoint.getY()));
        this.startColor = startColor.copy();
        this.endColor = endColor.copy();
    }

    @Override
    public int getBrushType()
    {
        return 3;
    }

    public PointF getStartPoint()
    {
        return startPoint;
    }

    public PointF getEndPoint()
    {
        return endPoint;
    }

    public RectangleF getBounds()
    {
        return bounds;
    }

    public void setBounds(RectangleF value)
    {
        bounds = value.copy();
    }

    public CaseOption getStartColor()
    {
        return startColor;
    }

    public CaseOption getEndColor()
    {
        return endColor;
    }

    public float getAngle()
    {
        return angle;
    }

    public void setAngle(float value)
    {
        angle = value;
    }

    /**
     * Whether the angle is scaled with the transform, as the runtime's isAngleScaleable.
     */
    public boolean isAngleScalable()
    {
        return angleScalable;
    }

    public void setAngleScalable(boolean value)
    {
        angleScalable = value;
    }

    /**
     * Whether the colors are blended with gamma correction, as the runtime's gammaCorrection.
     */
    public boolean getGammaCorrection()
    {
        return gammaCorrection;
    }

    public void setGammaCorrection(boolean value)
    {
        gammaCorrection = value;
    }
}
