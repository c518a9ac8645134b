/*
 * Collects path segments for a shape and turns them into transformed point lists. Segments are
 * added with addArc or addSegment. Each drawing call (moveTo, lineTo, quadTo, cubicTo, arcTo,
 * close) goes to the most recently added segment, so a segment must exist before any of them is
 * called. flatten walks the segments in order and maps every point group into the shape's size,
 * offset and rotation through its GraphicsContext, producing one PathFigureList per segment.
 * Bounds are optional, and Clone duplicates the bounds and each segment.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

public class GeometryPath extends GeometryBase implements IGenericCloneable {
    /**
     * Ordered list of segments; the last one receives all drawing calls, and flatten emits figures
     * in this same order.
     */
    private final List<PathGeometry> segments = new List<PathGeometry>();

    /**
     * Null until setBounds is called; while null, getBounds falls back to the context's offset and
     * size.
     */
    private BoundingBox bounds;

    public BoundingBox getBounds() {
        if (bounds == null) {
            // A new box is built on every call while bounds is unset, reflecting the context's
            // current offset and size.
            return new BoundingBox(getContext().getOffset(), getContext().getSize());
        }
        return bounds;
    }

    public void setBounds(BoundingBox value) {
        // Null is rejected before anything is stored, so the previous bounds stay in place.
        if (null == value) {
            throw new ArgumentNullException("value");
        }
        this.bounds = value.copy();
    }

    public GeometryPath(ShapeContext context) {
        super(context);
    }

    public GeometryPath Clone() {

        // The copy keeps the same context object; only the bounds and each segment are passed
        // through copy().
        GeometryPath copy = new GeometryPath(this.getContext());
        copy.bounds = this.bounds == null ? null : this.bounds.copy();
        Iterator<PathGeometry> iterator = this.segments.iterator();
        try {
            while (iterator.hasNext()) {
                PathGeometry segment = iterator.next();
                copy.segments.addItem(segment.copy());
            }
        } finally {
            // Release the enumerator if it holds resources.
            if (TypeConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return copy;
    }

    /**
     * Starts a new segment sized width by height; later drawing calls target it until another
     * segment is added.
     */
    public void addArc(double width, double height, int start, boolean swing, boolean clockwise) {
        PathGeometry segment = new PathGeometry(width, height, start, swing, clockwise);
        segments.addItem(segment);
    }

    /**
     * Like the other drawing calls, this delegates to the last segment and throws
     * InvalidOperationException when none has been added.
     */
    public void moveTo(double x, double y) {
        lastSegment().moveTo(x, y);
    }

    public void lineTo(double x, double y) {
        lastSegment().lineTo(x, y);
    }

    public void quadTo(double x1, double y1, double x2, double y2) {
        lastSegment().quadTo(x1, y1, x2, y2);
    }

    public void cubicTo(PathPoint2 firstPoint, PathPoint2 secondPoint, PathPoint2 thirdPoint) {
        lastSegment().cubicTo(firstPoint, secondPoint, thirdPoint);
    }


    public void arcTo(PathPoint2 x, PathPoint2 y) {
        lastSegment().arcTo(x, y);
    }

    public void close() {
        lastSegment().close();
    }

    /**
     * Returns one PathFigureList per segment, in segment order, with one Constraint for each
     * PathPoint of that segment.
     */
    PathFigureList[] flatten(double width) {

        List<PathFigureList> figures = new List<PathFigureList>();

        Iterator<PathGeometry> iterator = this.segments.iterator();
        try {
            while (iterator.hasNext()) {
                PathGeometry path = iterator.next();
                List<PathPoint> segmentPoints = path.getPoints();
                PathFigureList figure = new PathFigureList();
                Iterator<PathPoint> pointIterator = segmentPoints.iterator();
                try {
                    while (pointIterator.hasNext()) {
                        PathPoint point = pointIterator.next();
                        // Maps the figure from its own coordinate frame into the shape's frame.
                        GraphicsContext context = point.getContext();
                        context.reset();
                        context.translate(point.getX() / 2.0D, point.getY() / 2.0D);
                        // The scale factors are shape size over figure size; for example, a figure
                        // 100 wide drawn into a shape 200 wide gives sx = 2.
                        double sx = getContext().getSize().getWidth() / point.getX();
                        double sy = getContext().getSize().getHeight() / point.getY();
                        // A zero-sized figure is only accepted when the shape itself has that size.
                        if (MathHelper.abs(point.getX()) < 1e-06) {
                            if (!(MathHelper.abs(point.getX() - getContext().getSize().getWidth()) < 1e-06)) {
                                throw new ArgumentException();
                            }
                            // Without this, sx would be width / 0, which is infinite or NaN in
                            // double arithmetic. For example, X 0 with a shape width of 0 gives sx
                            // = 1, while X 0 with a width of 50 throws.
                            sx = 1;
                        }
                        if (MathHelper.abs(point.getY()) < 1e-06) {
                            if (!(MathHelper.abs(point.getY() - getContext().getSize().getHeight()) < 1e-06)) {
                                throw new ArgumentException();
                            }
                            sy = 1;
                        }
                        context.scale(sx, sy, false);
                        // Translation brackets the scale: first by half the figure size, then by
                        // minus half the shape size.
                        context.translate(-getContext().getSize().getWidth() / 2.0D, -getContext().getSize().getHeight() / 2.0D, false);
                        context.setSize(getContext().getOffset().getX(), getContext().getOffset().getY());
                        // The rotation is divided by 60000 before rotate; for example, a stored
                        // 5400000 becomes 90.
                        context.rotate(getContext().getRotation() / 60000.0D, false);
                        context.apply();
                        context.finish();
                        Point2[] pointsArray = context.getPoints();
                        // Each constraint takes the point's width and height plus the transformed
                        // points in order, and a closed PathPoint also closes its constraint.
                        Constraint constraint = new Constraint(point.getWidth(), point.getHeight());
                        for (int i = 0; i < pointsArray.length; i++) {
                            constraint.addPoint(new PathPoint2(pointsArray[i].getX(), pointsArray[i].getY()));
                        }
                        if (point.isClosed()) {
                            constraint.close();
                        }
                        figure.add(constraint);
                    }
                } finally {
                    if (TypeConverter.isInstanceOf(pointIterator, IDisposable.class)) {
                        ((IDisposable) pointIterator).dispose();
                    }
                }
                figures.addItem(figure);
            }
        } finally {
            if (TypeConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return figures.toArray(new PathFigureList[0]);
    }

    /**
     * Unlike addArc, this appends the given object itself, and later drawing calls go to it.
     */
    public void addSegment(PathGeometry segment) {
        segments.addItem(segment);
    }

    /**
     * Shared guard for every drawing call: with no segment yet, InvalidOperationException is
     * thrown instead of an index error.
     */
    private PathGeometry lastSegment() {
        if (segments.size() == 0) {
            throw new InvalidOperationException("A Path object has not been added.");
        }

        return segments.get_Item(segments.size() - 1);
    }

    @Override
    public Object cloneT() {
        return Clone();
    }
}
