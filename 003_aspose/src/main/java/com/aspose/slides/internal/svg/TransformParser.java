/*
 * Turns SVG transform attribute text into a Matrix, and builds viewBox-to-viewport mappings.
 * splitTransforms breaks the text into TransformStep entries keyed 0, 1, 2 and so on, converting
 * arguments either as bare numbers or through the shared LengthParser. parse then replays those
 * steps in key order on a new Matrix, choosing each operation by the name's position in
 * TRANSFORM_NAMES. createViewBoxTransform uses positions 8 to 15 of the same table as alignment
 * keywords when placing leftover space.
 */
package com.aspose.slides.internal.svg;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.svgparse.ParseSettings;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

public class TransformParser {
    private LengthParser lengthParser;

    public TransformParser(LengthParser lengthParser) {
        this.lengthParser = lengthParser;
    }

    /**
     * Position in this table is the case number used by the switches. Positions 0 to 7 are
     * transform functions read by parse, and positions 8 to 15 are alignment keywords read by
     * createViewBoxTransform.
     */
    private final static NameIndex TRANSFORM_NAMES = new NameIndex("rotate",
            "translate", "scale", "shear", "skew", "skewX", "skewY", "matrix",
            "xMinYMin", "xMinYMid", "xMinYMax", "xMidYMin", "xMidYMid",
            "xMidYMax", "xMaxYMin", "xMaxYMid");

    /**
     * Returns the lengths of (elements[0], elements[1]) and (elements[2], elements[3]), each
     * rounded to a whole number. For example, elements 3, 4, 0, 2 give {5, 2}.
     */
    public static float[] getScale(Matrix matrix) {
        float m11 = matrix.getElements()[0];
        float m12 = matrix.getElements()[1];
        float m21 = matrix.getElements()[2];
        float m22 = matrix.getElements()[3];
        float sx = IndexMath.round(IndexMath.sqrt((m11 * m11 + m12
                * m12)));
        float sy = IndexMath.round(IndexMath.sqrt((m21 * m21 + m22
                * m22)));
        return new float[] { sx, sy };
    }

    /**
     * Applies the steps in key order, so the order of the list is the order of calls on result. A
     * single-argument scale has already been duplicated, so scale(2) scales both axes by 2.
     */
    public final Matrix parse(String s,
            ShapeContext ctx)
    {
        try {
            Matrix result = new Matrix();
            Dictionary<Integer, TransformStep> transform = splitTransforms(s,
                    ctx.copy());
            for (int i = 0; i < transform.size(); i++) {
                TransformStep op = transform.get_Item(i);
                String name = op.name;
                float[] p = op.values;
                switch (TRANSFORM_NAMES.indexOf(name)) {
                    case 0:
                        result.rotate(p[0]);
                        break;
                    case 1:
                        result.translate(p[0], p[1]);
                        break;
                    case 2:
                        result.scale(p[0], p[1]);
                        break;
                    case 3:
                        result.shear(p[0], p[1]);
                        break;
                    // Angles are in degrees: skewX(45) shears by tan(45°) ≈ 1 on the first axis
                    // and by 0 on the other. skew uses both values.
                    case 4:
                        result.shear(
                                (float) IndexMath.tan((p[0] / 180f * Math.PI)),
                                (float) IndexMath
                                        .tan((p[1] / 180f * Math.PI)));
                        break;
                    case 5:
                        result.shear(
                                (float) IndexMath.tan((p[0] / 180f * Math.PI)),
                                (float) IndexMath.tan((0)));
                        break;
                    case 6:
                        result.shear((float) IndexMath.tan(0),
                                (float) IndexMath.tan((p[0] / 180f * Math.PI)));
                        break;
                    case 7:
                        result.multiply(new Matrix(p[0], p[1], p[2], p[3], p[4],
                                p[5]));
                        break;

                }
            }
            return result;
        } catch (RuntimeException ex) {
            if (ParseSettings.suppressErrors) {
                return new Matrix();
            } else {
                throw ex;
            }
        }
    }

