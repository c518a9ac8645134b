package com.aspose.slides.internal.geometry3;

import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;

/**
 * A brush of the drawing model that blends from a center point out to the outline of a path
 * (type code 4), as the runtime's path gradient. The center color and surround colors are null
 * until set; then the brush's defaults apply.
 */
public class PathBrush extends GradientBrush
{
    private final PathData path;
    private PointF centerPoint;
    private CaseOption centerColor;
    private CaseOption[] surroundColors;

    public PathBrush(PathData path, PointF centerPoint)
    {
        this.path = path;
        this.centerPoint = centerPoint.copy();
    }

    @Override
    public int getBrushType()
    {
        return 4;
    }

    public PathData getPath()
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
}
