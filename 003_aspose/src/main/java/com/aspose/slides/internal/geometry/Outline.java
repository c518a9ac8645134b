package com.aspose.slides.internal.geometry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The bevel outline of one outer figure: a {@link Contour} for the figure and one for each of its
 * holes, every point paired with the vertex it reaches when moved the bevel width into the shape
 * (along the bisector of its two edges, so that both edges move by the same width).
 */
public final class Outline implements Iterable<Contour> {
    /** A sharp corner moves at most this many bevel widths. */
    private static final float MITER_LIMIT = 4.0f;

    private final List<Contour> contours = new ArrayList<Contour>();
    private final Bounds bounds;

    public Outline(Subpath figure, float width) {
        float minX = Float.POSITIVE_INFINITY, minY = Float.POSITIVE_INFINITY;
        float maxX = Float.NEGATIVE_INFINITY, maxY = Float.NEGATIVE_INFINITY;
        for (int i = 0; i < figure.getPointCount(); i++) {
            PathSegment p = figure.getPoint(i);
            minX = Math.min(minX, p.getX());
            minY = Math.min(minY, p.getY());
            maxX = Math.max(maxX, p.getX());
            maxY = Math.max(maxY, p.getY());
        }
        bounds = minX > maxX ? new Bounds(new Vector2(0.0f), new Vector2(0.0f))
                : new Bounds(new Vector2(minX, minY), new Vector2(maxX, maxY));

        addContour(figure, false, width);
        for (Subpath hole : figure.getHoles()) {
            addContour(hole, true, width);
        }
    }

    public boolean isEmpty() {
        return contours.isEmpty();
    }

    /** The bounds of the outer figure. */
    public Bounds getBounds() {
        return bounds;
    }

    @Override
    public Iterator<Contour> iterator() {
        return contours.iterator();
    }

    private void addContour(Subpath ring, boolean hole, float width) {
        List<PathSegment> pts = new ArrayList<PathSegment>();
        for (int i = 0; i < ring.getPointCount(); i++) {
            PathSegment p = ring.getPoint(i);
            if (pts.isEmpty() || !MathUtil.pointsEqual(pts.get(pts.size() - 1).getPoint(), p.getPoint())) {
                pts.add(p);
            }
        }
        while (pts.size() > 1 && MathUtil.pointsEqual(pts.get(0).getPoint(), pts.get(pts.size() - 1).getPoint())) {
            pts.remove(pts.size() - 1);
        }
        if (pts.size() < 3) {
            return;
        }

        double area = 0;
        for (int i = 0; i < pts.size(); i++) {
            PathSegment a = pts.get(i);
            PathSegment b = pts.get((i + 1) % pts.size());
            area += (double) a.getX() * b.getY() - (double) b.getX() * a.getY();
        }
        boolean reversed = hole ? area > 0 : area < 0;
        if (reversed) {
            java.util.Collections.reverse(pts);
        }

        Contour contour = new Contour(reversed);
        int n = pts.size();
        for (int i = 0; i < n; i++) {
            Vector2 prev = pts.get((i + n - 1) % n).getPoint();
            Vector2 cur = pts.get(i).getPoint();
            Vector2 next = pts.get((i + 1) % n).getPoint();
            Vector2 n1 = leftNormal(prev, cur);
            Vector2 n2 = leftNormal(cur, next);
            Vector2 dir = Vector2.add(n1, n2);
            float len = dir.length();
            dir = len > 1e-6f ? Vector2.divide(dir, len) : n1;
            float cos = Vector2.dot(dir, n1);
            float distance = width / Math.max(cos, 1.0f / MITER_LIMIT);
            Vector3 inner = new Vector3(cur.getX() + dir.getX() * distance, cur.getY() + dir.getY() * distance, 0.0f);
            contour.getPoints().addItem(new PathPoint(cur, pts.get(i).getType(), new ContourVertex(inner)));
        }
        contours.add(contour);
    }

    /** The unit normal to the left of the edge from a to b (zero for a zero-length edge). */
    private static Vector2 leftNormal(Vector2 a, Vector2 b) {
        Vector2 d = Vector2.subtract(b, a);
        float len = d.length();
        if (len <= 1e-6f) {
            return new Vector2(0.0f);
        }
        return new Vector2(-d.getY() / len, d.getX() / len);
    }

    /** A box given by its smallest and largest corner. */
    public static final class Bounds {
        private final Vector2 min;
        private final Vector2 max;

        Bounds(Vector2 min, Vector2 max) {
            this.min = min;
            this.max = max;
        }

        public Vector2 getMin() {
            return min;
        }

        public Vector2 getMax() {
            return max;
        }
    }
}
