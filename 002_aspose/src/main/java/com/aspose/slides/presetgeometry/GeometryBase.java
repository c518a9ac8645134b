package com.aspose.slides.presetgeometry;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * Common base of shape geometries, both stored custom paths and preset shapes. It holds the
 * shape context whose size the geometry is built in.
 */
public abstract class GeometryBase {
    private final ShapeContext context;

    protected GeometryBase(ShapeContext context) {
        if (context == null) {
            throw new ArgumentNullException("context");
        }
        this.context = context;
    }

    public ShapeContext getContext() {
        return this.context;
    }

    /**
     * Maps a point of the geometry's own space (origin at the shape's top-left corner) into the
     * context: turned about the centre of the context size by the context rotation (60000ths of a
     * degree), then moved by the context offset.
     */
    public LinePosition mapPoint(double x, double y) {
        double cx = this.context.getSize().getWidth() / 2.0;
        double cy = this.context.getSize().getHeight() / 2.0;
        double angle = Math.toRadians(this.context.getRotation() / 60000.0);
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        double dx = x - cx;
        double dy = y - cy;
        return new LinePosition(this.context.getOffset().getX() + cx + dx * cos - dy * sin,
                this.context.getOffset().getY() + cy + dx * sin + dy * cos);
    }
}
