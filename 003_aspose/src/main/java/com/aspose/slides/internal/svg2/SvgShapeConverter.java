/*
 * Converts parsed SVG shape elements into path geometry: circle and ellipse attributes become runs
 * of cubic Bezier curves, point lists become polylines, rect attributes become a plain or rounded
 * rectangle outline, and path curve and arc segments become cubic curves, lines or curve runs.
 * Every attribute length goes through the injected LengthParser. convertPolyline and convertRect
 * hand any transform attribute to the TransformConverter once the geometry is built. appendSegment
 * both reads and appends to each segment's coordinates list, so a smooth segment depends on the
 * segment before it having been processed first. The nested ArcBuilder computes rounded-rectangle
 * sides from fixed coefficient tables scaled by the box and the corner radii.
 */
package com.aspose.slides.internal.svg2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.geometry.CurveMath;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.path2.BezierCurve;
import com.aspose.slides.internal.path2.CurveShape;
import com.aspose.slides.internal.path2.GraphicsPath;
import com.aspose.slides.internal.path2.PointPath;
import com.aspose.slides.internal.path2.TextPath;
import com.aspose.slides.internal.svg.ArcConverter;
import com.aspose.slides.internal.svg.LengthParser;
import com.aspose.slides.internal.svg.PathSegment;
import com.aspose.slides.internal.svgdom.XmlElement;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

/**
 * Holds no state beyond the two collaborators given at construction, and each conversion method
 * builds a fresh result object.
 */
public class SvgShapeConverter {
    /**
     * Turns an attribute string into a float, given the attribute name and the owning element;
     * every attribute length read in this class goes through it.
     */
    private LengthParser lengthParser;
    /**
     * Used by convertPolyline and convertRect to apply an element's transform attribute to the
     * finished geometry.
     */
    private TransformConverter transformConverter;
    /**
     * A name's position in this list is the case label in the attribute switches of convertCircle
     * and convertEllipse: cx 0, cy 1, r 2, rx 3, ry 4.
     */
    private static final NameIndex attributeNames = new NameIndex("cx", "cy", "r",
            "rx", "ry");

    public SvgShapeConverter(LengthParser lengthParser, TransformConverter transformConverter) {
        this.lengthParser = lengthParser;
        this.transformConverter = transformConverter;
    }

    /**
     * Copies the values stored under keys 0 to size-1, in key order, into a flat x,y array, so the
     * dictionary's keys must be the contiguous integers starting at 0.
     */
    public final PointPath toPointPath(XmlElement element, Dictionary<Integer, Float> coordinates, boolean closed) {
        float[] points = new float[coordinates.size()];
        int index = 0;
        for (int i = 0; i < coordinates.size(); i++) {
            points[i] = coordinates.get_Item(i).floatValue();
        }

        return new PointPath(points);
    }

    // Mirrors the origin point through the center point.
    private PointF reflectPoint(PointF origin, PointF center) {
        // Example: origin (1,2) and center (4,6) give (4 + 3, 6 + 4) = (7,10).
        PointF result = new PointF();
        float x = center.getX() + (center.getX() - origin.getX());
        float y = center.getY() + (center.getY() - origin.getY());
        result.setX(x);
        result.setY(y);
        return result;
    }

