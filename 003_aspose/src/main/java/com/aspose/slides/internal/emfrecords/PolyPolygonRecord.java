package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.ModeValue;

/**
 * The EMR_GRADIENTFILL record: vertexes and the rectangles or triangles that are filled with
 * gradients between them.
 */
public class PolyPolygonRecord extends EmfRecord {
    /** The bounding rectangle in device units. */
    private ModeValue bounds;
    /** The number of vertexes. */
    private long vertexCount;
    /** The number of rectangles or triangles. */
    private long shapeCount;
    /**
     * The gradient mode (GRADIENT_FILL_RECT_H 0, GRADIENT_FILL_RECT_V 1, GRADIENT_FILL_TRIANGLE 2).
     */
    private long fillMode;
    /** The vertexes and shapes. */
    private ImageDataBase imageData;

    /**
     * Makes the record from the header record read before it.
     */
    public PolyPolygonRecord(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the bounding rectangle in device units.
     */
    public final void setMode(ModeValue value) {
        bounds = value;
    }

    /**
     * Sets the number of vertexes.
     */
    public final void setPolygonCount(long value) {
        vertexCount = value;
    }

    /**
     * Sets the number of rectangles or triangles.
     */
    public final void setFlags(long value) {
        shapeCount = value;
    }

    /**
     * Sets the gradient mode (GRADIENT_FILL_RECT_H 0, GRADIENT_FILL_RECT_V 1,
     * GRADIENT_FILL_TRIANGLE 2).
     */
    public final void setSize(long value) {
        fillMode = value;
    }

    /**
     * Sets the vertexes and shapes.
     */
    public final void setImageData(ImageDataBase value) {
        imageData = value;
    }

    /**
     * Gets the number of vertexes.
     */
    public final long getPointCount() {
        return vertexCount;
    }

    /**
     * Gets the gradient mode.
     */
    public final long getKind() {
        return fillMode;
    }

    /**
     * Gets the number of rectangles or triangles.
     */
    public final long getCount() {
        return shapeCount;
    }
}
