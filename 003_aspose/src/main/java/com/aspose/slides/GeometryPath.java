package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * A path of a shape geometry in points, built by drawing commands: moveTo, lineTo, arcTo,
 * quadraticBezierTo, cubicBezierTo and closeFigure. It carries the DrawingML fill mode of the
 * path (0 none, 1 norm, 2 lighten, 3 lightenLess, 4 darken, 5 darkenLess) and whether it is
 * stroked.
 */
public class GeometryPath implements IGeometryPath
{
    private final List<PathSegment> segments = new List<PathSegment>();
    private byte fillMode;
    private boolean stroke;

    /**
     * An empty path with normal fill that is stroked.
     */
    public GeometryPath()
    {
        this((byte)1, true);
    }

    public GeometryPath(byte fillMode, boolean stroke)
    {
        this.fillMode = fillMode;
        this.stroke = stroke;
    }

    /**
     * Starts a new figure at the point.
     */
    public void moveTo(float x, float y)
    {
        add((byte)1, new float[] { x, y });
    }

    /**
     * Adds a straight line from the current point to the point.
     */
    public void lineTo(float x, float y)
    {
        add((byte)2, new float[] { x, y });
    }

    /**
     * Adds an elliptic arc from the current point: width and height of the arc's ellipse radii,
     * the start angle and the sweep angle in degrees, clockwise from the x axis.
     */
    public void arcTo(float width, float height, float startAngle, float sweepAngle)
    {
        add((byte)3, new float[] { width, height, startAngle, sweepAngle });
    }

    /**
     * Adds a quadratic Bezier curve from the current point through the control point to the end
     * point.
     */
    public void quadraticBezierTo(float x1, float y1, float x2, float y2)
    {
        add((byte)4, new float[] { x1, y1, x2, y2 });
    }

    /**
     * Adds a cubic Bezier curve from the current point with two control points and an end point.
     */
    public void cubicBezierTo(float x1, float y1, float x2, float y2, float x3, float y3)
    {
        add((byte)5, new float[] { x1, y1, x2, y2, x3, y3 });
    }

    /**
     * Closes the current figure with a line back to its start point.
     */
    public void closeFigure()
    {
        add((byte)0, new float[0]);
    }

    /**
     * How the path is filled (0 none, 1 norm, 2 lighten, 3 lightenLess, 4 darken, 5 darkenLess).
     */
    public byte getFillMode()
    {
        return fillMode;
    }

    /**
     * Whether the path is stroked.
     */
    public boolean getStroke()
    {
        return stroke;
    }

    /**
     * The segments of the path in drawing order.
     */
    public PathSegment[] getPathData()
    {
        return segments.toArray(new PathSegment[0]);
    }

    private void add(byte command, float[] values)
    {
        segments.addItem(new PathSegment(command, values));
    }
}