    /**
     * Builds one cubic curve from segments[0], starting at the current point (x, y), and appends
     * the numbers it used to segments[0].coordinates so that a following smooth segment can
     * reflect them. Commands 9, 11, 13 and 15 take absolute arguments, while 10, 12, 14 and 16 add
     * (x, y) to each argument pair. previous must be non-null when segments[0] is 11, 12, 15 or
     * 16, because its command is read.
     */
    public final CurveShape appendSegment(XmlElement element, PathSegment[] segments, PathSegment previous, boolean flag, float x, float y) {
        float[] points = new float[8];
        // Commands 9 to 12 record eight values (start, control1, control2, end), so the last four
        // recorded values are the second control point and the end point that a smooth cubic
        // reflects.
        List<Integer> cubicCommands = new List<Integer>(ArrayBase.toGenericList(ArrayBase.wrap(new int[]{9, 10, 11, 12})));
        // Commands 13 to 16 record six values (start, control, end), so their control point sits
        // four values from the end.
        List<Integer> quadraticCommands = new List<Integer>(ArrayBase.toGenericList(ArrayBase.wrap(new int[]{13, 14, 15, 16})));
        // Full cubic: the two control points and the end point come from six arguments. Example:
        // with (x,y) = (10,20) and command 10 arguments 1 to 6, the control points are (11,22) and
        // (13,24) and the end is (15,26).
        if (segments[0].command == 9 || segments[0].command == 10) {
            points[0] = x;
            points[1] = y;
            if (segments[0].command == 10) {
                points[2] = x + segments[0].arguments.get_Item(0).floatValue();
                points[3] = y + segments[0].arguments.get_Item(1).floatValue();
                points[4] = x + segments[0].arguments.get_Item(2).floatValue();
                points[5] = y + segments[0].arguments.get_Item(3).floatValue();
                points[6] = x + segments[0].arguments.get_Item(4).floatValue();
                points[7] = y + segments[0].arguments.get_Item(5).floatValue();
            } else {
                points[2] = segments[0].arguments.get_Item(0).floatValue();
                points[3] = segments[0].arguments.get_Item(1).floatValue();
                points[4] = segments[0].arguments.get_Item(2).floatValue();
                points[5] = segments[0].arguments.get_Item(3).floatValue();
                points[6] = segments[0].arguments.get_Item(4).floatValue();
                points[7] = segments[0].arguments.get_Item(5).floatValue();
            }

            // Records all eight values in start, control1, control2, end order; the reflection
            // done in later calls depends on this layout.
            for (float value : points) {
                segments[0].coordinates.addItem(segments[0].coordinates.size(), value);
            }
        } else if (segments[0].command == 11 || segments[0].command == 12) {
            // If the previous segment was not a cubic, the first control point collapses onto the
            // current point.
            if (cubicCommands.containsItem(previous.command)) {
                points[0] = x;
                points[1] = y;
                // Example: a previous second control point (3,4) and end (5,5) give the first
                // control point (7,6).
                PointF reflected = reflectPoint(
                        new PointF(previous.coordinates.get_Item(previous.coordinates.size() - 4).floatValue(),
                                previous.coordinates.get_Item(previous.coordinates.size() - 3).floatValue()),
                        new PointF(previous.coordinates.get_Item(previous.coordinates.size() - 2).floatValue(),
                                previous.coordinates.get_Item(previous.coordinates.size() - 1).floatValue())
                ).copy();
                points[2] = reflected.getX();
                points[3] = reflected.getY();
            } else {
                points[0] = x;
                points[1] = y;
                points[2] = x;
                points[3] = y;
            }

            // Only four arguments are read here: the second control point and the end point.
            if (segments[0].command == 12) {
                points[4] = x + segments[0].arguments.get_Item(0).floatValue();
                points[5] = y + segments[0].arguments.get_Item(1).floatValue();
                points[6] = x + segments[0].arguments.get_Item(2).floatValue();
                points[7] = y + segments[0].arguments.get_Item(3).floatValue();
            } else {
                points[4] = segments[0].arguments.get_Item(0).floatValue();
                points[5] = segments[0].arguments.get_Item(1).floatValue();
                points[6] = segments[0].arguments.get_Item(2).floatValue();
                points[7] = segments[0].arguments.get_Item(3).floatValue();
            }

            for (float value : points) {
                segments[0].coordinates.addItem(segments[0].coordinates.size(), value);
            }
        } else if (segments[0].command != 13 && segments[0].command != 14) {
            if (segments[0].command == 15 || segments[0].command == 16) {
                float[] quadPoints = new float[6];
                // Smooth quadratic: the control point is the previous quadratic's control point
                // mirrored through the current point (x, y); after any other command it is (x, y)
                // itself.
                if (quadraticCommands.containsItem(previous.command)) {
                    quadPoints[0] = x;
                    quadPoints[1] = y;
                    PointF reflected = new PointF();
                    reflectPoint(
                            new PointF(previous.coordinates.get_Item(previous.coordinates.size() - 4).floatValue(),
                                    previous.coordinates.get_Item(previous.coordinates.size() - 3).floatValue()),
                            new PointF(x, y)
                    ).copyTo(reflected);
                    quadPoints[2] = reflected.getX();
                    quadPoints[3] = reflected.getY();
                } else {
                    quadPoints[0] = x;
                    quadPoints[1] = y;
                    quadPoints[2] = x;
                    quadPoints[3] = y;
                }

                if (segments[0].command == 16) {
                    quadPoints[4] = x + segments[0].arguments.get_Item(0).floatValue();
                    quadPoints[5] = y + segments[0].arguments.get_Item(1).floatValue();
                } else {
                    quadPoints[4] = segments[0].arguments.get_Item(0).floatValue();
                    quadPoints[5] = segments[0].arguments.get_Item(1).floatValue();
                }

                // Raises the quadratic to a cubic for the returned curve. The six quadratic values
                // are what gets recorded, which keeps the layout that the smooth-quadratic branch
                // reads.
                points = CurveMath.toCubic(quadPoints);

                for (float value : quadPoints) {
                    segments[0].coordinates.addItem(segments[0].coordinates.size(), value);
                }
            }
        } else {
            // Plain quadratic (13 absolute, 14 relative): the control point and end point come
            // from four arguments, and the start is (x, y).
            float[] quadPoints = new float[6];
            quadPoints[0] = x;
            quadPoints[1] = y;
            if (segments[0].command == 14) {
                quadPoints[2] = x + segments[0].arguments.get_Item(0).floatValue();
                quadPoints[3] = y + segments[0].arguments.get_Item(1).floatValue();
                quadPoints[4] = x + segments[0].arguments.get_Item(2).floatValue();
                quadPoints[5] = y + segments[0].arguments.get_Item(3).floatValue();
            } else {
                quadPoints[2] = segments[0].arguments.get_Item(0).floatValue();
                quadPoints[3] = segments[0].arguments.get_Item(1).floatValue();
                quadPoints[4] = segments[0].arguments.get_Item(2).floatValue();
                quadPoints[5] = segments[0].arguments.get_Item(3).floatValue();
            }

            points = CurveMath.toCubic(quadPoints);

            for (float value : quadPoints) {
                segments[0].coordinates.addItem(segments[0].coordinates.size(), value);
            }
        }

        // points is read as start, control1, control2 and end, whether it was filled directly or
        // produced by CurveMath.toCubic.
        BezierCurve curve = new BezierCurve();
        curve.setStartPoint(new PointF(points[0], points[1]));
        curve.setControlPoint1(new PointF(points[2], points[3]));
        curve.setControlPoint2(new PointF(points[4], points[5]));
        curve.setEndPoint(new PointF(points[6], points[7]));
        return new CurveShape(curve.copy());
    }

