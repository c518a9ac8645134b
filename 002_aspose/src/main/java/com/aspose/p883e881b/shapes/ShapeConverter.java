/*
 * Turns SVG shape elements into geometry: open or closed point lists, circles, ellipses, plain and
 * rounded rectangles, and single cubic or quadratic path commands. Attribute lengths go through
 * the shared TextLengthResolver, and a transform attribute, where present, is handed to the
 * TransformApplier after the geometry is built. Circles and ellipses become lists of cubic Bézier
 * segments from CurveMath, while rounded rectangles are assembled from four corner pieces by the
 * nested RoundedCornerBuilder. Path commands are converted one at a time, each appending its
 * absolute points to its own heights table so that the next smooth command can reflect a control
 * point from it; commands must therefore be converted in path order.
 */
package com.aspose.p883e881b.shapes;

import com.aspose.slides.Collections.DictionaryEntry;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.graphics.paths.BezierSegment;
import com.aspose.slides.graphics.paths.CubicBezierBuilder;
import com.aspose.slides.graphics.paths.Directive;
import com.aspose.slides.graphics.paths.GeometryPath;
import com.aspose.slides.graphics.paths.PolylineSegment;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.svg.dom.SvgElement;
import com.aspose.svg.dom.arrays.CurveMath;

/**
 * Keeps no per-shape state: the three helper fields are assigned only in the constructor and
 * reused by every conversion, so one instance can convert many elements in turn.
 */
class ShapeConverter {
    private TextLengthResolver lengthParser;
    private TransformApplier transformParser;
    private RoundedCornerBuilder cornerBuilder;
    /**
     * indexOf gives cx 0, cy 1, r 2, rx 3 and ry 4; the switch cases in circleToPaths and
     * ellipseToPaths depend on these positions, so reordering the array changes which attribute
     * fills which variable.
     */
    private static final StringSwitchMap ellipseAttributeNames = new StringSwitchMap(new String[]
            { "cx", "cy", "r", "rx", "ry" });

    ShapeConverter(TextLengthResolver lengthParser, TransformApplier transformParser) {
        this.lengthParser = lengthParser;
        this.transformParser = transformParser;
        this.cornerBuilder = new RoundedCornerBuilder();
    }

    /**
     * Copies the dictionary's values into a flat array in key order, reading keys 0 through size -
     * 1, so the dictionary must hold exactly those consecutive integer keys; for example {0: 1f,
     * 1: 2f, 2: 3f, 3: 4f} yields [1, 2, 3, 4] for the PolylineSegment.
     */
    PolylineSegment buildPointList(SvgElement element, Dictionary<Integer, Float> dimensions,
            boolean closed) {
        float[] points = new float[dimensions.size()];
        int i = 0;
        for (i = 0; i < dimensions.size(); i++) {
            points[i] = dimensions.get_Item(i);
        }
        return new PolylineSegment(points);
    }

    /**
     * Evaluates the cubic curve given by eight values (start, first control, second control, end,
     * each an x,y pair) at sample_points evenly spaced parameters from 0 to 1 inclusive, writing
     * each point into the preallocated result array.
     */
    static Point2[] sampleBezierPoints(float[] ctrl_pt, int sample_points) {
        Point2[] result = (Point2[]) ArrayBase.unwrap(
                ArrayBase.createArray(TypeConverter.typeOf(Point2.class), sample_points));
        int i = 0;
        for (i = 0; i < sample_points; i++) {
            // frac is i / (sample_points - 1), so at least two samples are needed for a nonzero
            // divisor; with five samples frac runs 0, 0.25, 0.5, 0.75, 1, hitting both endpoints
            // exactly.
            float frac = TypeConverter.toFloat(i, 9) / TypeConverter.toFloat(sample_points - 1, 9);
            CurveMath.pointOnCubic(new Point2(ctrl_pt[0], ctrl_pt[1]),
                    new Point2(ctrl_pt[2], ctrl_pt[3]), new Point2(ctrl_pt[4], ctrl_pt[5]),
                    new Point2(ctrl_pt[6], ctrl_pt[7]), frac).copyTo(result[i]);
        }
        return result;
    }

