package com.aspose.slides.ms.core.System.Drawing.geometry;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * A float geometric path (moves, lines, quads, cubics and closes with a winding rule) kept in a
 * java.awt Path2D. Unlike Path2D its editing members can be overridden, so subclasses can keep
 * extra state in step with the points.
 */
public class BasePath implements Shape, Cloneable {
    private Path2D.Float path;

    public BasePath() {
        path = new Path2D.Float();
    }

    public BasePath(int rule) {
        path = new Path2D.Float(rule);
    }

    public BasePath(int rule, int initialCapacity) {
        path = new Path2D.Float(rule, initialCapacity);
    }

    public BasePath(Shape shape) {
        path = new Path2D.Float(shape);
    }

    public void moveTo(float x, float y) {
        path.moveTo(x, y);
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }

    public void quadTo(float x1, float y1, float x2, float y2) {
        path.quadTo(x1, y1, x2, y2);
    }

    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        path.curveTo(x1, y1, x2, y2, x3, y3);
    }

    public void closePath() {
        path.closePath();
    }

    /**
     * Same as closePath.
     */
    public void closeFigure() {
        closePath();
    }

    public void append(Shape s, boolean connect) {
        path.append(s, connect);
    }

    public void appendIterator(PathIterator pi, boolean connect) {
        path.append(pi, connect);
    }

    /**
     * Removes all segments; the winding rule stays.
     */
    public void reset() {
        path.reset();
    }

    /**
     * Removes all segments through the overridable reset.
     */
    public void clearPoints() {
        reset();
    }

    public int getWindingRule() {
        return path.getWindingRule();
    }

    public void setWindingRule(int rule) {
        path.setWindingRule(rule);
    }

    public Point2D getCurrentPoint() {
        return path.getCurrentPoint();
    }

    public void transform(AffineTransform at) {
        path.transform(at);
    }

    public void applyTransform(AffineTransform at) {
        transform(at);
    }

    /**
     * Returns a transformed copy; this path is left as it is.
     */
    public Shape createTransformed(AffineTransform at) {
        return path.createTransformedShape(at);
    }

    /**
     * Returns a java.awt copy of the current geometry.
     */
    public Shape asShape() {
        return new Path2D.Float(this);
    }

    public Rectangle getBounds() {
        return path.getBounds();
    }

    public Rectangle2D getBounds2D() {
        return path.getBounds2D();
    }

    public boolean contains(double x, double y) {
        return path.contains(x, y);
    }

    public boolean contains(Point2D p) {
        return path.contains(p);
    }

    public boolean intersects(double x, double y, double w, double h) {
        return path.intersects(x, y, w, h);
    }

    public boolean intersects(Rectangle2D r) {
        return path.intersects(r);
    }

    public boolean contains(double x, double y, double w, double h) {
        return path.contains(x, y, w, h);
    }

    public boolean contains(Rectangle2D r) {
        return path.contains(r);
    }

    public PathIterator getPathIterator(AffineTransform at) {
        return path.getPathIterator(at);
    }

    public PathIterator getPathIterator(AffineTransform at, double flatness) {
        return new FlatteningPathIterator(getPathIterator(at), flatness);
    }

    /**
     * Copies the path; the points are not shared with the copy.
     */
    public Object clone() {
        try {
            BasePath copy = (BasePath) super.clone();
            copy.path = (Path2D.Float) path.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
