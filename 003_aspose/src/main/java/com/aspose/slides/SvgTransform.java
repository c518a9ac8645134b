package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;

/**
 * Holds one transform of a single kind and renders it in two string forms.
 */
final class SvgTransform {
    // Type of transformation: 0 none, 1 translate, 2 scale, 3 rotate, 4 matrix.
    private int kind;
    // Transformation matrix.
    private Matrix values;
    // Stores the rotation angle in degrees (0 for non-rotation).
    private float angle;
    // Stores the X and Y coordinates of the rotation pivot point.
    private float centerX;
    private float centerY;

    // Assigns a transformation matrix and updates the transform kind accordingly.
    private void setMatrixValues(Matrix values) {
        this.values = values;
        // A null or identity matrix forces kind 0.
        this.kind = (values == null || values.isIdentity()) ? 0 : 4;
    }

    // Creates a transform with a custom matrix and an explicit transform type.
    public SvgTransform(Matrix matrix, int kind) {
        setMatrixValues(matrix);
        // The explicit kind replaces the one setMatrixValues derived. A non-null identity matrix
        // still reports isIdentity through the matrix check.
        this.kind = kind;
    }

    // Returns the identity transform (no geometric change).
    public static SvgTransform identity() {
        return new SvgTransform(0, null, 0f, 0f, 0f);
    }

    // Creates a rotation transform around a specific center point and normalizes the angle to [0, 360).
    public static SvgTransform rotation(float angle, float cx, float cy) {
        // Java's % keeps the dividend's sign, so -90 gives -90 and is then shifted to 270. An
        // angle of 720 gives 0.
        float rem = angle % 360.0f;
        if ( rem < 0.0f ) rem += 360.0f;
        // A whole number of turns becomes the identity, with no matrix.
        if ( rem == 0.0f ) return identity();
        Matrix m = new Matrix();
        m.rotate(rem, new PointF(cx, cy));
        return new SvgTransform(3, m, rem, cx, cy);
    }

    // Initializes a transform instance from explicit kind, matrix, and pivot parameters.
    private SvgTransform(int kind, Matrix m, float angle, float cx, float cy) {
        this.kind = kind;
        this.values = m;
        this.angle = angle;
        this.centerX = cx;
        this.centerY = cy;
    }

    // Returns a fully-described SVG transform string (e.g. "tt10_20e", "tr45_0_0e", "tm...", etc.).
    public final String toSvgString() {
        // Kind 0, or an identity matrix of any kind, produces an empty string.
        if (isIdentity()) {
            return StringExtensions.EMPTY;
        }

        switch (kind) {
            case 1:
                // Translation uses matrix elements 4 and 5. Offsets 10 and 20 give "tt10_20e".
                return StringExtensions.format("tt{0}_{1}e",
                                            NumberParser.formatFloat(values.getElements()[4]),
                                            NumberParser.formatFloat(values.getElements()[5]));
            case 2:
                // Scale uses the diagonal elements 0 and 3.
                return StringExtensions.format("ts{0}_{1}e",
                        NumberParser.formatFloat(values.getElements()[0]),
                        NumberParser.formatFloat(values.getElements()[3]));
            case 3:
                return StringExtensions.format("tr{0}_{1}_{2}e",
                        NumberParser.formatFloat(angle),
                        NumberParser.formatFloat(centerX),
                        NumberParser.formatFloat(centerY));

            case 4:
                return StringExtensions.format("tm{0}_{1}_{2}_{3}_{4}_{5}e",
                        NumberParser.formatFloat(values.getElements()[0]),
                        NumberParser.formatFloat(values.getElements()[1]),
                        NumberParser.formatFloat(values.getElements()[2]),
                        NumberParser.formatFloat(values.getElements()[3]),
                        NumberParser.formatFloat(values.getElements()[4]),
                        NumberParser.formatFloat(values.getElements()[5]));
            default:
                return StringExtensions.EMPTY;
        }
    }

    // Returns a compact SVG/CSS transform syntax string (e.g. "translate(10, 20)", "rotate(45)", "matrix(...)", ...).
    public final String toCompactString() {
        if (isIdentity()) {
            // Unlike toSvgString, the compact form returns null for the identity, not an empty
            // string.
            return null;
        }

        switch (kind) {
            case 1: {
                // A zero Y offset is left out, since SVG treats a single translate argument as X
                // only. Offsets 10, 0 give "translate(10)".
                if ( values.getElements()[5] != 0.0f )
                    return StringExtensions.format("translate({0}, {1})",
                            NumberParser.formatFloat(values.getElements()[4]),
                            NumberParser.formatFloat(values.getElements()[5]));
                else
                    return StringExtensions.format("translate({0})",
                            NumberParser.formatFloat(values.getElements()[4]));
            }
            case 2:
                // A uniform scale is written with one argument. Elements 2 and 2 give "scale(2)".
                if ( values.getElements()[3] != values.getElements()[0] )
                    return StringExtensions.format("scale({0}, {1})",
                            NumberParser.formatFloat(values.getElements()[0]),
                            NumberParser.formatFloat(values.getElements()[3]));
                else
                    return StringExtensions.format("scale({0})",
                            NumberParser.formatFloat(values.getElements()[0]));
            case 3:
                // The center is written whenever either coordinate is non-zero. Only a center of
                // 0,0 gives the one-argument form "rotate(45)".
                if ( centerY != 0.0f )
                    return StringExtensions.format("rotate({0}, {1}, {2})",
                            NumberParser.formatFloat(angle),
                            NumberParser.formatFloat(centerX),
                            NumberParser.formatFloat(centerY));
                else if ( centerX != 0.0f )
                    // rotate takes either one or three arguments
                    return StringExtensions.format("rotate({0}, {1}, {2})",
                            NumberParser.formatFloat(angle),
                            NumberParser.formatFloat(centerX),
                            NumberParser.formatFloat(centerY));
                else
                    return StringExtensions.format("rotate({0})",
                            NumberParser.formatFloat(angle));

            case 4:
                return StringExtensions.format("matrix({0}, {1}, {2}, {3}, {4}, {5})",
                        NumberParser.formatFloat(values.getElements()[0]),
                        NumberParser.formatFloat(values.getElements()[1]),
                        NumberParser.formatFloat(values.getElements()[2]),
                        NumberParser.formatFloat(values.getElements()[3]),
                        NumberParser.formatFloat(values.getElements()[4]),
                        NumberParser.formatFloat(values.getElements()[5]));
            default:
                return null;

        }
    }

    // Returns the full SVG transform string or an empty string if the transform is null.
    public static String toSvgStringOrEmpty(SvgTransform t) {
        return t == null ? StringExtensions.EMPTY: t.toSvgString();
    }

    // Formats the SVG transform string using the specified format pattern or returns empty if null.
    public static String formatWith(SvgTransform t, String valueThatShouldBeEmptyString) {
        // The pattern receives toSvgString as {0}. A null transform skips formatting entirely.
        return t == null ? StringExtensions.EMPTY: StringExtensions.format(valueThatShouldBeEmptyString, t.toSvgString());
    }

    // Returns the compact SVG transform string or null if the transform is null.
    public static String toCompactStringOrNull(SvgTransform t) {
        return t == null ? null: t.toCompactString();
    }

    // Determines whether the transform represents the identity (no transformation).
    public final boolean isIdentity() {
        // Kind 0 returns before the matrix is touched.
        return kind == 0 || values.isIdentity();
    }
}
