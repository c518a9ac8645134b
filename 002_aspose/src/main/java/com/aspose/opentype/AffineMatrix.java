package com.aspose.opentype;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.IDeepCloneable;
import com.aspose.slides.ms.runtime.DeepCloneMarker;

/**
 * Represents an affine transformation matrix.
 * Stores six coefficients (A, B, C, D, E, F) used to map 2D coordinates.
 */
public class AffineMatrix implements IDeepCloneable {
    private double[] values;

    /**
     * Gets or sets the scaling coefficient A (affects the X coordinate).
     */
    public double getA() {
        return this.values[0];
    }

    public void setA(double value) {
        this.values[0] = value;
    }

    /**
     * Gets or sets the shearing coefficient B (affects the Y coordinate).
     */
    public double getB() {
        return this.values[1];
    }

    public void setB(double value) {
        this.values[1] = value;
    }

    /**
     * Gets or sets the shearing coefficient C (affects the X coordinate).
     */
    public double getC() {
        return this.values[2];
    }

    public void setC(double value) {
        this.values[2] = value;
    }

    /**
     * Gets or sets the scaling coefficient D (affects the Y coordinate).
     */
    public double getD() {
        return this.values[3];
    }

    public void setD(double value) {
        this.values[3] = value;
    }

    /**
     * Gets or sets the translation coefficient E (shifts the X coordinate).
     */
    public double getE() {
        return this.values[4];
    }

    public void setE(double value) {
        this.values[4] = value;
    }

    /**
     * Gets or sets the translation coefficient F (shifts the Y coordinate).
     */
    public double getF() {
        return this.values[5];
    }

    public void setF(double value) {
        this.values[5] = value;
    }

    /**
     * Public constructor. Initializes the matrix to the identity transformation.
     */
    public AffineMatrix() {
        this.values = new double[]{1, 0, 0, 1, 0, 0};
    }

    /**
     * Constructor that sets the coefficients from the given array.
     * The array must contain exactly six elements in order A, B, C, D, E, F.
     *
     * @throws ArgumentException If the array length is not 6.
     */
    public AffineMatrix(double[] values) {
        if (ArrayBase.wrap(values).getLength() != 6) {
            throw new ArgumentException();
        }
        // Keeps the caller's array itself, so later changes to that array show in this matrix.
        this.values = values;
    }

    /**
     * Transforms the given coordinates using the matrix.
     *
     * @param x    Input x coordinate.
     * @param y    Input y coordinate.
     * @param outX Array where the output x coordinate is stored (size 1).
     * @param outY Array where the output y coordinate is stored (size 1).
     */
    public void transform(double x, double y, double[] outX, double[] outY) {
        // x' = A*x + C*y + E and y' = B*x + D*y + F, so B and C are the cross terms.
        outX[0] = this.getA() * x + this.getC() * y + this.getE();
        outY[0] = this.getB() * x + this.getD() * y + this.getF();
    }

    /**
     * Inverse affine transformation: accepts coordinates after the matrix transformation
     * and returns them back to the original coordinate space.
     *
     * @param x Transformed x.
     * @param y Transformed y.
     */
    public void inverseTransform(double x, double y, double[] outX, double[] outY) {
        // Divides by the determinant A*D - C*B; a singular matrix yields infinite or NaN results
        // rather than an exception.
        outX[0] = (this.getD() * x - this.getC() * y + this.getC() * this.getF() - this.getD() * this.getE())
                / (this.getA() * this.getD() - this.getC() * this.getB());
        outY[0] = (this.getA() * y - this.getB() * x + this.getB() * this.getE() - this.getA() * this.getF())
                / (this.getA() * this.getD() - this.getC() * this.getB());
    }

    /**
     * Inverse transformation considering only the linear components A, B, C, D.
     *
     * @param x Transformed x.
     * @param y Transformed y.
     */
    public void inverseLinear(double x, double y, double[] outX, double[] outY) {
        // Uses the same determinant as inverseTransform, but E and F play no part.
        outX[0] = (this.getD() * x - this.getC() * y)
                / (this.getA() * this.getD() - this.getC() * this.getB());
        outY[0] = (this.getA() * y - this.getB() * x)
                / (this.getA() * this.getD() - this.getC() * this.getB());
    }

    /**
     * Applies only the linear transformation (without translation E, F).
     * Passes the result to the outX and outY arrays.
     */
    public void transformLinear(double x, double y, double[] outX, double[] outY) {
        outX[0] = this.getA() * x + this.getC() * y;
        outY[0] = this.getB() * x + this.getD() * y;
    }

    /**
     * Multiplies this matrix by another matrix.
     *
     * @param matrix The multiplier matrix.
     * @return The resulting matrix.
     */
    public AffineMatrix multiply(AffineMatrix matrix) {
        // The result applies this matrix first, then the argument. Example: this with E = 5 and an
        // argument with A = 2 map x = 0 to 10.
        AffineMatrix result = new AffineMatrix();

        result.setA(this.getA() * matrix.getA() + this.getB() * matrix.getC());
        result.setB(this.getA() * matrix.getB() + this.getB() * matrix.getD());
        result.setC(this.getC() * matrix.getA() + this.getD() * matrix.getC());
        result.setD(this.getC() * matrix.getB() + this.getD() * matrix.getD());
        result.setE(this.getE() * matrix.getA() + this.getF() * matrix.getC() + matrix.getE());
        result.setF(this.getE() * matrix.getB() + this.getF() * matrix.getD() + matrix.getF());

        return result;
    }

    /**
     * Returns a copy of the coefficients as an array
     * in the order A, B, C, D, E, F.
     *
     * @return A new double[6] array.
     */
    public double[] toArray() {
        // Returns a copy, so callers cannot change the coefficients through it.
        return this.values.clone();
    }

    /**
     * Returns the coefficient value at the given index.
     */
    public double valueAt(int index) {
        // Valid indices are 0 to 5, in order A to F; any other index throws
        // ArrayIndexOutOfBoundsException.
        return this.values[index];
    }

    /**
     * Creates an identical copy of this matrix and returns a new object.
     *
     * @return Deep copy of the matrix.
     */
    @Override
    @DeepCloneMarker
    public Object deepClone() {
        // The copy passes through the array constructor, so its six-element check applies again.
        return new AffineMatrix(((double[]) ArrayBase.wrap(values).deepClone()));
    }

}