    /**
     * Maps eight values pairwise onto the start, first control, second control and end point of a
     * cubic builder, the same layout convertSegment and the circle and ellipse converters use; the
     * caller still has to call build.
     */
    CubicBezierBuilder quadFromCoords(float[] coords) {
        CubicBezierBuilder result = new CubicBezierBuilder();
        result.setStartPoint(new Point2(coords[0], coords[1]));
        result.setFirstControlPoint(new Point2(coords[2], coords[3]));
        result.setSecondControlPoint(new Point2(coords[4], coords[5]));
        result.setEndPoint(new Point2(coords[6], coords[7]));
        return result;
    }

    /**
     * Mirrors lastPoint through ctrlPoint2, giving 2 * ctrlPoint2 - lastPoint; with lastPoint (13,
     * 24) and ctrlPoint2 (15, 26) the result is (17, 28). The smooth cubic and smooth quadratic
     * branches use it to derive their implied control point.
     */
    private Point2 reflectPoint(Point2 lastPoint, Point2 ctrlPoint2) {
        Point2 rst = new Point2();
        rst.setX(ctrlPoint2.getX()
                + (ctrlPoint2.getX() - lastPoint.getX()));
        rst.setY(ctrlPoint2.getY()
                + (ctrlPoint2.getY() - lastPoint.getY()));
        return rst;
    }

