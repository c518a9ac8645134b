/*
 * Holds a 2D vector whose x and y parts are stored as real and imaginary. The vector-returning
 * static operators each build a new Vector2D through the checking constructor, so a NaN result
 * raises ArgumentOutOfRangeException. magnitude feeds angleTo and normalize, which both refuse
 * vectors shorter than 1e-06, and perpendicular builds on normalize. copy, the clone methods and
 * CloneTo all share copyTo, and equals and hashCode compare the two parts by value.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.DivideByZeroException;
import com.aspose.slides.internal.hashing.HashCodeUtils;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.ObjectEquality;

public class Vector2D extends com.aspose.slides.ms.lang.Struct {
    private double real;

    public final double getReal() {
        return real;
    }

    private double imaginary;

    public final double getImaginary() {
        return imaginary;
    }

    public final double magnitude() {
        return IndexMath.sqrt(this.real * this.real + this.imaginary * this.imaginary);
    }

    /**
     * Rejects NaN but accepts infinities, so dividing a non-zero vector by 0 succeeds while
     * dividing a zero vector by 0 gives 0/0 and throws.
     */
    public Vector2D(double dx, double dy) {
        if (FloatUtil.isNaN(dx)) {
            throw new ArgumentOutOfRangeException("dx");
        }

        if (FloatUtil.isNaN(dy)) {
            throw new ArgumentOutOfRangeException("dy");
        }

        this.real = dx;
        this.imaginary = dy;
    }

    /**
     * Skips the NaN checks; copy uses it as a blank target.
     */
    public Vector2D() {
        this.real = 0;
        this.imaginary = 0;
    }

    /**
     * Returns the unsigned angle from the dot product over the product of magnitudes; e.g. (1,0)
     * and (1,1) give 1/1.41421 = 0.70711, rounded to 0.707. The three-place rounding also turns
     * any cosine above 0.9995 into 1, so nearly parallel vectors yield 0.
     */
    public final double angleTo(Vector2D vector2D) {
        if (magnitude() < 1e-06 || vector2D.magnitude() < 1e-06) {
            throw new DivideByZeroException();
        }

        // the cosine is rounded so that it stays within the domain of acos
        return IndexMath.acos(IndexMath.round(
                (this.getReal() * vector2D.getReal() + this.getImaginary() * vector2D.getImaginary()) / (this.magnitude() * vector2D.magnitude()),
                3));
    }

    public final Vector2D normalize() {
        if (magnitude() < 1e-06) {
            throw new DivideByZeroException();
        }

        return Vector2D.divide(this, magnitude());
    }

    /**
     * Rotates the unit vector a quarter turn, (x, y) to (-y, x): (3,4) normalizes to (0.6,0.8) and
     * yields (-0.8,0.6). A near-zero vector throws, as in normalize.
     */
    public final Vector2D perpendicular() {
        Vector2D normalize = (normalize()).copy();
        return new Vector2D(-normalize.getImaginary(), normalize.getReal());
    }

    public static Vector2D add(Vector2D op1, Vector2D op2) {
        return new Vector2D(op1.real + op2.real, op1.imaginary + op2.imaginary);
    }

    /**
     * Returns a new point moved by the vector; neither input is changed.
     */
    public static Point2D2 addToPoint(Point2D2 pt2D, Vector2D v2D) {
        return new Point2D2(pt2D.getX() + v2D.real, pt2D.getY() + v2D.imaginary);
    }

    /**
     * The result passes through the NaN check, so an infinite component times 0 throws.
     */
    public static Vector2D multiply(Vector2D op1, double op2) {
        return new Vector2D(op1.real * op2, op1.imaginary * op2);
    }

    public static Vector2D divide(Vector2D divident, double divisor) {
        return new Vector2D(divident.real / divisor, divident.imaginary / divisor);
    }

    public static Vector2D negate(Vector2D vector2D) {
        return new Vector2D(-vector2D.real, -vector2D.imaginary);
    }

    /**
     * Writes both parts straight into the target, bypassing the NaN checks.
     */
    public void copyTo(Vector2D vector2D) {
        vector2D.real = this.real;
        vector2D.imaginary = this.imaginary;
    }

    public Vector2D copy() {
        Vector2D vector2D = new Vector2D();
        copyTo(vector2D);
        return vector2D;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean equalsVector(Vector2D vector2D) {
        // Uses exact ==, so vectors that differ only by rounding are unequal.
        return vector2D.real == this.real && vector2D.imaginary == this.imaginary;
    }

    @Override
    public int hashCode() {
        return HashCodeUtils.combine(real, imaginary);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectEquality.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectEquality.referenceEquals(this, obj)) {
            return true;
        }

        if (!(obj instanceof Vector2D)) {
            return false;
        }

        return this.equalsVector((Vector2D) obj);
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    @Override
    public void CloneTo(Object refTarget) {
        this.copyTo((Vector2D) refTarget);
    }
}
