/*
 * Holds a 2D affine transform as six doubles in the order scaleX, shearY, shearX, scaleY,
 * translateX, translateY. A point maps to (x*scaleX + y*shearX + translateX, x*shearY + y*scaleY +
 * translateY). translate, scale and rotate each build a small matrix and pass it to multiply,
 * which returns a new instance with the argument applied to points before this one.
 * computeTransform combines a box offset, a quarter-turn rotation and a writing-mode matrix from
 * forOrientation, and transformRect maps bounds through the result. Conversions to and from the
 * drawing2d Matrix keep the same element order.
 */
package com.aspose.drawing.internal;

import com.aspose.drawing.common.Dimensions;
import com.aspose.render.traits.WritingMode;

public class AffineMatrix {
    private double scaleX;
    private double shearY;
    private double shearX;
    private double scaleY;
    private double translateX;
    private double translateY;

    public double getScaleX() {
        return scaleX;
    }

    public void setScaleX(double value) {
        scaleX = value;
    }

    public double getShearY() {
        return shearY;
    }

    public void setShearY(double value) {
        shearY = value;
    }

    public double getShearX() {
        return shearX;
    }

    public void setShearX(double value) {
        shearX = value;
    }

    public double getScaleY() {
        return scaleY;
    }

    public void setScaleY(double value) {
        scaleY = value;
    }

    public double getTranslateX() {
        return translateX;
    }

    public void setTranslateX(double value) {
        translateX = value;
    }

    public double getTranslateY() {
        return translateY;
    }

    public void setTranslateY(double value) {
        translateY = value;
    }

    /**
     * Defaults to the identity: unit scale, no shear and no offset.
     */
    public AffineMatrix() {
        this.scaleX = 1;
        this.shearY = 0;
        this.shearX = 0;
        this.scaleY = 1;
        this.translateX = 0;
        this.translateY = 0;
    }

    public AffineMatrix(double scaleX, double shearY, double shearX, double scaleY, double translateX, double translateY) {
        this.scaleX = scaleX;
        this.shearY = shearY;
        this.shearX = shearX;
        this.scaleY = scaleY;
        this.translateX = translateX;
        this.translateY = translateY;
    }

    /**
     * Pure translation; it chains to the identity constructor first so the scale terms are 1
     * rather than 0.
     */
    public AffineMatrix(double translateX, double translateY) {
        this();
        this.translateX = translateX;
        this.translateY = translateY;
    }

    /**
     * Copy constructor used by forOrientation, so callers get their own instance and never change
     * the shared static matrices.
     */
    protected AffineMatrix(AffineMatrix other) {
        this.scaleX = other.scaleX;
        this.shearY = other.shearY;
        this.shearX = other.shearX;
        this.scaleY = other.scaleY;
        this.translateX = other.translateX;
        this.translateY = other.translateY;
    }

    /**
     * Reads elements 0 to 5 from getElements in the same order as the six-argument constructor,
     * widening each float to double.
     */
    public AffineMatrix(com.aspose.slides.internal.drawing2d.Matrix components) {
        float[] values = new float[6];

        values = components.getElements();

        this.scaleX = values[0];
        this.shearY = values[1];
        this.shearX = values[2];
        this.scaleY = values[3];
        this.translateX = values[4];
        this.translateY = values[5];
    }

    /**
     * IDENTITY and UNIT hold the same values; ROTATE_90 maps (x, y) to (-y, x) before any offset
     * is added.
     */
    private static AffineMatrix IDENTITY = new AffineMatrix(1, 0, 0, 1, 0, 0);
    private static AffineMatrix UNIT = new AffineMatrix(1, 0, 0, 1, 0, 0);
    private static AffineMatrix ROTATE_90 = new AffineMatrix(0, 1, -1, 0, 0, 0);

    /**
     * Returns a fresh copy for the recognised WritingMode values and null for any other value.
     */
    public static AffineMatrix forOrientation(WritingMode o, int width, int height) {
        switch (o.getValue()) {
            case 79:
                return new AffineMatrix(IDENTITY);

            case 121:
                return new AffineMatrix(UNIT);

            // For these two values the quarter turn is shifted right by height, so (x, y) maps to
            // (height - y, x); with height 100 the point (10, 20) lands at (80, 10).
            case 140:
            case 205:
                AffineMatrix matrix = new AffineMatrix(ROTATE_90);
                matrix.translateX = height;
                return matrix;
        }

        return null;
    }