    /**
     * Splits on ")" and then on "(", and trims spaces, commas, line breaks, tabs and parentheses
     * from both halves. So "scale(2) , rotate(45)" yields scale and rotate with no leftover comma.
     * Pieces that do not split into exactly two parts are skipped.
     */
    public final Dictionary<Integer, TransformStep> splitTransforms(String s,
            ShapeContext shapeContext)
    {
        final String[] transformDesc = new String[] { "rotate", "translate",
                "scale", "shear", "skewX", "skewY", "skew", "matrix" };
        Dictionary<Integer, TransformStep> result = new Dictionary<Integer, TransformStep>();
        int index = 0;
        for (String op : StringExtensions.split(s, new String[] { ")" }, 1)) {
            String[] parts = StringExtensions
                    .split(op, new String[] { "(" }, 1);
            if (parts.length != 2)
                continue;
            String name = StringExtensions.trimChars(parts[0], ' ', ',', '\r', '\n', '\t', '(', ')');
            String value = StringExtensions.trimChars(parts[1], ' ', ',', '\r', '\n', '\t', '(', ')');

            // Arguments are read as bare numbers except for translate and matrix, whose arguments
            // go through the length parser so that units apply.
            boolean byViewPort = !("translate".equals(name) || "matrix"
                    .equals(name));

            String[] args = StringExtensions.split(value, new String[] { ",", " " }, 1);
            // A single argument is repeated as the second value, except for translate, where the
            // second value is 0. So translate(5) becomes (5, 0) after unit conversion.
            if (args.length == 1) {
                float p1 = parseValue(args[0], shapeContext.copy(),
                        byViewPort);
                float p2 = "translate".equals(name) ? 0 : p1;
                result.addItem(index++,
                        new TransformStep(name, new float[] { p1, p2 }));
            }
            if (args.length == 2) {
                float p1 = parseValue(args[0], shapeContext.copy(),
                        byViewPort);
                float p2 = parseValue(args[1], shapeContext.copy(),
                        byViewPort);
                result.addItem(index++,
                        new TransformStep(name, new float[] { p1, p2 }));
            } else if ("rotate".equals(name) && args.length >= 3) {
                float a = parseValue(args[0], shapeContext.copy(), true);
                float dx = parseValue(args[1], shapeContext.copy(), false);
                float dy = parseValue(args[2], shapeContext.copy(), false);
                result.addItem(index++, new TransformStep("translate",
                        new float[] { dx, dy }));
                result.addItem(index++, new TransformStep("rotate",
                        new float[] { a }));
                result.addItem(index++, new TransformStep("translate",
                        new float[] { -dx, -dy }));
            } else if ("matrix".equals(name) && args.length >= 6) {
                // The first four matrix values are bare numbers and the last two go through the
                // length parser. They are stored in argument order for the Matrix constructor in
                // parse.
                float m11 = parseValue(args[0], shapeContext.copy(), true);
                float m21 = parseValue(args[1], shapeContext.copy(), true);
                float m31 = parseValue(args[2], shapeContext.copy(), true);
                float m12 = parseValue(args[3], shapeContext.copy(), true);
                float m22 = parseValue(args[4], shapeContext.copy(), false);
                float m32 = parseValue(args[5], shapeContext.copy(), false);
                result.addItem(index++, new TransformStep("matrix", new float[] { m11, m21, m31, m12, m22, m32 }));
            }
        }
        return result;
    }

    private float parseValue(String v, ShapeContext ctx, boolean byViewPort)
    {
        // Bare numbers use NumberParser. Otherwise the length parser is called with an empty
        // attribute name and no element, so percentages keep their raw number and an em counts as
        // 1.
        return (byViewPort) ? com.aspose.slides.ms.System.Xml.NumberParser.parse(v) : lengthParser.toPixelsInContext(v, StringExtensions.EMPTY, null, ctx.copy());
    }

    /**
     * viewBox holds {minX, minY, width, height}. With "none" the two axes scale independently.
     * Otherwise tp and vp compare aspect ratios, a uniform scale fits the tighter axis, and the
     * alignment keyword places the slack on the other axis. A zero size gives infinite or NaN
     * factors under float division rather than an exception.
     */
    public final com.aspose.slides.internal.geometry3.ShapeSource createViewBoxTransform(
            float[] viewBox, float vpWidth, float vpHeight, String alignMode)
    {
        ShapeSource result = new ShapeSource();
        float tp = (viewBox[2] / viewBox[3]);
        float vp = (vpWidth / vpHeight);
        if ("none".equals(alignMode)) {
            result.scale(vpWidth / viewBox[2], vpHeight / viewBox[3]);
            result.translate(-viewBox[0], -viewBox[1]);
        } else if (tp < vp) {
            result.scale(vpHeight / viewBox[3], vpHeight / viewBox[3]);
            switch (TRANSFORM_NAMES.indexOf(alignMode)) {
                case 8:
                case 9:
                case 10:
                    result.translate(-viewBox[0], -viewBox[1]);
                    break;
                case 11:
                case 12:
                case 13:
                    result.translate(-viewBox[0]
                            - (viewBox[2] - (vpWidth * viewBox[3] / vpHeight))
                            / 2, -viewBox[1]);
                    break;
                default:
                    result.translate(-viewBox[0]
                            - (viewBox[2] - (vpWidth * viewBox[3] / vpHeight)),
                            -viewBox[1]);
                    break;
            }
        } else {
            result.scale(vpWidth / viewBox[2], vpWidth / viewBox[2]);
            switch (TRANSFORM_NAMES.indexOf(alignMode)) {
                case 8:
                case 11:
                case 14:
                    result.translate(-viewBox[0], -viewBox[1]);
                    break;
                case 9:
                case 12:
                case 15:
                    result.translate(-viewBox[0],
                            -viewBox[1]
                                    - (viewBox[3] - (vpHeight * viewBox[2] / vpWidth))
                                    / 2);
                    break;
                default:
                    result.translate(-viewBox[0], -viewBox[1]
                            - (viewBox[3] - (vpHeight * viewBox[2] / vpWidth)));
                    break;
            }
        }
        return result;
    }
}
