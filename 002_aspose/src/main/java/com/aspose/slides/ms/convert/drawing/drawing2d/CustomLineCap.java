package com.aspose.slides.ms.convert.drawing.drawing2d;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.IDeepCloneable;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.ms.convert.drawing.Pen;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.core.System.Drawing.geometry.PathConverter;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.util.ArrayList;

/**
 * A line cap made of paths, drawn at an end of an open line. The cap's frame has its origin at the
 * line end and its +y axis pointing out of the line, and is scaled by the pen width times
 * widthScale. startPath is the cap's stroke path (outlined with the pen), endPath its fill path;
 * baseInset (in widths) pulls the line back under the cap, capType is the base cap of the line
 * (0 flat, 1 square, 2 round, 3 triangle) and heightRatio the cap's height over its width.
 */
public class CustomLineCap implements IDeepCloneable, IDisposable
{
    GraphicsPath startPath;
    GraphicsPath endPath;
    int capType;
    float baseInset;
    float widthScale;
    float heightRatio;
    private boolean disposed;

    protected CustomLineCap()
    {
        reset();
    }

    /**
     * Back to a cap with no paths, a flat base, no inset and a scale and ratio of 1.
     */
    void reset()
    {
        startPath = null;
        endPath = null;
        capType = 0;
        baseInset = 0;
        widthScale = 1;
        heightRatio = 1;
    }

    public float getWidthScale()
    {
        return widthScale;
    }

    /**
     * Copies the paths (as copies), base cap, inset, scale and ratio of source into target.
     */
    static void copyTo(CustomLineCap source, CustomLineCap target)
    {
        target.startPath = source.startPath == null ? null : (GraphicsPath) source.startPath.deepClone();
        target.endPath = source.endPath == null ? null : (GraphicsPath) source.endPath.deepClone();
        target.capType = source.capType;
        target.baseInset = source.baseInset;
        target.widthScale = source.widthScale;
        target.heightRatio = source.heightRatio;
    }

    /**
     * The rotation (radians, clockwise on a y-down surface) that turns the cap's -y axis from the
     * line end (x1, y1) towards the neighbouring point (x2, y2), so that +y points out of the line.
     */
    static double computeAngle(float x1, float y1, float x2, float y2)
    {
        return Math.atan2(x2 - x1, y1 - y2);
    }

    /**
     * The matrix that places cap coordinates at the line end (x, y) whose neighbour on the line is
     * (nx, ny), for a pen of the given width.
     */
    AffineMatrix getCapTransform(float x, float y, float nx, float ny, float penWidth)
    {
        AffineMatrix m = new AffineMatrix();
        m.translate(x, y);
        m.rotate((float) Math.toDegrees(computeAngle(x, y, nx, ny)));
        m.scale(penWidth * widthScale, penWidth * widthScale);
        return m;
    }

    /**
     * Draws the cap at the line end (x1, y1) coming from (x2, y2): the fill path filled with the
     * pen's brush, the stroke path outlined with a solid copy of the pen. Returns whether the cap
     * has anything to draw.
     */
    public boolean drawLineCap(Graphics g, Pen pen, float x1, float y1, float x2, float y2)
    {
        if (g == null || pen == null || (startPath == null && endPath == null))
        {
            return false;
        }
        AffineMatrix m = getCapTransform(x1, y1, x2, y2, pen.getStrokeWidth());
        Graphics2D g2 = g.getGraphics();
        g2.setPaint(pen.toPaint());
        if (endPath != null)
        {
            g2.fill(placed(endPath, m));
        }
        if (startPath != null)
        {
            Pen solid = (Pen) pen.deepClone();
            solid.setDashStyle(0);
            solid.setAlignment(0);
            g2.fill(solid.createStrokedShape(placed(startPath, m)));
        }
        return true;
    }

    private static Shape placed(GraphicsPath path, AffineMatrix m)
    {
        return m.toAffineTransform().createTransformedShape(PathConverter.toGeneralPath(path.getNativePath()));
    }