    /**
     * Returns this times newMatrix, so points go through newMatrix first and then this. Example:
     * with this = translate by (5, 0) and newMatrix = scale (2, 2), the point (1, 0) becomes (2,
     * 0) and then (7, 0). Neither operand is changed.
     */
    public AffineMatrix multiply(AffineMatrix newMatrix) {
        return new AffineMatrix(
                newMatrix.scaleX * scaleX + newMatrix.shearY * shearX,
                newMatrix.scaleX * shearY + newMatrix.shearY * scaleY,
                newMatrix.shearX * scaleX + newMatrix.scaleY * shearX,
                newMatrix.shearX * shearY + newMatrix.scaleY * scaleY,
                newMatrix.translateX * scaleX + newMatrix.translateY * shearX + translateX,
                newMatrix.translateX * shearY + newMatrix.translateY * scaleY + translateY
        );
    }

    /**
     * The angle is in degrees. Multiples of 90 take exact cos and sin values, so quarter turns
     * produce no rounding noise; other angles go through the helper trig functions.
     */
    public AffineMatrix rotate(double angle) {
        double cos, sin;
        if (angle == 90 || angle == -270) {
            cos = 0;
            sin = 1;
        } else if (angle == 270 || angle == -90) {
            cos = 0;
            sin = -1;
        } else if (angle == 180 || angle == -180) {
            cos = -1;
            sin = 0;
        } else {
            // degrees to radians
            double radianAngle = angle * 0.017444;
            cos = com.aspose.slides.ms.convert.MathHelper.cos(radianAngle);
            sin = com.aspose.slides.ms.convert.MathHelper.sin(radianAngle);
        }

        // With these slots a point maps to (x*cos + y*sin, y*cos - x*sin), so 90 sends (1, 0) to
        // (0, -1), and this happens before this matrix is applied.
        return multiply(new AffineMatrix(
                cos, -sin,
                sin, cos,
                0, 0
        ));
    }

    public AffineMatrix translate(double x, double y) {
        return multiply(new AffineMatrix(1, 0, 0, 1, x, y));
    }

    public AffineMatrix scale(double x, double y) {
        return multiply(new AffineMatrix(x, 0, 0, y, 0, 0));
    }

    /**
     * Transforms only the top-left and bottom-right corners, converts each coordinate to int
     * through castToInt, and orders them into min and max, so mirrored or quarter-turned results
     * still give a non-negative width and height. Example: with the quarter-turn orientation
     * matrix at height 100, (0, 0, 10, 20) yields corners (100, 0) and (80, 10), giving the bounds
     * (80, 0, 20, 10).
     */
    public com.aspose.slides.ms.convert.drawing.Bounds transformRect(com.aspose.slides.ms.convert.drawing.Bounds rect) {
        int p1x = com.aspose.slides.ms.lang.TypeConverter.castToInt(rect.getX() * scaleX + rect.getY() * shearX + translateX, 14);
        int p1y = com.aspose.slides.ms.lang.TypeConverter.castToInt(rect.getX() * shearY + rect.getY() * scaleY + translateY, 14);
        int p2x = com.aspose.slides.ms.lang.TypeConverter.castToInt((rect.getX() + rect.getWidth()) * scaleX + (rect.getY() + rect.getHeight()) * shearX + translateX, 14);
        int p2y = com.aspose.slides.ms.lang.TypeConverter.castToInt((rect.getX() + rect.getWidth()) * shearY + (rect.getY() + rect.getHeight()) * scaleY + translateY, 14);

        int xmin, xmax, ymin, ymax;

        if (p1x > p2x) {
            xmin = p2x;
            xmax = p1x;
        } else {
            xmin = p1x;
            xmax = p2x;
        }

        if (p1y > p2y) {
            ymin = p2y;
            ymax = p1y;
        } else {
            ymin = p1y;
            ymax = p2y;
        }

        return com.aspose.slides.ms.convert.drawing.Bounds.fromRectangle(new com.aspose.slides.ms.convert.drawing.RectI(xmin, ymin, xmax - xmin, ymax - ymin));
    }

