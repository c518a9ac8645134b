package com.aspose.slides.internal.path2;

import com.aspose.slides.internal.drawing.FillMode;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;

/**
 * One figure of a text path: a run of segments (PointPath, CurveShape) drawn one after another,
 * open or closed back to its start.
 */
public class GraphicsPath extends ByteSource
{
    private boolean closed;
    private FillMode fillMode = FillMode.Alternate;

    public GraphicsPath()
    {
    }

    public final boolean isClosed()
    {
        return closed;
    }

    public final void setClosed(boolean value)
    {
        closed = value;
    }

    public final FillMode getFillMode()
    {
        return fillMode;
    }

    public final void setFillMode(FillMode value)
    {
        fillMode = value;
    }

    /**
     * A figure of straight lines through the points, closed when isClosed is true.
     */
    public static GraphicsPath fromPoints(PointF[] points, boolean isClosed)
    {
        GraphicsPath result = new GraphicsPath();
        result.add(new PointPath(points));
        result.setClosed(isClosed);
        return result;
    }

    /**
     * A closed figure along the edges of the rectangle, clockwise from its top-left corner.
     */
    public static GraphicsPath fromRectangle(RectangleF rect)
    {
        GraphicsPath result = new GraphicsPath();
        result.addRectangle(rect);
        return result;
    }

    /**
     * An open figure of one line.
     */
    public static GraphicsPath fromLine(PointF p1, PointF p2)
    {
        GraphicsPath result = new GraphicsPath();
        result.addLine(p1, p2);
        return result;
    }

    /**
     * Adds the four corners of the rectangle as one run and closes the figure.
     */
    public final void addRectangle(RectangleF rect)
    {
        add(new PointPath(new PointF[]
        {
            new PointF(rect.getLeft(), rect.getTop()),
            new PointF(rect.getRight(), rect.getTop()),
            new PointF(rect.getRight(), rect.getBottom()),
            new PointF(rect.getLeft(), rect.getBottom())
        }));
        setClosed(true);
    }

    public final void addLine(PointF p1, PointF p2)
    {
        add(new PointPath(p1, p2));
    }

    public final void addCurve(CurveShape curve)
    {
        add(curve);
    }

    /**
     * Moves every segment by the matrix, in place.
     */
    public final void transform(ShapeSource matrix)
    {
        for (int i = 0; i < size(); i++)
        {
            ((TransformableNode) get(i)).transform(matrix);
        }
    }

    /**
     * A figure with the same closed flag and fill mode and copies of all segments.
     */
    public final GraphicsPath copy()
    {
        GraphicsPath result = new GraphicsPath();
        result.closed = closed;
        result.fillMode = fillMode;
        for (int i = 0; i < size(); i++)
        {
            result.add(((CopyableNode) get(i)).copy());
        }
        return result;
    }
}
