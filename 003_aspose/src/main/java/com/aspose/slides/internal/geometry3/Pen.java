package com.aspose.slides.internal.geometry3;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * A pen of the drawing model: a brush and a width for outlines, with the drawing layer's codes
 * for caps (0 flat, 1 square, 2 round, 3 triangle) and joins (0 miter, 1 bevel, 2 round). The
 * dash array gives dash and gap lengths in pen widths; null draws a solid line. The dash style
 * is the runtime's DashStyle number (0 solid, 1 dash, 2 dot, 3 dash-dot, 4 dash-dot-dot, 5 custom:
 * the dash array). The alignment is the runtime's PenAlignment number (0 center) and the compound
 * array, when set, splits the line into parallel strokes. The miter limit starts at 10.
 */
public class Pen
{
    private Brush brush;
    private float width;
    private float[] dashArray;
    private float dashOffset;
    private int startCap;
    private int endCap;
    private int dashCap;
    private int lineJoin;
    private float miterLimit = 10.0f;
    private int dashStyle;
    private int alignment;
    private float[] compoundArray;

    public Pen(Brush brush, float width)
    {
        this.brush = brush;
        this.width = width;
    }

    /**
     * A solid pen of the color, one unit wide.
     */
    public Pen(CaseOption color)
    {
        this(new SolidBrush(color), 1.0f);
    }

    public Pen(CaseOption color, float width)
    {
        this(new SolidBrush(color), width);
    }

    public Brush getBrush()
    {
        return brush;
    }

    public float getWidth()
    {
        return width;
    }

    public void setWidth(float value)
    {
        width = value;
    }

    public float[] getDashArray()
    {
        return dashArray;
    }

    /**
     * Sets the dashes; as with the runtime's pen, a dash array makes the dash style custom (5).
     */
    public void setDashArray(float[] value)
    {
        dashArray = value;
        if (value != null)
        {
            dashStyle = 5;
        }
    }

    public float getDashOffset()
    {
        return dashOffset;
    }

    public void setDashOffset(float value)
    {
        dashOffset = value;
    }

    public int getStartCap()
    {
        return startCap;
    }

    public void setStartCap(int value)
    {
        startCap = value;
    }

    public int getEndCap()
    {
        return endCap;
    }

    public void setEndCap(int value)
    {
        endCap = value;
    }

    public int getDashCap()
    {
        return dashCap;
    }

    public void setDashCap(int value)
    {
        dashCap = value;
    }

    public int getLineJoin()
    {
        return lineJoin;
    }

    public void setLineJoin(int value)
    {
        lineJoin = value;
    }

    public float getMiterLimit()
    {
        return miterLimit;
    }

    public void setMiterLimit(float value)
    {
        miterLimit = value;
    }

    public int getDashStyle()
    {
        return dashStyle;
    }

    public void setDashStyle(int value)
    {
        dashStyle = value;
    }

    public int getAlignment()
    {
        return alignment;
    }

    public void setAlignment(int value)
    {
        alignment = value;
    }

    public float[] getCompoundArray()
    {
        return compoundArray;
    }

    public void setCompoundArray(float[] value)
    {
        compoundArray = value;
    }
}
