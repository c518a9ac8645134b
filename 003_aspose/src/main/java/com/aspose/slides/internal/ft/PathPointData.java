package com.aspose.slides.internal.ft;

import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.PointF;

/**
 * The points and point types of a drawing path, taken once: one type byte per point (the low
 * three bits give the kind, 0 start, 1 line, 3 Bezier; 0x80 marks the point that closes a
 * figure).
 */
public final class PathPointData
{
    private final PointF[] points;
    private final byte[] types;

    /**
     * Takes the points and types the path holds now.
     */
    public PathPointData(PathData path)
    {
        this.points = path.getPathPoints();
        this.types = path.getPathTypes();
    }

    /**
     * The points; the array is this object's own, so a change made through it stays here.
     */
    public PointF[] getPoints()
    {
        return points;
    }

    /**
     * The type byte of each point.
     */
    public byte[] getTypes()
    {
        return types;
    }
}
