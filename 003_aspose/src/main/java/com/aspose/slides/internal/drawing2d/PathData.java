/*
 * Builds and edits a path made of figures, stored as three parallel growable arrays holding x, y
 * and a type byte per point, and converts it to and from AWT shapes. The add methods all end in
 * append, mostly through connect, and newFigure tells them whether the next point starts a figure
 * or continues the open one. closeFigure sets the close flag on the last point. Curves, arcs,
 * ellipses, text and stroked outlines arrive as AWT path iterators through appendIterator, which
 * raises quadratic segments to cubic ones. getShape turns the arrays back into a Path2D, and
 * flatten, widen, getBounds and isVisible all work on that shape.
 */
package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.System.IDisposable;

import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;

/**
 * A path of lines and cubic Bezier curves in figures (the runtime's drawing GraphicsPath), kept
 * as points with a type byte each: 0 starts a figure, 1 is a line point, 3 a Bezier point; flag
 * 0x80 closes the figure at that point. The fill mode is 0 (alternate) or 1 (winding).
 */
public class PathData implements IDisposable {
    /** Point type: first point of a figure. */
    public static final byte TYPE_START = 0;
    /** Point type: end of a straight line. */
    public static final byte TYPE_LINE = 1;
    /** Point type: control or end point of a cubic Bezier. */
    public static final byte TYPE_BEZIER = 3;
    /** Mask of the point kind in a type byte. */
    public static final byte TYPE_MASK = 7;
    /** Flag on the last point of a closed figure. */
    public static final byte CLOSE_SUBPATH = (byte) 0x80;

    /**
     * Default tolerance for flatten(): curves become lines that stray at most a quarter unit from
     * them.
     */
    private static final float FLATNESS = 0.25f;

    /**
     * Parallel arrays indexed by point; only the first count entries are live, and the rest is
     * spare capacity that append doubles when full.
     */
    private float[] xs = new float[16];
    private float[] ys = new float[16];
    private byte[] types = new byte[16];
    private int count;
    /**
     * True when the next connected point must begin a new figure with TYPE_START; append clears
     * it, and startFigure and closeFigure set it.
     */
    private boolean newFigure = true;
    /**
     * 1 selects the non-zero rule in getShape; 0 and any other value give even-odd there.
     */
    private int fillMode;
    /**
     * The stroke an arrowhead path that is drawn as an outline carries for line rendering, or
     * null when the path is filled.
     */
    private com.aspose.slides.internal.imaging3.StrokeStyle stroke;

    public PathData() {
    }

    public PathData(int fillMode) {
        this.fillMode = fillMode;
    }

    public PathData(PointF[] pts, byte[] types) {
        this(pts, types, 0);
    }

    /**
     * A path of integer points with their point types.
     */
    public PathData(Point[] pts, byte[] types) {
        // Integer points are converted to PointF first, then stored like float points with fill
        // mode 0.
        this(toPointFs(pts), types, 0);
    }

    /**
     * The figures of the AWT shape (quadratic segments raised to cubic ones), its winding rule as
     * the fill mode.
     */
    public PathData(Shape shape) {
        // The winding rule is read from a separate iterator before any point is added; appendShape
        // without connectFirst makes each moveto of the shape begin its own figure.
        this(shape.getPathIterator(null).getWindingRule() == PathIterator.WIND_NON_ZERO ? 1 : 0);
        appendShape(shape, false);
    }

    public PathData(PointF[] pts, byte[] types, int fillMode) {
        // Points and types are copied one to one as given, so the type bytes are not checked; only
        // a mismatch in length is rejected up front.
        if (pts.length != types.length) {
            throw new IllegalArgumentException("points and types differ in length");
        }
        this.fillMode = fillMode;
        for (int i = 0; i < pts.length; i++) {
            append(pts[i].getX(), pts[i].getY(), types[i]);
        }
        // Here types is the parameter array; an empty path, or one ending in a closed figure,
        // makes the next added point start a new figure, otherwise it continues the last figure.
        newFigure = count == 0 || (types[count - 1] & CLOSE_SUBPATH) != 0;
    }

