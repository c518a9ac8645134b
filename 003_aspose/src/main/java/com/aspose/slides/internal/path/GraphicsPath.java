/*
 * Records a vector path as a list of move, line, Bezier and close segments, tracked from a current
 * position, and turns that list into PathData lazily in buildPath. Alongside the geometry it keeps
 * fill state set by load and stroke state set by loadFromArray. Both constructors begin with a
 * move, so lineTo and bezierTo can be called at once. buildPath fills the PathData only while it
 * is empty, so segments added after the first build, including the build that load triggers, never
 * reach it. applyPenWidth transforms only what has already been built.
 */
package com.aspose.slides.internal.path;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging.Brush;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Nullable;

import java.util.Iterator;

public class GraphicsPath
{
    /**
     * lastPoint is set only by loadFromArray and endPoint only by load. Both are stored and
     * returned as copies, so outside changes do not reach them.
     */
    private CaseOption lastPoint = new CaseOption();
    private CaseOption endPoint = new CaseOption();
    /**
     * started is set only by load and hasCurve only by loadFromArray, so each flag tells whether
     * that loader has run on this path.
     */
    private boolean started;
    private boolean closed;
    private boolean hasCurve;
    private int mode;
    private float width;
    /**
     * count receives loadFromArray's index argument, while index holds a code derived from mode.
     */
    private int index;
    private int count;
    private float scale;
    private float[] dashes;
    private float offset;
    /**
     * Derived from the dash array's contents in loadFromArray.
     */
    private int penId;
    private int join;
    private int alpha;
    private Curve leading;
    private ByteSource trailing;
    private Brush fill;
    private Matrix matrix;
    private StyleState drawer;

    public final CaseOption getLastPoint()
    {
        return lastPoint.copy();
    }

    private void setLastPoint(CaseOption value)
    {
        lastPoint = value.copy();
    }

    public final CaseOption getEndPoint()
    {
        return endPoint.copy();
    }

    private void setEndPoint(CaseOption value)
    {
        endPoint = value.copy();
    }

    public final boolean isStarted()
    {
        return started;
    }

    private void setStarted(boolean value)
    {
        started = value;
    }

    public final boolean isClosed()
    {
        return closed;
    }

    public final void setClosed(boolean value)
    {
        closed = value;
    }

    public final boolean hasCurve()
    {
        return hasCurve;
    }

    private void setHasCurve(boolean value)
    {
        hasCurve = value;
    }

    public final float getWidth()
    {
        return width;
    }

    private void setWidth(float value)
    {
        width = value;
    }

    public final int getMode()
    {
        return mode;
    }

    private void setMode(int value)
    {
        mode = value;
    }

    public final int getIndex()
    {
        return index;
    }

    private void setIndex(int value)
    {
        index = value;
    }

    public final int getCount()
    {
        return count;
    }

    private void setCount(int value)
    {
        count = value;
    }

    public final float getScale()
    {
        return scale;
    }

    private void setScale(float value)
    {
        scale = value;
    }

    public final float[] getDashes()
    {
        return dashes;
    }

    private void setDashes(float[] value)
    {
        dashes = value;
    }

    public final float getOffset()
    {
        return offset;
    }

    private void setOffset(float value)
    {
        offset = value;
    }

    public final int getPenId()
    {
        return penId;
    }

    private void setPenId(int value)
    {
        penId = value;
    }

    public final int getJoin()
    {
        return join;
    }

    private void setJoin(int value)
    {
        join = value;
    }

    public final void setAlpha(int value)
    {
        alpha = value;
    }

    /**
     * The path's place in the drawing order of its page, as set by setAlpha; -1 until set.
     */
    public final int offset()
    {
        return alpha;
    }

    public final Curve getLeading()
    {
        return leading;
    }

    private void setLeading(Curve value)
    {
        leading = value;
    }

    public final ByteSource getTrailing()
    {
        return trailing;
    }

    private void setTrailing(ByteSource value)
    {
        trailing = value;
    }

    public final Brush getFill()
    {
        return fill;
    }

    private void setFill(Brush value)
    {
        fill = value;
    }

    public final Matrix getMatrix()
    {
        return matrix;
    }

    private void setMatrix(Matrix value)
    {
        matrix = value;
    }

    public final StyleState getDrawer()
    {
        return drawer;
    }

    private void setDrawer(StyleState value)
    {
        drawer = value;
    }

    /**
     * Kept in call order; buildPath replays them in this order.
     */
    private final List<PathSegment> segments;

    /**
     * Has no value until the first moveTo. lineTo and bezierTo read it as the start of their
     * segment and then move it to their end point.
     */
    private Nullable<PointF> currentPosition = new Nullable<PointF>();

    public GraphicsPath(PointF startPoint, int join)
    {
        setAlpha(-1);
        setJoin(join);
        segments = new List<PathSegment>();
        resultPath = new PathData();
        // Starting with a move gives currentPosition a value, so later lineTo and bezierTo calls
        // have a start point.
        moveTo(startPoint.copy());
    }

