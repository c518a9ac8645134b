/*
 * A mutable line-to endpoint in an outline path, with an optional owning ElementList. translate
 * and transform change the point in place, while copy and deepClone return a new segment with the
 * same coordinates and no path set.
 */
package com.aspose.opentype;

/**
 * LineToSegment — сегмент контура с конечной точкой (x, y).
 */
public class LineToSegment implements com.aspose.opentype.MutablePoint {
    private double x;
    private double y;
    private ElementList path;

    public LineToSegment(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() { return x; }
    public void setX(double x) { this.x = x; }

    public double getY() { return y; }
    public void setY(double y) { this.y = y; }

    ElementList getPath() { return path; }
    void setPath(ElementList path) { this.path = path; }

    @Override
    public com.aspose.opentype.MutablePoint copy() {
        return new LineToSegment(x, y);
    }

    @Override
    public void translate(double dx, double dy) {
        x += dx;
        y += dy;
    }

    @Override
    public void transform(com.aspose.opentype.AffineMatrix matrix) {
        // One-element arrays act as out parameters for the matrix result, which then replaces both
        // coordinates.
        double[] xArr = new double[]{x};
        double[] yArr = new double[]{y};
        matrix.transform(x, y, xArr, yArr);
        x = xArr[0];
        y = yArr[0];
    }

    @Override
    public Object deepClone() {
        return new LineToSegment(x, y);
    }
}
