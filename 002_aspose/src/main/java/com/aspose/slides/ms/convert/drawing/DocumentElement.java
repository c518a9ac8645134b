package com.aspose.slides.ms.convert.drawing;

import java.awt.geom.Rectangle2D;

/**
 * An element of a drawing, known by the rectangle it covers. EMPTY is the element without own
 * content, which covers the whole drawing space (the infinite region's rectangle); path bounds
 * that reach its edges count as unbounded.
 */
public final class DocumentElement {
    public static final DocumentElement EMPTY = new DocumentElement(-4194304f, -4194304f, 8388608f, 8388608f);

    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public DocumentElement(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * A new rectangle each call.
     */
    public Rectangle2D getBounds() {
        return new Rectangle2D.Float(x, y, width, height);
    }
}
