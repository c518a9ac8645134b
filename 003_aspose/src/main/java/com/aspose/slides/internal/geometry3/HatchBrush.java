package com.aspose.slides.internal.geometry3;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * A brush of the drawing model that fills with an 8x8 hatch pattern of a foreground color on a
 * background color (type code 1). The style is the runtime's HatchStyle number.
 */
public class HatchBrush extends Brush
{
    private final int hatchStyle;
    private final CaseOption foregroundColor;
    private final CaseOption backgroundColor;

    public HatchBrush(int hatchStyle, CaseOption foregroundColor, CaseOption backgroundColor)
    {
        this.hatchStyle = hatchStyle;
        this.foregroundColor = foregroundColor.copy();
        this.backgroundColor = backgroundColor.copy();
    }

    @Override
    public int getBrushType()
    {
        return 1;
    }

    public int getHatchStyle()
    {
        return hatchStyle;
    }

    public CaseOption getForegroundColor()
    {
        return foregroundColor;
    }

    public CaseOption getBackgroundColor()
    {
        return backgroundColor;
    }
}
