/*
 * Keeps a float path whose segments are moves, lines, cubics and closes, raising any quadratic
 * segment to a cubic when it is built from a shape or appended to. Most editing methods read the
 * segment codes through getPathIterator(null) and the flat x,y array from getCoords, empty the
 * path, then replay it with changed coordinates or codes. The overridden reset they use also
 * clears markedIndices and sets winding rule 0, whereas reverse calls super.reset and remaps the
 * marks itself. getPointTypes encodes one byte per point, a quad taking two and a cubic three,
 * with 0x80 on the point before a close and 0x20 on marked points. strokeOutline turns that
 * encoding into line runs through flattenSegment and the recursive halving in flattenCubic, and
 * computeBounds measures such a flattened copy.
 */
package com.aspose.slides.ms.core.System.Drawing.geometry;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.IDeepCloneable;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.RectI;
import com.aspose.slides.ms.convert.drawing.Pen;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;
import com.aspose.slides.ms.convert.drawing.drawing2d.PathData;
import com.aspose.slides.ms.lang.Ref;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class ShapePath extends BasePath implements IDeepCloneable, Shape, Cloneable {
    public final static int SEG_MOVE = PathIterator.SEG_MOVETO;
    public final static int SEG_LINE = PathIterator.SEG_LINETO;

    /**
     * Segment codes equal to those of java.awt.geom.PathIterator, so values from currentSegment
     * compare directly with them and, as bytes, fill the point-type arrays built below.
     */
    public final static byte TYPE_MOVE = PathIterator.SEG_MOVETO;
    public final static byte TYPE_LINE = PathIterator.SEG_LINETO;
    public final static byte TYPE_QUAD = PathIterator.SEG_QUADTO;
    public final static byte TYPE_CUBIC = PathIterator.SEG_CUBICTO;
    public final static byte TYPE_CLOSE = PathIterator.SEG_CLOSE;
    /**
     * Covers the low three bits, enough for the five segment codes 0 to 4, leaving 0x20 and 0x80
     * free for the flags getPointTypes adds.
     */
    public final static byte TYPE_MASK = 0x07;


    /**
     * Zero-based point indices, in getPointTypes order, that receive the 0x20 flag; the overridden
     * reset empties the set.
     */
    HashSet<Integer> markedIndices = new HashSet<Integer>();
    /**
     * Starting length of the scratch arrays in getPointTypes and getCoords; each grows by its
     * current length, capped at MAX_GROWTH per step, e.g. 20, 40, 80, 160, 320, 640, then 1140.
     */
    private final static int INITIAL_CAPACITY = 20;
    private final static int MAX_GROWTH = 500;

    public ShapePath() {
        super();
    }

    public ShapePath(int types) {
        super(types);
    }

    public ShapePath(int types, int coords) {
        super(types, coords);
    }

    /**
     * Quadratic segments of the source are rewritten as cubics right after copying.
     */
    public ShapePath(GeneralPath shape) {
        super(shape);
        convertQuadsToCubics();
    }

    /**
     * Copies the source's marks only when it is a ShapePath; if the copy holds quadratic segments,
     * convertQuadsToCubics resets the path and those copied marks are cleared again.
     */
    public ShapePath(Shape shape) {
        super(shape);
        if (shape instanceof ShapePath)
            markedIndices = new HashSet<Integer>(((ShapePath) shape).markedIndices);
        convertQuadsToCubics();
    }
    /**
     * Returns one byte per stored point, in the same order as the x,y pairs of getCoords: a move
     * or line gives one byte, a quad two and a cubic three, each equal to the segment code. A
     * close adds no byte but sets 0x80 on the preceding point. Example: move, line, cubic, close
     * yields 0, 1, 3, 3, 3 | 0x80.
     */
    public byte[] getPointTypes() {
        byte[] newTypes = new byte[INITIAL_CAPACITY];
        int pos = 0;
        PathIterator fpi = getPathIterator(null);
        while (!fpi.isDone()) {
            int type = fpi.currentSegment(new float[6]);

            // Grows before the switch so there is room for the three bytes of a cubic.
            if (pos + 3 >= newTypes.length) {

                int growth = newTypes.length;
                if (growth > MAX_GROWTH)
                    growth = MAX_GROWTH;

                newTypes = Arrays.copyOf(newTypes, newTypes.length + growth);
            }

            switch (type) {
                case TYPE_MOVE:
                case TYPE_LINE:
                    newTypes[pos++] = (byte) type;
                    break;
                case TYPE_QUAD:
                    newTypes[pos++] = (byte) type;
                    newTypes[pos++] = (byte) type;
                    break;
                case TYPE_CUBIC:
                    newTypes[pos++] = (byte) type;
                    newTypes[pos++] = (byte) type;
                    newTypes[pos++] = (byte) type;
                    break;
                case TYPE_CLOSE:
                    // The close flag goes on the last byte already written, so a close must follow
                    // at least one point.
                    newTypes[pos - 1] |= 0x80;
                    break;
            }
            fpi.next();
        }
        // Marks are applied after the walk, to the indices as stored; markPoint already makes them
        // zero-based.
        for (int markedIndex : markedIndices)
            newTypes[markedIndex] |= 0x20;
        // Trims the array to the points written.
        return Arrays.copyOf(newTypes, pos);
    }

    
    /**
     * Keeps the sequence of segment kinds but puts every coordinate at 0,0; since it goes through
     * the overridden reset, marks are cleared and the winding rule becomes 0.
     */
    public void rebuildWithZeros() {
        List<Byte> list = new ArrayList<Byte>();
        // Codes are collected first because reset below discards the segments being read.
        PathIterator pi = getPathIterator(null);
        while (!pi.isDone()) {
            int type = pi.currentSegment(new float[6]);
            list.add((byte) type);
            pi.next();
        }
        reset();
        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i)) {
                case TYPE_MOVE:
                    moveTo(0.0f, 0.0f);
                    break;
                case TYPE_LINE:
                    lineTo(0.0f, 0.0f);
                    break;
                case TYPE_QUAD:
                    quadTo(0.0f, 0.0f, 0.0f, 0.0f);
                    break;
                case TYPE_CUBIC:
                    curveTo(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
                    break;
                case TYPE_CLOSE:
                    closePath();
                    break;
            }
        }
    }

    
    /**
     * Same replay as rebuildWithZeros, with every coordinate set to Float.NaN.
     */
    public void rebuildWithNaN() {
        List<Byte> list = new ArrayList<Byte>();
        PathIterator pi = getPathIterator(null);
        while (!pi.isDone()) {
            int type = pi.currentSegment(new float[6]);
            list.add((byte) type);
            pi.next();
        }
        reset();
        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i)) {
                case TYPE_MOVE:
                    moveTo(Float.NaN, Float.NaN);
                    break;
                case TYPE_LINE:
                    lineTo(Float.NaN, Float.NaN);
                    break;
                case TYPE_QUAD:
                    quadTo(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
                    break;
                case TYPE_CUBIC:
                    curveTo(Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN);
                    break;
                case TYPE_CLOSE:
                    closePath();
                    break;
            }
        }
    }

    
    /**
     * Replays the path with each coordinate passed through Math.round(float), which rounds halves
     * upward: 2.5 becomes 3 and -2.5 becomes -2.
     */
    public void rebuildRounded() {
        List<Byte> list = new ArrayList<Byte>();
        // Coordinates are read before reset empties the path; ci then walks them in step with the
        // segment kinds, two per move or line, four per quad, six per cubic, none per close.
        float[] coords = getCoords();
        PathIterator pi = getPathIterator(null);
        while (!pi.isDone()) {
            int type = pi.currentSegment(new float[6]);
            list.add((byte) type);
            pi.next();
        }
        reset();
        int ci = 0;
        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i)) {
                case TYPE_MOVE:
                    moveTo(Math.round(coords[ci++]), Math.round(coords[ci++]));
                    break;
                case TYPE_LINE:
                    lineTo(Math.round(coords[ci++]), Math.round(coords[ci++]));
                    break;
                case TYPE_QUAD:
                    quadTo(Math.round(coords[ci++]), Math.round(coords[ci++]), Math.round(coords[ci++]), Math.round(coords[ci++]));
                    break;
                case TYPE_CUBIC:
                    curveTo(Math.round(coords[ci++]), Math.round(coords[ci++]), Math.round(coords[ci++]), Math.round(coords[ci++]), Math.round(coords[ci++]), Math.round(coords[ci++]));
                    break;
                case TYPE_CLOSE:
                    closePath();
                    break;
            }
        }
    }
    /**
     * Flattens all segment coordinates into x,y pairs in path order, closes contributing nothing;
     * e.g. a move to 1,2 followed by a cubic gives eight floats.
     */
    public float[] getCoords() {
        float[] newCoords = new float[6];
        float[] coords = new float[INITIAL_CAPACITY];
        int coordsUsed = 0;

        PathIterator fpi = getPathIterator(null);
        while (!fpi.isDone()) {
            int type = fpi.currentSegment(newCoords);

            // Grows before each segment so there is space for the six floats of a cubic.
            if (coordsUsed + 6 >= coords.length) {
                int growth = coords.length;
                if (growth > MAX_GROWTH)
                    growth = MAX_GROWTH;
                coords = Arrays.copyOf(coords, coords.length + growth);
            }
            switch (type) {
                case TYPE_MOVE:
                    coords[coordsUsed++] = newCoords[0];
                    coords[coordsUsed++] = newCoords[1];
                    break;
                case TYPE_LINE:
                    coords[coordsUsed++] = newCoords[0];
                    coords[coordsUsed++] = newCoords[1];
                    break;
                case TYPE_QUAD:
                    coords[coordsUsed++] = newCoords[0];
                    coords[coordsUsed++] = newCoords[1];
                    coords[coordsUsed++] = newCoords[2];
                    coords[coordsUsed++] = newCoords[3];
                    break;
                case TYPE_CUBIC:
                    coords[coordsUsed++] = newCoords[0];
                    coords[coordsUsed++] = newCoords[1];
                    coords[coordsUsed++] = newCoords[2];
                    coords[coordsUsed++] = newCoords[3];
                    coords[coordsUsed++] = newCoords[4];
                    coords[coordsUsed++] = newCoords[5];
                    break;
            }
            fpi.next();
        }
        return Arrays.copyOf(coords, coordsUsed);
    }

    /**
     * Counts points the way getPointTypes sizes its result: one per move or line, two per quad,
     * three per cubic, none for a close; a move, cubic, close path gives 4.
     */
    public int getPointCount() {
        int count = 0;
        PathIterator pi = getPathIterator(null);
        while (!pi.isDone()) {
            int type = pi.currentSegment(new float[6]);
            switch (type) {
                case TYPE_MOVE:
                    count += 1; break;
                case TYPE_LINE:
                    count += 1; break;
                case TYPE_QUAD:
                    count += 2; break;
                case TYPE_CUBIC:
                    count += 3; break;
                case TYPE_CLOSE:
                    break;
            }
            pi.next();
        }
        return count;
    }

    /**
     * Builds the whole coordinate array to take its length, which is twice getPointCount.
     */
    public int getCoordCount() {
        return getCoords().length;
    }
    /**
     * Walks every segment to find the last one; a path with no segments counts as closed,
     * otherwise only a final close segment makes it closed.
     */
    public boolean isClosed() {
        byte lastType = -1;
        PathIterator pi = getPathIterator(null);
        while (!pi.isDone()) {
            lastType = (byte) pi.currentSegment(new float[6]);
            pi.next();
        }
        if (lastType == -1)
            return true;
        return (lastType == TYPE_CLOSE);
    }
    /**
     * Point count derived from the coordinate array; it matches getPointCount.
     */
    public int getPointPairCount() {
        return getCoordCount() / 2;
    }
    public PathData toBuilder() {
        return new PathData(this);
    }
    /**
     * Passes connect as true only when the path does not end with a close; an empty or closed path
     * receives the shape with connect false.
     */
    public void addShape(Shape shape) {
        append(shape, !isClosed());
    }
    /**
     * After appending, any quadratic segments that came in are rewritten as cubics; when that
     * happens the path is reset and replayed, which also clears markedIndices.
     */
    @Override
    public void append(Shape s, boolean connect)
    {
        super.append(s, connect);

        convertQuadsToCubics();
    }

    /**
     * Copies through the Shape constructor, which carries over markedIndices.
     */
    @Override
    public Object deepClone() {
        return new ShapePath(this);
    }




    /**
     * Approximates a cubic from x0,y0 to x3,y3 by recursive halving and appends the end point of
     * each piece to points, in order along the curve and without the start point. flatnessSq is
     * compared with squared lengths, so 25 accepts a piece once its other three points lie within
     * 5 units of its start. Returns false when a piece at depth 15 is still too large; points may
     * then hold a partial result.
     */
    static boolean flattenCubic(
            float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3,
            float flatnessSq,
            int depth, List<Point2> points) {
        boolean singlePoint,
                straightLine;

        singlePoint = false;
        straightLine = false;

        //  Check for degenerate segments
        float c = flatnessSq;
        float xa, xb, xc, xd;
        float ya, yb, yc, yd;
        xa = x1 - x0;
        ya = y1 - y0;
        xb = x2 - x0;
        yb = y2 - y0;
        xc = x3 - x0;
        yc = y3 - y0;
        xd = x3 - x2;
        yd = y3 - y2;
        float chordSq = xc * xc + yc * yc; // ||x0 -> x3|| ^ 2

        // Only squared distances from the start decide a leaf: when all three are under flatnessSq
        // the piece collapses to its end point. A short chord with a far control point sets
        // straightLine, which is not read later, so such a piece is split further.
        if (chordSq < c) {
            if (xa * xa + ya * ya < c && xb * xb + yb * yb < c)
                singlePoint = true;
            else
                straightLine = true;
        }

        if (!singlePoint && !straightLine) {
            //  Check for perpendiculars in the direction x0 -> x3; the outcome is not used afterwards
            float limit = c * chordSq;

            float d1 = xa * xc + ya * yc; // denormalized distance from {x0, y0} to x1
            float area1 = ya * xc - xa * yc; // area of rect determined by (x0, y0), (x1, y1), (x3, y3)

            float d2 = xb * xc + yb * yc; // denormalized distance from {x0, y0} to x2
            float area2 = yb * xc - xb * yc; // area of rect determined by (x0, y0), (x2, y2), (x3, y3)

            float d3 = xd * xc + yd * yc; // denormalized distance from {x2, y2} to x3

            boolean discard;
            if (area1 * area1 > limit)
                discard = true;
            else if (area2 * area2 > limit)
                discard = true;
            else if (d1 < 0.0 && d1 * d1 > limit)
                discard = true; // wrong side
            else if (d3 < 0.0 && d3 * d3 > limit)
                discard = true; // wrong side
            else if (d1 >= d2)
                discard = true; // proceeding beyond
        }


        if (singlePoint) {
            points.add(new Point2(x3, y3));
            return true;
        }
        // The depth check follows the leaf test, so a piece at depth 15 that is already small
        // still succeeds; at most 2^15 pieces are produced.
        if (depth >= 15) {
            return false;
        }


        // Split at t = 0.5: a and d are edge midpoints, b and c second-level points, and m = (p0 +
        // 3p1 + 3p2 + p3) / 8 is the curve point shared by both halves. Example: for 0,0 / 0,8 /
        // 8,8 / 8,0 the split point m is 4,6.
        float ax = (x0 + x1) * 0.5f;
        float ay = (y0 + y1) * 0.5f;
        float bx = (x0 + 2 * x1 + x2) * 0.25f;
        float by = (y0 + 2 * y1 + y2) * 0.25f;

        float cx = (x1 + 2 * x2 + x3) * 0.25f;
        float cy = (y1 + 2 * y2 + y3) * 0.25f;

        float dx = (x2 + x3) * 0.5f;
        float dy = (y2 + y3) * 0.5f;

        float mx = (bx + cx) * 0.5f;
        float my = (by + cy) * 0.5f;

        // Left half first so points stay in curve order; any failure aborts the whole flattening.
        if (!flattenCubic(x0, y0, ax, ay, bx, by, mx, my, flatnessSq, depth + 1, points))
            return false;
        if (!flattenCubic(mx, my, cx, cy, dx, dy, x3, y3, flatnessSq, depth + 1, points))
            return false;
        return true;
    }

    /**
     * pos is the point index of a cubic's first control point, with its start at pos - 1 and its
     * end at pos + 2; indices outside the point range return false. On success every flattened
     * point is appended to line as a TYPE_LINE entry, keeping line and pathType the same length;
     * on failure neither list changes.
     */
    private static boolean flattenSegment(float[] coords, int pos, float flatness, List<Point2> line, List<Byte> pathType) {
        if (pos <= 0 || (pos + 2) >= coords.length / 2)
            return false;

        Point2 p0 = new Point2(coords[(pos - 1) * 2], coords[(pos - 1) * 2 + 1]);
        Point2 p1 = new Point2(coords[pos * 2], coords[pos * 2 + 1]);
        Point2 p2 = new Point2(coords[(pos + 1) * 2], coords[(pos + 1) * 2 + 1]);
        Point2 p3 = new Point2(coords[(pos + 2) * 2], coords[(pos + 2) * 2 + 1]);

        List<Point2> subLine = new ArrayList<Point2>();
        if (!flattenCubic(p0.getX(), p0.getY(), p1.getX(), p1.getY(), p2.getX(), p2.getY(), p3.getX(), p3.getY(), flatness, 0, subLine)) {
            subLine.clear();
            return false;
        }

        // The first and later points are handled alike; each becomes a line from the point before
        // it.
        if (subLine.size() > 0) { // first
            line.add(subLine.get(0));
            pathType.add(TYPE_LINE);
        }
        for (int i = 1; i < subLine.size(); i++) { // rest
            line.add(subLine.get(i));
            pathType.add(TYPE_LINE );
        }
        subLine.clear();
        return true;
    }
    
    /**
     * Replaces cubic segments with line runs from flattenSegment, using the absolute pen width as
     * the squared flatness, and rebuilds the path from getPointTypes bytes; every normal exit
     * returns true. With a non-null matrix the path is first replaced by its bounding rectangle
     * mapped through that matrix, which has only straight segments, so the method returns right
     * after.
     */
    public boolean strokeOutline(AffineMatrix matrix, float penWidth) {
        List<Point2> line = new ArrayList<Point2>();
        List<Byte> pathType = new ArrayList<Byte>();
        if (matrix != null) {
            // Bounds are taken before reset empties the path.
            Rectangle2D rect = getBounds2D();

            reset();
            Shape paintShape = matrix.toAffineTransform().createTransformedShape(rect);
            addShape(paintShape);
        }

        if (!hasCubicSegment())
            return true;

        // coords and pathTypes are parallel per point: point i sits at coords[2i], coords[2i+1]
        // with type byte pathTypes[i], flags included.
        float[] coords = getCoords();
        byte[] pathTypes = getPointTypes();

        for (int i = 0; i < coords.length / 2; i++) {
            Point2 p = new Point2(coords[i * 2], coords[i * 2 + 1]);         

            // Masking with 0x03 drops the close and mark flags; i is the cubic's first control
            // point, and its start point was already added on an earlier step.
            if ((pathTypes[i] & 0x03) == TYPE_CUBIC) {
                if (!flattenSegment(coords, i, Math.abs(penWidth), line, pathType)) // flattening failed: replace the whole path with a degenerate four-point path
                {
                    Point2 p0 = new Point2(0, 0); 
                    line = new ArrayList<Point2>();
                    pathType = new ArrayList<Byte>();
                    line.add(p0);
                    pathType.add(TYPE_MOVE);
                    line.add(p0);
                    pathType.add(TYPE_LINE );
                    line.add(p0);
                    pathType.add(TYPE_LINE );
                    line.add(p0);
                    pathType.add(TYPE_LINE );
                    break;
                }
                // A close after the cubic sits as 0x80 on its end point, pathTypes[i+2], so it
                // moves onto the last line produced; the 0x20 flag of the cubic's points is not
                // carried over.
                if ((pathTypes[i + 2] & 0x80) != 0)
                    pathType.set(pathType.size() - 1, (byte) (TYPE_LINE | 0x80));
                // Skips the two remaining points of the cubic; the loop's i++ then reaches the
                // point after its end.
                i += 2; 
                continue;
            }
            
            // Moves and lines keep their flags, so the rebuild below accepts 0x20 and 0x80
            // combinations.
            line.add(p);
            pathType.add(pathTypes[i]);

        }

        // Replays line and pathType; this reset also clears markedIndices. A byte not listed, such
        // as a quadratic point (2), throws IllegalStateException.
        reset();
        for (int i = 0; i < pathType.size(); i++) {
            // Masking with 0xFF turns a flagged byte into a positive value such as 0x81 instead of
            // a negative number.
            int type = pathType.get(i) & 0xFF;
            switch (type) {
                case TYPE_MOVE:
                case TYPE_MOVE | 0x20:
                    moveTo(line.get(i).getX(), line.get(i).getY());
                    break;
                case TYPE_MOVE | 0x80:
                case TYPE_MOVE | 0x80 | 0x20:
                    moveTo(line.get(i).getX(), line.get(i).getY());
                    closePath();
                    break;
                case (TYPE_LINE):
                case TYPE_LINE | 0x20:
                    lineTo(line.get(i).getX(), line.get(i).getY());
                    break;
                case TYPE_CLOSE:
                    closePath();
                    break;
                case TYPE_LINE | 0x80:
                case TYPE_LINE | 0x80 | 0x20:
                    lineTo(line.get(i).getX(), line.get(i).getY());
                    closePath();
                    break;
                default:
                    throw new IllegalStateException("Invalid path point type=" + type);
            }

        }
        return true;
    }

    /**
     * Returns on the first cubic segment found; an empty path gives false.
     */
    public boolean hasCubicSegment() {
        PathIterator pi = getPathIterator(null);
        while (!pi.isDone()) {
            int type = pi.currentSegment(new float[6]);
            if (type == TYPE_CUBIC)
                return true;
            pi.next();
        }
        return false;
    }

    /**
     * Fills rect.value with the bounding box of a flattened copy, leaving this path unchanged. A
     * null target returns false and an empty path yields 0,0,0,0 and true. The copy goes through
     * strokeOutline with flatness 25, so curves are sampled in pieces under 5 units; with a
     * non-null unitTransform the box is that of the transformed bounding rectangle.
     */
    public boolean computeBounds(Ref<Bounds> rect, AffineMatrix unitTransform, Pen pen) {

        if (rect.value == null)
            return false;

        PathIterator pi = getPathIterator(null);
        if (pi.isDone()) {
            Bounds b = rect.value;
            b.setX(0.0f);
            b.setY(0.0f);
            b.setWidth(0.0f);
            b.setHeight(0.0f);
            return true;
        }

        ShapePath clone = (ShapePath) deepClone();
        boolean success = clone.strokeOutline(unitTransform, 25);

        // strokeOutline has no false return, so this branch runs whenever it returns.
        if (success) {
            Bounds b = rect.value;
            float[] coords = clone.getCoords();
            Point2 min = new Point2(coords[0], coords[1]);
            b.setX(min.getX());
            b.setY(min.getY());
            // A single point gives an empty box at that point.
            if (clone.getPointPairCount() == 1) {
                b.setWidth(0.0f);
                b.setHeight(0.0f);
                return true;
            }
            // Width and height temporarily hold max x and max y and become sizes after the loop;
            // e.g. points 2,3 and 10,7 give x 2, y 3, width 8, height 4.
            b.setWidth(min.getX());
            b.setHeight(min.getY());
            for (int i = 1; i < coords.length / 2; i++) {
                Point2 p = new Point2(coords[i * 2], coords[i * 2 + 1]);
                if (p.getX() < b.getX())
                    b.setX(p.getX());
                if (p.getY() < b.getY())
                    b.setY(p.getY());
                if (p.getX() > b.getWidth())
                    b.setWidth(p.getX());
                if (p.getY() > b.getHeight())
                    b.setHeight(p.getY());
            }
            b.setWidth(b.getWidth() - b.getX()); // width
            b.setHeight(b.getHeight() - b.getY()); // height

            // The box grows by half the pen width on every side, the width floored at 1: the box
            // above with a pen of width 4 becomes 0, 1, 12, 8, and a pen of 0.5 counts as 1.
            if (pen != null) {
                float w = (pen.getWidth() < 1 ? 1 : pen.getWidth());
                float d = w / 2;
                b.setX(b.getX() - d);
                b.setY(b.getY() - d);

                // adding pen width for actual width\height
                b.setWidth(b.getWidth() + w);
                b.setHeight(b.getHeight() + w);
            }
        }
        return true;
    }

    /**
     * Computes float bounds into a fresh Bounds and copies them into rect.value with int casts,
     * which truncate toward zero: 12.9 becomes 12 and -0.5 becomes 0. Returns false when
     * rect.value is null or computeBounds fails.
     */
    public boolean computeIntBounds(Ref<RectI> rect, AffineMatrix unitTransform, Pen pen) {
        Bounds fRect = new Bounds();
        ShapePath uriPath = this;
        RectI intRect = rect.value;

        if (uriPath == null || intRect == null)
            return false;
        
        if (!uriPath.computeBounds(new Ref<Bounds>(fRect), unitTransform, pen))
            return false;

        intRect.setX((int) fRect.getX());
        intRect.setY((int) fRect.getY());
        intRect.setWidth((int) fRect.getWidth());
        intRect.setHeight((int) fRect.getHeight());

        return true;
    }

    /**
     * Wraps the plain iterator for transform at in this package's FlatteningPathIterator with the
     * given flatness.
     */
    @Override
    public PathIterator getPathIterator(AffineTransform at, double flatness) {
            return new FlatteningPathIterator(getPathIterator(at), flatness);
    }
    /**
     * Besides emptying the path, sets winding rule 0 and drops every mark; methods that rebuild
     * through it lose marks, while reverse calls super.reset to keep them.
     */
    @Override
    public void reset() {
        super.reset();
        setWindingRule(normalizeRule(0));
        markedIndices.clear();
    }

    /**
     * Returns rule unchanged for every input; 0 and 1 are only listed separately.
     */
    public static int normalizeRule(int rule) {
        if (rule == 0) {
            return 0;
        } else if (rule == 1) {
            return 1;
        } else {
            return rule;
        }
    }

    /**
     * Works on a deep copy, so this path stays unchanged; a null transform returns an
     * untransformed copy.
     */
    @Override
    public Shape createTransformed(AffineTransform at) {
        ShapePath copy = (ShapePath) deepClone();

        if (at != null) {
            copy.transform(at);
        }

        return copy;
    }
    /**
     * Transforms size / 2 points in place, starting at float offset start in the getCoords array,
     * then replays all segments from the result. Example: start 4 and size 6 transform
     * coords[4..9], the third to fifth points; an odd size ignores its last float. The reset
     * clears marks.
     */
    public void transformCoords(AffineTransform at, int start , int size) {
        float[] coords = getCoords();
        List<Byte> pointTypes = new ArrayList<Byte>();

        PathIterator pi = getPathIterator(null);
        while (!pi.isDone()) {
            int type = pi.currentSegment(new float[6]);
            pointTypes.add((byte) type);
            pi.next();
        }

        at.transform(coords, start,coords, start, size/2);

        int ci = 0;
        reset();
        for (Byte type : pointTypes) {
            switch (type) {
                case TYPE_MOVE:
                    moveTo(coords[ci++], coords[ci++]);
                    break;
                case TYPE_LINE:
                    lineTo(coords[ci++], coords[ci++]);
                    break;
                case TYPE_QUAD:
                    quadTo(coords[ci++], coords[ci++], coords[ci++], coords[ci++]);
                    break;
                case TYPE_CUBIC:
                    curveTo(coords[ci++], coords[ci++], coords[ci++], coords[ci++], coords[ci++], coords[ci++]);
                    break;
                case TYPE_CLOSE:
                    closePath();
                    break;
                default:
                    throw new IllegalStateException("Invalid path point type=" + type);

            }
        }
    }
    /**
     * markPoint(n) stores n - 1, so with four points index 3, the last, is marked.
     */
    public void markLastPoint() {
        markPoint(getPointCount());
    }
    
    /**
     * index is one-based; 0 or less is ignored, and marking a point twice leaves one entry.
     */
    public void markPoint(int index) {
        if (index > 0)
            markedIndices.add(index - 1);
    }
    
    public void clearMarks() {
        markedIndices.clear();
    }
    /**
     * Checks the 0x80 flag getPointTypes puts on a point followed by a close; an empty path counts
     * as closed.
     */
    public boolean isLastClosed() {
        byte[] pointTypes = getPointTypes();
        if (pointTypes.length == 0)
            return true;
        return (pointTypes[pointTypes.length - 1] & 0xff & 0x80) == 0x80;
    }
    /**
     * Adds a close before every move except the first unless one is already there, then replays
     * the path. Example: move, line, move, line becomes move, line, close, move, line; the last
     * figure stays open.
     */
    public void insertClosePoints() {
        float[] coords = getCoords();
        List<Byte> pathType = new ArrayList<Byte>();

        PathIterator pi = getPathIterator(null);
        while (!pi.isDone()) {
            int type = pi.currentSegment(new float[6]);
            pathType.add((byte) type);
            pi.next();
        }
        // Inserting at i shifts the move to i + 1, where the check sees the new close, so each
        // move is handled once. Closes carry no coordinates, so the coordinate walk below is
        // unaffected.
        for (int i = 1; i < pathType.size(); i++) {
            if (pathType.get(i) == TYPE_MOVE &&
                    pathType.get(i - 1) != TYPE_CLOSE)
                pathType.add(i, TYPE_CLOSE);
        }

        reset();
        int ci = 0;
        for (int i = 0; i < pathType.size(); i++) {
            switch (pathType.get(i)) {
                case TYPE_MOVE:
                    moveTo(coords[ci++], coords[ci++]);
                    break;
                case TYPE_LINE:
                    lineTo(coords[ci++], coords[ci++]);
                    break;
                case TYPE_QUAD:
                    quadTo(coords[ci++], coords[ci++], coords[ci++], coords[ci++]);
                    break;
                case TYPE_CUBIC:
                    curveTo(coords[ci++], coords[ci++], coords[ci++], coords[ci++], coords[ci++], coords[ci++]);
                    break;
                case TYPE_CLOSE:
                    closePath();
                    break;
            }
        }
    }
    /**
     * reset clears marks too, so the first step only repeats it.
     */
    public void clearAndReset() {
        markedIndices.clear();
        reset();
    }
    
    /**
     * Reverses point order and segment order so the path is traced backwards, a cubic's control
     * points swapping places, and closed figures stay closed. Uses super.reset so markedIndices
     * survive to be remapped at the end.
     */
    public void reverse() {
        float[] coords = getCoords();
        // swap point pairs from both ends towards the middle
        for (int start = 0, end = coords.length / 2; start < end; ) {
            // With three points, six floats, the first pass swaps points 0 and 2 and the second
            // swaps point 1 with itself.
            int xIndex = start++;
            int yIndex = start++;
            int mirrorX = coords.length - start;
            int mirrorY = mirrorX + 1;

            float t = coords[xIndex];
            float u = coords[yIndex];
            coords[xIndex] = coords[mirrorX];
            coords[yIndex] = coords[mirrorY];
            coords[mirrorX] = t;
            coords[mirrorY] = u;
        }

        // Types are read before the reset below, from the path still in its old order.
        byte[] pointTypes = getPointTypes();
        List<Byte> pathType = new ArrayList<Byte>();
        PathIterator pi = getPathIterator(null);
        while (!pi.isDone()) {
            int type = pi.currentSegment(new float[6]);
            pathType.add((byte) type);
            pi.next();
        }

        super.reset();

        // Codes are read from the end: a trailing close opens a reversed figure with a move and is
        // emitted again where that figure's move was; a drawing segment that opens a figure gets a
        // move first, and the old move is dropped because its point now ends the figure. Example:
        // move, line, cubic becomes move, cubic, line.
        List<Byte> revPathType = new ArrayList<Byte>(pathType.size());
        boolean begin = false;
        boolean pendingClose = false;

        for (int i = pathType.size() - 1; i >= 0; i--) {
            int type = pathType.get(i);
            if (type == TYPE_CLOSE) {
                revPathType.add(TYPE_MOVE);
                begin = true;
                pendingClose = true;
            } else if (type == TYPE_LINE ||
                    type == TYPE_CUBIC ||
                    type == TYPE_QUAD) {
                if (!begin) {
                    revPathType.add(TYPE_MOVE);
                    begin = true;
                    revPathType.add((byte) type);
                } else {
                    revPathType.add((byte) type);
                }

            } else if (type == TYPE_MOVE) {
                if (pendingClose) {
                    revPathType.add(TYPE_CLOSE);
                    pendingClose = false;
                    begin = false;
                } else if (!begin)
                    revPathType.add(TYPE_MOVE);
                else
                    begin = false;
            }
        }

        int ci = 0;

        for (int i = 0; i < revPathType.size(); i++) {
            switch (revPathType.get(i)) {
                case TYPE_MOVE:
                    moveTo(coords[ci++], coords[ci++]);
                    break;
                case TYPE_LINE:
                    lineTo(coords[ci++], coords[ci++]);
                    break;
                case TYPE_QUAD:
                    quadTo(coords[ci++], coords[ci++], coords[ci++], coords[ci++]);
                    break;
                case TYPE_CUBIC:
                    curveTo(coords[ci++], coords[ci++], coords[ci++], coords[ci++], coords[ci++], coords[ci++]);
                    break;
                case TYPE_CLOSE:
                    closePath();
                    break;
            }
        }

        // Each mark m becomes count - 2 - m and is kept only when above 0: with five points, mark
        // 0 becomes 3, while mark 4 gives -1 and is dropped.
        HashSet<Integer> newMarkedIndices = new HashSet<Integer>();
        for (int markedIndex : markedIndices) {

            int newIndex = pointTypes.length - 1 - (markedIndex + 1);
            if (newIndex <= pointTypes.length - 1 && newIndex > 0)
                newMarkedIndices.add(newIndex);
        }
        markedIndices = newMarkedIndices;
    }
    /**
     * Takes the last x,y pair in coordinate order; closes add none, so this is the end of the last
     * move or drawing segment. An empty path throws ArgumentException.
     */
    public Point2 getLastPoint() {
        float[] coords = getCoords();
        if (coords.length == 0)
            throw new ArgumentException("Invalid parameter used.");
        return new Point2(coords[coords.length - 2], coords[coords.length - 1]);
    }

    /**
     * Goes through clone() rather than the copy constructor that deepClone uses.
     */
    protected Object cloneShape()
    {
        return clone();
    }

    /**
     * Lists one code per segment, closes included, from the shape's untransformed iterator; unlike
     * getPointTypes it neither repeats codes per point nor adds flags.
     */
    public static List<Byte> toSegmentList(Shape shape)
    {
        List<Byte> pathType = new ArrayList<Byte>();
        PathIterator pi = shape.getPathIterator(null);
        while (!pi.isDone())
        {
            int type = pi.currentSegment(new float[6]);
            pathType.add((byte)type);
            pi.next();
        }
        return pathType;
    }

    /**
     * Raises each quadratic segment to the equivalent cubic and replays the path; with no quad
     * present, the path, its marks and its winding rule are left untouched.
     */
    private void convertQuadsToCubics()
    {
        List<Byte> pathStreamType = new ArrayList<Byte>();
        PathIterator pi = getPathIterator(null);

        boolean hasQuads = false;

        while (!pi.isDone()) {
            int type = pi.currentSegment(new float[6]);
            pathStreamType.add((byte)type);
            if (type == TYPE_QUAD) hasQuads = true;
            pi.next();
        }

        if (!hasQuads)
            return;

        // Read before reset; ci walks them in segment order.
        float[] coords = getCoords();

        reset();
        int ci = 0;

        for (byte type : pathStreamType)
        {
            switch (type) {
                case TYPE_MOVE:
                    moveTo(coords[ci++], coords[ci++]);
                    break;

                case TYPE_LINE:
                    lineTo(coords[ci++], coords[ci++]);
                    break;

                case TYPE_QUAD: {
                    // quadratic to cubic: cp1 = p0 + 2/3 (q - p0), cp2 = cp1 + 1/3 (p2 - p0)
                    float cp1x, cp1y, cp2x, cp2y, pointX, pointY, pointX_1, pointY_1;


                    // The quad's start point is the last pair already consumed, at ci - 2 and ci -
                    // 1.
                    pointX_1 = coords[ci - 2];
                    pointY_1 = coords[ci - 1];
                    pointX = coords[ci++];
                    pointY = coords[ci++];

                    // cp2 = cp1 + (p2 - p0) / 3 equals p2 + 2/3 (q - p2). Example: p0 0,0, q 3,3,
                    // p2 6,0 give cp1 2,2 and cp2 4,2.
                    cp1x = pointX_1 + 2.f/3 * (pointX - pointX_1);
                    cp1y = pointY_1 + 2.f/3 * (pointY - pointY_1);
                    pointX = coords[ci++];
                    pointY = coords[ci++];


                    cp2x = cp1x + 1.f / 3 * (pointX - pointX_1);
                    cp2y = cp1y + 1.f / 3 * (pointY - pointY_1);

                    curveTo(cp1x, cp1y, cp2x, cp2y, pointX, pointY);
                    break;
                }

                case TYPE_CUBIC:
                    curveTo(
                            coords[ci++], coords[ci++],
                            coords[ci++], coords[ci++],
                            coords[ci++], coords[ci++]);
                    break;

                case TYPE_CLOSE:
                    closePath();
                    break;
            }
        }
    }

    /**
     * Returns the live set, not a copy, so changes by the caller alter the flags getPointTypes
     * applies.
     */
    public HashSet<Integer> getMarkedIndices() {
        return markedIndices;
    }
}
