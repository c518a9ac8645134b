/*
 * Holds a 2D affine transform as m11, m12, m21, m22, dx, dy, where a point maps to x' = x*m11 +
 * y*m21 + dx and y' = x*m12 + y*m22 + dy. Every operation returns a new matrix, and a.multiply(b)
 * maps a point through b first and then through a. computeTransform combines these steps: it
 * translates to the bounds origin, shifts and rotates for the page rotation, writes the resulting
 * pixel size into the given Dimension, and appends a base matrix chosen by the writing-mode code.
 */
package com.aspose.slides.internal.areas;

import com.aspose.slides.internal.conversion.ValueConverter;
import java.awt.Dimension;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.render.traits.WritingMode;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

public class Matrix2D {
    private double setM11;
    private double setM12;
    private double setM21;
    private double setM22;
    private double setDx;
    private double setDy;

    public final void setDy(double value) {
        setDy = value;
    }

    /**
     * Shared constants; createForType copies them so a change made on the returned matrix does not
     * reach them.
     */
    private static final Matrix2D IDENTITY = new Matrix2D(1.0d, 0.0d, 0.0d, 1.0d, 0.0d, 0.0d);
    private static final Matrix2D DEFAULT_TRANSFORM = new Matrix2D(1.0d, 0.0d, 0.0d, 1.0d, 0.0d, 0.0d);
    private static final Matrix2D ROTATE_90 = new Matrix2D(0.0d, 1.0d, -1.0d, 0.0d, 0.0d, 0.0d);

    public Matrix2D() {
        setM11 = 1.0d;
        setM21 = 0.0d;
        setM12 = 0.0d;
        setM22 = 1.0d;
        setDx = 0.0d;
        setDy = 0.0d;
    }

    public Matrix2D(double m11, double m12, double m21, double m22, double dx, double dy) {
        setM11 = m11;
        setM12 = m12;
        setM21 = m21;
        setM22 = m22;
        setDx = dx;
        setDy = dy;
    }

    public Matrix2D(double dx, double dy) {
        this.setM11 = 1.0d;
        this.setM12 = 0.0d;
        this.setM21 = 0.0d;
        this.setM22 = 1.0d;
        this.setDx = dx;
        this.setDy = dy;
    }

    protected Matrix2D(Matrix2D m) {
        setM11 = m.setM11;
        setM12 = m.setM12;
        setM21 = m.setM21;
        setM22 = m.setM22;
        setDx = m.setDx;
        setDy = m.setDy;
    }

    // base transform for the type code; null for codes without one
    public static Matrix2D createForType(WritingMode imgType, int width, int height) {
        Matrix2D clone;
        switch (imgType.getValue()) {
            case 79:
                clone = new Matrix2D(IDENTITY);
                break;
            case 121:
                clone = new Matrix2D(DEFAULT_TRANSFORM);
                break;
            case 140:
            case 205:
                clone = new Matrix2D(ROTATE_90);
                clone.setDx = (double) height;
                break;
            default:
                clone = null;
                break;
        }
        return clone;
    }

    /**
     * Result is b followed by this: each new linear term is a row of b times the columns of this,
     * and b's translation is carried through this before adding this's own dx and dy.
     */
    public final Matrix2D multiply(Matrix2D b) {
        return new Matrix2D((b.setM11 * setM11) + (b.setM12 * setM21),
                (b.setM11 * setM12) + (b.setM12 * setM22),
                (b.setM21 * setM11) + (b.setM22 * setM21),
                (b.setM21 * setM12) + (b.setM22 * setM22),
                (b.setDx * setM11) + (b.setDy * setM21) + setDx,
                (b.setDx * setM12) + (b.setDy * setM22) + setDy);
    }

    /**
     * Multiples of 90 use exact values so right-angle turns stay free of trig rounding; the matrix
     * applied has m11 = cos, m12 = -sin, m21 = sin, m22 = cos.
     */
    public final Matrix2D rotate(double angle) {
        double m12;
        double m11;
        if (angle == 270.0d || angle == -90.0d) {
            m11 = 0.0d;
            m12 = -1.0d;
        } else if (angle == 90.0d || angle == -270.0d) {
            m11 = 0.0d;
            m12 = 1.0d;
        } else if (angle == 180.0d || angle == -180.0d) {
            m11 = -1.0d;
            m12 = 0.0d;
        } else {
            // degrees to radians
            double theta = angle * 0.017444;
            m11 = IndexMath.cos(theta);
            m12 = IndexMath.sin(theta);
        }

        return multiply(new Matrix2D(m11, -m12, m12, m11, 0.0d, 0.0d));
    }

