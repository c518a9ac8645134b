package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.imaging3.PointF;

/**
 * The arrowhead markers of ODP line styles. A marker is the outline the renderer draws for an
 * arrowhead style, length and width (ShadowFormat.createArrowheadGeometry), turned tip up and
 * written as an SVG path in hundredths of the outline's units, with a view box that just holds
 * it; calculate goes back from a marker to the arrowhead it shows.
 */
final class ArrowheadCalculator
{
    /**
     * Outline units per marker unit: the path and view box are written in hundredths.
     */
    private static final float SCALE = 100.0F;

    private static final String[] stylePrefixes = new String[] { "", "Triangle", "Stealth", "Diamond", "Oval", "Open" };

    private ArrowheadCalculator()
    {
    }

    /**
     * The SVG path of the marker for the arrowhead, or null for no arrowhead (style 0 or -1, or
     * an unknown style).
     */
    static String getArrowheadPath(byte style, byte length, byte width)
    {
        PointF[] points = markerPoints(style, length, width);
        if (points == null)
            return null;
        byte[] types = outline(style, length, width).getPathTypes();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < points.length; i++)
        {
            int kind = types[i] & PathData.TYPE_MASK;
            if (sb.length() > 0)
                sb.append(' ');
            sb.append(kind == PathData.TYPE_START ? 'M' : 'L');
            sb.append(Math.round(points[i].getX())).append(' ').append(Math.round(points[i].getY()));
            if ((types[i] & PathData.CLOSE_SUBPATH) != 0)
                sb.append(" Z");
        }
        return sb.toString();
    }

    /**
     * The view box of the marker for the arrowhead ("0 0 width height"), or null for no
     * arrowhead.
     */
    static String getArrowheadViewBox(byte style, byte length, byte width)
    {
        PointF[] points = markerPoints(style, length, width);
        if (points == null)
            return null;
        float maxX = 0, maxY = 0;
        for (PointF p : points)
        {
            maxX = Math.max(maxX, p.getX());
            maxY = Math.max(maxY, p.getY());
        }
        return "0 0 " + Math.round(maxX) + " " + Math.round(maxY);
    }

    /**
     * The start of the names of markers made for the style (the style's name; empty for an
     * unknown style).
     */
    static String getArrowheadPrefix(byte style)
    {
        return style > 0 && style < stylePrefixes.length ? stylePrefixes[style] : "";
    }

    /**
     * Finds the arrowhead a marker shows. A marker this class writes gives back its own style,
     * length and width. Any other marker is taken as a triangle of medium length whose width code
     * follows from the marker width as the writer sets it: (1 + 2^width) times the line width
     * times 1.2.
     */
    static void calculate(String pathData, String viewBox, double strokeWidth, double markerWidth,
                          byte[] style, byte[] length, byte[] width)
    {
        for (byte s = 1; s < stylePrefixes.length; s++)
        {
            for (byte l = 0; l < 3; l++)
            {
                for (byte w = 0; w < 3; w++)
                {
                    String path = getArrowheadPath(s, l, w);
                    if (path != null && path.equals(pathData)
                            && (viewBox == null || viewBox.equals(getArrowheadViewBox(s, l, w))))
                    {
                        style[0] = s;
                        length[0] = l;
                        width[0] = w;
                        return;
                    }
                }
            }
        }

        style[0] = 1;
        length[0] = 1;
        width[0] = 1;
        if (strokeWidth > 0 && markerWidth > 0 && !Double.isNaN(strokeWidth) && !Double.isNaN(markerWidth))
        {
            double steps = markerWidth / strokeWidth / 1.2 - 1.0;
            if (steps > 0)
            {
                long code = Math.round(Math.log(steps) / Math.log(2.0));
                width[0] = (byte) Math.max(0, Math.min(2, code));
            }
        }
    }

    /**
     * How far a line end is pulled back so that the tip of its arrowhead sits on the end point,
     * as a vector along the line. The line runs along size (the width and height of its frame);
     * the distance is the arrowhead's contact depth (ShadowFormat.createArrowheadGeometry, in line
     * widths, medium width code) times the line width. No arrowhead, or a line of no length,
     * gives (0, 0).
     */
    static Vector2 computeArrowOffset(byte length, byte style, Vector2 size, float lineWidth)
    {
        float[] depth = new float[1];
        if (ShadowFormat.createArrowheadGeometry(style, codeOf(length), (byte) 1, depth) == null)
            return new Vector2(0.0F, 0.0F);
        return Vector2.scale(size.normalize(), depth[0] * lineWidth);
    }

    /**
     * The outline of the arrowhead; a length or width code of -1 (not set) counts as 1, as the
     * writer's marker width does.
     */
    private static PathData outline(byte style, byte length, byte width)
    {
        if (style <= 0 || style >= stylePrefixes.length)
            return null;
        float[] size = new float[1];
        return ShadowFormat.createArrowheadGeometry(style, codeOf(length), codeOf(width), size);
    }

    private static byte codeOf(byte code)
    {
        return (byte) Math.min(2, Math.abs(code));
    }

    /**
     * The outline's points turned tip up, moved to start at (0, 0) and scaled to marker units.
     */
    private static PointF[] markerPoints(byte style, byte length, byte width)
    {
        PathData path = outline(style, length, width);
        if (path == null || path.getPointCount() == 0)
            return null;
        PointF[] points = path.getPathPoints();
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE;
        for (PointF p : points)
        {
            minX = Math.min(minX, p.getX());
            minY = Math.min(minY, -p.getY());
        }
        PointF[] result = new PointF[points.length];
        for (int i = 0; i < points.length; i++)
            result[i] = new PointF((points[i].getX() - minX) * SCALE, (-points[i].getY() - minY) * SCALE);
        return result;
    }
}