    /**
     * Puts the cap at the start (or end) of the path for a pen of the given width. Returns two
     * paths: the cap path placed at that end (null if the cap has no path) and a copy of the path
     * whose end point is pulled back along its last segment by the base inset.
     */
    static GraphicsPath[] applyCap(GraphicsPath path, float penWidth, CustomLineCap cap, boolean start)
    {
        GraphicsPath result = (GraphicsPath) path.deepClone();
        Point2[] points = result.getPoints();
        byte[] types = result.getPointTypes();
        if (cap == null || points.length < 2)
        {
            return new GraphicsPath[] { null, result };
        }
        int end = start ? 0 : points.length - 1;
        int step = start ? 1 : -1;
        int next = end + step;
        while (next >= 0 && next < points.length && points[next].getX() == points[end].getX()
                && points[next].getY() == points[end].getY())
        {
            next += step;
        }
        if (next < 0 || next >= points.length)
        {
            return new GraphicsPath[] { null, result };
        }
        float x = points[end].getX();
        float y = points[end].getY();
        float nx = points[next].getX();
        float ny = points[next].getY();

        GraphicsPath capPath = cap.endPath != null ? cap.endPath : cap.startPath;
        GraphicsPath placedCap = null;
        if (capPath != null)
        {
            placedCap = (GraphicsPath) capPath.deepClone();
            placedCap.transform(cap.getCapTransform(x, y, nx, ny, penWidth));
        }

        float inset = cap.baseInset * cap.widthScale * penWidth;
        if (inset > 0)
        {
            float dx = nx - x;
            float dy = ny - y;
            float length = (float) Math.sqrt(dx * dx + dy * dy);
            float t = Math.min(inset, length) / length;
            points[end] = new Point2(x + dx * t, y + dy * t);
            result = new GraphicsPath(points, types, result.getFillMode());
        }
        return new GraphicsPath[] { placedCap, result };
    }

    /**
     * Sets transforms[0] and transforms[1] to the matrices that place the start and end caps at the
     * first and last points of the path (identity where the cap is null or the path has no
     * direction there).
     */
    static void computeCapPoints(Pen pen, GeneralPath path, CustomLineCap startCap, CustomLineCap endCap,
            AffineMatrix[] transforms)
    {
        ArrayList<float[]> points = new ArrayList<float[]>();
        float[] coords = new float[6];
        float[] figureStart = null;
        for (PathIterator it = path.getPathIterator(null); !it.isDone(); it.next())
        {
            int type = it.currentSegment(coords);
            int count = type == PathIterator.SEG_CUBICTO ? 3 : type == PathIterator.SEG_QUADTO ? 2
                    : type == PathIterator.SEG_CLOSE ? 0 : 1;
            for (int i = 0; i < count; i++)
            {
                points.add(new float[] { coords[2 * i], coords[2 * i + 1] });
            }
            if (type == PathIterator.SEG_MOVETO)
            {
                figureStart = points.get(points.size() - 1);
            }
            else if (type == PathIterator.SEG_CLOSE && figureStart != null)
            {
                points.add(figureStart);
            }
        }
        transforms[0] = capTransformAt(startCap, points, true, pen.getStrokeWidth());
        transforms[1] = capTransformAt(endCap, points, false, pen.getStrokeWidth());
    }

    private static AffineMatrix capTransformAt(CustomLineCap cap, ArrayList<float[]> points, boolean start,
            float penWidth)
    {
        if (cap == null || points.size() < 2)
        {
            return new AffineMatrix();
        }
        int end = start ? 0 : points.size() - 1;
        int step = start ? 1 : -1;
        float[] p = points.get(end);
        for (int i = end + step; i >= 0 && i < points.size(); i += step)
        {
            float[] n = points.get(i);
            if (n[0] != p[0] || n[1] != p[1])
            {
                return cap.getCapTransform(p[0], p[1], n[0], n[1], penWidth);
            }
        }
        return new AffineMatrix();
    }

    public Object deepClone()
    {
        CustomLineCap copy = new CustomLineCap();
        copyTo(this, copy);
        return copy;
    }

    /**
     * Releases the cap's paths.
     */
    public void dispose()
    {
        if (!disposed)
        {
            startPath = null;
            endPath = null;
            disposed = true;
        }
    }
}
