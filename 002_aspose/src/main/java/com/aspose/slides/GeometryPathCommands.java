package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * One path of a preset or custom geometry: command bytes (close, moveTo, lnTo, arcTo, quadBezTo,
 * cubicBezTo) with their encoded coordinates, the path size, fill mode and stroke flags; the
 * behaviour is that of PathData.
 */
class GeometryPathCommands extends PathData
{
    public GeometryPathCommands(byte[] commands, long[] coordinates, long width, long height, byte fillMode, boolean stroked, boolean shapeFlag)
    {
        super(commands, coordinates, width, height, fillMode, stroked, shapeFlag);
    }

    /**
     * Parses path text of the form PathData reads.
     */
    public GeometryPathCommands(String pathData, long width, long height)
    {
        super(pathData, width, height);
    }

    /**
     * A polyline through the given points.
     */
    public GeometryPathCommands(List<int[]> points, long width, long height)
    {
        super(points, width, height);
    }
}
