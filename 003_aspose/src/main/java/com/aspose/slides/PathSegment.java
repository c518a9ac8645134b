package com.aspose.slides;

/**
 * One segment of a GeometryPath: the command (0 close, 1 moveTo, 2 lineTo, 3 arcTo, 4
 * quadraticBezierTo, 5 cubicBezierTo, as in PathData) and its values in the order the command
 * takes them.
 */
public class PathSegment implements IPathSegment
{
    private final byte pathCommand;
    private final float[] values;

    PathSegment(byte pathCommand, float[] values)
    {
        this.pathCommand = pathCommand;
        this.values = values;
    }

    /**
     * The segment command.
     */
    public byte getPathCommand()
    {
        return pathCommand;
    }

    /**
     * A copy of the segment values: x, y for moveTo and lineTo; width, height, start angle and
     * sweep angle (degrees) for arcTo; control and end points for the Bezier commands; none for
     * close.
     */
    public float[] getValues()
    {
        return values.clone();
    }
}
