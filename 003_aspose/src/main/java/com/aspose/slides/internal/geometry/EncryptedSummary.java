package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * The polygons of a path, ready to be triangulated: each figure of the path becomes one closed
 * ring of points (curves are sampled, repeated and closing points dropped, rings of fewer than
 * three points left out). Every point is numbered across all rings.
 */
public final class EncryptedSummary {
    /** Samples taken along each cubic Bezier segment. */
    private static final int CURVE_STEPS = 16;

    private final List<List<Point>> rings = new ArrayList<List<Point>>();
    private final List<Point> points = new ArrayList<Point>();

    public EncryptedSummary(PathData path) {
        PointF[] pts = path.getPathPoints();
        byte[] types = path.getPathTypes();
        List<double[]> ring = new ArrayList<double[]>();
        for (int i = 0; i < pts.length; i++) {
            int type = types[i] & PathData.TYPE_MASK;
            if (type == PathData.TYPE_START) {
                addRing(ring);
                ring = new ArrayList<double[]>();
                ring.add(new double[]{pts[i].getX(), pts[i].getY()});
            } else if (type == PathData.TYPE_BEZIER && i + 2 < pts.length && !ring.isEmpty()) {
                double[] p0 = ring.get(ring.size() - 1);
                for (int s = 1; s <= CURVE_STEPS; s++) {
                    double t = (double) s / CURVE_STEPS;
                    double u = 1 - t;
                    double a = u * u * u, b = 3 * u * u * t, c = 3 * u * t * t, d = t * t * t;
                    ring.add(new double[]{
                            a * p0[0] + b * pts[i].getX() + c * pts[i + 1].getX() + d * pts[i + 2].getX(),
                            a * p0[1] + b * pts[i].getY() + c * pts[i + 1].getY() + d * pts[i + 2].getY()});
                }
                i += 2;
            } else {
                ring.add(new double[]{pts[i].getX(), pts[i].getY()});
            }
            if ((types[i] & PathData.CLOSE_SUBPATH) != 0) {
                addRing(ring);
                ring = new ArrayList<double[]>();
            }
        }
        addRing(ring);
    }

    /** The rings, each a list of distinct consecutive points. */
    List<List<Point>> getRings() {
        return rings;
    }

    /** Every point of every ring, in numbering order. */
    List<Point> getPoints() {
        return points;
    }

    private void addRing(List<double[]> raw) {
        List<double[]> clean = new ArrayList<double[]>();
        for (double[] p : raw) {
            if (clean.isEmpty() || !same(clean.get(clean.size() - 1), p)) {
                clean.add(p);
            }
        }
        while (clean.size() > 1 && same(clean.get(0), clean.get(clean.size() - 1))) {
            clean.remove(clean.size() - 1);
        }
        if (clean.size() < 3) {
            return;
        }
        List<Point> result = new ArrayList<Point>(clean.size());
        for (double[] p : clean) {
            Point point = new Point(p[0], p[1], points.size());
            points.add(point);
            result.add(point);
        }
        rings.add(result);
    }

    private static boolean same(double[] a, double[] b) {
        return a[0] == b[0] && a[1] == b[1];
    }
}