    // Command types 9/10: cubic, 11/12: smooth cubic, 13/14: quadratic, 15/16: smooth quadratic;
    // the even types take coordinates relative to the current point.
    BezierSegment convertSegment(SvgElement element, PathState[] command,
            PathState lastCommand, boolean relative, float lastX, float lastY) {
        // Holds the final cubic as start x,y, first control x,y, second control x,y, end x,y; the
        // quadratic branches replace it with the eight values returned by quadToCubic.
        float[] coords = new float[8];
        // The first list holds the cubic command types 9 to 12 and the second the quadratic types
        // 13 to 16; a smooth command reflects the previous control point only when the previous
        // command belongs to the matching family.
        List currentCmd = new List();
        currentCmd.addRange(new Integer[] { Integer.valueOf(9), Integer.valueOf(10),
                Integer.valueOf(11), Integer.valueOf(12) });
        List lastCmd = new List();
        lastCmd.addRange(new Integer[] { Integer.valueOf(13), Integer.valueOf(14), Integer.valueOf(15), Integer.valueOf(16) });
        // Full cubic: six arguments give the first control, second control and end. For type 10 at
        // current point (10, 20) with arguments 1,2,3,4,5,6 the coords become 10,20, 11,22, 13,24,
        // 15,26.
        if (command[0].type == 9 || command[0].type == 10) {
            coords[0] = lastX;
            coords[1] = lastY;
            if (command[0].type == 10) {
                coords[2] = lastX + command[0].widths.get_Item(0);
                coords[3] = lastY + command[0].widths.get_Item(1);
                coords[4] = lastX + command[0].widths.get_Item(2);
                coords[5] = lastY + command[0].widths.get_Item(3);
                coords[6] = lastX + command[0].widths.get_Item(4);
                coords[7] = lastY + command[0].widths.get_Item(5);
            } else {
                coords[2] = command[0].widths.get_Item(0);
                coords[3] = command[0].widths.get_Item(1);
                coords[4] = command[0].widths.get_Item(2);
                coords[5] = command[0].widths.get_Item(3);
                coords[6] = command[0].widths.get_Item(4);
                coords[7] = command[0].widths.get_Item(5);
            }
            // All eight absolute values are appended to heights under keys equal to its current
            // size, so its last four entries are the second control point and the end point, which
            // the next smooth cubic reads back.
            for (float coord : coords) {
                command[0].heights.addItem(
                        Integer.valueOf(command[0].heights.size()),
                        Float.valueOf(coord));
            }
        } else if (command[0].type == 11 || command[0].type == 12) {
            // The previous cubic's second control point sits at heights size - 4 and size - 3 and
            // its end at size - 2 and size - 1; reflecting the former through the latter gives
            // this curve's first control point, so the previous command must have stored at least
            // four values.
            if (currentCmd.containsItem(lastCommand.type)) {
                coords[0] = lastX;
                coords[1] = lastY;
                Point2 ctrlPt = reflectPoint(
                        new Point2(lastCommand.heights.get_Item(
                                Integer.valueOf(lastCommand.heights.size() - 4)).floatValue(),
                                lastCommand.heights.get_Item(
                                        Integer.valueOf(lastCommand.heights.size() - 3))
                                        .floatValue()),
                        new Point2(lastCommand.heights.get_Item(
                                Integer.valueOf(lastCommand.heights.size() - 2))
                                        .floatValue(),
                                lastCommand.heights.get_Item(
                                        Integer.valueOf(lastCommand.heights.size() - 1))
                                        .floatValue())).copy();
                coords[2] = ctrlPt.getX();
                coords[3] = ctrlPt.getY();
            } else {
                // After a command outside the cubic family there is no control point to mirror, so
                // the first control point coincides with the current point.
                coords[0] = lastX;
                coords[1] = lastY;
                coords[2] = lastX;
                coords[3] = lastY;
            }
            // Smooth cubics take only four arguments, the second control point and the end point,
            // both offset by the current point for type 12.
            if (command[0].type == 12) {
                coords[4] = lastX + command[0].widths.get_Item(0);
                coords[5] = lastY + command[0].widths.get_Item(1);
                coords[6] = lastX + command[0].widths.get_Item(2);
                coords[7] = lastY + command[0].widths.get_Item(3);
            } else {
                coords[4] = command[0].widths.get_Item(0);
                coords[5] = command[0].widths.get_Item(1);
                coords[6] = command[0].widths.get_Item(2);
                coords[7] = command[0].widths.get_Item(3);
            }
            for (float coord : coords) {
                command[0].heights.addItem(
                        Integer.valueOf(command[0].heights.size()), Float.valueOf(coord));
            }
        } else if (command[0].type == 13 || command[0].type == 14) {
            // A quadratic needs only start, one control point and end, six values, which are later
            // raised to a cubic.
            float[] quadCoords = new float[6];
            quadCoords[0] = lastX;
            quadCoords[1] = lastY;
            if (command[0].type == 14) {
                quadCoords[2] = lastX + command[0].widths.get_Item(0);
                quadCoords[3] = lastY + command[0].widths.get_Item(1);
                quadCoords[4] = lastX + command[0].widths.get_Item(2);
                quadCoords[5] = lastY + command[0].widths.get_Item(3);
            } else {
                quadCoords[2] = command[0].widths.get_Item(0);
                quadCoords[3] = command[0].widths.get_Item(1);
                quadCoords[4] = command[0].widths.get_Item(2);
                quadCoords[5] = command[0].widths.get_Item(3);
            }
            // coords takes the cubic form, but heights stores the six quadratic values, so a
            // following smooth quadratic finds this command's single control point at size - 4 and
            // size - 3.
            coords = CurveMath.quadToCubic(quadCoords);
            for (float coord : quadCoords) {
                command[0].heights.addItem(
                        Integer.valueOf(command[0].heights.size()), Float.valueOf(coord));
            }
        } else if (command[0].type == 15 || command[0].type == 16) {
            float[] ctrlPt2 = new float[6];
            // Here the previous control point is mirrored through the current point (lastX, lastY)
            // rather than through a stored end point; for a previous control (2, 4) and current
            // point (6, 0) the new control is (10, -4).
            if (lastCmd.containsItem(lastCommand.type)) {
                ctrlPt2[0] = lastX;
                ctrlPt2[1] = lastY;
                Point2 rst = new Point2();
                reflectPoint(
                        new Point2(lastCommand.heights.get_Item(
                                Integer.valueOf(lastCommand.heights.size() - 4)).floatValue(),
                                lastCommand.heights.get_Item(
                                        Integer.valueOf(lastCommand.heights.size() - 3))
                                        .floatValue()),
                        new Point2(lastX, lastY)).copyTo(rst);
                ctrlPt2[2] = rst.getX();
                ctrlPt2[3] = rst.getY();
            } else {
                // Without a preceding quadratic the control point collapses onto the current
                // point.
                ctrlPt2[0] = lastX;
                ctrlPt2[1] = lastY;
                ctrlPt2[2] = lastX;
                ctrlPt2[3] = lastY;
            }
            // Smooth quadratics take only the end point, two arguments.
            if (command[0].type == 16) {
                ctrlPt2[4] = lastX + command[0].widths.get_Item(0);
                ctrlPt2[5] = lastY + command[0].widths.get_Item(1);
            } else {
                ctrlPt2[4] = command[0].widths.get_Item(0);
                ctrlPt2[5] = command[0].widths.get_Item(1);
            }
            coords = CurveMath.quadToCubic(ctrlPt2);
            // Storing the derived control point lets a chain of smooth quadratics keep reflecting
            // from one another.
            for (double coord : ctrlPt2) {
                command[0].heights.addItem(
                        Integer.valueOf(command[0].heights.size()), Float.valueOf((float) coord));
            }
        }
        // Builds the segment from coords; a type outside 9 to 16 skips every branch and leaves all
        // eight values at zero.
        CubicBezierBuilder quad = new CubicBezierBuilder();
        quad.setStartPoint(new Point2(coords[0], coords[1]));
        quad.setFirstControlPoint(new Point2(coords[2], coords[3]));
        quad.setSecondControlPoint(new Point2(coords[4], coords[5]));
        quad.setEndPoint(new Point2(coords[6], coords[7]));
        return new BezierSegment(quad.build());
    }

