package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.PointF;

import java.util.ArrayList;

/**
 * One figure of a flattened path: its points in order, whether it was closed, and, once the path
 * is finished, whether it is a hole (it lies inside an odd number of other figures). An outer
 * figure keeps the holes directly inside it, so that its area can be handed on as one path.
 */
public final class Subpath {
    private final ArrayList<PathSegment> points = new ArrayList<PathSegment>();
    private final ArrayList<Subpath> holes = new ArrayList<Subpath>();
    private boolean closed;
    private boolean hole;

    public int getPointCount() {
        return points.size();
    }

    public PathSegment getPoint(int index) {
        return points.get(index);
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isHole() {
        return hole;
    }

    /**
     * The area of this figure as a path: this figure and each of its holes, each as a closed figure
     * of lines.
     */
    public PathData getData() {
        PathData data = new PathData();
        appendTo(data);
        for (Subpath h : holes) {
            h.appendTo(data);
        }
        return data;
    }

    /** The holes directly inside this figure. */
    java.util.List<Subpath> getHoles() {
        return holes;
    }

    void add(PathSegment point) {
        points.add(point);
    }

    void setClosed(boolean value) {
        closed = value;
    }

    void setHole(boolean value) {
        hole = value;
    }

    void addHole(Subpath value) {
        holes.add(value);
    }

    void reverse() {
        java.util.Collections.reverse(points);
    }

    /** Twice the signed area (positive for counter-clockwise in a y-up frame). */
    double signedArea() {
        double sum = 0;
        int n = points.size();
        for (int i = 0; i < n; i++) {
            Vector2 a = points.get(i).getPoint();
            Vector2 b = points.get((i + 1) % n).getPoint();
            sum += (double) a.getX() * b.getY() - (double) b.getX() * a.getY();
        }
        return sum;
    }

    /** Even-odd test of a point against the polygon of this figure. */
    boolean contains(float x, float y) {
        boolean inside = false;
        int n = points.size();
        for (int i = 0, j = n - 1; i < n; j = i++) {
            Vector2 a = points.get(i).getPoint();
            Vector2 b = points.get(j).getPoint();
            if ((a.getY() > y) != (b.getY() > y)
                    && x < (b.getX() - a.getX()) * (y - a.getY()) / (b.getY() - a.getY()) + a.getX()) {
                inside = !inside;
            }
        }
        return inside;
    }

    private void appendTo(PathData data) {
        if (points.size() < 2) {
            return;
        }
        PointF[] pts = new PointF[points.size()];
        for (int i = 0; i < pts.length; i++) {
            pts[i] = new PointF(points.get(i).getX(), points.get(i).getY());
        }
        data.startFigure();
        data.addLines(pts);
        data.closeFigure();
    }
}
