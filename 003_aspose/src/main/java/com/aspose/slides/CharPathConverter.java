package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.convert.drawing.drawing2d.GraphicsPath;
import com.aspose.slides.presetgeometry.TextLayout2;

/**
 * Calls the text layout engine, which works on the drawing runtime's paths and bounds, with the
 * renderers' own path data and rectangles: glyph paths and bounds are converted point for point
 * on the way in and out.
 */
final class CharPathConverter {
    private CharPathConverter() {
    }

    /**
     * Hands the recorded glyph paths and their bounds (in points) to the layout. Paths and bounds
     * pair up by index.
     */
    static void setLayout(TextLayout2 layout, IGenericList<PathData> paths, IGenericList<RectangleF> bounds) {
        List<GraphicsPath> charPaths = new List<GraphicsPath>();
        for (int i = 0; i < paths.size(); i++) {
            charPaths.addItem(toGraphicsPath(paths.get_Item(i)));
        }
        List<Bounds> charBounds = new List<Bounds>();
        for (int i = 0; i < bounds.size(); i++) {
            RectangleF r = bounds.get_Item(i);
            charBounds.addItem(new Bounds(r.getX(), r.getY(), r.getWidth(), r.getHeight()));
        }
        layout.setLayout(charPaths, charBounds);
    }

    /**
     * Lays the text out and returns one path per line segment; bounds[0] receives the union of
     * all glyph points, in points.
     */
    static PathData[] computeCharPaths(TextLayout2 layout, RectangleF[] bounds) {
        Bounds[] charBounds = new Bounds[1];
        GraphicsPath[] charPaths = layout.computeCharPaths(charBounds);
        Bounds b = charBounds[0];
        bounds[0] = new RectangleF(b.getX(), b.getY(), b.getWidth(), b.getHeight());
        PathData[] result = new PathData[charPaths.length];
        for (int i = 0; i < charPaths.length; i++) {
            result[i] = toPathData(charPaths[i]);
        }
        return result;
    }

    private static GraphicsPath toGraphicsPath(PathData path) {
        if (path.getPointCount() == 0) {
            return new GraphicsPath(path.getFillMode());
        }
        PointF[] points = path.getPathPoints();
        Point2[] pts = new Point2[points.length];
        for (int i = 0; i < points.length; i++) {
            pts[i] = new Point2(points[i].getX(), points[i].getY());
        }
        return new GraphicsPath(pts, path.getPathTypes(), path.getFillMode());
    }

    private static PathData toPathData(GraphicsPath path) {
        if (path.getPointCount() == 0) {
            return new PathData(path.getFillMode());
        }
        Point2[] points = path.getPoints();
        PointF[] pts = new PointF[points.length];
        for (int i = 0; i < points.length; i++) {
            pts[i] = new PointF(points[i].getX(), points[i].getY());
        }
        return new PathData(pts, path.getPointTypes(), path.getFillMode());
    }
}