    /**
     * Reads cx, cy and r from the element's attributes, each defaulting to 0 when absent, and
     * turns the circle into the list of eight-value cubic arrays produced by circleToCubics, one
     * BezierSegment per array in list order.
     */
    GeometryPath circleToPaths(SvgElement element, boolean closed, Dimension2 dimensions) {
        float cx = 0, cy = 0, r = 0;
        // Iterating the attribute map and switching on the name parses each recognised attribute
        // once; rx, ry and keys whose index matches no case are passed over.
        for (DictionaryEntry item : (Iterable<DictionaryEntry>) element.attributes) {
            switch (ellipseAttributeNames.indexOf(item.getKey().toString())) {
                case 0:
                    cx = lengthParser.parseLength(element.attributes.get_Item("cx").toString(),
                            "cx", element);
                    break;
                case 1:
                    cy = lengthParser.parseLength(element.attributes.get_Item("cy").toString(),
                            "cy", element);
                    break;
                case 2:
                    r = lengthParser.parseLength(element.attributes.get_Item("r").toString(),
                            "r", element);
                    break;
            }
        }
        List coordsPts = CurveMath.circleToCubics(r, cx, cy);
        GeometryPath path = new GeometryPath();
        int i = 0;
        for (i = 0; i < coordsPts.size(); i++) {
            float[] coords = (float[]) coordsPts.get_Item(i);
            CubicBezierBuilder quad = new CubicBezierBuilder();
            quad.setStartPoint(new Point2(coords[0], coords[1]));
            quad.setFirstControlPoint(new Point2(coords[2], coords[3]));
            quad.setSecondControlPoint(new Point2(coords[4], coords[5]));
            quad.setEndPoint(new Point2(coords[6], coords[7]));
            path.addSegment(new BezierSegment(quad.build()));
        }
        return path;
    }

