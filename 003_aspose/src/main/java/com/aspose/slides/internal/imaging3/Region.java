package com.aspose.slides.internal.imaging3;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.ms.System.IDisposable;

import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

/**
 * An area of the drawing surface made of rectangles and paths (the runtime's drawing Region),
 * kept as an AWT Area. A region made with no arguments is infinite.
 */
public class Region implements IDisposable {
    /** The extent used for an infinite region, as in the runtime. */
    private static final float INFINITE = 4194304f;

    private Area area;

    public Region() {
        makeInfinite();
    }

    public Region(RectangleF rect) {
        area = new Area(new Rectangle2D.Float(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()));
    }

    public Region(Rectangle2 rect) {
        area = new Area(new Rectangle2D.Float(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()));
    }

    public Region(PathData path) {
        area = new Area(path.getShape());
    }

    Region(Shape shape) {
        area = new Area(shape);
    }

    public void makeInfinite() {
        area = new Area(new Rectangle2D.Float(-INFINITE, -INFINITE, 2 * INFINITE, 2 * INFINITE));
    }

    public void makeEmpty() {
        area = new Area();
    }

    public void intersect(RectangleF rect) {
        area.intersect(new Region(rect).area);
    }

    public void intersect(PathData path) {
        area.intersect(new Area(path.getShape()));
    }

    public void intersect(Region region) {
        area.intersect(region.area);
    }

    public void union(RectangleF rect) {
        area.add(new Region(rect).area);
    }

    public void union(PathData path) {
        area.add(new Area(path.getShape()));
    }

    public void union(Region region) {
        area.add(region.area);
    }

    public void exclude(RectangleF rect) {
        area.subtract(new Region(rect).area);
    }

    public void exclude(PathData path) {
        area.subtract(new Area(path.getShape()));
    }

    public void exclude(Region region) {
        area.subtract(region.area);
    }

    public void transform(Matrix matrix) {
        area.transform(matrix.getAffineTransform());
    }

    public void translate(float dx, float dy) {
        area.transform(java.awt.geom.AffineTransform.getTranslateInstance(dx, dy));
    }

    public boolean isVisible(float x, float y) {
        return area.contains(x, y);
    }

    public boolean isVisible(PointF point) {
        return isVisible(point.getX(), point.getY());
    }

    /**
     * The bounds in the world coordinates of the graphics (the region is kept in those).
     */
    public RectangleF getBounds(Graphics g) {
        if (g == null) {
            throw new IllegalArgumentException("g");
        }
        Rectangle2D b = area.getBounds2D();
        return new RectangleF((float) b.getX(), (float) b.getY(), (float) b.getWidth(), (float) b.getHeight());
    }

    public boolean isEmpty(Graphics g) {
        if (g == null) {
            throw new IllegalArgumentException("g");
        }
        return area.isEmpty();
    }

    public boolean isInfinite(Graphics g) {
        if (g == null) {
            throw new IllegalArgumentException("g");
        }
        Rectangle2D b = area.getBounds2D();
        return area.isRectangular() && b.getWidth() >= 2 * INFINITE && b.getHeight() >= 2 * INFINITE;
    }

    /**
     * The region as an AWT shape (a copy).
     */
    public Shape toShape() {
        return new Area(area);
    }

    public Region deepClone() {
        return new Region(area);
    }

    /**
     * Releases the region's area; it is empty afterwards.
     */
    public void dispose() {
        area = new Area();
    }
}
