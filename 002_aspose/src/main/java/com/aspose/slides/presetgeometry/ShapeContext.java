package com.aspose.slides.presetgeometry;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * The frame a geometry is evaluated and placed in: the shape's size (the w and h that guides and
 * paths use), its offset on the page and its rotation in 60000ths of a degree.
 */
public final class ShapeContext {
    private LinePosition offset;
    private Extent size;
    private double rotation;

    /**
     * A context at offset (0, 0), of size 0 by 0 and without rotation.
     */
    public ShapeContext() {
        this(new LinePosition(0, 0), new Extent(0, 0), 0);
    }

    public ShapeContext(LinePosition offset, Extent size, double rotation) {
        if (offset == null) {
            throw new ArgumentNullException("offset");
        }
        if (size == null) {
            throw new ArgumentNullException("size");
        }
        this.offset = offset.copy();
        this.size = size.copy();
        this.rotation = rotation;
    }

    /**
     * The shape's width and height, the w and h of its guide formulas.
     */
    public Extent getSize() {
        return this.size;
    }

    public void setSize(Extent value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        this.size = value.copy();
    }

    /**
     * Position of the shape's top-left corner.
     */
    public LinePosition getOffset() {
        return this.offset;
    }

    public void setOffset(LinePosition value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        this.offset = value.copy();
    }

    /**
     * Rotation in 60000ths of a degree, so 5400000 is a quarter turn.
     */
    public double getRotation() {
        return this.rotation;
    }

    /**
     * A new context for a part placed inside this one. It keeps this context's rotation and starts
     * with the same offset and size, which the caller then narrows to the part's own box.
     */
    public ShapeContext getChild() {
        return new ShapeContext(this.offset, this.size, this.rotation);
    }

    public ShapeContext copy() {
        return new ShapeContext(this.offset, this.size, this.rotation);
    }
}