    /**
     * Works like circleToPaths but resolves attributes first and reads rx and ry instead of r; a
     * radius absent from the attributes stays 0.
     */
    GeometryPath ellipseToPaths(SvgElement element, Dimension2 dimensions) {
        element.resolveAttributes();
        float cx = 0, cy = 0, rx = 0, ry = 0;
        for (DictionaryEntry item : (Iterable<DictionaryEntry>) element.attributes) {
            switch (ellipseAttributeNames.indexOf(item.getKey().toString())) {
                case 0:
                    cx = lengthParser.parseLength(element.attributes.get_Item("cx").toString(),
                            "cx", element);
                    break;
                case 1:
                    cy = lengthParser.parseLength(element.attributes.get_Item("cy").toString(),
                            "cy", element);
                    break;
                case 3:
                    rx = lengthParser.parseLength(element.attributes.get_Item("rx").toString(),
                            "rx", element);
                    break;
                case 4:
                    ry = lengthParser.parseLength(element.attributes.get_Item("ry").toString(),
                            "ry", element);
                    break;
            }
        }
        // ellipseToCubics receives the bounding box rather than the centre: with cx 50, cy 40, rx
        // 20 and ry 10 it gets left 30, top 30, width 40 and height 20.
        List coordsPts = CurveMath.ellipseToCubics(cx - rx, cy - ry, 2f * rx, 2f * ry);
        GeometryPath path = new GeometryPath();
        int i = 0;
        for (i = 0; i < coordsPts.size(); i++) {
            float[] coords = (float[]) coordsPts.get_Item(i);
            CubicBezierBuilder quad = new CubicBezierBuilder();
            quad.setStartPoint(new Point2(coords[0], coords[1]));
            quad.setFirstControlPoint(new Point2(coords[2], coords[3]));
            quad.setSecondControlPoint(new Point2(coords[4], coords[5]));
            quad.setEndPoint(new Point2(coords[6], coords[7]));
            path.addSegment(new BezierSegment(quad.build()));
        }
        return path;
    }

    /**
     * Wraps all parsed points in a single polyline path inside a new Directive, then applies the
     * element's transform to the whole directive when the attribute exists; closed repeats the
     * first point at the end.
     */
    Directive polylineToPaths(SvgElement element, Dimension2 dimensions,
            boolean closed) {
        float[] pts = parsePointValues(dimensions.copy(), element, closed, true);
        Directive geom = new Directive();
        GeometryPath path = new GeometryPath();
        path.addSegment(new PolylineSegment(pts));
        geom.addPath(path);
        if (element.attributes.containsKey("transform")) {
            transformParser.applyTransform(element, geom, dimensions.copy());
        }
        return geom;
    }

    /**
     * Splits the points attribute on commas and spaces and parses each token as a length, keeping
     * the values as a flat x,y,x,y sequence.
     */
    float[] parsePointValues(Dimension2 canvas, SvgElement element, boolean closed,
            boolean asPct) {
        float[] coords = new float[] {};
        float[] result;
        int i = 0, j = 0;
        String[] rst = StringHelper.split(
                ValueConverter.toStringDefault(element.attributes.get_Item("points")),
                new String[] { ",", " " }, 1);
        // A closed shape gets two extra slots for repeating the first point, so for the tokens 0,0
        // 10,0 10,10 a closed result is 0,0,10,0,10,10,0,0.
        if (closed)
            result = new float[rst.length + 2];
        else
            result = new float[rst.length];
        boolean leftPt = false;
        // leftPt alternates between the x and y of a pair while j advances once per token, so
        // after the loop j equals the token count and indexes the first spare slot.
        for (i = 0; i < rst.length; i++) {
            String str = rst[i];
            if (!leftPt) {
                result[j] = lengthParser.parseLength(StringHelper.trim(str),
                        StringHelper.EMPTY, element);
                leftPt = true;
                j++;
            } else {
                if (asPct) {
                    result[j] = lengthParser.parseLength(StringHelper.trim(str),
                            StringHelper.EMPTY, element);
                } else
                    result[j] = lengthParser.parseLength(StringHelper.trim(str),
                            StringHelper.EMPTY, element);
                leftPt = false;
                j++;
            }
        }
        // Copies the first pair into the two extra slots; the +2 sizing guarantees both indices
        // exist even when there are no tokens.
        if (closed) {
            result[j] = result[0];
            result[j + 1] = result[1];
        }
        return result;
    }