    @Override
    public String toString() {
        return com.aspose.slides.ms.convert.StringHelper.concat("[", com.aspose.slides.ms.convert.DoubleHelper.formatDouble(scaleX), " ", com.aspose.slides.ms.convert.DoubleHelper.formatDouble(shearY), " ", com.aspose.slides.ms.convert.DoubleHelper.formatDouble(shearX), " ", com.aspose.slides.ms.convert.DoubleHelper.formatDouble(scaleY), " ", com.aspose.slides.ms.convert.DoubleHelper.formatDouble(translateX), " ", com.aspose.slides.ms.convert.DoubleHelper.formatDouble(translateY), "]");
    }

    public double[] toArray() {
        return new double[]{scaleX, shearY, shearX, scaleY, translateX, translateY};
    }

    /**
     * Narrows each double to float, so any precision beyond float is lost in the round trip.
     */
    public com.aspose.slides.internal.drawing2d.Matrix toComponents() {
        double[] values;
        com.aspose.slides.internal.drawing2d.Matrix result = null;

        values = toArray();

        result = new com.aspose.slides.internal.drawing2d.Matrix(com.aspose.slides.ms.lang.TypeConverter.castToFloat(Double.valueOf(values[0]), 14), com.aspose.slides.ms.lang.TypeConverter.castToFloat(Double.valueOf(values[1]), 14), com.aspose.slides.ms.lang.TypeConverter.castToFloat(Double.valueOf(values[2]), 14), com.aspose.slides.ms.lang.TypeConverter.castToFloat(Double.valueOf(values[3]), 14), com.aspose.slides.ms.lang.TypeConverter.castToFloat(Double.valueOf(values[4]), 14), com.aspose.slides.ms.lang.TypeConverter.castToFloat(Double.valueOf(values[5]), 14));

        return result;
    }

    /**
     * Writes the final width and height into shape as a side effect. Example: rotation 90 with box
     * (10, 20, 30, 40) gives width 40 and height 30. Before forOrientation is multiplied in, the
     * matrix maps (x, y) to (y + 10, 60 - x), so the local 40 by 30 area covers the box.
     */
    public static AffineMatrix computeTransform(int rotation, WritingMode orientation, com.aspose.slides.ms.convert.drawing.Bounds boundingBox, Dimensions shape) {
        int width, height;

        AffineMatrix matrix;

        // A quarter turn swaps the box sides, so width and height are in the rotated frame.
        if (rotation % 180 == 0) {
            width = com.aspose.slides.ms.lang.TypeConverter.castToInt(boundingBox.getWidth(), 13);
            height = com.aspose.slides.ms.lang.TypeConverter.castToInt(boundingBox.getHeight(), 13);
        } else {
            height = com.aspose.slides.ms.lang.TypeConverter.castToInt(boundingBox.getWidth(), 13);
            width = com.aspose.slides.ms.lang.TypeConverter.castToInt(boundingBox.getHeight(), 13);
        }

        matrix = new AffineMatrix(boundingBox.getX(), boundingBox.getY());

        // The pre-translation moves the rotated content back into the box; any other nonzero
        // rotation, including 360, throws.
        if (rotation != 0) {
            switch (rotation) {
                default:
                    throw new com.aspose.slides.ms.convert.SystemException();
                case -90:
                case 270:
                    matrix = matrix.translate(height, 0).rotate(rotation);
                    break;
                case 90:
                case -270:
                    matrix = matrix.translate(0, width).rotate(rotation);
                    break;
                case -180:
                case 180:
                    matrix = matrix.translate(width, height).rotate(rotation);
                    break;
            }
        }

        // For the two orientation values that forOrientation rotates, the sides are swapped again
        // before they are stored.
        switch (orientation.getValue()) {
            default:
                shape.width = width;
                shape.height = height;
                break;
            case 140:
            case 205:
                shape.width = height;
                shape.height = width;
                break;
        }

        // Multiplied last, so the orientation matrix applies to points before the rotation and the
        // box offset.
        matrix = matrix.multiply(forOrientation(orientation,
                shape.width,
                shape.height
        ));

        return matrix;
    }
}