    public GraphicsPath(PointF point1, float width, float height, int join, float alpha)
    {
        setAlpha(-1);
        setJoin(join);
        segments = new List<PathSegment>();
        resultPath = new PathData();
        // addRectangle also begins with moveTo and ends with a close, leaving currentPosition at
        // the last corner it drew, (x, y + h).
        addRectangle(point1.copy(), width, height, alpha);
    }

    private PathData resultPath;

    public final PathData buildPath()
    {
        // the path data is built only once, from the recorded segments
        if (resultPath.getPointCount() == 0 && segments.size() != 0)
        {
            Iterator<PathSegment> iterator = segments.iterator();
            try
            {
                while (iterator.hasNext())
                {
                    PathSegment segment = iterator.next();
                    // The four segment classes are unrelated, so at most one of these checks
                    // matches each segment; any other PathSegment implementation is skipped.
                    if (ValueConverter.isInstanceOf(segment, LineSegment.class))
                    {
                        LineSegment lineSegment = ValueConverter.castTo(segment, LineSegment.class);

                        resultPath.addLine(new PointF(lineSegment.getStartPoint().getX(),
                                lineSegment.getStartPoint().getY()), new PointF(lineSegment.getEndPoint().getX(),
                                lineSegment.getEndPoint().getY()));
                    }
                    if (ValueConverter.isInstanceOf(segment, BezierSegment.class))
                    {
                        BezierSegment bezierSegment = ValueConverter.castTo(segment, BezierSegment.class);
                        resultPath.addBezier(bezierSegment.getStartPoint().copy(), bezierSegment.getControlPoint1().copy(),
                                bezierSegment.getControlPoint2().copy(), bezierSegment.getEndPoint().copy());
                    }
                    // A move contributes no point, only a figure break. The new figure starts at
                    // the start point of the next line or curve.
                    if (ValueConverter.isInstanceOf(segment, MoveSegment.class))
                    {
                        resultPath.startFigure();
                    }
                    if (ValueConverter.isInstanceOf(segment, CloseSegment.class))
                    {
                        // A figure with no CloseSegment after it stays open in the PathData.
                        resultPath.closeFigure();
                    }
                }
            }
            finally
            {
                // The iterator is disposed when it supports IDisposable, even if converting a
                // segment throws.
                if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        return resultPath;
    }

    public final void moveTo(PointF point)
    {
        moveTo(point.getX(), point.getY());
    }

    public final void lineTo(PointF point)
    {
        lineTo(point.getX(), point.getY());
    }

    public final void addRectangle(PointF point1, float width, float height, float alpha)
    {
        // width and height are used as the far corner's coordinates, and w and h are their
        // distances from point1. For example, point1 (10, 20) with width 110 and height 70 gives
        // corners (10, 20), (110, 20), (110, 70) and (10, 70).
        float x = point1.getX();
        float y = point1.getY();
        float w = width - point1.getX();
        float h = height - point1.getY();

        moveTo(x, y);
        lineTo(x + w, y);
        lineTo(x + w, y + h);
        lineTo(x, y + h);

        // The fourth edge, back to (x, y), comes from closing the figure, not from a line segment.
        closeFigure();
    }

    public final void moveTo(float x, float y)
    {
        // A move replaces the current position even in the middle of a figure, and its MoveSegment
        // holds its own copy of the point.
        currentPosition = new Nullable<PointF>(new PointF(x, y));
        segments.addItem(new MoveSegment(currentPosition.getValue().copy()));
    }

    public final void lineTo(float x, float y)
    {
        // A line needs a start point, which only an earlier moveTo, lineTo or bezierTo can supply.
        if (!currentPosition.hasValue())
        {
            throw new ArgumentNullException("LineTo(): m_currentPosition is null");
        }
        PointF endPoint = new PointF(x, y);
        segments.addItem(new LineSegment(currentPosition.getValue().copy(), endPoint.copy()));
        // The end point becomes the next segment's start, so consecutive lineTo calls form a
        // connected polyline.
        currentPosition = new Nullable<PointF>(endPoint.copy());
    }

    public final void closeFigure()
    {
        // The current position is left unchanged, so a lineTo after closing continues from the
        // last drawn point, not from the figure's start.
        segments.addItem(new CloseSegment());
    }

    public final void load(CaseOption startPoint, int index, Curve leading, ByteSource trailing, Brush fill,
                           Matrix matrix, StyleState drawer)
    {
        setEndPoint(startPoint.copy());
        // index is passed to the PathData as its fill mode. This buildPath call also fixes the
        // PathData's contents, so segments added after load are never built.
        buildPath().setFillMode(index);
        setStarted(true);
        setLeading(leading);
        setTrailing(trailing);
        setFill(fill);
        setMatrix(matrix);
        setDrawer(drawer);
    }

    public final void loadFromArray(CaseOption lastPoint, float width, int mode, int index, float scale, float offset,
                                    float[] dashes, Matrix matrix, StyleState drawer)
    {
        setLastPoint(lastPoint.copy());
        setHasCurve(true);
        setWidth(width);
        setMode(mode);
        // The index argument is stored as count, and index is derived from mode: 0 stays 0, 2
        // stays 2, and any other mode, 1 included, becomes 3.
        setCount(index);
        setIndex(getMode() == 0 ? 0 : (getMode() == 2 ? 2 : 3));
        // Equal dash arrays hash to the same pen id, so paths with identical dash patterns share
        // one. Arrays.hashCode gives 0 for a null array.
        setPenId(java.util.Arrays.hashCode(dashes));
        setScale(scale);
        setDashes(dashes);
        setOffset(offset);
        setMatrix(matrix);
        setDrawer(drawer);
    }

    public final void close()
    {
        // Only appends a CloseSegment, the same as closeFigure.
        closeFigure();
    }

    public final void bezierTo(PointF controlPoint1, PointF controlPoint2, PointF endpoint)
    {
        if (!currentPosition.hasValue())
        {
            // Same precondition as lineTo. The curve passes through its start and end, and only
            // the end becomes the new current position.
            throw new ArgumentNullException("BezierCurveTo(): m_currentPosition is null");
        }

        segments.addItem(new BezierSegment(currentPosition.getValue().copy(), controlPoint1.copy(), controlPoint2.copy(), endpoint.copy()));

        currentPosition = new Nullable<PointF>(endpoint.copy());
    }

    public final void applyPenWidth(Matrix penWidthMatrix)
    {
        // Transforms the PathData in place, so it acts only on what buildPath has already
        // produced. If the data is still empty, a later build adds untransformed segments. The
        // shading geometry stored by load is transformed too when present.
        resultPath.transform(penWidthMatrix);

        if (getTrailing() != null) {
            getTrailing().transform(penWidthMatrix);
        }

        if (getLeading() != null) {
            getLeading().transform(penWidthMatrix);
        }
    }

    /**
     * Marker type for the entries in segments; buildPath picks its action from the concrete class.
     */
    public interface PathSegment
    {
    }

    /**
     * Endpoints are copied on the way in and out, so a recorded segment cannot be changed through
     * them.
     */
    public static class LineSegment implements PathSegment
    {
        private PointF startPoint = new PointF();
        private PointF endPoint = new PointF();

        public final PointF getStartPoint()
        {
            return startPoint.copy();
        }

        private void setStartPoint(PointF value)
        {
            startPoint = value.copy();
        }

        public final PointF getEndPoint()
        {
            return endPoint.copy();
        }

        private void setEndPoint(PointF value)
        {
            endPoint = value.copy();
        }

        public LineSegment(PointF start, PointF end)
        {
            setStartPoint(start.copy());
            setEndPoint(end.copy());
        }
    }

    /**
     * The control points shape the curve between start and end; all four points are copied in and
     * out.
     */
    public static class BezierSegment implements PathSegment
    {
        private PointF startPoint = new PointF();
        private PointF controlPoint1 = new PointF();
        private PointF controlPoint2 = new PointF();
        private PointF endPoint = new PointF();

        public final PointF getStartPoint()
        {
            return startPoint.copy();
        }

        private void setStartPoint(PointF value)
        {
            startPoint = value.copy();
        }

        public final PointF getControlPoint2()
        {
            return controlPoint2.copy();
        }

        private void setControlPoint2(PointF value)
        {
            controlPoint2 = value.copy();
        }

        public final PointF getControlPoint1()
        {
            return controlPoint1.copy();
        }

        private void setControlPoint1(PointF value)
        {
            controlPoint1 = value.copy();
        }

        public final PointF getEndPoint()
        {
            return endPoint.copy();
        }

        private void setEndPoint(PointF value)
        {
            endPoint = value.copy();
        }

        public BezierSegment(PointF pStart, PointF pControlPoint1, PointF pControlPoint2, PointF pEndPoint)
        {
            setStartPoint(pStart.copy());
            setControlPoint1(pControlPoint1.copy());
            setControlPoint2(pControlPoint2.copy());
            setEndPoint(pEndPoint.copy());
        }
    }

    /**
     * Keeps a copy of its target, but buildPath uses only the segment's type, to start a new
     * figure.
     */
    public static class MoveSegment implements PathSegment
    {
        private PointF point = new PointF();

        private void setPoint(PointF value)
        {
            point = value.copy();
        }

        public MoveSegment(PointF point)
        {
            setPoint(point.copy());
        }
    }

    /**
     * Carries no data; its place in the list is what closes the figure when buildPath runs.
     */
    public static class CloseSegment implements PathSegment
    {
    }
}