    /**
     * Converts a rect only when x, y, width and height are all present; otherwise the returned
     * path is empty and not marked closed.
     */
    GeometryPath rectToPaths(SvgElement element, Dimension2 canvas, boolean closed) {
        GeometryPath rst = new GeometryPath();
        element.resolveAttributes();
        if (element.attributes.containsKey("x") && element.attributes.containsKey("y")
                && element.attributes.containsKey("width")
                && element.attributes.containsKey("height")) {
            float width = 0, height = 0, x = 0, y = 0, rx = 0, ry = 0;
            float bboxWidth = canvas.getWidth(),
                    bboxHeight = canvas.getHeight();
            if (element.attributes.containsKey("bounding-box-width")) {
                bboxWidth = lengthParser.parseLength(
                        element.attributes.get_Item("bounding-box-width").toString(),
                        StringHelper.EMPTY, element);
            }
            if (element.attributes.containsKey("bounding-box-height")) {
                bboxHeight = lengthParser.parseLength(
                        element.attributes.get_Item("bounding-box-height").toString(),
                        StringHelper.EMPTY, element);
            }
            width = lengthParser.parseLength(
                    element.attributes.get_Item("width").toString(), "width",
                    element);
            height = lengthParser.parseLength(
                    element.attributes.get_Item("height").toString(), "height",
                    element);
            x = lengthParser.parseLength(element.attributes.get_Item("x").toString(),
                    "x", element);
            y = lengthParser.parseLength(element.attributes.get_Item("y").toString(),
                    "y", element);
            // Either radius switches to the rounded outline, and a radius not given stays 0.
            // Pieces are appended in the order top-left, top-right, bottom-right, bottom-left,
            // each piece's segments added one by one to rst.
            if (element.attributes.containsKey("rx")
                    || element.attributes.containsKey("ry")) {
                Bounds bounds = new Bounds(x, y, width, height);
                if (element.attributes.containsKey("rx")) {
                    rx = lengthParser.parseLength(
                            element.attributes.get_Item("rx").toString(), "rx",
                            element);
                }
                if (element.attributes.containsKey("ry")) {
                    ry = lengthParser.parseLength(
                            element.attributes.get_Item("ry").toString(), "ry",
                            element);
                }
                // Every corner receives the same (rx, ry) pair for both radius arguments, so all
                // arcs of the outline use the same radii before clamping.
                GeometryPath part = cornerBuilder.topLeftCorner(bounds.copy(), new Point2(rx, ry),
                        new Point2(rx, ry));
                int i;
                for (i = 0; i < part.getSegmentCount(); i++) {
                    rst.addSegment(part.getSegment(i));
                }
                part = cornerBuilder.topRightCorner(bounds.copy(), new Point2(rx, ry),
                        new Point2(rx, ry));
                for (i = 0; i < part.getSegmentCount(); i++) {
                    rst.addSegment(part.getSegment(i));
                }
                part = cornerBuilder.bottomRightCorner(bounds.copy(), new Point2(rx, ry),
                        new Point2(rx, ry));
                for (i = 0; i < part.getSegmentCount(); i++) {
                    rst.addSegment(part.getSegment(i));
                }
                part = cornerBuilder.bottomLeftCorner(bounds.copy(), new Point2(rx, ry),
                        new Point2(rx, ry));
                for (i = 0; i < part.getSegmentCount(); i++) {
                    rst.addSegment(part.getSegment(i));
                }
            } else {
                rst.addRectangle(
                        new Bounds(x, y, width, height));
            }
            // Closing happens inside the attribute check and before any transform is applied to
            // the finished path.
            rst.setClosed(true);
            if (element.attributes.containsKey("transform")) {
                transformParser.applyTransform(element, rst, canvas.copy());
            }
        }
        return rst;
    }

