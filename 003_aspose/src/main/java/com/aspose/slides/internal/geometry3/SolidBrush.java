package com.aspose.slides.internal.geometry3;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * A brush of the drawing model that fills with one color (type code 0).
 */
public class SolidBrush extends Brush
{
    private CaseOption color;

    public SolidBrush(CaseOption color)
    {
        this.color = color.copy();
    }

    @Override
    public int getBrushType()
    {
        return 0;
    }

    public CaseOption getColor()
    {
        return color;
    }

    public void setColor(CaseOption value)
    {
        color = value.copy();
    }
}