    public int getFillMode() {
        return fillMode;
    }

    public void setFillMode(int value) {
        fillMode = value;
    }

    public int getPointCount() {
        return count;
    }

    /**
     * Fresh PointF objects are returned, so editing them leaves the path unchanged.
     */
    public PointF[] getPathPoints() {
        PointF[] result = new PointF[count];
        for (int i = 0; i < count; i++) {
            result[i] = new PointF(xs[i], ys[i]);
        }
        return result;
    }

    public byte[] getPathTypes() {
        byte[] result = new byte[count];
        // Only the live entries are copied, not the spare capacity.
        System.arraycopy(types, 0, result, 0, count);
        return result;
    }

    public PointF getLastPoint() {
        if (count == 0) {
            throw new IllegalStateException("the path has no points");
        }
        return new PointF(xs[count - 1], ys[count - 1]);
    }

    public void startFigure() {
        newFigure = true;
    }

    public void closeFigure() {
        // Only an open figure with points gets the flag; calling it twice, or on an empty path,
        // just leaves newFigure set.
        if (count > 0 && !newFigure) {
            types[count - 1] |= CLOSE_SUBPATH;
        }
        newFigure = true;
    }

    public void reset() {
        // The arrays keep their capacity; only count is cleared, and the fill mode goes back to
        // even-odd.
        count = 0;
        newFigure = true;
        fillMode = 0;
    }

    public void addLine(float x1, float y1, float x2, float y2) {
        addLines(new float[] {x1, y1, x2, y2});
    }

    public void addLine(PointF pt1, PointF pt2) {
        addLine(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY());
    }

    public void addLines(PointF[] points) {
        // An empty array is refused here because the coordinate helper reads its first pair
        // unconditionally.
        if (points.length == 0) {
            throw new IllegalArgumentException("points is empty");
        }
        addLines(toCoords(points));
    }

    public void addLines(Point[] points) {
        addLines(toPointFs(points));
    }

    /**
     * Adds the points as connected line segments, last point first, so the figure runs from the
     * end of the array back to its start.
     */
    public void setReversedPoints(PointF[] points) {
        // There is no startFigure here, so the reversed run joins any open figure by a line from
        // its last point.
        PointF[] reversed = new PointF[points.length];
        for (int i = 0; i < points.length; i++) {
            reversed[i] = points[points.length - 1 - i];
        }
        addLines(reversed);
    }

    public void addPolygon(PointF[] points) {
        if (points.length < 3) {
            throw new IllegalArgumentException("a polygon needs at least three points");
        }
        // Starting a figure first keeps the polygon from joining a figure left open, and closing
        // it makes the next add begin afresh.
        startFigure();
        addLines(toCoords(points));
        closeFigure();
    }

