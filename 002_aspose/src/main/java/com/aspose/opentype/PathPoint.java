/*
 * Mutable 2D point implementing Transformable: translate shifts it in place, transform maps it
 * through an AffineMatrix in place, and clone and deepClone both return a new point with the same
 * coordinates but no path link.
 */
package com.aspose.opentype;

public class PathPoint implements Transformable {
    private double pointX;
    private double pointY;

    /**
     * Link to an element list; not carried over by clone or deepClone.
     */
    private ElementList path;

    public PathPoint(double value1, double value2) {
        pointX = value1;
        pointY = value2;
    }

    public double getX() {
        return pointX;
    }

    public void setX(double value) {
        pointX = value;
    }

    public double getY() {
        return pointY;
    }

    public void setY(double val) {
        pointY = val;
    }

    ElementList getPath() {
        return path;
    }

    void setPath(ElementList list) {
        path = list;
    }

    @Override
    public Transformable clone() {
        return new PathPoint(pointX, pointY);
    }

    @Override
    public void translate(double distanceX, double distanceY) {
        pointX += distanceX;
        pointY += distanceY;
    }

    @Override
    public void transform(AffineMatrix val) {
        // The arrays act as out-parameters for the matrix and are seeded with the current
        // coordinates.
        double[] numX = { pointX };
        double[] numY = { pointY };
        val.transform(pointX, pointY, numX, numY);
        pointX = numX[0];
        pointY = numY[0];
    }

    @Override
    public Object deepClone() {
        return new PathPoint(pointX, pointY);
    }
}
