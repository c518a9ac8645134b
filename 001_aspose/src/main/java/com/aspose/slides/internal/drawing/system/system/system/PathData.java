package com.aspose.slides.internal.drawing.system.system.system;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * A path kept as one type byte and two coordinates per point, with the point types of the
 * runtime's graphics path: 0 starts a figure, 1 ends a line, 3 is a point of a cubic Bezier (three
 * per curve); the flag 0x80 closes the figure after the point. {@link ShapePathIterator} reads it
 * back as path segments.
 */
public class PathData implements Shape
{
    private byte[] types = new byte[16];
    private double[] coords = new double[32];
    private int typeCount;
    private int coordCount;
    private final int windingRule;

    /**
     * Takes the segments of the shape; quadratic curves become the equal cubic curves.
     */
    public PathData(Shape shape)
    {
        PathIterator iterator = shape.getPathIterator(null);
        windingRule = iterator.getWindingRule();
        double[] segment = new double[6];
        double lastX = 0;
        double lastY = 0;
        while (!iterator.isDone())
        {
            switch (iterator.currentSegment(segment))
            {
                case PathIterator.SEG_MOVETO:
                    addPoint((byte) 0, segment[0], segment[1]);
                    lastX = segment[0];
                    lastY = segment[1];
                    break;
                case PathIterator.SEG_LINETO:
                    addPoint((byte) 1, segment[0], segment[1]);
                    lastX = segment[0];
                    lastY = segment[1];
                    break;
                case PathIterator.SEG_QUADTO:
                    addPoint((byte) 3, lastX + 2.0 / 3.0 * (segment[0] - lastX), lastY + 2.0 / 3.0 * (segment[1] - lastY));
                    addPoint((byte) 3, segment[2] + 2.0 / 3.0 * (segment[0] - segment[2]), segment[3] + 2.0 / 3.0 * (segment[1] - segment[3]));
                    addPoint((byte) 3, segment[2], segment[3]);
                    lastX = segment[2];
                    lastY = segment[3];
                    break;
                case PathIterator.SEG_CUBICTO:
                    addPoint((byte) 3, segment[0], segment[1]);
                    addPoint((byte) 3, segment[2], segment[3]);
                    addPoint((byte) 3, segment[4], segment[5]);
                    lastX = segment[4];
                    lastY = segment[5];
                    break;
                case PathIterator.SEG_CLOSE:
                    if (typeCount > 0)
                    {
                        types[typeCount - 1] |= (byte) 0x80;
                    }
                    break;
            }
            iterator.next();
        }
    }

    private void addPoint(byte type, double x, double y)
    {
        if (typeCount == types.length)
        {
            types = java.util.Arrays.copyOf(types, types.length * 2);
            coords = java.util.Arrays.copyOf(coords, coords.length * 2);
        }
        types[typeCount++] = type;
        coords[coordCount++] = x;
        coords[coordCount++] = y;
    }

    /** PathIterator.WIND_EVEN_ODD or WIND_NON_ZERO. */
    public int getWindingRule()
    {
        return windingRule;
    }

    /** The point types; the array may be longer than {@link #getTypeCount}. */
    public byte[] getTypes()
    {
        return types;
    }

    public int getTypeCount()
    {
        return typeCount;
    }

    /** The coordinates, x then y of each point; the array may be longer than {@link #getCoordCount}. */
    public double[] getCoords()
    {
        return coords;
    }

    public int getCoordCount()
    {
        return coordCount;
    }

    public int getPointCount()
    {
        return coordCount / 2;
    }

    /**
     * The path as a java.awt path, for the geometry queries of Shape.
     */
    private Path2D toPath2D()
    {
        Path2D.Double path = new Path2D.Double(windingRule);
        for (int i = 0; i < typeCount; i++)
        {
            int type = types[i] & 7;
            if (type == 0)
            {
                path.moveTo(coords[2 * i], coords[2 * i + 1]);
            }
            else if (type == 3 && i + 2 < typeCount)
            {
                path.curveTo(coords[2 * i], coords[2 * i + 1], coords[2 * i + 2], coords[2 * i + 3],
                        coords[2 * i + 4], coords[2 * i + 5]);
                i += 2;
            }
            else
            {
                path.lineTo(coords[2 * i], coords[2 * i + 1]);
            }
            if ((types[i] & 0x80) != 0)
            {
                path.closePath();
            }
        }
        return path;
    }

    @Override
    public Rectangle getBounds()
    {
        return toPath2D().getBounds();
    }

    @Override
    public Rectangle2D getBounds2D()
    {
        return toPath2D().getBounds2D();
    }

    @Override
    public boolean contains(double x, double y)
    {
        return toPath2D().contains(x, y);
    }

    @Override
    public boolean contains(Point2D p)
    {
        return toPath2D().contains(p);
    }

    @Override
    public boolean intersects(double x, double y, double w, double h)
    {
        return toPath2D().intersects(x, y, w, h);
    }

    @Override
    public boolean intersects(Rectangle2D r)
    {
        return toPath2D().intersects(r);
    }

    @Override
    public boolean contains(double x, double y, double w, double h)
    {
        return toPath2D().contains(x, y, w, h);
    }

    @Override
    public boolean contains(Rectangle2D r)
    {
        return toPath2D().contains(r);
    }

    @Override
    public PathIterator getPathIterator(AffineTransform at)
    {
        return new ShapePathIterator(this, at);
    }

    @Override
    public PathIterator getPathIterator(AffineTransform at, double flatness)
    {
        return new FlatteningPathIterator(getPathIterator(at), flatness);
    }
}