    /**
     * Builds one piece of a rounded rectangle outline from a fixed control table: each table has
     * four rows, drawn as move, curve, line and curve, so a piece is an arc, a straight edge and
     * the next arc.
     */
    static class RoundedCornerBuilder {
        private static final int MOVE_TO = 0;
        private static final int LINE_TO = 1;
        private static final int CURVE_TO = 3;
        /**
         * KAPPA is 0.5 * (1 - 4/3 * (sqrt(2) - 1)), about 0.2239: the distance from the box
         * corner, as a fraction of the radius delta, to a control point of a quarter-circle cubic
         * whose radius is half that delta and whose ends lie 0.5 of the delta from the corner.
         */
        private static double KAPPA = 0.5 - 0.6666666666666666 * (MathHelper.sqrt(2.0) - 1.0);
        /**
         * Row i of a control table is drawn as SEGMENT_TYPES[i]; move and line rows hold one point
         * (four values) and curve rows three points (twelve values).
         */
        private int[] SEGMENT_TYPES = new int[] { MOVE_TO, CURVE_TO, LINE_TO,
                CURVE_TO };
        // Each group of four values gives x = left + a * width + b * xRadius
        // and y = top + c * height + d * yRadius.
        private static double[][] TOP_LEFT_CONTROLS = new double[][] {
                new double[] { 0d, 0d, 0d, 0.5 },
                new double[] { 0d, 0d, 0d, KAPPA, 0d, KAPPA, 0d, 0d, 0d, 0.5, 0d, 0d },
                new double[] { 1d, -0.5, 0d, 0d }, new double[] { 1d, -KAPPA, 0d, 0d,
                        1d, 0d, 0d, KAPPA, 1d, 0d, 0d, 0.5 }, };
        /**
         * Top-right piece: starts at right - 0.5 * xDelta on the top edge, curves down onto the
         * right edge, runs down to bottom - 0.5 * yDelta, then curves onto the bottom edge.
         */
        private static double[][] TOP_RIGHT_CONTROLS = new double[][] {
                new double[] { 1d, -0.5, 0d, 0d },
                new double[] { 1d, -KAPPA, 0d, 0d,
                        1d, 0d, 0d, KAPPA, 1d, 0d, 0d, 0.5 },
                new double[] { 1d, 0d, 1d, -0.5 },
                new double[] { 1d, 0d, 1d, -KAPPA, 1d, -KAPPA, 1d, 0d, 1d, -0.5,
                        1d, 0d } };
        /**
         * Bottom-right piece: starts on the right edge, curves onto the bottom edge, runs along it
         * to left + 0.5 * xDelta, then curves up onto the left edge.
         */
        private static double[][] BOTTOM_RIGHT_CONTROLS = new double[][] {
                new double[] { 1d, 0d, 1d, -0.5 },
                new double[] { 1d, 0d, 1d, -KAPPA, 1d, -KAPPA, 1d, 0d, 1d, -0.5,
                        1d, 0d }, new double[] { 0d, 0.5, 1d, 0d },
                new double[] { 0d, KAPPA, 1d, 0d, 0d, 0d, 1d, -KAPPA, 0d, 0d, 1d,
                        -0.5 } };
        /**
         * Bottom-left piece: starts on the bottom edge, curves onto the left edge, runs up to top
         * + 0.5 * yDelta, then curves onto the top edge, ending where the top-left piece's first
         * arc ends.
         */
        private static double[][] BOTTOM_LEFT_CONTROLS = new double[][] {
                new double[] { 0d, 0.5, 1d, 0d },
                new double[] { 0d, KAPPA, 1d, 0d, 0d, 0d, 1d, -KAPPA, 0d, 0d, 1d,
                        -0.5 },
                new double[] { 0d, 0d, 0d, 0.5 },
                new double[] { 0d, 0d, 0d, KAPPA, 0d, KAPPA, 0d, 0d, 0d, 0.5, 0d,
                        0d } };

        RoundedCornerBuilder() {

        }

