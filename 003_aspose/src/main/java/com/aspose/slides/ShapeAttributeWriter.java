/*
 * Copies a shape's bounds onto four kinds of ODF drawing element. Each public method runs the same
 * steps: CssValues.formatBounds returns left, top, width and height strings through one-element
 * arrays, width and height are always written, and then either a rotation transform or the x and y
 * position is set, never both. computeRotationTransform decides which, returning an empty string
 * for shapes it does not rotate.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.CustomShapeElement;
import com.aspose.slides.internal.odf.DrawShape;
import com.aspose.slides.internal.odf.RectangleElement;
import com.aspose.slides.internal.odf.ShapeElement4;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

class ShapeAttributeWriter {
    public static void fillShapeAttributes(IShape shape, DrawShape drawShape) {
        String left = null, top = null, width = null, height = null;
        String[] refLeft = new String[]{left};
        String[] refTop = new String[]{top};
        String[] refWidth = new String[]{width};
        String[] refHeight = new String[]{height};

        // formatBounds fills the one-element arrays, which act as out parameters; the locals are
        // read back from them afterwards.
        CssValues.formatBounds(shape, refLeft, refTop, refWidth, refHeight);
        left = refLeft[0];
        top = refTop[0];
        width = refWidth[0];
        height = refHeight[0];

        drawShape.setWidth(width);
        drawShape.setHeight(height);

        // When a transform is produced it alone positions the shape, so x and y are written only
        // when the transform is empty.
        String rotation = computeRotationTransform(shape);
        if (!StringExtensions.isNullOrEmpty(rotation)) {
            drawShape.setTransform(rotation);
        } else {
            drawShape.setX(left);
            drawShape.setY(top);
        }
    }

    /**
     * Same steps as fillShapeAttributes, applied to a rectangle element.
     */
    public static void fillRectangleAttributes(IShape shape, RectangleElement rect) {
        String left = null;
        String top = null;
        String width = null;
        String height = null;

        String[] refLeft = new String[]{left};
        String[] refTop = new String[]{top};
        String[] refWidth = new String[]{width};
        String[] refHeight = new String[]{height};

        CssValues.formatBounds(shape, refLeft, refTop, refWidth, refHeight);

        // Возвращаем значения обратно
        left = refLeft[0];
        top = refTop[0];
        width = refWidth[0];
        height = refHeight[0];

        rect.setWidth(width);
        rect.setHeight(height);

        String rotation = computeRotationTransform(shape);
        if (!StringExtensions.isNullOrEmpty(rotation)) {
            rect.setTransform(rotation);
        } else {
            rect.setX(left);
            rect.setY(top);
        }
    }

    /**
     * Same steps, applied to a ShapeElement4.
     */
    public static void fillShapeElementAttributes(IShape shape, ShapeElement4 element) {
        String left = null;
        String top = null;
        String width = null;
        String height = null;

        String[] refLeft = new String[]{left};
        String[] refTop = new String[]{top};
        String[] refWidth = new String[]{width};
        String[] refHeight = new String[]{height};

        CssValues.formatBounds(shape, refLeft, refTop, refWidth, refHeight);

        left = refLeft[0];
        top = refTop[0];
        width = refWidth[0];
        height = refHeight[0];

        element.setWidth(width);
        element.setHeight(height);

        String rotation = computeRotationTransform(shape);
        if (!StringExtensions.isNullOrEmpty(rotation)) {
            element.setTransform(rotation);
        } else {
            element.setX(left);
            element.setY(top);
        }
    }

    /**
     * Same steps, applied to a custom shape element.
     */
    public static void fillCustomShapeAttributes(IShape shape, CustomShapeElement element) {
        String left = null;
        String top = null;
        String width = null;
        String height = null;

        String[] refLeft = new String[]{left};
        String[] refTop = new String[]{top};
        String[] refWidth = new String[]{width};
        String[] refHeight = new String[]{height};

        CssValues.formatBounds(shape, refLeft, refTop, refWidth, refHeight);

        left = refLeft[0];
        top = refTop[0];
        width = refWidth[0];
        height = refHeight[0];

        element.setWidth(width);
        element.setHeight(height);

        String rotation = computeRotationTransform(shape);
        if (!StringExtensions.isNullOrEmpty(rotation)) {
            element.setTransform(rotation);
        } else {
            element.setX(left);
            element.setY(top);
        }
    }

    /**
     * Builds a transform only for a non-zero rotation on a shape wider and taller than 1;
     * otherwise it returns the empty string and callers fall back to x and y.
     */
    private static String computeRotationTransform(IShape shape) {
        String transform = StringExtensions.EMPTY;
        if (shape.getRotation() != 0 && shape.getHeight() > 1 && shape.getWidth() > 1) {
            float halfWidth = shape.getWidth() / 2;
            float halfHeight = shape.getHeight() / 2;

            // rotate around the frame centre
            transform = StringExtensions.concat(transform, StringExtensions.concat("translate(", CssValues.formatInches(-halfWidth), " ", CssValues.formatInches(-halfHeight), ") "));
            // The first translate moves by minus half the width and height, so the frame centre
            // sits at the origin; the angle is then negated and converted to radians rounded to
            // five decimals, e.g. rotation 90 gives -1.5708, since -90 times pi over 180 is
            // -1.5707963.
            transform = StringExtensions.concat(transform, StringExtensions.concat("rotate(", CssValues.formatNumber(IndexMath.round(-1 * shape.getRotation() * Math.PI / 180, 5)), ") "));
            // The last translate moves the rotated shape to the frame centre, and the three pieces
            // are joined with spaces.
            transform = StringExtensions.concat(transform, StringExtensions.concat("translate(", CssValues.formatInches(shape.getFrame().getCenterX()), " ", CssValues.formatInches(shape.getFrame().getCenterY()), ")"));
        }

        return transform;
    }
}