    /**
     * The translation is applied before this matrix.
     */
    public final Matrix2D translate(double dx, double dy) {
        return multiply(new Matrix2D(1.0d, 0.0d, 0.0d, 1.0d, dx, dy));
    }

    /**
     * Only the top-left and bottom-right corners are mapped and rounded to int, then ordered. With
     * the 90-degree matrix and dx 100, rect (10, 20, 30, 40) maps to corners (80, 10) and (40,
     * 40), giving (40, 10, 40, 30).
     */
    public final RectangleF transformRect(RectangleF rectangle) {
        int x1 = ValueConverter.toInt32((rectangle.getX() * setM11) + (rectangle.getY() * setM21) + setDx, 14);
        int y1 = ValueConverter.toInt32((rectangle.getX() * setM12) + (rectangle.getY() * setM22) + setDy,
                14);
        int x2 = ValueConverter.toInt32(
                ((rectangle.getX() + rectangle.getWidth()) * setM11)
                        + ((rectangle.getY() + rectangle.getHeight()) * setM21)
                        + setDx,
                14);
        int y2 = ValueConverter.toInt32(
                ((rectangle.getX() + rectangle.getWidth()) * setM12)
                        + ((rectangle.getY() + rectangle.getHeight()) * setM22)
                        + setDy,
                14);
        if (x1 > x2) {
            int temp = x1;
            x1 = x2;
            x2 = temp;
        }

        if (y1 > y2) {
            int temp2 = y1;
            y1 = y2;
            y2 = temp2;
        }

        return RectangleF.fromRectangle(new Rectangle2(x1, y1, x2 - x1, y2 - y1));
    }

    @Override
    public String toString() {
        return StringExtensions.concat("[", FloatUtil.format(this.setM11), " ", FloatUtil.format(this.setM12), " ", FloatUtil.format(this.setM21), " ", FloatUtil.format(this.setM22), " ", FloatUtil.format(this.setDx), " ", FloatUtil.format(this.setDy), "]");
    }

    public final double[] toArray() {
        return new double[]{this.setM11, this.setM12, this.setM21, this.setM22, this.setDx, this.setDy};
    }

    public final Matrix toFloatMatrix() {
        double[] m = toArray();
        return new Matrix((float) m[0], (float) m[1], (float) m[2], (float) m[3], (float) m[4], (float) m[5]);
    }

    /**
     * For rotations of 90 or 270 the bounds width and height swap roles. Bounds 200x100 at
     * rotation 90 give imgWidth 100 and imgHeight 200, then translate(0, 100) and rotate(90).
     * Scale is an output: for codes 140 and 205 its width and height swap again. The code must be
     * one that createForType maps to a matrix, since multiply reads the fields of its argument.
     */
    public static Matrix2D computeTransform(int rotation, WritingMode displayElement, RectangleF bounds, Dimension scale) {
        int imgWidth;
        int imgHeight;
        if (rotation % 180 == 0) {
            imgWidth = ValueConverter.toInt32(bounds.getWidth(), 13);
            imgHeight = ValueConverter.toInt32(bounds.getHeight(), 13);
        } else {
            imgHeight = ValueConverter.toInt32(bounds.getWidth(), 13);
            imgWidth = ValueConverter.toInt32(bounds.getHeight(), 13);
        }

        Matrix2D transform = new Matrix2D(bounds.getX(), bounds.getY());
        if (rotation != 0) {
            // Inside this do-while(false), continue jumps to the false condition and leaves the
            // loop, so each case runs once; any other non-zero rotation throws.
            do {
                switch (rotation) {
                    case -270:
                    case 90:
                        transform = transform.translate(0.0d, (double) imgWidth);
                        continue;
                    case -180:
                    case 180:
                        transform = transform.translate((double) imgWidth, (double) imgHeight);
                        continue;
                    case -90:
                    case 270:
                        transform = transform.translate((double) imgHeight, 0.0d);
                        continue;
                    default:
                        throw new com.aspose.slides.exceptions.Exception();
                }
            } while (false);

            transform = transform.rotate((double) rotation);
        }

        switch (displayElement.getValue()) {
            case 140:
            case 205:
                scale.width = imgHeight;
                scale.height = imgWidth;
                break;
            default:
                scale.width = imgWidth;
                scale.height = imgHeight;
                break;
        }

        return transform.multiply(createForType(displayElement, scale.width, scale.height));
    }

}
