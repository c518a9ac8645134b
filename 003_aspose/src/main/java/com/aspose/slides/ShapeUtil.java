package com.aspose.slides;

import com.aspose.slides.ms.convert.drawing.drawing2d.GraphicsPath;

import java.awt.geom.PathIterator;

/**
 * Converts geometry paths to drawing paths and back, for writers that can take only straight
 * lines: a path is drawn into a graphics path (arcs and curves included) and read back
 * flattened into moveTo, lineTo and close segments.
 */
final class ShapeUtil
{
    private ShapeUtil()
    {
    }

    /**
     * A geometry path drawn into a graphics path, with the fill mode and stroke flag of the
     * geometry path it came from.
     */
    static final class PathObject
    {
        private final GraphicsPath path;
        private final byte fillMode;
        private final boolean stroke;

        PathObject(GraphicsPath path, byte fillMode, boolean stroke)
        {
            this.path = path;
            this.fillMode = fillMode;
            this.stroke = stroke;
        }

        GraphicsPath getPath()
        {
            return path;
        }
    }

    /**
     * Draws the segments of the path (coordinates in points) into a graphics path. An arc starts
     * at the current point, which lies on its ellipse at the start angle; angles are in degrees,
     * clockwise from the x axis.
     */
    static PathObject toPathObject(IGeometryPath geometryPath)
    {
        GraphicsPath path = new GraphicsPath();
        float x = 0, y = 0, startX = 0, startY = 0;
        for (IPathSegment segment : geometryPath.getPathData())
        {
            float[] v = segment.getValues();
            switch (segment.getPathCommand())
            {
                case 0:
                    path.endFigure();
                    x = startX;
                    y = startY;
                    break;
                case 1:
                    path.setConnected();
                    x = startX = v[0];
                    y = startY = v[1];
                    break;
                case 2:
                    path.addLine(x, y, v[0], v[1]);
                    x = v[0];
                    y = v[1];
                    break;
                case 3:
                {
                    float wR = v[0], hR = v[1], stAng = v[2], swAng = v[3];
                    float[] start = pointOnEllipse(wR, hR, stAng);
                    float cx = x - start[0];
                    float cy = y - start[1];
                    path.addArc(cx - wR, cy - hR, 2 * wR, 2 * hR, stAng, swAng);
                    float[] end = pointOnEllipse(wR, hR, stAng + swAng);
                    x = cx + end[0];
                    y = cy + end[1];
                    break;
                }
                case 4:
                    // A quadratic curve is drawn as the cubic one with the same shape.
                    path.addBezier(x, y, x + 2f / 3f * (v[0] - x), y + 2f / 3f * (v[1] - y),
                        v[2] + 2f / 3f * (v[0] - v[2]), v[3] + 2f / 3f * (v[1] - v[3]), v[2], v[3]);
                    x = v[2];
                    y = v[3];
                    break;
                case 5:
                    path.addBezier(x, y, v[0], v[1], v[2], v[3], v[4], v[5]);
                    x = v[4];
                    y = v[5];
                    break;
            }
        }
        return new PathObject(path, geometryPath.getFillMode(), geometryPath.getStroke());
    }

    /**
     * The path with its arcs and curves replaced by straight lines (flattening leaves only moveTo,
     * lineTo and close), with the fill mode and stroke flag of the source.
     */
    static GeometryPath flattenPath(PathObject pathObject)
    {
        GeometryPath result = new GeometryPath(pathObject.fillMode, pathObject.stroke);
        GraphicsPath path = pathObject.getPath();
        path.flatten();
        float[] point = new float[6];
        for (PathIterator it = GraphicsPath.toShape(path).getPathIterator(null); !it.isDone(); it.next())
        {
            switch (it.currentSegment(point))
            {
                case PathIterator.SEG_MOVETO:
                    result.moveTo(point[0], point[1]);
                    break;
                case PathIterator.SEG_LINETO:
                    result.lineTo(point[0], point[1]);
                    break;
                case PathIterator.SEG_CLOSE:
                    result.closeFigure();
                    break;
            }
        }
        return result;
    }

    /**
     * The point of an ellipse with the given radii, centred at the origin, seen at the angle
     * (degrees, clockwise from the x axis).
     */
    private static float[] pointOnEllipse(float wR, float hR, float angle)
    {
        double a = Math.toRadians(angle);
        double cos = Math.cos(a), sin = Math.sin(a);
        double d = Math.sqrt(hR * cos * hR * cos + wR * sin * wR * sin);
        double r = d == 0 ? 0 : wR * hR / d;
        return new float[] { (float) (r * cos), (float) (r * sin) };
    }
}