    /**
     * Reads cx, cy and r into floats, and any attribute that is absent stays 0. Each 8-float array
     * from CurveMath.circleCurves becomes one CurveShape, added to the path in list order.
     */
    public final GraphicsPath convertCircle(XmlElement element, ShapeContext context) {
        float centerX = 0.0F;
        float centerY = 0.0F;
        float radius = 0.0F;

        Iterator iterator = element.attributes.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair attribute = (KeyValuePair) iterator.next();
                // Switches on the attribute name's position in attributeNames; rx and ry (3 and 4)
                // and all unrelated names fall to default. The value is fetched again by name
                // rather than taken from the pair.
                switch (attributeNames.indexOf((String) attribute.getKey())) {
                    default:
                        break;
                    case 0:
                        centerX = lengthParser.parseLength(element.attributes.getAttribute("cx").toString(), "cx", element);
                        break;
                    case 1:
                        centerY = lengthParser.parseLength(element.attributes.getAttribute("cy").toString(), "cy", element);
                        break;
                    case 2:
                        radius = lengthParser.parseLength(element.attributes.getAttribute("r").toString(), "r", element);
                }
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, and the finally block
            // runs this even if a length fails to parse.
            if (TypeCheck.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Each element is read as a float[8]: start, control1, control2, end.
        List<float[]> curves = new List<float[]>(CurveMath.circleCurves(radius, centerX, centerY));
        GraphicsPath path = new GraphicsPath();

        for (int i = 0; i < curves.size(); i++) {
            float[] curvePoints = curves.get_Item(i);
            BezierCurve curve = new BezierCurve();
            curve.setStartPoint(new PointF(curvePoints[0], curvePoints[1]));
            curve.setControlPoint1(new PointF(curvePoints[2], curvePoints[3]));
            curve.setControlPoint2(new PointF(curvePoints[4], curvePoints[5]));
            curve.setEndPoint(new PointF(curvePoints[6], curvePoints[7]));
            path.add(new CurveShape(curve.copy()));
        }

        return path;
    }

    /**
     * Uses the same attribute loop as convertCircle, run after resolving style, and reads rx and
     * ry instead of r; a radius that is absent stays 0.
     */
    public final GraphicsPath convertEllipse(XmlElement element, ShapeContext context) {
        element.resolveStyle();
        float centerX = 0.0F;
        float centerY = 0.0F;
        float radiusX = 0.0F;
        float radiusY = 0.0F;

        Iterator iterator = element.attributes.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair attribute = (KeyValuePair) iterator.next();
                switch (attributeNames.indexOf(((String) attribute.getKey()).toString())) {
                    default:
                        break;
                    case 0:
                        centerX = lengthParser.parseLength(element.attributes.getAttribute("cx").toString(), "cx", element);
                        break;
                    case 1:
                        centerY = lengthParser.parseLength(element.attributes.getAttribute("cy").toString(), "cy", element);
                        break;
                    case 3:
                        radiusX = lengthParser.parseLength(element.attributes.getAttribute("rx").toString(), "rx", element);
                        break;
                    case 4:
                        radiusY = lengthParser.parseLength(element.attributes.getAttribute("ry").toString(), "ry", element);
                }
            }
        } finally {
            if (TypeCheck.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Converts the center and radii to the bounding box that CurveMath.ellipseCurves takes.
        // Example: cx 50, cy 40, rx 20 and ry 10 give x 30, y 30, width 40, height 20.
        List ellipseCurves = CurveMath.ellipseCurves(centerX - radiusX, centerY - radiusY, radiusX * 2.0F, radiusY * 2.0F);
        List<float[]> curves = new List(ellipseCurves);
        GraphicsPath path = new GraphicsPath();

        for (int i = 0; i < curves.size(); i++) {
            float[] curvePoints = curves.get_Item(i);
            BezierCurve curve = new BezierCurve();
            curve.setStartPoint(new PointF(curvePoints[0], curvePoints[1]));
            curve.setControlPoint1(new PointF(curvePoints[2], curvePoints[3]));
            curve.setControlPoint2(new PointF(curvePoints[4], curvePoints[5]));
            curve.setEndPoint(new PointF(curvePoints[6], curvePoints[7]));
            path.add(new CurveShape(curve.copy()));
        }

        return path;
    }

    /**
     * Builds a single PointPath from the points attribute, places it in a GraphicsPath inside a
     * TextPath, and applies any transform to the TextPath. The closed flag both adds a closing
     * point through parsePoints and marks the path closed.
     */
    public final TextPath convertPolyline(XmlElement element, ShapeContext context, boolean closed) {
        element.resolveStyle();
        float[] points = this.parsePoints(context.getContext(), element, closed);
        TextPath textPath = new TextPath();
        GraphicsPath path = new GraphicsPath();
        path.add(new PointPath(points));
        textPath.setPath(path);
        path.setClosed(closed);
        if (element.attributes.hasAttribute("transform")) {
            transformConverter.applyTransform(element, textPath, context.getContext());
        }

        return textPath;
    }

    /**
     * Splits the points attribute on spaces, commas, CR, LF and tabs, then parses each pair of
     * tokens as an x,y length with no attribute name. With closed set, at least two tokens are
     * required, because tokens[0] and tokens[1] are read without a check.
     */
    public final float[] parsePoints(ShapeContext context, XmlElement element, boolean closed) {
        String[] tokens = StringExtensions.split(ConvertHelper.asString(element.attributes.getAttribute("points")),
                new String[]{" ", ",", "\r", "\n", "\t"}, 1);
        int count = tokens.length;
        boolean appendFirstPoint = false;
        if (closed) {
            float firstX = lengthParser.parseLength(StringExtensions.trim(tokens[0]), StringExtensions.EMPTY_NAME, element);
            float firstY = lengthParser.parseLength(StringExtensions.trim(tokens[1]), StringExtensions.EMPTY_NAME, element);
            float lastX = lengthParser.parseLength(StringExtensions.trim(tokens[count - 2]), StringExtensions.EMPTY_NAME, element);
            float lastY = lengthParser.parseLength(StringExtensions.trim(tokens[count - 1]), StringExtensions.EMPTY_NAME, element);
            // Points within 1e-5 of each other on both axes count as equal, so a list that is
            // already closed gets no duplicate point.
            appendFirstPoint = IndexMath.abs(firstX - lastX) > 1.0E-5 || IndexMath.abs(firstY - lastY) > 1.0E-5;
        }

        // count / 2 * 2 drops a trailing odd token. Example: the tokens 0 0 10 0 10 10 with closed
        // set have first point (0,0) and last point (10,10), which differ, so the array gets 6 + 2
        // = 8 slots and ends with 0,0.
        float[] points = new float[count / 2 * 2 + (appendFirstPoint ? 2 : 0)];
        int index = 2;

        // index marks the end of each pair, so tokens index-2 and index-1 form one x,y point, and
        // the loop stops before a lone last token.
        while (index <= count) {
            points[index - 2] = lengthParser.parseLength(StringExtensions.trim(tokens[index - 2]), StringExtensions.EMPTY_NAME, element);
            points[index - 1] = lengthParser.parseLength(StringExtensions.trim(tokens[index - 1]), StringExtensions.EMPTY_NAME, element);
            index += 2;
        }

        // Closes the polygon by repeating the first point when it differs from the last one.
        if (appendFirstPoint) {
            points[points.length - 2] = points[0];
            points[points.length - 1] = points[1];
        }

        return points;
    }

    /**
     * Returns an empty path unless x, y, width and height are all present. With rx or ry present,
     * the outline is assembled from four ArcBuilder side paths in top, right, bottom, left order;
     * otherwise a plain rectangle is added. The path is closed before any transform is applied.
     */
    public final GraphicsPath convertRect(XmlElement element, ShapeContext context, boolean flag) {
        GraphicsPath path = new GraphicsPath();
        element.resolveStyle();
        if (element.attributes.hasAttribute("x") && element.attributes.hasAttribute("y") && element.attributes.hasAttribute("width") && element.attributes.hasAttribute("height")) {
            context.getRx();
            context.getRy();
            if (element.attributes.hasAttribute("bounding-box-width")) {
                lengthParser.parseLength(element.attributes.getAttribute("bounding-box-width").toString(), StringExtensions.EMPTY_NAME, element);
            }

            if (element.attributes.hasAttribute("bounding-box-height")) {
                lengthParser.parseLength(element.attributes.getAttribute("bounding-box-height").toString(), StringExtensions.EMPTY_NAME, element);
            }

            float width = lengthParser.parseLength(element.attributes.getAttribute("width").toString(), "width", element);
            float height = lengthParser.parseLength(element.attributes.getAttribute("height").toString(), "height", element);
            float x = lengthParser.parseLength(element.attributes.getAttribute("x").toString(), "x", element);
            float y = lengthParser.parseLength(element.attributes.getAttribute("y").toString(), "y", element);
            // A radius whose attribute is absent stays 0.
            if (element.attributes.hasAttribute("rx") || element.attributes.hasAttribute("ry")) {
                RectangleF bounds = new RectangleF(x, y, width, height);
                float radiusX = 0.0F;
                float radiusY = 0.0F;
                if (element.attributes.hasAttribute("rx")) {
                    radiusX = lengthParser.parseLength(element.attributes.getAttribute("rx").toString(), "rx", element);
                }

                if (element.attributes.hasAttribute("ry")) {
                    radiusY = lengthParser.parseLength(element.attributes.getAttribute("ry").toString(), "ry", element);
                }

                // Both radius arguments get the same pair, so all four rows of a side use one
                // radius, and buildPath caps it at the box width or height.
                GraphicsPath part = ArcBuilder.getArcMatricesTop(bounds.copy(), new PointF(radiusX, radiusY), new PointF(radiusX, radiusY));

                // The side path's elements are added to the result one at a time, keeping their
                // order.
                for (int i = 0; i < part.size(); i++) {
                    path.add(part.get(i));
                }

                part = ArcBuilder.getArcMatricesRight(bounds.copy(), new PointF(radiusX, radiusY), new PointF(radiusX, radiusY));

                for (int i = 0; i < part.size(); i++) {
                    path.add(part.get(i));
                }

                part = ArcBuilder.getArcMatricesBottom(bounds.copy(), new PointF(radiusX, radiusY), new PointF(radiusX, radiusY));

                for (int i = 0; i < part.size(); i++) {
                    path.add(part.get(i));
                }

                part = ArcBuilder.getArcMatricesLeft(bounds.copy(), new PointF(radiusX, radiusY), new PointF(radiusX, radiusY));

                for (int i = 0; i < part.size(); i++) {
                    path.add(part.get(i));
                }
            } else {
                path.addRectangle(new RectangleF(x, y, width, height));
            }

            // Closed is set on both the rounded branch and the plain branch.
            path.setClosed(true);
            if (element.attributes.hasAttribute("transform")) {
                transformConverter.applyTransform(element, path, context.getContext());
            }

            return path;
        } else {
            return path;
        }
    }

    /**
     * Appends an elliptical arc from start to end using the radii held in context. arcCurves
     * reports through status[0]: -1 adds a zero-length point path at start, 0 adds a straight
     * point path from start to end, and any other value turns the returned points into cubic
     * curves.
     */
    public static void appendArc(PointF start, PointF end, ShapeContext context, float angle, boolean largeArc, boolean sweep, GraphicsPath path) {
        int unused = 0;
        int[] status = new int[]{0};
        List points = ArcConverter.arcCurves(start.getX(), start.getY(), context.getRx(), context.getRy(), angle, largeArc, sweep, end.getX(), end.getY(), status);
        int result = status[0];
        if (result == -1) {
            path.add(new PointPath(start.copy(), start.copy()));
        } else if (result == 0) {
            path.add(new PointPath(start.copy(), end.copy()));
        } else {
            // Points come in triples of control1, control2 and end, and i + 2 is read on every
            // pass, so the list length must be a multiple of three. Each curve starts at the
            // previous triple's end, or at start for the first. Example: six points give the
            // curves start,p0,p1,p2 and p2,p3,p4,p5.
            for (int i = 0; i < points.size(); i += 3) {
                PointF segmentStart = i == 0 ? start : (PointF) points.get_Item(i - 1);
                path.add(new CurveShape(segmentStart.copy(), ((PointF) points.get_Item(i)).copy(), ((PointF) points.get_Item(i + 1)).copy(), ((PointF) points.get_Item(i + 2)).copy()));
            }
        }
    }

    /**
     * Builds one side of a rounded rectangle. Each table holds four rows that buildPath turns into
     * points, with coordinates given as fractions of the box size plus multiples of the corner
     * radii.
     */
    public static class ArcBuilder {
        /**
         * Row kinds by index: 0 only sets the current point, 3 adds a cubic curve from it, and 1
         * adds a line. Every table therefore yields move, curve, line, curve.
         */
        private static final int[] SEGMENT_KINDS = {0, 3, 1, 3};
        /**
         * Each row holds groups of four coefficients (a, b, c, d) that give x = left + a*width +
         * b*radiusX and y = top + c*height + d*radiusY. A row of 4 values gives one point, and a
         * row of 12 gives control1, control2 and end.
         */
        private static final double[][] TOP_ARC;
        private static final double[][] RIGHT_ARC;
        private static final double[][] BOTTOM_ARC;
        private static final double[][] LEFT_ARC;

        static {
            // Offset of the Bezier control points approximating a quarter ellipse.
            double offset = 0.5 - 0.6666666666666666 * (IndexMath.sqrt(2.0) - 1.0);
            // offset is about 0.2239, that is 0.5 times (1 - 4(sqrt 2 - 1)/3). Corner arcs end
            // half a radius from the corner, and each control point sits offset radii from the
            // corner edge. Example: TOP_ARC starts at (left, top + 0.5r), curves to (left + 0.5r,
            // top), runs along the top edge to (right - 0.5r, top) and curves down to (right, top
            // + 0.5r).
            TOP_ARC = new double[4][];
            TOP_ARC[0] = new double[]{0.0, 0.0, 0.0, 0.5};
            TOP_ARC[1] = new double[]{0.0, 0.0, 0.0, offset, 0.0, offset, 0.0, 0.0, 0.0, 0.5, 0.0, 0.0};
            TOP_ARC[2] = new double[]{1.0, -0.5, 0.0, 0.0};
            TOP_ARC[3] = new double[]{1.0, -offset, 0.0, 0.0, 1.0, 0.0, 0.0, offset, 1.0, 0.0, 0.0, 0.5};
            // RIGHT_ARC starts where TOP_ARC's line ends and repeats the top-right corner curve
            // before running down the right edge. BOTTOM_ARC and LEFT_ARC follow the same pattern,
            // so two adjacent sides both contain the corner between them.
            RIGHT_ARC = new double[4][];
            RIGHT_ARC[0] = new double[]{1.0, -0.5, 0.0, 0.0};
            RIGHT_ARC[1] = new double[]{1.0, -offset, 0.0, 0.0, 1.0, 0.0, 0.0, offset, 1.0, 0.0, 0.0, 0.5};
            RIGHT_ARC[2] = new double[]{1.0, 0.0, 1.0, -0.5};
            RIGHT_ARC[3] = new double[]{1.0, 0.0, 1.0, -offset, 1.0, -offset, 1.0, 0.0, 1.0, -0.5, 1.0, 0.0};
            BOTTOM_ARC = new double[4][];
            BOTTOM_ARC[0] = new double[]{1.0, 0.0, 1.0, -0.5};
            BOTTOM_ARC[1] = new double[]{1.0, 0.0, 1.0, -offset, 1.0, -offset, 1.0, 0.0, 1.0, -0.5, 1.0, 0.0};
            BOTTOM_ARC[2] = new double[]{0.0, 0.5, 1.0, 0.0};
            BOTTOM_ARC[3] = new double[]{0.0, offset, 1.0, 0.0, 0.0, 0.0, 1.0, -offset, 0.0, 0.0, 1.0, -0.5};
            LEFT_ARC = new double[4][];
            LEFT_ARC[0] = new double[]{0.0, 0.5, 1.0, 0.0};
            LEFT_ARC[1] = new double[]{0.0, offset, 1.0, 0.0, 0.0, 0.0, 1.0, -offset, 0.0, 0.0, 1.0, -0.5};
            LEFT_ARC[2] = new double[]{0.0, 0.0, 0.0, 0.5};
            LEFT_ARC[3] = new double[]{0.0, 0.0, 0.0, offset, 0.0, offset, 0.0, 0.0, 0.0, 0.5, 0.0, 0.0};
        }

        /**
         * The four public entry points differ only in the table they pass to buildPath.
         */
        public static GraphicsPath getArcMatricesTop(RectangleF bounds, PointF firstRadius, PointF secondRadius) {
            return buildPath(TOP_ARC, bounds.copy(), firstRadius.copy(), secondRadius.copy());
        }

        public static GraphicsPath getArcMatricesRight(RectangleF bounds, PointF firstRadius, PointF secondRadius) {
            return buildPath(RIGHT_ARC, bounds.copy(), firstRadius.copy(), secondRadius.copy());
        }

        public static GraphicsPath getArcMatricesBottom(RectangleF bounds, PointF firstRadius, PointF secondRadius) {
            return buildPath(BOTTOM_ARC, bounds.copy(), firstRadius.copy(), secondRadius.copy());
        }

        public static GraphicsPath getArcMatricesLeft(RectangleF bounds, PointF firstRadius, PointF secondRadius) {
            return buildPath(LEFT_ARC, bounds.copy(), firstRadius.copy(), secondRadius.copy());
        }

        /**
         * Walks the table rows in order and keeps the last point reached in current, so each curve
         * or line starts where the previous one ended. The move row adds nothing to the path
         * itself.
         */
        private static GraphicsPath buildPath(double[][] matrices,
            RectangleF bounds, PointF firstRadius, PointF secondRadius) {
            PointF current = PointF.EMPTY.copy();
            GraphicsPath path = new GraphicsPath();
            int curveCount = 0;

            // The loop bound includes matrices.length, but that pass breaks at once, so exactly
            // one pass runs per row.
            for (int i = 0; i <= matrices.length; i++) {
                float[] points = new float[6];
                if (i == matrices.length) {
                    break;
                }

                int pointIndex = 0;
                double[] matrix = matrices[i];
                // Rows 0 and 1 use firstRadius and rows 2 and 3 use secondRadius. Both are
                // capped at the box size through IndexMath.min.
                float scaledX = IndexMath.min(bounds.getWidth(), i <= 1 ? firstRadius.getX() : secondRadius.getX());
                // Example of the cap: a height of 30 with radiusY 100 uses 30, so a corner reaches
                // 0.5 * 30 = 15 into the box.
                float scaledY = IndexMath.min(bounds.getHeight(), i <= 1 ? firstRadius.getY() : secondRadius.getY());

                for (int j = 0; j < matrix.length; j += 4) {
                    // Example: bounds (10, 20, 100, 50) and a radius of 8 on both axes make
                    // TOP_ARC row 0 give (10 + 0, 20 + 0.5 * 8) = (10, 24).
                    points[pointIndex++] = (float) (bounds.getX() + matrix[j + 0] * bounds.getWidth() + matrix[j + 1] * scaledX);
                    points[pointIndex++] = (float) (bounds.getY() + matrix[j + 2] * bounds.getHeight() + matrix[j + 3] * scaledY);
                }

                // A curve takes points[0..5] as control1, control2 and end, while the move and
                // line kinds use only points[0..1].
                switch (SEGMENT_KINDS[i]) {
                    case 0:
                        current = new PointF(points[0], points[1]);
                        break;
                    case 1: {
                        PointF lineEnd = new PointF(points[0], points[1]);
                        path.addLine(current.copy(), lineEnd.copy());
                        // current is updated in place after the line, so the next row starts from
                        // the line's end.
                        lineEnd.copyTo(current);
                        break;
                    }
                    case 3: {
                        PointF curveEnd = new PointF(points[4], points[5]);
                        CurveShape curve = new CurveShape(current.copy(), new PointF(points[0], points[1]), new PointF(points[2], points[3]), curveEnd.copy());
                        curveEnd.copyTo(current);
                        path.add(curve);
                        curveCount++;
                        break;
                    }
                    default:
                        break;
                }
            }

            return path;
        }
    }
}
