package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.System.IDisposable;

import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;

/**
 * A 3x2 affine matrix (the runtime's drawing Matrix) kept in an AWT AffineTransform. Elements are
 * m11, m12, m21, m22, dx, dy for row vectors: x' = x*m11 + y*m21 + dx, y' = x*m12 + y*m22 + dy.
 * The order arguments are 0 for prepend (the new operation applies first) and 1 for append.
 */
public class Matrix implements IDisposable {
    /**
     * Order value for an operation applied after this matrix.
     */
    public static final int APPEND = 1;

    private final AffineTransform transform;

    public Matrix() {
        transform = new AffineTransform();
    }

    public Matrix(float m11, float m12, float m21, float m22, float dx, float dy) {
        transform = new AffineTransform(m11, m12, m21, m22, dx, dy);
    }

    /**
     * Maps rect onto the parallelogram whose upper-left, upper-right and lower-left corners are
     * the three points given.
     */
    public Matrix(RectangleF rect, PointF[] plgpts) {
        if (plgpts == null) {
            throw new IllegalArgumentException("Value cannot be null.\nParameter name: plgpts");
        }
        if (plgpts.length != 3) {
            throw new IllegalArgumentException("Parameter is not valid.");
        }
        float w = rect.getWidth();
        float h = rect.getHeight();
        double m11 = (plgpts[1].getX() - plgpts[0].getX()) / w;
        double m12 = (plgpts[1].getY() - plgpts[0].getY()) / w;
        double m21 = (plgpts[2].getX() - plgpts[0].getX()) / h;
        double m22 = (plgpts[2].getY() - plgpts[0].getY()) / h;
        double dx = plgpts[0].getX() - m11 * rect.getX() - m21 * rect.getY();
        double dy = plgpts[0].getY() - m12 * rect.getX() - m22 * rect.getY();
        transform = new AffineTransform(m11, m12, m21, m22, dx, dy);
    }

    private Matrix(AffineTransform transform) {
        this.transform = transform;
    }

    /**
     * Wraps a copy of the given AWT transform.
     */
    public static Matrix fromAffineTransform(AffineTransform transform) {
        return new Matrix(new AffineTransform(transform));
    }

    /**
     * A copy of the matrix as an AWT transform.
     */
    public AffineTransform getAffineTransform() {
        return new AffineTransform(transform);
    }

    /**
     * The six elements m11, m12, m21, m22, dx, dy.
     */
    public float[] getElements() {
        return new float[] {
                (float) transform.getScaleX(), (float) transform.getShearY(),
                (float) transform.getShearX(), (float) transform.getScaleY(),
                (float) transform.getTranslateX(), (float) transform.getTranslateY()};
    }

    public float getOffsetX() {
        return (float) transform.getTranslateX();
    }

    public float getOffsetY() {
        return (float) transform.getTranslateY();
    }

    public boolean isIdentity() {
        return transform.isIdentity();
    }

    public boolean isInvertible() {
        double det = transform.getDeterminant();
        return det != 0 && !Double.isNaN(det) && !Double.isInfinite(det);
    }

    public void reset() {
        transform.setToIdentity();
    }

    public void invert() {
        try {
            transform.invert();
        } catch (NoninvertibleTransformException e) {
            throw new IllegalArgumentException("Matrix is not invertible.", e);
        }
    }

    private void apply(AffineTransform other, int order) {
        if (order == APPEND) {
            transform.preConcatenate(other);
        } else {
            transform.concatenate(other);
        }
    }

    public void multiply(Matrix matrix) {
        multiply(matrix, 0);
    }

    public void multiply(Matrix matrix, int order) {
        if (matrix == null) {
            throw new IllegalArgumentException("Value cannot be null.\nParameter name: matrix");
        }
        apply(new AffineTransform(matrix.transform), order);
    }

    public void translate(float offsetX, float offsetY) {
        translate(offsetX, offsetY, 0);
    }

    public void translate(float offsetX, float offsetY, int order) {
        apply(AffineTransform.getTranslateInstance(offsetX, offsetY), order);
    }

    public void scale(float scaleX, float scaleY) {
        scale(scaleX, scaleY, 0);
    }

    public void scale(float scaleX, float scaleY, int order) {
        apply(AffineTransform.getScaleInstance(scaleX, scaleY), order);
    }

    public void shear(float shearX, float shearY) {
        shear(shearX, shearY, 0);
    }

    /**
     * shearX is m21 and shearY is m12 of the shear matrix.
     */
    public void shear(float shearX, float shearY, int order) {
        apply(new AffineTransform(1, shearY, shearX, 1, 0, 0), order);
    }

    /**
     * Rotates by the angle in degrees, clockwise on a y-down surface.
     */
    public void rotate(float angle) {
        rotate(angle, 0);
    }

    public void rotate(float angle, int order) {
        apply(AffineTransform.getRotateInstance(Math.toRadians(angle)), order);
    }

    public void rotateAt(float angle, PointF point) {
        rotateAt(angle, point, 0);
    }

    public void rotateAt(float angle, PointF point, int order) {
        apply(AffineTransform.getRotateInstance(Math.toRadians(angle), point.getX(), point.getY()), order);
    }

    /**
     * Transforms each point in place.
     */
    public void transformPoints(PointF[] points) {
        for (PointF point : points) {
            double x = point.getX();
            double y = point.getY();
            point.setX((float) (x * transform.getScaleX() + y * transform.getShearX() + transform.getTranslateX()));
            point.setY((float) (x * transform.getShearY() + y * transform.getScaleY() + transform.getTranslateY()));
        }
    }

    /**
     * Transforms each vector in place, leaving out the translation.
     */
    public void transformVectors(PointF[] points) {
        for (PointF point : points) {
            double x = point.getX();
            double y = point.getY();
            point.setX((float) (x * transform.getScaleX() + y * transform.getShearX()));
            point.setY((float) (x * transform.getShearY() + y * transform.getScaleY()));
        }
    }

    /**
     * Copies the six elements of this matrix into target, which stays the same object.
     */
    public void copyTo(Matrix target) {
        target.transform.setTransform(transform);
    }

    @Override
    public Matrix clone() {
        return new Matrix(new AffineTransform(transform));
    }

    public void dispose() {
        // Holds no native resources; the runtime's Dispose releases a native handle only.
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Matrix)) {
            return false;
        }
        return transform.equals(((Matrix) obj).transform);
    }

    @Override
    public int hashCode() {
        return transform.hashCode();
    }
}