        /**
         * The four corner methods differ only in the control table they pass to buildCorner.
         */
        GeometryPath topLeftCorner(Bounds bounds, Point2 v1, Point2 v2) {
            return buildCorner(TOP_LEFT_CONTROLS, bounds.copy(), v1.copy(),
                    v2.copy());
        }

        GeometryPath topRightCorner(Bounds bounds, Point2 v1, Point2 v2) {
            return buildCorner(TOP_RIGHT_CONTROLS, bounds.copy(), v1.copy(),
                    v2.copy());
        }

        GeometryPath bottomRightCorner(Bounds bounds, Point2 v1, Point2 v2) {
            return buildCorner(BOTTOM_RIGHT_CONTROLS, bounds.copy(), v1.copy(),
                    v2.copy());
        }

        GeometryPath bottomLeftCorner(Bounds bounds, Point2 v1, Point2 v2) {
            return buildCorner(BOTTOM_LEFT_CONTROLS, bounds.copy(), v1.copy(),
                    v2.copy());
        }

        /**
         * Walks the table row by row, turning each group of four coefficients into a point
         * relative to bounds, then emits a line or a BezierSegment from the running current point;
         * the move row only sets that point. For TOP_LEFT_CONTROLS, bounds (0, 0, 100, 50) and
         * radii (20, 20): move to (0, 10), curve via (0, 4.48) and (4.48, 0) to (10, 0), line to
         * (90, 0), curve via (95.52, 0) and (100, 4.48) to (100, 10).
         */
        private GeometryPath buildCorner(double[][] controlPts, Bounds bounds,
                Point2 v1, Point2 v2) {
            double[] pts;
            Point2 currentPt = Point2.EMPTY.copy();
            GeometryPath geomPath = new GeometryPath();
            int i = -1, j = -1, idx = 0;
            // The loop bound includes controlPts.length, but the break at that index stops it, so
            // exactly one pass runs per row.
            for (i = 0; i <= controlPts.length; i++) {
                float[] pt = new float[6];
                if (i == controlPts.length) {
                    break;
                }
                idx = 0;
                pts = controlPts[i];
                // Rows 0 and 1 take their radii from v1 and rows 2 and 3 from v2, each cut to the
                // box width or height; with width 100 and an x radius of 300, xDelta is 100.
                float xDelta = MathHelper.min(bounds.getWidth(),
                        i <= 1 ? v1.getX() : v2.getX());
                float yDelta = MathHelper.min(bounds.getHeight(),
                        i <= 1 ? v1.getY() : v2.getY());
                // Each group of four values gives one point, x at pt[idx] and y at pt[idx + 1]; pt
                // has room for the three points of a curve row.
                for (j = 0; j < pts.length; j += 4) {
                    pt[idx++] = TypeConverter.toFloat(bounds.getX() + (pts[j + 0] * bounds.getWidth()) + (pts[j + 1] * xDelta), 14);
                    pt[idx++] = TypeConverter.toFloat(bounds.getY() + (pts[j + 2] * bounds.getHeight()) + (pts[j + 3] * yDelta), 14);
                }
                switch (SEGMENT_TYPES[i]) {
                    case MOVE_TO:
                        currentPt = new Point2(pt[0], pt[1]);
                        break;
                    case LINE_TO:
                        Point2 next = new Point2(pt[0], pt[1]);
                        geomPath.addLine(currentPt.copy(), next.copy());
                        next.copyTo(currentPt);
                        break;
                    case CURVE_TO:
                        // Curve rows store the first control, second control and end in pt[0] to
                        // pt[5]; the end becomes the new current point for the following line or
                        // curve.
                        next = new Point2(pt[4], pt[5]);
                        BezierSegment curve = new BezierSegment(
                                currentPt.copy(), new Point2(pt[0], pt[1]),
                                new Point2(pt[2], pt[3]), next.copy());
                        next.copyTo(currentPt);
                        geomPath.addSegment(curve);
                        break;
                }
            }
            return geomPath;
        }
    }
}
