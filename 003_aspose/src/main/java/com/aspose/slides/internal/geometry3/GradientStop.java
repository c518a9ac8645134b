package com.aspose.slides.internal.geometry3;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * One color of a gradient at a position from 0 (start) to 1 (end).
 */
public class GradientStop
{
    private CaseOption color;
    private final float position;

    public GradientStop(CaseOption color, float position)
    {
        this.color = color.copy();
        this.position = position;
    }

    public CaseOption getColor()
    {
        return color;
    }

    public void setColor(CaseOption value)
    {
        color = value.copy();
    }

    public float getPosition()
    {
        return position;
    }
}