    public void addRectangle(RectangleF rect) {
        addRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public void addRectangle(Rectangle2 rect) {
        addRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public void addRectangles(RectangleF[] rects) {
        for (RectangleF r : rects) {
            addRectangle(r);
        }
    }

    public void addRectangle(float x, float y, float w, float h) {
        // A zero width or height adds nothing; negative sizes still give a figure, running the
        // other way.
        if (w == 0 || h == 0) {
            return;
        }
        startFigure();
        addLines(new float[] {x, y, x + w, y, x + w, y + h, x, y + h});
        closeFigure();
    }

    public void addEllipse(RectangleF rect) {
        addEllipse(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public void addEllipse(float x, float y, float width, float height) {
        // The ellipse's iterator ends with its own close segment; the closeFigure after it then
        // only keeps newFigure set.
        startFigure();
        appendShape(new Ellipse2D.Float(x, y, width, height), false);
        closeFigure();
    }

    public void addArc(RectangleF rect, float startAngle, float sweepAngle) {
        addArc(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    public void addArc(float x, float y, float width, float height, float startAngle, float sweepAngle) {
        // connectFirst is true, so the arc's start joins an open figure by a line instead of
        // starting a new one; arc negates the angles for AWT.
        appendShape(arc(x, y, width, height, startAngle, sweepAngle, Arc2D.OPEN), true);
    }

    public void addPie(RectangleF rect, float startAngle, float sweepAngle) {
        addPie(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    public void addPie(float x, float y, float width, float height, float startAngle, float sweepAngle) {
        startFigure();
        // A sweep of a full turn or more is drawn as an open arc, so the closed ellipse gets none
        // of the lines to the centre that the PIE kind adds.
        if (Math.abs(sweepAngle) >= 360) {
            appendShape(arc(x, y, width, height, startAngle, sweepAngle, Arc2D.OPEN), false);
        } else {
            appendShape(arc(x, y, width, height, startAngle, sweepAngle, Arc2D.PIE), false);
        }
        closeFigure();
    }

    public void addBezier(PointF pt1, PointF pt2, PointF pt3, PointF pt4) {
        addBezier(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY(), pt3.getX(), pt3.getY(), pt4.getX(), pt4.getY());
    }

    public void addBezier(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        // The start point joins the open figure by a line unless it equals that figure's last
        // point, in which case it is not repeated.
        connect(x1, y1);
        append(x2, y2, TYPE_BEZIER);
        append(x3, y3, TYPE_BEZIER);
        append(x4, y4, TYPE_BEZIER);
    }

    public void addBeziers(Point[] points) {
        addBeziers(toPointFs(points));
    }

    public void addBeziers(PointF[] points) {
        // A chain of n cubic segments needs one start point and three per segment: 4, 7, 10 points
        // and so on.
        if (points.length < 4 || (points.length - 1) % 3 != 0) {
            throw new IllegalArgumentException("Bezier points must be 3n+1");
        }
        connect(points[0].getX(), points[0].getY());
        for (int i = 1; i < points.length; i++) {
            append(points[i].getX(), points[i].getY(), TYPE_BEZIER);
        }
    }

    public void addCurve(PointF[] points) {
        addCurve(points, 0.5f);
    }

    /**
     * Adds a cardinal spline through the points, turned into Bezier segments.
     */
    public void addCurve(PointF[] points, float tension) {
        if (points.length < 2) {
            throw new IllegalArgumentException("a curve needs at least two points");
        }
        int n = points.length;
        // Each control point lies a third of the tension along the chord of the neighbours. With
        // tension 0.5, t is about 0.167. For points (0,0), (3,0), (6,3) the first segment uses p0
        // = p1 = (0,0), giving controls (0.5,0) and (3 - 1, 0 - 0.5) = (2,-0.5).
        float t = tension / 3f;
        connect(points[0].getX(), points[0].getY());
        for (int i = 0; i < n - 1; i++) {
            // At the ends the missing neighbour is replaced by the end point itself, so the curve
            // leaves and arrives tangent to the first and last chords.
            PointF p0 = points[Math.max(i - 1, 0)];
            PointF p1 = points[i];
            PointF p2 = points[i + 1];
            PointF p3 = points[Math.min(i + 2, n - 1)];
            append(p1.getX() + t * (p2.getX() - p0.getX()), p1.getY() + t * (p2.getY() - p0.getY()), TYPE_BEZIER);
            append(p2.getX() - t * (p3.getX() - p1.getX()), p2.getY() - t * (p3.getY() - p1.getY()), TYPE_BEZIER);
            append(p2.getX(), p2.getY(), TYPE_BEZIER);
        }
    }

    public void addClosedCurve(PointF[] points) {
        addClosedCurve(points, 0.5f);
    }

    public void addClosedCurve(PointF[] points, float tension) {
        if (points.length < 3) {
            throw new IllegalArgumentException("a closed curve needs at least three points");
        }
        // Indices wrap modulo n, so n segments are added and the last one returns to points[0];
        // three points give 1 + 3*3 = 10 stored points.
        int n = points.length;
        float t = tension / 3f;
        startFigure();
        // The start is appended directly rather than through connect, so the closed curve never
        // joins a figure left open.
        append(points[0].getX(), points[0].getY(), TYPE_START);
        for (int i = 0; i < n; i++) {
            PointF p0 = points[(i - 1 + n) % n];
            PointF p1 = points[i];
            PointF p2 = points[(i + 1) % n];
            PointF p3 = points[(i + 2) % n];
            append(p1.getX() + t * (p2.getX() - p0.getX()), p1.getY() + t * (p2.getY() - p0.getY()), TYPE_BEZIER);
            append(p2.getX() - t * (p3.getX() - p1.getX()), p2.getY() - t * (p3.getY() - p1.getY()), TYPE_BEZIER);
            append(p2.getX(), p2.getY(), TYPE_BEZIER);
        }
        newFigure = false;
        closeFigure();
    }

    /**
     * Appends the figures of another path; with connect, its first figure continues the open
     * figure of this path.
     */
    public void addPath(PathData path, boolean connect) {
        // An empty source changes nothing, not even newFigure.
        if (path.count == 0) {
            return;
        }
        int start = count;
        // Joining needs an open figure in this path; the source's first point is then retyped from
        // start to line, and its flag bits are kept.
        boolean join = connect && !newFigure && count > 0;
        for (int i = 0; i < path.count; i++) {
            append(path.xs[i], path.ys[i], path.types[i]);
        }
        if (join) {
            types[start] = (byte) ((types[start] & ~TYPE_MASK) | TYPE_LINE);
        }
        // Afterwards the path stays open only if the source's last figure was open.
        newFigure = (types[count - 1] & CLOSE_SUBPATH) != 0;
    }

    public void transform(Matrix matrix) {
        if (matrix == null) {
            throw new IllegalArgumentException("matrix");
        }
        // Uses the row-vector layout of getElements, x' = x*m11 + y*m21 + dx and y' = x*m12 +
        // y*m22 + dy, computed in float.
        float[] e = matrix.getElements();
        for (int i = 0; i < count; i++) {
            float x = xs[i];
            float y = ys[i];
            xs[i] = x * e[0] + y * e[2] + e[4];
            ys[i] = x * e[1] + y * e[3] + e[5];
        }
    }

    /**
     * Fits the path into a rectangle in place: every point lying outside it is moved to the
     * nearest point of the rectangle, so no part of the path reaches beyond it.
     */
    public void fitTo(RectangleF bounds) {
        float left = bounds.getX();
        float top = bounds.getY();
        float right = left + bounds.getWidth();
        float bottom = top + bounds.getHeight();
        for (int i = 0; i < count; i++) {
            // Each coordinate is clamped on its own; with bounds (0,0,10,10) the point (12,-3)
            // becomes (10,0).
            xs[i] = Math.max(left, Math.min(right, xs[i]));
            ys[i] = Math.max(top, Math.min(bottom, ys[i]));
        }
    }

    public void flatten() {
        flatten(null, FLATNESS);
    }

    public void flatten(Matrix matrix) {
        flatten(matrix, FLATNESS);
    }

    /**
     * Turns every curve into line segments no further than flatness from it.
     */
    public void flatten(Matrix matrix, float flatness) {
        if (matrix != null) {
            // The matrix is applied to this path's points in place before flattening, so the
            // points stay transformed afterwards.
            transform(matrix);
        }
        PathData flat = new PathData(fillMode);
        // The flattened copy keeps the fill mode, and its arrays then replace this path's storage
        // wholesale.
        flat.appendIterator(new FlatteningPathIterator(getShape().getPathIterator(null), flatness), false);
        xs = flat.xs;
        ys = flat.ys;
        types = flat.types;
        count = flat.count;
        newFigure = flat.newFigure || newFigure;
    }

    /**
     * Gives the path the stroke it is to be outlined with.
     */
    public void setStroke(com.aspose.slides.internal.imaging3.StrokeStyle value) {
        stroke = value;
    }

    /**
     * Replaces the path by the outline of the area the pen covers when it draws the path; the
     * result fills with the winding rule.
     */
    public void widen(com.aspose.slides.internal.imaging3.StrokeStyle pen) {
        // Each figure of the stroked outline starts afresh because connectFirst is false;
        // newFigure is set afterwards so later adds begin a new figure.
        PathData wide = new PathData(1);
        wide.appendShape(pen.toStroke().createStrokedShape(getShape()), false);
        xs = wide.xs;
        ys = wide.ys;
        types = wide.types;
        count = wide.count;
        newFigure = true;
        fillMode = 1;
    }

    /**
     * Bounds of the path as drawn (curves flattened), or an empty rectangle for no points.
     */
    public RectangleF getBounds() {
        return getBounds(null);
    }

    public RectangleF getBounds(Matrix matrix) {
        if (count == 0) {
            return new RectangleF();
        }
        PathData p = this;
        if (matrix != null) {
            // A transformed clone is measured, so the matrix never changes this path.
            p = deepClone();
            p.transform(matrix);
        }
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        // Flattening at 0.01 measures the drawn curve rather than its control points, which can
        // lie well outside it.
        PathIterator it = new FlatteningPathIterator(p.getShape().getPathIterator(null), 0.01);
        double[] c = new double[6];
        while (!it.isDone()) {
            // Close segments carry no coordinates and are skipped.
            if (it.currentSegment(c) != PathIterator.SEG_CLOSE) {
                minX = Math.min(minX, c[0]);
                minY = Math.min(minY, c[1]);
                maxX = Math.max(maxX, c[0]);
                maxY = Math.max(maxY, c[1]);
            }
            it.next();
        }
        return new RectangleF((float) minX, (float) minY, (float) (maxX - minX), (float) (maxY - minY));
    }

    public boolean isVisible(float x, float y) {
        // The AWT shape is rebuilt on every call and tested with the path's fill rule.
        return getShape().contains(x, y);
    }

    public boolean isVisible(PointF point) {
        return isVisible(point.getX(), point.getY());
    }

    /**
     * Reverses the order of the points, keeping the figures.
     */
    public void reverse() {
        // Figures are taken from the last one backwards, so their order is reversed as well.
        PathData r = new PathData(fillMode);
        int end = count;
        while (end > 0) {
            int start = end - 1;
            // Scans back to the figure's start point; index 0 ends the scan even if its type is
            // not a start.
            while (start > 0 && (types[start] & TYPE_MASK) != TYPE_START) {
                start--;
            }
            boolean closed = (types[end - 1] & CLOSE_SUBPATH) != 0;
            r.append(xs[end - 1], ys[end - 1], TYPE_START);
            for (int i = end - 2; i >= start; i--) {
                // A point's kind describes the segment that ends at it, so each point takes the
                // kind of the point after it. For types 0,1,3,3,3 on A,B,C1,C2,D the result is
                // D:0, C2:3, C1:3, B:3, A:1, so the curve now runs from D to B and the line from B
                // to A.
                r.append(xs[i], ys[i], (byte) (types[i + 1] & TYPE_MASK));
            }
            if (closed) {
                // The close flag moves from the old last point to the new last point of the
                // figure.
                r.types[r.count - 1] |= CLOSE_SUBPATH;
            }
            end = start;
        }
        // Reversal keeps the number of points, so only the arrays are swapped in.
        xs = r.xs;
        ys = r.ys;
        types = r.types;
    }

    public PathData deepClone() {
        PathData p = new PathData(fillMode);
        // Whole arrays are cloned, spare capacity included, so the clone grows independently of
        // this path.
        p.xs = xs.clone();
        p.ys = ys.clone();
        p.types = types.clone();
        p.count = count;
        p.newFigure = newFigure;
        return p;
    }

    /**
     * The path as an AWT shape, in the fill mode of the path.
     */
    public Path2D.Float getShape() {
        // The type byte decides the segment. A start moves, three Bezier points make one cubic,
        // and anything else, including a Bezier run cut short at the end, is drawn as a line.
        Path2D.Float p = new Path2D.Float(fillMode == 1 ? Path2D.WIND_NON_ZERO : Path2D.WIND_EVEN_ODD, Math.max(count, 1));
        int i = 0;
        while (i < count) {
            int kind = types[i] & TYPE_MASK;
            if (kind == TYPE_START) {
                p.moveTo(xs[i], ys[i]);
                i++;
            } else if (kind == TYPE_BEZIER && i + 2 < count) {
                p.curveTo(xs[i], ys[i], xs[i + 1], ys[i + 1], xs[i + 2], ys[i + 2]);
                i += 3;
            } else {
                p.lineTo(xs[i], ys[i]);
                i++;
            }
            // The flag is checked on the last point consumed, which for a cubic is its end point.
            if ((types[i - 1] & CLOSE_SUBPATH) != 0) {
                p.closePath();
            }
        }
        return p;
    }

    /**
     * Releases the point storage; the path is empty afterwards.
     */
    public void dispose() {
        // After this the arrays have length 0; append grows them back to 16, so the path can still
        // take new points.
        xs = new float[0];
        ys = new float[0];
        types = new byte[0];
        count = 0;
        newFigure = true;
    }

    /**
     * Adds the glyph outlines of a string as closed figures. The origin is the top-left of the
     * text line (the baseline lies the family's cell ascent below it); a format's alignment and
     * line alignment (0 near, 1 center, 2 far) place the text about the origin.
     */
    public void addString(String s, com.aspose.slides.ms.convert.drawing.FontEntry family, int style, float emSize,
            PointF origin, com.aspose.slides.internal.imaging3.StringFormat format) {
        if (s == null) {
            throw new IllegalArgumentException("s");
        }
        if (family == null) {
            throw new IllegalArgumentException("family");
        }
        // Null characters are removed before the empty check, so a string made only of them adds
        // nothing.
        s = s.replace("\0", "");
        if (s.isEmpty()) {
            return;
        }
        // Only the bold and italic bits of style reach the AWT font, and the size is the em size
        // in the path's units.
        java.awt.Font font = family.getBaseFont().deriveFont(style & (java.awt.Font.BOLD | java.awt.Font.ITALIC), emSize);
        java.awt.font.GlyphVector glyphs = font.createGlyphVector(new java.awt.font.FontRenderContext(null, true, true), s);
        float emHeight = family.getEmHeight(style);
        // Font metrics come in design units and are scaled by emSize/emHeight: with emSize 20, a
        // cell ascent of 1600 and an em height of 2000, the baseline lies 16 below the origin.
        float ascent = emSize * family.getCellAscent(style) / emHeight;
        float lineHeight = emSize * family.getLineSpacing(style) / emHeight;
        float x = origin.getX();
        float y = origin.getY();
        if (format != null) {
            // Horizontal alignment shifts by the logical width of the whole run, and line
            // alignment by the scaled line spacing, not by the ink height.
            float width = (float) glyphs.getLogicalBounds().getWidth();
            if (format.getAlignment() == 1) {
                x -= width / 2f;
            } else if (format.getAlignment() == 2) {
                x -= width;
            }
            if (format.getLineAlignment() == 1) {
                y -= lineHeight / 2f;
            } else if (format.getLineAlignment() == 2) {
                y -= lineHeight;
            }
        }
        // Glyph outlines are placed with their baseline at y + ascent, and each contour starts its
        // own figure.
        appendShape(glyphs.getOutline(x, y + ascent), false);
    }

    private static PointF[] toPointFs(Point[] points) {
        PointF[] result = new PointF[points.length];
        for (int i = 0; i < points.length; i++) {
            result[i] = points[i].toPointF();
        }
        return result;
    }

    private static float[] toCoords(PointF[] points) {
        float[] c = new float[points.length * 2];
        for (int i = 0; i < points.length; i++) {
            c[2 * i] = points[i].getX();
            c[2 * i + 1] = points[i].getY();
        }
        return c;
    }

    private void addLines(float[] c) {
        // The first pair goes through connect, so the run may start a figure or join the open one;
        // every further pair becomes a line point.
        connect(c[0], c[1]);
        for (int i = 2; i < c.length; i += 2) {
            append(c[i], c[i + 1], TYPE_LINE);
        }
    }

    /**
     * Starts a figure at the point, or joins the open figure to it with a line.
     */
    private void connect(float x, float y) {
        // An empty path always starts a figure, whatever newFigure says.
        if (newFigure || count == 0) {
            append(x, y, TYPE_START);
            newFigure = false;
        } else if (xs[count - 1] != x || ys[count - 1] != y) {
            append(x, y, TYPE_LINE);
        }
    }

    private static Arc2D.Float arc(float x, float y, float w, float h, float start, float sweep, int kind) {
        // The runtime measures angles clockwise in y-down space, AWT counterclockwise.
        return new Arc2D.Float(x, y, w, h, -start, -sweep, kind);
    }

    private void appendShape(Shape shape, boolean connectFirst) {
        appendIterator(shape.getPathIterator(null), connectFirst);
    }

    /**
     * connectFirst lets only the iterator's first moveto join the open figure; every later moveto
     * forces a new figure.
     */
    private void appendIterator(PathIterator it, boolean connectFirst) {
        float[] c = new float[6];
        boolean first = true;
        while (!it.isDone()) {
            switch (it.currentSegment(c)) {
                case PathIterator.SEG_MOVETO:
                    if (first && connectFirst) {
                        connect(c[0], c[1]);
                    } else {
                        newFigure = true;
                        connect(c[0], c[1]);
                    }
                    break;
                case PathIterator.SEG_LINETO:
                    append(c[0], c[1], TYPE_LINE);
                    break;
                case PathIterator.SEG_QUADTO:
                    // A quadratic with start P0, control Q and end P2 becomes a cubic with
                    // controls P0 + 2/3(Q - P0) and P2 + 2/3(Q - P2); for (0,0), (3,3), (6,0)
                    // those are (2,2) and (4,2).
                    float x0 = xs[count - 1];
                    float y0 = ys[count - 1];
                    append(x0 + 2f / 3f * (c[0] - x0), y0 + 2f / 3f * (c[1] - y0), TYPE_BEZIER);
                    append(c[2] + 2f / 3f * (c[0] - c[2]), c[3] + 2f / 3f * (c[1] - c[3]), TYPE_BEZIER);
                    append(c[2], c[3], TYPE_BEZIER);
                    break;
                case PathIterator.SEG_CUBICTO:
                    append(c[0], c[1], TYPE_BEZIER);
                    append(c[2], c[3], TYPE_BEZIER);
                    append(c[4], c[5], TYPE_BEZIER);
                    break;
                default:
                    // SEG_CLOSE flags the current last point and sets newFigure.
                    closeFigure();
                    break;
            }
            first = false;
            it.next();
        }
    }

    private void append(float x, float y, byte type) {
        if (count == xs.length) {
            // Capacity doubles and never drops below 16, so arrays emptied by dispose can still
            // grow.
            int n = Math.max(16, count * 2);
            xs = java.util.Arrays.copyOf(xs, n);
            ys = java.util.Arrays.copyOf(ys, n);
            types = java.util.Arrays.copyOf(types, n);
        }
        xs[count] = x;
        ys[count] = y;
        types[count] = type;
        count++;
        // Any appended point leaves the figure open; callers that want a fresh figure call
        // startFigure first or set newFigure afterwards.
        newFigure = false;
    }
}
