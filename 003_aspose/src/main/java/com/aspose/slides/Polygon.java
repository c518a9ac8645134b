package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;

/**
 * A closed polygon of float points, used to test chart labels against slices, other labels and
 * containers: it can be moved, rotated and tested for containment and overlap.
 */
class Polygon
{
    private final PointF[] points;

    Polygon(PointF[] points)
    {
        this.points = new PointF[points.length];
        for (int i = 0; i < points.length; i++)
        {
            this.points[i] = points[i].copy();
        }
    }

    /**
     * The four corners of the rectangle, clockwise from the top-left.
     */
    Polygon(RectangleF rect)
    {
        this(new PointF[] {
                new PointF(rect.getLeft(), rect.getTop()),
                new PointF(rect.getRight(), rect.getTop()),
                new PointF(rect.getRight(), rect.getBottom()),
                new PointF(rect.getLeft(), rect.getBottom()) });
    }

    /**
     * The outline of rectangles stacked from top to bottom (text lines): down the right edges,
     * then back up the left edges.
     */
    Polygon(RectangleF[] rects)
    {
        points = new PointF[rects.length * 4];
        int n = 0;
        for (RectangleF r : rects)
        {
            points[n++] = new PointF(r.getRight(), r.getTop());
            points[n++] = new PointF(r.getRight(), r.getBottom());
        }
        for (int i = rects.length - 1; i >= 0; i--)
        {
            points[n++] = new PointF(rects[i].getLeft(), rects[i].getBottom());
            points[n++] = new PointF(rects[i].getLeft(), rects[i].getTop());
        }
    }

    final PointF[] getPoints()
    {
        return points;
    }

    /**
     * The smallest rectangle holding every vertex.
     */
    final RectangleF getBounds()
    {
        if (points.length == 0)
        {
            return RectangleF.EMPTY.copy();
        }
        float left = points[0].getX(), right = left, top = points[0].getY(), bottom = top;
        for (PointF p : points)
        {
            left = Math.min(left, p.getX());
            right = Math.max(right, p.getX());
            top = Math.min(top, p.getY());
            bottom = Math.max(bottom, p.getY());
        }
        return RectangleF.fromLTRB(left, top, right, bottom);
    }

    final float getWidth()
    {
        return getBounds().getWidth();
    }

    final float getHeight()
    {
        return getBounds().getHeight();
    }

    /**
     * The centre of the bounds.
     */
    final PointF getCenter()
    {
        RectangleF b = getBounds();
        return new PointF(b.getX() + b.getWidth() / 2, b.getY() + b.getHeight() / 2);
    }

    /**
     * Moves the polygon so that the centre of its bounds lies at the given point.
     */
    final void centerAt(PointF center)
    {
        PointF c = getCenter();
        float dx = center.getX() - c.getX();
        float dy = center.getY() - c.getY();
        for (PointF p : points)
        {
            p.setX(p.getX() + dx);
            p.setY(p.getY() + dy);
        }
    }

    /**
     * Turns the polygon about the centre of its bounds by the angle in degrees.
     */
    final void rotate(double angle)
    {
        PointF c = getCenter();
        double rad = Math.toRadians(angle);
        double cos = Math.cos(rad), sin = Math.sin(rad);
        for (PointF p : points)
        {
            double x = p.getX() - c.getX();
            double y = p.getY() - c.getY();
            p.setX((float) (c.getX() + x * cos - y * sin));
            p.setY((float) (c.getY() + x * sin + y * cos));
        }
    }

    /**
     * Whether the point lies inside the polygon (even-odd rule).
     */
    final boolean contains(PointF point)
    {
        boolean inside = false;
        float x = point.getX(), y = point.getY();
        for (int i = 0, j = points.length - 1; i < points.length; j = i++)
        {
            PointF a = points[i], b = points[j];
            if ((a.getY() > y) != (b.getY() > y)
                    && x < (b.getX() - a.getX()) * (y - a.getY()) / (b.getY() - a.getY()) + a.getX())
            {
                inside = !inside;
            }
        }
        return inside;
    }

    /**
     * Whether this polygon fits inside the given one: every vertex of this polygon lies inside it
     * and no edges cross.
     */
    final boolean containsPolygon(Polygon outer)
    {
        for (PointF p : points)
        {
            if (!outer.contains(p))
            {
                return false;
            }
        }
        return !edgesCross(outer);
    }

    /**
     * Whether this polygon and the given one have no area in common: no vertex of either lies in
     * the other and no edges cross.
     */
    final boolean isOutside(Polygon other)
    {
        for (PointF p : points)
        {
            if (other.contains(p))
            {
                return false;
            }
        }
        for (PointF p : other.points)
        {
            if (contains(p))
            {
                return false;
            }
        }
        return !edgesCross(other);
    }

    /**
     * Whether this polygon overlaps any of the given ones, or comes closer to one than the gap.
     */
    final boolean overlapsAny(List<Polygon> others, double gap)
    {
        for (Polygon other : others)
        {
            if (!isOutside(other) || distanceTo(other) < gap)
            {
                return true;
            }
        }
        return false;
    }

    private boolean edgesCross(Polygon other)
    {
        for (int i = 0; i < points.length; i++)
        {
            PointF a = points[i], b = points[(i + 1) % points.length];
            for (int j = 0; j < other.points.length; j++)
            {
                PointF c = other.points[j], d = other.points[(j + 1) % other.points.length];
                if (segmentsCross(a, b, c, d))
                {
                    return true;
                }
            }
        }
        return false;
    }

    private double distanceTo(Polygon other)
    {
        double min = Double.MAX_VALUE;
        for (int i = 0; i < points.length; i++)
        {
            PointF a = points[i], b = points[(i + 1) % points.length];
            for (int j = 0; j < other.points.length; j++)
            {
                PointF c = other.points[j], d = other.points[(j + 1) % other.points.length];
                min = Math.min(min, Math.min(
                        Math.min(pointToSegment(a, c, d), pointToSegment(b, c, d)),
                        Math.min(pointToSegment(c, a, b), pointToSegment(d, a, b))));
            }
        }
        return min;
    }

    private static double pointToSegment(PointF p, PointF a, PointF b)
    {
        double dx = b.getX() - a.getX(), dy = b.getY() - a.getY();
        double len = dx * dx + dy * dy;
        double t = len == 0 ? 0 : ((p.getX() - a.getX()) * dx + (p.getY() - a.getY()) * dy) / len;
        t = Math.max(0, Math.min(1, t));
        double ex = a.getX() + t * dx - p.getX(), ey = a.getY() + t * dy - p.getY();
        return Math.sqrt(ex * ex + ey * ey);
    }

    /**
     * Proper crossing of two segments (touching at an end point does not count).
     */
    private static boolean segmentsCross(PointF a, PointF b, PointF c, PointF d)
    {
        double d1 = cross(c, d, a), d2 = cross(c, d, b), d3 = cross(a, b, c), d4 = cross(a, b, d);
        return ((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0));
    }

    private static double cross(PointF o, PointF a, PointF b)
    {
        return (double) (a.getX() - o.getX()) * (b.getY() - o.getY()) - (double) (a.getY() - o.getY()) * (b.getX() - o.getX());
    }
}
