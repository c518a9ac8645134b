package com.aspose.slides.internal.geometry;

import com.aspose.slides.ms.System.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A flattened path for the 3D mesh builders: a list of figures ({@link Subpath}) made of points
 * only. It is filled with moveTo, lineTo, addSegment and closeFigure and then finished once with
 * {@link #toPoints}, which closes the figures, sorts out which are holes and works out the bounds.
 * Iterating gives every figure; {@link #getSubpaths} gives only the outer ones, each with its
 * holes.
 */
public final class GraphicsPath2 implements Iterable<Subpath> {
    private final ArrayList<Subpath> figures = new ArrayList<Subpath>();
    private final ArrayList<Subpath> outers = new ArrayList<Subpath>();
    private Subpath current;
    private Vector2 min = new Vector2(0.0f);
    private Vector2 max = new Vector2(0.0f);

    public GraphicsPath2() {
    }

    /** Starts a new figure at the point. */
    public void moveTo(Vector2 point) {
        current = new Subpath();
        figures.add(current);
        current.add(new PathSegment(point, 0));
    }

    /** Adds a line end to the current figure, starting one when there is none. */
    public void lineTo(Vector2 point) {
        if (current == null) {
            moveTo(point);
            return;
        }
        current.add(new PathSegment(point, 1));
    }

    /** Adds a point (kept with its own kind) to the current figure, starting one when there is none. */
    public void addSegment(PathSegment segment) {
        if (current == null) {
            current = new Subpath();
            figures.add(current);
        }
        current.add(new PathSegment(segment.getPoint().copy(), segment.getType()));
    }

    /**
     * Closes the current figure: its first point is repeated at its end, so that the closing edge
     * is a segment like the others. The next point starts a new figure.
     */
    public void closeFigure() {
        if (current == null) {
            return;
        }
        if (current.getPointCount() > 1) {
            PathSegment first = current.getPoint(0);
            PathSegment last = current.getPoint(current.getPointCount() - 1);
            if (!MathUtil.pointsEqual(first.getPoint(), last.getPoint())) {
                current.add(new PathSegment(first.getPoint().copy(), first.getType()));
            }
        }
        current.setClosed(true);
        current = null;
    }

    /**
     * Finishes the path. When origin has a value every point is taken relative to it with y
     * turned upward (x - origin x, origin y - y), the y-up space the 3-D renderers project. Unless
     * retainCoordinates is set, the closed figures are then sorted into outer figures and holes
     * (even-odd nesting), outer figures are turned counter-clockwise and holes clockwise, and each
     * hole is given to the figure directly around it; with retainCoordinates the figures stay as
     * drawn and all count as outer. Finally the bounds are taken over all points.
     */
    public void toPoints(boolean retainCoordinates, Nullable<Vector2> origin) {
        current = null;
        if (origin != null && origin.hasValue()) {
            Vector2 o = origin.getValue();
            for (Subpath s : figures) {
                for (int i = 0; i < s.getPointCount(); i++) {
                    Vector2 p = s.getPoint(i).getPoint();
                    p.setX(p.getX() - o.getX());
                    p.setY(o.getY() - p.getY());
                }
            }
        }

        outers.clear();
        if (retainCoordinates) {
            outers.addAll(figures);
        } else {
            classify();
        }

        float minX = Float.POSITIVE_INFINITY, minY = Float.POSITIVE_INFINITY;
        float maxX = Float.NEGATIVE_INFINITY, maxY = Float.NEGATIVE_INFINITY;
        for (Subpath s : figures) {
            for (int i = 0; i < s.getPointCount(); i++) {
                PathSegment p = s.getPoint(i);
                minX = Math.min(minX, p.getX());
                minY = Math.min(minY, p.getY());
                maxX = Math.max(maxX, p.getX());
                maxY = Math.max(maxY, p.getY());
            }
        }
        if (minX > maxX) {
            min = new Vector2(0.0f);
            max = new Vector2(0.0f);
        } else {
            min = new Vector2(minX, minY);
            max = new Vector2(maxX, maxY);
        }
    }

    /** The smallest x and y over all points. */
    public Vector2 getMin() {
        return min;
    }

    /** The largest x and y over all points. */
    public Vector2 getMax() {
        return max;
    }

    /** The outer figures; each one's data includes its holes. */
    public List<Subpath> getSubpaths() {
        return Collections.unmodifiableList(outers);
    }

    /** Every figure, outer ones and holes. */
    @Override
    public Iterator<Subpath> iterator() {
        return Collections.unmodifiableList(figures).iterator();
    }

    private void classify() {
        int n = figures.size();
        int[] depth = new int[n];
        double[] area = new double[n];
        for (int i = 0; i < n; i++) {
            area[i] = figures.get(i).signedArea();
        }
        for (int i = 0; i < n; i++) {
            Subpath s = figures.get(i);
            if (!s.isClosed() || s.getPointCount() < 3) {
                continue;
            }
            PathSegment probe = s.getPoint(0);
            for (int j = 0; j < n; j++) {
                Subpath other = figures.get(j);
                if (j != i && other.isClosed() && other.getPointCount() >= 3
                        && Math.abs(area[j]) > Math.abs(area[i]) && other.contains(probe.getX(), probe.getY())) {
                    depth[i]++;
                }
            }
        }
        for (int i = 0; i < n; i++) {
            Subpath s = figures.get(i);
            boolean isHole = (depth[i] & 1) == 1;
            s.setHole(isHole);
            if (s.isClosed() && s.getPointCount() >= 3 && (isHole ? area[i] > 0 : area[i] < 0)) {
                s.reverse();
            }
            if (!isHole) {
                outers.add(s);
            }
        }
        // each hole belongs to the smallest outer figure one level up that contains it
        for (int i = 0; i < n; i++) {
            Subpath s = figures.get(i);
            if (!s.isHole()) {
                continue;
            }
            PathSegment probe = s.getPoint(0);
            int parent = -1;
            for (int j = 0; j < n; j++) {
                Subpath other = figures.get(j);
                if (!other.isHole() && depth[j] == depth[i] - 1 && Math.abs(area[j]) > Math.abs(area[i])
                        && other.contains(probe.getX(), probe.getY())
                        && (parent < 0 || Math.abs(area[j]) < Math.abs(area[parent]))) {
                    parent = j;
                }
            }
            if (parent >= 0) {
                figures.get(parent).addHole(s);
            }
        }
    }
}
