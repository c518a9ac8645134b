package com.aspose.slides.internal.geometry3;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.path2.TextPath;

/**
 * A brush of the drawing model that blends from a center point out to the outline of a path
 * (type code 4), as the runtime's path gradient. The center color, surround colors, focus
 * scales and bounds are null until set; then the brush's defaults apply (the bounds of the path).
 */
public class PathBrush extends GradientBrush
{
    private final TextPath path;
    private PointF centerPoint;
    private CaseOption centerColor;
    private CaseOption[] surroundColors;
    private PointF focusScales;
    private RectangleF bounds;

    public PathBrush(TextPath path, PointF centerPoint)
    {
        this.path = path;
        this.centerPoint = centerPoint.copy();
    }

    @Override
    public int getBrushType()
    {
        return 4;
    }

    public TextPath getPath()
    {
        return path;
    }

    public PointF getCenterPoint()
    {
        return centerPoint;
    }

    public void setCenterPoint(PointF value)
    {
        centerPoint = value.copy();
    }

    public CaseOption getCenterColor()
    {
        return centerColor;
    }

    public void setCenterColor(CaseOption value)
    {
        centerColor = value == null ? null : value.copy();
    }

    public CaseOption[] getSurroundColors()
    {
        return surroundColors;
    }

    public void setSurroundColors(CaseOption[] value)
    {
        surroundColors = value;
    }

    public PointF getFocusScales()
    {
        return focusScales;
    }

    public void setFocusScales(PointF value)
    {
        focusScales = value == null ? null : value.copy();
    }

    public RectangleF getBounds()
    {
        return bounds;
    }

    public void setBounds(RectangleF value)
    {
        bounds = value == null ? null : value.copy();
    }
}
